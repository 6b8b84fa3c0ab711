/*
 * Runs the font settings screen, where the user picks a font family, one of five text sizes and a
 * title color, previews them live and saves them through a presenter. Fields hold the current
 * choice (fontPath, fontSize, textColor), which the Save click hands to presenter.saveFont. The
 * setup hooks must run in order: initComponents creates the adapter and activity reference that
 * bindListeners, applyTheme and the carousel rely on. Font clicks go to the presenter, and the
 * resulting typeface comes back through setTitleTypeface.
 */
package com.zalrarex.text.ios.ui.settings_os13.font_os13;

import android.graphics.Color;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zalrarex.text.ios.AppConstants;
import com.zalrarex.text.ios.AppController;
import com.zalrarex.text.ios.R;
import com.zalrarex.text.ios.theme.ThemeManager;
import com.zalrarex.text.ios.prefs.PrefsManager;
import com.zalrarex.text.ios.util.font.FontLoader;
import com.zalrarex.text.ios.ui.BaseFragment;
import com.zalrarex.text.ios.ui.settings_os13.adapter_os13.BubbleColorAdapterOS13;
import com.zalrarex.text.ios.ui.settings_os13.font_os13.adapter.FontAdapter;
import com.zalrarex.text.ios.ui.settings_os13.theme_os13.ThemeFragmentOS13;
import com.zalrarex.text.ios.widget.carousel.CarouselHelper;
import com.zalrarex.text.ios.widget.carousel.CarouselLayoutManager;
import com.zalrarex.text.ios.widget.carousel.CarouselScrollListener;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Serves as the view for FontPresenter, as the click handler for its own buttons, and as the
 * listener for font rows in FontAdapter.
 */
public class FontFragmentOS13 extends BaseFragment implements FontView, View.OnClickListener, FontAdapter.OnFontClickListener
{
    private FontAdapter fontAdapter;
    /**
     * Stored in initComponents; everything that reads preferences or loads fonts uses it, so
     * nothing may run before that method.
     */
    private FragmentActivity activity;

    /**
     * Left package-private so the binding class in this package can assign and clear it.
     */
    ImageView imageBg;
    TextView txtSave;
    TextView txtBack;
    ImageView imgBack;
    LinearLayout layoutBack;
    TextView txtContentFont;
    TextView txtTitleFont;
    TextView txtTitleSize;
    TextView txtTitleColor;
    TextView txtLarge;
    TextView txtMediumLarge;
    TextView txtMedium;
    TextView txtMediumSmall;
    TextView txtSmall;
    LinearLayout layoutFont;
    RecyclerView recyclerView;
    RecyclerView lvFont;
    ImageView imageFont;
    RelativeLayout layoutMain;
    LinearLayout layout1;
    LinearLayout layout2;
    LinearLayout layout3;
    TextView titleFont;
    ProgressBar progressBar;
    TextView txtFontDefault;
    RelativeLayout relativeTabHome;
    RelativeLayout relative_action_bar;
    @Override
    public Unbinder bindViews(View view)
    {
        return ButterKnife.bind(this, view);
    }
    private ArrayList<String> colorList;
    /**
     * The color last previewed, either from the carousel or the fallback; Save persists this
     * value.
     */
    private int textColor;
    /**
     * Current size level. It starts from the stored FONT_SIZE and is changed only through
     * selectFontSize.
     */
    private int fontSize;
    private int selectedColor;
    private int unselectedColor;
    // Skips the next center change after the fallback color was applied
    private boolean ignoreScroll = false;

    /**
     * Builds the horizontal color picker and previews the stored title color. A stored -1 means
     * the theme accent color. If the stored color matches an entry in list_color, the list scrolls
     * to it and that color is applied. If nothing matches, the accent color is applied and the
     * scroll guard is armed.
     */
    private void setupColorCarousel(RecyclerView list) {
        colorList = new ArrayList<>();
        int currentColor = PrefsManager.getPrefs(activity).getInt("COLOR_TITLE_SMS", -2);

        if (currentColor == -1) {
            currentColor = ThemeManager.getInstance().getAccentColor();
        }

        String[] colorValuesStringArray = getResources().getStringArray(R.array.list_color);
        colorList.addAll(Arrays.asList(colorValuesStringArray));

        BubbleColorAdapterOS13 adapter = new BubbleColorAdapterOS13(getContext(), colorList);
        // Shows four items at a time; the center item is treated as the selected one.
        CarouselLayoutManager layoutManager = new CarouselLayoutManager(0, true);

        layoutManager.setVisibleItemCount(4);

        list.setLayoutManager(layoutManager);
        list.setHasFixedSize(true);
        list.setAdapter(adapter);
        list.addOnScrollListener(new CarouselScrollListener());

        CarouselHelper.attach(new CarouselHelper.OnChildSelectedListener() {
            @Override
            public void onChildSelected(@NonNull RecyclerView recyclerView, @NonNull CarouselLayoutManager layoutManager, @NonNull View centerView) {
                // The child's layout position is used as the index into colorList, so the adapter
                // must keep the list order.
                int pos = recyclerView.getChildLayoutPosition(centerView);
                int color = Color.parseColor(colorList.get(pos));
                applyTextColor(color);
            }
        }, list, layoutManager);

        layoutManager.addOnCenterChangeListener(new CarouselLayoutManager.OnCenterChangeListener() {
            @Override
            public void onCenterChanged(int adapterPosition) {
                // The string is parsed before the guard is checked, so a bad entry still throws
                // while the guard is set.
                int color = Color.parseColor(colorList.get(adapterPosition));
                if (!ignoreScroll) {
                    applyTextColor(color);
                } else {
                    ignoreScroll = false;
                }
            }
        });

        boolean foundColor = false;
        // Compares parsed ints, so stored values must be in the same form Color.parseColor
        // returns.
        for (int i = 0; i < colorList.size(); i++) {
            if (currentColor == Color.parseColor(colorList.get(i))) {
                // The smooth scroll causes a later center change for the same index, which applies
                // the same color again.
                list.smoothScrollToPosition(i);
                applyTextColor(currentColor);
                foundColor = true;
                break;
            }
        }

        if (!foundColor) {
            // Whatever center change comes next is swallowed once, so the accent fallback is not
            // overwritten right away.
            ignoreScroll = true;
            applyTextColor(ThemeManager.getInstance().getAccentColor());
        }
    }

    /**
     * Stores the color for saving and tints the title, size-label and preview text views with it;
     * txtBack and txtSave are left to applyTheme.
     */
    private void applyTextColor(int color) {
        textColor = color;
        ThemeManager.getInstance().setTextColors(
                color,
                new TextView[]{txtContentFont, txtFontDefault, txtTitleFont,
                txtTitleColor, txtTitleSize,
                txtSmall, txtMedium, txtMediumLarge, txtMediumSmall, txtLarge,
                titleFont}
        );
    }

    // Size levels run from 1 (small) to 5 (large)
    private void highlightSizeButton(int size)
    {
        // Any level outside 1 to 5 leaves textView null and changes no background.
        TextView textView = null;

        switch (size)
        {
            case 1: textView = txtSmall;        break;
            case 2: textView = txtMediumSmall;  break;
            case 3: textView = txtMedium;       break;
            case 4: textView = txtMediumLarge;  break;
            case 5: textView = txtLarge;        break;
        }

        if (textView != null)
            textView.setBackgroundColor(selectedColor);
    }

    /**
     * Moves the highlight and resizes the preview only when the level really changes. For example,
     * going from 3 to 1 clears txtMedium, highlights txtSmall, stores 1 and applies the 10sdp and
     * 8sdp sizes.
     */
    private void selectFontSize(int size)
    {
        // Choosing the level that is already selected does nothing. This is why initComponents
        // calls applyTextSize and highlightSizeButton directly.
        if (fontSize != size)
        {
            TextView textView = null;

            switch (fontSize)
            {
                case 1: textView = txtSmall;        break;
                case 2: textView = txtMediumSmall;  break;
                case 3: textView = txtMedium;       break;
                case 4: textView = txtMediumLarge;  break;
                case 5: textView = txtLarge;        break;
            }

            if (textView != null)
                textView.setBackgroundColor(unselectedColor);

            highlightSizeButton(size);
            fontSize = size;
            applyTextSize(size);
        }
    }

    /**
     * Maps a level to pixel sizes from dimension resources. Title and content grow by 2sdp per
     * level, from 10 to 18. Back and Save stop growing after level 4. Any other level leaves the
     * sizes as they are.
     */
    private void applyTextSize(int size)
    {
        switch (size)
        {
            case 1:
                txtTitleColor .setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen._10sdp));
                txtTitleSize  .setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen._10sdp));
                txtContentFont.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen._10sdp));
                txtBack       .setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen._8sdp));
                txtSave       .setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen._9sdp));
                break;

            case 2:
                txtTitleColor .setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen._12sdp));
                txtTitleSize  .setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen._12sdp));
                txtContentFont.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen._12sdp));
                txtBack       .setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen._10sdp));
                txtSave       .setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen._11sdp));
                break;

            case 3:
                txtTitleColor .setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen._14sdp));
                txtTitleSize  .setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen._14sdp));
                txtContentFont.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen._14sdp));
                txtBack       .setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen._12sdp));
                txtSave       .setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen._13sdp));
                break;

            case 4:
                txtTitleColor .setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen._16sdp));
                txtTitleSize  .setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen._16sdp));
                txtContentFont.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen._16sdp));
                txtBack       .setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen._14sdp));
                txtSave       .setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen._15sdp));
                break;

            case 5:
                txtTitleColor .setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen._18sdp));
                txtTitleSize  .setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen._18sdp));
                txtContentFont.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen._18sdp));
                txtBack       .setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen._14sdp));
                txtSave       .setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen._15sdp));
                break;
        }
    }
    private FontPresenter presenter;

    public static FontFragmentOS13 newInstance()
    {
        return new FontFragmentOS13();
    }


    @Override
    public void attachPresenter()
    {
        // Created once and reused on later attaches, so the same presenter keeps its state across
        // detach and attach cycles.
        if (presenter == null) presenter = new FontPresenter(AppController.getInstance().getRepository());
        presenter.attachView(this);
    }

    @Override
    public void setTitleTypeface(Typeface tf) {
        // Background is applied again before the preview typeface changes.
        applyBackground();
        txtTitleFont.setTypeface(tf);
    }

    @Override
    public void detachPresenter()
    {
        if (presenter != null) presenter.detachView();
    }
    private String fontPath;
    @Override
    public void onFontClick(String fontPath)
    {
        // Kept for Save. It stays null until a row is clicked or after Default is pressed.
        this.fontPath = fontPath;
        applyBackground();
        // The progress bar is handed over so the presenter can drive it while the font loads.
        presenter.loadFont(fontPath,activity,progressBar);
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.fragment_font;
    }

    @Override
    public void loadFamilyNames()
    {
        // The adapter rows follow the order of the family_names array.
        String[] familyNames    = getResources().getStringArray(R.array.family_names);
        ArrayList<String> fontNames = new ArrayList<>(Arrays.asList(familyNames));
        fontAdapter.setFonts(fontNames);

        // The interstitial is shown unless key_remove_ads_app is true; a new ThemeFragmentOS13
        // instance is made only to call its ad method.
        if (!PrefsManager.getPrefs(getContext()).getBoolean("key_remove_ads_app",false)){
            ThemeFragmentOS13.newInstance().showInterstitialAd(getActivity(),getContext(), layoutMain,getString(R.string.unit_id_full));
        }

    }

    @Override
    public void bindListeners()
    {
        imageFont.setOnClickListener(this);
        // Needs fontAdapter, which only exists after initComponents.
        fontAdapter.setOnFontClickListener(this);
        txtSave       .setOnClickListener(this);
        txtFontDefault.setOnClickListener(this);
        txtLarge      .setOnClickListener(this);
        txtMediumLarge.setOnClickListener(this);
        txtMedium     .setOnClickListener(this);
        txtMediumSmall.setOnClickListener(this);
        txtSmall      .setOnClickListener(this);
        layoutBack    .setOnClickListener(this);
    }

    @Override
    public void onClick(View view)
    {
        // Zero means the click was not a size button, and the check at the end skips resizing.
        int size = 0;

        switch (view.getId())
        {
            case R.id.tv_save:
                // Sends whatever is current. fontPath may be null here if no font row was clicked.
                presenter.saveFont(fontPath, textColor, fontSize, activity);
                break;

            case R.id.llTabContentBack:
                activity.onBackPressed();
                break;

            case R.id.txt_large:        size = 5;   break;
            case R.id.txt_medium_large: size = 4;   break;
            case R.id.txt_medium:       size = 3;   break;
            case R.id.txt_medium_small: size = 2;   break;
            case R.id.txt_small:        size = 1;   break;

            case R.id.image_font:
                // Toggles between the font list and the preview text. The arrow turns 180 degrees
                // while the list is open.
                if (lvFont.getVisibility() == View.GONE)
                {
                    lvFont.setVisibility(View.VISIBLE);
                    imageFont.setRotation(180);
                    txtContentFont.setVisibility(View.GONE);
                }
                else
                {
                    lvFont.setVisibility(View.GONE);
                    imageFont.setRotation(0);
                    txtContentFont.setVisibility(View.VISIBLE);
                }

                break;

            case R.id.txt_font_default:
                // Clears the stored font style and previews the title in the bundled
                // ios_11_medium.ttf. The font clicked in this screen is forgotten too.
                PrefsManager.getPrefs(activity).putString("FONT_STYLE", "");
                fontPath = null;
                txtTitleFont.setTypeface(FontLoader.loadFont(activity, "ios_11_medium.ttf"));
                break;
        }

        // Only the five size buttons set a non-zero level.
        if (size != 0)
            selectFontSize(size);
    }

    @Override
    public void applyTheme()
    {
        // The white theme gets a tinted white drawable on all three panels. Other themes get a
        // transparent drawable plus a background image.
        if (ThemeManager.getInstance().getTheme().equals(AppConstants.THEME_WHITE))
        {
            imageBg.setBackgroundColor(ThemeManager.getInstance().getBackgroundColor());
            ThemeManager.getInstance().setTintedBackground(R.drawable.custom_background_white_os13, ThemeManager.getInstance().getBackgroundTint(), new View[]{layout1, layout2, layout3});
        }
        else
        {
            ThemeManager.getInstance().setBackgroundResource(R.drawable.custom_background_tranparent_os13, new View[]{layout1, layout2, layout3});
            ThemeManager.getInstance().setBackgroundImage(imageBg, activity);
        }

        // Font rows use the accent color, while the back arrow and the Back and Save labels use
        // the theme text color.
        fontAdapter.setTextColor(ThemeManager.getInstance().getAccentColor());
        imgBack.setColorFilter(ThemeManager.getInstance().getTextColor());
        ThemeManager.getInstance().setTextColors(
                ThemeManager.getInstance().getTextColor(),
                new TextView[]{txtBack, txtSave}
        );
    }

    @Override
    public void initComponents()
    {
        activity = getActivity();
        fontAdapter = new FontAdapter();
        // Vertical list of font families; it starts hidden or shown according to the layout, and
        // image_font toggles it.
        lvFont.setLayoutManager(new LinearLayoutManager(activity));
        lvFont.setAdapter(fontAdapter);

        // Level 3 (medium) is the default when no size has been stored.
        fontSize = PrefsManager.getPrefs(activity).getInt("FONT_SIZE", 3);
        selectedColor = ContextCompat.getColor(activity, R.color.colorSelectedText);
        unselectedColor = ContextCompat.getColor(activity, R.color.colorNotSelectedText);
        // The size is applied and highlighted directly, because selectFontSize would skip a level
        // equal to fontSize.
        applyTextSize(fontSize);
        highlightSizeButton(fontSize);

        // Runs last because the carousel immediately previews a color on the text views and reads
        // the activity.
        setupColorCarousel(recyclerView);
    }
    /**
     * Unlike applyTheme, this only acts for the white theme and retints only layout1; other themes
     * are left untouched.
     */
    public void applyBackground()
    {
        if (ThemeManager.getInstance().getTheme().equals(AppConstants.THEME_WHITE))
        {
            imageBg.setBackgroundColor(ThemeManager.getInstance().getBackgroundColor());
            ThemeManager.getInstance().setTintedBackground(R.drawable.custom_background_white_os13, ThemeManager.getInstance().getBackgroundTint(), new View[]{layout1});
        }
    }
}
