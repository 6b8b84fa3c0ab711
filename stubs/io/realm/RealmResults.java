// Stand-in for Realm (io.realm.RealmResults): the (empty) rows a query found.
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public class RealmResults<E> extends AbstractList<E> {
    private final List<E> rows = new ArrayList<>();

    RealmResults() {
    }

    @Override
    public E get(int index) {
        return rows.get(index);
    }

    @Override
    public int size() {
        return rows.size();
    }

    /**
     * Unlike Realm, this needs no write transaction here.
     */
    public boolean deleteAllFromRealm() {
        boolean any = !rows.isEmpty();
        rows.clear();
        return any;
    }
}
