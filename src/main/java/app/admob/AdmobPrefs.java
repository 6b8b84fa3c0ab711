/*
 * Lazily created singleton that keeps one boolean flag in the app's default SharedPreferences. The
 * flag reads as false until it is set, and it is written with apply().
 */
package app.admob;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class AdmobPrefs {
    private static final String KEY_VALUE_IS_SHOW_OPEN_ADMOB = "KEY_VALUE_IS_SHOW_OPEN_ADMOB";
    public static AdmobPrefs instance;

    public static AdmobPrefs getInstance() {
        if (instance == null) {
            instance = new AdmobPrefs();
        }
        return instance;
    }

    /**
     * Returns false until setShowAdmob has stored a value under this key.
     */
    public boolean isShowAdmob(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(KEY_VALUE_IS_SHOW_OPEN_ADMOB, false);
    }

    public void setShowAdmob(Context context, boolean isShow) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean(KEY_VALUE_IS_SHOW_OPEN_ADMOB, isShow);
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a read right after sees the new value.
        editor.apply();
    }
}
