/*
 * Settings screen for message bubble colours. It previews a sent bubble and an inbox bubble, and
 * it lets the user choose between a default style, edited in CustomDialogDefault, and a gradient
 * style, picked in CustomDialogGradient. The gradient choice is unlocked by a remove-ads flag or
 * by a rewarded video; the AdsManager listener records the reward and opens the gradient dialog
 * once the ad closes. Choices are written to PrefsManager and to the ThemeManager singleton, and
 * bubbleId decides which tick is shown. activity is assigned only in initData, and the click
 * handlers, dialogs and applyBubbleColors rely on it.
 */
package com.zalrarex.text.ios.ui.settings_os13.bubble_os13;

import android.app.Dialog;
import android.graphics.Color;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.gms.ads.reward.RewardItem;
import com.zalrarex.text.ios.AppConstants;
import com.zalrarex.text.ios.AppController;
import com.zalrarex.text.ios.R;
import com.zalrarex.text.ios.theme.ThemeManager;
import com.zalrarex.text.ios.dialog_os13.CustomDialogBottomOS13;
import com.zalrarex.text.ios.ads.AdsManager;
import com.zalrarex.text.ios.prefs.PrefsManager;
import com.zalrarex.text.ios.ui.BaseFragment;
import com.zalrarex.text.ios.ui.settings_os13.bubble_os13.adapter.GradientBubbleColorAdapter;
import com.zalrarex.text.ios.ui.settings_os13.bubble_os13.dialog.CustomDialogDefault;
import com.zalrarex.text.ios.ui.settings_os13.bubble_os13.dialog.CustomDialogGradient;

public class BubbleFragment extends BaseFragment implements View.OnClickListener, GradientBubbleColorAdapter.ColorSelectListener, CustomDialogDefault.ColorsChangeListener {
    TextView txtCustomGradient;
    RelativeLayout relativeBubbleGradient;
    RelativeLayout relativeBubbleDefault;
    TextView txtTitleGradient;
    TextView txtTitleDefault;
    ImageView imgBack;
    TextView txtBack;
    TextView txtSave;
    ImageView imageBg;
    RelativeLayout layoutBack;
    TextView txtTitle;
    AppBarLayout appBarLayout;
    ImageView imgTick1;
    ImageView imgGift;
    ImageView imgTick;
    RelativeLayout layoutMain;
    RelativeLayout layout2;
    LinearLayout linearBubbleGradient;
    TextView txtBubble;
    TextView txtSent;
    TextView txtInbox;
    View viewColorGradient;
    /**
     * -1 marks the default style and 0 the gradient style; updateTicks reads this value.
     */
    private int bubbleId = 0;
    private FragmentActivity activity;
    /**
     * Set by onRewarded and checked in onAdClosed, so the gradient dialog opens only if the reward
     * was earned before the ad closed.
     */
    private boolean rewarded;
    private CustomDialogGradient gradientDialog;
    private AdsManager.RewardListener rewardListener = new AdsManager.RewardListener() {
        @Override
        public void onAdLoaded() {

        }

        @Override
        public void onAdClosed() {
            // Besides opening the dialog, the stored flag lets later taps in onClick skip the
            // video.
            if (rewarded) {
                showGradientDialog();
                PrefsManager.getInstance(getContext()).putBoolean("open_ads_rewarded", true);
            }
        }

        @Override
        public void onRewarded(RewardItem rewardItem) {
            rewarded = true;
        }

        @Override
        public void onAdFailedToLoad(int errorCode) {

        }
    };

    public static BubbleFragment newInstance() {
        return new BubbleFragment();
    }

    @Override
    public Unbinder createUnbinder(View view) {
        return ButterKnife.bind(this, view);
    }

    @Override
    public void onDialogDismissed() {

    }

    @Override
    public void onColorsChanged(int textColor, int textColorInbox, int bubbleColor, int bubbleColorInbox) {
        // The dialog reports bubbleColor before bubbleColorInbox, while applyBubbleColors takes
        // the inbox colour third, so the last two arguments are swapped here to keep each colour
        // on its own bubble.
        applyBubbleColors(textColor, textColorInbox, bubbleColorInbox, bubbleColor);
    }

    public void showVideoAdDialog(FragmentActivity mActivity) {
        // The confirm action only asks AdsManager to show the rewarded ad, and a false return
        // shows the load-failure toast; the gradient dialog opens later from onAdClosed.
        Dialog videoAdDialog = new CustomDialogBottomOS13(mActivity, () -> {
            if (!AdsManager.showRewardedAd()) {
                showToast(getResources().getString(R.string.load_video_fail));
            }
        }, mActivity.getString(R.string.message_video_ads), mActivity.getString(R.string.yes));
        // Window attributes are set before show() so the dialog opens at the bottom with the
        // slide-up animation.
        videoAdDialog.getWindow().getAttributes().gravity = Gravity.BOTTOM;
        videoAdDialog.getWindow().getAttributes().windowAnimations = R.style.animation_up;
        videoAdDialog.show();
    }

    @Override
    public void removeRewardListener() {
        if (rewardListener != null) {
            AdsManager.removeListener(rewardListener);
        }
    }

    public void applyBubbleColors(int textColor, int textColorInbox, int bubbleColorInbox, int bubbleColor) {
        txtSent.setTextColor(textColor);
        txtInbox.setTextColor(textColorInbox);
        // A temporary ImageView loads and tints each bubble shape, and the resource is reloaded
        // before the second tint so the inbox bubble and the sent bubble get separate drawables.
        ImageView imageView = new ImageView(activity);
        imageView.setImageResource(R.drawable.bubble_you);
        imageView.setColorFilter(bubbleColorInbox);
        txtInbox.setBackground(imageView.getDrawable());
        imageView.setImageResource(R.drawable.bubble_me);
        imageView.setColorFilter(bubbleColor);
        txtSent.setBackground(imageView.getDrawable());
    }

    @Override
    public void onColorSelected(int[] values, int bubbleId) {
        // Only the first two colours are kept, encoded as "first/second"; for example, {-1, -2}
        // becomes "-1/-2", which initData splits back into ints.
        String value = values[0] + "/" + values[1];
        ThemeManager.getInstance().setBubbleGradient(value);
        ThemeManager.getInstance().applyGradient(viewColorGradient, values);
        PrefsManager.getInstance(activity).putString("KEY_LIST_COLOR_GRADIENT_BUBBLE", value);
        // gradientDialog stays null until showGradientDialog has run, hence the check.
        if (gradientDialog != null) gradientDialog.dismiss();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_bubble;
    }

    @Override
    public void loadRewardAd() {
        // The flag is cleared before each load so a reward from an earlier ad cannot open the
        // dialog when the next ad closes.
        rewarded = false;
        // isAdded guards getResources, which needs the fragment to be attached.
        if (isAdded()){
            AdsManager.loadRewardedAd(activity,getResources().getString(R.string.reward_id), rewardListener);
        }
    }

    @Override
    public void bindListeners() {
        layoutBack.setOnClickListener(this);
        txtSave.setOnClickListener(this);
        relativeBubbleGradient.setOnClickListener(this);
        relativeBubbleDefault.setOnClickListener(this);
        layout2.setOnClickListener(this);

        // show the toolbar title only when the app bar is fully collapsed
        appBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout1, verticalOffset) -> {
            // verticalOffset runs from 0 when the bar is expanded to -getTotalScrollRange() when
            // it is collapsed; with a range of 200, the title shows only at -200.
            if (verticalOffset == -appBarLayout1.getTotalScrollRange()) {
                txtTitle.setVisibility(View.VISIBLE);
            } else {
                txtTitle.setVisibility(View.INVISIBLE);
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.llTabContentBack:
                activity.onBackPressed();
                break;
            case R.id.tv_save:
                showToastRes(R.string.save_successfully);
                break;

            case R.id.relative_bubble_default: {
                bubbleId = -1;
                // The default style resets the text colours in prefs only, not in ThemeManager,
                // and stores ID_BUBBLE -1 before the dialog opens.
                PrefsManager.getInstance(AppController.d()).putInt(AppConstants.KEY_PRIMARY_TEXT_COLOR, Color.BLACK);
                PrefsManager.getInstance(AppController.d()).putInt(AppConstants.KEY_SECONDARY_TEXT_COLOR, Color.WHITE);
                PrefsManager.getInstance(AppController.d()).putInt("COLOR_BACKGROUND_INBOX", ContextCompat.getColor(AppController.d(), R.color.colorGrayMessage));
                PrefsManager.getInstance(AppController.d()).putInt("ID_BUBBLE", -1);
                CustomDialogDefault bubbleDialog = new CustomDialogDefault(activity);
                bubbleDialog.getWindow().getAttributes().gravity = Gravity.BOTTOM;
                bubbleDialog.getWindow().getAttributes().windowAnimations = R.style.animation_up;
                bubbleDialog.setListener(this);
                bubbleDialog.show();
                // Ticks are updated at once, while the dialog is still open, because bubbleId is
                // already -1.
                updateTicks();
                break;
            }

            case R.id.relative_bubble_gradient:
            case R.id.layout_2:
                // gradient bubbles are unlocked by removing ads or watching a rewarded video
                boolean isRemoveAds = PrefsManager.getInstance(AppController.d()).getBoolean("key_remove_ads_app", false) || PrefsManager.getInstance(getContext()).getBoolean("open_ads_rewarded", false);
                if (isRemoveAds) {
                    showGradientDialog();
                } else {
                    showVideoAdDialog(activity);
                }
                break;
        }
    }

    @Override
    public void applyTheme() {
        // The default theme gets solid tinted item backgrounds, while any other theme gets a
        // transparent layout2 and a background image loaded into imageBg.
        if (ThemeManager.getInstance().getThemeName().equals(AppConstants.THEME_DEFAULT)) {
            imageBg.setBackgroundColor(ThemeManager.getInstance().getBackgroundColor());
            ThemeManager.getInstance().applyTintedBackground(R.drawable.custom_background_white_os13, ThemeManager.getInstance().getItemBackgroundColor(), relativeBubbleDefault);
            ThemeManager.getInstance().applyTintedBackground(R.drawable.custom_background_white_os13, ThemeManager.getInstance().getItemBackgroundColor(), linearBubbleGradient);
        } else {
            ThemeManager.getInstance().applyBackground(R.drawable.custom_background_tranparent_os13, layout2);
            ThemeManager.getInstance().loadBackgroundImage(imageBg, activity);
        }

        imgBack.setColorFilter(ThemeManager.getInstance().getAccentColor());
        ThemeManager.getInstance().applyTextColor(ThemeManager.getInstance().getAccentColor(), txtBack, txtSave);
        ThemeManager.getInstance().applyTextColor(ThemeManager.getInstance().getTextColor(), txtTitle, txtTitleDefault, txtCustomGradient, txtTitleGradient,txtBubble);

    }

    @Override
    public void initData() {
        activity = getActivity();
        // A missing ID_BUBBLE counts as the default style.
        bubbleId = PrefsManager.getInstance(activity).getInt("ID_BUBBLE", -1);
        int inbox = ThemeManager.getInstance().getInboxTextColor();
        int sent = ThemeManager.getInstance().getSentTextColor();
        int colorInbox = ThemeManager.getInstance().getInboxBubbleColor();
        int colorSent = ThemeManager.getInstance().getSentBubbleColor();
        // The arguments follow the order of applyBubbleColors: sent text, inbox text, inbox
        // bubble, sent bubble.
        applyBubbleColors(sent, inbox, colorInbox, colorSent);
        updateTicks();
        String colllor = ThemeManager.getInstance().getBubbleGradient();
        // The stored gradient has the form "first/second" written by onColorSelected; "-1/-2"
        // parses to {-1, -2}.
        String[] colorsList = colllor.split("/");
        int[] values;
        try {
            values = new int[]{
                    Integer.parseInt(colorsList[0]),
                    Integer.parseInt(colorsList[1])
            };
        } catch (Exception e) {
            values = new int[]{
                    Color.parseColor("#68FEFB"),
                    Color.parseColor("#909DF8"),
                    Color.parseColor("#FE73B0")
            };
            e.printStackTrace();
        }
        ThemeManager.getInstance().applyGradient(viewColorGradient, values);
    }


    public void showGradientDialog() {
        // Resetting rewarded means that closing a later ad without a new reward will not reopen
        // this dialog.
        rewarded = false;
        bubbleId = 0;
        PrefsManager.getInstance(AppController.d()).putInt(AppConstants.KEY_PRIMARY_TEXT_COLOR, Color.BLACK);
        PrefsManager.getInstance(AppController.d()).putInt(AppConstants.KEY_SECONDARY_TEXT_COLOR, Color.WHITE);
        PrefsManager.getInstance(AppController.d()).putInt("COLOR_BACKGROUND_INBOX", ContextCompat.getColor(AppController.d(), R.color.colorGrayMessage));
        // Unlike the default path, the reset colours are also set on ThemeManager, not only in
        // prefs.
        ThemeManager.getInstance().setPrimaryTextColor(Color.BLACK);
        ThemeManager.getInstance().setSecondaryTextColor(Color.WHITE);
        ThemeManager.getInstance().setInboxBubbleColor(ContextCompat.getColor(AppController.d(), R.color.colorGrayMessage));
        PrefsManager.getInstance(AppController.d()).putInt("ID_BUBBLE", bubbleId);
        // The fragment is passed in as the listener, and the reference is kept so onColorSelected
        // can dismiss this dialog after a pick.
        gradientDialog = new CustomDialogGradient(activity, this);
        gradientDialog.getWindow().getAttributes().gravity = Gravity.BOTTOM;
        gradientDialog.getWindow().getAttributes().windowAnimations = R.style.animation_up;
        gradientDialog.show();
        updateTicks();
    }


    public void updateTicks() {
        // -1 shows imgTick and hides imgTick1; any other value, such as 0 after
        // showGradientDialog, does the reverse, with imgTick set to GONE rather than INVISIBLE.
        if (bubbleId == -1) {
            imgTick.setVisibility(View.VISIBLE);
            imgTick1.setVisibility(View.INVISIBLE);

        } else {
            imgTick.setVisibility(View.GONE);
            imgTick1.setVisibility(View.VISIBLE);

        }
    }
}
