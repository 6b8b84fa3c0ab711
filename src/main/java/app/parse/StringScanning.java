/*
 * Static helpers for hand-written parsing: the two skip methods move an offset forward through a
 * string and return the new position, and parseIntOrDefault turns text into a non-negative int.
 */
package app.parse;

public final class StringScanning {

    /**
     * Skips only tabs and spaces, and returns text.length() when the rest of the text is blank.
     */
    public static int skipSpaces(final String text, int offset) {
        while (offset < text.length()) {
            final char c = text.charAt(offset);
            if (c == '\t' || c == ' ') {
                offset++;
            } else {
                break;
            }
        }
        return offset;
    }

    public static int skipUntilAnyOf(final String text, int offset, final String anyOf) {
        while (offset < text.length()) {
            if (anyOf.indexOf(text.charAt(offset)) != -1) {
                break;
            }
            offset++;
        }
        return offset;
    }

    /**
     * Clamps the result to 0..Integer.MAX_VALUE: "-5" gives 0 and "3000000000" gives MAX_VALUE.
     * Text that Long cannot parse, including null, gives defaultValue.
     */
    public static int parseIntOrDefault(final String value, final int defaultValue) {
        try {
            final long longValue = Long.parseLong(value);
            if (longValue > Integer.MAX_VALUE) {
                return Integer.MAX_VALUE;
            }
            if (longValue < 0) {
                return 0;
            }
            return (int) longValue;
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }
}
