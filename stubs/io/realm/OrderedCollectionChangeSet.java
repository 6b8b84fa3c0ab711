// Stand-in for Realm (io.realm.OrderedCollectionChangeSet): what changed in a results list.
package io.realm;

public interface OrderedCollectionChangeSet {
    int[] getInsertions();

    int[] getDeletions();

    int[] getChanges();
}
