/*
 * Room data-access interface over the messages, threads, characters, emojis, sounds and drafts
 * tables. Thread rows are addressed by two different columns, id and threadId, and each query uses
 * one of them, so callers must pass the matching value. Several methods named insert or update are
 * SQL UPDATE statements, while the @Insert methods with REPLACE overwrite whole rows on a key
 * conflict. The default methods read a message by id, change fields on the object and write it
 * back through insertMessage, doing nothing when the row is missing.
 */
package app.data;

import com.zalrarex.text.ios.data.model.phase6.Phase6Emoji;
import com.zalrarex.text.ios.data.model.phase6.Phase6ItemMessage;
import com.zalrarex.text.ios.model_os13.SoundModelOS13;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import app.model.CharacterInfo;
import app.model.MessageThreadItem;
import app.model.ProgressItem;

@Dao
public interface MessageStore {

    @Query("SELECT * FROM messages ORDER BY date ASC")
    List<Phase6ItemMessage> getAllMessages();

    @Query("SELECT * FROM messages WHERE id = :id LIMIT 1")
    Phase6ItemMessage getMessageById(long id);

    @Query("SELECT * FROM threads ORDER BY date DESC")
    List<MessageThreadItem> getContactList();

    /**
     * Matches substrings with LIKE on name, number or body, so % or _ inside the query act as
     * wildcards.
     */
    @Query("SELECT * FROM threads WHERE name LIKE '%' || :query || '%' OR numberPhone LIKE '%' || :query || '%' OR body LIKE '%' || :query || '%' ORDER BY date DESC")
    List<MessageThreadItem> searchContacts(String query);

    @Query("UPDATE messages SET status = :status WHERE id = :messageId")
    void updateMessageStatus(String messageId, long status);

    /**
     * Deletes by the entity's primary key, whereas the two-argument overload deletes by id and
     * threadId.
     */
    @Delete
    void deleteMessage(Phase6ItemMessage message);

    /**
     * Matches threads by id, whereas findContact and deleteContact match threadId.
     */
    @Query("UPDATE threads SET body = :content, date = :date, uriPhoto = :photo WHERE id = :id")
    void updateLastMessage(String content, long date, String photo, long id);

    @Query("SELECT * FROM threads WHERE threadId = :id LIMIT 1")
    MessageThreadItem findContact(long id);

    @Query("DELETE FROM threads WHERE threadId = :id")
    void deleteContact(long id);

    /**
     * Exact lookup by message id and thread id; no ordering is involved.
     */
    @Query("SELECT * FROM messages WHERE id = :messageId AND threadId = :threadID LIMIT 1")
    Phase6ItemMessage findLastMessage(long messageId, long threadID);

    @Query("DELETE FROM messages WHERE id = :messageId AND threadId = :threadId")
    void deleteMessage(long messageId, long threadId);

    /**
     * If several rows share the id, the one with the latest date is returned.
     */
    @Query("SELECT * FROM messages WHERE id = :id ORDER BY date DESC LIMIT 1")
    Phase6ItemMessage getFirstMessage(long id);

    @Query("SELECT * FROM messages WHERE id = :messageId AND messageType = :type LIMIT 1")
    Phase6ItemMessage findMessageByType(long messageId, int type);

    /**
     * The type parameter is bound to the mmsFlag column.
     */
    @Query("SELECT * FROM messages WHERE id = :messageId AND threadId = :threadId AND mmsFlag = :type LIMIT 1")
    Phase6ItemMessage findMessageByThread(long messageId, long threadId, int type);

    @Query("SELECT * FROM messages WHERE id = :messageId AND threadId = :threadId AND type = :type AND mmsFlag = :mmsFlag LIMIT 1")
    Phase6ItemMessage findMessage(long messageId, long threadId, int type, int mmsFlag);

    @Query("DELETE FROM threads WHERE numberPhone = :id")
    void deleteByNumber(String id);

    /**
     * Has the same effect as deleteMessage(long, long) but takes the id as a String.
     */
    @Query("DELETE FROM messages WHERE id = :id AND threadId = :threadId")
    void deleteMessagesFor(String id, long threadId);

    @Query("UPDATE threads SET body = :body, date = :date, read = :read WHERE id = :id")
    void updateMessageFlags(String body, long date, int read, long id);

    @Query("UPDATE messages SET status = :flag WHERE id = :messageId")
    void setMessageStatus(int flag, long messageId);

    /**
     * Room binds the boolean as 1 or 0.
     */
    @Query("UPDATE threads SET pin = :pin, indexPin = :indexPin WHERE threadId = :id")
    public void setContactPinned(long id, boolean pin, int indexPin);

    @Query("UPDATE threads SET name = :name WHERE threadId = :threadId")
    public void renameContact(String name, long threadId);

    /**
     * Writes the read column and is keyed by id despite the parameter name.
     */
    @Query("UPDATE threads SET read = :type WHERE id = :threadId")
    public void setContactType(int type, long threadId);

    /**
     * Has no WHERE clause, so it resets the pin state on every thread.
     */
    @Query("UPDATE threads SET pin = 0, indexPin = 0")
    public void clearPins();

    /**
     * Counts thread rows rather than messages.
     */
    @Query("SELECT COUNT(*) FROM threads WHERE threadId = :id AND read = 0")
    int getUnreadCountOf(long id);

    @Query("SELECT COUNT(*) FROM threads WHERE read = 0")
    int getUnreadCount();

    @Query("SELECT numberPhone FROM threads WHERE threadId = :id LIMIT 1")
    String getThreadNumber(long id);

    /**
     * Flips isNotification for the thread, turning 0 into 1 and 1 into 0.
     */
    @Query("UPDATE threads SET isNotification = NOT isNotification WHERE threadId = :threadId")
    void clearThread(long threadId);

    /**
     * Room expands the list into the IN clause; only rows of the given thread are removed.
     */
    @Query("DELETE FROM messages WHERE threadId = :threadId AND id IN (:messageIds)")
    void removeMessages(List<String> messageIds, long threadId);

    @Query("UPDATE threads SET uriPhoto = '' WHERE threadId = :threadId")
    void removeImage(String threadId);

    /**
     * Excludes rows whose type equals the argument and returns the rest newest first.
     */
    @Query("SELECT * FROM messages WHERE threadId = :threadId AND type != :type ORDER BY date DESC")
    List<Phase6ItemMessage> getMessagesByThread(long threadId, int type);

    @Query("SELECT * FROM threads WHERE pin = 1 ORDER BY indexPin ASC")
    List<MessageThreadItem> getPinnedContacts();

    /**
     * Returns the latest message of the thread, or null when it has none.
     */
    @Query("SELECT * FROM messages WHERE threadId = :id ORDER BY date DESC LIMIT 1")
    Phase6ItemMessage getLastMessage(long id);

    @Query("SELECT * FROM threads ORDER BY date DESC")
    List<MessageThreadItem> getAllContacts();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public long insertItem(CharacterInfo item);

    /**
     * Despite the name, this is an UPDATE on threads by id and creates no row.
     */
    @Query("UPDATE threads SET body = :body, date = :date, read = :read, hasAttach = :hasAttach WHERE id = :id")
    void insertMessage(String body, long date, int read, int hasAttach, long id);

    /**
     * Also an UPDATE, keyed by threadId rather than id.
     */
    @Query("UPDATE threads SET body = :body, read = :state, date = :dateMs WHERE threadId = :threadId")
    void insertSystemMessage(String body, int state, long dateMs, long threadId);

    /**
     * The threadId argument is used as the message id. The loaded message gets both attachment
     * lists and is rewritten with REPLACE; nothing happens when no message has that id.
     */
    default void insertImages(List<byte[]> body, List<String> date, long threadId) {
        Phase6ItemMessage message = getMessageById(threadId);
        if (message != null) {
            message.setAttachmentData(body);
            message.setAttachmentPaths(date);
            insertMessage(message);
        }
    }

    /**
     * Same read-modify-write as insertImages, but it sets only the attachment data.
     */
    default void insertFiles(List<byte[]> body, long threadId) {
        Phase6ItemMessage message = getMessageById(threadId);
        if (message != null) {
            message.setAttachmentData(body);
            insertMessage(message);
        }
    }

    /**
     * REPLACE overwrites a row with the same primary key, which the default methods rely on to
     * save edited messages.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertMessage(Phase6ItemMessage message);

    /**
     * Changes only MMS rows, those with mmsFlag = 1.
     */
    @Query("UPDATE messages SET date = :date, type = :type, messageType = :messageType WHERE id = :id AND mmsFlag = 1")
    void updateMessage(long date, int type, int messageType, long id);

    /**
     * The id and mmsFlag together select the row, so an SMS and an MMS with the same id are kept
     * apart.
     */
    @Query("UPDATE messages SET reaction = :reaction WHERE id = :id AND mmsFlag = :mmsFlag")
    void saveReaction(String reaction, long id, int mmsFlag);

    /**
     * Writes the links of the stored message with that id.
     */
    default void updateLinks(List<String> links, long id) {
        // Nothing is written when no message has that id.
        Phase6ItemMessage message = getMessageById(id);
        if (message != null) {
            message.setLinks(links);
            insertMessage(message);
        }
    }

    default void updateExtras(List<String> extras, long id) {
        Phase6ItemMessage message = getMessageById(id);
        if (message != null) {
            message.setExtras(extras);
            insertMessage(message);
        }
    }

    /**
     * A single REPLACE write covers both fields, instead of separate calls to updateExtras and
     * updateLinks.
     */
    default void updateExtrasAndLinks(List<String> extras, List<String> links, long id) {
        Phase6ItemMessage message = getMessageById(id);
        if (message != null) {
            message.setExtras(extras);
            message.setLinks(links);
            insertMessage(message);
        }
    }

    @Query("UPDATE threads SET uriPhoto = :uriPhoto WHERE id = :id")
    void updateUriPhoto(String uriPhoto, long id);

    @Query("DELETE FROM threads")
    void deleteAllContacts();

    @Insert
    void insertEmojis(List<Phase6Emoji> emoj);

    @Query("DELETE FROM messages WHERE threadId = :id")
    void deleteConversation(long id);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void saveMessages(List<Phase6ItemMessage> messages);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void saveContacts(List<MessageThreadItem> messages);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void saveContact(MessageThreadItem notifyItem);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void saveItems(List<CharacterInfo> users);

    @Query("SELECT * FROM characters")
    List<CharacterInfo> getItems();

    @Query("SELECT * FROM emojis ORDER BY idModel ASC")
    List<Phase6Emoji> getEmojis();

    /**
     * REPLACE insert: creates the thread row if it is absent and otherwise replaces it entirely,
     * unlike the column UPDATEs above.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void updateContact(MessageThreadItem model);

    // Get sounds from DB
    @Query("SELECT * FROM sounds")
    List<SoundModelOS13> getAllSounds();

    // Insert data to DB
    @Insert
    void insertSound(SoundModelOS13 sound);

    /**
     * Also uses ABORT on conflict, so the whole batch fails on a duplicate key.
     */
    @Insert
    void saveSounds(List<SoundModelOS13> sounds);

    // Save drafts
    @Insert
    void saveDrafts(List<ProgressItem> users);

    /**
     * Returns the new row id that Room reports.
     */
    @Insert
    long insertDraft(ProgressItem item);

    /**
     * An UPDATE matched on the progress column; despite the name, no draft is inserted.
     */
    @Query("UPDATE drafts SET title = :title, timestamp = :timestamp WHERE progress = :id")
    void insertQuickText(String title, long timestamp, long id);

    @Query("DELETE FROM drafts WHERE title = :title")
    void deleteQuickResponse(String title);

    @Query("DELETE FROM sounds WHERE nameSound = :name")
    void deleteSound(String name);

    // Get drafts
    @Query("SELECT * FROM drafts ORDER BY timestamp ASC")
    List<ProgressItem> getDrafts();

    /**
     * Empties only the messages table; threads and the other tables stay.
     */
    @Query("DELETE FROM messages")
    void clearDatabase();
}
