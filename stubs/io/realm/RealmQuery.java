// Stand-in for Realm (io.realm.RealmQuery): a query over an empty table.
package io.realm;

public class RealmQuery<E> {
    RealmQuery() {
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>();
    }
}
