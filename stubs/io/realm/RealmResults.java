// Replacement for Realm Java's io.realm.RealmResults: a snapshot of the stored objects a query matched.
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class RealmResults<E extends RealmObject> extends AbstractList<E> {

    private final RealmStore store;
    private final Class<E> clazz;
    private final List<E> rows;

    RealmResults(RealmStore store, Class<E> clazz, List<E> rows) {
        this.store = store;
        this.clazz = clazz;
        this.rows = rows;
    }

    @Override
    public E get(int location) {
        return rows.get(location);
    }

    @Override
    public int size() {
        return rows.size();
    }

    public E first() {
        if (rows.isEmpty()) {
            throw new IndexOutOfBoundsException("No results were found.");
        }
        return rows.get(0);
    }

    public RealmResults<E> sort(String fieldName, Sort sortOrder) {
        return sort(new String[]{fieldName}, new Sort[]{sortOrder});
    }

    public RealmResults<E> sort(String[] fieldNames, Sort[] sortOrders) {
        Comparator<E> comparator = null;
        for (int i = 0; i < fieldNames.length; i++) {
            final java.lang.reflect.Field field = RealmStore.field(clazz, fieldNames[i]);
            Comparator<E> next = new Comparator<E>() {
                @Override
                public int compare(E a, E b) {
                    return RealmStore.compare(RealmStore.get(a, field), RealmStore.get(b, field));
                }
            };
            if (sortOrders[i] == Sort.DESCENDING) {
                next = next.reversed();
            }
            comparator = (comparator == null) ? next : comparator.thenComparing(next);
        }
        List<E> sorted = new ArrayList<>(rows);
        if (comparator != null) {
            Collections.sort(sorted, comparator);
        }
        return new RealmResults<>(store, clazz, sorted);
    }

    public boolean deleteAllFromRealm() {
        store.checkInTransaction();
        if (rows.isEmpty()) {
            return false;
        }
        for (E row : rows) {
            // Results made earlier keep listing these objects, since each holds its own list,
            // whereas Realm's live results drop them.
            store.delete(row);
        }
        rows.clear();
        return true;
    }
}
