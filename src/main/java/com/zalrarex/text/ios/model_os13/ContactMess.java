/*
 * Carries a contact in one of two shapes: built from a thread (name, number, threadID) or from a
 * lookup (name, number, photoUri). After construction, only photoUri and index can change.
 */
package com.zalrarex.text.ios.model_os13;

/**
 * A pinned or looked-up contact: name, number, photo uri, its thread and its pin position. Kept in
 * Hawk under CONTACT_PIN_PHASE6.
 */
public class ContactMess {
    private String name;
    private String number;
    /**
     * The empty default means a contact built with the thread constructor reports no photo rather
     * than null.
     */
    private String photoUri = "";
    /**
     * Stays 0 when the photo constructor is used.
     */
    private long threadID;
    /**
     * Starts at 0 until setIndex runs, so contacts whose position was never set all read 0.
     */
    private int index;

    public ContactMess(String name, String number, long threadID) {
        this.name = name;
        this.number = number;
        this.threadID = threadID;
    }

    public ContactMess(String name, String number, String photoUri) {
        this.name = name;
        this.number = number;
        this.photoUri = photoUri;
    }

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }

    public String getPhotoUri() {
        return photoUri;
    }

    public void setPhotoUri(String photoUri) {
        this.photoUri = photoUri;
    }

    public long getThreadID() {
        return threadID;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    @Override
    public String toString() {
        return "ContactMess{name='" + name + "', number='" + number + "', threadID=" + threadID + ", index=" + index + '}';
    }
}
