/*
 * Functional interface turning one value of type T into an R.
 */
package app.functional;

@FunctionalInterface
public interface ValueMapper<T, R> {
    R apply(T input);
}
