/*
 * Screen for writing a new message: the user picks recipients as chips, from a contact list or by
 * typing, and each pick is resolved to an SMS thread whose messages are then shown. Typed text
 * goes through onSearchTextChanged, which filters the contact list; a trailing comma or loss of
 * focus sends the text to processTypedNumber, which finds or builds a contact for addContact.
 * addContact skips duplicate numbers, redraws the chips through refreshSelected and calls
 * saveContact, which finds or creates the thread id and records it in the recipient map. EventBus
 * events drive the detail header, zoom, back navigation and the bottom panel height, with
 * registration held from onCreate to onDestroy. The shown contact, phone address and zoom flag are
 * carried across recreation in the saved state bundle.
 */
package app.contact;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.zalrarex.text.ios.AppController;
import com.zalrarex.text.ios.R;
import com.zalrarex.text.ios.data.model.phase6.Phase6ItemMessage;
import com.zalrarex.text.ios.model_os13.ItemContactOS13;
import com.zalrarex.text.ios.ui.main_os13.MainActivity;
import com.zalrarex.text.ios.ui.message_os13.MessageBaseFragment;
import com.zalrarex.text.ios.widget.view.WrapContentLinearLayoutManager;
import com.klinker.android.send_message.Utils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.binding.ChatDetailBinding;
import app.contact3.ContactDetailFragment;
import app.contacts3.PhoneUtils;
import app.contacts3.ScreenUtils;
import app.contacts3.ViewAnimator;
import app.contacts3.ViewUtils;
import app.data.ContactHelper;
import app.event.ActiveHolder;
import app.event.ContactSelection;
import app.event.LongFlagHolder;
import app.event.MessageState;
import app.event.TimeHolder;
import app.event.ToggleHolder;
import app.event.VisibilityHolder;
import app.model.MessageThreadItem;
import prefs.PreferenceStore;
import app.settings.AppConstants;
import app.sms.SmsThreadManager;
import app.sms.ThemeManager;

import contacts.ContactAdapter;
import contacts.SearchableContactAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewMessageFragment extends MessageBaseFragment<ChatDetailBinding> implements ContactView,
        SearchableContactAdapter.OnSearchListener, SearchableContactAdapter.OnContactSelectListener {

    private final Handler handler3 = new Handler();
    /**
     * Full contact list last delivered by the presenter, kept so processTypedNumber can match
     * typed names or numbers against it.
     */
    private final ArrayList<ItemContactOS13> allContacts = new ArrayList<>();
    /**
     * Set in onStop and cleared in onResume, so clearing the search box while stopped does not run
     * filtering or number parsing.
     */
    private boolean ignoreTextChange = false;
    /**
     * Restored from saved state in onCreate; initThreadData applies it again when it is false.
     */
    private boolean zoomEnabled = true;
    /**
     * Applies the current zoom flag again when run; onDestroy removes any pending run from
     * handler3.
     */
    private final Runnable zoomRunnable = () ->
            applyZoom();
    private String initialPhone = "";
    private FragmentActivity activity;
    private ContactAdapter contactAdapter;
    private ContactPresenter presenter2;
    private SearchableContactAdapter inputAdapter;
    /**
     * Chips chosen so far; it is created in setupInputAdapter, so callbacks that may come earlier
     * check it for null. After a removal, the last entry decides which thread is shown.
     */
    private ArrayList<ItemContactOS13> selectedContacts;
    /**
     * Thread id of the last saved recipient; zero means no thread, and updateVisibility uses this
     * to choose between the contact list and the message list.
     */
    private long savedContactId;
    /**
     * Thread shown in the detail header, set from saved state, from events or from the live thread
     * list.
     */
    private MessageThreadItem contact;
    /**
     * Read from a string resource in setupBottomSheetBehavior and used to split the search text
     * into the part that filters contacts.
     */
    private String separator;

    /**
     * Does nothing unless the fragment is attached and the detail header is showing. A null
     * selection, one flagged as selected, or one without a contact makes it look the name and
     * photo up again from the number; otherwise the photo and name are copied from the selection's
     * contact. The header is then rebound on the UI thread.
     */
    private void refreshContact(ContactSelection selection) {
        if (!isAdded() || binding.detailLayout.getVisibility() != View.VISIBLE)
            return;
        if (selection != null) {
            if (selection.getSelected()) {
                resolveContactName();
            } else if (selection.getContact() != null) {
                contact.setUriPhoto(selection.getContact().getPhotoUri() == null ? null : String.valueOf(selection.getContact().getPhotoUri()));
                contact.setName(selection.getContact().getDisplayNamePrimary());
            } else {
                resolveContactName();
            }
        } else {
            resolveContactName();
        }
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> refreshDetail());
        }
    }

    /**
     * Acts only while isStopped is set: it takes the first thread whose id equals threadId, binds
     * it and clears isStopped, so later emissions of the list are ignored until isStopped is set
     * again.
     */
    private void selectContact(List threads) {
        if (threads == null || !isStopped)
            return;
        for (Iterator iterator = threads.iterator(); iterator.hasNext();) {
            MessageThreadItem item = (MessageThreadItem) iterator.next();
            if (item.getThreadId() != threadId)
                continue;
            contact = item;
            bindContact(item);
            isStopped = false;
            return;
        }
    }

    /**
     * After adding the tapped contact, the search box is emptied and focused again so the next
     * recipient can be typed at once.
     */
    private void onContactClick(ItemContactOS13 contact, int position) {
        addContact(contact);
        if (inputAdapter.getSearchEditText() != null) {
            inputAdapter.getSearchEditText().setText("");
            inputAdapter.getSearchEditText().requestFocus();
        }
    }

    private void setupRecyclerView() {
        if (!isAdded())
            return;
        binding.listViewContact.setAdapter(contactAdapter);
        binding.listViewContact
                .setLayoutManager(new WrapContentLinearLayoutManager(requireContext()));
    }

    private void scrollToEnd() {
        if (!isAdded())
            return;
        inputAdapter.notifyDataSetChanged();
        // refreshSelected adds one extra entry after the chips, so size - 2 is the last chip: two
        // chips plus that entry give size 3 and scroll to index 1, and below 2 it scrolls to 0.
        binding.recyclerAddContact.smoothScrollToPosition(
                inputAdapter.items.size() >= 2 ? inputAdapter.items.size() - 2 : 0);
    }

    /**
     * Shows the number when the name is empty, then pushes the number and thread id into the base
     * fragment's state and updates the emoji state for that number.
     */
    private void bindContact(MessageThreadItem item) {
        loadAvatar(item.getUriPhoto());
        if (item.getName().isEmpty()) {
            binding.contactNameText.setText(item.getNumberPhone());
        } else {
            binding.contactNameText.setText(item.getName());
        }
        setPhoneAddress(item.getNumberPhone());
        setThreadId(item.getThreadId());
        updateEmojiState(item.getNumberPhone());
    }

    /**
     * The animation is set first and the adapter notified before scheduling, so the rows are laid
     * out again and play it.
     */
    private void startLayoutAnimation() {
        LayoutAnimationController controller = AnimationUtils
                .loadLayoutAnimation(activity, R.anim.layout_animation_from_right_os13);
        binding.listViewContact.setLayoutAnimation(controller);
        binding.listViewContact.getAdapter().notifyDataSetChanged();
        binding.listViewContact.scheduleLayoutAnimation();
    }

    /**
     * Returns without change when there is no number; the lookup result is read as the name at
     * index 0 and the photo URI at index 1.
     */
    private void resolveContactName() {
        if (contact == null || contact.getNumberPhone() == null || contact.getNumberPhone().isEmpty()) {
            return;
        }
        String[] result = SmsThreadManager.lookupContactNameAndPhoto(requireContext(),
                contact.getNumberPhone());
        contact.setUriPhoto(result[1]);
        contact.setName(result[0]);
    }

    /**
     * The height comes from kind-29 events. With the coordinator hidden and a height of 0 or less,
     * the bottom view is hidden; otherwise a positive height hides the coordinator and sizes the
     * bottom view to it, and 0 shows the coordinator at peekHeight. For example 300 gives a 300 px
     * bottom view with the coordinator gone.
     */
    private void updateResultHeight(int height) {
        boolean isEmojiVisible = true;
        if (binding.coordinator.getVisibility() == View.GONE && height <= 0) {
            binding.bottomView.setVisibility(View.GONE);
        } else {
            binding.bottomView.setVisibility(View.VISIBLE);
            ConstraintLayout.LayoutParams bottomParams = (ConstraintLayout.LayoutParams) binding.bottomView
                    .getLayoutParams();
            if (height > 0) {
                binding.coordinator.setVisibility(View.GONE);
            } else {
                binding.coordinator.setVisibility(View.VISIBLE);
            }
            bottomParams.height = height == 0 ? peekHeight : height;
            binding.bottomView.requestLayout();
        }
        // Swipe-back stays on only when the emoji panel is not shown and no positive height was
        // given.
        if (isEmojiPanelShown || height > 0) {
            isEmojiVisible = false;
        }
        setInputEnabled(isEmojiVisible);
    }

    private void setupContactAdapter() {
        contactAdapter = new ContactAdapter();
        contactAdapter.setOnContactClickListener(this::onContactClick);
        // Attaching the list is deferred with post, and setupRecyclerView returns early if the
        // fragment has been detached by the time it runs.
        binding.listViewContact.post(this::setupRecyclerView);
    }

    private void setupInputAdapter() {
        selectedContacts = new ArrayList<>();
        inputAdapter = new SearchableContactAdapter(this, this, initialPhone);
        binding.recyclerAddContact.setAdapter(inputAdapter);
        // With no contact given, addContact only adds the extra trailing entry, so the input row
        // exists before any chip does.
        addContact(null);
    }

    /**
     * A thread id of 0 means no thread exists for the number yet, so one is created through the
     * send_message library. The number is then mapped to that thread in the recipient map and the
     * message list is shown for it, so the most recently saved recipient decides the thread.
     */
    private void saveContact(ItemContactOS13 contactItem) {
        long threadId = ContactHelper.getThreadIdByNumber(contactItem.getNumber());
        if (threadId == 0L) {
            threadId = Utils.getOrCreateThreadId(requireContext(), contactItem.getNumber());
        }
        setThreadId(threadId);
        ContactHelper.markThreadRead(threadId);
        cancelNotification(threadId);
        getRecipientNumbers().put(contactItem.getNumber(), threadId);
        updateSavedContact(threadId, contactItem.getNumber());
    }

    /**
     * A null contact only adds the trailing entry. A number that PhoneUtils.isSameNumber matches
     * to an existing chip is ignored without a message, an invalid one shows a toast, and a valid
     * one becomes a chip and is saved as the current thread.
     */
    private void addContact(ItemContactOS13 newContact) {
        if (newContact != null) {
            boolean alreadyAdded = false;
            for (int i = 0; i < selectedContacts.size(); i++) {
                if (PhoneUtils.isSameNumber(newContact.getNumber(), selectedContacts.get(i).getNumber())) {
                    alreadyAdded = true;
                    break;
                }
            }
            if (!alreadyAdded) {
                if (PhoneUtils.isPhoneNumber(newContact.getNumber())) {
                    binding.recyclerAddContact.setVisibility(View.VISIBLE);
                    selectedContacts.add(newContact);
                    refreshSelected(selectedContacts);
                    saveContact(newContact);
                    return;
                }
                showToast(getString(R.string.their_phone_number_isn_t_valid));
            }
        } else {
            inputAdapter.items.add(1);
        }
    }

    private void setZoomEnabled(boolean enabled) {
        zoomEnabled = enabled;
        ViewUtils.setViewEnabled(binding.containerLayout, enabled);
        // The card has square corners while zoom is on and 10 dp corners while it is off.
        binding.cardRadius.setRadius(enabled ? 0.0F : ViewUtils.dpToPx(10));
    }

    @Subscribe
    public void ContactEvent(ContactSelection selection) {
        // Posting to the view runs refreshContact on the UI thread, after anything already queued
        // there.
        binding.detailLayout.post(() -> refreshContact(selection));
    }

    @Subscribe
    public void BackToHomeEvent(ToggleHolder holder) {
        // Pops the back stack only when the event carries an enabled flag.
        if (holder.getEnabled()) {
            ((MainActivity) requireActivity())
                    .popFragmentBackStack();
        }
    }

    @Subscribe
    public void ZoomViewEvent(VisibilityHolder holder) {
        setZoomEnabled(holder.getEnabled());
    }

    // First press marks the last chip for deletion, the next press removes the marked chip.
    @Override
    public void onClearSearch() {
        // For example, with chips A and B and none marked, the first call marks B and the second
        // removes B and its recipient entry. A chip marked by tapping it in onContactSelected is
        // removed before the last one. After a removal the new last chip is saved so the thread
        // follows it; with no chips left the message list is hidden.
        if (selectedContacts != null && selectedContacts.size() > 0) {
            boolean removed = false;
            int markedIndex = -1;
            boolean hasMarked = false;
            // If several chips were marked, the last one found is the one removed.
            for (int i = 0; i < selectedContacts.size(); i++) {
                if (selectedContacts.get(i).isDelete()) {
                    markedIndex = i;
                    hasMarked = true;
                }
            }
            if (hasMarked) {
                selectedContacts.get(markedIndex).setDelete(false);
                getRecipientNumbers().remove(selectedContacts.get(markedIndex).getNumber());
                selectedContacts.remove(markedIndex);
                removed = true;
            } else {
                int lastIndex = selectedContacts.size() - 1;
                if (!selectedContacts.get(lastIndex).isDelete()) {
                    selectedContacts.get(lastIndex).setDelete(true);
                } else {
                    selectedContacts.get(lastIndex).setDelete(false);
                    getRecipientNumbers().remove(selectedContacts.get(lastIndex).getNumber());
                    selectedContacts.remove(lastIndex);
                    removed = true;
                }
            }
            refreshSelected(selectedContacts);
            if (selectedContacts.isEmpty()) {
                getMessageRecycler().setVisibility(View.GONE);
            } else if (removed) {
                saveContact(selectedContacts.get(selectedContacts.size() - 1));
            }
        } else {
            getMessageRecycler().setVisibility(View.GONE);
        }
    }

    /**
     * Unmarks every chip and then marks the tapped one, so at most one chip waits for deletion;
     * tapping a marked chip again leaves it marked.
     */
    @Override
    public void onContactSelected(ItemContactOS13 contact, int position) {
        if (selectedContacts != null && selectedContacts.size() > 0) {
            for (int i = 0; i < selectedContacts.size(); i++) {
                if (selectedContacts.get(i).isDelete()) {
                    selectedContacts.get(i).setDelete(false);
                }
            }
        }
        if (selectedContacts != null && !selectedContacts.get(position).isDelete()) {
            selectedContacts.get(position).setDelete(true);
        }
        refreshSelected(selectedContacts);
    }

    @Subscribe
    public void SwipeBackEvent(ActiveHolder holder) {
        // An active event clears the emoji-panel flag before handleBack runs, so back handling
        // sees the panel as closed.
        if (holder.getActive()) {
            isEmojiPanelShown = false;
        }
        handleBack();
    }

    @Override
    protected void setInputEnabled(boolean enabled) {
        // Here the input flag turns the swipe-back gesture on or off.
        binding.swipeBackLayout.setEnableSwipeBack(enabled);
    }

    public static NewMessageFragment newInstance() {
        return new NewMessageFragment();
    }

    @Override
    public void applyTheme() {
        ThemeManager.getInstance().applyThemeBackground(binding.imageMain, requireActivity());
        ThemeManager.getInstance().setTextColors(
                ThemeManager.getInstance().getTitleColor(),
                binding.newTitleText,
                binding.newToText,
                binding.contactNameText);
        ThemeManager.getInstance().setTextColors(ThemeManager.getInstance().getIconColor(),
                binding.newCancelText);
        // Themes whose stored id starts with this prefix also get a white top bar and their own
        // layout background.
        if (PreferenceStore.getInstance(requireActivity()).getString("KEY_THEME_MESSAGE_OS_12",
                "")
                .startsWith("010")) {
            binding.tabTopLayout
                    .setBackgroundColor(AppConstants.colorWhite);
            binding.layoutOne.setBackgroundResource(R.drawable.bg_theme_whatsapp);
        }
    }

    @Override
    public void initThreadData() {
        // Contacts arrive later through showContacts. A zoom-off state restored in onCreate is
        // applied again here, and the activity's thread list is observed for the view's lifetime
        // so selectContact can pick up the matching thread.
        presenter2.loadContacts(activity);
        if (!zoomEnabled) {
            setZoomEnabled(false);
        }
        ((MainActivity) requireActivity()).getPresenter().contactListLive
                .observe(getViewLifecycleOwner(),
                        threads -> selectContact(threads));
    }

    @Override
    public void initListeners() {
        binding.newCancelText.setOnClickListener(this);
        binding.imageAddContact.setOnClickListener(this);
        binding.tabContentBack.setOnClickListener(this);
        binding.contactNameText.setOnClickListener(this);
        binding.imageTabContent.setOnClickListener(this);
    }

    @Override
    public void setupBottomSheetBehavior() {
        // The activity and separator are set before the adapters are built, and the input adapter
        // after the contact adapter. If a contact was restored, a kind-3 MessageState is replayed
        // to show its thread, and the header switches to detail mode with the title, cancel button
        // and contact picker hidden.
        activity = getActivity();
        separator = getResources().getString(R.string.comma);
        setupContactAdapter();
        setupInputAdapter();
        binding.tabTopLayout.setPadding(0, ScreenUtils.getStatusBarHeight(activity), 0, 0);
        if (contact != null) {
            onEvent(new MessageState(3, contact));
            binding.detailLayout.setVisibility(View.VISIBLE);
            binding.newTitleText.setVisibility(View.GONE);
            binding.newCancelText.setVisibility(View.GONE);
            binding.contactLayout.setVisibility(View.GONE);
        }
        binding.swipeBackLayout.setSwipeChat(true);
    }

    public void processTypedNumber(boolean isDetail, String typedValue) {
        // Runs only outside detail mode and for non-empty text, and the search box is emptied
        // afterwards in either case.
        if (!isDetail && !typedValue.isEmpty()) {
            ItemContactOS13 typedContact = null;
            // Only all-digit text becomes a new contact, with the typed value as both name and
            // number; text such as "+1 555" is accepted only if it exactly equals a stored name or
            // number.
            boolean isPhoneOnly = typedValue.trim().matches("[0-9]+");
            if (!isPhoneOnly) {
                for (int i = 0; i < allContacts.size(); i++) {
                    if (allContacts.get(i).getName() != null
                            && allContacts.get(i).getName().equals(typedValue)
                            || allContacts.get(i).getNumber() != null
                                    && allContacts.get(i).getNumber().equals(typedValue)) {
                        typedContact = allContacts.get(i);
                        break;
                    }
                }
            } else {
                typedContact = new ItemContactOS13(typedValue, typedValue, "", false);
            }
            if (typedContact != null) {
                addContact(typedContact);
            } else if (inputAdapter != null && (inputAdapter.getSearchEditText() == null
                    || inputAdapter.getSearchEditText().getText().toString().isEmpty())) {
                showToast(getString(R.string.enter_phone_number));
                if (getActivity() != null) {
                    getActivity().runOnUiThread(() -> notifyInputChanged());
                }
            }
            if (inputAdapter != null && inputAdapter.getSearchEditText() != null) {
                inputAdapter.getSearchEditText().setText("");
            }
        }
    }

    public void loadAvatar(String uri) {
        try {
            // Themes with this prefix show the LED background and a 36 dp avatar; all others hide
            // that background and use 48 dp.
            if (PreferenceStore
                    .getInstance(requireContext())
                    .getString("KEY_THEME_MESSAGE_OS_12", "")
                    .startsWith("008")) {
                binding.imageBackgroundLed.setVisibility(View.VISIBLE);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                        ViewUtils.dpToPx(36),
                        ViewUtils.dpToPx(36));
                params.addRule(RelativeLayout.CENTER_IN_PARENT);
                binding.imageTabContent.setLayoutParams(params);
            } else {
                binding.imageBackgroundLed.setVisibility(View.INVISIBLE);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                        ViewUtils.dpToPx(48),
                        ViewUtils.dpToPx(48));
                params.addRule(RelativeLayout.CENTER_IN_PARENT);
                binding.imageTabContent.setLayoutParams(params);
            }

            // Glide shows a placeholder while loading and, on error, an avatar resource chosen
            // from the contact's number.
            Glide.with(requireContext()).load(uri)
                    .placeholder(R.drawable.progress_indicator_image)
                    .error(ContactHelper.getAvatarResource(contact.getNumberPhone()))
                    .into(binding.imageTabContent);
        } catch (Exception e) {
            // Any exception is printed and otherwise ignored, so bindContact still goes on to set
            // the name and number.
            e.printStackTrace();
        }
    }

    @Override
    public void initAdapter() {
        // The presenter is created once and reused, attached here and detached in
        // releaseResources.
        if (presenter2 == null) {
            presenter2 = new ContactPresenter(AppController.getInstance().getSmsThreadManager());
        }
        presenter2.attachView(this);
    }

    @Override
    public void onPreClick(View v) {
        int viewId = v.getId();
            if (viewId == R.id.imTabContent) {
                ((MainActivity) requireActivity()).pauseTouchEvents(600);
                if (contact != null) {
                    ViewUtils.hideKeyboard(requireActivity());
                    ViewUtils.setViewEnabled(binding.containerLayout, false);
                    // This fragment's own ZoomViewEvent also receives this event, which turns zoom
                    // off here and rounds the card.
                    EventBus.getDefault().post(new VisibilityHolder(false));
                    hideStickerPanel();
                    ((MainActivity) activity).replaceFragmentWithAnimation(ContactDetailFragment.newInstance(contact));
                }
            } else if (viewId == R.id.img_add_contact) {
                // Repeated taps are dropped, and swipe-back is locked for a second while the
                // detail screen opens.
                if (isDoubleClick()) {
                    return;
                }
                binding.swipeBackLayout.lockSwipeFor(1000L);
                ViewUtils.hideKeyboard(requireActivity());
                EventBus.getDefault().post(new VisibilityHolder(false));
                hideStickerPanel();
                ((MainActivity) activity).replaceFragmentWithAnimation(ContactDetailFragment.newInstance(contact));
                if (analytics != null) {
                    analytics.logEvent("onclick_tab_detail_contact", new Bundle());
                }
            } else if (viewId == R.id.llTabContentBack) {
                ViewUtils.hideKeyboard(activity);
                activity.onBackPressed();
            } else if (viewId == R.id.tvTabNewCancel) {
                // Cancel empties the search box before going back; the back button just hides the
                // keyboard and goes back.
                if (inputAdapter.getSearchEditText() != null) {
                    inputAdapter.getSearchEditText().setText("");
                }
                activity.onBackPressed();
                ViewUtils.hideKeyboard(activity);
        }
    }

    public void updateSavedContact(long j, String str) {
        savedContactId = j;
        // A nonzero id shows the message list and loads that thread; zero makes the list invisible
        // while keeping its space.
        if (j != 0) {
            getMessageRecycler().setVisibility(View.VISIBLE);
            onThreadUpdated(j, str);
            return;
        }
        getMessageRecycler().setVisibility(View.INVISIBLE);
    }

    @Override
    public void showContacts(ArrayList<ItemContactOS13> arrayList) {
        // A null or empty result is ignored, so the last list stays; the animation is set before
        // the data so the new rows animate.
        if (arrayList == null || arrayList.size() == 0)
            return;
        allContacts.clear();
        allContacts.addAll(arrayList);
        startLayoutAnimation();
        contactAdapter.setContacts(allContacts);
    }

    @Override
    public void releaseResources() {
        if (presenter2 != null) {
            presenter2.detachView();
        }
    }

    public void updateVisibility() {
        // A saved thread swaps the contact list for messages; with no thread and no chips the
        // messages are hidden, and otherwise nothing changes.
        if (savedContactId != 0) {
            binding.listViewContact.setVisibility(View.GONE);
            getMessageRecycler().setVisibility(View.VISIBLE);
        } else if (selectedContacts.size() == 0) {
            getMessageRecycler().setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers at creation so events can reach the fragment for its whole life, up to the
        // matching unregister in onDestroy.
        EventBus.getDefault().register(this);
        if (savedInstanceState != null) {
            // The value under this key is the thread id written in onSaveInstanceState, and
            // threadId is restored from the contact found for it.
            contact = ContactHelper
                    .getContactById(savedInstanceState.getLong("KEY_SAVE_PATH_AVATAR"));
            phoneAddress = savedInstanceState.getString("key_save_phone_number");
            zoomEnabled = savedInstanceState.getBoolean("KEY_ZOOM_VIEW", true);
            if (contact != null) {
                threadId = contact.getThreadId();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Removing pending zoom runs keeps applyZoom from touching views after the fragment is
        // destroyed.
        handler3.removeCallbacks(zoomRunnable);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageState messageState) {
        // Kind 3 shows a given thread, marking it read when its read value is 0; kind 6 redraws
        // the message list; kind 8 reloads the thread when a message arrives for the number now
        // shown; kind 9 resets the composer and appends text after a space; kind 29 stores a
        // height in lastTabIndex and resizes the panel.
        switch (messageState.getKind()) {
            case 3:
                if (messageState.getPart() != null) {
                    this.contact = messageState.getPart();
                    bindContact(contact);
                    if (contact.getRead() == 0) {
                        ContactHelper
                                .markThreadRead(contact.getThreadId());
                        cancelNotification(contact.getThreadId());
                    }
                    onThreadUpdated(threadId, phoneAddress);
                    setPhoneAddress(phoneAddress);
                    binding.listViewContact.setVisibility(View.GONE);
                    getMessageRecycler().setVisibility(View.VISIBLE);
                }
                break;
            case 6:
                if (messageListAdapter != null) {
                    messageListAdapter.notifyDataSetChanged();
                }
                break;
            case 8:
                if (contact != null && binding.detailLayout.getVisibility() == View.VISIBLE) {
                    String string = ContactHelper
                            .getThreadNumber(messageState.getMessage().getThreadId());
                    // The thread's number is compared with PhoneUtils.isSameNumber rather than by
                    // id, so a message for the shown number refreshes the header and list.
                    if (PhoneUtils.isSameNumber(phoneAddress, string)) {
                        MessageThreadItem found = ContactHelper
                                .getContactById(messageState.getMessage().getThreadId());
                        if (found == null) break;
                        contact = found;
                        bindContact(contact);
                        onThreadUpdated(contact.getThreadId(), contact.getNumberPhone());
                        ContactHelper.markThreadRead(contact.getThreadId());
                    }
                }
                break;
            case 9:
                resetComposer();
                binding.layoutSendMessage.editMessage.append(" " + messageState.getText());
                break;
            case 29:
                if (isAdded())
                    updateResultHeight(lastTabIndex = messageState.getCount());
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Turns text handling back on, since onStop turned it off before clearing the search box.
        ignoreTextChange = false;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (contact != null) {
            // The thread id is saved only when a contact exists; onCreate then reads 0 for a
            // missing key and looks up a contact by it.
            outState.putLong("KEY_SAVE_PATH_AVATAR", contact.getThreadId());
        }
        outState.putString("key_save_phone_number", phoneAddress);
        outState.putBoolean("KEY_ZOOM_VIEW", zoomEnabled);
    }

    @Override
    public void onStop() {
        super.onStop();
        // The flag is set before the search box is cleared, so the clearing does not rerun
        // filtering or number parsing.
        ignoreTextChange = true;
        if (inputAdapter.getSearchEditText() != null) {
            inputAdapter.getSearchEditText().setText("");
        }
    }

    @Override
    protected void onTabHidden() {
        super.onTabHidden();
        ViewAnimator.animateVisibility(binding.coordinator, false);
        ConstraintLayout.LayoutParams bottomParams = (ConstraintLayout.LayoutParams) binding.bottomView
                .getLayoutParams();
        // A stored height of 0 gives a 1 dp bottom view, and any other value is used in pixels,
        // for example 400 gives 400 px.
        bottomParams.height = lastTabIndex == 0
                ? ViewUtils.dpToPx(1)
                : lastTabIndex;
        binding.bottomView.requestLayout();
    }

    public void refreshSelected(ArrayList<ItemContactOS13> arrayList) {
        // The adapter list is rebuilt as the chips plus one extra trailing entry, and scrolling
        // waits for the next frame through post.
        inputAdapter.items.clear();
        inputAdapter.items.addAll(arrayList);
        inputAdapter.items.add(1);
        binding.recyclerAddContact.post(this::scrollToEnd);
    }

    @Override
    protected void onTabDeselected() {
        super.onTabDeselected();
        ViewAnimator.animateVisibility(binding.coordinator, true);
        binding.bottomView.setVisibility(View.VISIBLE);
        ConstraintLayout.LayoutParams bottomParams = (ConstraintLayout.LayoutParams) binding.bottomView
                .getLayoutParams();
        // 0 is ConstraintLayout's parent id, so the bottom view is pinned to the parent's bottom
        // at peekHeight.
        bottomParams.bottomToBottom = 0;
        bottomParams.height = peekHeight;
        binding.bottomView.requestLayout();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void updateDetail(LongFlagHolder holder2) {
        // Acts only in new-message mode with chips created. A timestamp of 0 means the current
        // thread id; otherwise the timestamp itself is used as the thread id, and the header
        // switches to detail mode only when that thread's number matches a chip.
        if (holder2.getEnabled() && selectedContacts != null
                && binding.detailLayout.getVisibility() == View.GONE) {
            long timestamp = holder2.getTimestamp();
            contact = ContactHelper
                    .getContactById(timestamp == 0 ? getThreadId() : timestamp);
            boolean found = false;
            for (int i = 0; contact != null && i < selectedContacts.size(); i++) {
                if (PhoneUtils.isSameNumber(contact.getNumberPhone(),
                        selectedContacts.get(i).getNumber())) {
                    found = true;
                    break;
                }
            }
            if (found) {
                ContactHelper.markThreadRead(contact.getThreadId());
                bindContact(contact);
                onThreadUpdated(contact.getThreadId(), contact.getNumberPhone());
                binding.detailLayout.setVisibility(View.VISIBLE);
                binding.newTitleText.setVisibility(View.GONE);
                binding.newCancelText.setVisibility(View.GONE);
                binding.contactLayout.setVisibility(View.GONE);
            }
        }
        // The sticky event is removed whether or not it was used, so it is handled once.
        EventBus.getDefault().removeStickyEvent(holder2);
    }

    @Subscribe
    public void updateMessage(TimeHolder holder2) {
        // An existing contact is kept; the event's time is used as a thread id only when none is
        // set.
        if (contact == null) {
            contact = ContactHelper.getContactById(holder2.getTime());
        }
        bindContact(contact);
    }

    @Override
    public void onSearchTextChanged(CharSequence s, int start, int before, int count) {
        // Skipped while stopped, so clearing the box in onStop has no effect here.
        if (ignoreTextChange)
            return;

        String typedText = separator + s;

        if (!s.toString().isEmpty()) {
            getMessageRecycler().setVisibility(View.GONE);
            // Typing "555123," sends "555123" to processTypedNumber, since the trimmed text loses
            // its last character.
            if (s.toString().endsWith(",")) {
                String string = s.toString().trim();
                processTypedNumber(false, string.substring(0, string.length() - 1));
            }
        } else if (selectedContacts != null && selectedContacts.size() > 0) {
            updateVisibility();
        }

        // Any edit cancels a pending deletion of the last chip, so typing after one backspace
        // keeps the chip.
        if (selectedContacts != null && selectedContacts.size() > 0
                && selectedContacts.get(selectedContacts.size() - 1).isDelete()) {
            selectedContacts.get(selectedContacts.size() - 1).setDelete(false);
            refreshSelected(selectedContacts);
        }

        // Prefixing the separator makes sure lastIndexOf finds one, so the text after the last
        // separator becomes the contact filter query.
        if (typedText.lastIndexOf(separator) < typedText.length() && contactAdapter != null) {
            binding.listViewContact.setVisibility(View.VISIBLE);
            contactAdapter.filter(typedText.substring(typedText.lastIndexOf(separator) + 1));
        } else {
            getMessageRecycler().setVisibility(View.GONE);
        }
    }

    private void refreshDetail() {
        bindContact(contact);
    }

    private void notifyInputChanged() {
        inputAdapter.notifyDataSetChanged();
    }

    private void applyZoom() {
        setZoomEnabled(zoomEnabled);
    }

    @Override
    public void onSearchFocusChanged(boolean focused, String query) {
        // Losing focus treats the typed text as a finished recipient.
        if (!focused) {
            processTypedNumber(false, query);
        }
    }

    @Override
    public void sendComposedMessage() {
        // Passes whether the fragment is still in new-message mode, which is when the detail
        // header is hidden.
        sendMessage(binding.detailLayout.getVisibility() == View.GONE);
    }

    @Override
    public void sendTextMessage(String address, String text) {
        sendMediaMessage(address, text, binding.detailLayout.getVisibility() == View.GONE);
    }

    @Override
    public void onItemClick(int messageIndex, Phase6ItemMessage message, int x, View view) {
        showMessageMenu(messageIndex, message, x, view);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_new_message;
    }
}
