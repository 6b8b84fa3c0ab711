/*
 * Shows the settings list and routes taps on it. initPresenter creates a SettingPresenter once and
 * attaches this fragment as its view, and initData asks it to load the settings. showItems, the
 * SettingView method that receives the list, fills the adapter and animates the rows. onItemClick
 * does one of four things: opens a sub-screen through the host MainActivity and logs an analytics
 * event, flips a stored switch, asks for the overlay permission, or calls a link helper. onResume
 * refreshes the account row from the stored phone number, and applyTheme colors the screen from
 * ThemeManager.
 */
package com.zalrarex.text.ios.ui.settings_os13;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import b.c.a.l;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.zalrarex.text.ios.AppConstants;
import com.zalrarex.text.ios.AppController;
import com.zalrarex.text.ios.R;
import com.zalrarex.text.ios.theme.ThemeManager;
import com.zalrarex.text.ios.model.SettingItem;
import com.zalrarex.text.ios.prefs.PrefsManager;
import com.zalrarex.text.ios.utils.AppLinks;
import com.zalrarex.text.ios.ui.BaseFragment;
import com.zalrarex.text.ios.ui.lock_os13.LockFragmentOS13;
import com.zalrarex.text.ios.ui.main_os13.MainActivity;
import com.zalrarex.text.ios.ui.settings_os13.adapter_os13.SettingAdapter;
import com.zalrarex.text.ios.ui.settings_os13.background_os13.BackgroundFragmentOS13;
import com.zalrarex.text.ios.ui.settings_os13.bubble_os13.BubbleFragment;
import com.zalrarex.text.ios.ui.settings_os13.font_os13.FontFragmentOS13;
import com.zalrarex.text.ios.ui.settings_os13.sound_os13.SoundFragmentOS13;
import com.zalrarex.text.ios.ui.settings_os13.theme_os13.ThemeFragmentOS13;

import java.util.ArrayList;

public class SettingFragmentOS13 extends BaseFragment implements View.OnClickListener, SettingView, SettingAdapter.SettingAdapterListener {

    RelativeLayout layoutBack;
    ImageView imgBack, imgAvatar, imageBg;
    TextView txtBack, txtMes, txtTitle, txtNumberPhone, txtDetail;
    AppBarLayout appBarLayout;
    RecyclerView recyclerView;
    TableRow layoutAcc;
    LinearLayout linearLayoutStatus;
    /**
     * Built at most once, attached again on each initPresenter call, and detached in
     * releasePresenter.
     */
    private SettingPresenter presenter;
    /**
     * Read in onResume and passed to the presenter on sign-out; it is empty when no number is
     * stored.
     */
    private String phoneNumber;
    private FragmentActivity activity;
    private SettingAdapter adapter;
    /**
     * position and selectedItem remember the last tapped row, so onActivityResult can flip the
     * bubble switch when request 345 comes back.
     */
    private int position;
    private SettingItem selectedItem;
    /**
     * Null until initData runs, so taps before that skip the analytics calls.
     */
    private FirebaseAnalytics analytics;

    public static SettingFragmentOS13 newInstance() {
        return new SettingFragmentOS13();
    }

    /**
     * Sets the slide-in layout animation on the list, notifies the adapter, then schedules the
     * animation so the rows are laid out again with it. recyclerView must already have its
     * adapter.
     */
    private void runLayoutAnimation() {
        LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(activity, R.anim.layout_animation_from_right_os13);
        recyclerView.setLayoutAnimation(controller);
        recyclerView.getAdapter().notifyDataSetChanged();
        recyclerView.scheduleLayoutAnimation();
    }

    @Override
    public Unbinder bind(View view) {
        return ButterKnife.bind(this, view);
    }

    @Override
    public void initPresenter() {
        // Builds the presenter only on first use; later calls just reattach this view.
        if (presenter == null) {
            presenter = new SettingPresenter(AppController.getInstance().getDataManager());
        }
        presenter.attachView(this);
    }

    // flips the switch of the item at the position and stores the new state under the key
    public void updateToggle(int position, SettingItem item, String key) {
        try {
            // The new state is the opposite of item's flag, written both to the adapter row at
            // position and to prefs under key. For example, an item checked true becomes false in
            // both places. Any exception, such as a position outside the list, is printed, and the
            // rest of the toggle is skipped.
            boolean checked = item.isChecked();
            adapter.items.get(position).setChecked(!checked);
            adapter.notifyDataSetChanged();
            PrefsManager.getInstance(AppController.getAppContext()).putBoolean(key, !checked);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void releasePresenter() {
        if (presenter != null)
            presenter.detachView();
    }

    @Override
    public void onItemUpdated(int position) {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showItems(ArrayList<SettingItem> arrSettingItem) {
        // When the remove-ads flag is set, the first item is dropped before display. The list must
        // then hold at least one item, or get(0) throws.
        if (PrefsManager.getInstance(AppController.getAppContext()).getBoolean("key_remove_ads_app", false)) {
            arrSettingItem.remove(arrSettingItem.get(0));
        }

        adapter.setItems(arrSettingItem);
        runLayoutAnimation();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_setting;
    }

    @Override
    public void initData() {
        analytics = FirebaseAnalytics.getInstance(AppController.getAppContext());
        // Uses the presenter created in initPresenter, which therefore has to run before initData.
        presenter.loadSettings(AppController.getAppContext());
    }

    @Override
    public void setListeners() {
        // The collapsed title shows only when the bar is fully scrolled away. With a total range
        // of 300, an offset of -300 shows it and -299 hides it.
        appBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            if (verticalOffset == -appBarLayout.getTotalScrollRange()) {
                txtTitle.setVisibility(View.VISIBLE);
            } else {
                txtTitle.setVisibility(View.INVISIBLE);
            }
        });
        layoutBack.setOnClickListener(this);
        // adapter is created in initViews, so initViews has to run before setListeners.
        adapter.setListener(this);
        imgAvatar.setOnClickListener(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result for request 345 flips the stored bubble toggle only when the overlay permission
        // is now granted; resultCode is not checked.
        if (requestCode == 345 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Settings.canDrawOverlays(activity)) {
            // Uses the position and item saved by the last onItemClick, so it flips whichever row
            // was tapped before this result arrived.
            updateToggle(position, selectedItem, "STATE_ENABLE_BUBBLE");
        }
    }

    @Override
    public void onItemClick(SettingItem item, int position) {
        // Saved for onActivityResult before dispatching on the item's string id. invite_id and ids
        // with no matching case do nothing.
        this.position = position;
        this.selectedItem = item;
        switch (item.getId()) {
            // Each sub-screen case casts the host to MainActivity, so the fragment must be hosted
            // by one, or the cast throws ClassCastException.
            case "theme_id":
                ((MainActivity) activity).addFragment(ThemeFragmentOS13.newInstance(), "TAG_FRAGMENT_SETTING_THEME");
                if (analytics != null) {
                    Bundle bundle1 = new Bundle();
                    analytics.logEvent("onclick_setting_theme", bundle1);
                }
                break;
            case "bubble_id":
                ((MainActivity) activity).addFragment(BubbleFragment.newInstance(), "TAG_FRAGMENT_SETTING_BUBBLE");
                if (analytics != null) {
                    Bundle bundle1 = new Bundle();
                    analytics.logEvent("onclick_setting_bubble", bundle1);
                }
                break;
            case "notification_id":
                ((MainActivity) activity).addFragment(SoundFragmentOS13.newInstance(), "TAG_FRAGMENT_SETTING_SOUND");
                if (analytics != null) {
                    Bundle bundle1 = new Bundle();
                    analytics.logEvent("onclick_setting_ringtone", bundle1);
                }
                break;
            case "font_id":
                ((MainActivity) activity).addFragment(FontFragmentOS13.newInstance(), "TAG_FRAGMENT_FONT");
                if (analytics != null) {
                    Bundle bundle1 = new Bundle();
                    analytics.logEvent("onclick_setting_font", bundle1);
                }
                break;
            case "background_id":
                ((MainActivity) activity).addFragment(BackgroundFragmentOS13.newInstance(), "TAG_FRAGMENT_BACKGROUND");
                if (analytics != null) {
                    Bundle bundle1 = new Bundle();
                    analytics.logEvent("onclick_setting_background", bundle1);
                }
                break;
            case "id_lock":
                ((MainActivity) activity).addFragment(LockFragmentOS13.newInstance(), "TAG_FRAGMENT_LOCK");
                if (analytics != null) {
                    Bundle bundle1 = new Bundle();
                    analytics.logEvent("onclick_setting_lock", bundle1);
                }
                break;
            case "send_as_sms":
                presenter.requestDefaultSms(activity);
                break;
            case "enable_bubble_id":
                // canDrawOverlays exists only from API 23 (M) on. Below that, this case flips
                // nothing and only logs the event.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (!Settings.canDrawOverlays(activity)) {
                        // Without the permission, the switch is left as it is; onActivityResult
                        // flips it once the permission has been granted.
                        presenter.requestOverlayPermission(activity, this);
                    } else {
                        updateToggle(position, item, "STATE_ENABLE_BUBBLE");
                    }
                }
                if (analytics != null) {
                    Bundle bundle1 = new Bundle();
                    analytics.logEvent("onclick_setting_enable_bubble", bundle1);
                }

                break;
            case "vibration_id":
                // Toggles at once, stored under AppConstants.VIBRATION_ENABLE.
                updateToggle(position, item, AppConstants.VIBRATION_ENABLE);
                break;
            case "feed_id":
                AppLinks.sendFeedback(activity);
                break;
            case "rate_id":
                AppLinks.rateApp(activity);
                break;
            case "policy_id":
                AppLinks.openUrl(activity, getString(R.string.policy));
                break;
            case "sign_out_id":
                // Passes the number loaded in onResume, which may be empty.
                presenter.signOut(phoneNumber, activity);
                break;
            case "invite_id":
                break;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llTabContentBack:
                // The back row hands navigation to the activity; the avatar tap only writes a log
                // line.
                activity.onBackPressed();
                break;
            case R.id.image_avatar:
                Log.e("imgess: ", " change avatar");
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // An empty default means no number is stored. That branch hides the number and shows the
        // not_user text, while layoutAcc keeps whatever visibility it already had.
        phoneNumber = PrefsManager.getInstance(activity).getString("KEY_MY_PHONE_NUMBER", "");

        if (!phoneNumber.isEmpty()) {
            txtNumberPhone.setVisibility(View.VISIBLE);
            txtNumberPhone.setText(phoneNumber);
            layoutAcc.setVisibility(View.VISIBLE);
            txtDetail.setText(getResources().getString(R.string.user));
        } else {
            txtNumberPhone.setVisibility(View.GONE);
            txtDetail.setText(getResources().getString(R.string.not_user));
        }
    }

    @Override
    public void applyTheme() {
        // Only THEME_COLOR paints solid colors and the rounded card (radius 16) behind the account
        // row and the list. Every other theme, THEME_COLOR_ALT included, loads a background into
        // imageBg.
        if (ThemeManager.getInstance().getCurrentTheme().equals(AppConstants.THEME_COLOR)) {
            imageBg.setBackgroundColor(ThemeManager.getInstance().getBackgroundColor());
            ThemeManager.getInstance().setRoundedBackground(layoutAcc, ThemeManager.getInstance().getCardColor(), 16);
            ThemeManager.getInstance().setDrawableBackground(R.drawable.custom_background_white_os13, ThemeManager.getInstance().getCardColor(), recyclerView);
        } else {
            ThemeManager.getInstance().loadBackground(imageBg, activity);
        }
        // Text and accent colors are applied in every theme.
        ThemeManager.getInstance().setTextColor(ThemeManager.getInstance().getTextColor(), txtMes, txtTitle, txtNumberPhone, txtDetail);
        imgBack.setColorFilter(ThemeManager.getInstance().getAccentColor());
        txtBack.setTextColor(ThemeManager.getInstance().getAccentColor());

    }

    @Override
    public void initViews() {
        activity = getActivity();
        // The adapter is created here and gets its items later in showItems.
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new SettingAdapter();
        recyclerView.setAdapter(adapter);

        // The two color themes take the first branch, and the image theme loads AVATAR_ASSET
        // through ThemeManager. Any other theme leaves imgAvatar as the layout set it.
        if (ThemeManager.getInstance().getCurrentTheme().equals(AppConstants.THEME_COLOR) || ThemeManager.getInstance().getCurrentTheme().equals(AppConstants.THEME_COLOR_ALT)) {
            l.a(activity).a(R.drawable.ic_contact_dark).a(imgAvatar);
        } else if (ThemeManager.getInstance().getCurrentTheme().equals(AppConstants.THEME_IMAGE)) {
            ThemeManager.getInstance().loadImage(imgAvatar, AppConstants.AVATAR_ASSET);
        }
    }
}
