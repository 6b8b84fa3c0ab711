/*
 * Describes a tree node that exposes its child entries, its parent node and a Class<?> type.
 */
package app.tree;

import app.treemodel.TreeEntry;

public interface TypeNode {
    TreeEntry[] getChildren();

    TypeNode getParent();

    Class<?> getType();
}
