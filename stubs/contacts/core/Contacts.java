// Stand-in for contacts-android (contacts.core.Contacts): the entry to the device's contacts.
package contacts.core;

public interface Contacts {
    Query query();
}
