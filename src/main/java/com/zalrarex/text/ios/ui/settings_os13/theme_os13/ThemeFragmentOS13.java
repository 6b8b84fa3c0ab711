/*
 * Shows a three-column grid of theme thumbnails and applies the theme the user taps, holding back
 * some themes behind a rewarded video while ads are on. The presenter delivers the list through
 * showThemes, which fills the adapter and replays the entry animation. Taps come back through
 * onThemeClick, which either passes the theme straight to presenter.loadTheme or opens the reward
 * dialog. The reward listener shares rewardEarned and selectedTheme with that click path:
 * onRewarded sets the flag and stores a lasting preference, and onAdClosed then loads the theme
 * kept from the last tap. startLoading clears the flag and, unless the remove-ads preference is
 * set, starts an interstitial and preloads the reward video.
 */
package com.zalrarex.text.ios.ui.settings_os13.theme_os13;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.zalrarex.text.ios.AppController;
import com.zalrarex.text.ios.R;
import com.zalrarex.text.ios.c.ThemeManager;
import com.zalrarex.text.ios.dialog_os13.CustomDialogBottomOS13;
import com.zalrarex.text.ios.e.AdsManager;
import com.zalrarex.text.ios.f.ThemeItem;
import com.zalrarex.text.ios.i.PrefsManager;
import com.zalrarex.text.ios.ui.BaseFragment;
import com.zalrarex.text.ios.ui.settings_os13.theme_os13.adapter.ThemeAdapter;
import com.zalrarex.text.ios.widget.swipeback.WxSwipeBackLayout;

import java.util.ArrayList;
import java.util.Objects;

public class ThemeFragmentOS13 extends BaseFragment implements ThemeView, View.OnClickListener, ThemeAdapter.OnThemeClickListener {

    /**
     * These view fields are set by the generated view binding from layout ids and are null again
     * after unbind.
     */
    RelativeLayout layoutSetting;
    ImageView imageMain;
    LinearLayout layoutHeader;
    TextView txtBack;
    ImageView imgBack;
    RelativeLayout layoutBack;
    TextView txtTitle;
    AppBarLayout appBarLayout;
    WxSwipeBackLayout swipeBackLayout;
    RecyclerView ryDefault;
    TextView txtSetting;
    LinearLayout relativeLoad;
    ProgressBar progressBar;

    private FragmentActivity activity;
    private ThemePresenter presenter;
    private ThemeAdapter themeAdapter;
    /**
     * Set only in onRewarded and cleared in startLoading; onAdClosed reads it to decide whether
     * the closed video earned the theme.
     */
    private boolean rewardEarned;
    /**
     * Theme from the latest tap. The reward callback loads this one, so it has to be stored before
     * the dialog opens, as onThemeClick does.
     */
    private ThemeItem selectedTheme;

    public static ThemeFragmentOS13 newInstance() {
        return new ThemeFragmentOS13();
    }

    /**
     * Attaches the animation, tells the adapter its data changed, then schedules the animation so
     * the next layout animates the refreshed rows; any failure is printed and the list stays as it
     * is.
     */
    private void updateThemeList() {
        try {
            LayoutAnimationController animationController = AnimationUtils.loadLayoutAnimation(activity, R.anim.layout_animation_from_right_os13);
            ryDefault.setLayoutAnimation(animationController);
            themeAdapter.notifyDataSetChanged();
            ryDefault.scheduleLayoutAnimation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public Unbinder bindViews(View view) {
        return ButterKnife.bind(this, view);
    }

    @Override
    public void initPresenter() {
        // An existing presenter is kept across repeated calls, but attachView runs every time.
        if (presenter == null)
            presenter = new ThemePresenter(AppController.getInstance().getRepository());
        presenter.attachView(this);
    }

    // Loads an interstitial ad and covers the screen with a progress overlay until the ad reacts
    public void showInterstitialAd(final Activity activity, Context context, final RelativeLayout mRelativeLayout, String id) {
        // A new interstitial is made for each call; it starts loading here and is shown only from
        // onAdLoaded.
        final InterstitialAd interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(id);
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
        ProgressBar progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleLarge);
        progressBar.setIndeterminate(true);
        progressBar.setVisibility(View.VISIBLE);
        progressBar.setBackgroundColor(Color.WHITE);
        // The spinner is a fixed 150 by 150 pixels, centred in an overlay sized to the full
        // display in pixels.
        LayoutParams params = new LayoutParams(
                150,
                150);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        DisplayMetrics mDisplayMetrics = new DisplayMetrics();
        Objects.requireNonNull(activity).getWindowManager().getDefaultDisplay().getMetrics(mDisplayMetrics);

        RelativeLayout relativeLayout = new RelativeLayout(context);
        LayoutParams params2 = new LayoutParams(
                mDisplayMetrics.widthPixels,
                mDisplayMetrics.heightPixels
        );

        relativeLayout.setBackgroundColor(Color.TRANSPARENT);
        params2.addRule(RelativeLayout.CENTER_IN_PARENT);
        relativeLayout.addView(progressBar, params);

        // A clickable, focusable overlay takes the touches, so the screen below cannot be used
        // while the ad loads.
        relativeLayout.setFocusable(true);
        relativeLayout.setClickable(true);
        params2.addRule(RelativeLayout.RIGHT_OF);
        mRelativeLayout.addView(relativeLayout, params2);

        // Each callback hides the overlay, so it goes away whether the ad loads, fails, opens, is
        // clicked or is closed; only onAdLoaded goes on to show the ad.
        interstitialAd.setAdListener(new AdListener() {

            @Override
            public void onAdClicked() {
                relativeLayout.setVisibility(View.GONE);
            }

            @Override
            public void onAdClosed() {
                relativeLayout.setVisibility(View.GONE);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                relativeLayout.setVisibility(View.GONE);
            }

            @Override
            public void onAdLeftApplication() {
                relativeLayout.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded() {
                relativeLayout.setVisibility(View.GONE);
                interstitialAd.show();
            }

            @Override
            public void onAdOpened() {
                relativeLayout.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Opens a bottom dialog whose callback only shows the load-failure message when AdsManager
     * reports no reward video loaded.
     */
    public void showRewardVideoDialog(FragmentActivity context) {
        Dialog dialog = new CustomDialogBottomOS13(context, () -> {
            if (!AdsManager.isRewardLoaded()) {
                showMessage(getResources().getString(R.string.load_video_fail));
            }
        }, context.getString(R.string.message_video_ads), context.getString(R.string.yes));
        // Gravity and window animation are set on the window attributes before show, so the dialog
        // opens at the bottom with the animation_up style.
        dialog.getWindow().getAttributes().gravity = Gravity.BOTTOM;
        dialog.getWindow().getAttributes().windowAnimations = R.style.animation_up;
        dialog.show();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_theme;
    }

    @Override
    public void startLoading() {
        presenter.showLoading(progressBar);
        rewardEarned = false;
        // Same remove-ads key that onThemeClick checks; when it is true, no interstitial or reward
        // video is requested.
        if (!PrefsManager.getInstance(getContext()).getBoolean("key_remove_ads_app", false)) {
            showInterstitialAd(getActivity(), getContext(), layoutSetting, getString(R.string.unit_id_full));
            AdsManager.loadRewardVideo(activity, getResources().getString(R.string.reward_id), rewardListener);
        }
    }

    @Override
    public void bindListeners() {
        // The toolbar title shows only when the app bar is fully collapsed. With a scroll range of
        // 200, an offset of -200 shows it, and -150 hides it.
        this.appBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            if (verticalOffset == -appBarLayout.getTotalScrollRange()) {
                ThemeFragmentOS13.this.txtTitle.setVisibility(View.VISIBLE);
            } else {
                ThemeFragmentOS13.this.txtTitle.setVisibility(View.INVISIBLE);
            }
        });
        layoutBack.setOnClickListener(this);
        // themeAdapter is created in initViews, so initViews must have run before this line.
        themeAdapter.setOnThemeClickListener(this);
    }


    private AdsManager.RewardListener rewardListener = new AdsManager.RewardListener() {
        @Override
        public void onAdLoaded() {

        }

        @Override
        public void onAdFailedToLoad(int errorCode) {

        }

        @Override
        public void onRewarded(RewardItem reward) {
            // rewardEarned covers the current video only, while the stored preference lets later
            // taps on paid themes skip the video.
            rewardEarned = true;
            PrefsManager.getInstance(getContext()).putBoolean("open_ads_rewarded_theme", true);
        }

        @Override
        public void onAdClosed() {
            // Closing the video without a reward leaves the theme unchanged. Errors such as no
            // stored theme are printed and ignored.
            try {
                if (rewardEarned) {
                    presenter.loadTheme(selectedTheme.getFolder(), selectedTheme.isDownloaded(), activity);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    @Override
    public void initViews() {
        activity = getActivity();
        // Three columns, so rows hold positions 0–2, 3–5, and so on.
        ryDefault.setLayoutManager(new GridLayoutManager(activity, 3));
        themeAdapter = new ThemeAdapter(getContext());
        ryDefault.setAdapter(themeAdapter);
    }

    @Override
    public void applyTheme() {
        ThemeManager.getInstance().applyBackground(imageMain, activity);
        ThemeManager.getInstance().applyTextColor(ThemeManager.getInstance().getHeaderColor(), new TextView[]{txtTitle, txtSetting});
        imgBack.setColorFilter(ThemeManager.getInstance().getTextColor());
        txtBack.setTextColor(ThemeManager.getInstance().getTextColor());
    }

    @Override
    public void onClick(View view) {
        // Only the back row is registered with this listener.
        if (view.getId() == R.id.llTabContentBack) {
            activity.onBackPressed();
        }
    }

    @Override
    public void onThemeClick(ThemeItem theme, int position) {
        try {
            FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(activity);
            // The event name drops spaces, so "Dark Blue" logs as "select_theme_DarkBlue".
            analytics.logEvent("select_theme_" + theme.getName().replace(" ", ""), new Bundle());
            selectedTheme = theme;
            // The first four themes are free; the others need a watched reward video unless ads were removed
            if (position < 4) {
                presenter.loadTheme(theme.getFolder(), theme.isDownloaded(), activity);
            } else {
                // With ads on, a paid theme loads directly once the rewarded preference is stored.
                // Otherwise the dialog opens and the method returns, leaving selectedTheme for the
                // reward callback.
                if (!PrefsManager.getInstance(AppController.getAppContext()).getBoolean("key_remove_ads_app", false)) {
                    if (!PrefsManager.getInstance(getContext()).getBoolean("open_ads_rewarded_theme", false)) {
                        showRewardVideoDialog(activity);
                        return;
                    }
                    presenter.loadTheme(theme.getFolder(), theme.isDownloaded(), activity);
                } else {
                    presenter.loadTheme(theme.getFolder(), theme.isDownloaded(), activity);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void destroyPresenter() {
        if (presenter != null) {
            // Unregistering stops reward callbacks from reaching this fragment after its presenter
            // detaches.
            if (rewardListener != null) AdsManager.removeRewardListener(rewardListener);
            presenter.detachView();
        }
    }

    @Override
    public void showThemes(ArrayList<ThemeItem> items) {
        // setThemes ignores null, so a null list keeps the current rows and only replays the
        // animation.
        themeAdapter.setThemes(items);
        updateThemeList();
    }
}
