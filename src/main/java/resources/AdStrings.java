package resources;

import com.zalrarex.text.ios.R;

/**
 * Strings of the native ad views.
 */
public final class AdStrings {
    public static final int install = R.string.install;

    private AdStrings() {
    }
}
