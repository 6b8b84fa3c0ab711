/*
 * Shows the list of message threads and handles the actions on it: opening a thread, composing,
 * settings, search, multi-select delete, and ad removal. initLayout stores the host activity and
 * the list layout manager. setupViews then builds the billing helper and loads the threads into
 * the adapter. It also registers ResultsChangeListener on the same results and opens any pending
 * thread. Two flags, adapter edit mode and searchMode, decide what taps and handleBack do.
 * skipScroll is shared between the delete actions and the change listener. cleanup removes the
 * listener and detaches the presenter.
 */
package com.zalrarex.text.ios.ui.home_os13;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import b.b.a.a.a.c_2;
import b.b.a.a.a.h_2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.zalrarex.text.ios.AppConstants;
import com.zalrarex.text.ios.AppController;
import com.zalrarex.text.ios.R;
import com.zalrarex.text.ios.helper.ThemeManager;
import com.zalrarex.text.ios.helper.ThreadRepository;
import com.zalrarex.text.ios.model.MessageThread;
import com.zalrarex.text.ios.prefs.PrefsManager;
import com.zalrarex.text.ios.utils.KeyboardUtils;
import com.zalrarex.text.ios.ui.BaseFragment;
import com.zalrarex.text.ios.ui.home_os13.adapter.HomeItemActions;
import com.zalrarex.text.ios.ui.login_os13.LoginActivityOS13;
import com.zalrarex.text.ios.ui.main_os13.MainActivity;
import com.zalrarex.text.ios.ui.message_os13.content_os13.FragmentContentMessageOS13;
import com.zalrarex.text.ios.ui.message_os13.newmessage_os13.FragmentNewMessageOS13;
import com.zalrarex.text.ios.ui.settings_os13.SettingFragmentOS13;
import com.zalrarex.text.ios.widget.view.NativeAdView;
import com.zalrarex.text.ios.widget.view.RealtimeBlurView;

import io.realm.RealmChangeListener;
import io.realm.RealmResults;

import java.util.Iterator;

public class HomeFragmentOS13 extends BaseFragment
        implements HomeView, HomeItemActions.ItemActionListener, HomeItemActions.OnSelectionChangeListener, View.OnClickListener,
        MainActivity.BackPressListener, TextWatcher, c_2.c_3 {

    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.nativeAdView)
    NativeAdView nativeAdView;
    @BindView(R.id.coordinator_layout)
    CoordinatorLayout coordinatorLayout;
    @BindView(R.id.realtime_blurView)
    RealtimeBlurView realtimeBlurView;
    @BindView(R.id.imTabNewSmsColor)
    ImageView imageTabNewSmsColor;
    @BindView(R.id.imTabSettingColor)
    ImageView imageSettingColor;
    @BindView(R.id.im_search)
    ImageView imageSearch;
    @BindView(R.id.im_search1)
    ImageView imageSearch1;
    @BindView(R.id.edt_search_thread_message)
    EditText edtSearchThreadMessage;
    @BindView(R.id.txt_search_thread_message)
    TextView txtSearchThreadMessage;
    @BindView(R.id.layout_search)
    RelativeLayout layoutSearch;
    @BindView(R.id.recycler_view_home)
    RecyclerView recyclerViewHome;
    @BindView(R.id.tvTabEdit)
    TextView tvEdit;
    @BindView(R.id.tvHomeDel)
    TextView tvDel;

    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.tvHomeAll)
    TextView tvAll;
    /**
     * Shown together with txtTitle only while the app bar is fully collapsed.
     */
    @BindView(R.id.ricescroll)
    View viewBottom;
    @BindView(R.id.vRelativeDel)
    RelativeLayout rlDel;
    @BindView(R.id.layout_edit)
    RelativeLayout layoutEdit;
    @BindView(R.id.layoutTitleTab)
    LinearLayout layoutTitle;
    @BindView(R.id.layoutTool)
    RelativeLayout layoutTool;
    @BindView(R.id.img_cancel)
    ImageView imgCancel;
    @BindView(R.id.tvMessages)
    TextView txtMes;
    @BindView(R.id.relative_tool_bar)
    RelativeLayout relativeToolBar;
    @BindView(R.id.relativeSearch)
    RelativeLayout relativeSearch;
    @BindView(R.id.txt_register)
    TextView txtRegister;
    @BindView(R.id.tvTabCancel)
    TextView txtCancel;
    @BindView(R.id.img_remove_ads)
    ImageView imgRemoveAds;
    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsingToolbarLayout;

    private HomePresenter presenter;
    private HomeItemActions adapter;
    /**
     * One live result set feeds both the adapter and scrollListener. cleanup removes the listener
     * from it.
     */
    private RealmResults<MessageThread> threads;
    private Animation slideAnimation;
    private FragmentActivity activity;
    private c_2 billingHelper;
    private FirebaseAnalytics analytics;
    /**
     * Set just before a deletion so the change that deletion produces does not scroll the list to
     * the top. ResultsChangeListener resets it after one change.
     */
    private boolean skipScroll;
    /**
     * Set through newInstance. When non-null, setupViews opens this thread's content at once.
     */
    private MessageThread pendingThread;
    /**
     * True from showSearch until hideSearch. handleBack checks it after edit mode.
     */
    private boolean searchMode;
    /**
     * Most recently opened content screen, kept so refreshTheme can reload its avatar.
     */
    private FragmentContentMessageOS13 contentFragment;

    private ResultsChangeListener scrollListener;

    /**
     * A null pendingThread yields a plain home list with nothing opened.
     */
    public static HomeFragmentOS13 newInstance(MessageThread pendingThread) {
        HomeFragmentOS13 fragment = new HomeFragmentOS13();
        fragment.setPendingThread(pendingThread);
        return fragment;
    }

    /**
     * Entering edit mode starts from an empty selection with the delete action hidden. A second
     * call leaves through exitEditMode. Any exception is printed and the UI is left as far as it
     * got.
     */
    private void toggleEditMode() {
        try {
            if (!adapter.isEditMode()) {
                ((MainActivity) activity).setBackPressListener((MainActivity.BackPressListener) this);
                adapter.selectedItems.clear();
                adapter.setEditMode(true);
                adapter.refreshItems();
                tvEdit.setText(AppController.getInstance().getString(R.string.cancel));
                rlDel.setVisibility(View.VISIBLE);
                rlDel.startAnimation(slideAnimation);
                tvDel.setVisibility(View.GONE);
            } else {
                exitEditMode();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public Unbinder bindButterKnife(View view) {
        return ButterKnife.bind(this, view);
    }

    @Override
    public void initPresenter() {
        // The presenter is created once and kept, but reattached to this view on every call.
        if (presenter == null) {
            presenter = new HomePresenter(AppController.getAppComponent().getDataManager());
        }
        presenter.attachView(this);
    }

    @Override
    public void a(int errorCode, @Nullable Throwable throwable) {

    }

    @Override
    public void deleteThread(long threadId) {
        presenter.removeThread(threadId);
    }

    /**
     * Builds a new content fragment each time and shows it only while this fragment is attached.
     * The click event is logged even when thread is null.
     */
    public void openContent(MessageThread thread) {
        try {
            if (thread != null) {
                contentFragment = FragmentContentMessageOS13.newInstance(thread);
                if (isAdded()) {
                    ((MainActivity) activity).showFragment(contentFragment, "TAG_FRAGMENT_CONTENT_MESSAGE");
                }
            }
            if (analytics != null) analytics.logEvent("onclick_fragment_content_message", new Bundle());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onItemClick(MessageThread messageThread, int position) {
        onItemTap(messageThread, position);
    }

    @Override
    public void showThreadOptions(MessageThread thread, String text, int position) {
        presenter.handleThreadOption(thread, text, position, activity);
    }

    /**
     * Hides the remove-ads button and the native ad, then stores key_remove_ads_app as true. Each
     * view is checked for null first.
     */
    @Override
    public void a(@NonNull String productId, @Nullable h_2 details) {
        try {
            if (imgRemoveAds != null) {
                imgRemoveAds.setVisibility(View.GONE);
            }

            if (nativeAdView != null) {
                nativeAdView.setVisibility(View.GONE);
            }

            PrefsManager.getInstance(activity)
                    .putBoolean("key_remove_ads_app", true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * Runs nothing when no presenter was ever created. Otherwise billingHelper.f() is called, the
     * change listener is removed and the view is detached.
     */
    @Override
    public void cleanup() {
        if (presenter != null) {
            if (billingHelper != null) billingHelper.f();
            if (threads != null) threads.removeChangeListener(scrollListener);
            presenter.detachView();
        }
    }

    public void setPendingThread(MessageThread pendingThread) {
        this.pendingThread = pendingThread;
    }

    @Override
    public void onItemDelete(MessageThread thread, int position) {
        // Marks the coming list change so it does not jump the list to the top.
        skipScroll = true;
        presenter.deleteThread(thread.getThreadId());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * In edit mode a tap only updates the delete action's visibility. Otherwise it clears the
     * thread's notification and opens its content.
     */
    @Override
    public void onItemTap(MessageThread thread, int position) {
        try {
            KeyboardUtils.hideKeyboard(activity, edtSearchThreadMessage);
            if (adapter.isEditMode()) {
                // Show the delete action only while at least one thread is selected
                boolean fBool = false;
                // For example, entries {3: unselected, 7: selected} stop at key 7 with fBool true,
                // so Delete appears.
                Iterator<Integer> iter = adapter.selectedItems.keySet().iterator();
                while (iter.hasNext()) {
                    if (adapter.selectedItems.get(iter.next()).isSelected()) {
                        fBool = true;
                        break;
                    }
                }

                if (fBool) {
                    tvDel.setVisibility(View.VISIBLE);
                } else {
                    tvDel.setVisibility(View.GONE);
                }
                return;
            }

            NotificationManager notifyMgr =
                    (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
            if (notifyMgr != null) {
                // The notification id is the thread id narrowed to int, e.g. 42L gives 42. Ids
                // above Integer.MAX_VALUE wrap to other values.
                notifyMgr.cancel((int) thread.getThreadId());
            }

            openContent(thread);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void refresh() {
        exitEditMode();
    }

    @Override
    public void e() {
    }

    /**
     * If billingHelper.c(productID) is true, the ad-removal flag is stored and both ad views are
     * hidden. Otherwise both are shown. A null nativeAdView ends the method after the button has
     * been updated.
     */
    @Override
    public void f() {
        try {
            if (billingHelper.c(AppController.getInstance().getString(R.string.productID))) {
                PrefsManager.getInstance(AppController.getInstance())
                        .putBoolean("key_remove_ads_app", true);
                if (imgRemoveAds != null) {
                    imgRemoveAds.setVisibility(View.GONE);
                }

                if (nativeAdView == null) {
                    return;
                }
                nativeAdView.setVisibility(View.GONE);
            } else {
                if (imgRemoveAds != null) {
                    imgRemoveAds.setVisibility(View.VISIBLE);
                }

                if (nativeAdView == null) {
                    return;
                }
                nativeAdView.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Back is handled in priority order: leave edit mode, else close search. Otherwise this
     * fragment clears itself as listener and forwards the press to the activity.
     */
    @Override
    public void handleBack() {
        if (adapter.isEditMode()) {
            exitEditMode();
            adapter.resetSelection();
        } else if (searchMode) {
            hideSearch();
        } else {
            ((MainActivity) activity).setBackPressListener((MainActivity.BackPressListener) null);
            activity.onBackPressed();
        }
    }

    @Override
    public void onEditClicked() {
        if (analytics != null) analytics.logEvent("onclick_edit", new Bundle());
        KeyboardUtils.hideKeyboard(activity, edtSearchThreadMessage);
        toggleEditMode();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_conversations;
    }

    @Override
    public void setupViews() {
        // Uses activity, so initLayout must already have run. This fragment receives the helper's
        // callbacks.
        billingHelper = new c_2(activity, AppController.getInstance().getString(R.string.license_key), this);
        analytics = FirebaseAnalytics.getInstance(AppController.getInstance());
        try {
            threads = ThreadRepository.getAllThreads();
            adapter = new HomeItemActions(threads, true);
            recyclerViewHome.setAdapter(adapter);
            adapter.setItemActionListener((HomeItemActions.ItemActionListener) this);
            adapter.setOnSelectionChangeListener((HomeItemActions.OnSelectionChangeListener) this);
        } catch (Exception e) {
            threads = ThreadRepository.getAllThreads();
        }

        scrollListener = new ResultsChangeListener();
        // Attached to the same results the adapter shows, so list changes reach
        // ResultsChangeListener.
        threads.addChangeListener(scrollListener);

        // Added with addFragment, which adds without custom animations but with a back stack
        // entry.
        if (pendingThread != null) {
            contentFragment = FragmentContentMessageOS13.newInstance(pendingThread);
            ((MainActivity) activity).addFragment(contentFragment, "TAG_FRAGMENT_CONTENT_MESSAGE");
        }
    }

    @Override
    public void setupListeners() {
        appBarLayout.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {
            try {
                // The offset equals minus the total range only when fully collapsed. With a range
                // of 200, offset -200 shows the title and divider, and -150 hides them.
                if (verticalOffset == -appBarLayout.getTotalScrollRange()) {
                    txtTitle.setVisibility(View.VISIBLE);
                    viewBottom.setVisibility(View.VISIBLE);
                } else {
                    viewBottom.setVisibility(View.INVISIBLE);
                    txtTitle.setVisibility(View.INVISIBLE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        imageSettingColor.setOnClickListener(this);
        tvEdit.setOnClickListener(this);
        tvDel.setOnClickListener(this);
        tvAll.setOnClickListener(this);
        txtRegister.setOnClickListener(this);
        txtCancel.setOnClickListener(this);
        imageTabNewSmsColor.setOnClickListener(this);
        imgCancel.setOnClickListener(this);
        layoutEdit.setOnClickListener(this);
        imgRemoveAds.setOnClickListener(this);
        ((MainActivity) activity).setBackPressListener(this);
        edtSearchThreadMessage.addTextChangedListener(this);
        relativeToolBar.setOnClickListener(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only results that billingHelper.a reports as not handled go on to the default handling.
        if (!billingHelper.a(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_remove_ads:
                billingHelper.a(activity, AppController.getInstance().getString(R.string.productID));
                break;
            case R.id.txt_register:
                KeyboardUtils.hideKeyboard(activity);
                Intent intent = new Intent(activity, LoginActivityOS13.class);
                startActivity(intent);
                activity.overridePendingTransition(R.anim.right_in_os13, R.anim.left_out_os13);
                break;
            case R.id.layout_edit:
                if (analytics != null) analytics.logEvent("onclick_search", new Bundle());
                showSearch();
                break;
            case R.id.relative_tool_bar:
                recyclerViewHome.smoothScrollToPosition(0);
                break;
            case R.id.img_cancel:
                // Clearing the text triggers onTextChanged with an empty string, which hides this
                // icon and refilters with an empty query.
                edtSearchThreadMessage.setText("");
                break;
            case R.id.imTabNewSmsColor:
                if (analytics != null) analytics.logEvent("onclick_new_sms", new Bundle());
                // While editing, this tap only leaves edit mode and opens nothing.
                if (adapter.isEditMode()) {
                    exitEditMode();
                    return;
                }

                KeyboardUtils.hideKeyboard(activity, edtSearchThreadMessage);
                if (isAdded()) {
                    ((MainActivity) activity).showFragment(FragmentNewMessageOS13.newInstance(), "TAG_FRAGMENT_NEW_MESSAGE");
                }
                break;
            case R.id.tvHomeAll:
                try {
                    // Toggles the whole selection. If every thread was selected, all are cleared
                    // and Delete hides. Otherwise all are selected and Delete shows.
                    boolean isSelectAll = adapter.isAllSelected();
                    adapter.selectAll(!isSelectAll, true);
                    if (!isSelectAll) tvDel.setVisibility(View.VISIBLE);
                    else tvDel.setVisibility(View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.tvTabCancel:
                hideSearch();
                break;
            case R.id.imTabSettingColor:
                if (analytics != null) analytics.logEvent("onclick_setting", new Bundle());
                if (adapter.isEditMode()) {
                    exitEditMode();
                    return;
                }

                if (isAdded()) {
                    MainActivity mainActivity = (MainActivity) activity;
                    mainActivity.showFragment(SettingFragmentOS13.newInstance(), "TAG_FRAGMENT_SETTING");
                }
                break;
            case R.id.tvHomeDel:
                // Keeps the list position after the bulk delete. The selection map and the
                // all-selected flag go to the presenter together.
                skipScroll = true;
                presenter.deleteSelectedThreads(adapter.selectedItems, adapter.isAllSelected(), activity);
                break;
            case R.id.tvTabEdit:
                onEditClicked();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (billingHelper != null) billingHelper.c();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The clear icon shows only while there is text. Every change reruns the adapter filter
        // with the current query.
        if (s.length() == 0) {
            imgCancel.setVisibility(View.GONE);
        } else {
            imgCancel.setVisibility(View.VISIBLE);
        }
        adapter.getFilter().filter(s);
    }

    @Override
    public void applyTheme() {
        try {
            ThemeManager.getInstance().applyTextColor(ThemeManager.getInstance().getTitleColor(), new TextView[]{txtMes, txtTitle});
            ThemeManager.getInstance().applyTextColor(ThemeManager.getInstance().getAccentColor(), new TextView[]{tvEdit, tvDel, tvAll, txtRegister, txtCancel});
            txtSearchThreadMessage.setTextColor(ThemeManager.getInstance().getTextColor());
            edtSearchThreadMessage.setTextColor(ThemeManager.getInstance().getTextColor());
            edtSearchThreadMessage.setHintTextColor(ThemeManager.getInstance().getTextColor());

            realtimeBlurView.setOverlayColor(ThemeManager.getInstance().getOverlayColor());
            ThemeManager.getInstance().applyImageTint(ThemeManager.getInstance().getTextColor(), new ImageView[]{imageSearch, imageSearch1});

            // Every theme except the default gets rounded search fields, radius 16, in
            // colorEditText.
            if (!ThemeManager.getInstance().getThemeId().equals("001$default_theme")) {
                ThemeManager.getInstance().setRoundedBackground(layoutEdit, ContextCompat.getColor(activity, R.color.colorEditText), 16);
                ThemeManager.getInstance().setRoundedBackground(layoutSearch, ContextCompat.getColor(activity, R.color.colorEditText), 16);
            }

            // Both accent themes tint the two tab icons with the accent color and recolor the
            // search bar. The colored-icon theme gives each icon a fixed color. Other themes leave
            // the icons as they are.
            if (ThemeManager.getInstance().getThemeName().equals(AppConstants.ACCENT_THEME)
                    || ThemeManager.getInstance().getThemeName().equals(AppConstants.ACCENT_THEME_VARIANT)) {
                ThemeManager.getInstance().applyImageTint(ThemeManager.getInstance().getAccentColor(), new ImageView[]{imageSettingColor, imageTabNewSmsColor});
                relativeSearch.setBackgroundColor(ThemeManager.getInstance().getSearchBackgroundColor());
            } else if (ThemeManager.getInstance().getThemeName().equals(AppConstants.COLORED_ICON_THEME)) {
                ThemeManager.getInstance().setImageColor(imageSettingColor, AppConstants.SETTING_ICON_COLOR);
                ThemeManager.getInstance().setImageColor(imageTabNewSmsColor, AppConstants.NEW_MESSAGE_ICON_COLOR);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initLayout() {
        activity = getActivity();
        skipScroll = false;
        slideAnimation = AnimationUtils.loadAnimation(activity, R.anim.slide_from_below_os13);
        searchMode = false;

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerViewHome.setLayoutManager(linearLayoutManager);

    }

    /**
     * oldThemeId holds the stored avatar theme, 2 if none is saved. The list and open content are
     * redrawn only when it differs from the one ThemeManager has applied.
     */
    public void refreshTheme() {
        try {
            int oldThemeId = PrefsManager.getInstance(activity)
                    .getInt("KEY_THEME_AVATAR_SELECTED", 2);

            if (ThemeManager.getInstance().getAvatarThemeId() != oldThemeId) {
                ThemeManager.getInstance().setAvatarThemeId(oldThemeId);
                adapter.notifyDataSetChanged();
                if (contentFragment != null) {
                    contentFragment.loadAvatar();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Clearing the text also clears the filter through onTextChanged. The keyboard is hidden 300
     * ms later, after the app bar has begun expanding.
     */
    public void hideSearch() {
        try {
            searchMode = false;
            edtSearchThreadMessage.setText("");
            relativeToolBar.setVisibility(View.VISIBLE);
            recyclerViewHome.setNestedScrollingEnabled(true);
            appBarLayout.setExpanded(true, true);
            new Handler().postDelayed(() -> KeyboardUtils.hideKeyboard(activity, edtSearchThreadMessage), 300);
            relativeSearch.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Nested scrolling is turned off so list scrolls do not re-expand the collapsed app bar. Focus
     * is requested now, and the keyboard opens 300 ms later.
     */
    public void showSearch() {
        try {
            searchMode = true;
            appBarLayout.setExpanded(false, true);
            relativeToolBar.setVisibility(View.INVISIBLE);
            recyclerViewHome.setNestedScrollingEnabled(false);

            new Handler().postDelayed(() -> KeyboardUtils.showKeyboard(edtSearchThreadMessage, activity), 300);
            edtSearchThreadMessage.requestFocus();
            Animation animation = AnimationUtils.loadAnimation(activity, R.anim.right_in_os13);
            txtCancel.startAnimation(animation);
            relativeSearch.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Clears the selection state and restores the Edit label and hidden delete bar. The back
     * listener stays registered.
     */
    public void exitEditMode() {
        try {
            adapter.resetSelection();
            adapter.selectedItems.clear();
            adapter.setEditMode(false);
            adapter.selectAll(false, false);
            tvEdit.setText(AppController.getInstance().getString(R.string.edit));
            rlDel.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Scrolls to the top when the thread list changes, except for the change caused by a deletion.
    public class ResultsChangeListener implements RealmChangeListener<RealmResults<MessageThread>> {

        /**
         * Consumes one skip per change. A deletion sets skipScroll, so its change leaves the
         * position and resets the flag, and the next change scrolls to position 0. If a deletion
         * produces no change, the flag stays set for the next one.
         */
        @Override
        public void onChange(@NonNull RealmResults<MessageThread> messages) {
            if (!skipScroll) {
                recyclerViewHome.scrollToPosition(0);
            } else {
                skipScroll = false;
            }
        }
    }
}
