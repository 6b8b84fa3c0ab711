// Stand-in for contacts-android (contacts.core.ContactsFields): the Contacts table columns a query can match.
package contacts.core;

import android.provider.ContactsContract;

public final class ContactsFields {
    public static final ContactsField Id = new ContactsField(ContactsContract.Contacts._ID);

    private ContactsFields() {
    }
}
