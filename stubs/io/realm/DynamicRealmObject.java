// Replacement for Realm Java's io.realm.DynamicRealmObject: the type the migrations are written against; this replacement's files need no migration, so it has no implementation.
package io.realm;

import java.util.Date;

public abstract class DynamicRealmObject {
    public abstract <E> E get(String fieldName);

    public abstract void setString(String fieldName, String value);

    public abstract Date getDate(String fieldName);

    public abstract int getInt(String fieldName);
}
