// Stand-in for Realm Java's io.realm.RealmResults: a list of the stored objects of one class.
// The objects are the stored ones themselves, so setters called on them inside a transaction are
// written to the file at commit, like changes to Realm's managed objects.
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public class RealmResults<E extends RealmModel> extends AbstractList<E> {

    private final Realm realm;
    private final Class<E> clazz;
    private final List<E> objects;

    RealmResults(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
        this.objects = new ArrayList<>(realm.objectsOf(clazz));
    }

    @Override
    public E get(int index) {
        return objects.get(index);
    }

    @Override
    public int size() {
        return objects.size();
    }

    public boolean deleteAllFromRealm() {
        List<E> stored = realm.objectsOf(clazz);
        boolean deleted = !stored.isEmpty();
        stored.clear();
        objects.clear();
        return deleted;
    }
}
