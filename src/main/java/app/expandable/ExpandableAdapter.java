/*
 * Presents a list of expandable groups as one flat RecyclerView list of group rows (view type 2)
 * and child rows (view type 1), leaving holder creation and row binding to subclasses. An
 * ExpandedStateTracker maps flat positions to group and child positions. It is shared with a
 * GroupExpandToggler, which flips a group's expanded flag. The toggler then calls back onItemMoved
 * on collapse or onItemSwapped on expand, so the adapter can tell the RecyclerView which child
 * rows left or arrived.
 */
package app.expandable;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;

import app.adapter2.ClickableViewHolder;
import app.adapter2.SimpleViewHolder;
import f8.c_2;
import f8.b_2;
import f8.a_2;
import app.expandable3.ExpandableListPosition;
import app.expandable3.ExpandedStateTracker;

import java.util.List;

public abstract class ExpandableAdapter<GVH extends ClickableViewHolder, CVH extends SimpleViewHolder> extends RecyclerView.Adapter implements a_2, c_2 {
    private c_2 expandListener;
    private b_2 groupListener;
    /**
     * The constructor hands this same tracker to the toggler, so flags the toggler writes are what
     * position lookups here read.
     */
    protected ExpandedStateTracker flatGroups;
    private GroupExpandToggler toggler;

    public ExpandableAdapter(List<? extends ExpandableGroup> list) {
        ExpandedStateTracker groupListener = new ExpandedStateTracker(list);
        this.flatGroups = groupListener;
        this.toggler = new GroupExpandToggler(groupListener, this);
    }

    public abstract void bindChildViewHolder(CVH cvh, int groupPosition, ExpandableGroup expandableGroup, int childPosition);

    public abstract void bindGroupViewHolder(GVH gvh, int groupPosition, ExpandableGroup expandableGroup);

    public abstract CVH createChildViewHolder(ViewGroup parent, int viewType);

    public abstract GVH createGroupViewHolder(ViewGroup parent, int viewType);

    public List<? extends ExpandableGroup> getGroups() {
        return this.flatGroups.groups;
    }

    public boolean isGroupExpandedAt(ExpandableGroup expandableGroup) {

        return  this.toggler.isGroupExpanded(expandableGroup);
    }

    @Override
    public void onItemMoved(int i, int i2) {
        // i is the first row after the group's header, so i - 1 is the header itself, refreshed
        // for its new state. For example, a group at flat position 3 with 4 children collapses as
        // onItemMoved(4, 4): row 3 is refreshed and rows 4 to 7 are removed.
        notifyItemChanged(i - 1);
        // A group with no children (i2 of 0) only refreshes its header and triggers no group
        // callback.
        if (i2 > 0) {
            notifyItemRangeRemoved(i, i2);
            if (this.groupListener != null) {
                // The collapsed group is found from its header row at i - 1.
                this.groupListener.onGroupCollapsed((ExpandableGroup) this.getGroups().get(this.flatGroups.getExpandableListPosition(i - 1).groupPos));
            }
        }
    }

    @Override
    public void onItemSwapped(int i, int i2) {
        notifyItemChanged(i - 1);

        if (i2 > 0) {
            // Mirrors the collapse case: row i - 1 is refreshed and i2 child rows are inserted
            // starting at i.
            notifyItemRangeInserted(i, i2);
            if (this.groupListener != null) {
                this.groupListener.onGroupExpanded((ExpandableGroup) this.getGroups().get(this.flatGroups.getExpandableListPosition(i).groupPos));
            }
        }
    }

    @Override
    public boolean isExpandable(int position) {
        if (expandListener != null) {
            c_2 expandListener = this.expandListener;
            expandListener.isExpandable(position);
        }

        // Returns the group's expanded state from before this toggle, so true means the group has
        // just been collapsed.
        return this.toggler.toggleGroup(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ExpandableListPosition listPosition = this.flatGroups.getExpandableListPosition(position);
        ExpandableGroup flatPosition = this.flatGroups.getGroup(listPosition);

        // Type 1 binds as a child with its child index, type 2 binds as a group, and any other
        // type binds nothing.
        int i = listPosition.type;
        if (i != 1) {

            if (i == 2) {
                ClickableViewHolder clickableViewHolder = (ClickableViewHolder) viewHolder;
                bindGroupViewHolder((GVH) clickableViewHolder, position, flatPosition);
                if (isGroupExpandedAt(flatPosition)) {
                    clickableViewHolder.onItemHidden();
                } else {
                    clickableViewHolder.onItemShown();
                }
            }
        } else {
            bindChildViewHolder((CVH) (SimpleViewHolder) viewHolder, position, flatPosition, listPosition.childPos);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType != 1) {
            if (viewType != 2) {
                // Any view type other than 1 (child) or 2 (group) fails fast.
                throw new IllegalArgumentException("viewType is not valid");
            }

            ClickableViewHolder clickableViewHolder = createGroupViewHolder((ViewGroup) parent, (int) viewType);
            // Only group holders get this adapter registered as their listener; child holders are
            // returned without one.
            clickableViewHolder.setListener(this);
            return clickableViewHolder;
        }

        return createChildViewHolder((ViewGroup) parent, (int) viewType);
    }

    @Override
    public int getItemCount() {
        return flatGroups.getTotalCount();
    }

    @Override
    public int getItemViewType(int position) {
        return flatGroups.getExpandableListPosition(position).type;
    }
}
