/*
 * equalsSafe is true for the same reference, including two nulls, and otherwise calls obj.equals.
 * hashAll returns Arrays.hashCode of its arguments.
 */
package util;

import java.util.Arrays;

public class ObjectsCompat {
    public static boolean equalsSafe(Object obj, Object obj2) {
        if (obj == obj2) {
            return true;
        }
        if (obj == null || !obj.equals(obj2)) {
            return false;
        }
        return true;
    }

    public static int hashAll(Object... objArr) {
        return Arrays.hashCode(objArr);
    }
}
