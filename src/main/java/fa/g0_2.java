/*
 * Final holder of static Map helpers. Each one forwards its arguments unchanged to the same-named
 * static in i0_2 (b, c, d, e) or j0_2 (all the rest) and returns that result. Parameters and
 * results use raw Map, so call sites get no generic type checking.
 */
package fa;

import java.util.Map;

public final class g0_2 extends l0_2 {

    public static Map b(Map map) {

        return i0_2.b(map);
    }

    public static Map c() {

        return i0_2.c();
    }

    /**
     * This is the only int-in, int-out helper here.
     */
    public static int d(int i) {

        return i0_2.d(i);
    }

    public static Map e(ea.l_2 item) {

        return i0_2.e(item);
    }

    public static Map g() {

        return j0_2.g();
    }

    /**
     * Object in and out, so callers must cast the result themselves.
     */
    public static Object h(Map map, Object object) {

        return j0_2.h(map, object);
    }

    public static Map i(ea.l_2... items) {

        return j0_2.i(items);
    }

    public static Map j(ea.l_2... items) {

        return j0_2.j(items);
    }

    public static Map l(Map map, ea.l_2 item) {

        return j0_2.l(map, item);
    }

    public static Map m(Map map, Map other) {

        return j0_2.m(map, other);
    }

    public static Map p(Iterable iterable) {

        return j0_2.p(iterable);
    }

    public static Map r(Map map) {

        return j0_2.r(map);
    }

    public static Map t(Map map) {

        return j0_2.t(map);
    }
}
