/*
 * Mutable per-number row state for the contact screen. The wrapped Phone is fixed at construction.
 * Blocked is given then and can change later. Selected, first and recent all start false and are
 * set by whoever builds or updates the list.
 */
package com.zalrarex.text.ios.data.model;

import contacts.core.entities.Phone;

/**
 * One phone number of a contact on the contact screen, with its blocked, selected and first flags.
 */
public class ContactWrapper {
    private Phone phone;
    private boolean blocked;
    private boolean selected;
    private boolean first;
    /**
     * Set only through setRecent; nothing in this class derives it from the other flags.
     */
    private boolean recent;

    public ContactWrapper(Phone phone, boolean blocked) {
        this.phone = phone;
        this.blocked = blocked;
    }

    public Phone getPhone() {
        return phone;
    }

    public boolean isBlocked() {
        return blocked;
    }

    public void setBlocked(boolean blocked) {
        this.blocked = blocked;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isFirst() {
        return first;
    }

    public void setFirst(boolean first) {
        this.first = first;
    }

    public boolean isRecent() {
        return recent;
    }

    public void setRecent(boolean recent) {
        this.recent = recent;
    }
}
