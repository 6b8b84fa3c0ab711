/*
 * Shows the chat list screen: an unpinned list in a vertical RecyclerView and pinned chats in one
 * of two pinned adapters, chosen once by the theme code prefix. Chat data arrives through LiveData
 * and EventBus events, is split by pin flag in setChatList, sorted by pin index, and pushed to the
 * adapters. After each split, visibility and app-bar scroll behaviour are recomputed. Three edit
 * modes (multi-select, pin editing, notification editing), search, and the back button all share
 * the Edit tab label and the adapter mode flags, so they must be switched through the methods here
 * to keep those in step.
 */
package app.chats;

import app.rating.RatingDialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.zalrarex.text.ios.AppController;
import com.zalrarex.text.ios.R;
import com.zalrarex.text.ios.model_os13.ContactMess;
import com.zalrarex.text.ios.model_os13.DeleteMessageModel;
import com.zalrarex.text.ios.ui.main_os13.MainActivity;
import com.zalrarex.text.ios.widget.view.WrapContentLinearLayoutManager;
import com.orhanobut.hawk.Hawk;

import app.chat.ContactDetailFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import app.contact.NewMessageFragment;
import app.data.ContactHelper;
import app.setting.SettingFragment;
import app.purchase.SubscriptionFragment;

import app.base.BaseFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.contacts3.ContactStore;
import app.contacts3.ScreenUtils;
import app.contacts3.ViewUtils;

import logging.AppLogger;

import prefs.PreferenceStore;

import app.settings.AppConstants;

import app.messages.DeleteMessageAdapter;
import app.messages.ConversationAdapter;
import app.messages.PinnedMessageAdapter;

import app.model.MessageThreadItem;

import app.sms.ThemeManager;

import app.binding.ConversationLayoutBinding2;

import dialog.ConfirmDialog;
import dialog.InfoDialog;

import app.event.MessageState;
import app.event.VisibilityHolder;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Fragment for the conversation list; it implements ContactView so the presenter can call back
 * into it, and it is its own click listener for the toolbar and edit bar views.
 */
public class ConversationsFragment
        extends BaseFragment<ConversationLayoutBinding2>
        implements ContactView,
        View.OnClickListener {
    /**
     * Holds only zoomRunnable for removal in onDestroy; it is created on the thread that
     * constructs the fragment.
     */
    private final Handler handler = new Handler();
    private Animation animation;
    /**
     * True while the search bar is open; saved and restored across recreation so restoreSearch can
     * reopen it.
     */
    private boolean searching;
    private ConversationAdapter chatAdapter;
    private ContactPresenter presenter;
    private ContactDetailFragment contentFragment;
    /**
     * Threads whose pin flag is false, in list order; rebuilt by every setChatList call and shown
     * by chatAdapter.
     */
    private final List<MessageThreadItem> unpinnedChats = new ArrayList<>();
    /**
     * Full list of threads last received, pinned and unpinned mixed; it is the source that
     * setChatList splits and that event handlers edit in place before rebuilding.
     */
    private final List<MessageThreadItem> allChats = new ArrayList<>();
    /**
     * Copy of allChats taken when pin editing starts, so backing out of that mode can restore the
     * list; cleared when pin editing is finished with Done and on every setChatList.
     */
    private final List<MessageThreadItem> selectedChats = new ArrayList<>();
    /**
     * Threads whose pin flag is true, sorted by pin index after each rebuild; its size is also
     * checked against nine before any new pin is allowed.
     */
    private final List<MessageThreadItem> pinnedChats = new ArrayList<>();
    private ConfirmDialog pinDialog;
    /**
     * Limits the rating prompt on back press to one showing per fragment instance.
     */
    private boolean rateShown = false;
    private AppBarLayout.LayoutParams params;
    private RatingDialog rateDialog;
    /**
     * Search text restored from saved state and written back into the search field by
     * restoreSearch.
     */
    private String query = "";
    /**
     * Set before a delete confirmation is shown and reset on the next app-bar refresh.
     */
    private boolean pendingDelete;
    /**
     * True when the app bar is fully scrolled away; used to keep it collapsed after the list is
     * rebuilt.
     */
    private boolean collapsed;
    /**
     * True when multi-select opened while some thread was unread; it turns the select-all button
     * into a mark-all-read action.
     */
    private boolean hasUnread = false;
    private DeleteMessageAdapter themeAdapter;
    private PinnedMessageAdapter listAdapter;
    private FirebaseAnalytics analytics;
    /**
     * Tells onPopupDismissed whether a popup entry was chosen; it must be set before the popup is
     * dismissed because dismissal runs the listener at once.
     */
    private boolean menuActionTaken = false;
    private PopupWindow editPopup;
    /**
     * Status bar height plus 60dp in pixels, set in initViews and used both for the header spacer
     * and the scroll flag math.
     */
    private int toolbarHeight;
    /**
     * Assumed pixel height of one chat row (85dp), used to estimate how many rows fit on screen.
     */
    private int itemHeight;
    /**
     * Thread to open as soon as initData runs; set by newInstance and cleared after use so it
     * opens once.
     */
    private MessageThreadItem pendingMessage;
    private InfoDialog addContactDialog;
    /**
     * Theme code read from preferences in applyTheme; its prefix selects the pinned adapter type,
     * title layout and search background.
     */
    private String themeCode = "";
    /**
     * Whether the zoom container accepts input; kept in saved state and re-applied by
     * initPresenter when false.
     */
    private boolean zoomEnabled = true;
    private final Runnable zoomRunnable = this::applyZoom;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_conversations;
    }

    /**
     * EventBus handler that turns the zoom container on or off from the event flag and keeps the
     * flag for saved state.
     */
    @Subscribe
    public void ZoomViewEvent(VisibilityHolder event) {
        setZoomEnabled(event.getEnabled());
    }

    @Override
    public void onDialogDismissed() {
        chatAdapter.clearSelection();
    }

    /**
     * Returns true only when every row in all lists is marked. The count sums marks from
     * chatAdapter and whichever pinned adapter exists, and the pinned flag from themeAdapter
     * replaces the one from listAdapter when both exist. Example: 3 unpinned and 2 pinned rows
     * with all marked gives count 5, which equals 3 + 2, so the result depends on the two
     * areAllMarked-style flags being true.
     */
    private boolean isAllSelected() {
        int count = chatAdapter.deleteMarks.size();

        boolean flag1 = false;
        if (listAdapter != null) {
            count += listAdapter.selectedMessages.size();
            flag1 = listAdapter.isAllSelected();
        }

        boolean flag2 = flag1;
        if (themeAdapter != null) {
            count += themeAdapter.selectedMessages.size();
            flag2 = themeAdapter.areAllMarked();
        }

        return chatAdapter.areAllMarked() && flag2 && (unpinnedChats.size() + pinnedChats.size() == count);
    }

    public void setPendingMessage(MessageThreadItem message) {
        pendingMessage = message;
    }

    // The app bar may only scroll away when the list fills the screen or a search text is present
    private void updateScrollFlags() {
        // This runs from posted callbacks, so the view may already be detached when it executes.
        if (isAdded()) {
            if (chatAdapter == null) return;

            int availableHeight = binding.zoomLayout.getHeight()
                    - binding.appBarLayout.getHeight()
                    - toolbarHeight;

            int visibleItems = (availableHeight / itemHeight) + 1;

            if (chatAdapter.getItemCount() >= visibleItems) {
                enableScrollFlags();
            } else {
                if (binding.edtSearch.getText() != null && binding.edtSearch.getText().length() > 0) {
                    enableScrollFlags();
                } else {
                    disableScrollFlags();
                }
            }
        }
    }

    /**
     * Lets the collapsing header scroll off and stop at its collapsed height; the params object is
     * the one read in initViews, so it must be set back on the view to take effect.
     */
    private void enableScrollFlags() {
        params.setScrollFlags(
                AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL |
                        AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED
        );
        binding.collapsingLayout.setLayoutParams(params);
    }

    /**
     * Zero flags pin the header in place so a short list cannot scroll it away.
     */
    private void disableScrollFlags() {
        params.setScrollFlags(0);
        binding.collapsingLayout.setLayoutParams(params);
    }

    /**
     * Called on each app-bar offset change. For theme codes starting with 009 the small title and
     * divider are always shown in bold. Otherwise the divider appears once the bar has moved 20px
     * or more, and the small title also shows near the top whenever there are pinned chats.
     * Example: offset -35 shows both; offset -5 with no pins hides both.
     */
    private void updateTitleVisibility(AppBarLayout layout, int offset) {
        try {
            collapsed = Math.abs(offset) >= layout.getTotalScrollRange();
            if (themeCode.startsWith("009")) {
                binding.tvTitleSmall.setVisibility(View.VISIBLE);
                binding.tvTitleSmall.setTypeface(null, Typeface.BOLD);
                binding.titleDivider.setVisibility(View.VISIBLE);
            } else {
                if (Math.abs(offset) >= 20) {
                    binding.tvTitleSmall.setVisibility(View.VISIBLE);
                    binding.titleDivider.setVisibility(View.VISIBLE);
                } else {
                    binding.titleDivider.setVisibility(View.INVISIBLE);
                    if (!pinnedChats.isEmpty()) {
                        binding.tvTitleSmall.setVisibility(View.VISIBLE);
                    } else {
                        binding.tvTitleSmall.setVisibility(View.INVISIBLE);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Back handling runs in priority order: leave multi-select first, then pin editing (restoring
     * the saved snapshot), then notification editing, then search. Only when none is active does
     * it show the rating dialog once if no rating was stored, and on the next press finish the
     * activity.
     */
    public void handleBackPress() {
        if (chatAdapter == null) return;
        if (chatAdapter.isSelectableMode()) {
            cancelEditMode();
            chatAdapter.pauseAnimations();
            binding.bottomBar.setVisibility(View.VISIBLE);
        } else if (chatAdapter.isMuteEnabled()) {
            // Must run while the pin-edit flag is still on, because restoreSelectedChats returns
            // early when that flag is off.
            restoreSelectedChats();
            if (listAdapter != null) {
                listAdapter.setExpanded(false);
            }
            if (themeAdapter != null) {
                themeAdapter.setEditing(false);
            }
            if (chatAdapter != null) {
                chatAdapter.setMuteEnabled(false);
            }
            binding.tvTabEdit.setText(getString(R.string.edit));
            binding.bottomBar.setVisibility(View.VISIBLE);

        } else if (chatAdapter.isHideEnabled()) {
            chatAdapter.setHideEnabled(false);
            binding.tvTabEdit.setText(getString(R.string.edit));
            binding.bottomBar.setVisibility(View.VISIBLE);

        } else if (searching) {
            closeSearch();
        } else {
            rateDialog = new RatingDialog(
                    requireContext(),
                    "",
                    String.format(requireContext().getString(R.string.enjoying_app),
                            requireContext().getString(R.string.app_name)),
                    R.mipmap.ic_launcher,
                    true
            );
            if (!rateDialog.hasRatedStored() && !rateShown) {
                rateDialog.show();
                rateShown = true;
            } else {
                if (!isAdded()) return;
                requireActivity().finish();
            }
        }
    }

    /**
     * Opens search: collapses the app bar with animation, forces scrolling on so the bar can stay
     * collapsed, hides the title bar and stops the list from driving nested scrolling.
     */
    public void activateSearch() {
        try {
            binding.searchBar.setVisibility(View.VISIBLE);
            binding.edtSearch.requestFocus();
            searching = true;
            binding.appBarLayout.setExpanded(false, true);
            enableScrollFlags();

            if (chatAdapter != null) {
                chatAdapter.setPinEnabled(true);
            }

            binding.titleBar.setVisibility(View.INVISIBLE);
            binding.rcvConversations.setNestedScrollingEnabled(false);
            binding.tvTabCancel.startAnimation(AnimationUtils.loadAnimation(requireActivity(), R.anim.right_in_os13));

            // The keyboard is raised after 300ms, once focus and the search bar layout have
            // settled.
            new Handler(Looper.getMainLooper()).postDelayed(this::openSearchKeyboard, 300);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Leaves multi-select mode in every adapter: marks are cleared before selection mode is turned
     * off, so no stale marks remain for the next session. Errors are caught and only printed.
     */
    public void cancelEditMode() {
        try {
            binding.tvTabEdit.setText(getString(R.string.edit));
            chatAdapter.pauseAnimations();
            chatAdapter.deleteMarks.clear();
            chatAdapter.setSelectable(false);
            chatAdapter.setHighlight(false, false);

            if (listAdapter != null) {
                listAdapter.selectedMessages.clear();
                listAdapter.setSelectionMode(false);
                listAdapter.refreshWithFlag(false);
            }

            if (themeAdapter != null) {
                themeAdapter.selectedMessages.clear();
                themeAdapter.setSelectable(false);
                themeAdapter.refreshOnEditing(false);
            }

            binding.editBar.setVisibility(View.GONE);
            binding.bottomBar.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the detail screen for a thread with a slide transition when the fragment is still
     * attached; the analytics event is logged even when data is null.
     */
    public void openChatMessage(MessageThreadItem data) {
        try {
            if (data != null) {
                contentFragment = ContactDetailFragment.newInstance(data);
                if (isAdded()) {
                    ((MainActivity) requireActivity()).showOrAddFragmentWithSlide(contentFragment, "TAG_FRAGMENT_CONTENT_MESSAGE");
                }
            }
            if (analytics != null) {
                analytics.logEvent("onclick_fragment_content_message", new Bundle());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates the presenter once and reattaches this view each time; the EventBus check avoids
     * registering twice, which EventBus rejects with an exception.
     */
    @Override
    public void initPresenter() {
        if (presenter == null) {
            presenter = new ContactPresenter(AppController.getInstance().getSmsThreadManager());
        }
        presenter.attachView(this);
        if (!zoomEnabled) {
            setZoomEnabled(false);
        }
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Restores the list snapshot taken when pin editing began; it does nothing unless pin-edit
     * mode is on or the adapter is missing. allChats is refilled before setChatList runs, because
     * setChatList clears selectedChats.
     */
    public void restoreSelectedChats() {
        if (chatAdapter != null && !chatAdapter.isMuteEnabled()) return;

        allChats.clear();
        allChats.addAll(selectedChats);
        setChatList(allChats);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 31 is the one used when launching the contact picker; the picked contact
        // URI goes to the presenter together with the current pin-edit flag.
        if (requestCode == 31 && resultCode == Activity.RESULT_OK && data != null) {
            presenter.loadContactFromUri(requireContext(), data.getData(), chatAdapter.isMuteEnabled());
        }
    }

    /**
     * Every click first blocks touch input on the activity for 600ms, then is routed by view id.
     */
    @Override
    @SuppressLint("NonConstantResourceId")
    public void onClick(View view) {
        ((MainActivity) requireActivity()).pauseTouchEvents(600);
        int id = view.getId();
        if (id == R.id.img_remove_ads) {
                ViewUtils.preventDoubleClick(view, 400);
                ((MainActivity) requireActivity()).showOrAddFragment(new SubscriptionFragment(), SubscriptionFragment.class.getName());
                // Clears the highlighted row half a second after opening the subscription screen.
                binding.imgRemoveAds.postDelayed(this::clearOpenItem, 500);
        } else if (id == R.id.ln_add_contact) {
                // Nine pinned chats is the cap: at that count an info dialog is shown instead of
                // the contact picker.
                if (pinnedChats.size() == 9) {
                    addContactDialog = new InfoDialog(requireContext());
                    addContactDialog.show();
                } else {
                    Intent intent = new Intent(Intent.ACTION_PICK);
                    intent.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
                    try {
                        startActivityForResult(intent, 31);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
        } else if (id == R.id.imTabNewSmsColor) {
                if (analytics != null) {
                    analytics.logEvent("onclick_new_sms", new Bundle());
                }
                // In multi-select mode the new-message button only exits that mode.
                if (chatAdapter.isSelectableMode()) {
                    cancelEditMode();
                    return;
                }
                ViewUtils.hideKeyboard(requireActivity());
                ((MainActivity) requireActivity()).showOrAddFragmentWithSlide(NewMessageFragment.newInstance(), "TAG_FRAGMENT_NEW_MESSAGE");
                chatAdapter.setHighlightedPosition(-1);
        } else if (id == R.id.imTabSettingColor) {
                if (analytics != null) {
                    analytics.logEvent("onclick_setting", new Bundle());
                }
                if (chatAdapter.isSelectableMode()) {
                    cancelEditMode();
                    return;
                }
                ((MainActivity) requireActivity()).showOrAddFragmentWithSlide(SettingFragment.newInstance(), "TAG_FRAGMENT_SETTING");
                if (chatAdapter != null) {
                    chatAdapter.setHighlightedPosition(-1);
                }
        } else if (id == R.id.tvTabEdit) {
                ViewUtils.hideKeyboard(requireActivity());
                menuActionTaken = false;
                // The Edit tab label encodes the current mode: Edit opens the mode popup, Done
                // ends pin or notification editing, and anything else (Cancel) ends multi-select.
                if (binding.tvTabEdit.getText().toString().equals(getString(R.string.edit))) {
                    // vào tab edit
                    View popupView = getLayoutInflater().inflate(R.layout.view_popup_home, null);
                    // A focusable popup; with outside touch enabled and a background drawable set,
                    // tapping outside closes it and runs onPopupDismissed.
                    editPopup = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
                    RelativeLayout select = popupView.findViewById(R.id.rl_select_messages);
                    RelativeLayout edit = popupView.findViewById(R.id.rl_edit_pins);
                    RelativeLayout edit2 = popupView.findViewById(R.id.rl_edit_notification);

                    select.setOnClickListener(this::onSelectMessagesClick);
                    edit.setOnClickListener(this::onEditPinsClick);
                    edit2.setOnClickListener(this::onEditNotificationClick);

                    editPopup.setOnDismissListener(this::onPopupDismissed);

                    binding.tvTabEdit.setAlpha(0.2f);
                    binding.bottomBar.setVisibility(View.INVISIBLE);

                    editPopup.setOutsideTouchable(true);
                    editPopup.setBackgroundDrawable(new BitmapDrawable());
                    // Anchors the popup 20dp left of the Edit tab and 20dp minus 20px above its
                    // bottom edge.
                    editPopup.showAsDropDown(binding.tvTabEdit, -ViewUtils.dpToPx(20), -ViewUtils.dpToPx(20) + 20);
                } else if (binding.tvTabEdit.getText().toString().equals(getString(R.string.done))) {
                    // đang ở tab done
                    selectedChats.clear();
                    if (listAdapter != null) {
                        listAdapter.setExpanded(false);
                    }
                    if (themeAdapter != null) {
                        themeAdapter.setEditing(false);
                    }
                    chatAdapter.setMuteEnabled(false);
                    chatAdapter.setHideEnabled(false);
                    binding.tvTabEdit.setText(getString(R.string.edit));
                    binding.bottomBar.setVisibility(View.VISIBLE);
                    binding.tvTabEdit.setVisibility((!pinnedChats.isEmpty() || !unpinnedChats.isEmpty()) ? View.VISIBLE : View.GONE);
                    // The list to save is rebuilt with unpinned threads first and pinned after,
                    // and the presenter persists it with the pinned list.
                    allChats.clear();
                    allChats.addAll(unpinnedChats);
                    allChats.addAll(pinnedChats);
                    presenter.savePinnedAsync(allChats, pinnedChats);
                } else {
                    // đang ở tab cancel
                    cancelEditMode();
                    binding.bottomBar.setVisibility(View.VISIBLE);
                }
        } else if (id == R.id.layout_edit) {
                // Ignored during pin or notification editing and in multi-select mode, so search
                // cannot start while an edit mode is active.
                if (isDoubleClick()) return;
                if (analytics != null) {
                    analytics.logEvent("onclick_search", new Bundle());
                }
                if (chatAdapter != null && !chatAdapter.isMuteEnabled() && !chatAdapter.isHideEnabled()) {
                    if (chatAdapter.isSelectableMode()) return;
                    chatAdapter.setHighlightedPosition(-1);
                    activateSearch();
                }
        } else if (id == R.id.tvTabCancel) {
                closeSearch();
                scheduleScrollFlagUpdate();
        } else if (id == R.id.img_cancel) {
                binding.edtSearch.setText("");
        } else if (id == R.id.tvHomeAll) {
                // Counts marks in all adapters. If unread threads were found on entering
                // multi-select, the button marks every thread read, cancels its notification and
                // rebuilds the list. Otherwise it toggles: when the mark count equals all rows and
                // isAllSelected agrees, it deselects; any other state selects everything. Example:
                // 4 rows with 2 marked selects all; 4 of 4 marked deselects.
                try {
                    int totalMarked = chatAdapter.deleteMarks.size();
                    if (listAdapter != null) {
                        totalMarked += listAdapter.selectedMessages.size();
                    }
                    if (themeAdapter != null) {
                        totalMarked += themeAdapter.selectedMessages.size();
                    }

                    if (hasUnread) {
                        ContactHelper.refreshContactsAsync(allChats);
                        for (MessageThreadItem item : allChats) {
                            item.setRead(1);
                            presenter.cancelNotification(requireActivity(), item.getThreadId());
                        }
                        setChatList(allChats);
                        binding.tvHomeAll.setText(R.string.all);
                        hasUnread = false;
                    } else {
                        if (unpinnedChats.size() + pinnedChats.size() == totalMarked) {
                            if (isAllSelected()) {
                                deselectAll();
                                binding.tvHomeDel.setVisibility(View.GONE);
                                binding.tvHomeAll.setAlpha(0.7f);
                            } else {
                                selectAll();
                                binding.tvHomeDel.setVisibility(View.VISIBLE);
                                binding.tvHomeAll.setAlpha(1);
                            }
                        } else {
                            selectAll();
                            binding.tvHomeDel.setVisibility(View.VISIBLE);
                            binding.tvHomeAll.setAlpha(1);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
        } else if (id == R.id.tvHomeDel) {
                // Collects only the entries whose delete flag is set from all three adapters into
                // one list for the confirmation; nothing is shown if chatAdapter is null.
                pendingDelete = true;
                List<DeleteMessageModel> deleteMarks = new ArrayList<>();
                if (listAdapter != null) {
                    for (Map.Entry<Integer, DeleteMessageModel> entry : listAdapter.selectedMessages.entrySet()) {
                        if (entry.getValue().isDelete()) {
                            deleteMarks.add(entry.getValue());
                        }
                    }
                }
                if (themeAdapter != null) {
                    for (Map.Entry<Integer, DeleteMessageModel> entry : themeAdapter.selectedMessages.entrySet()) {
                        if (entry.getValue().isDelete()) {
                            deleteMarks.add(entry.getValue());
                        }
                    }
                }
                if (chatAdapter != null) {
                    for (Map.Entry<Integer, DeleteMessageModel> entry : chatAdapter.deleteMarks.entrySet()) {
                        if (entry.getValue().isDelete()) {
                            deleteMarks.add(entry.getValue());
                        }
                    }
                    presenter.showDeleteConfirm(deleteMarks, chatAdapter.isHighlighted(), requireActivity());
                }
        }
    }

    /**
     * Marks each non-null row by its index and thread id, so indexes match the positions in
     * unpinnedChats and pinnedChats; the pinned adapters are then refreshed in editing state and
     * the chat adapter highlighted.
     */
    private void selectAll() {
        for (int i = 0; i < unpinnedChats.size(); i++) {
            if (unpinnedChats.get(i) != null) {
                chatAdapter.markDeleted(i, unpinnedChats.get(i).getThreadId());
            }
        }
        for (int i = 0; i < pinnedChats.size(); i++) {
            MessageThreadItem bean = pinnedChats.get(i);
            if (bean != null) {
                if (listAdapter != null) {
                    listAdapter.selectItem(i, bean.getThreadId());
                }
                if (themeAdapter != null) {
                    themeAdapter.markForDeletion(i, bean.getThreadId());
                }
            }
        }
        if (listAdapter != null) {
            listAdapter.refreshWithFlag(true);
        }
        if (themeAdapter != null) {
            themeAdapter.refreshOnEditing(true);
        }
        chatAdapter.setHighlight(true, true);
    }

    /**
     * Reverse of selectAll: clears marks in every adapter and refreshes them out of the selected
     * look.
     */
    private void deselectAll() {
        chatAdapter.clearDeleteMarks();
        chatAdapter.setHighlight(false, true);

        if (listAdapter != null) {
            listAdapter.clearSelection();
            listAdapter.refreshWithFlag(false);
        }
        if (themeAdapter != null) {
            themeAdapter.clearDeleteMarks();
            themeAdapter.refreshOnEditing(false);
        }
    }

    /**
     * When no popup entry was chosen the bottom bar comes back; after a choice it stays hidden
     * while the chosen mode is active.
     */
    private void onPopupDismissed() {
        binding.tvTabEdit.setAlpha(1.0f);
        binding.bottomBar.setVisibility(menuActionTaken ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * Looks for unread threads (read value 0) only in lists whose adapter is not already
     * selecting, and labels the select button as read-all when any is found, before entering
     * multi-select.
     */
    private void onSelectMessagesClick(View view) {
        chatAdapter.resetSelection();
        if (analytics != null) {
            analytics.logEvent("onclick_edit", new Bundle());
        }
        hasUnread = false;
        if (!chatAdapter.isSelectableMode()) {
            for (int i = 0; i < unpinnedChats.size(); i++) {
                if (unpinnedChats.get(i).getRead() == 0) {
                    hasUnread = true;
                    break;
                }
            }
        }
        if (listAdapter != null && !listAdapter.isSelectionMode()) {
            for (int i = 0; i < pinnedChats.size(); i++) {
                MessageThreadItem item = pinnedChats.get(i);
                Objects.requireNonNull(item);
                if (item.getRead() == 0) {
                    hasUnread = true;
                    break;
                }
            }
        }
        if (themeAdapter != null && !themeAdapter.isSelectable()) {
            for (int i = 0; i < pinnedChats.size(); i++) {
                MessageThreadItem item = pinnedChats.get(i);
                Objects.requireNonNull(item);
                if (item.getRead() == 0) {
                    hasUnread = true;
                    break;
                }
            }
        }
        binding.tvHomeAll.setText(hasUnread ? R.string.read_all : R.string.all);
        toggleEditMode();
        menuActionTaken = true;
        editPopup.dismiss();
    }

    /**
     * Takes the snapshot used by restoreSelectedChats, then turns on pin editing in all adapters
     * and switches the tab label to Done.
     */
    private void onEditPinsClick(View view) {
        selectedChats.clear();
        selectedChats.addAll(allChats);
        chatAdapter.resetSelection();
        if (listAdapter != null) {
            listAdapter.setExpanded(true);
        }
        if (themeAdapter != null) {
            themeAdapter.setEditing(true);
        }
        chatAdapter.setMuteEnabled(true);
        binding.tvTabEdit.setText(getString(R.string.done));
        menuActionTaken = true;
        editPopup.dismiss();
    }

    /**
     * Turns on notification editing in the chat adapter only; the Done branch of the Edit tab
     * turns it off.
     */
    private void onEditNotificationClick(View view) {
        chatAdapter.resetSelection();
        chatAdapter.setHideEnabled(true);
        binding.tvTabEdit.setText(getString(R.string.done));
        menuActionTaken = true;
        editPopup.dismiss();
    }

    /**
     * Restores search and zoom state saved by onSaveInstanceState; zoom defaults to enabled when
     * the key is absent.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            query = savedInstanceState.getString("QUERY_SEARCH");
            searching = savedInstanceState.getBoolean("IS_SHOW_SEARCH");
            zoomEnabled = savedInstanceState.getBoolean("KEY_ZOOM_VIEW", true);
        }
    }

    /**
     * Reads the collapsing layout params that the scroll flag methods later change, loads the
     * edit-bar animation and measures toolbar and row heights in pixels.
     */
    @Override
    public void initViews() {
        pendingDelete = false;
        params = (AppBarLayout.LayoutParams) binding.collapsingLayout.getLayoutParams();
        animation = AnimationUtils.loadAnimation(requireActivity(), R.anim.slide_from_below_os13);
        toolbarHeight = (int) (ScreenUtils.getStatusBarHeight(requireActivity())
                + TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60, getResources().getDisplayMetrics()));

        itemHeight = ViewUtils.dpToPx(85);
        // The header spacer is sized after layout, when the fragment is known to be attached.
        binding.headerSpace.post(this::updateListHeight);
        binding.headerLayout.setPadding(0, ScreenUtils.getStatusBarHeight(requireActivity()), 0, 0);

        String tabHomePref = PreferenceStore.getInstance(requireContext()).getString(AppConstants.KEY_TAB_HOME, "");
        // A non-empty home-tab preference places the content below the tab view.
        if (!tabHomePref.isEmpty()) {
            RelativeLayout.LayoutParams contentParams =
                    (RelativeLayout.LayoutParams) binding.contentLayout.getLayoutParams();
            contentParams.addRule(RelativeLayout.BELOW, R.id.tabHome);
        }
        // The callback is tied to the view lifecycle, so it is removed when the view is destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                ((MainActivity) requireActivity()).pauseTouchEvents(600);
                handleBackPress();
            }
        });
    }

    private void updateListHeight() {
        if (isAdded()) {
            RelativeLayout.LayoutParams listParams = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    toolbarHeight
            );

            binding.headerSpace.setLayoutParams(listParams);
        }
    }

    /**
     * Wires clicks, the app-bar offset listener and the list touch listener; the search listeners
     * are added after a post so the field exists and the fragment is attached.
     */
    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void bindListeners() {
        binding.appBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) this::updateTitleVisibility);
        binding.imTabSettingColor.setOnClickListener(this);
        binding.tvTabEdit.setOnClickListener(this);
        binding.tvHomeDel.setOnClickListener(this);
        binding.tvHomeAll.setOnClickListener(this);
        binding.tvTabCancel.setOnClickListener(this);
        binding.imTabNewSmsColor.setOnClickListener(this);
        binding.imgCancel.setOnClickListener(this);
        binding.layoutEdit.setOnClickListener(this);
        binding.imgRemoveAds.setOnClickListener(this);
        binding.titleBar.setOnClickListener(this);
        binding.lnAddContact.setOnClickListener(this);
        binding.edtSearch.post(this::setupSearch);
        binding.rcvConversations.setOnTouchListener(this::onListTouch);
    }

    /**
     * Each text change toggles the clear button and filters the chat adapter; an empty string
     * shows the clear button as gone.
     */
    private void setupSearch() {
        if (isAdded()) {
            binding.edtSearch.setOnEditorActionListener(this::onSearchAction);
            binding.edtSearch.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (s.length() == 0) {
                        binding.imgCancel.setVisibility(View.GONE);
                    } else {
                        binding.imgCancel.setVisibility(View.VISIBLE);
                    }
                    chatAdapter.getFilter().filter(s);
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
        }
    }

    /**
     * Applies the current theme colours and images; the theme code is read here and later decides
     * the pinned adapter and title layout, so it must be loaded before setupAdapter runs. Errors
     * are caught and only printed.
     */
    @Override
    public void applyTheme() {
        try {
            ThemeManager.getInstance().setTextColors(ThemeManager.getInstance().getTitleColor(), binding.tvTitle, binding.tvTitleSmall);
            ThemeManager.getInstance().setTextColors(ThemeManager.getInstance().getIconColor(), binding.tvTabEdit, binding.tvHomeDel, binding.tvHomeAll, binding.tvTabCancel);
            binding.tvSearch.setTextColor(ThemeManager.getInstance().getTitleColor());
            binding.edtSearch.setTextColor(ThemeManager.getInstance().getTitleColor());
            binding.edtSearch.setHintTextColor(ThemeManager.getInstance().getTitleColor());
            binding.blurView.setOverlayColor(ThemeManager.getInstance().getRealTimeBlur());
            ThemeManager.getInstance().setImageTint(ThemeManager.getInstance().getTitleColor(), binding.searchIconStart, binding.searchIconEnd);
            // Non-default theme folders get rounded edit-text backgrounds on both search fields.
            if (!ThemeManager.getInstance().getThemeFolder().equals("001$default_theme")) {
                ThemeManager.getInstance().setRoundedBackground(ContextCompat.getColor(requireActivity(), R.color.colorEditText), binding.layoutEdit);
                ThemeManager.getInstance().setRoundedBackground(ContextCompat.getColor(requireActivity(), R.color.colorEditText), binding.layoutSearchField);
            }
            // Categories one and three tint the toolbar icons; category two loads theme images
            // into them after layout.
            if (ThemeManager.getInstance().getCategory().equals(AppConstants.optionOne) || ThemeManager.getInstance().getCategory().equals(AppConstants.optionThree)) {
                ThemeManager.getInstance().setImageTint(ThemeManager.getInstance().getIconColor(),
                        binding.imTabSettingColor, binding.imTabNewSmsColor);
            } else if (ThemeManager.getInstance().getCategory().equals(AppConstants.optionTwo)) {
                binding.imTabSettingColor.post(this::loadTopLeftImage);
                binding.imTabNewSmsColor.post(this::loadTopRightImage);
            }
            ThemeManager.getInstance().applyThemeBackground(binding.imgBackground, requireActivity());
            ((MainActivity) requireActivity()).setDarkBackground();
            themeCode = PreferenceStore.getInstance(requireActivity()).getString("KEY_THEME_MESSAGE_OS_12", "");
            // Codes starting with 008 hide the title and banner and show the LED text views with a
            // glow shadow; codes starting with 009 hide the title and LED and use a fixed blue for
            // the edit controls.
            if (themeCode.startsWith("008")) {
                binding.tvTitle.setVisibility(View.GONE);
                hideHeaderBanner();
                binding.ledLayout.setVisibility(View.VISIBLE);
                binding.tvLed1.setShadowLayer(10, 0, 0, ContextCompat.getColor(requireContext(), R.color.color_00F0FF));
                binding.tvLed2.setShadowLayer(10, 0, 0, ContextCompat.getColor(requireContext(), R.color.color_00F0FF));
                binding.tvLed3.setShadowLayer(10, 0, 0, ContextCompat.getColor(requireContext(), R.color.color_00F0FF));
                binding.tvLed4.setShadowLayer(10, 0, 0, ContextCompat.getColor(requireContext(), R.color.color_00F0FF));
                binding.tvLed5.setShadowLayer(10, 0, 0, ContextCompat.getColor(requireContext(), R.color.color_00F0FF));

            } else if (themeCode.startsWith("009")) {
                binding.tvTitle.setVisibility(View.GONE);
                binding.ledLayout.setVisibility(View.GONE);
                binding.tvTabEdit.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_007AFF));
                binding.tvHomeAll.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_007AFF));
                binding.tvHomeDel.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_007AFF));
            } else {
                binding.tvTitle.setVisibility(View.VISIBLE);
                binding.tvTitle.setTypeface(binding.tvTitle.getTypeface(), Typeface.BOLD);
                hideHeaderBanner();
                binding.ledLayout.setVisibility(View.GONE);
                if (themeCode.startsWith("010")) {
                    binding.tvTitle.setText(R.string.chats);
                    binding.tvTitleSmall.setText(R.string.chats);
                }
            }
            // Codes starting with 011 to 018 share one search background; 008 has its own; all
            // others use the default.
            if (themeCode.startsWith("011")
                    || themeCode.startsWith("012")
                    || themeCode.startsWith("013") || themeCode.startsWith("014")
                    || themeCode.startsWith("015") || themeCode.startsWith("016")
                    || themeCode.startsWith("017") || themeCode.startsWith("018")) {
                binding.layoutEdit.setBackgroundResource(R.drawable.background_search_theme);
            } else if (themeCode.startsWith("008")) {
                binding.layoutEdit.setBackgroundResource(R.drawable.custom_background_search_led);
            } else {
                binding.layoutEdit.setBackgroundResource(R.drawable.custom_background_search_os13);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adapters are created before the LiveData observers are bound, because the observers call
     * setChatList, which writes into chatAdapter and the pinned adapter.
     */
    @Override
    public void initData() {
        setupChatAdapter();
        setupAdapter(themeCode);
        analytics = FirebaseAnalytics.getInstance(requireContext());
        ((MainActivity) requireActivity()).getPresenter().loadContacts();
        bindViewModels();
        updateEmptyState();
        // Only runs after the first-launch flag has been cleared elsewhere.
        if (!Hawk.get("first_time_check", true)) {
            Hawk.put("key_save_contact", false);
            boolean isEmpty = unpinnedChats.size() == 0 && pinnedChats.size() == 0;
            binding.tvTabEdit.setVisibility(isEmpty ? View.INVISIBLE : View.VISIBLE);
        }
        // With pinned chats the large title is hidden and the small one shown; without them the
        // placeholder shows and the large title is hidden only for 008 and 009 themes.
        if (pinnedChats.size() > 0) {
            binding.pinnedPlaceholder.setVisibility(View.GONE);
            binding.tvTitle.setVisibility(View.GONE);
            binding.tvTitleSmall.setVisibility(View.VISIBLE);
        } else {
            binding.pinnedPlaceholder.setVisibility(View.VISIBLE);
            if (themeCode.startsWith("008")
                    || themeCode.startsWith("009")) {
                binding.tvTitle.setVisibility(View.GONE);
            } else {
                binding.tvTitle.setVisibility(View.VISIBLE);
            }
            binding.tvTitleSmall.setVisibility(View.GONE);
        }
        // A pending thread is marked read, a kind-7 event asks for the contact list to reload, and
        // the detail screen opens with a back stack entry; clearing the field keeps a later
        // initData from opening it again.
        if (pendingMessage != null) {
            contentFragment = ContactDetailFragment.newInstance(pendingMessage);

            ContactHelper.markThreadRead(pendingMessage.getThreadId());

            EventBus.getDefault()
                    .post(new MessageState(7));

            ((MainActivity) requireActivity()).replaceFragmentWithBackStack(contentFragment, "TAG_FRAGMENT_CONTENT_MESSAGE");

            pendingMessage = null;
        }
        loadAds();
        binding.zoomLayout.post(this::resumeRefresh);
        // Search restore waits one second so the list and views are in place.
        new Handler().postDelayed(this::restoreSearch, 1000);
    }

    /**
     * Orders threads by pin index only, ascending; equal indexes return 0, and since
     * Collections.sort is stable they keep their arrival order. Example: indexes 2, 0, 1 sort to
     * 0, 1, 2.
     */
    private static int compareByTime(MessageThreadItem a, MessageThreadItem b) {
        if (a.getIndexPin() > b.getIndexPin()) {
            return 1;
        }
        if (a.getIndexPin() < b.getIndexPin()) {
            return -1;
        }
        return 0;
    }


    /**
     * Delegates a kind-21 event to the presenter with the unpinned list.
     */
    private void handleMessageEvent(MessageState message) {
        presenter.updatePinnedIndex(message, unpinnedChats);
    }

    /**
     * Reads the thread list from the data manager and pushes it into the activity's LiveData,
     * which reaches onChatsLoaded through the observer.
     */
    private void loadChats() {
        AppController.initDataManager(getContext());
        ArrayList<MessageThreadItem> list =
                AppController.dataManager.getThreadList(getContext());
        ((MainActivity) requireActivity()).getPresenter().contactListLive.setValue(list);
    }

    /**
     * Only one pinned adapter is ever created: the horizontal one for theme codes starting with
     * 009, the grid one otherwise. Code that touches pinned chats must null-check both or use the
     * same prefix test.
     */
    private void setupAdapter(String themeCode) {
        if (themeCode.startsWith("009")) {
            themeAdapter = new DeleteMessageAdapter();
            binding.rcvPinnedTheme.setItemAnimator(null);
            binding.rcvPinnedTheme.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            binding.rcvPinnedTheme.setAdapter(themeAdapter);
            themeAdapter.setListener(new DeleteMessageAdapter.DeleteAdapterListener() {
                @Override
                public void onItemSelected(MessageThreadItem item, boolean isEditing, boolean hasMarks) {
                    // A tap with marks present updates the delete button and the all-selected
                    // highlight; otherwise the tap opens the thread and cancels its notification,
                    // using the thread id cast to int as the notification id.
                    if (hasMarks) {
                        binding.tvHomeDel.setVisibility(hasSelection() ? View.VISIBLE : View.GONE);
                        boolean allSelected = isAllSelected();
                        chatAdapter.setHighlight(allSelected, false);
                    } else {
                        ((MainActivity) requireActivity()).pauseTouchEvents(600);
                        ViewUtils.hideKeyboard(requireActivity());
                        NotificationManager notificationManager = (NotificationManager)
                                requireActivity().getSystemService(Context.NOTIFICATION_SERVICE);
                        if (notificationManager != null) {
                            notificationManager.cancel((int) item.getThreadId());
                        }
                        openChatMessage(item);
                    }
                }

                @Override
                public void onItemAction(MessageThreadItem item, int position) {
                    ((MainActivity) requireActivity()).pauseTouchEvents(600);
                    // The adapter's action unpins the chat; the pin-edit flag is passed as
                    // isMoreAction so persistence is skipped while pinning is being edited.
                    toggleChatPinned(false, chatAdapter.isMuteEnabled(), item, position);
                }
            });
        } else {
            listAdapter = new PinnedMessageAdapter();
            binding.rcvPinned.setItemAnimator(null);
            listAdapter.setListener(new PinnedMessageAdapter.PinnedMessageListener() {
                @Override
                public void onMessageClick(MessageThreadItem item, int position) {
                    toggleChatPinned(false, chatAdapter.isMuteEnabled(), item, position);
                }

                @Override
                public void onSelectionChanged(MessageThreadItem item, boolean isEditing, boolean hasMarks, int pos) {
                    // If a chat row is currently highlighted, the first tap on a pinned item only
                    // clears that highlight.
                    if (chatAdapter.getSelectedPosition() != -1) {
                        chatAdapter.setHighlightedPosition(-1);
                        return;
                    }
                    if (!isEditing) {
                        if (hasMarks) {
                            binding.tvHomeDel.setVisibility(hasSelection() ? View.VISIBLE : View.GONE);
                            boolean allSelected = isAllSelected();
                            chatAdapter.setHighlight(allSelected, false);
                            binding.tvHomeAll.setAlpha(allSelected ? 1f : 0.7f);
                        } else {
                            ((MainActivity) requireActivity()).pauseTouchEvents(600);
                            ViewUtils.hideKeyboard(requireActivity());
                            NotificationManager notificationManager = (NotificationManager)
                                    requireActivity().getSystemService(Context.NOTIFICATION_SERVICE);
                            if (notificationManager != null) {
                                notificationManager.cancel((int) item.getThreadId());
                            }
                            openChatMessage(item);
                        }
                    }
                }
            });
            binding.rcvPinned.setAdapter(listAdapter);
        }
    }

    /**
     * The chat adapter drives most actions through its listener, so it must exist before any other
     * setup that calls into it.
     */
    private void setupChatAdapter() {
        chatAdapter = new ConversationAdapter();
        binding.rcvConversations.setItemAnimator(null);
        WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(requireActivity());
        binding.rcvConversations.setLayoutManager(layoutManager);
        binding.rcvConversations.setAdapter(chatAdapter);
        chatAdapter.setActionListener(new ConversationAdapter.ConversationActionListener() {
            // Swiping flips the row's notification flag in place, refreshes just that row with the
            // item as payload, and hands the change to the presenter and ContactHelper; position
            // must be valid in unpinnedChats.
            @Override
            public void onSwipeDelete(long contactId, int position) {
                ((MainActivity) requireActivity()).pauseTouchEvents(600);
                chatAdapter.resetSelection();
                chatAdapter.clearHighlight();
                presenter.deleteContactAsync(contactId);
                unpinnedChats.get(position).setNotification(!unpinnedChats.get(position).isNotification());
                chatAdapter.notifyItemChanged(position, unpinnedChats.get(position));
                ContactHelper.togglePhoneHidden(unpinnedChats.get(position));
            }

            @Override
            public void onPinChanged(MessageThreadItem item, int position, boolean confirm) {
                ((MainActivity) requireActivity()).pauseTouchEvents(600);
                chatAdapter.resetSelection();
                // Nine pinned chats blocks further pinning with an info dialog.
                if (pinnedChats.size() == 9) {
                    addContactDialog = new InfoDialog(requireContext());
                    addContactDialog.show();
                    chatAdapter.clearHighlight();
                } else {
                    // When saved contacts exist, a bottom confirm dialog decides: confirming pins
                    // the saved contacts plus this chat, cancelling pins only this chat. Both run
                    // after a post on the list view. With no saved contacts the chat is moved to
                    // the pinned list at once.
                    ArrayList<ContactMess> contacts = ContactStore.getSavedContacts();
                    if (contacts.size() > 0) {
                        pinDialog = new ConfirmDialog(
                                requireActivity(),
                                new ConfirmDialog.ConfirmListener() {
                                    @Override
                                    public void onConfirmed() {
                                        chatAdapter.clearHighlight();
                                        binding.rcvConversations.post(() -> applyPinnedContacts(contacts, item));
                                    }

                                    @Override
                                    public void onCancelled() {
                                        chatAdapter.clearHighlight();
                                        binding.rcvConversations.post(() -> savePinnedChatAsync(item));
                                    }
                                },
                                requireActivity().getString(R.string.dialog_pin_contact),
                                requireActivity().getString(R.string.yes)
                        );
                        pinDialog.getWindow().getAttributes().gravity = Gravity.BOTTOM;
                        pinDialog.getWindow().getAttributes().windowAnimations = R.style.animation_up;
                        pinDialog.show();
                    } else {
                        chatAdapter.clearHighlight();
                        toggleChatPinned(true, confirm, item, position);
                    }
                }
            }

            @Override
            public void onMoreAction(MessageThreadItem item, int position) {
                ((MainActivity) requireActivity()).pauseTouchEvents(600);
                // Flags a pending delete so the next app-bar refresh resets it, then asks the
                // presenter to confirm deleting this one thread.
                pendingDelete = true;
                presenter.showDeleteSingleConfirm(item.getThreadId(), requireActivity());
            }

            @Override
            public void onHideChanged(MessageThreadItem item, int position) {
                try {
                    ViewUtils.hideKeyboard(requireActivity());
                    // In multi-select a tap only updates the delete button and the select-all
                    // state; outside all edit modes it opens the thread, cancels its notification
                    // and closes search.
                    if (chatAdapter.isSelectableMode()) {
                        binding.tvHomeDel.setVisibility(hasSelection() ? View.VISIBLE : View.GONE);
                        boolean allSelected = isAllSelected();
                        chatAdapter.setHighlight(allSelected, false);
                        binding.tvHomeAll.setAlpha(allSelected ? 1f : 0.7f);
                    } else if (!chatAdapter.isMuteEnabled() && !chatAdapter.isHideEnabled()) {
                        ((MainActivity) requireActivity()).pauseTouchEvents(600);
                        NotificationManager notificationManager = (NotificationManager)
                                requireActivity().getSystemService(Context.NOTIFICATION_SERVICE);
                        if (notificationManager != null) {
                            notificationManager.cancel((int) item.getThreadId());
                        }
                        openChatMessage(item);
                        if (searching) {
                            closeSearch();
                        }
                    }
                } catch (Exception e) {
                    AppLogger.logError(e);
                }
            }

            @Override
            public void onSelectionCleared() {
                if (chatAdapter.isSelectableMode()
                        || chatAdapter.isHideEnabled()
                        || chatAdapter.isMuteEnabled()
                        || searching) return;
                if (analytics != null) {
                    analytics.logEvent("onclick_edit", new Bundle());
                }
                ViewUtils.hideKeyboard(requireActivity());
                toggleEditMode();
            }
        });
    }

    /**
     * Moves a chat between the lists in the adapters, then, unless isMoreAction is set, stores the
     * new pin state. Pinning appends to the end of the pinned adapter and takes the presenter's
     * next pin index; unpinning sets the index to 0 and re-adds the chat to the plain list only
     * when the database still has a last message for the thread. A position of -1 skips the
     * adapter removal.
     */
    private void toggleChatPinned(boolean isPinAction, boolean isMoreAction, MessageThreadItem item, int position) {
        if (isPinAction) {
            // Thêm vào danh sách pin
            if (position != -1 && chatAdapter != null) {
                // Xoá khỏi danh sách thường
                chatAdapter.removeItem(position);
            }

            // Thêm vào danh sách pin (theme/adapter liên quan)
            if (themeCode.startsWith("009")) {
                if (themeAdapter != null) {
                    themeAdapter.insertMessage(item, themeAdapter.getItemCount());
                }
            } else {
                if (listAdapter != null) {
                    listAdapter.addPinnedMessage(item, listAdapter.getItemCount());
                }
            }
        } else {
            // Xoá khỏi danh sách pin
            if (position != -1) {
                // Xoá khỏi adapter pin
                if (themeCode.startsWith("009")) {
                    if (themeAdapter != null) {
                        themeAdapter.removeMessage(position);
                    }
                } else {
                    if (listAdapter != null) {
                        listAdapter.removeItem(position);
                    }
                }
            }

            // Chỉ cập nhật danh sách thường nếu cuộc trò chuyện vẫn còn tồn tại
            boolean alreadyExists = ContactHelper.getDb().getLastMessage(item.getThreadId()) != null;
            if (alreadyExists) {
                if (chatAdapter != null) {
                    chatAdapter.addConversation(item);
                }
            }
        }

        if (!isMoreAction) {
            item.setPin(isPinAction);
            AppLogger.log("jdoe getLastIndexPin:" + presenter.nextPinPosition());
            item.setIndexPin(isPinAction ? presenter.nextPinPosition() : 0);

            List<ContactMess> pinnedContacts = Hawk.get("CONTACT_PIN_PHASE6", new ArrayList<>());
            if (!isPinAction) {
                // Breaking right after the removal matters: continuing a for-each loop over a list
                // just changed would throw a ConcurrentModificationException.
                for (ContactMess mess : pinnedContacts) {
                    if (mess.getThreadID() == item.getThreadId()) {
                        pinnedContacts.remove(mess);
                        break;
                    }
                }
            } else {
                ContactMess newPin = new ContactMess(item.getName(), item.getNumberPhone(), item.getThreadId());
                newPin.setIndex(item.getIndexPin());
                pinnedContacts.add(newPin);
            }

            // Persistence runs on the RxJava IO scheduler, off the main thread, and the result is
            // not observed.
            Completable.fromAction(() -> savePinnedContact(item, isPinAction, pinnedContacts))
                    .subscribeOn(Schedulers.io())
                    .subscribe();
        }

        updateViewVisibility();
    }


    /**
     * Writes the pin state through the presenter, stores the Hawk pin list and hands the current
     * pinned list to the data manager.
     */
    private void savePinnedContact(MessageThreadItem item, boolean isPinAction, List<ContactMess> pinnedContacts) {
        presenter.setContactPinned(item.getThreadId(), isPinAction, isPinAction ? item.getIndexPin() : 0);
        Hawk.put("CONTACT_PIN_PHASE6", pinnedContacts);
        AppController.dataManager.setPinnedThreads(pinnedChats);
    }


    /**
     * Shows the empty view when both lists are empty; the title is then set again from the pinned
     * count, so with pins it ends up hidden and without pins it depends on the theme prefix.
     */
    private void updateViewVisibility() {
        boolean isEmpty = (unpinnedChats.size() == 0 && pinnedChats.size() == 0);
        binding.tvTitle.setVisibility(isEmpty ? View.INVISIBLE : View.VISIBLE);
        binding.emptyView.setVisibility(isEmpty ? View.VISIBLE : View.GONE);

        if (pinnedChats.size() > 0) {
            binding.pinnedPlaceholder.setVisibility(View.GONE);
            binding.tvTitle.setVisibility(View.GONE);
        } else {
            binding.pinnedPlaceholder.setVisibility(View.VISIBLE);
            if (themeCode.startsWith("008") || themeCode.startsWith("009")) {
                binding.tvTitle.setVisibility(View.GONE);
            } else {
                binding.tvTitle.setVisibility(View.VISIBLE);
            }
        }

        updateGridLayout();
        updateAppBarAndScroll();
    }

    /**
     * Grid columns follow the pinned count: 1 gives one column, 2 gives two columns with 50dp side
     * padding, any other count (including 0) gives three columns. Only the grid adapter uses this.
     */
    private void updateGridLayout() {
        if (listAdapter != null) {
            if (pinnedChats.size() == 1) {
                binding.pinnedContainer.setPadding(0, 0, 0, 0);
                binding.rcvPinned.setLayoutManager(new GridLayoutManager(getContext(), 1, GridLayoutManager.VERTICAL, false));
            } else if (pinnedChats.size() == 2) {
                binding.pinnedContainer.setPadding(
                        ViewUtils.dpToPx(50),
                        0,
                        ViewUtils.dpToPx(50),
                        0
                );
                binding.rcvPinned.setLayoutManager(new GridLayoutManager(getContext(), 2, GridLayoutManager.VERTICAL, false));
            } else {
                binding.pinnedContainer.setPadding(0, 0, 0, 0);
                binding.rcvPinned.setLayoutManager(new GridLayoutManager(getContext(), 3, GridLayoutManager.VERTICAL, false));
            }
        }
    }

    /**
     * Keeps a collapsed app bar collapsed, without animation, after the list changes, and
     * schedules the scroll flag check after layout.
     */
    private void updateAppBarAndScroll() {
        if (pendingDelete) {
            pendingDelete = false;
        }
        binding.appBarLayout.post(this::refreshScrollFlags);
        if (collapsed) {
            binding.appBarLayout.setExpanded(false, false);
        }
    }

    private void refreshScrollFlags() {
        if (isAdded()) {
            scheduleScrollFlagUpdate();
        }
    }

    /**
     * Pins each saved contact with its list index as pin index; a contact the presenter reports as
     * not updated is created as a new pinned thread instead. The tapped chat then gets index
     * contacts.size(), after them. Example: two saved contacts get 0 and 1, the chat gets 2. The
     * saved contact list is then emptied and contacts reloaded.
     */
    private void applyPinnedContacts(ArrayList<ContactMess> contacts, MessageThreadItem item) {
        if (!isAdded()) return;
        for (int i = 0; i < contacts.size(); i++) {
            boolean updated = presenter.setContactPinned(contacts.get(i).getThreadID(), true, i);
            if (!updated) {
                MessageThreadItem conversation = new MessageThreadItem();
                conversation.setThreadId(contacts.get(i).getThreadID());
                conversation.setName(contacts.get(i).getName());
                conversation.setNumberPhone(contacts.get(i).getNumber());
                conversation.setPin(true);
                AppLogger.log("jdoe getLastIndexPin:");
                conversation.setIndexPin(presenter.nextPinPosition());
                ContactHelper.updateContact(conversation);
            }
        }
        presenter.setContactPinned(item.getThreadId(), true, contacts.size());
        Hawk.put("contact_mess", new ArrayList<>());
        ((MainActivity) requireActivity()).getPresenter().loadContacts();
    }

    /**
     * Pins only the given chat at the presenter's next position and empties the saved contact
     * list.
     */
    private void savePinnedChat(MessageThreadItem item) {
        AppLogger.log("jdoe getLastIndexPin 3:");
        presenter.setContactPinned(item.getThreadId(), true, presenter.nextPinPosition());
        Hawk.put("contact_mess", new ArrayList<>());
    }

    /**
     * Skipped when the fragment is detached; the write runs on the IO scheduler.
     */
    private void savePinnedChatAsync(MessageThreadItem item) {
        if (isAdded()) {
            Completable.fromAction(() -> savePinnedChat(item))
                    .subscribeOn(Schedulers.io())
                    .subscribe();
        }
    }

    private void updateEmptyState() {
        if (unpinnedChats.size() > 0 || pinnedChats.size() > 0) {
            binding.tvTabEdit.setVisibility(View.VISIBLE);
        } else {
            binding.tvTabEdit.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * The remove-ads preference hides both ad views; otherwise the native ad is loaded with the
     * entry name of the ad id array resource and the scroll flags are rechecked after layout.
     */
    private void loadAds() {
        if (PreferenceStore.getInstance(requireContext()).getBoolean("key_remove_ads_app", false)) {
            binding.imgRemoveAds.setVisibility(View.GONE);
            binding.adsContainer.setVisibility(View.GONE);
        } else {
            binding.imgRemoveAds.setVisibility(View.VISIBLE);
            binding.adsContainer.setVisibility(View.VISIBLE);
            loadNativeAd(binding.nativeAdContainer, getResources().getResourceEntryName(R.array.admob_native_id));

            binding.appBarLayout.post(this::scheduleRefresh);
        }
    }

    private void scheduleRefresh() {
        if (isAdded()) {
            binding.appBarLayout.post(this::scheduleScrollFlagsUpdate);
        }
    }

    private void clearOpenItem() {
        if (isAdded()) {
            chatAdapter.setHighlightedPosition(-1);
        }
    }

    /**
     * Runs from a post, so the attached check keeps it from touching a destroyed view.
     */
    private void resumeRefresh() {
        if (isAdded()) {
            scheduleScrollFlagUpdate();
        }
    }

    private void applyZoom() {
        if (isAdded()) {
            setZoomEnabled(zoomEnabled);
        }
    }

    /**
     * The given thread is opened when initData runs.
     */
    public static ConversationsFragment newInstance(MessageThreadItem message) {
        ConversationsFragment fragment = new ConversationsFragment();
        fragment.setPendingMessage(message);
        return fragment;
    }

    /**
     * All observers use the view lifecycle owner, so they stop when the view is destroyed.
     */
    private void bindViewModels() {
        ((MainActivity) requireActivity()).getPresenter().contactListLive.observe(getViewLifecycleOwner(), this::onChatsLoaded);
        ((MainActivity) requireActivity()).getPresenter().finishEvent.observe(getViewLifecycleOwner(),
                this::handleAppUnlock);
        presenter.createdContact.observe(getViewLifecycleOwner(),
                this::openMessageFragment);
        presenter.lookedUpContact.observe(getViewLifecycleOwner(),
                this::onChatUpdated);
        presenter.pinIndex.observe(getViewLifecycleOwner(),
                this::onItemPositionChanged);
    }

    /**
     * A null value is ignored, keeping the current list.
     */
    private void onChatsLoaded(List<MessageThreadItem> nextLoadingInfo) {
        if (nextLoadingInfo != null) {
            allChats.clear();
            allChats.addAll(nextLoadingInfo);
            setChatList(allChats);
        }
    }

    /**
     * Reloads chats only for a Boolean payload and only once until onStop clears the handled flag.
     */
    private void handleAppUnlock(Object nextLoadingInfo) {
        if (nextLoadingInfo instanceof Boolean && !AppController.unlockHandled) {
            loadChats();
            AppController.unlockHandled = true;
            AppController.lockPending = false;
        }
    }

    /**
     * Resets the LiveData to null after use so a replayed value does not reopen the screen on the
     * next observe.
     */
    private void openMessageFragment(MessageThreadItem nextLoadingInfo) {
        if (nextLoadingInfo != null) {
            if (isAdded() && getActivity() != null) {
                contentFragment = ContactDetailFragment.newInstance(nextLoadingInfo);
                ((MainActivity) requireActivity()).replaceFragmentWithBackStack(contentFragment, "TAG_FRAGMENT_CONTENT_MESSAGE");
                chatAdapter.setHighlightedPosition(-1);
            }
            presenter.createdContact.setValue(null);
        }
    }

    /**
     * Marks the first matching thread pinned with the item's pin index, or appends the item when
     * no thread matches, then rebuilds; the LiveData is reset to null afterwards.
     */
    private void onChatUpdated(MessageThreadItem item) {
        if (item != null) {
            if (isAdded()) {
                chatAdapter.resetSelection();
                chatAdapter.clearHighlight();
                boolean contains = false;
                for (int index = 0; index < allChats.size(); index++) {
                    if (allChats.get(index).getThreadId() == item.getThreadId()) {
                        allChats.get(index).setPin(true);
                        allChats.get(index).setIndexPin(item.getIndexPin());
                        contains = true;
                        break;
                    }
                }
                if (!contains) {
                    allChats.add(item);
                }
                setChatList(allChats);
            }
            presenter.lookedUpContact.setValue(null);
        }
    }

    /**
     * An Integer payload is the adapter position to refresh; the refresh is posted to the list
     * view.
     */
    private void onItemPositionChanged(Object nextLoadingInfo) {
        if (nextLoadingInfo instanceof Integer) {
            binding.rcvConversations.post(() ->
                    notifyItemAt(nextLoadingInfo)
            );
        }
    }

    private void notifyItemAt(Object nextLoadingInfo) {
        chatAdapter.notifyItemChanged((Integer) nextLoadingInfo);
    }


    /**
     * Reopens search after recreation and puts the saved text back with the cursor at its end.
     */
    private void restoreSearch() {
        if (isAdded() && searching) {
            activateSearch();
            binding.edtSearch.setText(query);
            binding.edtSearch.setSelection(query.length());
            if (analytics != null) {
                analytics.logEvent("onclick_search", new Bundle());
            }
            if (!chatAdapter.isMuteEnabled() && !chatAdapter.isSelectableMode() && !chatAdapter.isHideEnabled()) {
                activateSearch();
                chatAdapter.setHighlightedPosition(-1);
            }
        }
    }

    /**
     * After a delete the contact list is reloaded and every selection state is cleared.
     */
    @Override
    public void onDeleted() {
        ((MainActivity) requireActivity()).getPresenter().loadContacts();
        chatAdapter.resetSelection();
        chatAdapter.requestRefresh();
        cancelEditMode();
    }

    /**
     * Undoes initPresenter: stops adapter animations, unregisters from EventBus and detaches the
     * presenter.
     */
    @Override
    public void release() {
        chatAdapter.pauseAnimations();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (this.presenter != null) {
            this.presenter.detachView();
        }
    }

    /**
     * Enters multi-select when it is off, clearing old marks in every adapter first; when it is
     * already on it calls cancelEditMode instead. The delete button stays hidden until something
     * is marked.
     */
    private void toggleEditMode() {
        try {
            if (!chatAdapter.isSelectableMode()) {
                binding.tvTabEdit.setText(getString(R.string.cancel));
                chatAdapter.deleteMarks.clear();
                chatAdapter.setSelectable(true);
                chatAdapter.resumeAnimations();

                if (listAdapter != null) {
                    listAdapter.selectedMessages.clear();
                    listAdapter.setSelectionMode(true);
                }
                if (themeAdapter != null) {
                    themeAdapter.selectedMessages.clear();
                    themeAdapter.setSelectable(true);
                }
                binding.editBar.setVisibility(View.VISIBLE);
                binding.editBar.startAnimation(animation);
                binding.tvHomeDel.setVisibility(View.GONE);

            } else {
                cancelEditMode();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * True when any adapter holds at least one mark; the theme adapter's answer is final when it
     * exists.
     */
    private boolean hasSelection() {
        if (chatAdapter.hasAnyMarked()) return true;

        if (listAdapter != null && listAdapter.hasSelectedItems()) {
            return true;
        }
        if (themeAdapter != null) {
            return themeAdapter.hasAnyMarked();
        }
        return false;
    }

    /**
     * Splits the given list into pinned and unpinned by pin flag, skipping nulls, then sorts and
     * pushes both to the adapters. The argument must not be unpinnedChats, pinnedChats or
     * selectedChats, since they are cleared before it is read; passing allChats is fine. An empty
     * list also ends pin and notification editing.
     */
    private void setChatList(List<MessageThreadItem> chats) {
        selectedChats.clear();
        unpinnedChats.clear();
        pinnedChats.clear();
        if (chats.size() > 0) {
            binding.emptyView.setVisibility(View.GONE);
        } else {
            binding.emptyView.setVisibility(View.VISIBLE);
            binding.bottomBar.setVisibility(View.VISIBLE);
            if (listAdapter != null) {
                listAdapter.setExpanded(false);
            }
            if (themeAdapter != null) {
                themeAdapter.setEditing(false);
            }
            chatAdapter.setMuteEnabled(false);
            chatAdapter.setHideEnabled(false);
            binding.tvTabEdit.setText(getString(R.string.edit));
        }
        for (int i = 0; i < chats.size(); i++) {
            if (chats.get(i) != null) {
                if (!chats.get(i).isPin()) {
                    unpinnedChats.add(chats.get(i));
                } else {
                    AppLogger.log("jdoe get(i):" + chats.get(i));
                    pinnedChats.add(chats.get(i));
                }
            }
        }
        sortAndApplyChats();
        updateEmptyViews();
    }

    /**
     * Pinned chats are sorted by pin index before reaching the pinned adapter and the data
     * manager; this relies on the adapter created for the current theme prefix being non-null.
     */
    private void sortAndApplyChats() {
        updateViewVisibility();
        Collections.sort(pinnedChats, ConversationsFragment::compareByTime);
        if (themeCode.startsWith("009")) {
            themeAdapter.setMessages(pinnedChats);

        } else {
            listAdapter.setThemeKey(themeCode);
            listAdapter.setPinnedMessages(pinnedChats);
        }
        AppController.dataManager.setPinnedThreads(pinnedChats);
    }

    /**
     * The chat adapter receives the unpinned list after the pinned side has been applied.
     */
    private void updateEmptyViews() {
        boolean isEmpty = (unpinnedChats.size() == 0 && pinnedChats.size() == 0);
        binding.tvTabEdit.setVisibility(isEmpty ? View.INVISIBLE : View.VISIBLE);
        if (chatAdapter != null) {
            chatAdapter.setConversations(unpinnedChats);
        }
        updateAppBarAndScroll();
    }

    private void scheduleScrollFlagsUpdate() {
        if (isAdded()) {
            scheduleScrollFlagUpdate();
        }
    }

    /**
     * Posted on the pinned list so the heights read in updateScrollFlags reflect finished layout.
     */
    private void scheduleScrollFlagUpdate() {

        if (chatAdapter == null) return;

        binding.rcvPinned.post(this::updateScrollFlags);
    }

    private void openSearchKeyboard() {
        if (isAdded()) {
            ViewUtils.showKeyboard(
                    binding.edtSearch,
                    requireActivity()
            );
        }
    }

    /**
     * Reverses activateSearch and scrolls to the top. The keyboard is hidden at once and again
     * after 300ms, for the case where it is still showing then. Errors are caught and only
     * printed.
     */
    public void closeSearch() {
        try {
            searching = false;
            binding.edtSearch.setText("");
            binding.titleBar.setVisibility(View.VISIBLE);
            binding.rcvConversations.setNestedScrollingEnabled(true);
            binding.appBarLayout.setExpanded(true, true);
            binding.searchBar.setVisibility(View.GONE);

            if (chatAdapter != null) {
                chatAdapter.setPinEnabled(false);
            }

            binding.rcvConversations.scrollToPosition(0);

            new Handler().postDelayed(this::closeSearchKeyboard, 300);
            ViewUtils.hideKeyboard(requireActivity());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void closeSearchKeyboard() {
        if (isAdded()) {
            ViewUtils.hideKeyboard(
                    requireActivity(),
                    binding.edtSearch
            );
        }
    }

    /**
     * Flag 1 is FragmentManager.POP_BACK_STACK_INCLUSIVE, so popping by the first entry's name
     * clears the whole back stack.
     */
    private void popBackStack() {
        if (getActivity() != null) {
            FragmentManager manager = getActivity().getSupportFragmentManager();
            if (manager.getBackStackEntryCount() > 0) {
                manager.popBackStack(manager.getBackStackEntryAt(0).getName(), 1);
            }
        }
    }

    /**
     * A sticky main-thread subscriber, so the last event of this type is delivered again on each
     * registration. Kinds 17 and 21 remove the sticky event after handling; the other kinds stay
     * stored. Kinds 19 and 22 carry a thread id in the time field.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageState event) {
        switch (event.getKind()) {
            case 29:
                binding.contentLayout.post(() -> applyBottomInset(event));
                break;
            case 7:
                AppLogger.log("jdoe EVENT_INT_DATA:");
                ((MainActivity) requireActivity()).getPresenter().loadContacts();
                break;

            case 12:
                chatAdapter.notifyDataSetChanged();
                break;

            case 18:
                // Updates name and photo of the first thread with the event's thread id, then
                // rebuilds the list.
                for (int j = 0; j < allChats.size(); j++) {
                    if (event.getPart().getThreadId() == allChats.get(j).getThreadId()) {
                        allChats.get(j).setName(event.getPart().getName());
                        allChats.get(j).setUriPhoto(event.getPart().getUriPhoto());
                        break;
                    }
                }
                setChatList(allChats);
                break;

            case 17:
                ViewUtils.hideKeyboard(requireActivity());
                if (analytics != null) {
                    analytics.logEvent("onclick_new_sms", new Bundle());
                }
                // In multi-select this only leaves that mode and returns, so the sticky event is
                // not removed.
                if (chatAdapter != null && chatAdapter.isSelectableMode()) {
                    cancelEditMode();
                    return;
                }
                popBackStack();
                presenter.createContact(requireContext(), event.getText());
                EventBus.getDefault().removeStickyEvent(event);
                break;

            case 22:
                removeChatById(event.getTime());
                break;

            case 13:
                loadAds();
                break;

            case 21:
                handleMessageEvent(event);
                EventBus.getDefault().removeStickyEvent(event);
                break;

            case 19:
                // Marks the matching thread read and rebuilds; an empty list skips the rebuild.
                if (allChats.size() > 0) {
                    for (int i = 0; i < allChats.size(); i++) {
                        if (allChats.get(i).getThreadId() == event.getTime()) {
                            allChats.get(i).setRead(1);
                            break;
                        }
                    }
                    setChatList(allChats);
                }
                break;
        }
    }

    /**
     * Replaces the content layout params, giving a bottom margin equal to the event count and
     * keeping it below the home tab.
     */
    private void applyBottomInset(MessageState nextLoadingInfo) {
        if (isAdded()) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT
            );

            params.setMargins(0, 0, 0, nextLoadingInfo.getCount());

            params.addRule(RelativeLayout.BELOW, R.id.tabHome);
            binding.contentLayout.setLayoutParams(params);
        }
    }

    /**
     * The search text and open flag are saved together only when the field text is non-null; zoom
     * state is always saved.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (binding != null) {
            if (binding.edtSearch.getText() != null) {
                outState.putString("QUERY_SEARCH", binding.edtSearch.getText().toString());
                outState.putBoolean("IS_SHOW_SEARCH", searching);
            }
            binding.edtSearch.clearFocus();
        }

        outState.putBoolean("KEY_ZOOM_VIEW", zoomEnabled);
    }

    /**
     * Ends pin editing before the view goes, first restoring the snapshot while the pin-edit flag
     * is still set.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ViewUtils.hideKeyboard(requireActivity());
        restoreSelectedChats();
        if (listAdapter != null) {
            listAdapter.setExpanded(false);
        }
        if (themeAdapter != null) {
            themeAdapter.setEditing(false);
        }
        if (chatAdapter != null) {
            chatAdapter.setMuteEnabled(false);
        }
    }

    /**
     * Done closes the keyboard and consumes the action; other actions return false so default
     * handling runs.
     */
    private boolean onSearchAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            ViewUtils.hideKeyboard(requireActivity());
            return true;
        }
        return false;
    }

    private void removeChatById(long threadId) {
        int index = -1;
        boolean isPinned = false;

        for (int i = 0; i < allChats.size(); i++) {
            if (threadId == allChats.get(i).getThreadId()) {
                isPinned = allChats.get(i).isPin();
                index = i;
                break;
            }
        }
        if (index == -1) return;

        if (!isPinned && ContactHelper.getDb().getLastMessage(threadId) != null) {
            allChats.remove(index);
            setChatList(allChats);
        }
    }

    private void loadTopLeftImage() {
        if (isAdded()) {
            ThemeManager.getInstance().loadThemeImage(requireContext(), binding.imTabSettingColor, AppConstants.themeSettingImageName);
        }
    }

    private void loadTopRightImage() {
        if (isAdded()) {
            ThemeManager.getInstance().loadThemeImage(requireContext(), binding.imTabNewSmsColor, AppConstants.themeNewMessageImage);
        }
    }

    /**
     * Returns false so the list still receives the touch after the keyboard is hidden.
     */
    private boolean onListTouch(View v, MotionEvent event) {
        ViewUtils.hideKeyboard(requireActivity());
        return false;
    }

    /**
     * With app lock enabled, every open dialog and the popup are dismissed. The unlock flag is
     * always cleared so the next unlock event reloads chats.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (PreferenceStore.getInstance(requireActivity()).getBoolean("key_lock_app", false)) {
            if (rateDialog != null && rateDialog.isShowing()) {
                rateDialog.dismiss();
            }
            if (addContactDialog != null && addContactDialog.isShowing()) {
                addContactDialog.dismiss();
            }
            if (pinDialog != null && pinDialog.isShowing()) {
                pinDialog.dismiss();
            }
            if (editPopup != null && editPopup.isShowing()) {
                editPopup.dismiss();
            }
            presenter.dismissDialog();
        }
        AppController.unlockHandled = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.removeCallbacks(zoomRunnable);
    }

    /**
     * An enabled zoom layout gets square card corners; a disabled one gets 10dp rounded corners.
     */
    private void setZoomEnabled(boolean enable) {
        zoomEnabled = enable;
        ViewUtils.setViewEnabled(binding.zoomLayout, enable);
        binding.cardView.setRadius(enable ? 0 : ViewUtils.dpToPx(10));
    }

    private void hideHeaderBanner() {
        binding.headerBanner.setVisibility(View.GONE);
    }

}
