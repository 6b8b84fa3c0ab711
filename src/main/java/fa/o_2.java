/*
 * Final holder of static collection helpers. Each one forwards its arguments unchanged, in order,
 * to the same-named static on the superclass y_2 or on p_2, q_2, r_2, u_2 or v_2, and returns that
 * result. Parameters and results use raw List, Set, Collection and Iterable types, so no generic
 * type checks happen where these are called.
 */
package fa;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

public final class o_2 extends y_2 {

    public static boolean A(Iterable iterable, pa.l_2 function) {

        // Naming v_2 explicitly keeps the call from binding back to this method of the same name.
        return v_2.A(iterable, function);
    }

    public static xa.j_2 C(Iterable iterable) {

        return y_2.C(iterable);
    }

    public static List D(List list, int i) {

        return y_2.D(list, i);
    }

    public static Object F(List list) {

        return y_2.F(list);
    }

    public static Object G(List list) {

        return y_2.G(list);
    }

    public static Set H(Iterable iterable, Iterable other) {

        return y_2.H(iterable, other);
    }

    /**
     * J takes an Appendable ahead of the same argument tail that L uses.
     */
    public static Appendable J(Iterable iterable, Appendable appendable, CharSequence first, CharSequence second, CharSequence third, int count, CharSequence fourth, pa.l_2 function, int flags, Object extra) {

        return y_2.J(iterable, appendable, first, second, third, count, fourth, function, flags, extra);
    }

    public static String L(Iterable iterable, CharSequence first, CharSequence second, CharSequence third, int count, CharSequence fourth, pa.l_2 function, int flags, Object extra) {

        return y_2.L(iterable, first, second, third, count, fourth, function, flags, extra);
    }

    public static Object M(List list) {

        return y_2.M(list);
    }

    public static Comparable N(Iterable iterable) {

        return y_2.N(iterable);
    }

    public static List O(Collection collection, Iterable iterable) {

        return y_2.O(collection, iterable);
    }

    public static List P(Collection collection, Object object) {

        return y_2.P(collection, object);
    }

    public static Object Q(Iterable iterable) {

        return y_2.Q(iterable);
    }

    public static List S(Iterable iterable) {

        return y_2.S(iterable);
    }

    public static List T(Iterable iterable, Comparator comparator) {

        return y_2.T(iterable, comparator);
    }

    /**
     * The result is a primitive int array.
     */
    public static int[] W(Collection collection) {

        return y_2.W(collection);
    }

    public static List X(Iterable iterable) {

        return y_2.X(iterable);
    }

    public static List Z(Collection collection) {

        return y_2.Z(collection);
    }

    public static List a(List list) {

        return p_2.a(list);
    }

    public static Set a0(Iterable iterable) {

        return y_2.a0(iterable);
    }

    public static Set b0(Iterable iterable) {

        return y_2.b0(iterable);
    }

    public static List c() {

        return p_2.c();
    }

    public static List c0(Iterable iterable, Iterable other) {

        return y_2.c0(iterable, other);
    }

    public static List d(Object object) {

        return p_2.d(object);
    }

    /**
     * e is the only helper declared to return ArrayList rather than List.
     */
    public static ArrayList e(Object... objects) {

        return q_2.e(objects);
    }

    public static int h(List list, Comparable comparable, int first, int second, int flags, Object extra) {

        return q_2.h(list, comparable, first, second, flags, extra);
    }

    public static List i() {

        return q_2.i();
    }

    public static int j(List list) {

        return q_2.j(list);
    }

    public static List k(Object... objects) {

        return q_2.k(objects);
    }

    public static List l(Object... objects) {

        return q_2.l(objects);
    }

    public static List m(Object... objects) {

        return q_2.m(objects);
    }

    public static List n(List list) {

        return q_2.n(list);
    }

    /**
     * p and q take nothing and return nothing, so any effect of q_2 shows only through side
     * effects.
     */
    public static void p() {

        q_2.p();
    }

    public static void q() {

        q_2.q();
    }

    /**
     * r is the only helper that targets r_2.
     */
    public static int r(Iterable iterable, int i) {

        return r_2.r(iterable, i);
    }

    /**
     * Both helpers aimed at u_2, t and u, are void, so any outcome shows only through side
     * effects.
     */
    public static void t(List list) {

        u_2.t(list);
    }

    public static void u(List list, Comparator comparator) {

        u_2.u(list, comparator);
    }

    /**
     * v, w and x return the boolean from v_2 unchanged; their second argument may be an Iterable,
     * an xa.j_2 or an Object array.
     */
    public static boolean v(Collection collection, Iterable iterable) {

        return v_2.v(collection, iterable);
    }

    public static boolean w(Collection collection, xa.j_2 items) {

        return v_2.w(collection, items);
    }

    public static boolean x(Collection collection, Object[] array) {

        return v_2.x(collection, array);
    }

    public static Collection y(Iterable iterable) {

        return v_2.y(iterable);
    }
}
