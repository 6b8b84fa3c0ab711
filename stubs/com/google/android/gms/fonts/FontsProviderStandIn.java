/*
 * Stand-in for the Google Play services font provider (authority "com.google.android.gms.fonts",
 * package "com.google.android.gms"), which this host lacks. It answers FontsContractCompat's query
 * ("query = ?" with a family name such as "Oswald") with the app's shipped copy of that family,
 * assets/fonts/<name>.ttf, and serves the file; an unknown name gets no rows (font not found).
 * Registered by the start and the tests, with the package's certificate matching the app's
 * R.array.com_google_android_gms_fonts_certs, never by main code.
 */
package com.google.android.gms.fonts;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FontsProviderStandIn extends ContentProvider {
    public static final String AUTHORITY = "com.google.android.gms.fonts";
    public static final String PACKAGE = "com.google.android.gms";

    private final List<String> names = new ArrayList<>();

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(projection);
        String name = selectionArgs == null || selectionArgs.length == 0 ? null : selectionArgs[0];
        if (name == null || !shipped(name + ".ttf")) return cursor;
        synchronized (names) {
            if (!names.contains(name)) names.add(name);
        }
        Object[] row = new Object[projection.length];
        for (int i = 0; i < projection.length; i++) {
            switch (projection[i]) {
                case "_id":
                case "file_id": row[i] = (long) names.indexOf(name); break;
                case "font_weight": row[i] = 400; break;
                case "font_variation_settings": row[i] = null; break;
                default: row[i] = 0; // font_ttc_index, font_italic, result_code (0: ok)
            }
        }
        cursor.addRow(row);
        return cursor;
    }

    private boolean shipped(String file) {
        try {
            return Arrays.asList(getContext().getAssets().list("fonts")).contains(file);
        } catch (IOException e) {
            return false;
        }
    }

    /** The font file of content://com.google.android.gms.fonts/file/<file_id>, copied out of the assets. */
    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        String name;
        synchronized (names) {
            int id = Integer.parseInt(uri.getLastPathSegment());
            if (id < 0 || id >= names.size()) throw new FileNotFoundException(uri.toString());
            name = names.get(id);
        }
        File file = new File(getContext().getCacheDir(), "gms-fonts/" + name + ".ttf");
        if (!file.exists()) {
            file.getParentFile().mkdirs();
            try (InputStream in = getContext().getAssets().open("fonts/" + name + ".ttf");
                 OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            } catch (IOException e) {
                throw new FileNotFoundException(e.toString());
            }
        }
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public String getType(Uri uri) {
        return "font/ttf";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
