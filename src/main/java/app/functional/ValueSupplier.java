/*
 * Functional interface producing a value of type T from no input.
 */
package app.functional;

@FunctionalInterface
public interface ValueSupplier<T> {
    T get();
}
