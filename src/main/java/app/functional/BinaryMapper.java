/*
 * Functional interface mapping inputs of types T1 and T2 to one R.
 */
package app.functional;

@FunctionalInterface
public interface BinaryMapper<T1, T2, R> {
    R apply(T1 a, T2 b);
}
