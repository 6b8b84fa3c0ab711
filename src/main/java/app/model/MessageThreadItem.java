/*
 * Room entity for the "threads" table, holding one conversation summary per threadId. It stores
 * the contact name, number, photo uri, last body and date, read and attachment values, delete,
 * notification and pin flags, and a message count. fromModel copies a MessageThreadModel field by
 * field, and the @Ignore constructor sets the same thirteen values directly. Room itself uses the
 * no-argument constructor with the setters.
 */
package app.model;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.zalrarex.text.ios.model_os13.MessageThreadModel;

@Entity(tableName = "threads")
public class MessageThreadItem {
    /**
     * Neither fromModel nor the full constructor sets this, so it stays 0 unless setIdModel is
     * called.
     */
    private int idModel = 0;
    private long id;
    private String name = "";
    private String body = "";
    private String uriPhoto = "";
    private String numberPhone = "";
    private long date;
    /**
     * Rows are keyed by threadId rather than id, so two items with the same threadId map to the
     * same row.
     */
    @PrimaryKey
    private long threadId;
    /**
     * Starts at -1, so an item made with the no-argument constructor keeps -1 until setRead or
     * fromModel assigns a value.
     */
    private int read = -1;
    private int hasAttach;
    private boolean isDelete;
    private boolean isNotification;
    private boolean pin;
    private int indexPin;
    /**
     * No constructor and no part of fromModel fills this, so it stays 0 until setMessageCount is
     * called.
     */
    private int messageCount;

    public MessageThreadItem() {
    }

    /**
     * Copies thirteen values from the model and leaves idModel and messageCount at their defaults
     * of 0. The strings are assigned as given, so a null from the model replaces the empty-string
     * defaults.
     */
    public static MessageThreadItem fromModel(MessageThreadModel messageThreadModel) {
        MessageThreadItem item = new MessageThreadItem();
        item.setId(messageThreadModel.getId());
        item.setName(messageThreadModel.getName());
        item.setBody(messageThreadModel.getBody());
        item.setUriPhoto(messageThreadModel.getUriPhoto());
        item.setNumberPhone(messageThreadModel.getNumberPhone());
        item.setDate(messageThreadModel.getDate());
        item.setThreadId(messageThreadModel.getThreadId());
        item.setRead(messageThreadModel.getRead());
        item.setHasAttach(messageThreadModel.getHasAttach());
        item.setDelete(messageThreadModel.isDelete());
        item.setNotification(messageThreadModel.isNotification());
        item.setPin(messageThreadModel.isPin());
        item.setIndexPin(messageThreadModel.getIndexPin());
        return item;
    }

    @Ignore
    public MessageThreadItem(long id, String name, String body, String uriPhoto, String numberPhone, long date, long threadId, int read, int hasAttach, boolean isDelete, boolean isNotification, boolean pin, int indexPin) {
        this.id = id;
        this.name = name;
        this.body = body;
        this.uriPhoto = uriPhoto;
        this.numberPhone = numberPhone;
        this.date = date;
        this.threadId = threadId;
        this.read = read;
        this.hasAttach = hasAttach;
        this.isDelete = isDelete;
        this.isNotification = isNotification;
        this.pin = pin;
        this.indexPin = indexPin;
    }

    public void setRead(int read) {
        this.read = read;
    }

    public void setThreadId(long threadId) {
        this.threadId = threadId;
    }

    public void setUriPhoto(String uriPhoto) {
        this.uriPhoto = uriPhoto;
    }

    public String getBody() {
        return body;
    }

    public long getDate() {
        return date;
    }

    public int getHasAttach() {
        return hasAttach;
    }

    public long getId() {
        return id;
    }

    public int getIdModel() {
        return idModel;
    }

    public int getIndexPin() {
        return indexPin;
    }

    public String getName() {
        return name;
    }

    public String getNumberPhone() {
        return numberPhone;
    }

    public int getRead() {
        return read;
    }

    public long getThreadId() {
        return threadId;
    }

    public String getUriPhoto() {
        return uriPhoto;
    }

    public boolean isDelete() {
        return isDelete;
    }

    public boolean isNotification() {
        return isNotification;
    }

    public boolean isPin() {
        return pin;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public void setDelete(boolean delete) {
        isDelete = delete;
    }

    public void setHasAttach(int hasAttach) {
        this.hasAttach = hasAttach;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setIdModel(int idModel) {
        this.idModel = idModel;
    }

    public void setIndexPin(int indexPin) {
        this.indexPin = indexPin;
    }

    @Override
    public String toString() {
        // Lists every field except messageCount.
        return "Phase6MessageThreadModel{" +
                "idModel=" + idModel +
                ", id=" + id +
                ", name='" + name + '\'' +
                ", body='" + body + '\'' +
                ", uriPhoto='" + uriPhoto + '\'' +
                ", numberPhone='" + numberPhone + '\'' +
                ", date=" + date +
                ", threadId=" + threadId +
                ", read=" + read +
                ", hasAttach=" + hasAttach +
                ", isDelete=" + isDelete +
                ", isNotification=" + isNotification +
                ", pin=" + pin +
                ", indexPin=" + indexPin +
                '}';
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNotification(boolean notification) {
        isNotification = notification;
    }

    public void setNumberPhone(String numberPhone) {
        this.numberPhone = numberPhone;
    }

    public void setPin(boolean pin) {
        this.pin = pin;
    }

    public int getMessageCount() {
        return messageCount;
    }

    public void setMessageCount(int messageCount) {
        this.messageCount = messageCount;
    }
}
