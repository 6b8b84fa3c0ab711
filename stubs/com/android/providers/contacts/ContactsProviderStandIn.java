/*
 * Stand-in for the host's Contacts provider (authority "com.android.contacts", ContactsContract),
 * which Robolectric lacks. A small working ContentProvider over one SQLite database with the tables
 * and URIs the app reads and writes: contacts, raw_contacts, data, data/phones, data/phones/# and
 * phone_lookup/<number>. Inserting a raw contact makes its contact; a contact's display name
 * comes from its structured name, else its company, phone or email, and its photo URI is set while
 * it has a photo row, as the host keeps them; the photo is served at contacts/<id>/photo. An address
 * inserted as a formatted address only gets it as its street, as the host fills it in. Batches
 * (applyBatch) run through insert and delete.
 * Registered by the tests, never by main code.
 */
package com.android.providers.contacts;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds;
import android.telephony.PhoneNumberUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

public class ContactsProviderStandIn extends ContentProvider {
    private static DbHelper helper;

    /** Starts again with an empty store (the tests register the provider anew). */
    public static void reset() {
        helper = null;
    }

    private static final class DbHelper extends SQLiteOpenHelper {
        DbHelper(Context context) {
            super(context, null, null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // This table has far fewer columns than the host's contacts table (no lookup key or
            // starred flag, for example), so asking for any other column makes the SQLite query
            // throw instead of returning a value.
            db.execSQL("CREATE TABLE contacts (_id INTEGER PRIMARY KEY AUTOINCREMENT, display_name TEXT, photo_uri TEXT)");
            db.execSQL("CREATE TABLE raw_contacts (_id INTEGER PRIMARY KEY AUTOINCREMENT, contact_id INTEGER,"
                    + " account_type TEXT, account_name TEXT, deleted INTEGER DEFAULT 0)");
            StringBuilder data = new StringBuilder("CREATE TABLE data (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                    + " raw_contact_id INTEGER, mimetype TEXT");
            for (int i = 1; i <= 14; i++) data.append(", data").append(i).append(" TEXT");
            db.execSQL(data.append(", data15 BLOB)").toString());
            db.execSQL("CREATE VIEW data_view AS SELECT data.*, raw_contacts.contact_id AS contact_id,"
                    + " contacts.display_name AS display_name, contacts.photo_uri AS photo_uri"
                    + " FROM data JOIN raw_contacts ON data.raw_contact_id = raw_contacts._id"
                    + " JOIN contacts ON contacts._id = raw_contacts.contact_id");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    private SQLiteDatabase db() {
        if (helper == null) helper = new DbHelper(getContext());
        return helper.getWritableDatabase();
    }

    private static List<String> path(Uri uri) {
        return uri.getPathSegments();
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        List<String> p = path(uri);
        String first = p.isEmpty() ? "" : p.get(0);
        switch (first) {
            case "contacts":
                if (p.size() > 1) {
                    selection = and(selection, "_id = " + Long.parseLong(p.get(1)));
                }
                return db().query("contacts", projection, selection, selectionArgs, null, null, sortOrder);
            case "raw_contacts":
                return db().query("raw_contacts", projection, selection, selectionArgs, null, null, sortOrder);
            case "data":
                if (p.size() > 1 && "phones".equals(p.get(1))) {
                    selection = and(selection, "mimetype = '" + CommonDataKinds.Phone.CONTENT_ITEM_TYPE + "'");
                    if (p.size() > 2) selection = and(selection, "_id = " + Long.parseLong(p.get(2)));
                }
                return db().query("data_view", projection, selection, selectionArgs, null, null, sortOrder);
            case "phone_lookup":
                return phoneLookup(p.size() > 1 ? p.get(1) : "", projection);
            default:
                return null;
        }
    }

    /** The phone rows whose number is the same number as the one looked up, as PhoneLookup columns. */
    private Cursor phoneLookup(String number, String[] projection) {
        if (projection == null) {
            projection = new String[]{ContactsContract.PhoneLookup._ID, ContactsContract.PhoneLookup.DISPLAY_NAME,
                    ContactsContract.PhoneLookup.PHOTO_URI, ContactsContract.PhoneLookup.NUMBER};
        }
        MatrixCursor result = new MatrixCursor(projection);
        try (Cursor c = db().query("data_view", new String[]{"contact_id", "display_name", "photo_uri", "data1", "data2", "data3"},
                "mimetype = ?", new String[]{CommonDataKinds.Phone.CONTENT_ITEM_TYPE}, null, null, null)) {
            while (c.moveToNext()) {
                if (!PhoneNumberUtils.compare(number, c.getString(3))) continue;
                Object[] row = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) {
                    switch (projection[i]) {
                        case ContactsContract.PhoneLookup._ID:
                        case "contact_id":
                            row[i] = c.getLong(0);
                            break;
                        case ContactsContract.PhoneLookup.DISPLAY_NAME:
                            row[i] = c.getString(1);
                            break;
                        case ContactsContract.PhoneLookup.PHOTO_URI:
                            row[i] = c.getString(2);
                            break;
                        case ContactsContract.PhoneLookup.NUMBER:
                            row[i] = c.getString(3);
                            break;
                        case ContactsContract.PhoneLookup.TYPE:
                            row[i] = c.getString(4);
                            break;
                        case ContactsContract.PhoneLookup.LABEL:
                            row[i] = c.getString(5);
                            break;
                        default:
                            row[i] = null;
                    }
                }
                result.addRow(row);
            }
        }
        return result;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        List<String> p = path(uri);
        String first = p.isEmpty() ? "" : p.get(0);
        if ("raw_contacts".equals(first)) {
            // Each raw contact gets a new contact of its own here and is never joined with
            // another, while the host's aggregator may merge raw contacts it takes for one person
            // into one contact.
            long contactId = db().insert("contacts", "display_name", new ContentValues());
            ContentValues v = values == null ? new ContentValues() : new ContentValues(values);
            v.put("contact_id", contactId);
            long id = db().insert("raw_contacts", null, v);
            return ContentUris.withAppendedId(ContactsContract.RawContacts.CONTENT_URI, id);
        }
        if ("data".equals(first)) {
            if (CommonDataKinds.StructuredPostal.CONTENT_ITEM_TYPE.equals(values.getAsString(ContactsContract.Data.MIMETYPE))) {
                values = withPostalParts(values);
            }
            long id = db().insert("data", null, values);
            refreshContact(values.getAsLong(ContactsContract.Data.RAW_CONTACT_ID));
            return ContentUris.withAppendedId(ContactsContract.Data.CONTENT_URI, id);
        }
        return null;
    }

    /**
     * An address given only as FORMATTED_ADDRESS gets its structured parts as the host's provider
     * splits it: with no street, P.O. box, neighbourhood, city, region, postcode or country given,
     * the whole formatted address is the street.
     */
    private static ContentValues withPostalParts(ContentValues values) {
        String formatted = values.getAsString(CommonDataKinds.StructuredPostal.FORMATTED_ADDRESS);
        if (formatted == null || formatted.isEmpty()) return values;
        for (String part : new String[]{CommonDataKinds.StructuredPostal.STREET, CommonDataKinds.StructuredPostal.POBOX,
                CommonDataKinds.StructuredPostal.NEIGHBORHOOD, CommonDataKinds.StructuredPostal.CITY,
                CommonDataKinds.StructuredPostal.REGION, CommonDataKinds.StructuredPostal.POSTCODE,
                CommonDataKinds.StructuredPostal.COUNTRY}) {
            String value = values.getAsString(part);
            if (value != null && !value.isEmpty()) return values;
        }
        ContentValues v = new ContentValues(values);
        v.put(CommonDataKinds.StructuredPostal.STREET, formatted);
        return v;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        List<String> p = path(uri);
        String first = p.isEmpty() ? "" : p.get(0);
        if ("data".equals(first)) {
            long[] rawIds = rawContactIds("data", "raw_contact_id", selection, selectionArgs);
            int count = db().delete("data", selection, selectionArgs);
            for (long rawId : rawIds) refreshContact(rawId);
            return count;
        }
        if ("raw_contacts".equals(first)) {
            if (p.size() > 1) selection = and(selection, "_id = " + Long.parseLong(p.get(1)));
            long[] rawIds = rawContactIds("raw_contacts", "_id", selection, selectionArgs);
            for (long rawId : rawIds) {
                db().delete("data", "raw_contact_id = ?", new String[]{String.valueOf(rawId)});
                refreshContact(rawId);
            }
            // Raw contact rows are removed at once here, while the host's provider, for a caller
            // that is not a sync adapter, marks a raw contact in a synced account as deleted
            // rather than removing it.
            return db().delete("raw_contacts", selection, selectionArgs);
        }
        // Any other URI, such as a contact, deletes nothing here, while the host's provider
        // deletes contacts too.
        return 0;
    }

    private long[] rawContactIds(String table, String column, String selection, String[] selectionArgs) {
        try (Cursor c = db().query(true, table, new String[]{column}, selection, selectionArgs, null, null, null, null)) {
            long[] ids = new long[c.getCount()];
            for (int i = 0; c.moveToNext(); i++) ids[i] = c.getLong(0);
            return ids;
        }
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        List<String> p = path(uri);
        String first = p.isEmpty() ? "" : p.get(0);
        if ("data".equals(first)) {
            long[] rawIds = rawContactIds("data", "raw_contact_id", selection, selectionArgs);
            int count = db().update("data", values, selection, selectionArgs);
            for (long rawId : rawIds) refreshContact(rawId);
            return count;
        }
        // Only data rows can be updated here and any other URI gives 0, while the host's provider
        // also updates contacts and raw contacts.
        return 0;
    }

    /** Display name and photo URI of the raw contact's contact, from its data rows. */
    private void refreshContact(Long rawContactId) {
        if (rawContactId == null) return;
        long contactId;
        try (Cursor c = db().query("raw_contacts", new String[]{"contact_id"}, "_id = ?",
                new String[]{String.valueOf(rawContactId)}, null, null, null)) {
            if (!c.moveToFirst()) return;
            contactId = c.getLong(0);
        }
        String name = null;
        String company = null;
        String phone = null;
        String email = null;
        boolean photo = false;
        try (Cursor c = db().rawQuery("SELECT mimetype, data1, data2, data3 FROM data_view WHERE contact_id = ? ORDER BY _id",
                new String[]{String.valueOf(contactId)})) {
            while (c.moveToNext()) {
                String mime = c.getString(0);
                if (CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE.equals(mime) && name == null) {
                    String given = c.getString(2) == null ? "" : c.getString(2);
                    String family = c.getString(3) == null ? "" : c.getString(3);
                    String full = (given + " " + family).trim();
                    if (full.isEmpty()) full = c.getString(1);
                    if (full != null && !full.isEmpty()) name = full;
                } else if (CommonDataKinds.Organization.CONTENT_ITEM_TYPE.equals(mime) && company == null) {
                    company = c.getString(1);
                } else if (CommonDataKinds.Phone.CONTENT_ITEM_TYPE.equals(mime) && phone == null) {
                    phone = c.getString(1);
                } else if (CommonDataKinds.Email.CONTENT_ITEM_TYPE.equals(mime) && email == null) {
                    email = c.getString(1);
                } else if (CommonDataKinds.Photo.CONTENT_ITEM_TYPE.equals(mime)) {
                    photo = true;
                }
            }
        }
        ContentValues v = new ContentValues();
        v.put("display_name", name != null ? name : company != null ? company : phone != null ? phone : email);
        v.put("photo_uri", photo ? Uri.withAppendedPath(ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, contactId),
                ContactsContract.Contacts.Photo.CONTENT_DIRECTORY).toString() : null);
        db().update("contacts", v, "_id = ?", new String[]{String.valueOf(contactId)});
    }

    /** A contact's photo (contacts/<id>/photo), as the host serves it: the image of its photo row. */
    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        List<String> p = path(uri);
        if (p.size() == 3 && "contacts".equals(p.get(0)) && ContactsContract.Contacts.Photo.CONTENT_DIRECTORY.equals(p.get(2))) {
            try (Cursor c = db().query("data_view", new String[]{CommonDataKinds.Photo.PHOTO}, "contact_id = ? AND mimetype = ?",
                    new String[]{p.get(1), CommonDataKinds.Photo.CONTENT_ITEM_TYPE}, null, null, null)) {
                if (c.moveToFirst() && c.getBlob(0) != null) {
                    File file = new File(getContext().getCacheDir(), "contact_photo_" + p.get(1));
                    try (FileOutputStream out = new FileOutputStream(file)) {
                        out.write(c.getBlob(0));
                    } catch (IOException e) {
                        throw new FileNotFoundException(e.getMessage());
                    }
                    return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
                }
            }
        }
        throw new FileNotFoundException(uri.toString());
    }

    private static String and(String selection, String condition) {
        return selection == null || selection.isEmpty() ? condition : "(" + selection + ") AND " + condition;
    }

    @Override
    public String getType(Uri uri) {
        // Always null here, while the host's provider returns the MIME type of its URIs, such as
        // the contact or phone item type.
        return null;
    }
}
