package com.zalrarex.text.ios.util.font;

import android.content.Context;
import android.graphics.Typeface;

import com.zalrarex.text.ios.R;

import prefs.PreferenceStore;

import java.util.HashMap;
import java.util.Map;

/**
 * Typefaces from the app's assets/fonts folder, each loaded once, and the names of the font sizes.
 */
public class FontLoader {

    private static final Map<String, Typeface> typefaces = new HashMap<>();

    /**
     * The typeface of the font file, e.g. "ios_11_medium.ttf", or of the family the user chose on
     * the font screen (FONT_STYLE, e.g. "Oswald" from fonts/Oswald.ttf) while one is stored: the
     * font screen and the theme change call {@link #reset()} after storing it. Null when neither
     * can be loaded.
     */
    public static synchronized Typeface getTypeface(Context context, String fileName) {
        Typeface typeface = typefaces.get(fileName);
        if (typeface == null) {
            String style = PreferenceStore.getInstance(context).getString("FONT_STYLE", "");
            for (String file : style.isEmpty() ? new String[]{fileName} : new String[]{style + ".ttf", fileName}) {
                try {
                    typeface = Typeface.createFromAsset(context.getAssets(), "fonts/" + file);
                    typefaces.put(fileName, typeface);
                    break;
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
            }
        }
        return typeface;
    }

    /** Forgets the loaded typefaces, so they are read again after a font change. */
    public static synchronized void reset() {
        typefaces.clear();
    }

    /**
     * The name of a FONT_SIZE value: 5 is the first name of R.array.font_size ("Extra Large"), 1
     * the last ("Extra Small").
     */
    public static String getFontSizeName(Context context, int size) {
        String[] names = context.getResources().getStringArray(R.array.font_size);
        int index = names.length - size;
        if (index < 0 || index >= names.length) return "";
        return names[index];
    }
}
