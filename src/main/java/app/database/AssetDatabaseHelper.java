/*
 * Copies a prebuilt SQLite database from the app's assets into the app's databases folder when no
 * file of that name is there yet. The constructor sets the target folder from the application's
 * data directory. copyDatabaseFromAssets then checks for the file and streams the asset across in
 * 8192-byte chunks. onCreate and onUpgrade are empty, so the tables come only from the copied
 * file.
 */
package app.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import logging.AppLogger;

public class AssetDatabaseHelper extends SQLiteOpenHelper {

    /**
     * Static, and reset by every constructor call. databaseExists and copyDatabaseFromAssets read
     * it, so a helper must be constructed before either runs.
     */
    private static String DB_PATH = "";
    private final Context context;


    public AssetDatabaseHelper(Context context) {
        super(context, "fontvcAndroid.sqlite", null, 1);
        DB_PATH = context.getApplicationInfo().dataDir + "/databases/";
        this.context = context;
    }

    private boolean databaseExists() {
        File file = new File(DB_PATH + "fontvcAndroid.sqlite");
        return file.exists();
    }

    @Override public void onCreate(SQLiteDatabase db) {}
    @Override public void onUpgrade(SQLiteDatabase db, int oldVer, int newVer) {}

    // Copies the bundled database out of the assets unless it is already in place.
    public void copyDatabaseFromAssets() {
        int buffer = 8192;
        boolean needsCopy = !databaseExists();
        if (!needsCopy) return;
        // The databases folder does not exist before the app's first database is created.
        new File(DB_PATH).mkdirs();
        try (InputStream in = context.getAssets().open("fontvcAndroid.sqlite");
             OutputStream out = new FileOutputStream(DB_PATH + "fontvcAndroid.sqlite")) {
            byte[] bufArr = new byte[buffer];
            int len;
            while ((len = in.read(bufArr)) > 0) {
                out.write(bufArr, 0, len);
            }
            out.flush();
        } catch (Exception e) {
            AppLogger.logError(e);
        }
    }
}
