// Stand-in for Realm (io.realm.Realm): an empty store - this app only reads its old Realm data once to migrate it, and here there is none.
package io.realm;

import java.io.Closeable;

public class Realm implements Closeable {
    private boolean inTransaction;

    private Realm() {
    }

    public static Realm getDefaultInstance() {
        return new Realm();
    }

    /** Every table is empty. */
    public <E> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>();
    }

    public void beginTransaction() {
        if (inTransaction) throw new IllegalStateException("The Realm is already in a write transaction");
        inTransaction = true;
    }

    public void commitTransaction() {
        if (!inTransaction) throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        inTransaction = false;
    }

    @Override
    public void close() {
        inTransaction = false;
    }
}
