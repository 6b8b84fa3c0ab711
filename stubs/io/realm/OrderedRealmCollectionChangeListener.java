// Stand-in for Realm (io.realm.OrderedRealmCollectionChangeListener): hears changes of a results list.
package io.realm;

public interface OrderedRealmCollectionChangeListener<T> {
    void onChange(T t, OrderedCollectionChangeSet changeSet);
}
