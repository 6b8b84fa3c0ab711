// Stand-in for contacts-android (contacts.core.Query): reads contacts with their raw contacts and data rows from ContactsContract.
package contacts.core;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import contacts.core.entities.Address;
import contacts.core.entities.AddressEntity;
import contacts.core.entities.Contact;
import contacts.core.entities.Email;
import contacts.core.entities.EmailEntity;
import contacts.core.entities.Event;
import contacts.core.entities.EventDate;
import contacts.core.entities.EventEntity;
import contacts.core.entities.Name;
import contacts.core.entities.Note;
import contacts.core.entities.Organization;
import contacts.core.entities.Phone;
import contacts.core.entities.PhoneEntity;
import contacts.core.entities.RawContact;

/**
 * This stub offers only where() and find(), while the library's Query also has include, orderBy,
 * limit, offset and account filters.
 */
public final class Query {
    private final ContentResolver resolver;
    private Where where;

    Query(ContentResolver resolver) {
        this.resolver = resolver;
    }

    /** null matches every contact. */
    public Query where(Where where) {
        this.where = where;
        return this;
    }

    /** The matching contacts, each with its raw contacts' name, phone, email, address, event, organization and note rows. */
    public List<Contact> find() {
        List<Contact> contacts = new ArrayList<>();
        try (Cursor c = resolver.query(ContactsContract.Contacts.CONTENT_URI,
                new String[]{ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME_PRIMARY, ContactsContract.Contacts.PHOTO_URI},
                where == null ? null : where.selection, where == null ? null : where.selectionArgs, null)) {
            if (c == null) return contacts;
            while (c.moveToNext()) {
                long id = c.getLong(0);
                String photo = c.getString(2);
                contacts.add(new Contact(id, c.getString(1), photo == null ? null : Uri.parse(photo), rawContacts(id)));
            }
        }
        return contacts;
    }

    private static final class Rows {
        Name name;
        final List<Phone> phones = new ArrayList<>();
        final List<Email> emails = new ArrayList<>();
        final List<Address> addresses = new ArrayList<>();
        final List<Event> events = new ArrayList<>();
        Organization organization;
        Note note;
    }

    private List<RawContact> rawContacts(long contactId) {
        Map<Long, Rows> byRawContact = new LinkedHashMap<>();
        try (Cursor c = resolver.query(ContactsContract.Data.CONTENT_URI,
                new String[]{ContactsContract.Data.RAW_CONTACT_ID, ContactsContract.Data.MIMETYPE,
                        ContactsContract.Data.DATA1, ContactsContract.Data.DATA2, ContactsContract.Data.DATA3,
                        ContactsContract.Data.DATA4, ContactsContract.Data.DATA7, ContactsContract.Data.DATA8,
                        ContactsContract.Data.DATA9, ContactsContract.Data.DATA10},
                ContactsContract.Data.CONTACT_ID + " = ?", new String[]{String.valueOf(contactId)}, null)) {
            if (c != null) {
                while (c.moveToNext()) {
                    Rows rows = byRawContact.get(c.getLong(0));
                    if (rows == null) {
                        rows = new Rows();
                        byRawContact.put(c.getLong(0), rows);
                    }
                    addRow(rows, c);
                }
            }
        }
        List<RawContact> rawContacts = new ArrayList<>();
        for (Map.Entry<Long, Rows> e : byRawContact.entrySet()) {
            Rows r = e.getValue();
            rawContacts.add(new RawContact(e.getKey(), r.name, r.phones, r.emails, r.addresses, r.events, r.organization, r.note));
        }
        return rawContacts;
    }

    /** Columns: 2 DATA1, 3 DATA2 (type / given name), 4 DATA3 (label / family name), 5 DATA4, 6 DATA7, 7 DATA8, 8 DATA9, 9 DATA10. */
    private static void addRow(Rows rows, Cursor c) {
        String mime = c.getString(1);
        String data1 = c.getString(2);
        int type = c.isNull(3) ? -1 : c.getInt(3);
        String label = c.getString(4);
        // Data rows of any other MIME type, such as nickname, website, IM, relation or group
        // membership, are dropped here, while the library's Query includes every kind by default.
        if (CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE.equals(mime)) {
            rows.name = new Name(data1, c.getString(3), c.getString(4));
        } else if (CommonDataKinds.Phone.CONTENT_ITEM_TYPE.equals(mime)) {
            rows.phones.add(new Phone(data1, PhoneEntity.Type.fromValue(type), label));
        } else if (CommonDataKinds.Email.CONTENT_ITEM_TYPE.equals(mime)) {
            rows.emails.add(new Email(data1, EmailEntity.Type.fromValue(type), label));
        } else if (CommonDataKinds.StructuredPostal.CONTENT_ITEM_TYPE.equals(mime)) {
            rows.addresses.add(new Address(data1, c.getString(5), c.getString(6), c.getString(7), c.getString(8), c.getString(9),
                    AddressEntity.Type.fromValue(type), label));
        } else if (CommonDataKinds.Event.CONTENT_ITEM_TYPE.equals(mime)) {
            rows.events.add(new Event(EventDate.parse(data1), EventEntity.Type.fromValue(type), label));
        } else if (CommonDataKinds.Organization.CONTENT_ITEM_TYPE.equals(mime)) {
            // Only company and title are read, while the library's Organization also carries
            // department and other columns.
            rows.organization = new Organization(data1, c.getString(5));
        } else if (CommonDataKinds.Note.CONTENT_ITEM_TYPE.equals(mime)) {
            rows.note = new Note(data1);
        }
    }
}
