/*
 * Shows the list of themes and applies the one the user picks. initViews creates the ThemeAdapter
 * that showThemes and bindListeners use, so it must run before them. initData asks ThemePresenter
 * to load the themes. The presenter calls showThemes back, which fills the adapter and plays a
 * slide-in animation. Tapping a theme logs an analytics event and hands the file to the presenter,
 * which asks for confirmation.
 */
package themes;

import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;

import app.binding.SettingsActivityBinding;
import app.contacts3.ScreenUtils;
import app.sms.ThemeManager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.zalrarex.text.ios.AppController;
import com.zalrarex.text.ios.R;
import com.zalrarex.text.ios.model_os13.ThemeFileOS13;
import com.zalrarex.text.ios.ui.main_os13.MainActivity;

import prefs.PreferenceStore;

import app.themelist.ThemeAdapter;

import java.util.ArrayList;

import app.base.BaseFragment;

public class ThemeFragment extends BaseFragment<SettingsActivityBinding> implements ThemeView {
    private ThemeAdapter themeAdapter;
    private ThemePresenter presenter;

    private void onOpenMainClicked(View view) {
        ((MainActivity) requireActivity()).pauseTouchEvents(600);
        ((MainActivity) requireActivity()).popFragmentBackStack();
    }

    private void onThemeSelected(ThemeFileOS13 themeFile, int position) {
        ((MainActivity) requireActivity()).pauseTouchEvents(600);
        try {
            Bundle params = new Bundle();
            // The event name is the theme name with spaces removed. For example, "Dark Blue" gives
            // "select_theme_DarkBlue".
            FirebaseAnalytics.getInstance(requireActivity()).logEvent("select_theme_" + themeFile.getThemeName().replace(" ", ""), params);
            // If logging throws, this call is skipped. Either failure is printed and swallowed, so
            // the tap then shows no dialog.
            presenter.applyTheme(themeFile.getThemeNameFile(), themeFile.isDownload(), requireActivity());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void playLayoutAnimation() {
        try {
            // The animation is set, the adapter notified, then the animation scheduled, so the
            // rows animate in as the new list is laid out.
            LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(requireActivity(), R.anim.layout_animation_from_right_os13);
            binding.recyclerView.setLayoutAnimation(controller);
            themeAdapter.notifyDataSetChanged();
            binding.recyclerView.scheduleLayoutAnimation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Nothing to release here.
     */
    @Override
    public void release() {

    }

    @Override
    public void showThemes(ArrayList<ThemeFileOS13> themeFiles) {
        themeAdapter.setThemes(themeFiles);
        playLayoutAnimation();
    }

    @Override
    public void bindListeners() {
        binding.appBarLayout.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {
            onOffsetChanged(appBarLayout, verticalOffset);
        });
        this.binding.layoutTabContent.setOnClickListener((v) -> {
            onOpenMainClicked(v);
        });
        themeAdapter.setOnThemeSelectedListener((themeFile, position) -> {
            onThemeSelected(themeFile, position);
        });
    }

    @Override
    public void applyTheme() {
        ThemeManager.getInstance().applyThemeBackground(binding.imageLine, requireActivity());
        ThemeManager.getInstance().setTextColors(ThemeManager.getInstance().getTitleColor(), binding.tvSave, binding.viewUpdateFont);
        binding.imageBackground.setColorFilter(ThemeManager.getInstance().getIconColor());
        binding.tvBack.setTextColor(ThemeManager.getInstance().getIconColor());
    }

    @Override
    public void initViews() {
        // The ad card shows unless the remove-ads flag is stored as true; an absent flag reads
        // false and shows the ad.
        boolean isRemoveAdsApp = PreferenceStore.getInstance(getActivity()).getBoolean("key_remove_ads_app", false);
        if (!isRemoveAdsApp) {
            binding.cardView.setVisibility(View.VISIBLE);
            loadNativeAd(binding.templateView, getResources().getResourceEntryName(R.array.admob_native_id_contact));
        } else {
            binding.cardView.setVisibility(View.GONE);
        }
        this.themeAdapter = new ThemeAdapter();
        binding.recyclerView.setAdapter(themeAdapter);
        // Top padding equal to the status bar height keeps the action bar below it.
        binding.relativeActionBar.setPadding(0, ScreenUtils.getStatusBarHeight(requireActivity()), 0, 0);
    }

    @Override
    public void initPresenter() {
        // A presenter already made is reused; attachView runs on every call.
        if (presenter == null) {
            presenter = new ThemePresenter(AppController.getInstance().getSmsThreadManager());
        }
        presenter.attachView(this);
    }

    @Override
    public void initData() {
        presenter.loadThemes(binding.progressSecondary);
    }

    @Override
    public void onStop() {
        super.onStop();
        boolean lock = PreferenceStore.getInstance(requireActivity()).getBoolean("key_lock_app", false);
        // Only when the lock preference is on does leaving the screen close an open confirm
        // dialog.
        if (lock) {
            presenter.dismissDialog();
        }
    }

    private void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // The save label shows only when the app bar is fully collapsed. For example, with a
        // scroll range of 200, an offset of -200 shows it and -199 hides it.
        binding.tvSave.setVisibility(verticalOffset == -appBarLayout.getTotalScrollRange() ? View.VISIBLE : View.INVISIBLE);
    }

    public static ThemeFragment newInstance() {
        return new ThemeFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_theme;
    }
}
