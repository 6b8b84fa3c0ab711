/*
 * Declares two callbacks, each taking a pair of int positions.
 */
package f8;

public interface a_2 {

    void onItemSwapped(int first, int second);

    void onItemMoved(int first, int second);
}
