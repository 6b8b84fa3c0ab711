// Stand-in for Realm (io.realm.RealmObject): the base class of the app's old Realm models.
package io.realm;

public abstract class RealmObject {
}
