/*
 * Runs the screen for creating a new contact or editing an existing one from a message thread. The
 * screen has name, company and note fields and four editable lists (phones, emails, addresses,
 * dates), each backed by a ContactFieldAdapter. An existing contact's data is loaded into the
 * lists through ContactImporter. Saving strips blank rows, hands everything plus the avatar bitmap
 * to the importer, reloads the contact off the main thread and posts a ContactSelection before
 * popping the back stack. Label picks and photo changes arrive as EventBus events, routed by the
 * remembered labelType and labelIndex. Date rows are edited with three wheel pickers in a popup
 * whose visibility also decides what the back gesture does.
 */
package app.contacts2;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import androidx.activity.OnBackPressedCallback;


import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.load.engine.GlideException;
import com.zalrarex.text.ios.AppController;
import com.zalrarex.text.ios.R;
import com.zalrarex.text.ios.model_os13.NewContact;
import com.zalrarex.text.ios.ui.main_os13.MainActivity;
import com.zalrarex.text.ios.widget.view.datepicker.WheelPicker;

import contacts.core.entities.Contact;
import contacts.core.entities.Name;
import contacts.core.entities.Note;
import contacts.core.entities.Organization;
import contacts.core.entities.Phone;
import contacts.core.entities.RawContact;

import dialog.ConfirmDialog;

import prefs.PreferenceStore;

import app.base.BaseFragment;

import logging.AppLogger;

import app.binding.AbstractHomeBinding;
import app.contact2.ContactFieldAdapter;
import app.contacts3.ContactUtils;
import app.contacts3.DateUtils;
import app.contacts3.LabelFormatter;
import app.contacts3.PhoneUtils;
import app.contacts3.ViewAnimator;
import app.contacts3.ViewUtils;
import app.data.ContactHelper;
import app.event.CodeBitmapHolder;
import app.event.ContactSelection;
import app.event.FlagHolder;
import app.event.MessageState;
import app.event.StringPair;
import app.model.MessageThreadItem;
import app.photo.AddPhotoFragment;
import ui.contact.ContactLabelFragment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;
import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Registered on EventBus from onCreate to onDestroy, so the subscriber methods keep receiving
 * events while another fragment is on top of this one.
 */
public class CreateContactFragment extends BaseFragment<AbstractHomeBinding> implements View.OnClickListener {
    /**
     * Image to store with the contact, or null for no custom photo; default-avatar images are
     * deliberately never put here.
     */
    private Bitmap avatarBitmap;
    private ConfirmDialog discardDialog;
    /**
     * Null means a new contact is being created; after a successful save it is replaced by the
     * reloaded contact.
     */
    private Contact contact;
    /**
     * Created once in initPresenter and kept across view recreation; fillContactFields and the
     * save path both require it to exist already.
     */
    private ContactImporter contactEditor;
    private ContactFieldAdapter typeNumberAdapter;
    private ContactFieldAdapter typeEmailAdapter;
    private ContactFieldAdapter typeAddressAdapter;
    private ContactFieldAdapter typeDateAdapter;
    /**
     * Row index and list kind remembered when a label picker is opened, so the later StringPair
     * event can be routed back to the right adapter row.
     */
    private int labelIndex;
    private String labelType;
    private MessageThreadItem avatarInfo;
    /**
     * Smallest avatar scale, reached when the content is scrolled by the full range; set in
     * initViews.
     */
    private float scaleStart;
    /**
     * Date row that the wheel pickers currently write to, or -1 when no row is selected.
     */
    private int selectedIndex = -1;
    /**
     * Extra header top padding in pixels, cached in preferences under "padding_top" once measured.
     */
    private int paddingTop;
    /**
     * Last visibility applied to the photo button, so the fade animation runs only when the state
     * actually flips.
     */
    private boolean isExpanded = true;
    /**
     * Kept in a field so the same listener instance can be removed in onDestroyView.
     */
    private ViewTreeObserver.OnScrollChangedListener scrollListener;

    /**
     * Current wheel selections as display strings; an empty value means "take the wheel's current
     * position" on the next setupWheelPickers call.
     */
    private String day = "";
    private String month = "";
    private String year = "";
    /**
     * Backing data for the three wheels; the day list is rebuilt whenever the month changes.
     */
    private ArrayList<String> monthList = new ArrayList<>();
    private ArrayList<String> dayList = new ArrayList<>();
    private ArrayList<String> yearList = new ArrayList<>();

    /**
     * Values are set through setters rather than an arguments bundle; onSaveInstanceState and
     * onCreate restore them from saved ids instead.
     */
    public static CreateContactFragment newInstance(Contact contact, MessageThreadItem messageInfo) {
        CreateContactFragment f = new CreateContactFragment();
        f.setContactValue(contact);
        f.setAvatarInfoValue(messageInfo);
        return f;
    }

    public void setContactValue(Contact contact) {
        this.contact = contact;
    }

    public void setAvatarInfoValue(MessageThreadItem messageInfo) {
        this.avatarInfo = messageInfo;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_create_contact;
    }

    @Override
    public void applyTheme() {

    }

    /**
     * Re-enables back handling when another screen posts a true flag; a false flag leaves the
     * callback as it is.
     */
    @Subscribe
    public void BackToCreateEvent(FlagHolder holder) {
        if (holder.getFlag()) {
            backPressedCallback.setEnabled(true);
        }
    }

    /**
     * Receives the result of the photo screen: a bitmap becomes the new avatar, and null reverts
     * to the thread's default avatar and clears avatarBitmap so no photo is saved.
     */
    @Subscribe
    public void GetPhotoContactEvent(CodeBitmapHolder codeBitmapHolder) {
        // Saving is re-enabled here as well, because loadAvatarImage keeps it disabled until an
        // image decision has been made.
        setSaveEnabled(true);
        if (codeBitmapHolder.getBitmap() != null) {
            avatarBitmap = codeBitmapHolder.getBitmap();
            binding.imageAvatar.setImageBitmap(codeBitmapHolder.getBitmap());
            binding.textTabCancel.setText(getString(R.string.edit));
        } else {
            avatarBitmap = null;
            binding.imageAvatar.setImageResource(ContactHelper.getAvatarResource(avatarInfo.getNumberPhone()));
            binding.textTabCancel.setText(getString(R.string.add_photo));
        }
    }

    /**
     * Back handling: while the date popup is hidden, back asks to discard the contact; while it is
     * shown, back only closes the popup.
     */
    private final OnBackPressedCallback backPressedCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            // GONE is the popup's closed state, as set by setPopupVisible(false).
            if (binding.layoutRoot.getVisibility() == View.GONE) {
                ViewUtils.hideKeyboard(requireActivity());
                discardDialog = new ConfirmDialog(requireContext(), new ConfirmDialog.ConfirmListener() {
                    @Override
                    public void onConfirmed() {
                        // The isAdded check avoids touching the activity if the fragment left
                        // before the user confirmed.
                        if (isAdded()) ((MainActivity) requireActivity()).popFragmentBackStack();
                    }

                    @Override
                    public void onCancelled() {

                    }
                }, getString(R.string.discard_contact), getString(R.string.discard_changes));
                // The window attributes are changed before show() so the dialog opens anchored to
                // the bottom with the upward animation.
                discardDialog.getWindow().getAttributes().gravity = Gravity.BOTTOM;
                discardDialog.getWindow().getAttributes().windowAnimations = R.style.animation_up;
                discardDialog.show();
            } else {
                setPopupVisible(false);
            }
        }
    };

    private void goBack() {
        if (getActivity() != null) {
            ((MainActivity) getActivity()).popFragmentBackStack();
        }
    }

    /**
     * Detaches the importer from this view so it no longer calls back into a fragment being
     * released, then posts a MessageState event of kind 5.
     */
    @Override
    public void release() {
        if (contactEditor != null) {
            contactEditor.detachView();
        }
        EventBus.getDefault().post(new MessageState(5));
    }

    /**
     * Builds the four list adapters and their listeners, then fills them. Each adapter starts with
     * an empty list so getContacts() is non-null for fillContactFields. Focus in one list clears
     * the focused row in the other three, and most interactions close the date popup.
     */
    @Override
    public void initData() {
        // Item animators are removed so rows are redrawn in place without change animations.
        binding.recyclerMessage.setItemAnimator(null);
        binding.recyclerHome.setItemAnimator(null);
        binding.recyclerPinMessenger.setItemAnimator(null);
        binding.recyclerPin.setItemAnimator(null);

        // ================= NUMBER =================
        typeNumberAdapter = new ContactFieldAdapter("type_number");
        typeNumberAdapter.setContacts(new ArrayList<>());
        binding.recyclerMessage.setAdapter(typeNumberAdapter);
        typeNumberAdapter.setListener(new ContactFieldAdapter.ContactFieldListener() {

            @Override
            public void onItemAdded(String v, int index) {
                setPopupVisible(false);
            }

            @Override
            public void onItemDeleted() {
                setPopupVisible(false);
            }

            // Opens the label picker for this row; labelIndex and labelType are stored first
            // because the answer arrives later as a StringPair event handled by SelectLabelEvent.
            @Override
            public void onItemUpdated(String text, String type, int index) {
                ViewUtils.hideKeyboard(requireActivity());
                setPopupVisible(false);
                labelIndex = index;
                labelType = "type_number";
                ((MainActivity) requireActivity()).replaceFragmentWithAnimation(
                        ContactLabelFragment.newInstance("type_number", type)
                );
            }

            // Keeps a single focused row across all four lists by clearing the focus position in
            // the other adapters.
            @Override
            public void onEditFocused() {
                setPopupVisible(false);

                typeEmailAdapter.clearFocusedPosition();
                typeAddressAdapter.clearFocusedPosition();
                typeDateAdapter.clearFocusedPosition();
            }

            @Override
            public void onTypeClicked(String type, int index) {
            }

            // Resetting selectedIndex detaches the wheels from any date row once a plain field
            // takes focus.
            @Override
            public void onFieldFocused() {
                setPopupVisible(false);
                selectedIndex = -1;
            }
        });

        // ================= EMAIL =================
        typeEmailAdapter = new ContactFieldAdapter("type_email");
        typeEmailAdapter.setContacts(new ArrayList<>());
        binding.recyclerHome.setAdapter(typeEmailAdapter);
        typeEmailAdapter.setListener(new ContactFieldAdapter.ContactFieldListener() {

            @Override
            public void onItemAdded(String v, int index) {
                setPopupVisible(false);
            }

            @Override
            public void onItemDeleted() {
                setPopupVisible(false);
            }

            @Override
            public void onItemUpdated(String text, String type, int index) {
                ((MainActivity) requireActivity()).pauseTouchEvents(600);
                ViewUtils.hideKeyboard(requireActivity());
                setPopupVisible(false);
                labelIndex = index;
                labelType = "type_email";
                ((MainActivity) requireActivity()).replaceFragmentWithAnimation(
                        ContactLabelFragment.newInstance("type_email", type)
                );
            }

            @Override
            public void onEditFocused() {
                setPopupVisible(false);
                typeNumberAdapter.clearFocusedPosition();
                typeAddressAdapter.clearFocusedPosition();
                typeDateAdapter.clearFocusedPosition();
            }

            @Override
            public void onTypeClicked(String type, int index) {
            }

            @Override
            public void onFieldFocused() {
                setPopupVisible(false);
                selectedIndex = -1;
            }
        });

        // ================= ADDRESS =================
        typeAddressAdapter = new ContactFieldAdapter("type_address");
        typeAddressAdapter.setContacts(new ArrayList<>());
        binding.recyclerPinMessenger.setAdapter(typeAddressAdapter);
        typeAddressAdapter.setListener(new ContactFieldAdapter.ContactFieldListener() {

            @Override
            public void onItemAdded(String v, int index) {
                setPopupVisible(false);
            }

            @Override
            public void onItemDeleted() {
                setPopupVisible(false);
            }

            @Override
            public void onItemUpdated(String text, String type, int index) {
                ((MainActivity) requireActivity()).pauseTouchEvents(600);
                ViewUtils.hideKeyboard(requireActivity());
                setPopupVisible(false);
                labelIndex = index;
                labelType = "type_address";
                ((MainActivity) requireActivity()).replaceFragmentWithAnimation(
                        ContactLabelFragment.newInstance("type_address", type)
                );
            }

            @Override
            public void onEditFocused() {
                setPopupVisible(false);
                typeNumberAdapter.clearFocusedPosition();
                typeEmailAdapter.clearFocusedPosition();
                typeDateAdapter.clearFocusedPosition();
            }

            @Override
            public void onTypeClicked(String type, int index) {
            }

            @Override
            public void onFieldFocused() {
                setPopupVisible(false);
                selectedIndex = -1;
            }
        });

        // ================= DATE =================
        typeDateAdapter = new ContactFieldAdapter("type_date");
        typeDateAdapter.setContacts(new ArrayList<>());
        binding.recyclerPin.setAdapter(typeDateAdapter);
        typeDateAdapter.setListener(new ContactFieldAdapter.ContactFieldListener() {

            // A new date row is filled with today's date straight away and selected, so the wheels
            // edit this row from the start.
            @Override
            public void onItemAdded(String v, int index) {
                ((MainActivity) requireActivity()).pauseTouchEvents(600);
                ViewUtils.hideKeyboard(requireActivity());
                setPopupVisible(false);

                // The format uses the configuration locale, so the month name matches the names
                // the wheel shows.
                SimpleDateFormat sdf = new SimpleDateFormat("dd MMMM yyyy", getResources().getConfiguration().locale);
                String currentDateTime = sdf.format(new Date(System.currentTimeMillis()));
                typeDateAdapter.setValue(currentDateTime, index);
                selectedIndex = index;
            }

            @Override
            public void onItemDeleted() {
                setPopupVisible(false);
            }

            @Override
            public void onItemUpdated(String text, String type, int index) {
                ((MainActivity) requireActivity()).pauseTouchEvents(600);
                ViewUtils.hideKeyboard(requireActivity());
                setPopupVisible(false);
                labelIndex = index;
                labelType = "type_date";
                ((MainActivity) requireActivity()).replaceFragmentWithAnimation(
                        ContactLabelFragment.newInstance("type_date", type)
                );
            }

            // Unlike the other lists, focusing a date field leaves the popup open; only the other
            // adapters' focus is cleared.
            @Override
            public void onEditFocused() {
                typeNumberAdapter.clearFocusedPosition();
                typeEmailAdapter.clearFocusedPosition();
                typeAddressAdapter.clearFocusedPosition();
            }

            // Toggles the date popup for the tapped row. Row 0 toggles on the popup's visibility
            // alone. Any other row closes it when it is already selected and otherwise opens it
            // and selects it. For example, with row 2 selected, tapping row 2 closes the popup and
            // sets -1, while tapping row 1 keeps it open with selectedIndex 1.
            @Override
            public void onTypeClicked(String type, int index) {
                ((MainActivity) requireActivity()).pauseTouchEvents(600);
                ViewUtils.hideKeyboard(requireActivity());
                // If the popup is open for row 2 and row 0 is tapped, this branch closes it
                // instead of switching to row 0.
                if (index == 0) {
                    if (binding.layoutRoot.getVisibility() == View.GONE) {
                        setPopupVisible(true);
                        selectedIndex = index;
                    } else {
                        setPopupVisible(false);
                        selectedIndex = -1;
                    }
                } else {
                    if (index == selectedIndex) {
                        setPopupVisible(false);
                        selectedIndex = -1;
                    } else {
                        setPopupVisible(true);
                        selectedIndex = index;
                    }
                }
            }

            @Override
            public void onFieldFocused() {
                ((MainActivity) requireActivity()).pauseTouchEvents(600);
                setPopupVisible(false);
                selectedIndex = -1;
            }
        });

        // Fires on both gaining and losing focus; either way the popup is closed.
        binding.editNote.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                setPopupVisible(false);
            }
        });

        // Must run after the adapters exist, since it reads and replaces their lists.
        fillContactFields(contact);
    }

    /**
     * Applies a label chosen in the picker to the row recorded by labelIndex in the list named by
     * labelType. An empty or null label is ignored. The label "0" is stored as is; any other label
     * goes through the LabelFormatter method for that list kind, phone and date having their own.
     * The second value of the pair is passed along as the row's value.
     */
    @Subscribe
    public void SelectLabelEvent(StringPair holder) {
        if (holder.getFirst() == null || holder.getFirst().isEmpty()) return;
        String label = holder.getFirst();
        String value = holder.getSecond();

        // labelType must have been set by an onItemUpdated call or restored in onCreate before
        // this event arrives.
        switch (labelType) {
            case "type_number":
                if (holder.getFirst().equals("0")) {
                    label = holder.getFirst();
                } else {
                    label = "" + LabelFormatter.formatPhoneLabel(requireContext(), holder.getFirst());
                }
                typeNumberAdapter.updateItem(label, value, labelIndex);
                break;
            case "type_email":
                if (holder.getFirst().equals("0")) {
                    label = holder.getFirst();
                } else {
                    label = "" + LabelFormatter.formatLabel(requireContext(), holder.getFirst());
                }
                typeEmailAdapter.updateItem(label, value, labelIndex);
                break;
            case "type_address":
                if (holder.getFirst().equals("0")) {
                    label = holder.getFirst();
                } else {
                    label = "" + LabelFormatter.formatLabel(requireContext(), holder.getFirst());
                }
                typeAddressAdapter.updateItem(label, value, labelIndex);
                break;
            case "type_date":
                if (holder.getFirst().equals("0")) {
                    label = holder.getFirst();
                } else {
                    label = "" + LabelFormatter.formatDateLabel(requireContext(), holder.getFirst());
                }
                typeDateAdapter.updateItem(label, value, labelIndex);
                break;
        }
    }

    /**
     * Shows the photo button only while progress is at least 0.9, which means within the first
     * tenth of the scroll range. isExpanded keeps each 100 ms fade from restarting on every scroll
     * tick.
     */
    private void updateEditButton(float progress) {
        if (progress >= 0.9f) {
            if (!isExpanded) {
                ViewAnimator.animateVisibility(binding.textTabCancel, 100L, View.VISIBLE);
                isExpanded = true;
            }
        } else {
            if (isExpanded) {
                ViewAnimator.animateVisibility(binding.textTabCancel, 100L, View.INVISIBLE);
                isExpanded = false;
            }
        }
    }

    /**
     * Measures the header after layout and derives its extra top padding. Example: a 400 px header
     * gives 400 - 400 × sqrt(0.9) ≈ 400 - 379.47 = 20.53, truncated to 20. The result is cached so
     * later screens skip the measurement.
     */
    private void updateTopPadding() {
        // The posted runnable can run after the fragment is detached, when requireActivity() would
        // throw.
        if (!isAdded()) return;
        paddingTop = (int) (binding.layoutHeader.getHeight() - (binding.layoutHeader.getHeight() * Math.sqrt(0.9)));
        PreferenceStore.getInstance(requireActivity()).putInt("padding_top", paddingTop);
        applyTopPadding(paddingTop);
    }

    /**
     * The cached padding is always increased by another 10 dp.
     */
    private void applyTopPadding(int top) {
        binding.layoutHeader.setPadding(0, top + ViewUtils.dpToPx(10), 0, 0);
    }

    /**
     * Pivoting at the top centre makes the avatar block shrink toward its top edge; it runs posted
     * because the width is 0 before layout.
     */
    private void setupScaleAnimation() {
        binding.layoutPin.setPivotY(0f);
        binding.layoutPin.setPivotX(binding.layoutPin.getWidth() / 2f);
    }

    /**
     * layoutRoot is the date-picker popup; opening it releases focus so no text field keeps the
     * keyboard while the wheels are used.
     */
    private void setPopupVisible(boolean visible) {
        if (visible) {
            binding.layoutRoot.setVisibility(View.VISIBLE);
            if (getActivity() != null) ViewUtils.releaseFocus(getActivity());
        } else {
            binding.layoutRoot.setVisibility(View.GONE);
        }
    }

    /**
     * Maps the scroll offset to progress from 1 at the top to 0 at the range, then drives the
     * avatar scale and the photo button. Any scroll also closes an open popup.
     */
    private void onContentScrolled(float range) {
        if (binding.layoutRoot.getVisibility() == View.VISIBLE) {
            setPopupVisible(false);
        }
        int scrollY = binding.scrollContent.getScrollY();
        float scrollMax = range;
        // Clamping keeps progress at 0 or above once the content is scrolled past the range.
        if (scrollY > scrollMax) {
            scrollY = (int) scrollMax;
        }
        // Example: scrollY equal to half the range gives progress 0.5.
        float progress = 1f - (scrollY / scrollMax);
        updateEditButton(progress);
        updateScale(progress);
    }

    private void updateScale(float progress) {
        // Linear between scaleStart and 1. With scaleStart ≈ 38/164 ≈ 0.232, progress 0.5 gives
        // 0.232 + 0.768 × 0.5 ≈ 0.616.
        float scale = scaleStart + (1f - scaleStart) * progress;
        binding.layoutPin.setScaleX(scale);
        binding.layoutPin.setScaleY(scale);
    }

    /**
     * Runs from a posted runnable, so it checks isAdded first; the event's count becomes the
     * scroll view's bottom padding in pixels.
     */
    private void applyBottomInset(MessageState h) {
        if (!isAdded()) return;
        binding.scrollContent.setPadding(0, 0, 0, h.getCount());
    }

    /**
     * The ad card is shown and filled only when the stored flag is false, which is also the
     * default when the flag was never written.
     */
    private void loadAds() {
        boolean isPremium = PreferenceStore.getInstance(getActivity()).getBoolean("key_remove_ads_app", false);
        if (!isPremium) {
            binding.cardRadius.setVisibility(View.VISIBLE);
            loadNativeAd(binding.nativeAdView, getResources().getResourceEntryName(R.array.admob_native_id_contact));
        } else {
            binding.cardRadius.setVisibility(View.GONE);
        }
    }

    /**
     * Edit mode, with a contact: sets the photo button text from the thread's photo URI, copies
     * given name, family name, company and note from the first raw contact only, and asks the
     * importer to load phones, emails, addresses and events into the lists. New mode, with no
     * contact: pre-fills one phone row with the thread's number, so avatarInfo must be non-null in
     * that case.
     */
    private void fillContactFields(Contact contact) {
        if (contact != null) {
            // No photo URI, an empty one or a default avatar means "add photo"; only a real custom
            // URI shows "edit".
            if (avatarInfo != null) {
                if (avatarInfo.getUriPhoto() == null) {
                    binding.textTabCancel.setText(getString(R.string.add_photo));
                } else if (!avatarInfo.getUriPhoto().isEmpty() && !ContactHelper.isDefaultAvatar(avatarInfo.getUriPhoto())) {
                    binding.textTabCancel.setText(getString(R.string.edit));
                } else {
                    binding.textTabCancel.setText(getString(R.string.add_photo));
                }
            } else {
                binding.textTabCancel.setText(getString(R.string.edit));
            }

            // Raw contacts beyond the first are ignored for name, company and note.
            List<RawContact> rawContactList = contact.getRawContacts();
            if (rawContactList.size() > 0) {
                if (rawContactList.get(0) != null) {
                    Name name = rawContactList.get(0).getName();
                    if (name != null) {
                        // The literal string "null" is treated the same as a missing value.
                        if (name.getGivenName() != null && !name.getGivenName().isEmpty() && !name.getGivenName().equals("null")) {
                            binding.editMessage.setText(name.getGivenName());
                        }
                        if (name.getFamilyName() != null && !name.getFamilyName().isEmpty() && !name.getFamilyName().equals("null")) {
                            binding.editName.setText(name.getFamilyName());
                        }
                    }
                }
            }
            Organization or = (rawContactList.size() > 0 && rawContactList.get(0) != null) ? rawContactList.get(0).getOrganization() : null;
            if (or != null) {
                if (or.getCompany() != null && !or.getCompany().isEmpty() && !or.getCompany().equals("null")) {
                    binding.editSearch.setText(or.getCompany());
                }
            }
            Note nt = (rawContactList.size() > 0 && rawContactList.get(0) != null) ? rawContactList.get(0).getNote() : null;
            if (nt != null) {
                if (nt.getNote() != null && !nt.getNote().isEmpty() && !nt.getNote().equals("null")) {
                    binding.editNote.setText(nt.getNote());
                }
            }

            // The adapters' current lists are passed in, and the loaded results replace them
            // through the listener set just below.
            contactEditor.loadPhones(contact, typeNumberAdapter.getContacts());
            contactEditor.loadEmails(contact, typeEmailAdapter.getContacts());
            contactEditor.loadAddresses(contact, typeAddressAdapter.getContacts());
            contactEditor.loadEvents(requireContext(), contact, typeDateAdapter.getContacts());

            contactEditor.setResultListener(new ContactImporter.ContactResultListener() {
                @Override
                public void onPhonesLoaded(ArrayList<NewContact> list) {
                    typeNumberAdapter.setContacts(list);
                }

                @Override
                public void onEmailsLoaded(ArrayList<NewContact> list) {
                    typeEmailAdapter.setContacts(list);
                }

                @Override
                public void onAddressesLoaded(ArrayList<NewContact> list) {
                    typeAddressAdapter.setContacts(list);
                }

                @Override
                public void onEventsLoaded(ArrayList<NewContact> list) {
                    typeDateAdapter.setContacts(list);
                }
            });
        } else {
            binding.textTabCancel.setText(getString(R.string.add_photo));
            // Inserted at index 0 so the thread's number is the first phone row.
            NewContact newContact = new NewContact("2", avatarInfo.getNumberPhone(), "");
            ArrayList<NewContact> list = typeNumberAdapter.getContacts();
            list.add(0, newContact);
            typeNumberAdapter.setContacts(list);
        }
    }

    /**
     * Fills the three wheels: pickerMinute holds month names, pickerHour days and pickerAmPm
     * years. A field that is still empty takes the wheel's current item, while a kept value
     * survives view recreation because the fields live on the fragment. Every wheel selection
     * writes the combined date to the selected row through saveSelectedTime.
     */
    private void setupWheelPickers() {
        // Month names come from DateUtils with the context, so they follow the same locale as the
        // date written by onItemAdded.
        monthList = DateUtils.getMonths(requireContext());
        binding.pickerMinute.setData(monthList);
        if (month.isEmpty()) {
            month = monthList.get(binding.pickerMinute.getCurrentItemPosition());
        }
        binding.pickerMinute.setOnWheelChangeListener(new WheelPicker.OnWheelChangeListener() {
            @Override
            public void onWheelScrolled(int pos) {

            }

            // A month change rebuilds the day list, because the number of days depends on the
            // month and year.
            @Override
            public void onWheelSelected(int pos) {
                month = monthList.get(binding.pickerMinute.getCurrentItemPosition());
                dayList.clear();
                dayList = DateUtils.getDays(month, year);
                binding.pickerHour.setData(dayList);
                saveSelectedTime();
            }

            @Override
            public void onWheelScrollStateChanged(int state) {

            }
        });


        // The day list is built from whatever month and year hold at this moment; year is only
        // filled in further down.
        dayList = DateUtils.getDays(month, year);
        binding.pickerHour.setData(dayList);
        if (day.isEmpty()) {
            day = dayList.get(binding.pickerHour.getCurrentItemPosition());
        }
        binding.pickerHour.setOnWheelChangeListener(new WheelPicker.OnWheelChangeListener() {
            @Override
            public void onWheelScrolled(int pos) {

            }

            @Override
            public void onWheelSelected(int pos) {
                day = dayList.get(binding.pickerHour.getCurrentItemPosition());
                saveSelectedTime();
            }

            @Override
            public void onWheelScrollStateChanged(int state) {

            }
        });

        // The year list comes from DateUtils without a context, so it does not depend on the
        // locale.
        yearList = DateUtils.getYears();
        binding.pickerAmPm.setData(yearList);
        if (year.isEmpty()) {
            year = yearList.get(binding.pickerAmPm.getCurrentItemPosition());
        }
        binding.pickerAmPm.setOnWheelChangeListener(new WheelPicker.OnWheelChangeListener() {
            @Override
            public void onWheelScrolled(int pos) {

            }

            @Override
            public void onWheelSelected(int pos) {
                year = yearList.get(binding.pickerAmPm.getCurrentItemPosition());
                saveSelectedTime();
            }

            @Override
            public void onWheelScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Builds two forms of the selection: "day month year" for display, and "day/monthNumber/year"
     * for validation. A date that fails validation, such as a day the chosen month does not have,
     * is not written to the row and a toast asks for a new choice.
     */
    private void saveSelectedTime() {
        String dayMonthYear = day + " " + month + " " + year;
        String dayMonthYear2 = day + "/" + DateUtils.getMonthNumber(requireContext(), month) + "/" + year;
        // Only a valid date is written, and it goes to the row in selectedIndex.
        if (DateUtils.isValidDate(dayMonthYear2)) {
            typeDateAdapter.setValue(dayMonthYear, selectedIndex);
        } else {
            showToast(getString(R.string.please_select_your_time_again));
        }
    }

    @Override
    public void bindListeners() {
        binding.textTabTitle.setOnClickListener(this);
        binding.textTabEdit.setOnClickListener(this);
        binding.textTabCancel.setOnClickListener(this);
    }

    /**
     * Sets the title for edit or new mode, applies the cached header padding or measures it after
     * layout, loads the avatar, fills the wheels and wires scroll-driven scaling.
     */
    @Override
    public void initViews() {
        binding.textNoMessage.setText(getString(contact != null ? R.string.edit_contact : R.string.new_contact));
        // A cached value of 0 is read as "not measured yet", so measurement is posted to run after
        // layout.
        paddingTop = PreferenceStore.getInstance(requireActivity()).getInt("padding_top", 0);
        if (paddingTop == 0) {
            binding.layoutHeader.post(this::updateTopPadding);
        } else {
            applyTopPadding(paddingTop);
        }
        loadAvatarImage();
        setupWheelPickers();
        // Full scroll range of 153 dp, over which the avatar goes from full size to scaleStart.
        float range = ViewUtils.dpToPx(153);
        binding.layoutPin.post(this::setupScaleAnimation);
        // Ratio of a 38 dp to a 164 dp avatar, about 0.232, computed after converting both sizes
        // to pixels.
        scaleStart = (float) ViewUtils.dpToPx(38) / ViewUtils.dpToPx(164);
        // The range is captured once, so the scroll math does not repeat the dp conversion on
        // every callback.
        scrollListener = () -> onContentScrolled(range);
        binding.scrollContent.getViewTreeObserver().addOnScrollChangedListener(scrollListener);
        loadAds();
    }

    /**
     * Sizes and loads the avatar with Glide, preferring the contact's photo URI over the thread's.
     * Saving is disabled until Glide reports success or failure, so the save cannot start before
     * avatarBitmap is settled. Without avatarInfo nothing is loaded, and saving stays off until a
     * photo event arrives.
     */
    private void loadAvatarImage() {
        setSaveEnabled(false);
        RelativeLayout.LayoutParams layoutParams;
        String resource = PreferenceStore.getInstance(requireContext()).getString("KEY_THEME_MESSAGE_OS_12", "");
        // A theme key starting with "008" selects the 109 dp avatar with imageMain shown; every
        // other theme uses 164 dp.
        if (resource.startsWith("008")) {
            binding.imageMain.setVisibility(View.VISIBLE);
            layoutParams = new RelativeLayout.LayoutParams(ViewUtils.dpToPx(109), ViewUtils.dpToPx(109));
        } else {
            binding.imageMain.setVisibility(View.INVISIBLE);
            layoutParams = new RelativeLayout.LayoutParams(ViewUtils.dpToPx(164), ViewUtils.dpToPx(164));
        }
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        binding.imageAvatar.setLayoutParams(layoutParams);
        if (avatarInfo != null) {
            String avatarPath = (contact != null && contact.getPhotoUri() != null)
                    ? String.valueOf(contact.getPhotoUri()) : avatarInfo.getUriPhoto();
            Glide.with(requireContext())
                    .asBitmap()
                    .load(avatarPath)
                    .placeholder(R.drawable.progress_indicator)
                    .error(ContactHelper.getAvatarResource(avatarInfo.getNumberPhone()))
                    .listener(new RequestListener<Bitmap>() {
                        @Override
                        public boolean onResourceReady(Bitmap resource, Object model,
                                         Target<Bitmap> target,
                                         DataSource dataSource, boolean isFirstResource) {
                            // A loaded default avatar is displayed but not kept, so saving does
                            // not store it as the contact photo.
                            if (!ContactHelper.isDefaultAvatar(avatarPath)) {
                                avatarBitmap = resource;
                            }
                            setSaveEnabled(true);
                            // Returning false lets Glide put the bitmap or the error drawable into
                            // the view itself.
                            return false;
                        }

                        @Override
                        public boolean onLoadFailed(GlideException e,
                                         Object model, Target<Bitmap> target,
                                         boolean isFirstResource) {
                            setSaveEnabled(true);
                            return false;
                        }
                    }).into(binding.imageAvatar);
        }
    }

    /**
     * A disabled button is also dimmed to 30 % opacity, so its state is visible.
     */
    private void setSaveEnabled(boolean enabled) {
        binding.textTabEdit.setAlpha(enabled ? 1f : 0.3f);
        binding.textTabEdit.setEnabled(enabled);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // Handles three actions. One saves through the importer. One opens the photo screen with a
        // display name. One asks to discard the contact, using the same dialog as the back
        // gesture.
        int viewId = v.getId();
            if (viewId == R.id.tv_done) {
                ViewUtils.hideKeyboard(requireActivity());
                ((MainActivity) requireActivity()).pauseTouchEvents(600);
                // layoutSearch stays visible during the save and is hidden again on completion or
                // in onDestroyView.
                binding.layoutSearch.setVisibility(View.VISIBLE);
                ArrayList<NewContact> phones = typeNumberAdapter.getContacts();
                ArrayList<NewContact> emails = typeEmailAdapter.getContacts();
                ArrayList<NewContact> addresses = typeAddressAdapter.getContacts();
                ArrayList<NewContact> dates = typeDateAdapter.getContacts();

                // Blank rows are dropped in place from the adapters' lists before they are passed
                // to the importer.
                removeInvalidItems(phones);
                removeInvalidItems(emails);
                removeInvalidItems(addresses);
                removeInvalidItems(dates);

                // True unless an existing contact already has a non-empty photo path.
                boolean pathPhotoDefault = true;
                if (contact != null && contact.getPhotoUri() != null) {
                    if (contact.getPhotoUri().getPath() != null && !contact.getPhotoUri().getPath().isEmpty()) {
                        pathPhotoDefault = false;
                    }
                }
                // The listener is set before importContacts starts, so both the finish and the
                // error callbacks reach this screen.
                contactEditor.setProgressListener(new ContactImporter.ImportProgressListener() {
                    @Override
                    public void onImportFinished(boolean isSaveNewContact, long contactID) {
                        // With no thread info nothing follows a finished import here, and the
                        // screen stays open.
                        if (avatarInfo != null) {
                            // The contact is reloaded on an IO thread; the result is then handled
                            // on the main thread, where views can be touched.
                            Completable.fromRunnable(() -> reloadContact())
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new CompletableObserver() {
                                        @Override
                                        public void onSubscribe(Disposable d) {
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            // A failed reload still leaves the screen, but without
                                            // posting a ContactSelection.
                                            goBack();
                                        }

                                        @Override
                                        public void onComplete() {
                                            AppLogger.log("jdoe onComplete:" + contact);
                                            List<RawContact> listRawContact;
                                            // The contact counts as newly created unless one of its numbers matches the thread's number
                                            boolean isCreate = false;
                                            if (contact != null) {
                                                listRawContact = contact.getRawContacts();
                                                ArrayList<Phone> listPhone = new ArrayList<>();
                                                for (RawContact rawContact : listRawContact) {
                                                    listPhone.addAll(rawContact.getPhones());
                                                }
                                                String avatarPhone = avatarInfo.getNumberPhone();
                                                boolean check = false;
                                                for (Phone phone : listPhone) {
                                                    if (PhoneUtils.isSameNumber(phone.getNumber(), avatarPhone)) {
                                                        check = true;
                                                        break;
                                                    }
                                                }
                                                if (!check) {
                                                    isCreate = true;
                                                }
                                            } else {
                                                isCreate = true;
                                            }
                                            // Tells the listeners which contact was saved and
                                            // whether it counts as newly created.
                                            EventBus.getDefault().post(new ContactSelection(contact, isCreate));
                                            binding.layoutSearch.post(() -> {
                                                binding.layoutSearch.setVisibility(View.GONE);
                                            });
                                            // Called right after queuing the overlay hide, so the
                                            // screen leaves even if the posted hide never runs.
                                            goBack();
                                        }
                                    });
                        }
                    }

                    // A failed save shows a toast and leaves the screen; nothing is retried.
                    @Override
                    public void onImportError() {
                        showToast(getString(R.string.save_contact_failed));
                        goBack();
                    }

                    // Looks the contact up again by the thread's number and name, so the event
                    // carries the stored version with its phones.
                    private void reloadContact() {
                        contact = AppController.dataManager.findContact(requireContext(), avatarInfo.getNumberPhone(), avatarInfo.getName());
                    }
                });
                // A new contact is marked with id -1. Each text field falls back to "" when its
                // text is null.
                contactEditor.importContacts(requireContext(), contact == null, pathPhotoDefault, contact == null ? -1L : contact.getId(), avatarBitmap, binding.editMessage.getText() != null ? binding.editMessage.getText().toString() : "", binding.editName.getText() != null ? binding.editName.getText().toString() : "", binding.editSearch.getText() != null ? binding.editSearch.getText().toString() : "", binding.editNote.getText() != null ? binding.editNote.getText().toString() : "", phones, emails, dates, addresses);
            } else if (viewId == R.id.tv_edit_image) {
                ((MainActivity) requireActivity()).pauseTouchEvents(600);
                // Blocks a second tap for 400 ms so the photo screen is not opened twice.
                ViewUtils.preventDoubleClick(v, 400);
                // Display name is "given family". Example: given "A" and family "" give "A ",
                // which is kept because its trimmed form is not empty. When both names are empty
                // the result is " ", and the thread's number is used instead.
                String name = null;
                if (binding.editMessage.getText() != null)
                    name = binding.editMessage.getText().toString() + " ";
                if (binding.editName.getText() != null) {
                    name = name + binding.editName.getText().toString();
                    if (name.trim().isEmpty()) name = avatarInfo.getNumberPhone();
                }
                // Same choice as loadAvatarImage: the contact's photo URI when present, otherwise
                // the thread's.
                String avatarPath = (contact != null && contact.getPhotoUri() != null)
                        ? String.valueOf(contact.getPhotoUri()) : avatarInfo.getUriPhoto();
                ViewUtils.hideKeyboard(requireActivity());
                ((MainActivity) requireActivity()).addFragmentWithAnimation(
                        AddPhotoFragment.newInstance(avatarPath, avatarInfo.getNumberPhone(),
                                avatarBitmap, name));
            } else if (viewId == R.id.tv_cancel) {
                ((MainActivity) requireActivity()).pauseTouchEvents(600);
                ViewUtils.hideKeyboard(requireActivity());
                // Same discard confirmation as the back callback; confirming pops the back stack
                // only while the fragment is still added.
                discardDialog = new ConfirmDialog(requireContext(), new ConfirmDialog.ConfirmListener() {
                    @Override
                    public void onConfirmed() {
                        if (isAdded()) ((MainActivity) requireActivity()).popFragmentBackStack();
                    }

                    @Override
                    public void onCancelled() {

                    }
                }, getString(R.string.discard_contact), getString(R.string.discard_changes));
                discardDialog.getWindow().getAttributes().gravity = Gravity.BOTTOM;
                discardDialog.getWindow().getAttributes().windowAnimations = R.style.animation_up;
                discardDialog.show();
        }
    }

    /**
     * Removes every row whose type or data is null, empty or only whitespace. Matches are
     * collected first and removed in one call, so the index loop never walks a list that is
     * shrinking.
     */
    private void removeInvalidItems(ArrayList<NewContact> items) {
        ArrayList<NewContact> invalidItems = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getType() == null || items.get(i).getType().isEmpty() || items.get(i).getType().trim().isEmpty() || items.get(i).getData() == null || items.get(i).getData().isEmpty() || items.get(i).getData().trim().isEmpty()) {
                invalidItems.add(items.get(i));
            }
        }
        // removeAll drops every element equal to a collected row, as judged by NewContact's
        // equality.
        items.removeAll(invalidItems);
    }

    /**
     * The isRegistered check prevents a second registration, which EventBus rejects with an
     * exception.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // After recreation, thread info, contact and labelType are rebuilt from the ids saved in
        // onSaveInstanceState.
        if (savedInstanceState != null) {
            avatarInfo = ContactHelper.getContactById(savedInstanceState.getLong("KEY_SAVE_PATH_AVATAR"));
            // When no contact id was saved, getLong returns 0 and the lookup is made with "0".
            contact = ContactUtils.getContactById(requireContext(), String.valueOf(savedInstanceState.getLong("KEY_SAVE_CONTACT_EDIT")));
            labelType = savedInstanceState.getString("TYPE_SELECT_INFO_CONTACT", labelType);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Relies on avatarInfo being set, because its thread id is read without a null check.
        outState.putLong("KEY_SAVE_PATH_AVATAR", avatarInfo.getThreadId());
        // The contact id is written only in edit mode, so new mode restores without a saved id.
        if (contact != null) {
            outState.putLong("KEY_SAVE_CONTACT_EDIT", contact.getId());
        }
        outState.putString("TYPE_SELECT_INFO_CONTACT", labelType);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onResume() {
        super.onResume();
        backPressedCallback.setEnabled(true);
    }

    /**
     * The importer is created only once and reattached to this view each time; release detaches it
     * again.
     */
    @Override
    public void initPresenter() {
        if (contactEditor == null)
            contactEditor = new ContactImporter(AppController.getInstance().getSmsThreadManager());
        contactEditor.attachView(this);
        // Binding the callback to the view lifecycle removes it automatically when the view is
        // destroyed, and re-adds it with the next view.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), backPressedCallback);
    }

    @Override
    public void onDestroyView() {
        // The view has already left the window here; its listener sits on the window's observer.
        ViewTreeObserver observer = requireActivity().getWindow().getDecorView().getViewTreeObserver();
        if (observer.isAlive()) observer.removeOnScrollChangedListener(scrollListener);
        super.onDestroyView();
        // Focus is released and the save overlay hidden, so no keyboard or overlay state is left
        // behind by this screen.
        ViewUtils.releaseFocus(requireActivity());
        binding.layoutSearch.setVisibility(View.GONE);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Unregisters from EventBus, so events stop reaching this fragment once it is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    /**
     * Handles layout events by kind: kind 4 applies the top inset to the header, and kind 29 sets
     * the scroll view's bottom padding from the event's count. Every other kind is ignored.
     */
    @Subscribe
    public void onEvent(MessageState e) {
        switch (e.getKind()) {
            case 4:
                ViewUtils.applyTopInset(binding.layoutHeader, true);
                break;
            case 29:
                try {
                    // Posted so the padding is applied on the scroll view's message queue;
                    // applyBottomInset checks isAdded itself.
                    binding.scrollContent.post(() -> applyBottomInset(e));
                } catch (Exception x) {
                    x.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // When the app-lock preference is on, an open discard dialog is closed on stop, so it is
        // not showing when the app returns.
        if (PreferenceStore.getInstance(requireActivity()).getBoolean("key_lock_app", false)) {
            if (discardDialog != null && discardDialog.isShowing()) {
                discardDialog.dismiss();
            }
        }
    }
}
