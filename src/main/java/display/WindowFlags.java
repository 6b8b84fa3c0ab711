/*
 * Reports whether one fixed bit is set in the activity window's layout flags, ignoring all other
 * bits.
 */
package display;

import android.app.Activity;

public class WindowFlags {

    public static boolean isTranslucentStatus(Activity activity) {
        int flagTranslucentStatus = 0x04000000;
        int winFlags = activity.getWindow().getAttributes().flags;
        return (winFlags & flagTranslucentStatus) != 0;
    }
}
