/*
 * Final holder of static Set helpers that forward unchanged to n0_2 (a to c), o0_2 (d to g) or the
 * superclass p0_2 (h, i), returning raw Set results.
 */
package fa;

import java.util.Set;

public final class m0_2 extends p0_2 {

    public static Set a(Set set) {

        return n0_2.a(set);
    }

    public static Set b() {

        return n0_2.b();
    }

    public static Set c(Object object) {

        return n0_2.c(object);
    }

    public static Set d() {

        return o0_2.d();
    }

    /**
     * With no arguments, varargs hands o0_2 an empty array.
     */
    public static Set e(Object... objects) {

        return o0_2.e(objects);
    }

    public static Set f(Set set) {

        return o0_2.f(set);
    }

    public static Set g(Object... objects) {

        return o0_2.g(objects);
    }

    public static Set h(Set set, Object object) {

        return p0_2.h(set, object);
    }

    public static Set i(Set set, Iterable iterable) {

        return p0_2.i(set, iterable);
    }
}
