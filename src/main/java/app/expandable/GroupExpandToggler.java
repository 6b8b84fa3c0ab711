/*
 * Flips the expanded flag of one group in a shared ExpandedStateTracker and reports the change to
 * an a_2 listener as a run of child rows. toggleGroup turns a flat position into a group position,
 * then collapses or expands that group. Both paths write the flag first and only then notify, so
 * the listener already sees the new state.
 */
package app.expandable;

import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;

import f8.a_2;
import app.expandable3.ExpandableListPosition;
import app.expandable3.ExpandedStateTracker;

public class GroupExpandToggler {
    private a_2 listener;
    private ExpandedStateTracker groups;

    public GroupExpandToggler(ExpandedStateTracker expandedStateTracker, a_2 itemMoveListener) {
        this.groups = expandedStateTracker;
        this.listener = itemMoveListener;
    }

    private void collapseGroup(ExpandableListPosition expandableListPosition) {

        ExpandedStateTracker expandedStateTracker = this.groups;
        expandedStateTracker.expanded[expandableListPosition.groupPos] = false;

        if (this.listener != null) {

            // The run starts one past the group's flat position and spans its item count. A group
            // at flat position 3 with 4 items reports (4, 4).
            this.listener.onItemMoved(expandedStateTracker.getFlatPosition(expandableListPosition) + 1, this.groups.groups.get(expandableListPosition.groupPos).getItemCount());
        }
    }

    private void expandGroup(ExpandableListPosition expandableListPosition) {
        ExpandedStateTracker expandedStateTracker = this.groups;
        expandedStateTracker.expanded[expandableListPosition.groupPos] = true;

        if (this.listener != null) {
            this.listener.onItemSwapped(expandedStateTracker.getFlatPosition(expandableListPosition) + 1, this.groups.groups.get(expandableListPosition.groupPos).getItemCount());
        }
    }

    public boolean isGroupExpanded(ExpandableGroup expandableGroup) {
        ExpandedStateTracker expandedStateTracker = this.groups;

        // indexOf matches by equals. A group not in the list gives -1, and the array read then
        // throws ArrayIndexOutOfBoundsException.
        return  expandedStateTracker.expanded[expandedStateTracker.groups.indexOf(expandableGroup)];
    }


    public boolean toggleGroup(int position) {

        ExpandableListPosition position2 = this.groups.getExpandableListPosition(position);

        boolean flag = groups.expanded[position2 .groupPos];

        if (flag) {
            this.collapseGroup(position2);
        } else {
            this.expandGroup(position2);
        }

        // flag still holds the state read before the toggle.
        return flag;

    }
}
