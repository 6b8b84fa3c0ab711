/*
 * Reads min_keyboard_height in pixels once and caches it statically; a cached 0 counts as unread,
 * so it is re-read.
 */
package display;

import android.content.Context;

import com.zalrarex.text.ios.R;

public class KeyboardHeight {
    private static int cachedHeight = 0;

    public static int getKeyboardHeight(Context context) {
        if (cachedHeight == 0)
            cachedHeight = context.getResources().getDimensionPixelSize(R.dimen.min_keyboard_height);
        return cachedHeight;
    }
}
