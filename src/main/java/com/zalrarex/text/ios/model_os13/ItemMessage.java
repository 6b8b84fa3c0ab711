/*
 * Read-only Realm model of one message in the old store. Phase6ItemMessage.fromItemMessage copies
 * all eleven of its fields: messageType feeds both messageType and mmsFlag, and link and extra
 * become the legacy fields.
 */
package com.zalrarex.text.ios.model_os13;

import io.realm.RealmObject;

/**
 * Message of the old Realm store, read once by SmsThreadManager when moving to Room.
 */
public class ItemMessage extends RealmObject {
    private long id;
    private long threadId;
    /**
     * String fields have no initialiser, so they are null when the stored row had no value, and
     * that null carries into the Room copy.
     */
    private String body;
    private long date;
    private int type;
    private int status;
    private int simSlot;
    private int messageType;
    private String typeMMS;
    private String link;
    private String extra;

    public long getId() {
        return id;
    }

    public long getThreadId() {
        return threadId;
    }

    public String getBody() {
        return body;
    }

    public long getDate() {
        return date;
    }

    public int getType() {
        return type;
    }

    public int getStatus() {
        return status;
    }

    public int getSimSlot() {
        return simSlot;
    }

    public int getMessageType() {
        return messageType;
    }

    public String getTypeMMS() {
        return typeMMS;
    }

    public String getLink() {
        return link;
    }

    public String getExtra() {
        return extra;
    }
}
