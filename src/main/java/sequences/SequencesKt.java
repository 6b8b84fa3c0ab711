/*
 * Static wrappers that each forward their arguments unchanged to one static method of xa.r_2,
 * xa.n_2 or xa.p_2 and return that result as it is. Callers can use these names in place of the
 * delegates.
 */
package sequences;

import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Extending xa.r_2 also makes its static members reachable through this class.
 */
public final class SequencesKt extends xa.r_2 {
    /**
     * No wrapper adds checks, copies or conversions, so the behaviour on null or empty input comes
     * only from the delegate.
     */
    public static List toList(xa.j_2 sequence) {
        return xa.r_2.B(sequence);
    }

    public static List toMutableList(xa.j_2 sequence) {
        return xa.r_2.C(sequence);
    }

    public static Set toSet(xa.j_2 sequence) {
        return xa.r_2.D(sequence);
    }

    public static Set toMutableSet(xa.j_2 sequence) {
        return xa.r_2.E(sequence);
    }

    /**
     * asSequence is the only wrapper that delegates to xa.n_2.
     */
    public static xa.j_2 asSequence(pa.p_2 function) {
        return xa.n_2.b(function);
    }

    /**
     * constrainOnce, emptySequence and generateSequence delegate to xa.p_2, and all other wrappers
     * delegate to xa.r_2.
     */
    public static xa.j_2 constrainOnce(Iterator it) {
        return xa.p_2.c(it);
    }

    public static xa.j_2 emptySequence() {
        return xa.p_2.e();
    }

    public static xa.j_2 generateSequence(Object obj, pa.l_2 function) {
        return xa.p_2.h(obj, function);
    }

    public static Iterable asIterable(xa.j_2 sequence) {
        return xa.r_2.j(sequence);
    }

    public static xa.j_2 filterNotNull(xa.j_2 sequence) {
        return xa.r_2.k(sequence);
    }

    public static xa.j_2 filter(xa.j_2 sequence, pa.l_2 function) {
        return xa.r_2.l(sequence, function);
    }

    public static xa.j_2 drop(xa.j_2 sequence, int i) {
        return xa.r_2.m(sequence, i);
    }

    public static xa.j_2 filterNot(xa.j_2 sequence, pa.l_2 function) {
        return xa.r_2.n(sequence, function);
    }

    public static Object firstOrNull(xa.j_2 sequence) {
        return xa.r_2.q(sequence);
    }

    public static xa.j_2 map(xa.j_2 sequence, pa.l_2 function) {
        return xa.r_2.r(sequence, function);
    }

    /**
     * All nine parameters, including the trailing int and Object, are passed through in the same
     * order, so the caller must supply every one.
     */
    public static String joinToString(xa.j_2 sequence, CharSequence charSequence, CharSequence charSequence2, CharSequence charSequence3, int i, CharSequence charSequence4, pa.l_2 function, int i2, Object obj) {
        return xa.r_2.u(sequence, charSequence, charSequence2, charSequence3, i, charSequence4, function, i2, obj);
    }

    public static xa.j_2 mapNotNull(xa.j_2 sequence, pa.l_2 function) {
        return xa.r_2.v(sequence, function);
    }

    public static xa.j_2 onEach(xa.j_2 sequence, pa.l_2 function) {
        return xa.r_2.w(sequence, function);
    }

    /**
     * plusIterable and plusSequence give separate names to two delegates, one taking an Iterable
     * and the other a second sequence.
     */
    public static xa.j_2 plusIterable(xa.j_2 sequence, Iterable iterable) {
        return xa.r_2.x(sequence, iterable);
    }

    public static xa.j_2 plusSequence(xa.j_2 sequence, xa.j_2 other) {
        return xa.r_2.y(sequence, other);
    }

    public static xa.j_2 sortedWith(xa.j_2 sequence, Comparator comparator) {
        return xa.r_2.z(sequence, comparator);
    }
}
