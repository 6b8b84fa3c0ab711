/*
 * Declares callbacks receiving the ExpandableGroup that expanded or collapsed.
 */
package f8;

import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;

public interface b_2 {

    void onGroupExpanded(ExpandableGroup group);

    void onGroupCollapsed(ExpandableGroup group);
}
