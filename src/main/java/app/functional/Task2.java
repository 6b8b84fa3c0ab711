/*
 * Functional interface for an action taking no input and returning nothing.
 */
package app.functional;

@FunctionalInterface
public interface Task2 {
    void run();
}
