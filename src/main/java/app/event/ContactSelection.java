/*
 * Pairs a contact with whether it is selected, both set at construction and read back unchanged
 * through the two getters.
 */
package app.event;

import contacts.core.entities.Contact;

public class ContactSelection {
    private Contact contact;
    private boolean selected;

    public ContactSelection(Contact contact, boolean selected){
        this.contact = contact;
        this.selected = selected;
    }

    public Contact getContact() {
        return contact;
    }

    public boolean getSelected() {
        return selected;
    }
}
