/*
 * A single query reporting whether the item at a position can expand.
 */
package f8;

public interface c_2 {

    boolean isExpandable(int position);
}
