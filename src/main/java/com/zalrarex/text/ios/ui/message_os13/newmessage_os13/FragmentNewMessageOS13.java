/*
 * Composes a new message by picking recipients. The presenter loads contacts into the lower list,
 * where typing filters them. Picking a contact adds it to selectedContacts, and the recipient
 * strip mirrors that list followed by one trailing marker item. When exactly one recipient has an
 * existing thread, that thread's messages are loaded and the placeholder is shown; several
 * recipients hide it again. Backspace on an empty field first marks the last recipient and then
 * removes it. initViews must run before setListeners and loadData, since both rely on fields it
 * creates.
 */
package com.zalrarex.text.ios.ui.message_os13.newmessage_os13;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalrarex.text.ios.AppController;
import com.zalrarex.text.ios.R;
import com.zalrarex.text.ios.manager.ThemeManager;
import com.zalrarex.text.ios.manager.ThreadRepository;
import com.zalrarex.text.ios.model.ContactItem;
import com.zalrarex.text.ios.model.ItemSelection;
import com.zalrarex.text.ios.util.KeyboardUtils;
import com.zalrarex.text.ios.ui.message_os13.MessageBaseFragment;
import com.zalrarex.text.ios.ui.message_os13.newmessage_os13.adapter.AddedContactAdapter;
import com.zalrarex.text.ios.ui.message_os13.newmessage_os13.adapter.ContactAdapter;

import java.util.ArrayList;

public class FragmentNewMessageOS13 extends MessageBaseFragment implements NewMessageListener, ContactAdapter.Listener, AddedContactAdapter.Listener {

    /**
     * Set in setupContactList, and used by loadData, theming and the cancel click.
     */
    private FragmentActivity fragmentActivity;

    // choose contact
    RecyclerView recyclerViewContact;
    private ContactAdapter contactAdapter;


    private NewMessagePresenter presenter;

    // add contact auto
    private ArrayList<ContactItem> selectedContacts;
    private AddedContactAdapter addedContactAdapter;
    /**
     * Thread id of the single recipient last reported through onThreadChanged; 0 means no existing
     * thread.
     */
    private long threadId;


    ImageView imageMain;
    TextView tvCancel;
    TextView txtNewTitle;
    RecyclerView recyclerViewAddContact;
    TextView txtNewTo;
    ImageView imgAddContact;
    RelativeLayout relativeToolBar;


    /**
     * Read from the comma string resource and used by onTextChanged to find the text after the
     * last separator.
     */
    private String separator;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_new_message;
    }

    public static FragmentNewMessageOS13 newInstance() {
        return new FragmentNewMessageOS13();
    }

    @Override
    public void loadData() {
        // Needs attachPresenter and initViews to have run first; otherwise presenter or
        // fragmentActivity is still null.
        presenter.loadContacts(fragmentActivity);
    }

    private void animateContactList() {
        LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(fragmentActivity, R.anim.layout_animation_from_right_os13);
        recyclerViewContact.setLayoutAnimation(controller);
        // The list is refreshed before the animation is scheduled, so the new contacts slide in
        // from the right as they appear.
        recyclerViewContact.getAdapter().notifyDataSetChanged();
        recyclerViewContact.scheduleLayoutAnimation();
    }

    private void setupContactList() {
        fragmentActivity = getActivity();
        separator = getResources().getString(R.string.comma);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(fragmentActivity);
        recyclerViewContact.setLayoutManager(linearLayoutManager);
        contactAdapter = new ContactAdapter();
        recyclerViewContact.setAdapter(contactAdapter);
    }

    private void setupAddedContacts() {
        // Starts with no recipients. The strip then holds only the marker item added next.
        selectedContacts = new ArrayList<>();
        addedContactAdapter = new AddedContactAdapter(this);
        recyclerViewAddContact.setAdapter(addedContactAdapter);

        // Trailing marker item
        addContact(null);

    }


    @Override
    public void initViews() {
        setupContactList();
        setupAddedContacts();
    }

    @Override
    public void attachPresenter() {
        if (presenter == null) presenter = new NewMessagePresenter(AppController.getInstance().getRepository());
        presenter.attach(this);
    }

    @Override
    public void detachPresenter() {
        if (presenter != null) presenter.detach();
    }

    @Override
    public void setListeners() {
        tvCancel.setOnClickListener(this);
        contactAdapter.setListener(this);
        imgAddContact.setOnClickListener(this);
    }

    @Override
    public void onResumeView() {
        updateView(true);
    }

    /**
     * Case order matters. One recipient with a thread hides the contact list and shows the
     * placeholder. None hides the placeholder. Several hide the placeholder and bring the list
     * back. One recipient with threadId 0 matches no branch and leaves both views as they are.
     */
    public void updatePlaceholder() {
        // Single contact with an existing thread
        if (selectedContacts.size() == 1 && threadId != 0) {
            recyclerViewContact.setVisibility(View.GONE);
            getPlaceholder().setVisibility(View.VISIBLE);
        }
        // Not selected yet
        else if (selectedContacts.size() == 0) {
            getPlaceholder().setVisibility(View.GONE);
        }
        // Several recipients
        else if (selectedContacts.size() > 1) {
            getPlaceholder().setVisibility(View.GONE);
            recyclerViewContact.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onNumberSelected(String number, String name) {
        selectNumber(number, name, true);

    }

    @Override
    public void onThreadChanged(long id, String address) {
        // Stored before the branch so updatePlaceholder later sees the same id.
        threadId = id;
        if (id != 0) {
            getPlaceholder().setVisibility(View.VISIBLE);

            loadThread(id, address);
        } else {
            // INVISIBLE rather than GONE keeps the placeholder's space in the layout.
            getPlaceholder().setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Handles the contact clicks from the list
     **/
    @Override
    public void onContactSelected(ContactItem contactModel, int position) {
        // The text field is cleared and refocused afterwards so the next recipient can be typed
        // straight away.
        addContact(contactModel);

        if (addedContactAdapter.getEditText() != null) {
            addedContactAdapter.getEditText().setText("");
            addedContactAdapter.getEditText().requestFocus();
        }
    }

    private void addContact(ContactItem contactModel) {
        // A null argument only appends the marker, which happens once, from setupAddedContacts.
        if (contactModel != null) {
            // Check if contact already existed
            boolean existed = false;
            for (int i = 0; i < selectedContacts.size(); i++) {
                // Duplicates are detected by phone number, so picking the same number twice leaves
                // the list unchanged.
                if (selectedContacts.get(i).getNumber().equals(contactModel.getNumber())) {
                    existed = true;
                    break;
                }
            }

            // Does not exist
            if (!existed) {
                // The number's thread id is looked up and put in the shared map even when it is 0.
                long contactThreadId = ThreadRepository.getThreadId(contactModel.getNumber());
                getThreadIdMap().put(contactModel.getNumber(), contactThreadId);
                recyclerViewAddContact.setVisibility(View.VISIBLE);

                // Add item
                selectedContacts.add(contactModel);
                refreshAddedContacts(selectedContacts);

                // Only the first recipient can show an existing thread. Adding a second goes
                // through updatePlaceholder, which hides the placeholder and shows the list.
                if (selectedContacts.size() == 1) {
                    onThreadChanged(contactThreadId, contactModel.getNumber());
                } else {
                    updatePlaceholder();
                }
            }
        } else {
            // Only the marker item, added at the beginning
            addedContactAdapter.items.add(1);
        }
    }

    @Override
    public void onItemClick(ItemSelection itemViewHolder, int position, View view) {
        handleItemClick(itemViewHolder, position, view);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Prefixing the separator means lastIndexOf always finds one, and the filter gets the text
        // after the last separator. If the separator were ",", typing "ann,bo" gives keyword
        // ",ann,bo" and filter text "bo". The +1 skips exactly one character.
        String keyword = separator + s.toString();
        if (!s.toString().isEmpty()) {
            getPlaceholder().setVisibility(View.GONE);
            if (selectedContacts != null && selectedContacts.size() > 0) {
                int lastIndex = selectedContacts.size() - 1;
                // Typing after one backspace cancels the pending removal by clearing the last
                // recipient's selected mark.
                if (selectedContacts.get(lastIndex).isSelected()) {
                    selectedContacts.get(lastIndex).setSelected(false);
                    refreshAddedContacts(selectedContacts);
                }
            }
        } else {
            updatePlaceholder();
        }
        if (keyword.lastIndexOf(separator) < keyword.length() && contactAdapter != null) {
            recyclerViewContact.setVisibility(View.VISIBLE);
            contactAdapter.filter(keyword.substring(keyword.lastIndexOf(separator) + 1));
        } else {
            getPlaceholder().setVisibility(View.GONE);
        }
    }

    @Override
    public void onContactsLoaded(ArrayList<ContactItem> contacts) {
        // A null or empty result is ignored, so the previous contact list stays as it was.
        if (contacts != null && contacts.size() != 0) {
            contactAdapter.setContacts(contacts);
            animateContactList();
        }
    }

    // onclick

    @Override
    public void onViewClick(View view) {
        // Only the cancel label is handled here. It goes back and then hides the keyboard.
        if (view.getId() == R.id.tvTabNewCancel) {
            fragmentActivity.onBackPressed();
            KeyboardUtils.hideKeyboard(fragmentActivity);
        }
    }


    public void refreshAddedContacts(ArrayList<ContactItem> contacts) {
        // Rebuilds the strip as the given contacts plus the marker. With 3 contacts, items has
        // size 4 and the scroll goes to position 2, the last contact.
        addedContactAdapter.items.clear();
        addedContactAdapter.items.addAll(contacts);

        // Trailing marker item
        addedContactAdapter.items.add(1);

        recyclerViewAddContact.getLayoutManager().scrollToPosition(addedContactAdapter.items.size() - 2);
        addedContactAdapter.notifyDataSetChanged();
    }

    /**
     * Handles the backspace from the added contacts
     **/
    @Override
    public void onBackspace() {
        if (selectedContacts != null && selectedContacts.size() > 0) {
            int lastIndex = selectedContacts.size() - 1;
            // Two-step delete. The first backspace only marks the last recipient; the second
            // removes it, along with its entry in the shared thread-id map.
            if (!selectedContacts.get(lastIndex).isSelected()) {
                selectedContacts.get(lastIndex).setSelected(true);
            } else {
                selectedContacts.get(lastIndex).setSelected(false);
                getThreadIdMap().remove(selectedContacts.get(lastIndex).getNumber());
                selectedContacts.remove(lastIndex);
            }

            refreshAddedContacts(selectedContacts);
            updatePlaceholder();
        } else {
            // With no recipients there is nothing to delete, so only the placeholder is hidden.
            getPlaceholder().setVisibility(View.GONE);
        }
    }

    @Override
    public void applyTheme() {
        // Title and "to" label take the theme text color, and cancel takes the accent color.
        ThemeManager.getInstance().applyMainBackground(imageMain, fragmentActivity);
        ThemeManager.getInstance().applyTextColor(ThemeManager.getInstance().getTextColor(), txtNewTitle, txtNewTo);
        ThemeManager.getInstance().applyTextColor(ThemeManager.getInstance().getAccentColor(), tvCancel);
    }
}
