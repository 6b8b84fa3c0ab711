/*
 * Holds one conversation of the old Realm store: its display data, its read, attachment and delete
 * state, and its pin ordering. There are only getters, so every value is exactly what Realm
 * loaded, with nulls for unset strings and 0 or false for unset numbers and flags.
 */
package com.zalrarex.text.ios.model_os13;

import io.realm.RealmObject;

/**
 * Thread row of the old Realm store, read once by SmsThreadManager when moving to Room.
 */
public class MessageThreadModel extends RealmObject {
    private long id;
    private String name;
    private String body;
    private String uriPhoto;
    private String numberPhone;
    private long date;
    private long threadId;
    /**
     * read and hasAttach are ints rather than booleans like the flags below, so callers compare
     * them against numbers.
     */
    private int read;
    private int hasAttach;
    private boolean isDelete;
    private boolean isNotification;
    private boolean pin;
    /**
     * Returned as stored even when pin is false, so it is meaningful only together with isPin.
     */
    private int indexPin;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getBody() {
        return body;
    }

    public String getUriPhoto() {
        return uriPhoto;
    }

    public String getNumberPhone() {
        return numberPhone;
    }

    public long getDate() {
        return date;
    }

    public long getThreadId() {
        return threadId;
    }

    public int getRead() {
        return read;
    }

    public int getHasAttach() {
        return hasAttach;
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

    public int getIndexPin() {
        return indexPin;
    }
}
