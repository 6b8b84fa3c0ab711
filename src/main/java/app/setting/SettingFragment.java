/*
 * Shows the settings list under a collapsing toolbar, with the owner's phone number and a
 * theme-driven background in the header. The presenter loads the items and hands them to
 * onSettingsLoaded. That method drops the rate entry once a rating is stored and the ad entries
 * once ads are removed, keeps a copy in settings and animates the list in. onItemClick records the
 * tapped item and position, then dispatches by id to one of: a sub-screen, an interstitial, a
 * preference toggle, a dialog or an outside intent. EventBus events refresh the bubble row or
 * re-filter ads; initPresenter registers and release unregisters, so the two must alternate.
 */
package app.setting;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;

import app.base.BaseFragment;
import app.binding.CollapsingToolbarBindingBase;
import app.contacts3.ConfirmDialog;
import app.contacts3.ImageUtils;
import app.contacts3.ScreenUtils;
import app.background.BackgroundFragment;
import app.font.FontFragment;
import app.norvodex.PasswordLockFragment;
import prefs.PreferenceStore;
import app.purchase.SubscriptionFragment;
import app.rating.RatingDialog;
import app.settings.AppConstants;
import app.settings.adapter.SettingsAdapter;
import app.sms.ThemeManager;
import app.event.MessageState;
import app.sound.SoundFragment;
import app.swipe.SwipeGesturesFragment;
import themes.ThemeFragment;
import ui.bubble.settings.BubbleSettingsFragment;


import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.zalrarex.text.ios.AppController;
import com.zalrarex.text.ios.R;
import com.zalrarex.text.ios.model_os13.SettingModelOS13;
import com.zalrarex.text.ios.ui.main_os13.MainActivity;
import com.zalrarex.text.ios.ui.privacypolicy.PrivacyPolicyActivity;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;

/**
 * @description: Fragment display interface for the settings screen
 */
public class SettingFragment extends BaseFragment<CollapsingToolbarBindingBase> implements View.OnClickListener, SettingsCallback, SettingsAdapter.OnItemClickListener {

    /**
     * Created in initViews. bindListeners and every list update use it, so initViews must run
     * before them.
     */
    private SettingsAdapter settingsAdapter;
    /**
     * Created once and reused by initPresenter. initData calls loadSettings on it, so
     * initPresenter must come first.
     */
    private SettingPresenter presenter;
    /**
     * selectedSetting and selectedIndex hold the last tapped item and its position.
     * openSelectedSetting and onActivityResult act on them later, so they refer to whatever was
     * tapped last.
     */
    private SettingModelOS13 selectedSetting;
    /**
     * The filtered items currently shown. Because the field is final, onSettingsLoaded clears and
     * refills this list rather than replacing it.
     */
    private final ArrayList<SettingModelOS13> settings = new ArrayList<>();
    private int selectedIndex;
    /**
     * Replaced by a new dialog on each rate tap, and onStop dismisses whichever instance is
     * current.
     */
    private RatingDialog ratingDialog;
    private FirebaseAnalytics analytics;
    private String phoneNumber;
    /**
     * Chooses how openScreen shows a sub-screen.
     */
    private boolean isAddMode;

    public static SettingFragment newInstance() {
        return new SettingFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_setting;
    }

    @Override
    public void initData() {
        analytics = FirebaseAnalytics.getInstance(requireContext());
        // The loaded items come back through onSettingsLoaded.
        presenter.loadSettings(requireContext());
        // The prompt inserts the app name into the enjoying_app format string. The rate listener
        // removes every rate entry and refreshes the list.
        ratingDialog = new RatingDialog(
                requireContext(),
                "",
                String.format(requireContext().getString(R.string.enjoying_app), requireContext().getString(R.string.app_name)),
                R.mipmap.ic_launcher,
                false
        );
        ratingDialog.setRateListener(this::removeRateUsAndRefresh);
    }

    @Override
    public void bindListeners() {
        ((CollapsingToolbarBindingBase) binding).appBarLayout.addOnOffsetChangedListener(
                (AppBarLayout.OnOffsetChangedListener) this::onOffsetChanged);
        ((CollapsingToolbarBindingBase) binding).toolbarLayout.setOnClickListener(this);
        settingsAdapter.setOnItemClickListener(this);
        ((CollapsingToolbarBindingBase) binding).avatarImage.setOnClickListener(this);
        ((CollapsingToolbarBindingBase) binding).profileLayout.setOnClickListener(this);
        // The back callback is tied to the view lifecycle owner, so it is removed with the view.
        // The host must be MainActivity, because it is cast without a check.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(),
                new OnBackPressedCallback(true) {
                    @Override
                    public void handleOnBackPressed() {
                        ((MainActivity) requireActivity()).pauseTouchEvents(600);
                        ((MainActivity) requireActivity()).popFragmentBackStack();
                    }
                });
    }

    /**
     * Shows the small title only when the toolbar is fully collapsed, that is, when the offset
     * equals the negative scroll range. Example: with a range of 300, an offset of -300 shows it,
     * and -299 or 0 hides it.
     */
    private void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        if (verticalOffset == -appBarLayout.getTotalScrollRange()) {
            ((CollapsingToolbarBindingBase) binding).collapsedTitle.setVisibility(View.VISIBLE);
        } else {
            ((CollapsingToolbarBindingBase) binding).collapsedTitle.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void applyTheme() {
        // Returns early when the activity is already destroyed, before any theme lookup.
        if(requireActivity().isDestroyed()) return;
        // For the optionOne category there are three cases. A background URL other than "true" is
        // applied as an image background. The value "true" means a two-color gradient taken from
        // getBackgroundSize. An empty or null URL gives a solid color plus rounded backgrounds on
        // the header and the list. Other categories always go through applyThemeBackground.
        if (ThemeManager.getInstance().getCategory().equals(AppConstants.optionOne)) {
            if (ThemeManager.getInstance().getBackgroundUrl() != null && !ThemeManager.getInstance().getBackgroundUrl().isEmpty() && !ThemeManager.getInstance().getBackgroundUrl().equals("true")) {
                ThemeManager.getInstance().applyThemeBackground(((CollapsingToolbarBindingBase) binding).backgroundLayout,requireActivity());
            } else if(ThemeManager.getInstance().getBackgroundUrl() != null && !ThemeManager.getInstance().getBackgroundUrl().isEmpty() && ThemeManager.getInstance().getBackgroundUrl().equals("true")){

                // The size string must hold two integers separated by "/". Example: "100/200"
                // gives the colors {100, 200}. Fewer parts or non-numeric text throw here.
                String[] input=ThemeManager.getInstance().getBackgroundSize().split("/");
                ((CollapsingToolbarBindingBase) binding).backgroundLayout.setBackground(ImageUtils.createGradientDrawable(new int[]{Integer.parseInt(input[0]), Integer.parseInt(input[1])}, ((CollapsingToolbarBindingBase) binding).backgroundLayout));
            }
            else {
                ((CollapsingToolbarBindingBase) binding).backgroundLayout.setBackgroundColor(ThemeManager.getInstance().getBackgroundColor());
                ThemeManager.getInstance().setRoundedBackground(ThemeManager.getInstance().getBackgroundColor(), ((CollapsingToolbarBindingBase) binding).userInfoLayout);
                ThemeManager.getInstance().setRoundedBackground(ThemeManager.getInstance().getBackgroundColor(), ((CollapsingToolbarBindingBase) binding).settingsRecycler);
            }
        } else {
            ThemeManager.getInstance().applyThemeBackground(((CollapsingToolbarBindingBase) binding).backgroundLayout,requireActivity());

        }
        // The title, collapsed title, phone number and status texts share the title color. The
        // back icon and back text use the icon color.
        ThemeManager.getInstance().setTextColors(ThemeManager.getInstance().getTitleColor(), new TextView[]{((CollapsingToolbarBindingBase) binding).titleText, ((CollapsingToolbarBindingBase) binding).collapsedTitle, ((CollapsingToolbarBindingBase) binding).phoneNumberText, ((CollapsingToolbarBindingBase) binding).userStatusText});
        ((CollapsingToolbarBindingBase) binding).backIcon.setColorFilter(ThemeManager.getInstance().getIconColor());
        ((CollapsingToolbarBindingBase) binding).backText.setTextColor(ThemeManager.getInstance().getIconColor());
    }

    @Override
    public void initViews() {
        // The adapter starts empty, and items arrive through onSettingsLoaded.
        settingsAdapter = new SettingsAdapter();
        ((CollapsingToolbarBindingBase) binding).settingsRecycler.setAdapter(settingsAdapter);
        // Categories optionOne and optionThree use a fixed dark contact image, and optionTwo loads
        // the theme's named setting image. Any other category leaves the avatar unchanged.
        if (ThemeManager.getInstance().getCategory().equals(AppConstants.optionOne) || ThemeManager.getInstance().getCategory().equals(AppConstants.optionThree)) {
            Glide.with(requireActivity()).load(R.drawable.ic_contact_dark).into(((CollapsingToolbarBindingBase) binding).avatarImage);
        } else if (ThemeManager.getInstance().getCategory().equals(AppConstants.optionTwo)) {
            ThemeManager.getInstance().loadThemeImage(requireContext(),((CollapsingToolbarBindingBase) binding).avatarImage, AppConstants.themeSettingImageName);
        }
        ((CollapsingToolbarBindingBase) binding).toolbarLayout.setPadding(0, ScreenUtils.getStatusBarHeight(requireActivity()), 0, 0);
    }

    /**
     * Once the remove-ads flag is stored, removes the options, block ads and native ad entries
     * from the given list in place. The first two are matched by localized name and the last by
     * id. It loops over a copy so that removing from settings does not throw
     * ConcurrentModificationException.
     */
    private void filterAdsItems(ArrayList<SettingModelOS13> settings) {
        boolean isAdsRemoved = PreferenceStore.getInstance(requireContext()).getBoolean("key_remove_ads_app", false);
        ArrayList<SettingModelOS13> items = new ArrayList<>(settings);
        if (isAdsRemoved) {
            for (SettingModelOS13 settingModelOS13 : items) {
                if (settingModelOS13.getName().equals(requireContext().getString(R.string.options)) || settingModelOS13.getName().equals(requireContext().getString(R.string.block_ads)) || settingModelOS13.getId().equals("native_ad_id")) {
                    settings.remove(settingModelOS13);
                }
            }
        }
    }

    /**
     * Removes every rate entry, and the i-- after each removal rechecks the index the next item
     * shifts into. Example: [A, Rate, Rate, B] removes at 1, steps back, removes the second Rate
     * at 1 again, then reaches B.
     */
    private void removeRateUsAndRefresh() {
        for (int i = 0; i < settings.size(); i++) {
            if (settings.get(i).getName().equals(getString(R.string.rate_us))) {
                settings.remove(i--);
            }
        }
        settingsAdapter.setItems(settings);
        settingsAdapter.notifyDataSetChanged();
    }


    /**
     * Removes only the first rate entry and stops, then pushes the list to the adapter.
     */
    private void removeRateUs() {
        for (int i = 0; i < settings.size(); i++) {
            if (settings.get(i).getName().equals(getString(R.string.rate_us))) {
                settings.remove(settings.get(i));
                break;
            }
        }
        settingsAdapter.setItems(settings);
        settingsAdapter.notifyDataSetChanged();
    }

    /**
     * Uses showOrAddFragment when isAddMode is set; otherwise it replaces the current screen and
     * adds it to the back stack. The analytics event is logged only once initData has created
     * analytics.
     */
    private void openScreen(Fragment fragment, String tag, String eventName) {
        if (isAddMode) {
            ((MainActivity) requireActivity()).showOrAddFragment(fragment, tag);
        } else {
            ((MainActivity) requireActivity()).replaceFragmentWithBackStack(fragment, tag);
        }
        if (analytics != null) {
            analytics.logEvent(eventName, new Bundle());
        }
    }

    @Override
    protected void openSelectedSetting() {
        super.openSelectedSetting();
        if (isAdded()&&selectedSetting!=null) {
            switch (selectedSetting.getId()) {
                case "notification_id":
                    openScreen(new SoundFragment(), SoundFragment.class.getName(), "onclick_setting_ringtone");
                    break;
                case "bubble_id":
                    openScreen(BubbleSettingsFragment.newInstance(), BubbleSettingsFragment.class.getName(), "onclick_setting_bubble");
                    break;
                case "theme_id":
                    openScreen(ThemeFragment.newInstance(), ThemeFragment.class.getName(), "onclick_setting_theme");
                    break;
                case "background_id":
                    openScreen(BackgroundFragment.newInstance(), BackgroundFragment.class.getName(), "onclick_setting_background");
                    break;
                case "font_id":
                    openScreen(FontFragment.newInstance(), FontFragment.class.getName(), "onclick_setting_font");
                    break;
                case "id_lock":
                    openScreen(PasswordLockFragment.newInstance(), PasswordLockFragment.class.getName(), "onclick_setting_lock");
                    break;
                case "swipe_gesture":
                    openScreen(new SwipeGesturesFragment(), SwipeGesturesFragment.class.getName(), "onclick_setting_swipe_gestures");
                    break;
            }
        }

    }

    /**
     * Installs the slide-in animation, rebinds the list and schedules the animation for the next
     * layout. The adapter must already be set on the list.
     */
    private void animateList() {
        LayoutAnimationController
                controller = AnimationUtils.loadLayoutAnimation(
                requireActivity(),
                R.anim.layout_animation_from_right_os13);
        ((CollapsingToolbarBindingBase) binding).settingsRecycler.setLayoutAnimation(controller);
        ((CollapsingToolbarBindingBase) binding).settingsRecycler.getAdapter().notifyDataSetChanged();
        ((CollapsingToolbarBindingBase) binding).settingsRecycler.scheduleLayoutAnimation();
    }

    @Subscribe
    public void eventUpdateSettings(MessageState event) {
        // Kind 126 rebinds only the first row whose id is bubble_id, passing the item as payload.
        // Kind 13 re-filters the ad entries and replays the list animation. Other kinds are
        // ignored.
        if (event.getKind() == 126) {
            // refresh the bubble item
            for (int i = 0; i < settings.size(); i++) {
                if (settings.get(i).getId().equals("bubble_id")) {
                    settingsAdapter.notifyItemChanged(i, settings.get(i));
                    break;
                }
            }
        } else if (event.getKind() == 13) {
            filterAdsItems(settings);
            // Filtering still happens when the adapter is missing, and only the display update is
            // skipped.
            if (settingsAdapter != null) {
                settingsAdapter.setItems(settings);
                animateList();
            }
        }
    }

    /**
     * toggle switch item state
     *
     * @param position position
     * @param item     item
     * @param key      sp key
     */
    public void toggleSwitch(int position, SettingModelOS13 item, String key) {
        // The new value is the negation of the passed item's state. It is written to the adapter's
        // item at position and then persisted under key; for example, an item that is off becomes
        // true in both places. Any failure, such as a position out of range, is printed and
        // skipped, which can leave the adapter updated but the preference unchanged.
        try {
            boolean state = item.isSwitch();
            settingsAdapter.items.get(position).setSwitch(!state);
            settingsAdapter.notifyDataSetChanged();
            PreferenceStore.getInstance(requireContext()).putBoolean(key, !state);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSettingsLoaded(ArrayList<SettingModelOS13> settings) {
        // Once a rating is stored, drops every rate entry, stepping i back after each removal so
        // adjacent matches are not skipped.
        if (ratingDialog.hasRatedStored()) {
            for (int i = 0; i < settings.size(); i++) {
                if (settings.get(i).getName().equals(getString(R.string.rate_us))) {
                    settings.remove(i--);
                }
            }
        }

        // The incoming list is filtered and copied into the field, and the incoming list itself
        // goes to the adapter. The adapter and the field therefore hold separate lists with the
        // same items.
        filterAdsItems(settings);
        this.settings.clear();
        this.settings.addAll(settings);
        settingsAdapter.setItems(settings);
        animateList();
    }

    @Override
    public void release() {
        // Detaches the presenter and unregisters from EventBus, matching initPresenter.
        if (presenter != null) {
            presenter.detachView();
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initPresenter() {
        // Reuses an existing presenter. EventBus register throws when this fragment is already
        // registered, so release must run before initPresenter is called again.
        if (presenter == null) {
            presenter = new SettingPresenter(AppController.getInstance().getSmsThreadManager());
        }
        presenter.attachView(this);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 345 with overlay permission now granted flips the bubble switch for the
        // item and position saved by the last onItemClick.
        if (requestCode == 345 && Settings.canDrawOverlays(requireActivity())) {
            toggleSwitch(selectedIndex, selectedSetting, "STATE_ENABLE_BUBBLE");
        }
    }

    @Override
    public void onClick(View view) {
        // Only the view with id ln_back is handled, so taps on the other views wired in
        // bindListeners have no effect here.
        if(view.getId()==R.id.ln_back){
            ((MainActivity) requireActivity()).pauseTouchEvents(600);
            ((MainActivity) requireActivity()).popFragmentBackStack();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-read on every resume. An empty value hides the number and shows the not_user status
        // text.
        phoneNumber=PreferenceStore.getInstance(requireActivity()).getString("KEY_MY_PHONE_NUMBER","");
        if(!phoneNumber.isEmpty()){
            ((CollapsingToolbarBindingBase) binding).phoneNumberText.setVisibility(View.VISIBLE);
            ((CollapsingToolbarBindingBase) binding).phoneNumberText.setText(phoneNumber);
            ((CollapsingToolbarBindingBase) binding).userInfoLayout.setVisibility(View.VISIBLE);
            ((CollapsingToolbarBindingBase) binding).userStatusText.setText(getResources().getString(R.string.user));

        }
        else {
            ((CollapsingToolbarBindingBase) binding).phoneNumberText.setVisibility(View.GONE);
            ((CollapsingToolbarBindingBase) binding).userStatusText.setText(getResources().getString(R.string.not_user));
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // When the lock flag is stored, a showing rating dialog is dismissed as the fragment
        // stops.
        if (PreferenceStore.getInstance(requireActivity()).getBoolean("key_lock_app",false)) {
            if (ratingDialog != null && ratingDialog.isShowing()) {
                ratingDialog.dismiss();
            }
        }
    }

    @Override
    public void onItemClick(SettingModelOS13 settingModelOS13, int position) {
        // Returns before recording anything when isDoubleClick reports a repeat.
        if(isDoubleClick()){
            return;
        }
        // Recorded for openSelectedSetting and onActivityResult, which run later.
        selectedIndex = position;
        selectedSetting = settingModelOS13;
        boolean isAdsRemoved = PreferenceStore.getInstance(requireContext()).getBoolean("key_remove_ads_app", false);

        switch (settingModelOS13.getId()) {
            case "block_ads_id":
                ((MainActivity) requireActivity()).showOrAddFragment(new SubscriptionFragment(), SubscriptionFragment.class.getName());
                break;
            case "bubble_id":
            case "theme_id":
            case "font_id":
            case "id_lock":
            case "notification_id":
            case "swipe_gesture":
            case "background_id":
                // With ads removed, the screen opens at once. Otherwise an interstitial is
                // requested with a tag built from the id. Example: "theme_id" becomes "theme_" and
                // then "theme", giving "setting_theme". "id_lock" gives "setting_lock", and
                // "swipe_gesture" contains no "id" and gives "setting_swipegesture".
                if (isAdsRemoved){
                    openSelectedSetting();
                }else {
                    showInterstitialAd("setting_".concat(settingModelOS13.getId().replace("id", "").replace("_", "")));
                }
                break;
            case "vibration_id":
                toggleSwitch(position, settingModelOS13, AppConstants.stateVibrate);
                break;
            case "rate_id":
                // A fresh dialog replaces the one built in initData, and its listener removes only
                // the first rate entry.
                ratingDialog=new RatingDialog(
                        requireContext(),
                        "",
                        String.format(requireContext().getString(R.string.enjoying_app), requireContext().getString(R.string.app_name)),
                        R.mipmap.ic_launcher,false
                );
                ratingDialog.setRateListener(()->removeRateUs());
                ratingDialog.show();
                break;
            case "policy_id":
                // getContext can be null once the fragment is detached, and then the activity
                // start is skipped.
                if (getContext() != null) {
                    Intent intent = new Intent(getContext(), PrivacyPolicyActivity.class);
                    getContext().startActivity(intent);
                }
                break;
            case "permission_id":
                ConfirmDialog.openPermissionSettings(requireActivity());
                break;
            case "share_id":
                // Builds a plain-text share of the localized recommendation followed by the store
                // link and shows it in a chooser. Failures are printed.
                try {
                    String strAppLink;
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    String shareBody = " https://play.google.com/store/apps/details?id=com.zalrarex.text.ios";
                    strAppLink = getString(R.string.let_me_recommend) + shareBody;
                    String shareSubject = getString(R.string.app_name);
                    intent.putExtra(Intent.EXTRA_SUBJECT, shareSubject);
                    intent.putExtra(Intent.EXTRA_TEXT, strAppLink);
                    startActivity(Intent.createChooser(intent, ""));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case "feed_id":
                ConfirmDialog.openFeedback(requireActivity());
                break;
        }
    }

}
