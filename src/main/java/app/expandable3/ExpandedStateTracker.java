/*
 * Maps between flat adapter indexes and group/child positions, using one expanded flag per group.
 * All groups start collapsed. A collapsed group takes one row, its header. An expanded group takes
 * the header plus one row per child. Every lookup walks the groups from index 0, so its cost grows
 * with the number of groups.
 */
package app.expandable3;

import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;

import java.util.List;

public class ExpandedStateTracker {
    public List<? extends ExpandableGroup> groups;
    public boolean[] expanded;

    public ExpandedStateTracker(List<? extends ExpandableGroup> groups) {
        this.groups = groups;
        // The array is sized once from the list given here, one flag per group index.
        expanded = new boolean[groups.size()];
        for (int i = 0; i < groups.size(); i++) {
            expanded[i] = false;
        }
    }

    private int flatCountOfGroup(int gp) {
        // Example: an expanded group with 3 items takes 4 rows, and a collapsed group takes 1.
        return expanded[gp] ? (groups.get(gp).getItemCount() + 1) : 1;
    }

    /**
     * Adds up the rows of all groups before this one and ignores childPos, so the result is the
     * flat index of the group's header row.
     */
    public int getFlatPosition(ExpandableListPosition elp) {
        int gp = elp.groupPos;
        int flatPos = 0;
        for (int i = 0; i < gp; i++) flatPos += flatCountOfGroup(i);
        return flatPos;
    }

    /**
     * Example with group 0 collapsed and group 1 expanded with 2 children, for flatPos 2: group 0
     * takes 1 row, leaving 1. In group 1, 1 is below its count of 3, so the result is a CHILD row
     * with childPos 0. flatPos 1 would give the group 1 header, with childPos -1.
     */
    public ExpandableListPosition getExpandableListPosition(int flatPos) {
        int currentFlatPos = flatPos;
        for (int gp = 0; gp < groups.size(); gp++) {
            int flatCountOfGroup = flatCountOfGroup(gp);
            if (currentFlatPos == 0) {
                return ExpandableListPosition.obtain(ExpandableListPosition.GROUP, gp, -1, flatPos);
            } else if (currentFlatPos < flatCountOfGroup) {
                return ExpandableListPosition.obtain(ExpandableListPosition.CHILD, gp, currentFlatPos - 1, flatPos);
            } else {
                currentFlatPos -= flatCountOfGroup;
            }
        }
        // Reached only when flatPos is at or past getTotalCount(), or when there are no groups.
        throw new RuntimeException("Unknown state");
    }

    public int getTotalCount() {
        int total = 0;
        for (int i = 0; i < groups.size(); i++) total += flatCountOfGroup(i);
        return total;
    }

    public ExpandableGroup getGroup(ExpandableListPosition elp) {
        return groups.get(elp.groupPos);
    }
}
