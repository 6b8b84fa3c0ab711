/*
 * Functional interface that takes one T and returns nothing.
 */
package app.functional;

@FunctionalInterface
public interface ValueConsumer<T> {
    void accept(T input);
}
