package app.contacts3;

import android.graphics.Bitmap;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps decoded bitmaps by key in memory for the life of the process.
 */
public class BitmapCache {

    private static BitmapCache instance;

    private final Map<String, Bitmap> bitmaps = new HashMap<>();

    public static synchronized BitmapCache getInstance() {
        if (instance == null) {
            instance = new BitmapCache();
        }
        return instance;
    }

    /** Null when nothing is stored under the key. */
    public synchronized Bitmap getBitmap(String key) {
        return bitmaps.get(key);
    }

    public synchronized void putBitmap(String key, Bitmap bitmap) {
        bitmaps.put(key, bitmap);
    }
}
