package app.contacts3;

/**
 * Small text checks.
 */
public class StringUtils {

    /** True for null, for "" and for text of only white space. */
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.toString().trim().isEmpty();
    }
}
