package app.data;

import com.zalrarex.text.ios.data.model.phase6.Phase6Emoji;
import com.zalrarex.text.ios.data.model.phase6.Phase6ItemMessage;
import com.zalrarex.text.ios.model_os13.SoundModelOS13;

import java.util.List;

import app.model.CharacterInfo;
import app.model.MessageThreadItem;
import app.model.ProgressItem;

/**
 * Store for messages, threads, contacts, sounds and drafts. ContactHelper gets an instance from
 * Phase6Database.messageStore() on every call.
 */
public interface MessageStore {

    /**
     * ContactHelper.getAllMessages copies this result into a new ArrayList before handing it out.
     */
    List<Phase6ItemMessage> getAllMessages();

    Phase6ItemMessage getMessageById(long id);

    List<MessageThreadItem> getContactList();

    List<MessageThreadItem> searchContacts(String query);

    void updateMessageStatus(String messageId, long threadId);

    void deleteMessage(Phase6ItemMessage message);

    void updateLastMessage(String content, long date, String photo, long id);

    MessageThreadItem findContact(long id);

    void deleteContact(long id);

    Phase6ItemMessage findLastMessage(long messageId, long threadID);

    /**
     * Despite the name, ContactHelper calls this with a message id and a thread id, and ignores
     * the return value.
     */
    public int getMessageCountOf(long thread_id, long date_sent);

    Phase6ItemMessage getFirstMessage(long id);

    Phase6ItemMessage findMessageByType(long threadId, int type);

    Phase6ItemMessage findMessageByThread(long messageId, long threadId, int type);

    Phase6ItemMessage findMessage(long messageId, long threadId, int type, int mmsFlag);

    void deleteByNumber(String id);

    void deleteMessagesFor(String id, long threadId);

    void updateMessageFlags(String messageId, long threadID, int type, long id);

    void setMessageStatus(int flag, long threadID);

    /**
     * ContactHelper.updatePinState passes its boolean and index through unchanged, after
     * confirming that the contact exists.
     */
    public void setContactPinned(long id, boolean pin, int indexPin);

    public void renameContact(String name, long threadId);

    /**
     * ContactHelper always writes type 1 here for the contacts it refreshes.
     */
    public void setContactType(int type, long threadId);

    /**
     * ContactHelper.replaceMessages calls this before saveMessages when resetPins is true.
     */
    public void clearPins();

    int getUnreadCountOf(long id);

    int getUnreadCount();

    String getMessageText(long id);

    void clearThread(long threadId);

    void removeMessages(List<String> messageIds, long threadId);

    void removeImage(String threadId);

    /**
     * ContactHelper always passes type 3.
     */
    List<Phase6ItemMessage> getMessagesByThread(long threadId, int type);

    List<MessageThreadItem> getPinnedContacts();

    Phase6ItemMessage getLastMessage(long id);

    List<MessageThreadItem> getAllContacts();

    public long insertItem(CharacterInfo item);

    void insertMessage(String body, long date, int read, int hasAttach, long id);

    void insertSystemMessage(String body, int state, int dateMs, long threadId);

    void insertImages(List<byte[]> body, List<String> date, long threadId);

    void insertFiles(List<byte[]> body, long threadId);

    void insertEmojis(List<Phase6Emoji> emoj);

    void deleteConversation(long id);

    void saveMessages(List<Phase6ItemMessage> messages);

    void saveContacts(List<MessageThreadItem> messages);

    void saveContact(MessageThreadItem notifyItem);

    void saveItems(List<CharacterInfo> users);

    List<CharacterInfo> getItems();

    List<Phase6Emoji> getEmojis();

    void updateContact(MessageThreadItem model);

    // Get sounds from DB
    List<SoundModelOS13> getAllSounds();

    // Insert data to DB
    void insertSound(SoundModelOS13 sound);

    void saveSounds(List<SoundModelOS13> sounds);

    // Save drafts
    void saveDrafts(List<ProgressItem> users);

    // Get drafts
    List<ProgressItem> getDrafts();

    /**
     * ContactHelper.clearAllData forwards here unchanged.
     */
    void clearDatabase();
}
