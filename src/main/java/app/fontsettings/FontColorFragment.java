package app.fontsettings;

import com.zalrarex.text.ios.AppController;
import com.zalrarex.text.ios.R;

import app.base.BaseFragment;
import app.binding.ColorViewBinding;
import app.sms.ThemeManager;

/**
 * The color page of the font screen: the palette with the current title color ringed. A tap posts
 * the color to AppController.fontColor, which the font screen previews.
 */
public class FontColorFragment extends BaseFragment<ColorViewBinding> {

    @Override
    public int getLayoutId() {
        return R.layout.fragmet_color_font;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initViews() {
        binding.imBubbleColor.setPositionColor(ThemeManager.getInstance().getTitleColor());
    }

    @Override
    public void bindListeners() {
    }

    @Override
    public void applyTheme() {
    }

    @Override
    public void initData() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // The palette view reports to one listener app-wide; the page shown last takes it.
        AppController.colorListener = color -> AppController.fontColor.postValue(color);
    }

    @Override
    public void release() {
    }
}
