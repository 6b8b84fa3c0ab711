package app.contact3;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.base.BaseFragment;
import app.binding.AbstractContactBinding;
import app.contacts2.CreateContactFragment;
import app.contacts3.ContactUtils;
import app.contacts3.ConfirmDialog;
import app.contacts3.PhoneUtils;
import app.contacts3.ScreenUtils;
import app.contacts3.ViewUtils;
import app.data.ContactHelper;
import app.dialog.SelectPhoneBlockDialog;
import app.dialog.SelectPhoneDialog;
import app.event.ContactSelection;
import app.event.MessageState;
import app.event.VisibilityHolder;
import app.model.MessageThreadItem;
import prefs.PreferenceStore;
import app.sms.SmsThreadManager;
import app.sms.ThemeManager;
import app.widget.ContactAdapter;


import com.bumptech.glide.Glide;
import com.zalrarex.text.ios.AppController;
import com.zalrarex.text.ios.R;
import com.zalrarex.text.ios.data.model.ContactWrapper;
import com.zalrarex.text.ios.ui.main_os13.MainActivity;
import com.orhanobut.hawk.Hawk;
import com.suke.widget.SwitchButton;

import contacts.core.entities.Address;
import contacts.core.entities.Contact;
import contacts.core.entities.Email;
import contacts.core.entities.Event;
import contacts.core.entities.Note;
import contacts.core.entities.Organization;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;

public class ContactDetailFragment extends BaseFragment<AbstractContactBinding> implements View.OnClickListener {
    private List<ContactWrapper> contactItems = new ArrayList<>();
    private ContactViewModel presenter;
    private ContactAdapter contactAdapter;
    private int paddingTop;
    private SelectPhoneDialog actionSheet;
    private SelectPhoneBlockDialog blockDialog;
    private boolean isEditing;  // đang edit liên hệ hay không
    private Contact currentContact; // liên hệ hiện tại
    private MessageThreadItem currentItem;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private final Runnable hideKeyboardTask = this::hideKeyboard;  // Ẩn keyboard nếu đang hiển thị
    private final Runnable navigateBackTask = this::resetMainNavigation;

    private boolean needsRefresh = false;  // Biến để xác định có cần làm mới dữ liệu khi quay lại từ stack
    int smallAvatarSize = ViewUtils.dpToPx(56);
    int largeAvatarSize = ViewUtils.dpToPx(84);

    /*Hàm dùng để lắng nghe sự thay đổi trạng thái của switch*/
    private void onBlockSwitchChanged(SwitchButton view, boolean isChecked) {
        currentItem.setNotification(!currentItem.isNotification());
        ContactHelper.clearThread(currentItem.getThreadId());
        ContactHelper.togglePhoneHidden(currentItem);
        EventBus.getDefault().post(new MessageState(21, currentItem));
    }

    /*Hàm nhận vào 1 MessageThreadItem được chọn, gửi sự kiện qua event bus rồi quay lại màn hình trước*/
    private void onItemSelected(MessageThreadItem item) {
        if (item != null) {
            EventBus.getDefault().post(new MessageState(3, item));
            navigateBack();
            presenter.contactData.postValue(null);
        }
    }

    /*Khi danh sách cuộc trò chuyện thay đổi sau khi quay lại, tìm cuộc trò chuyện hiện tại trong danh sách
    và tải lại liên hệ*/
    private void onListUpdated(List<MessageThreadItem> messages) {
        // Updates are ignored until onStop has set needsRefresh. Only the first thread with the
        // same id is used. The flag is cleared only on a match, so a list without the thread keeps
        // it set.
        if (messages == null || !needsRefresh) return;
        for (MessageThreadItem msg : messages) {
            if (msg.getThreadId() == currentItem.getThreadId()) {
                currentItem = msg;
                presenter.fetchContact(requireContext(), msg.getNumberPhone(), msg.getName());
                needsRefresh = false;
                break;
            }
        }
    }

    /*Hàm điều chỉnh layout container khi layout root có chiều cao cụ thể, tính toán paddingTop cần thiết
    để đảm bảo hiển thị tốt trên màn hình, lưu lại rồi cập nhật padding của layout gốc*/
    private void adjustPaddingTop() {
        // The posted runnable can run after the fragment is detached. Without this check,
        // requireActivity would throw.
        if (isAdded()) {
            // The top padding is the root height minus sqrt(0.9) of it, about 5.1% of the height.
            // For a 2000 px root that is 2000 − 1897.4 = 102.6, and the int cast truncates it to
            // 102.
            paddingTop = (int) (binding.rootLayout.getHeight() - Math.sqrt(0.9) * binding.rootLayout.getHeight());
            // The value is stored once and reused by every later instance through restorePadding,
            // so it is not measured again.
            PreferenceStore.getInstance(requireActivity()).putInt("padding_top", paddingTop);
            binding.rootLayout.setPadding(0, paddingTop + ViewUtils.dpToPx(10), 0, 0);
        }
    }

    /*Hàm hideKeyboard để ẩn bàn phím nếu đang tham chiếu giao diện*/
    private void hideKeyboard() {
        if (getActivity() != null) {
            ViewUtils.hideKeyboard(getActivity());
        }
    }

    /*Hàm resetMainNavigation bỏ cờ chỉnh sửa liên hệ và báo cho MainActivity làm mới*/
    private void resetMainNavigation() {
        if (getActivity() != null) {
            AppController.isEditingContact = false;
            ((MainActivity) getActivity()).getPresenter().finishEvent.postValue(true);
        }
    }

    /*Hàm sendMessage: nếu số điện thoại truyền vào khác số điện thoại của cuộc trò chuyện hiện tại thì gọi
    presenter tải dữ liệu cho số đó, nếu giống thì gọi navigateBack để quay lại màn hình trước*/
    private void sendMessage(String number) {
        if (number != null) {
            if (!PhoneUtils.isSameNumber(number, currentItem.getNumberPhone())) {
                presenter.fetchContactData(requireContext(), number, currentItem.getName());
            } else {
                navigateBack();
            }
        }
    }

    /*Hàm dialNumber dùng để gọi điện đến số điện thoại đã chọn rồi đóng dialog chọn số*/
    private void dialNumber(String number) {
        if (number != null) {
            ConfirmDialog.callNumber(number, requireContext());
            // The sheet stays open when the picked number is null.
            actionSheet.dismiss();
        }
    }

    /*Hàm updateBlockList thêm hoặc bỏ số điện thoại khỏi danh sách chặn, lưu lại, sau đó gọi hàm
        refreshBlockButton để cập nhật trạng thái nút chặn và báo cho adapter*/
    private void updateBlockList(String number, boolean isBlocked) {
        // The code works on a copy. Storage changes only through the put below.
        ArrayList<String> blockList = new ArrayList<>(Hawk.get("LIST_BLOCK", new ArrayList<>()));

        // The flag given by the dialog chooses between removal and appending. Nothing here checks
        // it against the list.
        if (isBlocked) {
            // Removing inside the index loop works only because the loop breaks at once. Only the
            // first matching entry goes, and other entries for the same number stay.
            for (int i = 0; i < blockList.size(); i++) {
                if (PhoneUtils.isSameNumber(blockList.get(i), number)) {
                    blockList.remove(i);
                    break;
                }
            }
        } else {
            // The number is appended without checking for an existing entry, so duplicates are
            // possible.
            blockList.add(number);
        }

        Hawk.put("LIST_BLOCK", blockList);
        refreshBlockButton(blockList);
        contactAdapter.toggleBlockForNumber(number);
    }

    @SuppressLint("CheckResult")
    /*xác định vị trí,kích thước của avatar và sử dung thư viện glide để hiển thị hình ảnh */
    private void loadAvatar(String uriPhoto) {
        RelativeLayout.LayoutParams params;
        String themeFolder = PreferenceStore.getInstance(requireContext()).getString("KEY_THEME_MESSAGE_OS_12", "");

        // Only theme folders starting with "008" show the LED background and the 56 dp avatar.
        // Every other value, including the empty default, uses 84 dp. INVISIBLE keeps the LED
        // view's space.
        if (themeFolder.startsWith("008")) {
            binding.imBackgroundLed.setVisibility(View.VISIBLE);
            params = new RelativeLayout.LayoutParams(smallAvatarSize, smallAvatarSize);
        } else {
            binding.imBackgroundLed.setVisibility(View.INVISIBLE);
            params = new RelativeLayout.LayoutParams(largeAvatarSize, largeAvatarSize);
        }

        // New LayoutParams replace all earlier rules and margins on the avatar, leaving only
        // centering.
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        binding.imAvatar.setLayoutParams(params);
        Glide.with(requireContext())
                .load(uriPhoto)
                .error(ContactHelper.getAvatarResource(currentItem.getNumberPhone())).into(binding.imAvatar);  // hiển thị avatar lên màn hình
    }

    /**
     * The item lives only in a field, not in the arguments. After recreation, onCreate restores it
     * from the saved thread id.
     */
    public static ContactDetailFragment newInstance(MessageThreadItem item) {
        ContactDetailFragment newFragment = new ContactDetailFragment();
        newFragment.setContactItem(item);
        return newFragment;
    }

    /*hàm fillNameParts tra cứu tên và ảnh của liên hệ theo số điện thoại, sau đó gán vào tên và uriPhoto của contactitem*/
    private void fillNameParts() {
        // A null or empty number skips the lookup and keeps the old name and photo. The result is
        // read with the name at index 0 and the photo at index 1.
        if (currentItem != null && currentItem.getNumberPhone() != null && !currentItem.getNumberPhone().isEmpty()) {
            String[] nameParts = SmsThreadManager.lookupContactNameAndPhoto(requireContext(), currentItem.getNumberPhone());
            currentItem.setUriPhoto(nameParts[1]);
            currentItem.setName(nameParts[0]);
        }
    }

    /*Refresh lại blockbutton, để xác định nếu số điện thoại trong block list có trùng với số điện thoại của contact,
    chữ của nút chặn sẽ được đổi sang trạng thái đã chặn*/
    private void refreshBlockButton(ArrayList<String> blockList) {
        // With a contact, the button shows "blocked" if any of its numbers is in the list. Without
        // one, only the thread's number is checked. An empty list with no contact goes straight to
        // the last branch.
        if (currentContact != null) {
            boolean found = false;
            // !found stops the outer loop after the first match. The inner break only leaves the
            // inner loop.
            for (int i = 0; i < contactItems.size() && !found; i++) {
                String number = contactItems.get(i).getPhone().getNumber();
                for (int j = 0; j < blockList.size(); j++) {
                    if (PhoneUtils.isSameNumber(number, blockList.get(j))) {
                        found = true;
                        break;
                    }
                }
            }
            binding.blockText.setText(found ? getString(R.string.blocked) : getString(R.string.block_this_caller));
        } else if (blockList.size() > 0) {
            boolean isBlocked = false;
            for (int i = 0; i < blockList.size(); i++) {
                if (PhoneUtils.isSameNumber(blockList.get(i), currentItem.getNumberPhone())) {
                    isBlocked = true;
                    break;
                }
            }
            binding.blockText.setText(isBlocked ? getString(R.string.blocked) : getString(R.string.block_this_caller));
        } else {
            binding.blockText.setText(getString(R.string.block_this_caller));
        }
    }

    /*Hàm showblockdialog để hiển thị dialog block, cho phép người dùng chọn chặn hoặc bỏ chặn từng số điện thoại của liên hệ*/
    private void showBlockDialog(ArrayList<String> numbers) {
        if (blockDialog == null) {
            blockDialog = new SelectPhoneBlockDialog();
        }

        blockDialog.setPhones(numbers);
        blockDialog.setListener(this::updateBlockList);
        blockDialog.show(getChildFragmentManager(), null);
    }

    /*Hàm bindContact dùng để hiển thị thông tin chi tiết của người liên hệ lên giao diện người dùng*/
    private void bindContact(Contact contact) {
        // Without a contact, the number is shown as the name and the create-contact entry appears.
        // contactItems is emptied, so call, message and block fall back to the thread's number.
        if (contact == null) {
            binding.nameText.setText(currentItem.getNumberPhone());
            binding.editText.setVisibility(View.GONE);
            loadAvatar(currentItem.getUriPhoto());
            binding.companyText.setVisibility(View.INVISIBLE);  // không có liên hệ thì ẩn dòng
                                                                     // text hiển thị tên công ty
            binding.lineView.setVisibility(View.VISIBLE);
            binding.createContactText.setVisibility(View.VISIBLE);
            binding.infoRecyclerView.setVisibility(View.GONE);
            binding.loadLayout.setVisibility(View.GONE);
            contactItems.clear();
        } else {
            binding.editText.setVisibility(View.VISIBLE);
            // The contact's own photo wins over the thread's photo whenever it is non-null.
            loadAvatar(contact.getPhotoUri() == null ? currentItem.getUriPhoto() : String.valueOf(contact.getPhotoUri()));
            // Lấy đường dẫn ảnh từ contact, nếu contact không có ảnh thì currentItem.getUriPhoto() sẽ được
            // dùng thay thế
            binding.lineView.setVisibility(View.GONE);
            binding.createContactText.setVisibility(View.GONE);
            binding.infoRecyclerView.setVisibility(View.VISIBLE);
            binding.companyText.setVisibility(View.VISIBLE);
            presenter.loadContactDetails(requireActivity(), contact);
        }
    }

    /*Duyệt qua từng phần tử trong danh sách liên hệ, xem sdt của phần tử đó có nằm trong danh sách block lưu trữ
    hay không, rồi thêm phần tử mới kèm trạng thái chặn vào newList và gán cho adapter*/
    private void bindBlockList(List<ContactWrapper> list) {
        List<ContactWrapper> newList = new LinkedList<>();
        List<String> blocks = Hawk.get("LIST_BLOCK", new LinkedList<>());

        for (int i = 0; i < list.size(); i++) {
            boolean isBlocked = false;
            for (int j = 0; j < blocks.size(); j++) {
                String block = blocks.get(j);
                if (PhoneUtils.isSameNumber(block, list.get(i).getPhone().getNumber())) {
                    isBlocked = true;
                    break;
                }
            }

            ContactWrapper contactData = new ContactWrapper(list.get(i).getPhone(), isBlocked);
            // Only the first row is marked as first. An empty input gives the adapter an empty
            // list.
            if (i == 0) contactData.setFirst(true);
            newList.add(contactData);
        }

        contactAdapter.setContacts(newList);
    }

    /*hàm toggleBlockNumber dùng để thêm hoặc xóa số khỏi danh sách block list, lưu dữ liệu vào Hawk, sau đó truyền
    vào hàm refreshBlockButton để cập nhật lại trạng thái của button block*/
    private void toggleBlockNumber(ArrayList<String> blockList, String item) {
        // A null list changes nothing, not even the button text.
        if (blockList == null) return;
        int index = -1;

        for (int i = 0; i < blockList.size(); i++) {
            // The first number that isPhoneUtils.isSameNumber matches decides the result. Removal
            // takes out only that one entry.
            if (PhoneUtils.isSameNumber(item, blockList.get(i))) {
                index = i;
                break;
            }
        }
        //Dựa vào index, quyết định xem liên hệ đang được chặn hay là ko, nếu có index thì liên hệ đang bị chặn và
        // được xóa ở trong danh sách
        //Nếu ko có thì liên hệ ko có ở trong list, được add vào list
        if (index > -1) {
            blockList.remove(index);
        } else {
            blockList.add(item);
        }

        Hawk.put("LIST_BLOCK", blockList);
        refreshBlockButton(blockList);
    }

    private void setContact(Contact contact) {
        // removeCallbacks before postDelayed keeps at most one pending navigateBackTask, which
        // runs 300 ms later. Clearing isEditing makes later contact loads skip this step.
        if (isEditing) {
            handler.removeCallbacks(navigateBackTask);
            handler.postDelayed(navigateBackTask, 300);
            isEditing = false;
        }
        currentContact = contact;
        bindContact(contact);
    }

    // Đăng ký với event bus, MAIN nghĩa là hàm được gọi trên main thread
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ContactEvent(ContactSelection event) {
        // Nhận sự kiện khi có 1 liên hệ đc chọn

        binding.loadLayout.setVisibility(View.VISIBLE);
        // Setting the flag before setContact makes setContact schedule resetMainNavigation for
        // this selection.
        isEditing = true;

        if (event != null) {
            currentContact = event.getContact();
            if (!event.getSelected() && currentContact != null) {
                currentItem.setUriPhoto(currentContact.getPhotoUri() == null ? null : String.valueOf(currentContact.getPhotoUri()));
                currentItem.setName(currentContact.getDisplayNamePrimary());
            } else {
                fillNameParts();
            }

            setContact(currentContact);
            refreshBlockButton(Hawk.get("LIST_BLOCK", new ArrayList<>()));
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_detail_contact;
    }

    @Override
    public void applyTheme() {
        // Light status and navigation bars are applied only for these three theme folders. Other
        // themes keep their current bar settings.
        if (ThemeManager.getInstance().getThemeFolder().equals("001$default_theme") ||
                ThemeManager.getInstance().getThemeFolder().equals("009$messenger") ||
                ThemeManager.getInstance().getThemeFolder().equals("010$whatsapp")) {
            ScreenUtils.with(requireActivity()).setLightStatusBar(true).setLightNavigationBar(true).setFullScreen(false).apply();
        }

        EventBus.getDefault().post(new VisibilityHolder(true));
        ViewUtils.hideKeyboard(requireActivity());
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void initViews() {
        binding.loadLayout.setVisibility(View.VISIBLE);
        // contactAdapter là một Adapter dùng để ràng buộc thông tin 1 liên hệ trong một giao diện
        contactAdapter = new ContactAdapter();
        binding.infoRecyclerView.setAdapter(contactAdapter);

        if (currentItem != null) {
            presenter.fetchContact(requireContext(), currentItem.getNumberPhone(), currentItem.getName());
            binding.hideAlertSwitch.setChecked(currentItem.isNotification());
            binding.hideAlertSwitch.setOnCheckedChangeListener(this::onBlockSwitchChanged);
        }
        // ghi đè phương thức trong ContactViewModel.DetailsListener
        presenter.setListener(new ContactViewModel.DetailsListener() {
            @Override
            // Gán liên hệ nhận được lên giao diện, sau đó gọi refreshBlockButton để cập nhật trạng thái
            // chặn của liên hệ

            public void onContact(Contact contact) {
                if (isAdded()) {
                    setContact(contact);
                    refreshBlockButton(Hawk.get("LIST_BLOCK", new ArrayList<>()));
                }
            }

            // gồm 5 danh sách: số điện thoại, email, địa chỉ, sự kiện, ghi chú
            @Override
            public void onDetails(List<ContactWrapper> contacts, List<Email> emails, List<Address> addresses, List<Event> events, List<Note> notes) {
                if (getActivity() != null) {
                    // Views and contactItems are changed only on the UI thread, whichever thread
                    // calls onDetails.
                    getActivity().runOnUiThread(() -> applyDetails(contacts, notes, events, addresses, emails));
                }
            }

            //ContactWrapper trog contactitems là danh sách liên hệ chứa sđt
            // currentcontact là 1 đối tượng contacts.core.entities.Contact
            private void applyDetails(List<ContactWrapper> contacts, List<Note> notes, List<Event> events, List<Address> addresses, List<Email> emails) {
                // The list is refilled in place because onClick, refreshBlockButton and the
                // adapter all read this same contactItems list.
                contactItems.clear();
                contactItems.addAll(contacts);
                // lấy tên hiển thị của contact
                String contactName = currentContact.getDisplayNamePrimary();
                // An empty display name falls back to the first phone number. With no numbers at
                // all, the null or empty name is shown as is.
                if (contactName == null || contactName.isEmpty()) {
                    // lấy số điện thoại từ danh sách liên hệ
                    if (contactItems.size() > 0) contactName = contactItems.get(0).getPhone().getNumber();
                }
                // lấy ra tổ chức của raw contact đầu tiên
                Organization organization = (currentContact.getRawContacts().size() > 0 && currentContact.getRawContacts().get(0) != null) ? currentContact.getRawContacts().get(0).getOrganization() : null;
                // The literal text "null" is treated like an absent company. In that case
                // companyText keeps whatever it showed before.
                if (organization != null && organization.getCompany() != null &&
                        !organization.getCompany().isEmpty() && !organization.getCompany().equals("null")) {
                    binding.companyText.setText(organization.getCompany());
                }
                // gán tên liên hệ lên giao diện ng dùng
                binding.nameText.setText(contactName);
                //  update lại riêng từng dòng
                contactAdapter.setNotes(notes);
                contactAdapter.setEvents(events);
                contactAdapter.setAddresses(addresses);
                contactAdapter.setEmails(emails);
                // hiển thị thông tin của liên hệ
                contactAdapter.setContacts(contactItems);
                binding.loadLayout.setVisibility(View.GONE);
            }

            @Override
            public void onFailed() {
                navigateBack();
            }
        });

        // Both observers are tied to the view lifecycle, so they stop delivering once the view is
        // destroyed.
        presenter.contactData.observe(getViewLifecycleOwner(), this::onItemSelected);
        ((MainActivity) requireActivity()).getPresenter().contactListLive.observe(getViewLifecycleOwner(), this::onListUpdated);
    }

    @Override
    // Hàm dùng để set onclick delisteners cho các nút.
    public void bindListeners() {
        binding.messageLayout.setOnClickListener(this);  // gửi tin nhắn
        binding.callLayout.setOnClickListener(this);  // gọi điện
        binding.shareContactText.setOnClickListener(this);
        binding.createContactText.setOnClickListener(this);
        binding.imBack.setOnClickListener(this);  // quay lại fragment trước
        binding.editText.setOnClickListener(this);  // sửa liên hệ
        binding.blockLayout.setOnClickListener(this);
    }

    @Override
    //Khôi phục padding top đã lưu, nếu chưa có thì tính lại sau khi layout xong

    public void initData() {
        paddingTop = PreferenceStore.getInstance(requireActivity()).getInt("padding_top", 0);
        // A stored 0 counts as "not measured yet", so a measurement that came out as 0 is retried
        // on the next show.
        if (paddingTop == 0) {
            // Posting defers the measurement until after layout, when getHeight is no longer 0.
            binding.rootLayout.post(this::adjustPaddingTop);
        } else {
            binding.rootLayout.setPadding(0, paddingTop + ViewUtils.dpToPx(10), 0, 0);
        }
    }

    @Override
    public void initPresenter() {
        if (presenter == null) {
            presenter = new ContactViewModel(AppController.getInstance().getSmsThreadManager());
        }

        presenter.attachView(this);
        ScreenUtils.setStatusBarColor(requireActivity(), 0);
        // The callback lives only while the view does. Disabling it before the pop stops it from
        // catching the back press again.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                setEnabled(false);
                ((MainActivity) requireActivity()).popFragmentBackStack();
            }
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The reload happens only for request code 6, and only while an edit is in progress.
        if (requestCode == 6 && isEditing) {
            presenter.fetchContact(requireActivity(), currentItem.getNumberPhone(), currentItem.getName());
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        int viewId = view.getId();
            if (viewId == R.id.ln_call) {
                ((MainActivity) requireActivity()).pauseTouchEvents(600);
                // One number is dialled directly, several open the picker, and none falls back to
                // the thread's own number.
                if (contactItems.size() > 0) {
                    if (contactItems.size() == 1) {
                        String number = contactItems.get(0).getPhone().getNumber();
                        if (number != null) {
                            ConfirmDialog.callNumber(number, requireContext());
                        }
                    } else {
                        if (actionSheet == null) actionSheet = new SelectPhoneDialog();
                        List<String> numbers = new LinkedList<>();
                        for (ContactWrapper data : contactItems) {
                            numbers.add(data.getPhone().getNumber());
                        }
                        actionSheet.setPhones(numbers);
                        actionSheet.setListener(this::dialNumber);
                        actionSheet.show(getChildFragmentManager(), null);
                    }
                } else if (currentItem != null && currentItem.getNumberPhone() != null) {
                    ConfirmDialog.callNumber(currentItem.getNumberPhone(), requireContext());
                }

            } else if (viewId == R.id.im_back) {
                ((MainActivity) requireActivity()).pauseTouchEvents(600);
                navigateBack();

            } else if (viewId == R.id.ln_message) {
                if (contactItems.size() > 0) {
                    if (contactItems.size() == 1) {
                        String number = contactItems.get(0).getPhone().getNumber();
                        if (number != null) {
                            // Choosing the thread's own number just goes back. Any other number is
                            // loaded through the presenter.
                            if (!PhoneUtils.isSameNumber(number, currentItem.getNumberPhone())) {
                                presenter.fetchContactData(requireContext(), number, currentItem.getName());
                            } else {
                                navigateBack();
                            }
                        }
                    } else {
                        if (actionSheet == null) actionSheet = new SelectPhoneDialog();
                        List<String> numbers = new LinkedList<>();
                        for (ContactWrapper data : contactItems) {
                            numbers.add(data.getPhone().getNumber());
                        }
                        actionSheet.setPhones(numbers);
                        actionSheet.setListener(this::sendMessage);
                        actionSheet.show(getChildFragmentManager(), null);
                    }
                } else {
                    // A thread with no contact numbers returns to the previous screen.
                    navigateBack();
                }

            } else if (viewId == R.id.rl_block) {
                ((MainActivity) requireActivity()).pauseTouchEvents(600);
                // With several numbers, the choice goes through the dialog to updateBlockList.
                // With one number or none, the number is toggled here and the rows are rebound.
                ArrayList<String> blockList = new ArrayList<>(Hawk.get("LIST_BLOCK", new ArrayList<>()));
                if (contactItems.size() > 0) {
                    if (contactItems.size() > 1) {
                        ArrayList<String> phones = new ArrayList<>();
                        for (int i = 0; i < contactItems.size(); i++) {
                            phones.add(contactItems.get(i).getPhone().getNumber());
                        }
                        showBlockDialog(phones);
                    } else {
                        toggleBlockNumber(blockList, contactItems.get(0).getPhone().getNumber());
                        bindBlockList(contactItems);
                    }
                } else {
                    toggleBlockNumber(blockList, currentItem.getNumberPhone());
                    // contactItems is empty in this branch, so the adapter receives an empty list.
                    // Only the button text reflects the toggle.
                    bindBlockList(contactItems);
                }

            } else if (viewId == R.id.tv_edit || viewId == R.id.tv_create_contact) {
                if (getActivity() != null) {
                    ((MainActivity) getActivity()).pauseTouchEvents(600);
                    ViewUtils.preventDoubleClick(view, 400);
                    ViewUtils.hideKeyboard(requireActivity());
                    // Root touches stay disabled until onEvent receives a MessageState of kind 5.
                    ViewUtils.setViewEnabled(binding.rootLayout, false);
                    ((MainActivity) getActivity()).replaceFragmentWithAnimation(CreateContactFragment.newInstance(currentContact, currentItem));
                    ViewUtils.hideKeyboard(requireActivity());
                    // The flag makes the next setContact schedule resetMainNavigation and lets
                    // onActivityResult reload the contact.
                    isEditing = true;
                }

            } else if (viewId == R.id.tv_share_contact) {
                if (isDoubleClick()) return;
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_TEXT, currentItem.getNumberPhone());
                startActivity(Intent.createChooser(intent, getString(R.string.select)));
        }
    }

    // Xóa sự kiện sticky sau khi nhận
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void EditContactEvent(Boolean showListener) {
        EventBus.getDefault().removeStickyEvent(showListener);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        if (savedInstanceState != null) {
            // This key holds the thread id. If nothing was saved, getLong yields 0, and the same
            // holds for the contact key below.
            currentItem = ContactHelper.getContactById(savedInstanceState.getLong("KEY_SAVE_PATH_AVATAR"));
            currentContact = ContactUtils.getContactById(requireContext(), String.valueOf(savedInstanceState.getLong("key_save_contact")));
            isEditing = savedInstanceState.getBoolean("key_save_is_edit_contact", false);
            EventBus.getDefault().post(new VisibilityHolder(false));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().post(new MessageState(127, ThemeManager.getInstance().getAverageColor()));
    }

    @Override
    public void release() {

    }

    @Subscribe
    public void onEvent(MessageState event) {
        if (event.getKind() == 5) {
            ViewUtils.setViewEnabled(binding.rootLayout, true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        handler.removeCallbacks(hideKeyboardTask);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Removing before posting keeps a single pending keyboard hide, which runs 300 ms after
        // resume and is cancelled in onPause.
        handler.removeCallbacks(hideKeyboardTask);
        handler.postDelayed(hideKeyboardTask, 300);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        if (currentItem != null) {
            outState.putLong("KEY_SAVE_PATH_AVATAR", currentItem.getThreadId());
        }
        outState.putBoolean("key_save_is_edit_contact", isEditing);
        if (currentContact != null) {
            outState.putLong("key_save_contact", currentContact.getId());
        }
        // These dialogs are dismissed with state loss allowed because the state is being saved. A
        // plain dismiss here could throw.
        if (actionSheet != null) actionSheet.dismissAllowingStateLoss();
        if (blockDialog != null) blockDialog.dismissAllowingStateLoss();
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStop() {
        super.onStop();
        // This makes the next threadList update after returning reload the current thread.
        needsRefresh = true;
    }

    private void navigateBack() {
        ((MainActivity) requireActivity()).popFragmentBackStack();
    }

    public void setContactItem(MessageThreadItem contactItem) {
        this.currentItem = contactItem;
    }
}
