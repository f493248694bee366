// Stand-in for Realm Java's io.realm.RealmObject, the superclass of the app's models.
// No fields, so Gson (which the stand-in Realm uses to store models) sees only the model's own.
package io.realm;

public abstract class RealmObject implements RealmModel {

    public RealmObject() {
    }
}
