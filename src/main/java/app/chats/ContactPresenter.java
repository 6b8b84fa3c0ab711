/*
 * Drives a conversation list screen: it deletes conversations behind bottom confirm dialogs, finds
 * a thread's row and posts its position, turns a picked contact URI into a pinned thread item, and
 * saves the pin order. Background work scheduled here runs on the RxJava io scheduler. Results
 * reach the screen through the three LiveData fields. Most methods add their subscriptions to the
 * base presenter's disposables. Pins are stored in two places, the database reached through
 * ContactHelper and a Hawk list under "CONTACT_PIN_PHASE6". Pin positions are 1-based and come
 * from the size of AppController.dataManager.pinnedThreads.
 */
package app.chats;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.Gravity;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;

import com.zalrarex.text.ios.AppController;
import com.zalrarex.text.ios.R;
import com.zalrarex.text.ios.model_os13.ContactMess;
import com.zalrarex.text.ios.model_os13.DeleteMessageModel;
import com.klinker.android.send_message.Utils;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.List;

import app.base.BasePresenter;
import app.contacts3.PhoneUtils;
import app.data.ContactHelper;
import app.event.MessageState;
import logging.AppLogger;
import app.model.MessageThreadItem;
import app.settings.StickyLiveData;
import app.sms.SmsThreadManager;
import dialog.ConfirmDialog;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;

class ContactPresenter extends BasePresenter<ContactView>{
    /**
     * Thread source, also handed to the base presenter; createContact asks it to load a thread for
     * a message body.
     */
    SmsThreadManager creator;
    /**
     * Receives, through postValue, the item that createContact's load emits; nothing is posted on
     * error.
     */
    public MutableLiveData<MessageThreadItem> createdContact = new MutableLiveData<>();
    /**
     * Receives the item lookupContact resolves. It stays unchanged when the lookup fails, because
     * a null result becomes an error in the Single.
     */
    public MutableLiveData<MessageThreadItem> lookedUpContact = new MutableLiveData<>();
    /**
     * Position of the row whose thread matches a MessageState; being sticky, observers that
     * register later are not handed an old position.
     */
    public StickyLiveData<Integer> pinIndex = new StickyLiveData<>();

    /**
     * The dialog last built by either confirm method; dismissDialog acts only on this most recent
     * one.
     */
    private ConfirmDialog dialog;

    ContactPresenter(SmsThreadManager creator) {
        super(creator);
        this.creator = creator;
    }

    /**
     * Counts entries that are non-null and flagged for deletion, to choose a singular or plural
     * prompt; for flags [true, false, true] the result is 2, which picks delete_all_message.
     */
    private int countDeleted(List<DeleteMessageModel> list) {
        int count = 0;
        for (DeleteMessageModel model : list) {
            if (model != null && model.isDelete()) {
                count += 1;
            }
        }
        return count;
    }

    /**
     * Deletes, synchronously and in list order, the conversation of each flagged entry, using its
     * message id as the thread id; null entries are skipped.
     */
    private void deleteSelected(Activity activity, List<DeleteMessageModel> list) {
        for (DeleteMessageModel model : list) {
            if (model != null && model.isDelete()) {
                deleteConversation(activity, model.getIdMessage());
            }
        }
    }

    /**
     * Clears the thread's stored data on the io scheduler without switching back to the main
     * thread; completion has no effect and a failure is only printed.
     */
    void deleteContactAsync(final long id) {
        Completable.fromAction(() -> removeContact(id))
                .subscribeOn(Schedulers.io())
                .subscribe(new CompletableObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }
                });
    }

    private static void removeContact(long id) {
        ContactHelper.clearThread(id);
    }

    public void deleteConversation(Activity activity, long idMessage) {
        try {
            ContactHelper.clearConversation(idMessage);
            cancelNotification(activity, idMessage);
            activity.getContentResolver().delete(Uri.parse("content://mms-sms/conversations/" + idMessage), null, null);
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

    /**
     * The notification id is the thread id narrowed to int, keeping only its low 32 bits; when no
     * NotificationManager is returned nothing happens.
     */
    public void cancelNotification(Activity context, long threadId) {
        NotificationManager notificationmanager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationmanager != null) {
            notificationmanager.cancel((int) threadId);
        }
    }

    /**
     * Searches on the io scheduler and posts on the main thread. Only a found row is posted: for
     * thread ids [5, 9, 12] and a state for thread 9, pinIndex receives 1; for thread 4 nothing is
     * posted. Errors are dropped.
     */
    void updatePinnedIndex(MessageState state, List<MessageThreadItem> contactList) {

        Single.fromCallable(() -> findContactIndex(state, contactList))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Integer>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(Integer integer) {
                        if (integer != -1) {
                            pinIndex.postValue(integer);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                });
    }

    /**
     * Returns the first position whose thread id equals the state's, or -1. As a side effect the
     * matched item takes the state's notification flag, written on the background thread. Each
     * element is cast to MessageThreadItem, so any other type throws into the ignored onError.
     */
    private static Integer findContactIndex(MessageState state, List list) {
        long threadId = state.getPart().getThreadId();
        boolean isNotification = state.getPart().isNotification();
        int index = -1;
        for (int i = 0; i < list.size(); i++) {
            if (((MessageThreadItem) list.get(i)).getThreadId() == threadId) {
                index = i;
                ((MessageThreadItem) list.get(i)).setNotification(isNotification);
                break;
            }
        }

        return index;
    }

    /**
     * Does nothing when no dialog has been built yet or the last one is already hidden.
     */
    void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Next 1-based pin slot: with 3 pinned threads it returns 4. The empty case returns 1, the
     * same value size + 1 would give.
     */
    int nextPinPosition() {
        AppLogger.log("jdoe listContactMessPin:" + AppController.dataManager.pinnedThreads.size());
        if (AppController.dataManager.pinnedThreads.size() == 0) {
            return 1;
        }
        return AppController.dataManager.pinnedThreads.size() + 1;
    }

    /**
     * Resolves the URI on the io scheduler and posts the item on the main thread. When
     * lookupContact returns null, RxJava turns the null into a NullPointerException, so onError
     * logs it and nothing is posted.
     */
    void loadContactFromUri(Context context, final Uri data, final boolean fromUser) {
        Single.fromCallable(() -> lookupContact(context, data, fromUser))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<MessageThreadItem>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(MessageThreadItem thread) {
                        lookedUpContact.postValue(thread);
                    }

                    @Override
                    public void onError(Throwable e) {
                        AppLogger.logError(e);
                    }
                });
    }

    /**
     * Reads the first row of the queried URI for number, name and photo. A number already among
     * the pinned threads returns that item as it is. Otherwise the thread id for the number is
     * fetched or created and the item is marked pinned at the next slot; with fromUser false the
     * pin is also written to storage, with true it is only returned. Any exception, an empty
     * cursor included, leaves the result null; the cursor is closed in every case.
     */
    private MessageThreadItem lookupContact(Context context, Uri data, boolean fromUser) {
        MessageThreadItem contact = null;
        Cursor c = null;
        try {
            String[] columns = new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER, ContactsContract.PhoneLookup.DISPLAY_NAME, ContactsContract.PhoneLookup.PHOTO_URI};
            c = context.getContentResolver().query(data, columns, null, null, null);
            c.moveToFirst();
            String phone = c.getString(c.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
            String name = c.getString(c.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME));
            String uri = c.getString(c.getColumnIndex(ContactsContract.PhoneLookup.PHOTO_URI));
            // Numbers are compared with PhoneUtils.isSameNumber rather than string equality, and
            // the first match wins.
            for (MessageThreadItem thread : AppController.dataManager.pinnedThreads) {
                if (PhoneUtils.isSameNumber(thread.getNumberPhone(), phone)) {
                    contact = thread;
                    break;
                }

            }
            if (contact == null) {
                // Utils.getOrCreateThreadId returns the telephony thread id for the number,
                // creating the thread if none exists.
                long tid = Utils.getOrCreateThreadId(context, phone);
                contact = ContactHelper.getContactById(tid);
                // Known contact: only the pin flag and slot are written, through setContactPinned;
                // this branch leaves the Hawk list alone. nextPinPosition is read twice and gives
                // the same slot while pinnedThreads does not change in between.
                if (contact != null) {
                    contact.setPin(true);
                    contact.setIndexPin(nextPinPosition());
                    if (!fromUser) {
                        setContactPinned(contact.getThreadId(), true, nextPinPosition());
                    }
                } else {
                    // Unknown contact: the item is built from the cursor row and marked read, with
                    // id and thread id both set to the thread id.
                    contact = new MessageThreadItem();
                    contact.setUriPhoto(uri);
                    contact.setThreadId(tid);
                    contact.setId(tid);
                    contact.setName(name);
                    contact.setNumberPhone(phone);
                    contact.setRead(1);
                    contact.setPin(true);
                    contact.setIndexPin(nextPinPosition());
                    // Saves the new contact, then appends its name, number, thread id and pin slot
                    // to the Hawk pin list; with 2 pinned threads the entry gets index 3.
                    if (!fromUser) {
                        ContactHelper.updateContact(contact);
                        List listContactPin = Hawk.get("CONTACT_PIN_PHASE6", new ArrayList<>());
                        ContactMess contactMess = new ContactMess(contact.getName(), contact.getNumberPhone(), contact.getThreadId());
                        contactMess.setIndex(contact.getIndexPin());
                        listContactPin.add(contactMess);
                        Hawk.put("CONTACT_PIN_PHASE6", listContactPin);
                    }
                }
            }
        } catch (Exception ignored) {
            ignored.printStackTrace();
        } finally {
            if (c != null) {
                c.close();
            }
        }
        return contact;
    }

    /**
     * The message wording depends on countDeleted. On confirm, the flagged conversations are
     * deleted through runOnUiThread; if isDelete, all stored data and database contacts are then
     * cleared, and the view is told last. When onConfirmed runs on the UI thread, runOnUiThread
     * executes the deletions at once, before the clearing; from another thread they are queued and
     * may run after it.
     */
    void showDeleteConfirm(List<DeleteMessageModel> list, boolean isDelete, FragmentActivity fragmentActivity) {
        dialog = new ConfirmDialog(fragmentActivity, new ConfirmDialog.ConfirmListener() {
            @Override
            public void onConfirmed() {
                fragmentActivity.runOnUiThread(() -> deleteOnUiThread(fragmentActivity, list));
                if (isDelete) {
                    ContactHelper.clearAllData();
                    ContactHelper.getDb().deleteAllContacts();
                }

                if (getView() != null) {
                    getView().onDeleted();
                }
            }

            @Override
            public void onCancelled() {

            }

            private void deleteOnUiThread(FragmentActivity activity, List list) {
                deleteSelected(activity, list);
            }
        }, fragmentActivity.getString(countDeleted(list) > 1 ? R.string.delete_all_message : R.string.delete_message), fragmentActivity.getString(R.string.delete));

        // Window attributes are set before show so the dialog opens anchored at the bottom with
        // the upward animation.
        dialog.getWindow().getAttributes().gravity = Gravity.BOTTOM;
        dialog.getWindow().getAttributes().windowAnimations = R.style.animation_up;
        dialog.show();
    }

    /**
     * Deletes the one thread directly inside onConfirmed, then tells the view.
     */
    void showDeleteSingleConfirm(long threadId, FragmentActivity fragmentActivity) {
        dialog = new ConfirmDialog(fragmentActivity, new ConfirmDialog.ConfirmListener() {
            @Override
            public void onConfirmed() {
                deleteConversation(fragmentActivity, threadId);
                if (getView() != null) {
                    getView().onDeleted();
                }
            }

            @Override
            public void onCancelled() {

            }
        }, fragmentActivity.getString(R.string.dialog_delete), fragmentActivity.getString(R.string.delete));
        // The view hears of every dismissal, including one caused by dismissDialog.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                if (getView() != null) {
                    getView().onDialogDismissed();
                }
            }
        });


        dialog.getWindow().getAttributes().gravity = Gravity.BOTTOM;
        dialog.getWindow().getAttributes().windowAnimations = R.style.animation_up;

        dialog.show();
    }

    /**
     * Runs savePinnedContacts on the io scheduler; the subscription is not added to disposables
     * and any error is dropped.
     */
    public void savePinnedAsync(final List<MessageThreadItem> listContact, final List<MessageThreadItem> listContactMessPin) {
        Completable.fromRunnable(() -> savePinnedContacts(listContact, listContactMessPin))
                .subscribeOn(Schedulers.io())
                .subscribe(new CompletableObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    /**
     * Rewrites each thread's pin state from its 1-based position in the pinned list: for pinned
     * [T7, T3], thread 7 gets index 1, thread 3 gets 2, and every other thread index 0 and
     * unpinned. The Hawk list is replaced whole, in listContact order, and the database contacts
     * are deleted and saved again from listContact, so pinned entries absent from listContact are
     * lost.
     */
    private static void savePinnedContacts(List listContact, List<MessageThreadItem> listContactMessPin) {
        List listContactMess = new ArrayList();
        for (MessageThreadItem thread : (List<MessageThreadItem>) listContact) {
            thread.setIndexPin(0);
            thread.setPin(false);
            for (int i = 0; i < listContactMessPin.size(); i++) {
                if (thread.getThreadId() == listContactMessPin.get(i).getThreadId()) {
                    thread.setIndexPin(i + 1);
                    thread.setPin(true);
                    ContactMess cm = new ContactMess(thread.getName(), thread.getNumberPhone(), thread.getThreadId());
                    cm.setIndex(i + 1);
                    // The photo comes from the pinned list entry, not from the thread being saved.
                    if (listContactMessPin.get(i).getUriPhoto() != null) {
                        cm.setPhotoUri(listContactMessPin.get(i).getUriPhoto());
                    }

                    AppLogger.log("jdoe index:" + cm.getIndex());
                    listContactMess.add(cm);

                    break;
                }
            }
        }
        Hawk.put("CONTACT_PIN_PHASE6", listContactMess);
        ContactHelper.getDb().deleteAllContacts();
        ContactHelper.getDb().saveContacts(listContact);
    }

    /**
     * Returns whatever ContactHelper.updatePinState reports for the write.
     */
    boolean setContactPinned(long threadId, final boolean b, int idx) {
        return ContactHelper.updatePinState(threadId, b, idx);
    }

    /**
     * Asks the thread source to load a thread for the message body, with an empty second argument
     * and the flag true; the result is posted to createdContact and an error is dropped.
     */
    void createContact(Context context, String body) {
        creator.loadThreadAsync(context, body, "", true)
                .subscribe(new SingleObserver<MessageThreadItem>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(MessageThreadItem item) {
                        createdContact.postValue(item);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }
}
