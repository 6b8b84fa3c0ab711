// Stand-in for contacts-android (contacts.core.entities.RawContact): one account's part of a contact with its data rows.
package contacts.core.entities;

import java.util.List;

/**
 * This RawContact keeps seven data kinds, while the library's also holds nicknames, websites,
 * relations, IMs and group memberships.
 */
public class RawContact {
    private final long id;
    private final Name name;
    private final List<Phone> phones;
    private final List<Email> emails;
    private final List<Address> addresses;
    private final List<Event> events;
    private final Organization organization;
    private final Note note;

    public RawContact(long id, Name name, List<Phone> phones, List<Email> emails, List<Address> addresses,
                      List<Event> events, Organization organization, Note note) {
        this.id = id;
        this.name = name;
        this.phones = phones;
        this.emails = emails;
        this.addresses = addresses;
        this.events = events;
        this.organization = organization;
        this.note = note;
    }

    public long getId() {
        return id;
    }

    public Name getName() {
        return name;
    }

    public List<Phone> getPhones() {
        return phones;
    }

    public List<Email> getEmails() {
        return emails;
    }

    public List<Address> getAddresses() {
        return addresses;
    }

    public List<Event> getEvents() {
        return events;
    }

    public Organization getOrganization() {
        return organization;
    }

    public Note getNote() {
        return note;
    }
}
