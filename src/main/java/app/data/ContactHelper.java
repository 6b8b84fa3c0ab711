/*
 * Static helpers that sit between callers and the Room DAO returned by getDb. They combine thread
 * rows and message rows with two lists stored in Hawk (pinned contacts and hidden numbers), the
 * Android contacts provider and EventBus notifications. In each method that posts events, the
 * database write happens first, so subscribers that re-read the store see the change. saveThread
 * is the central write path: it either refreshes an existing thread's summary or stores a new
 * thread after applying the saved pin and hidden-number state, and updateOrAddContact feeds it
 * after a message deletion. getContactsWithPins merges stored threads with pins whose thread is
 * gone, and the number lookups build on that merged list.
 */
package app.data;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

import com.zalrarex.text.ios.AppController;
import com.zalrarex.text.ios.R;
import com.zalrarex.text.ios.data.local.dbversion1.room.Phase6Database;
import com.zalrarex.text.ios.data.model.phase6.Phase6ItemMessage;
import com.zalrarex.text.ios.model_os13.ContactMess;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.contacts3.PhoneUtils;
import app.event.LongFlagHolder;
import app.event.MessageState;
import app.event.TimeHolder;
import app.event.ToggleHolder;
import app.model.MessageThreadItem;
import logging.AppLogger;
import app.sms.SmsThreadManager;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import org.greenrobot.eventbus.EventBus;

public class ContactHelper {

    /**
     * Holds six avatar drawables chosen by getAvatarResource; the order matters because the index
     * comes from the last character of an id.
     */
    private static final int[] avatarIds = new int[]{R.drawable.avatar_6, R.drawable.avatar_5, R.drawable.avatar_4, R.drawable.avatar_3, R.drawable.avatar_2, R.drawable.avatar_1};

    /**
     * Returns true for null or empty input, or when the URI equals one of six fixed
     * android.resource URIs under this app's package; any other URI, including other resources of
     * the package, counts as a custom photo.
     */
    public static boolean isDefaultAvatar(String imageUri) {
        if (imageUri == null || imageUri.isEmpty()) return true;
        String basePath = "android.resource://" + AppController.getInstance().getPackageName() + "/";
        return imageUri.equals(basePath + "2131230841") ||
                imageUri.equals(basePath + "2131230842") ||
                imageUri.equals(basePath + "2131230843") ||
                imageUri.equals(basePath + "2131230844") ||
                imageUri.equals(basePath + "2131230845") ||
                imageUri.equals(basePath + "2131230846");
    }

    /**
     * When resetPins is true, every thread's pin and indexPin are zeroed before the messages are
     * written; saveMessages replaces rows whose key already exists.
     */
    public static void replaceMessages(List<Phase6ItemMessage> newMessages, boolean resetPins) {
        if (resetPins) {
            getDb().clearPins();
        }
        getDb().saveMessages(newMessages);
    }

    /**
     * Example: contactId "1047" gives last digit 7, and 7 % 6 = 1 selects avatar_5; null, empty or
     * a character with no numeric value gives 0 or a negative number, which ends at index 0
     * (avatar_6); a letter such as 'b' has numeric value 11, giving index 5 (avatar_1).
     */
    public static int getAvatarResource(String contactId) {
        int number = getLastDigit(contactId);
        int index = number < 0 ? 0 : number;
        return avatarIds[index % avatarIds.length];
    }

    /**
     * Fire-and-forget: the work runs on the RxJava io scheduler and the call returns at once, so
     * callers cannot tell when the read flags have been written.
     */
    public static void refreshContactsAsync(List<MessageThreadItem> updated) {
        Completable.fromRunnable(() -> refreshContactCache(updated))
                .subscribeOn(Schedulers.io())
                .subscribe();
    }

    /**
     * For each non-null item, sets the thread row's read column to 1 by its id and asks
     * SmsThreadManager to mark the system thread read; null entries are skipped.
     */
    private static void refreshContactCache(List<MessageThreadItem> updated) {
        for (MessageThreadItem contact : updated) {
            if (contact != null) {
                getDb().setContactType(1, contact.getId());
                SmsThreadManager.markThreadReadWithDelay(AppController.getInstance().getApplicationContext(), contact.getThreadId());
            }
        }
    }

    /**
     * Does the same work as one pass of refreshContactCache, but looks the thread up by threadId
     * first, does nothing when no row exists, and runs on the caller's thread.
     */
    public static void markThreadRead(long threadId) {
        MessageThreadItem contact = getContactById(threadId);
        if (contact != null) {
            getDb().setContactType(1, contact.getId());
            SmsThreadManager.markThreadReadWithDelay(AppController.getInstance().getApplicationContext(), contact.getThreadId());
        }
    }

    /**
     * Removes the thread's messages and then its thread row, both keyed by threadId, and only
     * afterwards posts a MessageState carrying the thread id and a ToggleHolder, so listeners
     * observe the deleted state.
     */
    public static void clearConversation(long threadId) {
        getDb().deleteConversation(threadId);
        getDb().deleteContact(threadId);
        EventBus.getDefault().post(new MessageState(22, threadId));
        EventBus.getDefault().post(new ToggleHolder(true));
    }

    /**
     * Returns false without writing when no thread row exists for threadId; otherwise
     * isChangedPosition is stored in the pin column and indexPin as the pin position.
     */
    public static boolean updatePinState(long threadId, boolean isChangedPosition, int indexPin) {
        MessageThreadItem contact = getContactById(threadId);
        if (contact != null) {
            getDb().setContactPinned(threadId, isChangedPosition, indexPin);
            return true;
        }
        return false;
    }

    /**
     * Updates the summary both on the loaded object and in the row matched by its id, keeps the
     * stored photo URI, then posts a TimeHolder for the thread; it is a silent no-op when the
     * thread is unknown.
     */
    public static void updateContactInfo(long threadId, String lastMessage, long timestamp) {
        MessageThreadItem contact = getContactById(threadId);
        if (contact != null) {
            contact.setBody(lastMessage);
            contact.setDate(timestamp);
            getDb().updateLastMessage(lastMessage, timestamp, contact.getUriPhoto(), contact.getId());
            EventBus.getDefault().post(new TimeHolder(threadId));
        }
    }

    /**
     * Loads the message through getLastMessage, which returns the newest row with that id. It
     * writes the new status, refreshes the owning thread's summary with that message's body and
     * date through updateContactInfo, and posts a MessageState carrying the message. Nothing
     * happens when no row has the id.
     */
    public static void setMessageStatus(long messageId, int flag) {
        Phase6ItemMessage lastMessage = getLastMessage(messageId);
        if (lastMessage != null) {
            lastMessage.setStatus(flag);
            getDb().setMessageStatus(flag, messageId);
            updateContactInfo(lastMessage.getThreadId(), lastMessage.getBody(), lastMessage.getDate());
            EventBus.getDefault().post(new MessageState(8, lastMessage));
        }
    }

    /**
     * Each item is looked up by id, thread, type and mmsFlag; when no such row exists, the item is
     * inserted with REPLACE semantics.
     */
    public static void syncMessages(ArrayList<Phase6ItemMessage> list) {
        for (Phase6ItemMessage item : list) {
            Phase6ItemMessage existing = getDb().findMessage(item.getId(), item.getThreadId(), item.getType(), item.getMmsFlag());
            if (existing == null) {
                getDb().insertMessage(item);
                continue;
            }
            if (existing.getThreadId() != item.getThreadId()) {
                getDb().insertMessage(item);
            }
        }
    }

    public static void togglePhoneHidden(MessageThreadItem contact) {
        // A copy of the stored list is edited and then written back as a whole under
        // PHONE_HIDE_NOTY.
        ArrayList<String> hiddenNumbers = new ArrayList<>(Hawk.get("PHONE_HIDE_NOTY", new ArrayList<>()));
        // The contact's current isNotification flag decides the direction: false removes the first
        // stored number that PhoneUtils.isSameNumber matches, and true appends the number, which
        // can leave duplicates if it was already stored.
        if (!contact.isNotification()) {
            for (int i = 0; i < hiddenNumbers.size(); i++) {
                if (PhoneUtils.isSameNumber(hiddenNumbers.get(i), contact.getNumberPhone())) {
                    hiddenNumbers.remove(i);
                    // Stopping after remove(i) keeps the loop from running on with shifted
                    // indexes, so at most one entry is removed.
                    break;
                }
            }
        } else {
            hiddenNumbers.add(contact.getNumberPhone());
        }
        Hawk.put("PHONE_HIDE_NOTY", hiddenNumbers);
    }

    public static Phase6ItemMessage findLastMessage(long messageId, long threadId) {
        return getDb().findLastMessage(messageId, threadId);
    }

    public static Phase6ItemMessage getMessageByType(long messageId, int type) {
        return getDb().findMessageByType(messageId, type);
    }

    /**
     * Writes messageId into the body column, together with the date and read status, on the thread
     * row matched by its id; it is a no-op for an unknown thread.
     */
    public static void updateContactEntry(long threadId, String messageId, long messageDate, int readStatus) {
        MessageThreadItem contact = getContactById(threadId);
        if (contact != null) {
            getDb().updateMessageFlags(messageId, messageDate, readStatus, contact.getId());
        }
    }

    /**
     * Returns the isNotification flag of the thread as saved, on both the update path and the
     * new-thread path.
     */
    public static boolean saveThread(MessageThreadItem contact) {
        MessageThreadItem existingContact = getContactById(contact.getThreadId());

        // Existing thread: only body, date, read and hasAttach are copied across and written with
        // the UPDATE overload of insertMessage by row id, while the stored name, photo, pin and
        // hidden state stay as they are.
        if (existingContact != null) {
            existingContact.setBody(contact.getBody());
            existingContact.setDate(contact.getDate());
            existingContact.setRead(contact.getRead());
            existingContact.setHasAttach(contact.getHasAttach());
            getDb().insertMessage(existingContact.getBody(), existingContact.getDate(), existingContact.getRead(), existingContact.getHasAttach(), existingContact.getId());
            // A sticky LongFlagHolder stays available to subscribers that register later, while
            // the MessageState that follows is a plain event.
            EventBus.getDefault().postSticky(new LongFlagHolder(existingContact.getThreadId(), true));
            EventBus.getDefault().post(new MessageState(7));

            return existingContact.isNotification();
        }

        // New thread: the Hawk pin list and the hidden-number list decide its initial pin and
        // notification flags.
        List<ContactMess> pinnedContacts = Hawk.get("CONTACT_PIN_PHASE6", new ArrayList<>());
        List<String> hiddenNumbers = Hawk.get("PHONE_HIDE_NOTY", new ArrayList<>());
        boolean isPinned = false;

        for (ContactMess existingPinned : pinnedContacts) {
            if (PhoneUtils.isSameNumber(existingPinned.getNumber(), contact.getNumberPhone())) {
                contact.setPin(true);
                contact.setIndexPin(existingPinned.getIndex());
                // The matched pin is removed here and re-added below with the contact's current
                // name, number and thread id but its old index; breaking straight after the
                // removal stops the for-each before its iterator is used again, which would throw
                // ConcurrentModificationException.
                pinnedContacts.remove(existingPinned);
                isPinned = true;
                break;
            }
        }

        if (isPinned) {
            ContactMess newPin = new ContactMess(contact.getName(), contact.getNumberPhone(), contact.getThreadId());
            newPin.setIndex(contact.getIndexPin());
            pinnedContacts.add(newPin);
            // The pin list is written back only when a pin matched, so threads without a pin leave
            // the stored list untouched.
            Hawk.put("CONTACT_PIN_PHASE6", pinnedContacts);
        }

        // A hidden number sets isNotification to true; this loop never clears the flag, so a true
        // value passed in survives.
        for (String hidden : hiddenNumbers) {
            if (PhoneUtils.isSameNumber(hidden, contact.getNumberPhone())) {
                contact.setNotification(true);
                break;
            }
        }

        // updateContact inserts with REPLACE, so a row with the same primary key is overwritten.
        getDb().updateContact(contact);
        EventBus.getDefault().postSticky(new LongFlagHolder(contact.getThreadId(), true));
        EventBus.getDefault().post(new MessageState(7));

        return contact.isNotification();
    }

    public static boolean isThreadRead(long threadId) {
        MessageThreadItem contact = getContactById(threadId);
        // Returns false both for an unknown thread and for any read value other than 1.
        return contact != null && contact.getRead() == 1;
    }

    public static void deleteMessage(long messageId, long threadId) {
        // Deletes by the ids of the stored row; nothing happens when no message matches both ids.
        Phase6ItemMessage message = findLastMessage(messageId, threadId);
        if (message != null) {
            getDb().deleteMessage(message.getId(), message.getThreadId());
        }
    }

    public static void updateOrAddContact(long messageId, long threadId, int type) {
        // The type argument is compared with the mmsFlag column, not with the type column.
        Phase6ItemMessage existingMessage = getDb().findMessageByThread(messageId, threadId, type);
        if (existingMessage != null) {
            getDb().deleteMessage(existingMessage.getId(), existingMessage.getThreadId());
        }

        Phase6ItemMessage lastMessage = getLastMessageOfThread(threadId);
        MessageThreadItem contact = getContactById(threadId);

        // If the thread still has a message, a rebuilt contact goes through saveThread. If it has
        // none, the stored contact is deleted and the events are posted.
        if (lastMessage != null) {
            // Without a stored thread there is nothing to rebuild, so the method ends without
            // posting events.
            if (contact == null) {
                return;
            }

            MessageThreadItem updatedContact = new MessageThreadItem();
            updatedContact.setId(contact.getId());
            if (contact.getName() != null) updatedContact.setName(contact.getName());

            // mmsFlag 0 takes the last message's body, but only if the stored thread had a
            // non-null body; mmsFlag 1 uses a fixed MMS placeholder text; any other value leaves
            // the body unset.
            if (lastMessage.getMmsFlag() == 0) {
                if (contact.getBody() != null) updatedContact.setBody(lastMessage.getBody());
            } else if (lastMessage.getMmsFlag() == 1) {
                updatedContact.setBody("(this is mms message)");
            }

            if (contact.getUriPhoto() != null) updatedContact.setUriPhoto(contact.getUriPhoto());
            if (contact.getNumberPhone() != null)
                updatedContact.setNumberPhone(contact.getNumberPhone());

            // The date comes from the stored thread, not from the message that is now last.
            updatedContact.setDate(contact.getDate());
            updatedContact.setThreadId(contact.getThreadId());
            updatedContact.setRead(contact.getRead());
            updatedContact.setHasAttach(contact.getHasAttach());
            updatedContact.setDelete(contact.isDelete());
            updatedContact.setNotification(contact.isNotification());
            // Overrides the hasAttach copied above: 0 for mmsFlag 0, otherwise 1.
            updatedContact.setHasAttach(lastMessage.getMmsFlag() == 0 ? 0 : 1);

            // The rebuilt item keeps the stored threadId, so saveThread takes its existing-thread
            // path, rewrites body, date, read and hasAttach, and posts its events.
            saveThread(updatedContact);

        } else {
            // When no messages are left, the thread row is deleted and a MessageState with its id
            // is posted; the ToggleHolder is posted even when no thread row existed.
            if (contact != null) {
                getDb().deleteContact(contact.getThreadId());
                EventBus.getDefault().post(new MessageState(22, contact.getThreadId()));
            }
            EventBus.getDefault().post(new ToggleHolder(true));
        }
    }

    /**
     * Stored threads are tagged with pin state from the Hawk pin list by thread id; pins whose
     * thread is absent become synthesized entries, and the combined list is sorted newest first.
     */
    public static List<MessageThreadItem> getContactsWithPins() {
        List<MessageThreadItem> allContacts = new ArrayList<>();
        List<MessageThreadItem> dbContacts = getDb().getContactList();
        if (dbContacts != null) {
            allContacts.addAll(dbContacts);
        }

        List<ContactMess> pinnedList = Hawk.get("CONTACT_PIN_PHASE6", new ArrayList<>());
        AppLogger.log("tester listContactPin bd:" + pinnedList.size());

        List<ContactMess> pinnedWithHash = new ArrayList<>();

        for (MessageThreadItem contact : allContacts) {
            for (ContactMess pinned : pinnedList) {
                if (pinned.getThreadID() == contact.getThreadId()) {
                    contact.setPin(true);
                    contact.setIndexPin(pinned.getIndex());
                    pinnedWithHash.add(pinned);
                    break;
                }
            }
        }

        AppLogger.log("tester listContactPinHasMess sd:" + pinnedWithHash.size());
        // Leaves only the pins that matched no stored thread; the removed objects are the same
        // instances taken from pinnedList.
        pinnedList.removeAll(pinnedWithHash);
        AppLogger.log("tester listContactPin sd:" + pinnedList.size());

        for (int i = 0; i < pinnedList.size(); i++) {
            ContactMess pinned = pinnedList.get(i);
            AppLogger.log("tester contact:" + pinned);

            // Synthesized entries use the contacts provider's name and photo when the number is
            // found, otherwise the number as both name and number with an empty photo. Both kinds
            // get the current time as their date, so after the sort they come before any stored
            // thread with an older date.
            ContactMess contactInfo = queryContactByNumber(AppController.getInstance(), pinned.getNumber());
            if (contactInfo != null) {
                allContacts.add(new MessageThreadItem(pinned.getThreadID(), contactInfo.getName(), "", contactInfo.getPhotoUri(), contactInfo.getNumber(), System.currentTimeMillis(), pinned.getThreadID(), 1, 0, false, false, true, pinned.getIndex()));
            } else {
                allContacts.add(new MessageThreadItem(pinned.getThreadID(), pinned.getNumber(), "", "", pinned.getNumber(), System.currentTimeMillis(), pinned.getThreadID(), 1, 0, false, false, true, pinned.getIndex()));
            }
        }

        // compareByTime orders by date, newest first.
        Collections.sort(allContacts, (item1, item2) -> compareByTime(item1, item2));
        return allContacts;
    }

    /**
     * Example: "309" ends in '9' and returns 9. Null or empty input returns 0, and a last
     * character with no integer value gives a negative result from Character.getNumericValue.
     */
    public static int getLastDigit(String contactId) {
        if (contactId == null || contactId.isEmpty()) {
            return 0;
        }
        char lastChar = contactId.charAt(contactId.length() - 1);
        return Character.getNumericValue(lastChar);
    }

    public static MessageThreadItem findContactByNumber(String number) {
        // Scans the merged list from getContactsWithPins, so matches include synthesized pin
        // entries; because that list is sorted, the most recent matching thread wins, and null
        // means no match.
        List<MessageThreadItem> contacts = getContactsWithPins();
        for (MessageThreadItem contact : contacts) {
            if (contact.getNumberPhone() != null && PhoneUtils.isSameNumber(contact.getNumberPhone(), number)) {
                return contact;
            }
        }
        return null;
    }

    public static long getThreadIdByNumber(String target) {
        // Runs the same scan as findContactByNumber and returns 0 when no number matches.
        List<MessageThreadItem> contacts = getContactsWithPins();
        for (MessageThreadItem contact : contacts) {
            if (contact.getNumberPhone() != null && PhoneUtils.isSameNumber(contact.getNumberPhone(), target)) {
                return contact.getThreadId();
            }
        }
        return 0;
    }

    /**
     * Looks the number up through ContactsContract.PhoneLookup and builds a ContactMess from the
     * first row's display name and photo URI, together with the number as passed in. Returns null
     * when there is no cursor, no row, or any exception is thrown.
     */
    public static ContactMess queryContactByNumber(Context context, String phoneNumber) {
        ContactMess result = null;
        try {
            Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI,
                    Uri.encode(phoneNumber));
            String[] projection = new String[]{
                    ContactsContract.PhoneLookup.DISPLAY_NAME,
                    ContactsContract.PhoneLookup.PHOTO_URI,
                    ContactsContract.PhoneLookup._ID
            };
            Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);

            if (cursor != null) {
                if (cursor.moveToNext()) {
                    String name = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.PhoneLookup.DISPLAY_NAME));
                    String photoUri = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.PhoneLookup.PHOTO_URI));
                    result = new ContactMess(name, phoneNumber, photoUri);
                }
                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Scans only stored thread rows, without the synthesized pin entries, and returns null when no
     * number matches.
     */
    public static MessageThreadItem findContactInList(Context context, String phoneNumber) {
        List<MessageThreadItem> contactList = getDb().getContactList();

        for (MessageThreadItem contact : contactList) {
            if (PhoneUtils.isSameNumber(phoneNumber, contact.getNumberPhone())) {
                return contact;
            }
        }

        return null;
    }

    private static int compareByTime(MessageThreadItem item1, MessageThreadItem item2) {
        // The arguments are reversed to get descending order: for dates 200 and 100, the item
        // dated 200 sorts first.
        return Long.compare(item2.getDate(), item1.getDate());
    }

    public static void saveContacts(ArrayList<MessageThreadItem> contacts) {
        getDb().saveContacts(contacts);
    }

    public static void saveImages(List<byte[]> images, List<String> filePaths, long messageId) {
        getDb().insertImages(images, filePaths, messageId);
    }

    public static void saveFiles(List<byte[]> files, long messageId) {
        getDb().insertFiles(files, messageId);
    }

    public static void deleteMessagesByIds(List<String> messageIds, long threadId) {
        getDb().removeMessages(messageIds, threadId);
    }

    public static void updateMessageStatus(String messageId, long status) {
        getDb().updateMessageStatus(messageId, status);
    }

    public static void clearThread(long threadId) {
        getDb().clearThread(threadId);
    }

    public static void deleteMessagesFor(String messageId, long threadId) {
        getDb().deleteMessagesFor(messageId, threadId);
    }

    public static void clearAllData() {
        getDb().clearDatabase();
    }

    public static List<Phase6ItemMessage> getAllMessages() {
        // Copies the DAO result into a fresh ArrayList ordered by date ascending.
        return new ArrayList<>(getDb().getAllMessages());
    }

    public static List<Phase6ItemMessage> getMessagesByThread(long threadId) {
        // Returns the thread's messages newest first, excluding those whose type column equals 3.
        return getDb().getMessagesByThread(threadId, 3);
    }

    public static Phase6ItemMessage getMessageById(long id) {
        return getDb().getMessageById(id);
    }

    public static Phase6ItemMessage getLastMessage(long messageId) {
        // Selects by message id; among rows sharing that id, the one with the newest date is
        // returned.
        return getDb().getFirstMessage(messageId);
    }

    public static MessageThreadItem getContactById(long threadId) {
        return getDb().findContact(threadId);
    }

    /**
     * Every helper resolves the DAO here on each call, using the application context.
     */
    public static MessageStore getDb() {
        return Phase6Database
                .getInstance(AppController.getInstance().getApplicationContext())
                .messageStore();
    }

    public static Phase6ItemMessage getLastMessageOfThread(long threadId) {
        return getDb().getLastMessage(threadId);
    }

    /**
     * Counts thread rows with read = 0, not individual messages.
     */
    public static int getUnreadCount() {
        return getDb().getUnreadCount();
    }

    public static String getThreadNumber(long threadId) {
        return getDb().getThreadNumber(threadId);
    }

    public static int getUnreadCountOf(long threadId) {
        return getDb().getUnreadCountOf(threadId);
    }

    public static void saveMessage(Phase6ItemMessage message) {
        getDb().insertMessage(message);
    }

    public static void updateContact(MessageThreadItem contactItem) {
        getDb().updateContact(contactItem);
    }
}
