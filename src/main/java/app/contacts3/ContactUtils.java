/*
 * Reads the device contacts and writes one contact at a time through the contacts provider.
 * getAllContacts queries the phone table directly, while getContactById asks the contacts library
 * for one full contact, and distinctPhones trims its phones. insertContact and updateContact both
 * build a list of provider operations, let addDetails add one data-row insert per detail through
 * row and typed, and hand the whole list to apply, which runs it as one applyBatch. In an insert
 * the raw contact is the first operation, so each data row refers back to its result; in an update
 * the old rows are deleted earlier in the same batch than the new ones are inserted.
 */
package app.contacts3;

import android.content.ContentProviderOperation;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.provider.ContactsContract;

import com.zalrarex.text.ios.model_os13.ItemContactOS13;
import com.zalrarex.text.ios.model_os13.NewContact;

import java.io.ByteArrayOutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import contacts.core.ContactsFactory;
import contacts.core.ContactsFields;
import contacts.core.WhereKt;
import contacts.core.entities.Contact;
import contacts.core.entities.Phone;

/**
 * Reads and writes the device's contacts through the contacts provider.
 */
public class ContactUtils {

    /** One entry per phone number of every contact, sorted by name. */
    public static ArrayList<ItemContactOS13> getAllContacts(Context context) {
        ArrayList<ItemContactOS13> list = new ArrayList<>();
        // The column order here fixes the indexes 0, 1 and 2 read in the loop below.
        String[] projection = {
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                ContactsContract.CommonDataKinds.Phone.NUMBER,
                ContactsContract.CommonDataKinds.Phone.CONTACT_ID};
        // The query may give null, checked below; the cursor is closed when the try ends.
        try (Cursor cursor = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                projection, null, null, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + " ASC")) {
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    String name = cursor.getString(0);
                    String number = cursor.getString(1);
                    // Rows without a number are skipped; a contact with three numbers gives three
                    // entries sharing one contact id.
                    if (number == null) continue;
                    // A contact without a display name is shown by its number.
                    list.add(new ItemContactOS13(name != null ? name : number, number, String.valueOf(cursor.getLong(2)), false));
                }
            }
        }
        return list;
    }

    /** The contact with that id and all its details; null when there is none or the id is no number. */
    public static Contact getContactById(Context context, String id) {
        long contactId;
        try {
            // For example "42" becomes 42, while "abc" gives null without any query.
            contactId = Long.parseLong(id);
        } catch (NumberFormatException e) {
            return null;
        }
        List<Contact> found = ContactsFactory.create(context).query()
                .where(WhereKt.equalTo(ContactsFields.Id, contactId))
                .find();
        // Several matches are possible from the query; only the first is returned.
        return found.isEmpty() ? null : found.get(0);
    }

    /**
     * The phones with repeated numbers left out, keeping the first of each. A contact of one raw
     * contact has no repeats to leave out.
     */
    public static List<Phone> distinctPhones(List<Phone> phones, int rawContactCount) {
        // Returns the same list object, not a copy, when there is at most one raw contact.
        if (rawContactCount <= 1) return phones;
        List<Phone> distinct = new ArrayList<>();
        for (Phone phone : phones) {
            boolean seen = false;
            for (Phone kept : distinct) {
                // Each phone is compared with every one already kept; for phones A, B, C where
                // isSameNumber(A, C) holds, A and B are kept.
                if (PhoneUtils.isSameNumber(kept.getNumber(), phone.getNumber())) {
                    seen = true;
                    break;
                }
            }
            if (!seen) distinct.add(phone);
        }
        return distinct;
    }

    /** Adds a new contact with its photo (may be null) and details, in no account. */
    public static void insertContact(Context context, Bitmap photo, String givenName, String familyName, String company, String note,
                                     ArrayList<NewContact> phones, ArrayList<NewContact> emails, ArrayList<NewContact> events, ArrayList<NewContact> addresses) {
        ArrayList<ContentProviderOperation> operations = new ArrayList<>();
        // Must stay the first operation: row gives every data row of a new contact a back
        // reference to operation 0.
        operations.add(ContentProviderOperation.newInsert(ContactsContract.RawContacts.CONTENT_URI)
                .withValue(ContactsContract.RawContacts.ACCOUNT_TYPE, null)
                .withValue(ContactsContract.RawContacts.ACCOUNT_NAME, null)
                .build());
        // -1 makes row use the back reference instead of a real id.
        addDetails(operations, -1, givenName, familyName, company, note, phones, emails, addresses, events, photo);
        apply(context, operations);
    }

    /**
     * Replaces the details of the contact's first raw contact. The photo is replaced by a given
     * one; without one, a photo the contact had is removed.
     */
    public static void updateContact(Context context, long contactId, String givenName, String familyName, String company, String note,
                                     ArrayList<NewContact> phones, ArrayList<NewContact> emails, ArrayList<NewContact> events, ArrayList<NewContact> addresses,
                                     boolean hasDefaultPhoto, Bitmap photo) {
        // Only one raw contact is updated; with no raw contact the method returns and nothing is
        // written.
        long rawContactId = findRawContactId(context, contactId);
        if (rawContactId < 0) return;
        ArrayList<ContentProviderOperation> operations = new ArrayList<>();
        // Every row of these kinds is deleted, so a detail not given again, such as an empty
        // company, stays removed.
        String[] kinds = {
                ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE,
                ContactsContract.CommonDataKinds.Organization.CONTENT_ITEM_TYPE,
                ContactsContract.CommonDataKinds.Note.CONTENT_ITEM_TYPE,
                ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE,
                ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE,
                ContactsContract.CommonDataKinds.StructuredPostal.CONTENT_ITEM_TYPE,
                ContactsContract.CommonDataKinds.Event.CONTENT_ITEM_TYPE};
        for (String kind : kinds) {
            operations.add(ContentProviderOperation.newDelete(ContactsContract.Data.CONTENT_URI)
                    .withSelection(ContactsContract.Data.RAW_CONTACT_ID + "=? AND " + ContactsContract.Data.MIMETYPE + "=?",
                            new String[]{String.valueOf(rawContactId), kind})
                    .build());
        }
        // The photo row is deleted when a new photo is given or hasDefaultPhoto is false; with no
        // photo and hasDefaultPhoto true the old photo stays.
        if (photo != null || !hasDefaultPhoto) {
            operations.add(ContentProviderOperation.newDelete(ContactsContract.Data.CONTENT_URI)
                    .withSelection(ContactsContract.Data.RAW_CONTACT_ID + "=? AND " + ContactsContract.Data.MIMETYPE + "=?",
                            new String[]{String.valueOf(rawContactId), ContactsContract.CommonDataKinds.Photo.CONTENT_ITEM_TYPE})
                    .build());
        }
        // These inserts come after the deletes in the batch, so the new rows of the same kinds are
        // not removed by them.
        addDetails(operations, rawContactId, givenName, familyName, company, note, phones, emails, addresses, events, photo);
        apply(context, operations);
    }

    private static long findRawContactId(Context context, long contactId) {
        // No sort order is given, so the raw contact returned is whichever the provider lists
        // first.
        try (Cursor cursor = context.getContentResolver().query(ContactsContract.RawContacts.CONTENT_URI,
                new String[]{ContactsContract.RawContacts._ID}, ContactsContract.RawContacts.CONTACT_ID + "=?",
                new String[]{String.valueOf(contactId)}, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getLong(0);
            }
        }
        return -1;
    }

    /** Data rows for the raw contact; -1 stands for the raw contact inserted first in the batch. */
    private static void addDetails(ArrayList<ContentProviderOperation> operations, long rawContactId, String givenName, String familyName,
                                   String company, String note, List<NewContact> phones, List<NewContact> emails,
                                   List<NewContact> addresses, List<NewContact> events, Bitmap photo) {
        // The name row is always added, even when both names are null.
        operations.add(row(rawContactId, ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE)
                .withValue(ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME, givenName)
                .withValue(ContactsContract.CommonDataKinds.StructuredName.FAMILY_NAME, familyName)
                .build());
        // A null or empty company adds no row; the same rule holds for the note.
        if (company != null && !company.isEmpty()) {
            operations.add(row(rawContactId, ContactsContract.CommonDataKinds.Organization.CONTENT_ITEM_TYPE)
                    .withValue(ContactsContract.CommonDataKinds.Organization.COMPANY, company)
                    .build());
        }
        if (note != null && !note.isEmpty()) {
            operations.add(row(rawContactId, ContactsContract.CommonDataKinds.Note.CONTENT_ITEM_TYPE)
                    .withValue(ContactsContract.CommonDataKinds.Note.NOTE, note)
                    .build());
        }
        // Each list gives one row per entry in its order; none of the four lists may be null,
        // since the loops iterate them directly.
        for (NewContact phone : phones) {
            operations.add(typed(row(rawContactId, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE), phone)
                    .withValue(ContactsContract.CommonDataKinds.Phone.NUMBER, phone.getData())
                    .build());
        }
        for (NewContact email : emails) {
            operations.add(typed(row(rawContactId, ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE), email)
                    .withValue(ContactsContract.CommonDataKinds.Email.ADDRESS, email.getData())
                    .build());
        }
        for (NewContact address : addresses) {
            operations.add(typed(row(rawContactId, ContactsContract.CommonDataKinds.StructuredPostal.CONTENT_ITEM_TYPE), address)
                    .withValue(ContactsContract.CommonDataKinds.StructuredPostal.FORMATTED_ADDRESS, address.getData())
                    .build());
        }
        for (NewContact event : events) {
            operations.add(typed(row(rawContactId, ContactsContract.CommonDataKinds.Event.CONTENT_ITEM_TYPE), event)
                    .withValue(ContactsContract.CommonDataKinds.Event.START_DATE, toProviderDate(event.getData()))
                    .build());
        }
        if (photo != null) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Stored as JPEG at quality 90.
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
            operations.add(row(rawContactId, ContactsContract.CommonDataKinds.Photo.CONTENT_ITEM_TYPE)
                    .withValue(ContactsContract.CommonDataKinds.Photo.PHOTO, out.toByteArray())
                    .build());
        }
    }

    private static ContentProviderOperation.Builder row(long rawContactId, String mimeType) {
        ContentProviderOperation.Builder builder = ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI);
        if (rawContactId < 0) {
            // Takes RAW_CONTACT_ID from the id made by operation 0 of the batch.
            builder.withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0);
        } else {
            builder.withValue(ContactsContract.Data.RAW_CONTACT_ID, rawContactId);
        }
        return builder.withValue(ContactsContract.Data.MIMETYPE, mimeType);
    }

    /** The detail's type from its number text; a type that is no number is a custom label. */
    private static ContentProviderOperation.Builder typed(ContentProviderOperation.Builder builder, NewContact detail) {
        int type;
        try {
            // For example "2" gives type 2, while "Gym" is not a number and becomes TYPE_CUSTOM.
            type = Integer.parseInt(detail.getType());
        } catch (NumberFormatException e) {
            type = ContactsContract.CommonDataKinds.BaseTypes.TYPE_CUSTOM;
        }
        // Phone.TYPE and Phone.LABEL are the shared type and label column names, so the same
        // columns serve emails, addresses and events.
        builder.withValue(ContactsContract.CommonDataKinds.Phone.TYPE, type);
        if (type == ContactsContract.CommonDataKinds.BaseTypes.TYPE_CUSTOM) {
            // TYPE_CUSTOM is 0, so a "0" type also lands here; its label is the detail's label, or
            // the type text itself when the label is null or empty.
            String label = detail.getLabel() != null && !detail.getLabel().isEmpty() ? detail.getLabel() : detail.getType();
            builder.withValue(ContactsContract.CommonDataKinds.Phone.LABEL, label);
        }
        return builder;
    }

    /** "5 March 1990" as the provider's "1990-03-05"; other text is kept as it is. */
    private static String toProviderDate(String date) {
        try {
            SimpleDateFormat in = new SimpleDateFormat("d MMMM yyyy", Locale.getDefault());
            // Strict parsing: "31 February 1990" fails and is kept as given; month names are read
            // in the device's language.
            in.setLenient(false);
            // The output uses Locale.US so the digits are always ASCII.
            return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(in.parse(date));
        } catch (ParseException e) {
            return date;
        }
    }

    private static void apply(Context context, ArrayList<ContentProviderOperation> operations) {
        try {
            // All operations run as one batch; the provider reports a failure as an exception.
            context.getContentResolver().applyBatch(ContactsContract.AUTHORITY, operations);
        } catch (Exception e) {
            // Passed on, so the save reports its error and the form says the contact was not saved.
            throw new RuntimeException(e);
        }
    }
}
