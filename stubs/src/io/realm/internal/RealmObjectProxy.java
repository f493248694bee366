// Stand-in for Realm Java's io.realm.internal.RealmObjectProxy. The stand-in Realm makes no
// proxy subclasses, so no object ever implements it.
package io.realm.internal;

import io.realm.RealmModel;

public interface RealmObjectProxy extends RealmModel {

    void realm$injectObjectContext();
}
