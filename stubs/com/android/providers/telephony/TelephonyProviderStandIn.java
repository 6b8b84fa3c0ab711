/*
 * Stand-in for the host's Telephony SMS/MMS provider (authorities "sms", "mms", "mms-sms"), which
 * Robolectric lacks. A small working ContentProvider over one SQLite database: the tables, columns
 * and URIs the app reads and writes (sms, sms/inbox, sms/sent, sms/#, mms, mms/inbox, mms/#,
 * mms/part, mms/#/addr, mms-sms/conversations, mms-sms/conversations/#, mms-sms/canonical-addresses,
 * mms-sms/threadID), and the media of mms/part/# as files. Threads get their snippet, date, read
 * state and count from their messages, as the host keeps them. Registered by the start and the
 * tests, never by main code.
 */
package com.android.providers.telephony;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.text.TextUtils;

import java.util.List;

public class TelephonyProviderStandIn extends ContentProvider {
    private static DbHelper helper;

    /** Starts again with an empty store (the tests and the start register the provider anew). */
    public static void reset() {
        helper = null;
    }

    private static final class DbHelper extends SQLiteOpenHelper {
        DbHelper(Context context) {
            super(context, null, null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE canonical_addresses (_id INTEGER PRIMARY KEY AUTOINCREMENT, address TEXT)");
            db.execSQL("CREATE TABLE threads (_id INTEGER PRIMARY KEY AUTOINCREMENT, date INTEGER DEFAULT 0,"
                    + " message_count INTEGER DEFAULT 0, recipient_ids TEXT, snippet TEXT, snippet_cs INTEGER DEFAULT 0,"
                    + " read INTEGER DEFAULT 1, archived INTEGER DEFAULT 0, type INTEGER DEFAULT 0, error INTEGER DEFAULT 0,"
                    + " has_attachment INTEGER DEFAULT 0)");
            db.execSQL("CREATE TABLE sms (_id INTEGER PRIMARY KEY AUTOINCREMENT, thread_id INTEGER, address TEXT,"
                    + " person INTEGER, date INTEGER, date_sent INTEGER DEFAULT 0, protocol INTEGER, read INTEGER DEFAULT 0,"
                    + " status INTEGER DEFAULT -1, type INTEGER, reply_path_present INTEGER, subject TEXT, body TEXT,"
                    + " service_center TEXT, locked INTEGER DEFAULT 0, sub_id INTEGER DEFAULT -1, error_code INTEGER DEFAULT 0,"
                    + " creator TEXT, seen INTEGER DEFAULT 0)");
            db.execSQL("CREATE TABLE pdu (_id INTEGER PRIMARY KEY AUTOINCREMENT, thread_id INTEGER, date INTEGER,"
                    + " date_sent INTEGER DEFAULT 0, msg_box INTEGER, read INTEGER DEFAULT 0, m_id TEXT, sub TEXT,"
                    + " sub_cs INTEGER, ct_t TEXT, ct_l TEXT, exp INTEGER, m_cls TEXT, m_type INTEGER, v INTEGER,"
                    + " m_size INTEGER, pri INTEGER, rr INTEGER, rpt_a INTEGER, resp_st INTEGER, st INTEGER, tr_id TEXT,"
                    + " retr_st INTEGER, retr_txt TEXT, retr_txt_cs INTEGER, read_status INTEGER, ct_cls INTEGER,"
                    + " resp_txt TEXT, d_tm INTEGER, d_rpt INTEGER, locked INTEGER DEFAULT 0, sub_id INTEGER DEFAULT -1,"
                    + " seen INTEGER DEFAULT 0, creator TEXT, text_only INTEGER DEFAULT 0)");
            db.execSQL("CREATE TABLE part (_id INTEGER PRIMARY KEY AUTOINCREMENT, mid INTEGER, seq INTEGER DEFAULT 0,"
                    + " ct TEXT, name TEXT, chset INTEGER, cd TEXT, fn TEXT, cid TEXT, cl TEXT, ctt_s INTEGER,"
                    + " ctt_t TEXT, _data TEXT, text TEXT)");
            db.execSQL("CREATE TABLE addr (_id INTEGER PRIMARY KEY AUTOINCREMENT, msg_id INTEGER, contact_id INTEGER,"
                    + " address TEXT, type INTEGER, charset INTEGER)");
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

    /** The table, the extra selection and the message box a URI names. */
    private static final class Target {
        String table;
        String where;
        String boxWhere;
        Integer box;
    }

    private static final String[] SMS_BOXES = {"", "inbox", "sent", "draft", "outbox", "failed", "queued"};
    private static final String[] MMS_BOXES = {"", "inbox", "sent", "drafts", "outbox"};

    private Target target(Uri uri) {
        Target t = new Target();
        List<String> seg = uri.getPathSegments();
        String authority = uri.getAuthority();
        if ("sms".equals(authority)) {
            t.table = "sms";
            for (String s : seg) {
                int box = java.util.Arrays.asList(SMS_BOXES).indexOf(s);
                if (box > 0) {
                    t.box = box;
                    t.boxWhere = "type=" + box;
                } else if (TextUtils.isDigitsOnly(s) && !s.isEmpty()) {
                    t.where = "_id=" + s;
                }
            }
        } else if ("mms".equals(authority)) {
            t.table = "pdu";
            if (seg.size() >= 1 && seg.get(0).equals("part")) {
                t.table = "part";
                if (seg.size() > 1) t.where = "_id=" + Long.parseLong(seg.get(1));
            } else if (seg.size() >= 2 && (seg.get(1).equals("addr") || seg.get(1).equals("part"))) {
                t.table = seg.get(1);
                t.where = (t.table.equals("addr") ? "msg_id=" : "mid=") + Long.parseLong(seg.get(0));
            } else {
                for (String s : seg) {
                    int box = java.util.Arrays.asList(MMS_BOXES).indexOf(s);
                    if (box > 0) {
                        t.box = box;
                        t.boxWhere = "msg_box=" + box;
                    } else if (TextUtils.isDigitsOnly(s) && !s.isEmpty()) {
                        t.where = "_id=" + s;
                    }
                }
            }
        } else {
            String first = seg.isEmpty() ? "" : seg.get(0);
            if (first.equals("canonical-addresses") || first.equals("canonical-address")) {
                t.table = "canonical_addresses";
                if (seg.size() > 1) t.where = "_id=" + Long.parseLong(seg.get(1));
            } else {
                t.table = "threads";
                if (seg.size() > 1) t.where = "_id=" + Long.parseLong(seg.get(1));
            }
        }
        return t;
    }

    private static String and(String a, String b) {
        if (TextUtils.isEmpty(a)) return b;
        if (TextUtils.isEmpty(b)) return a;
        return "(" + a + ") AND (" + b + ")";
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        List<String> seg = uri.getPathSegments();
        if ("mms-sms".equals(uri.getAuthority()) && !seg.isEmpty() && seg.get(0).equals("threadID")) {
            long id = threadIdFor(uri.getQueryParameters("recipient"));
            android.database.MatrixCursor c = new android.database.MatrixCursor(new String[]{"_id"});
            c.addRow(new Object[]{id});
            return c;
        }
        Target t = target(uri);
        String where = and(and(t.boxWhere, t.where), selection);
        if ("mms-sms".equals(uri.getAuthority()) && seg.size() > 1 && seg.get(0).equals("conversations")) {
            // The messages of one thread, SMS and MMS together.
            String thread = "thread_id=" + Long.parseLong(seg.get(1));
            String sql = "SELECT _id, thread_id, address, body, date, read, type, 'sms' AS transport_type FROM sms WHERE " + thread
                    + " UNION ALL SELECT _id, thread_id, NULL, NULL, date * 1000, read, msg_box, 'mms' FROM pdu WHERE " + thread;
            return db().rawQuery("SELECT * FROM (" + sql + ")" + (selection != null ? " WHERE " + selection : "")
                    + " ORDER BY " + (sortOrder != null ? sortOrder : "date"), selectionArgs);
        }
        Cursor c = db().query(t.table, projection, where, selectionArgs, null, null, sortOrder);
        c.setNotificationUri(getContext().getContentResolver(), uri);
        return c;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        Target t = target(uri);
        ContentValues v = values == null ? new ContentValues() : new ContentValues(values);
        if (t.table.equals("sms")) {
            if (t.box != null) v.put("type", t.box);
            if (!v.containsKey("type")) v.put("type", 1);
            if (!v.containsKey("date")) v.put("date", System.currentTimeMillis());
            if (v.getAsLong("thread_id") == null || v.getAsLong("thread_id") == 0) {
                v.put("thread_id", threadIdFor(java.util.Collections.singletonList(v.getAsString("address"))));
            }
        } else if (t.table.equals("pdu")) {
            if (t.box != null) v.put("msg_box", t.box);
            if (!v.containsKey("date")) v.put("date", System.currentTimeMillis() / 1000);
        } else if (t.table.equals("part") || t.table.equals("addr")) {
            List<String> seg = uri.getPathSegments();
            if (seg.size() >= 2 && TextUtils.isDigitsOnly(seg.get(0))) {
                v.put(t.table.equals("part") ? "mid" : "msg_id", Long.parseLong(seg.get(0)));
            }
        }
        long id = db().insert(t.table, null, v);
        if (id < 0) return null;
        if (t.table.equals("sms")) updateThread(v.getAsLong("thread_id"));
        if (t.table.equals("pdu") && v.getAsLong("thread_id") != null) updateThread(v.getAsLong("thread_id"));
        notifyChange(uri);
        String base = t.table.equals("part") ? "content://mms/part/" : "content://" + uri.getAuthority() + "/";
        return Uri.parse(base + id);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        Target t = target(uri);
        String where = and(and(t.boxWhere, t.where), selection);
        int n;
        if (t.table.equals("threads")) {
            List<Long> ids = ids("threads", where, selectionArgs);
            n = 0;
            for (Long id : ids) {
                n += db().delete("sms", "thread_id=?", new String[]{String.valueOf(id)});
                n += db().delete("pdu", "thread_id=?", new String[]{String.valueOf(id)});
                db().delete("threads", "_id=?", new String[]{String.valueOf(id)});
            }
        } else {
            List<Long> threads = threadsOf(t.table, where, selectionArgs);
            n = db().delete(t.table, where, selectionArgs);
            for (Long thread : threads) updateThread(thread);
        }
        notifyChange(uri);
        return n;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        Target t = target(uri);
        // As the host's provider: a box URI (sms/sent, mms/inbox ...) does not narrow an update.
        String where = and(t.where, selection);
        int n = db().update(t.table, values, where, selectionArgs);
        for (Long thread : threadsOf(t.table, where, selectionArgs)) updateThread(thread);
        notifyChange(uri);
        return n;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    /** A part's media (mms/part/#), kept in a file named in its _data column as the host keeps it. */
    @Override
    public android.os.ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
        Target t = target(uri);
        if (!t.table.equals("part") || t.where == null) throw new java.io.FileNotFoundException(uri.toString());
        java.io.File file = new java.io.File(getContext().getFilesDir(), "mms_parts/" + uri.getLastPathSegment());
        file.getParentFile().mkdirs();
        ContentValues v = new ContentValues();
        v.put("_data", file.getPath());
        db().update("part", v, t.where, null);
        return android.os.ParcelFileDescriptor.open(file, android.os.ParcelFileDescriptor.parseMode(mode));
    }

    private void notifyChange(Uri uri) {
        getContext().getContentResolver().notifyChange(uri, null);
        getContext().getContentResolver().notifyChange(Uri.parse("content://mms-sms/"), null);
    }

    private List<Long> ids(String table, String where, String[] args) {
        List<Long> out = new java.util.ArrayList<>();
        try (Cursor c = db().query(table, new String[]{"_id"}, where, args, null, null, null)) {
            while (c.moveToNext()) out.add(c.getLong(0));
        }
        return out;
    }

    private List<Long> threadsOf(String table, String where, String[] args) {
        List<Long> out = new java.util.ArrayList<>();
        if (!table.equals("sms") && !table.equals("pdu")) return out;
        try (Cursor c = db().query(true, table, new String[]{"thread_id"}, where, args, null, null, null, null)) {
            while (c.moveToNext()) out.add(c.getLong(0));
        }
        return out;
    }

    /** The thread of these recipients, made when there is none yet. */
    private long threadIdFor(List<String> recipients) {
        StringBuilder ids = new StringBuilder();
        for (String address : recipients) {
            if (address == null) address = "";
            long id;
            try (Cursor c = db().query("canonical_addresses", new String[]{"_id"}, "address=?", new String[]{address}, null, null, null)) {
                if (c.moveToFirst()) {
                    id = c.getLong(0);
                } else {
                    ContentValues v = new ContentValues();
                    v.put("address", address);
                    id = db().insert("canonical_addresses", null, v);
                }
            }
            if (ids.length() > 0) ids.append(' ');
            ids.append(id);
        }
        try (Cursor c = db().query("threads", new String[]{"_id"}, "recipient_ids=?", new String[]{ids.toString()}, null, null, null)) {
            if (c.moveToFirst()) return c.getLong(0);
        }
        ContentValues v = new ContentValues();
        v.put("recipient_ids", ids.toString());
        v.put("date", System.currentTimeMillis());
        return db().insert("threads", null, v);
    }

    /** Recomputes a thread's summary from its messages, as the host's triggers do. */
    private void updateThread(Long threadId) {
        if (threadId == null) return;
        String[] arg = {String.valueOf(threadId)};
        db().execSQL("UPDATE threads SET message_count = (SELECT COUNT(*) FROM sms WHERE thread_id = threads._id)"
                + " + (SELECT COUNT(*) FROM pdu WHERE thread_id = threads._id),"
                + " read = CASE WHEN EXISTS (SELECT 1 FROM sms WHERE thread_id = threads._id AND read = 0)"
                + " OR EXISTS (SELECT 1 FROM pdu WHERE thread_id = threads._id AND read = 0) THEN 0 ELSE 1 END,"
                + " has_attachment = EXISTS (SELECT 1 FROM pdu WHERE thread_id = threads._id)"
                + " WHERE _id = ?", arg);
        try (Cursor c = db().rawQuery("SELECT body, date FROM (SELECT body, date FROM sms WHERE thread_id = ?"
                + " UNION ALL SELECT sub, date * 1000 FROM pdu WHERE thread_id = ?) ORDER BY date DESC LIMIT 1", new String[]{arg[0], arg[0]})) {
            if (c.moveToFirst()) {
                ContentValues v = new ContentValues();
                v.put("snippet", c.getString(0));
                v.put("date", c.getLong(1));
                db().update("threads", v, "_id = ?", arg);
            }
        }
    }
}
