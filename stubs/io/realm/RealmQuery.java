// Replacement for Realm Java's io.realm.RealmQuery: conditions on Java field names, run over the stored objects of one class.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Date;
import java.util.Deque;
import java.util.List;

public class RealmQuery<E extends RealmObject> {

    private interface Condition {
        boolean matches(Object value);
    }

    private final RealmStore store;
    private final Class<E> clazz;
    // Each open group is a list of alternatives joined by or(); all row conditions of an alternative must match.
    private final Deque<List<List<Condition>>> groups = new ArrayDeque<>();

    RealmQuery(RealmStore store, Class<E> clazz) {
        this.store = store;
        this.clazz = clazz;
        beginGroup();
    }

    private RealmQuery<E> add(String fieldName, final Condition condition) {
        // Only fields of the class itself are found, so a dotted path through a link, which Realm
        // accepts, throws here.
        final Field field = RealmStore.field(clazz, fieldName);
        return addRowCondition(new Condition() {
            @Override
            public boolean matches(Object row) {
                return condition.matches(RealmStore.get(row, field));
            }
        });
    }

    private RealmQuery<E> addRowCondition(Condition condition) {
        List<List<Condition>> group = groups.peek();
        group.get(group.size() - 1).add(condition);
        return this;
    }

    private static boolean matchesAny(List<List<Condition>> alternatives, Object row) {
        for (List<Condition> alternative : alternatives) {
            boolean match = true;
            for (int i = 0; i < alternative.size() && match; i++) {
                match = alternative.get(i).matches(row);
            }
            if (match) {
                return true;
            }
        }
        return false;
    }

    public RealmQuery<E> or() {
        groups.peek().add(new ArrayList<Condition>());
        return this;
    }

    public RealmQuery<E> beginGroup() {
        List<List<Condition>> group = new ArrayList<>();
        group.add(new ArrayList<Condition>());
        groups.push(group);
        return this;
    }

    public RealmQuery<E> endGroup() {
        final List<List<Condition>> group = groups.pop();
        return addRowCondition(new Condition() {
            @Override
            public boolean matches(Object row) {
                return matchesAny(group, row);
            }
        });
    }

    private RealmQuery<E> equal(String fieldName, final Object value) {
        return add(fieldName, new Condition() {
            @Override
            public boolean matches(Object fieldValue) {
                // Realm rejects a value whose type does not fit the field, such as a String on an
                // int field; here such a value just never matches.
                return RealmStore.valueEquals(fieldValue, value);
            }
        });
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return equal(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return equal(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return equal(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Date value) {
        return equal(fieldName, value);
    }

    private RealmQuery<E> anyOf(String fieldName, final Object[] values) {
        return add(fieldName, new Condition() {
            @Override
            public boolean matches(Object fieldValue) {
                for (Object value : values) {
                    if (RealmStore.valueEquals(fieldValue, value)) {
                        return true;
                    }
                }
                return false;
            }
        });
    }

    public RealmQuery<E> in(String fieldName, String[] values) {
        return anyOf(fieldName, values);
    }

    public RealmQuery<E> in(String fieldName, Integer[] values) {
        return anyOf(fieldName, values);
    }

    private RealmQuery<E> compared(String fieldName, final Object value, final int lowest, final int highest) {
        return add(fieldName, new Condition() {
            @Override
            public boolean matches(Object fieldValue) {
                if (fieldValue == null) {
                    return false;
                }
                int result = Integer.signum(RealmStore.compare(fieldValue, value));
                return lowest <= result && result <= highest;
            }
        });
    }

    public RealmQuery<E> lessThan(String fieldName, int value) {
        return compared(fieldName, value, -1, -1);
    }

    public RealmQuery<E> lessThanOrEqualTo(String fieldName, int value) {
        return compared(fieldName, value, -1, 0);
    }

    public RealmQuery<E> lessThanOrEqualTo(String fieldName, Date value) {
        return compared(fieldName, value, -1, 0);
    }

    public RealmQuery<E> greaterThan(String fieldName, Date value) {
        return compared(fieldName, value, 1, 1);
    }

    public RealmQuery<E> isNotNull(String fieldName) {
        return add(fieldName, new Condition() {
            @Override
            public boolean matches(Object fieldValue) {
                return fieldValue != null;
            }
        });
    }

    private List<E> matching(boolean firstOnly) {
        List<E> result = new ArrayList<>();
        for (E row : store.rows(clazz)) {
            if (matchesAny(groups.getLast(), row)) {
                result.add(row);
                if (firstOnly) {
                    break;
                }
            }
        }
        return result;
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(store, clazz, matching(false));
    }

    public E findFirst() {
        List<E> result = matching(true);
        return result.isEmpty() ? null : result.get(0);
    }

    public long count() {
        return matching(false).size();
    }
}
