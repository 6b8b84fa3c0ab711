// Stand-in for contacts-android (contacts.core.ContactsField): a column of the Contacts table.
package contacts.core;

public final class ContactsField {
    final String columnName;

    ContactsField(String columnName) {
        this.columnName = columnName;
    }
}
