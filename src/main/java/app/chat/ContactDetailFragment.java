/*
 * Drives a single message thread's screen: a header showing the contact's name or number and
 * avatar, a bottom spacer that follows the input area's height, and a zoom state that enables or
 * rounds the content card. The conversation, thread id and phone address come from newInstance,
 * from saved state in onCreate, or from EventBus events. onSaveInstanceState writes the same keys
 * that onCreate reads back. initPresenter registers the fragment with EventBus and release
 * unregisters it. Subscribers update the conversation and then repaint the header through
 * showTitle.
 */
package app.chat;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.MessageScreenBaseBinding;
import app.contacts3.PhoneUtils;
import app.contacts3.ScreenUtils;
import app.contacts3.ViewAnimator;
import app.contacts3.ViewUtils;
import app.data.ContactHelper;
import app.event.ActiveHolder;
import app.event.ContactSelection;
import app.event.LongFlagHolder;
import app.event.MessageState;
import app.event.ToggleHolder;
import app.event.VisibilityHolder;
import logging.AppLogger;
import app.model.MessageThreadItem;
import prefs.PreferenceStore;
import app.quickreply.QuickResponseFragment;
import app.sms.SmsThreadManager;
import app.sms.ThemeManager;

import com.zalrarex.text.ios.R;
import com.zalrarex.text.ios.data.model.phase6.Phase6ItemMessage;
import com.zalrarex.text.ios.model_os13.ContactMess;
import com.zalrarex.text.ios.ui.main_os13.MainActivity;
import com.zalrarex.text.ios.ui.message_os13.MessageBaseFragment;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ContactDetailFragment extends MessageBaseFragment<MessageScreenBaseBinding> {

    /**
     * Re-applies the current zoomed flag; onDestroy removes any pending posting of it from
     * handler2.
     */
    private final Runnable zoomRunnable = this::reloadContent;
    private final Handler handler2 = new Handler();

    /**
     * Pixel sizes are computed once, when the field is initialised; setAvatar uses the smaller
     * size for the "008" theme and the larger size otherwise.
     */
    int avatarSize = ViewUtils.dpToPx(32);
    int avatarSizeLarge = ViewUtils.dpToPx(48);
    int cornerRadius = ViewUtils.dpToPx(10);
    /**
     * Starts true, is restored from KEY_ZOOM_VIEW in onCreate and is saved in onSaveInstanceState;
     * when it is false, initPresenter re-applies the rounded, disabled state.
     */
    private boolean zoomed = true;

    /**
     * Observer of the presenter's contact list. It acts only while isStopped is true and adopts
     * the first item whose thread id matches. Clearing isStopped makes later list emissions leave
     * the conversation alone.
     */
    private void selectThread(List<MessageThreadItem> contacts) {
        if (contacts != null && isStopped) {
            for (MessageThreadItem c : contacts) {
                if (c.getThreadId() == (threadId)) {
                    conversation = c;
                    showTitle(c);
                    isStopped = false;
                    break;
                }
            }
        }
    }

    /**
     * Called through post(), so the fragment may already be detached by the time it runs; the
     * isAdded check avoids touching the binding then.
     */
    private void setSwipeBackEnabled(boolean b) {
        if (isAdded())
            binding.swipeBackLayout.setEnableSwipeBack(b);
    }

    /**
     * i1 is the input area's height in pixels, and nothing changes while a QuickResponseFragment
     * is shown. A positive height hides the coordinator and sizes the spacer to i1; zero shows the
     * coordinator and uses peekHeight. Example: after i1=600 the coordinator is GONE, so a
     * following i1=0 takes the else branch and hides bottomView.
     */
    private void adjustKeyboardSpacing(int i1) {
        if (!isAdded() || getActivity() == null || getActivity().getSupportFragmentManager().findFragmentByTag(QuickResponseFragment.class.getName()) != null) return;
        if (binding.coordinator.getVisibility() != View.GONE || i1 > 0) {
            binding.bottomView.setVisibility(View.VISIBLE);
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) binding.bottomView.getLayoutParams();
            if (i1 > 0) {
                binding.coordinator.setVisibility(View.GONE);
            } else {
                binding.coordinator.setVisibility(View.VISIBLE);
            }
            params.height = i1 == 0 ? peekHeight : i1;
            binding.bottomView.requestLayout();
        } else {
            binding.bottomView.setVisibility(View.GONE);
        }
    }

    /**
     * true enables the container's views with square corners; false disables them and rounds the
     * card to cornerRadius.
     */
    private void setZoomedState(boolean boo) {
        zoomed = boo;
        ViewUtils.setViewEnabled(binding.containerLayout, boo);
        binding.cardRadius.setRadius(boo ? 0 : cornerRadius);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_content_message;
    }

    @Override
    public void onItemClick(int position, Phase6ItemMessage phase6ItemMessage, int index, View view) {
        showMessageMenu(position, phase6ItemMessage, index, view);
    }

    @Override
    public void initAdapter() {
        // initial nothing
    }

    /**
     * Continues only when the number stored for threadId1 matches phoneAddress, so events for
     * other threads are ignored. It then marks the thread read and points the screen at it.
     */
    private void loadThread(long threadId1) {
        String address = ContactHelper.getThreadNumber(threadId1);
        if (!PhoneUtils.isSameNumber(phoneAddress, address)) return;
        MessageThreadItem found = ContactHelper.getContactById(threadId1);
        if (found == null) return;
        conversation = found;
        ContactHelper.markThreadRead(conversation.getThreadId());

        setThreadId(conversation.getThreadId());
        onThreadUpdated(conversation.getThreadId(), phoneAddress);

    }

    /**
     * A null item yields a fragment with no conversation; the fields are set before the fragment
     * is attached.
     */
    public static ContactDetailFragment newInstance(MessageThreadItem item) {
        ContactDetailFragment f = new ContactDetailFragment();
        if (item != null) {
            f.setConversation(item);
            f.setThreadId(item.getThreadId());
            f.setPhoneAddress(item.getNumberPhone());
        }
        return f;
    }

    /**
     * The lookup result holds the name at index 0 and the photo URI at index 1; the lookup is
     * skipped when there is no number.
     */
    private void splitContactName() {
        if (conversation == null || conversation.getNumberPhone() == null || conversation.getNumberPhone().isEmpty())
            return;
        String[] strings = SmsThreadManager.lookupContactNameAndPhoto(requireContext(), conversation.getNumberPhone());
        String sDisplayPhoto = strings[1];
        conversation.setUriPhoto(sDisplayPhoto);
        String sName = strings[0];
        conversation.setName(sName);
    }

    /**
     * Shows the number when the name is null or empty, then loads the avatar.
     */
    private void showTitle(MessageThreadItem conversation) {
        if (conversation != null) {
            if (conversation.getName() == null || conversation.getName().isEmpty()) {
                binding.tabContentText.setText(conversation.getNumberPhone());
            } else {
                binding.tabContentText.setText(conversation.getName());
            }
            setAvatar(conversation.getUriPhoto());
        }
    }

    @Override
    public void releaseResources() {

    }

    @Override
    public void sendTextMessage(String s, String threadId) {
        sendMediaMessage(s, threadId, false);
    }

    @Override
    protected void setInputEnabled(boolean b) {
        // Posted, so the change runs on the UI thread after pending layout.
        binding.swipeBackLayout.post(() -> setSwipeBackEnabled(b));
    }

    /**
     * Swipe-back is allowed only when the emoji panel is hidden and the input height is not
     * positive.
     */
    private void onKeyboardChanged(int i1) {
        binding.layoutSendMessage.editMessage.post(() -> adjustKeyboardSpacing(i1));
        boolean isEnable = !isEmojiPanelShown && i1 <= 0;
        setInputEnabled(isEnable);
    }

    /**
     * The event's flag becomes the zoom state; onPreClick posts false here when the avatar is
     * tapped.
     */
    @Subscribe
    public void ZoomViewEvent(VisibilityHolder event) {
        scheduleZoom(event.getEnabled());
    }


    /**
     * Requires the host activity to be MainActivity; the cast fails otherwise.
     */
    @Subscribe
    public void BackToHomeEvent(ToggleHolder event) {
        if (event.getEnabled()) {
            ((MainActivity) requireActivity()).popFragmentBackStack();
        }
    }


    /**
     * A selected event re-reads the name and photo from the system. An unselected event that
     * carries a contact copies that contact's photo and name. Every other case falls back to a
     * fresh lookup. This subscriber uses EventBus's default posting thread, so the header refresh
     * is pushed onto the UI thread.
     */
    @Subscribe
    public void ContactEvent(ContactSelection event) {
        if (event != null) {
            if (event.getSelected()) {
                splitContactName();
            } else {
                if (event.getContact() != null && conversation != null) {
                    conversation.setUriPhoto(event.getContact().getPhotoUri() == null ? null : String.valueOf(event.getContact().getPhotoUri()));
                    conversation.setName(event.getContact().getDisplayNamePrimary());
                } else {
                    splitContactName();
                }
            }
        } else {
            splitContactName();
        }
        if (getActivity() != null) {
            getActivity().runOnUiThread(this::refreshHeader);
        }
    }

    /**
     * Mirrors the registration in initPresenter.
     */
    @Override
    public void release() {
        super.release();
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    /**
     * An active event clears isStopped, so selectThread stops replacing the conversation;
     * handleBack runs in both cases.
     */
    @Subscribe
    public void SwipeBackEvent(ActiveHolder event) {
        if (event.getActive()) {
            isStopped = false;
        }
        handleBack();
    }

    /**
     * Generic colours are applied first, so the prefix-specific overrides win; the empty default
     * theme string matches neither prefix.
     */
    @Override
    public void applyTheme() {
        ThemeManager themeManager = ThemeManager.getInstance();
        themeManager.applyThemeBackground(binding.mainImage, requireActivity());
        themeManager.setTextColors(themeManager.getTitleColor(), binding.tabContentText);
        binding.backImage.setColorFilter(themeManager.getIconColor());
        binding.backText.setTextColor(themeManager.getIconColor());

        String theme = PreferenceStore.getInstance(requireActivity()).getString("KEY_THEME_MESSAGE_OS_12", "");
        if (theme.startsWith("010")) {
            binding.toolbarLayout.setBackgroundColor(Color.WHITE);
            binding.messageContainer.setBackgroundResource(R.drawable.bg_theme_whatsapp);
        } else if (theme.startsWith("008")) {
            binding.tabContentText.setTextColor(Color.WHITE);
        }
    }

    /**
     * Resets the recipient map to the single pair of the conversation's number and thread id. The
     * contact list is observed with the view lifecycle, so a view must exist. Exceptions, such as
     * a host that is not MainActivity, are printed and swallowed.
     */
    @Override
    public void initThreadData() {
        try {
            if (conversation != null) {
                onThreadUpdated(conversation.getThreadId(), conversation.getNumberPhone());
                getRecipientNumbers().clear();
                getRecipientNumbers().put(conversation.getNumberPhone(), conversation.getThreadId());
            }

            ((MainActivity) requireActivity()).getPresenter().contactListLive.observe(getViewLifecycleOwner(), this::selectThread);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void initListeners() {
        binding.avatarImage.setOnClickListener(this);
        binding.tabContentLayout.setOnClickListener(this);
    }

    @Override
    public void setupBottomSheetBehavior() {
        try {
            // The top padding equals the status bar height, so the toolbar sits below it.
            binding.toolbarLayout.setPadding(0, ScreenUtils.getStatusBarHeight(requireActivity()), 0, 0);
            binding.swipeBackLayout.setSwipeChat(true);
            showTitle(conversation);
        } catch (Exception e) {
            AppLogger.logError(e);
        }
    }

    /**
     * The "008" theme gets the small avatar with the LED background visible; other themes get the
     * large one with the LED background invisible. An empty URL shows a resource picked from the
     * conversation's number. Otherwise Glide loads the URL, showing a placeholder meanwhile and
     * the same resource on error. Both paths read the conversation field, so it must be set.
     */
    public void setAvatar(String url) {
        RelativeLayout.LayoutParams params;
        String theme = PreferenceStore.getInstance(requireContext()).getString("KEY_THEME_MESSAGE_OS_12", "");
        if (theme.startsWith("008")) {
            binding.backgroundLedImage.setVisibility(View.VISIBLE);
            params = new RelativeLayout.LayoutParams(avatarSize, avatarSize);
        } else {
            binding.backgroundLedImage.setVisibility(View.INVISIBLE);
            params = new RelativeLayout.LayoutParams(avatarSizeLarge, avatarSizeLarge);
        }
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        binding.avatarImage.setLayoutParams(params);

        if (url == null || url.isEmpty()) {
            binding.avatarImage.setImageResource(ContactHelper.getAvatarResource(conversation.getNumberPhone()));
        } else {
            com.bumptech.glide.Glide.with(requireContext())
                    .load(url)
                    .placeholder(R.drawable.progress_indicator)
                    .error(ContactHelper.getAvatarResource(conversation.getNumberPhone()))
                    .into(binding.avatarImage);
        }
    }

    @Override
    public void sendComposedMessage() {
        sendMessage(false);
    }


    @Override
    public void initPresenter() {
        super.initPresenter();
        // The guard is needed because EventBus throws when an already registered subscriber is
        // registered again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Restores the rounded state after a recreation that saved zoomed as false.
        if (!zoomed) scheduleZoom(false);
    }

    /**
     * A tap on the avatar is dropped if it is a double click. Otherwise swipe-back is locked for
     * one second and a false zoom event is posted, which this fragment also receives. The contact3
     * detail screen then opens for this conversation. The back item hides the keyboard and goes
     * back.
     */
    @Override
    @SuppressLint("NonConstantResourceId")
    public void onPreClick(View view) {
        int viewId = view.getId();
            if (viewId == R.id.im_avatar) {
                if (isDoubleClick())
                    return;
                binding.swipeBackLayout.lockSwipeFor(1000L);
                ViewUtils.hideKeyboard(requireActivity());
                EventBus.getDefault().post(new VisibilityHolder(false));
                hideStickerPanel();
                onTabHidden();
                hideTabIndicators();
                ((MainActivity) requireActivity()).replaceFragmentWithAnimation(app.contact3.ContactDetailFragment.newInstance(conversation));

                stopPlayback();
                if (messageListAdapter != null)
                    messageListAdapter.refreshAdapters();
                if (analytics != null)
                    analytics.logEvent("onclick_tab_detail_contact", new Bundle());
            } else if (viewId == R.id.llTabContentBack) {
                ViewUtils.hideKeyboard(requireActivity());
                handleBack();
            }
    }

    /**
     * The thread id is saved under KEY_SAVE_PATH_AVATAR; a missing key reads as 0. ContactHelper
     * is tried first, then the pinned list stored in Hawk. If neither matches, the conversation
     * stays unchanged.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            MessageThreadItem conversation = ContactHelper.getContactById(savedInstanceState.getLong("KEY_SAVE_PATH_AVATAR"));
            if (conversation == null) {
                List<ContactMess> contacts = Hawk.get("CONTACT_PIN_PHASE6", new ArrayList<>());
                for (int i = 0; i < contacts.size(); i++) {
                    if (contacts.get(i).getThreadID() == savedInstanceState.getLong("KEY_SAVE_PATH_AVATAR")) {
                        // Built from the pinned entry's thread id, name, photo and number, with
                        // the current time as its timestamp.
                        this.conversation = new MessageThreadItem(contacts.get(i).getThreadID(), contacts.get(i).getName(), "",
                                contacts.get(i).getPhotoUri(), contacts.get(i).getNumber(), System.currentTimeMillis(),
                                contacts.get(i).getThreadID(), 1, 0, false,
                                false, true, contacts.get(i).getIndex());
                        break;
                    }
                }
            } else {
                this.conversation = conversation;
            }
            phoneAddress = savedInstanceState.getString("key_save_phone_number");
            if (this.conversation != null)
                threadId = this.conversation.getThreadId();
            zoomed = savedInstanceState.getBoolean("KEY_ZOOM_VIEW", true);

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        handler2.removeCallbacks(zoomRunnable);
    }

    /**
     * Runs on the main thread. Kind 3 marks the new thread read and cancels its notification only
     * when it is unread, then rebinds the data and the header. Kind 8 relies on loadThread to
     * ignore other numbers.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageState eventCallback) {
        int kind = eventCallback.getKind();
        switch (kind) {
            // input area height changed
            case 29 -> onKeyboardChanged(lastTabIndex = eventCallback.getCount());
            // another conversation opened in this tab
            case 3 -> {
                setConversation(eventCallback.getPart());
                setPhoneAddress(conversation.getNumberPhone());
                setThreadId(conversation.getThreadId());
                if(conversation.getRead()==0){
                    ContactHelper.markThreadRead(conversation.getThreadId());
                    cancelNotification(conversation.getThreadId());
                }
                initThreadData();
                setupBottomSheetBehavior();
            }
            // new message received
            case 8 -> {
                AppLogger.log("jdoe EVENT_NEW_MESSAGE:");
                loadThread(eventCallback.getMessage().getThreadId());
            }

            // text appended to the input field
            case 9 -> {
                // refreshAdState(): the thread screen shows no ad (ads are stand-ins here)
                binding.layoutSendMessage.editMessage.append(" " + eventCallback.getText());
            }
        }

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The keys match the reads in onCreate; the thread id is omitted when there is no
        // conversation.
        if (conversation != null)
            outState.putLong("KEY_SAVE_PATH_AVATAR", conversation.getThreadId());
        outState.putString("key_save_phone_number", phoneAddress);
        outState.putBoolean("KEY_ZOOM_VIEW", zoomed);
    }

    /**
     * Hides the coordinator and keeps a transparent spacer at the last input height; for example,
     * a lastTabIndex of 0 gives a 1dp spacer, not a collapsed one.
     */
    @Override
    protected void onTabHidden() {
        super.onTabHidden();
        ViewAnimator.animateVisibility(binding.coordinator, false);
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) binding.bottomView.getLayoutParams();
        int h = lastTabIndex;
        if (h == 0) {
            h = ViewUtils.dpToPx(1);
        }
        binding.bottomView.setBackgroundColor(androidx.core.content.ContextCompat.getColor(requireContext(), R.color.transparent));
        params.height = h;
        binding.bottomView.requestLayout();
    }

    /**
     * Shows the coordinator again and pins the grey spacer to the parent's bottom (parent id 0) at
     * peekHeight.
     */
    @Override
    protected void onTabDeselected() {
        super.onTabDeselected();
        ViewAnimator.animateVisibility(binding.coordinator, true);
        binding.bottomView.setVisibility(View.VISIBLE);
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) binding.bottomView.getLayoutParams();
        binding.bottomView.setBackgroundColor(Color.parseColor("#DCDDE0"));
        params.bottomToBottom = 0;
        params.height = peekHeight;
        binding.bottomView.requestLayout();
    }

    /**
     * Sticky, so an event posted before registration is still delivered. It is removed after
     * handling so the next registration does not replay it. A timestamp of 0 means the current
     * thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void updateDetail(LongFlagHolder event) {
        if (event.getEnabled()) {
            long threadId = event.getTimestamp();
            loadThread(threadId == 0 ? getThreadId() : threadId);
        }
        EventBus.getDefault().removeStickyEvent(event);
    }

    private void refreshHeader() {
        showTitle(conversation);
    }

    private void reloadContent() {
        scheduleZoom(zoomed);
    }

    /**
     * Posting to containerLayout applies the state on the UI thread after pending layout.
     */
    private void scheduleZoom(boolean boo) {
        binding.containerLayout.post(() -> setZoomedState(boo));
    }
}
