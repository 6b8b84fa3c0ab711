/*
 * Holds one message row for Room, keyed by the pair (id, mmsFlag). Strings and lists start empty,
 * so a freshly built message has no null body or list; legacyLink and legacyExtra are the
 * exception. fromItemMessage turns an old Realm message into this shape, and SmsBaseService builds
 * one directly for a reply. Links, extras and attachment bytes are appended through the add
 * methods. hasAttachments looks only at the byte list.
 */
package com.zalrarex.text.ios.data.model.phase6;

import androidx.annotation.NonNull;
import androidx.room.Entity;

import com.zalrarex.text.ios.model_os13.ItemMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * One SMS or MMS message as stored in Room. A message is known by its provider id and mmsFlag
 * (0 for the SMS store, 1 for the MMS store), since both stores number their rows on their own.
 * type is the provider's box (1 inbox, 2 sent ...) or the app's own kind for messages it sends;
 * messageType is 0 for text and 1 for a message carrying media parts.
 */
@Entity(tableName = "messages", primaryKeys = {"id", "mmsFlag"})
public class Phase6ItemMessage {
    private long id;
    // fromItemMessage derives this from messageType, so an old text message (0) keys as SMS and a
    // media message (1) as MMS; equal ids from the two stores then stay distinct rows.
    private int mmsFlag;
    private long threadId;
    // The empty default holds only until a setter runs; fromItemMessage copies the Realm value as
    // is, so body becomes null when the old row had none.
    private String body = "";
    private long date;
    // fromItemMessage sets only date, so migrated messages keep dateSent at 0.
    private long dateSent;
    private int type;
    // In this code a reply starts at 4, and the delivery receiver sets 6 when the report succeeds
    // or 5 when it fails.
    private int status;
    private int simSlot;
    private int messageType;
    private String typeMMS = "";
    private boolean image;
    private String reaction = "";
    private String filePath = "";
    // Unlike the list fields it has no default and no @NonNull, so it stays null unless set, for
    // example by fromItemMessage.
    private String legacyLink;
    private String legacyExtra;
    // The initialiser keeps the @NonNull promise for a new object; setLinks must not be given
    // null, or the promise breaks.
    @NonNull
    private List<String> links = new ArrayList<>();
    @NonNull
    private List<String> extras = new ArrayList<>();
    @NonNull
    private List<byte[]> attachmentData = new ArrayList<>();
    @NonNull
    private List<String> attachmentPaths = new ArrayList<>();

    // fromItemMessage and SmsBaseService both start from this empty object. Every persisted field
    // has a setter, so Room can fill the object the same way.
    public Phase6ItemMessage() {
    }

    /**
     * Copies a message of the old Realm store; its single link and extra become the legacy ones.
     */
    public static Phase6ItemMessage fromItemMessage(ItemMessage itemMessage) {
        Phase6ItemMessage item = new Phase6ItemMessage();
        item.setId(itemMessage.getId());
        item.setThreadId(itemMessage.getThreadId());
        item.setBody(itemMessage.getBody());
        item.setDate(itemMessage.getDate());
        item.setType(itemMessage.getType());
        item.setStatus(itemMessage.getStatus());
        item.setSimSlot(itemMessage.getSimSlot());
        item.setMessageType(itemMessage.getMessageType());
        // messageType is stored twice: once as itself and once as the store flag in the key.
        item.setMmsFlag(itemMessage.getMessageType());
        item.setTypeMMS(itemMessage.getTypeMMS());
        // The old store kept a single link and a single extra; they go to the legacy fields and
        // leave the links and extras lists empty.
        item.setLegacyLink(itemMessage.getLink());
        item.setLegacyExtra(itemMessage.getExtra());
        return item;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getMmsFlag() {
        return mmsFlag;
    }

    public void setMmsFlag(int mmsFlag) {
        this.mmsFlag = mmsFlag;
    }

    public long getThreadId() {
        return threadId;
    }

    public void setThreadId(long threadId) {
        this.threadId = threadId;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public long getDateSent() {
        return dateSent;
    }

    public void setDateSent(long dateSent) {
        this.dateSent = dateSent;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getSimSlot() {
        return simSlot;
    }

    public void setSimSlot(int simSlot) {
        this.simSlot = simSlot;
    }

    public int getMessageType() {
        return messageType;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public String getTypeMMS() {
        return typeMMS;
    }

    public void setTypeMMS(String typeMMS) {
        this.typeMMS = typeMMS;
    }

    public boolean isImage() {
        return image;
    }

    public void setImage(boolean image) {
        this.image = image;
    }

    public String getReaction() {
        return reaction;
    }

    public void setReaction(String reaction) {
        this.reaction = reaction;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getLegacyLink() {
        return legacyLink;
    }

    public void setLegacyLink(String legacyLink) {
        this.legacyLink = legacyLink;
    }

    public String getLegacyExtra() {
        return legacyExtra;
    }

    public void setLegacyExtra(String legacyExtra) {
        this.legacyExtra = legacyExtra;
    }

    @NonNull
    public List<String> getLinks() {
        // Returns the field itself, so a caller that changes the list changes this message.
        return links;
    }

    public void setLinks(@NonNull List<String> links) {
        // Stores the given reference without copying it, so the caller and this message share the
        // list afterwards.
        this.links = links;
    }

    public void addLink(String link) {
        // Appends without any check, so duplicate links are kept.
        links.add(link);
    }

    @NonNull
    public List<String> getExtras() {
        return extras;
    }

    public void setExtras(@NonNull List<String> extras) {
        this.extras = extras;
    }

    public void addExtra(String extra) {
        extras.add(extra);
    }

    @NonNull
    public List<byte[]> getAttachmentData() {
        return attachmentData;
    }

    public void setAttachmentData(@NonNull List<byte[]> attachmentData) {
        this.attachmentData = attachmentData;
    }

    public void addAttachmentData(byte[] data) {
        attachmentData.add(data);
    }

    public boolean hasAttachments() {
        // A message that has attachmentPaths but no byte data reports false here.
        return !attachmentData.isEmpty();
    }

    @NonNull
    public List<String> getAttachmentPaths() {
        return attachmentPaths;
    }

    public void setAttachmentPaths(@NonNull List<String> attachmentPaths) {
        this.attachmentPaths = attachmentPaths;
    }

    @Override
    public String toString() {
        // Leaves out body, links, extras and attachments and prints only the ids, dates and codes.
        return "Phase6ItemMessage{id=" + id + ", mmsFlag=" + mmsFlag + ", threadId=" + threadId
                + ", date=" + date + ", type=" + type + ", status=" + status + ", messageType=" + messageType + '}';
    }
}
