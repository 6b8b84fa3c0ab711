/*
 * Final holder of static array helpers. Each one passes its arguments, in the same order, to the
 * same-named static on the superclass m_2 or on l_2, and returns that result. Because each call
 * names its target class, it never binds back to the helper doing the forwarding.
 */
package fa;

import java.io.IOException;
import java.util.List;
import java.util.Set;

public final class i_2 extends m_2 {

    /**
     * The nine arguments pass through unchanged, ending with an int and an Object. The IOException
     * clause forces every caller to catch or declare it.
     */
    public static String A(Object[] array, CharSequence first, CharSequence second, CharSequence third, int count, CharSequence fourth, pa.l_2 function, int flags, Object extra) throws IOException {

        return m_2.A(array, first, second, third, count, fourth, function, flags, extra);
    }

    public static char B(char[] chars) {

        return m_2.B(chars);
    }

    public static Object C(Object[] array) {

        return m_2.C(array);
    }

    public static List E(Object[] array) {

        return m_2.E(array);
    }

    public static List F(Object[] array) {

        return m_2.F(array);
    }

    public static Set G(Object[] array) {

        return m_2.G(array);
    }

    /**
     * The helpers from c through l target l_2 rather than the superclass.
     */
    public static List c(Object[] array) {

        return l_2.c(array);
    }

    public static byte[] d(byte[] source, byte[] target, int first, int second, int third) {

        return l_2.d(source, target, first, second, third);
    }

    public static Object[] e(Object[] source, Object[] target, int first, int second, int third) {

        return l_2.e(source, target, first, second, third);
    }

    public static byte[] f(byte[] source, byte[] target, int first, int second, int third, int flags, Object extra) {

        return l_2.f(source, target, first, second, third, flags, extra);
    }

    public static byte[] h(byte[] array, int first, int second) {

        return l_2.h(array, first, second);
    }

    public static Object[] i(Object[] array, int first, int second) {

        return l_2.i(array, first, second);
    }

    /**
     * The three void helpers (j, k, l) return nothing, so any outcome shows only through side
     * effects.
     */
    public static void j(int[] array, int value, int first, int second) {

        l_2.j(array, value, first, second);
    }

    public static void k(Object[] array, Object value, int first, int second) {

        l_2.k(array, value, first, second);
    }

    public static void l(Object[] array, Object value, int first, int second, int flags, Object extra) {

        l_2.l(array, value, first, second, flags, extra);
    }

    /**
     * The result type is xa.j_2, passed back exactly as m_2.o returns it.
     */
    public static xa.j_2 o(Object[] array) {

        return m_2.o(array);
    }

    public static boolean p(char[] chars, char value) {

        return m_2.p(chars, value);
    }

    public static List r(Object[] array) {

        return m_2.r(array);
    }

    public static Object t(Object[] array) {

        return m_2.t(array);
    }

    public static va.c_2 u(Object[] array) {

        return m_2.u(array);
    }

    public static int v(Object[] array) {

        return m_2.v(array);
    }
}
