/*
 * Describes one row of a grouped list: its group index, child index, flat list index, and whether
 * it is a group row (2) or a child row (1). The private constructor means callers get instances
 * only through obtain, which reuses an object from the shared pool when one is there and creates
 * one otherwise. equals and hashCode cover all four fields.
 */
package app.expandable3;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;

@SuppressWarnings("WeakerAccess")
public class ExpandableListPosition {
    // type
    public static final int GROUP = 2;
    public static final int CHILD = 1;
    /**
     * The pool is shared across threads, so every access locks on the list object itself.
     */
    private static ArrayList<ExpandableListPosition> pool = new ArrayList<>(5);
    public int groupPos;
    public int childPos;
    int flatListPos;
    public int type;

    //pooling of ExpandableListPosition objects
    private static ExpandableListPosition obtainFromPool() {
        synchronized (pool) {
            if (pool.size() > 0) {
                ExpandableListPosition elp = pool.remove(0);
                // Resets all four fields to zero before the object is handed out again.
                elp.recycle();
                return elp;
            } else {
                return new ExpandableListPosition();
            }
        }
    }

    /**
     * listPos is stored as flatListPos. All four fields are overwritten, so nothing from a pooled
     * object's earlier use survives.
     */
    public static ExpandableListPosition obtain(int type, int groupPos, int childPos, int listPos) {
        ExpandableListPosition elp = obtainFromPool();
        elp.type = type;
        elp.groupPos = groupPos;
        elp.childPos = childPos;
        elp.flatListPos = listPos;
        return elp;
    }

    private void recycle() {
        groupPos = 0;
        childPos = 0;
        flatListPos = 0;
        type = 0;
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ExpandableListPosition that = (ExpandableListPosition) o;
        // Two positions that name the same group and child but carry different flat indexes are
        // not equal.
        if (groupPos != that.groupPos) return false;
        if (childPos != that.childPos) return false;
        if (flatListPos != that.flatListPos) return false;
        return type == that.type;
    }

    @Override
    public int hashCode() {
        int result = groupPos;
        result = 31 * result + childPos;
        result = 31 * result + flatListPos;
        result = 31 * result + type;
        return result;
    }

    private ExpandableListPosition() {
    }

    @NonNull
    @Override
    public String toString() {
        return "ExpandableListPosition{" +
                "groupPos=" + groupPos +
                ", childPos=" + childPos +
                ", flatListPos=" + flatListPos +
                ", type=" + type +
                '}';
    }
}
