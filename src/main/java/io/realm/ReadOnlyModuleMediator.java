/*
 * Routes every persistence operation for a fixed set of nine model classes to the matching
 * per-class proxy type, so callers can work with those classes through the single mediator
 * interface. Each public method finds the model class, either from a Class argument or from an
 * object's runtime class, and walks a chain of exact equality checks until it finds the proxy that
 * does the real work. Any class outside the set ends in the exception built by
 * getMissingProxyClassException. The nine-class list is repeated in every method, so adding or
 * removing a model class means editing each chain, the static set and the schema map together. The
 * only shared state is the immutable class set. Object construction also sets and clears a context
 * object that the proxy constructors read.
 */
package io.realm;

import android.util.JsonReader;

import io.realm.annotations.RealmModule;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;

import java.io.IOException;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import jp.co.briratia.ninarubaby.entities.ArticleEntity;
import jp.co.briratia.ninarubaby.entities.CategoryEntity;
import jp.co.briratia.ninarubaby.entities.DateEventEntity;
import jp.co.briratia.ninarubaby.entities.DaysOldEventEntity;
import jp.co.briratia.ninarubaby.entities.DaysOldNotificationEntity;
import jp.co.briratia.ninarubaby.entities.MonthsOldEventEntity;
import jp.co.briratia.ninarubaby.entities.MonthsOldNotificationEntity;
import jp.co.briratia.ninarubaby.entities.SuggestSearchWordEntity;
import jp.co.briratia.ninarubaby.entities.TimelineEntity;

import org.json.JSONException;
import org.json.JSONObject;

// A module is present for classes: class jp.co.briratia.ninarubaby.entities.ArticleEntity, class jp.co.briratia.ninarubaby.entities.CategoryEntity, class jp.co.briratia.ninarubaby.entities.DateEventEntity, class jp.co.briratia.ninarubaby.entities.DaysOldEventEntity, class jp.co.briratia.ninarubaby.entities.DaysOldNotificationEntity, class jp.co.briratia.ninarubaby.entities.MonthsOldEventEntity, class jp.co.briratia.ninarubaby.entities.MonthsOldNotificationEntity, class jp.co.briratia.ninarubaby.entities.SuggestSearchWordEntity, class jp.co.briratia.ninarubaby.entities.TimelineEntity
@RealmModule
class ReadOnlyModuleMediator extends RealmProxyMediator {

    /**
     * The nine model classes this mediator handles, built once when the class loads and then never
     * changed. getModelClasses returns this same instance to every caller, so it has to stay
     * unmodifiable.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;

    static {
        // Initial capacity matches the nine classes added below. This is only a sizing hint and
        // does not limit how many entries the set can hold.
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<Class<? extends RealmModel>>(9);
        // The order of these additions does not matter to a HashSet. The dispatch chains below use
        // the same order, which makes them easier to compare side by side when a class is added.
        modelClasses.add(DaysOldEventEntity.class);
        modelClasses.add(TimelineEntity.class);
        modelClasses.add(ArticleEntity.class);
        modelClasses.add(MonthsOldNotificationEntity.class);
        modelClasses.add(SuggestSearchWordEntity.class);
        modelClasses.add(CategoryEntity.class);
        modelClasses.add(DateEventEntity.class);
        modelClasses.add(DaysOldNotificationEntity.class);
        modelClasses.add(MonthsOldEventEntity.class);
        // Wrapping the set means a caller that tries to add or remove an entry gets
        // UnsupportedOperationException instead of silently changing which classes this mediator
        // claims to support.
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    /**
     * Builds a fresh map on every call, with one entry per model class, each filled from that
     * class's proxy. The keys should stay in step with MODEL_CLASSES, because both describe the
     * same nine classes.
     */
    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        // Capacity nine again mirrors the number of entries put below. Since the map is new on
        // each call, a caller may change it without affecting later calls.
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> infoMap = new HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo>(9);
        infoMap.put(DaysOldEventEntity.class, jp_co_briratia_ninarubaby_entities_DaysOldEventEntityRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(TimelineEntity.class, jp_co_briratia_ninarubaby_entities_TimelineEntityRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ArticleEntity.class, jp_co_briratia_ninarubaby_entities_ArticleEntityRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(MonthsOldNotificationEntity.class, jp_co_briratia_ninarubaby_entities_MonthsOldNotificationEntityRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(SuggestSearchWordEntity.class, jp_co_briratia_ninarubaby_entities_SuggestSearchWordEntityRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(CategoryEntity.class, jp_co_briratia_ninarubaby_entities_CategoryEntityRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(DateEventEntity.class, jp_co_briratia_ninarubaby_entities_DateEventEntityRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(DaysOldNotificationEntity.class, jp_co_briratia_ninarubaby_entities_DaysOldNotificationEntityRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(MonthsOldEventEntity.class, jp_co_briratia_ninarubaby_entities_MonthsOldEventEntityRealmProxy.getExpectedObjectSchemaInfo());
        return infoMap;
    }

    /**
     * Returns the column information object for one model class by handing the schema info to that
     * class's proxy. Matching uses equals on the Class object, so only the exact model class is
     * accepted. A subclass or a proxy class passed here falls through to the exception at the end.
     */
    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        // The base-class check runs before any comparison, so a class it rejects never reaches the
        // equality chain below.
        checkClass(clazz);

        if (clazz.equals(DaysOldEventEntity.class)) {
            return jp_co_briratia_ninarubaby_entities_DaysOldEventEntityRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(TimelineEntity.class)) {
            return jp_co_briratia_ninarubaby_entities_TimelineEntityRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(ArticleEntity.class)) {
            return jp_co_briratia_ninarubaby_entities_ArticleEntityRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(MonthsOldNotificationEntity.class)) {
            return jp_co_briratia_ninarubaby_entities_MonthsOldNotificationEntityRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(SuggestSearchWordEntity.class)) {
            return jp_co_briratia_ninarubaby_entities_SuggestSearchWordEntityRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(CategoryEntity.class)) {
            return jp_co_briratia_ninarubaby_entities_CategoryEntityRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(DateEventEntity.class)) {
            return jp_co_briratia_ninarubaby_entities_DateEventEntityRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(DaysOldNotificationEntity.class)) {
            return jp_co_briratia_ninarubaby_entities_DaysOldNotificationEntityRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(MonthsOldEventEntity.class)) {
            return jp_co_briratia_ninarubaby_entities_MonthsOldEventEntityRealmProxy.createColumnInfo(schemaInfo);
        }
        // Reached only when clazz passed the base check but equals none of the nine classes. The
        // exception is built by the base class and thrown here, so this method never returns null.
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Maps a model class to its bare class name, without the package. getClazzImpl below performs
     * the reverse mapping, and the two must stay exact inverses. For example, TimelineEntity.class
     * gives "TimelineEntity", and "TimelineEntity" gives TimelineEntity.class back.
     */
    @Override
    public String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        checkClass(clazz);

        // Each returned string is the class's simple name written out literally instead of
        // computed with getSimpleName. Renaming a model class therefore also needs this literal
        // and the matching literal in getClazzImpl changed.
        if (clazz.equals(DaysOldEventEntity.class)) {
            return "DaysOldEventEntity";
        }
        if (clazz.equals(TimelineEntity.class)) {
            return "TimelineEntity";
        }
        if (clazz.equals(ArticleEntity.class)) {
            return "ArticleEntity";
        }
        if (clazz.equals(MonthsOldNotificationEntity.class)) {
            return "MonthsOldNotificationEntity";
        }
        if (clazz.equals(SuggestSearchWordEntity.class)) {
            return "SuggestSearchWordEntity";
        }
        if (clazz.equals(CategoryEntity.class)) {
            return "CategoryEntity";
        }
        if (clazz.equals(DateEventEntity.class)) {
            return "DateEventEntity";
        }
        if (clazz.equals(DaysOldNotificationEntity.class)) {
            return "DaysOldNotificationEntity";
        }
        if (clazz.equals(MonthsOldEventEntity.class)) {
            return "MonthsOldEventEntity";
        }
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Looks up a model class from its simple name using case-sensitive String.equals. For example,
     * "timelineentity" does not match "TimelineEntity", and neither does a fully qualified name.
     * Either one ends in the exception at the bottom.
     */
    @Override
    public Class<? extends RealmModel> getClazzImpl(String className) {
        // The name is checked by the base class before any equals call. An input it rejects
        // therefore never reaches className.equals below.
        checkClassName(className);

        if (className.equals("DaysOldEventEntity")) {
            return DaysOldEventEntity.class;
        }
        if (className.equals("TimelineEntity")) {
            return TimelineEntity.class;
        }
        if (className.equals("ArticleEntity")) {
            return ArticleEntity.class;
        }
        if (className.equals("MonthsOldNotificationEntity")) {
            return MonthsOldNotificationEntity.class;
        }
        if (className.equals("SuggestSearchWordEntity")) {
            return SuggestSearchWordEntity.class;
        }
        if (className.equals("CategoryEntity")) {
            return CategoryEntity.class;
        }
        if (className.equals("DateEventEntity")) {
            return DateEventEntity.class;
        }
        if (className.equals("DaysOldNotificationEntity")) {
            return DaysOldNotificationEntity.class;
        }
        if (className.equals("MonthsOldEventEntity")) {
            return MonthsOldEventEntity.class;
        }
        // This overload of getMissingProxyClassException takes the name string rather than a
        // Class, because no Class object could be resolved.
        throw getMissingProxyClassException(className);
    }

    /**
     * Reports true for any of the nine classes and also for any subclass of them, because
     * isAssignableFrom accepts subtypes. That means a proxy subclass gives the same answer as its
     * model class. Unlike the other methods, this one has no checkClass call and no exception
     * path: a class outside the set simply yields false.
     */
    @Override
    public boolean hasPrimaryKeyImpl(Class<? extends RealmModel> clazz) {
        // The conditions are joined with short-circuit or, so evaluation stops at the first match.
        // For example, an ArticleEntity proxy class is tested against two classes before the third
        // check returns true.
        return DaysOldEventEntity.class.isAssignableFrom(clazz)
                ||TimelineEntity.class.isAssignableFrom(clazz)
                ||ArticleEntity.class.isAssignableFrom(clazz)
                ||MonthsOldNotificationEntity.class.isAssignableFrom(clazz)
                ||SuggestSearchWordEntity.class.isAssignableFrom(clazz)
                ||CategoryEntity.class.isAssignableFrom(clazz)
                ||DateEventEntity.class.isAssignableFrom(clazz)
                ||DaysOldNotificationEntity.class.isAssignableFrom(clazz)
                ||MonthsOldEventEntity.class.isAssignableFrom(clazz);
    }

    /**
     * Creates a new proxy instance for the requested class. The proxy constructors take no
     * arguments, so the realm, row, column info, default-value flag and excluded fields are passed
     * to them through a context object that is set before construction and cleared afterwards.
     */
    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        // The context is fetched from a static holder on BaseRealm. Every construction in this
        // method reuses it, which is why it must be emptied after each use.
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            // This set must happen before the proxy constructor runs, because the constructor
            // takes no arguments and has no other way to receive these values. The cast assumes
            // baseRealm is a BaseRealm; any other object type fails here with ClassCastException.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            // The class check sits inside the try block, so even if it throws, the finally block
            // still clears the context that was just set.
            checkClass(clazz);

            if (clazz.equals(DaysOldEventEntity.class)) {
                // clazz.cast narrows the proxy to the caller's type E. It cannot fail here,
                // because the proxy subclasses the model class that clazz equals.
                return clazz.cast(new jp_co_briratia_ninarubaby_entities_DaysOldEventEntityRealmProxy());
            }
            if (clazz.equals(TimelineEntity.class)) {
                return clazz.cast(new jp_co_briratia_ninarubaby_entities_TimelineEntityRealmProxy());
            }
            if (clazz.equals(ArticleEntity.class)) {
                return clazz.cast(new jp_co_briratia_ninarubaby_entities_ArticleEntityRealmProxy());
            }
            if (clazz.equals(MonthsOldNotificationEntity.class)) {
                return clazz.cast(new jp_co_briratia_ninarubaby_entities_MonthsOldNotificationEntityRealmProxy());
            }
            if (clazz.equals(SuggestSearchWordEntity.class)) {
                return clazz.cast(new jp_co_briratia_ninarubaby_entities_SuggestSearchWordEntityRealmProxy());
            }
            if (clazz.equals(CategoryEntity.class)) {
                return clazz.cast(new jp_co_briratia_ninarubaby_entities_CategoryEntityRealmProxy());
            }
            if (clazz.equals(DateEventEntity.class)) {
                return clazz.cast(new jp_co_briratia_ninarubaby_entities_DateEventEntityRealmProxy());
            }
            if (clazz.equals(DaysOldNotificationEntity.class)) {
                return clazz.cast(new jp_co_briratia_ninarubaby_entities_DaysOldNotificationEntityRealmProxy());
            }
            if (clazz.equals(MonthsOldEventEntity.class)) {
                return clazz.cast(new jp_co_briratia_ninarubaby_entities_MonthsOldEventEntityRealmProxy());
            }
            // No proxy matched. The context is still cleared by the finally block before this
            // exception leaves the method.
            throw getMissingProxyClassException(clazz);
        } finally {
            // Clearing in finally means a failed construction, or one that throws partway through,
            // does not leave stale row or realm values behind for the next newInstance call.
            objectContext.clear();
        }
    }

    /**
     * Returns the shared unmodifiable set built in the static block, not a copy, so repeated calls
     * return the identical object.
     */
    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        return MODEL_CLASSES;
    }

    /**
     * Copies an object into the realm, or updates an existing row when update is true, through
     * that class's proxy. The proxy receives column info for the class taken from the realm's
     * schema, along with the shared cache and import flags.
     */
    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<E> clazz;
        // A managed object is an instance of a proxy class that extends the model class, so
        // getSuperclass recovers the model class. For example, a TimelineEntity proxy yields
        // TimelineEntity.class. Calling getSuperclass on a plain unmanaged TimelineEntity would
        // instead give its parent class and miss every branch below.
        if (obj instanceof RealmObjectProxy) {
            clazz = (Class<E>) obj.getClass().getSuperclass();
        } else {
            // An object that is not a proxy is used with its own runtime class. A subclass of a
            // model class therefore will not match the exact equals checks that follow.
            clazz = (Class<E>) obj.getClass();
        }

        if (clazz.equals(DaysOldEventEntity.class)) {
            // The column info returned by the schema is cast to the class-specific column info
            // type this proxy's copyOrUpdate expects. Both the lookup and the object cast are tied
            // to the same class in each branch, so every branch must be edited as a unit.
            return clazz.cast(jp_co_briratia_ninarubaby_entities_DaysOldEventEntityRealmProxy.copyOrUpdate(realm, (jp_co_briratia_ninarubaby_entities_DaysOldEventEntityRealmProxy.DaysOldEventEntityColumnInfo) realm.getSchema().getColumnInfo(DaysOldEventEntity.class), (DaysOldEventEntity) obj, update, cache, flags));
        }
        if (clazz.equals(TimelineEntity.class)) {
            return clazz.cast(jp_co_briratia_ninarubaby_entities_TimelineEntityRealmProxy.copyOrUpdate(realm, (jp_co_briratia_ninarubaby_entities_TimelineEntityRealmProxy.TimelineEntityColumnInfo) realm.getSchema().getColumnInfo(TimelineEntity.class), (TimelineEntity) obj, update, cache, flags));
        }
        if (clazz.equals(ArticleEntity.class)) {
            return clazz.cast(jp_co_briratia_ninarubaby_entities_ArticleEntityRealmProxy.copyOrUpdate(realm, (jp_co_briratia_ninarubaby_entities_ArticleEntityRealmProxy.ArticleEntityColumnInfo) realm.getSchema().getColumnInfo(ArticleEntity.class), (ArticleEntity) obj, update, cache, flags));
        }
        if (clazz.equals(MonthsOldNotificationEntity.class)) {
            return clazz.cast(jp_co_briratia_ninarubaby_entities_MonthsOldNotificationEntityRealmProxy.copyOrUpdate(realm, (jp_co_briratia_ninarubaby_entities_MonthsOldNotificationEntityRealmProxy.MonthsOldNotificationEntityColumnInfo) realm.getSchema().getColumnInfo(MonthsOldNotificationEntity.class), (MonthsOldNotificationEntity) obj, update, cache, flags));
        }
        if (clazz.equals(SuggestSearchWordEntity.class)) {
            return clazz.cast(jp_co_briratia_ninarubaby_entities_SuggestSearchWordEntityRealmProxy.copyOrUpdate(realm, (jp_co_briratia_ninarubaby_entities_SuggestSearchWordEntityRealmProxy.SuggestSearchWordEntityColumnInfo) realm.getSchema().getColumnInfo(SuggestSearchWordEntity.class), (SuggestSearchWordEntity) obj, update, cache, flags));
        }
        if (clazz.equals(CategoryEntity.class)) {
            return clazz.cast(jp_co_briratia_ninarubaby_entities_CategoryEntityRealmProxy.copyOrUpdate(realm, (jp_co_briratia_ninarubaby_entities_CategoryEntityRealmProxy.CategoryEntityColumnInfo) realm.getSchema().getColumnInfo(CategoryEntity.class), (CategoryEntity) obj, update, cache, flags));
        }
        if (clazz.equals(DateEventEntity.class)) {
            return clazz.cast(jp_co_briratia_ninarubaby_entities_DateEventEntityRealmProxy.copyOrUpdate(realm, (jp_co_briratia_ninarubaby_entities_DateEventEntityRealmProxy.DateEventEntityColumnInfo) realm.getSchema().getColumnInfo(DateEventEntity.class), (DateEventEntity) obj, update, cache, flags));
        }
        if (clazz.equals(DaysOldNotificationEntity.class)) {
            return clazz.cast(jp_co_briratia_ninarubaby_entities_DaysOldNotificationEntityRealmProxy.copyOrUpdate(realm, (jp_co_briratia_ninarubaby_entities_DaysOldNotificationEntityRealmProxy.DaysOldNotificationEntityColumnInfo) realm.getSchema().getColumnInfo(DaysOldNotificationEntity.class), (DaysOldNotificationEntity) obj, update, cache, flags));
        }
        if (clazz.equals(MonthsOldEventEntity.class)) {
            return clazz.cast(jp_co_briratia_ninarubaby_entities_MonthsOldEventEntityRealmProxy.copyOrUpdate(realm, (jp_co_briratia_ninarubaby_entities_MonthsOldEventEntityRealmProxy.MonthsOldEventEntityColumnInfo) realm.getSchema().getColumnInfo(MonthsOldEventEntity.class), (MonthsOldEventEntity) obj, update, cache, flags));
        }
        // The object's class matched none of the nine, so nothing is written and the exception
        // propagates to the caller.
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Writes one object through its proxy's insert and returns the long value that call produces.
     * The cache map is passed straight through, so a caller inserting several related objects can
     * share one map across calls.
     */
    @Override
    public long insert(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        Class<? extends RealmModel> clazz;
        // The same proxy-versus-plain class resolution as in copyOrUpdate, so managed and
        // unmanaged instances of one model class reach the same branch.
        if (object instanceof RealmObjectProxy) {
            clazz = (Class<? extends RealmModel>) object.getClass().getSuperclass();
        } else {
            clazz = object.getClass();
        }

        if (clazz.equals(DaysOldEventEntity.class)) {
            return jp_co_briratia_ninarubaby_entities_DaysOldEventEntityRealmProxy.insert(realm, (DaysOldEventEntity) object, cache);
        }
        if (clazz.equals(TimelineEntity.class)) {
            return jp_co_briratia_ninarubaby_entities_TimelineEntityRealmProxy.insert(realm, (TimelineEntity) object, cache);
        }
        if (clazz.equals(ArticleEntity.class)) {
            return jp_co_briratia_ninarubaby_entities_ArticleEntityRealmProxy.insert(realm, (ArticleEntity) object, cache);
        }
        if (clazz.equals(MonthsOldNotificationEntity.class)) {
            return jp_co_briratia_ninarubaby_entities_MonthsOldNotificationEntityRealmProxy.insert(realm, (MonthsOldNotificationEntity) object, cache);
        }
        if (clazz.equals(SuggestSearchWordEntity.class)) {
            return jp_co_briratia_ninarubaby_entities_SuggestSearchWordEntityRealmProxy.insert(realm, (SuggestSearchWordEntity) object, cache);
        }
        if (clazz.equals(CategoryEntity.class)) {
            return jp_co_briratia_ninarubaby_entities_CategoryEntityRealmProxy.insert(realm, (CategoryEntity) object, cache);
        }
        if (clazz.equals(DateEventEntity.class)) {
            return jp_co_briratia_ninarubaby_entities_DateEventEntityRealmProxy.insert(realm, (DateEventEntity) object, cache);
        }
        if (clazz.equals(DaysOldNotificationEntity.class)) {
            return jp_co_briratia_ninarubaby_entities_DaysOldNotificationEntityRealmProxy.insert(realm, (DaysOldNotificationEntity) object, cache);
        }
        if (clazz.equals(MonthsOldEventEntity.class)) {
            return jp_co_briratia_ninarubaby_entities_MonthsOldEventEntityRealmProxy.insert(realm, (MonthsOldEventEntity) object, cache);
        }
        // Reached for any object whose resolved class is outside the set. In that case no insert
        // has been attempted.
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Inserts a whole collection using one cache map for all of it. An empty collection skips the
     * entire body and writes nothing.
     */
    @Override
    public void insert(Realm realm, Collection<? extends RealmModel> objects) {
        Iterator<? extends RealmModel> iterator = objects.iterator();
        // Sized to the collection's element count so the map can hold one entry per object.
        // Because the same map goes to both the single-object call and the iterator call below,
        // the iterator call can see the entry left by the first insert.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        if (iterator.hasNext()) {
            // The first object decides which proxy handles the whole collection
            RealmModel object = iterator.next();
            Class<? extends RealmModel> clazz;
            if (object instanceof RealmObjectProxy) {
                clazz = (Class<? extends RealmModel>) object.getClass().getSuperclass();
            } else {
                clazz = object.getClass();
            }

            // Only the first element is inserted on its own here. For a collection of three
            // CategoryEntity objects, this branch handles the first one, and the iterator branch
            // below handles the remaining two.
            if (clazz.equals(DaysOldEventEntity.class)) {
                jp_co_briratia_ninarubaby_entities_DaysOldEventEntityRealmProxy.insert(realm, (DaysOldEventEntity) object, cache);
            } else if (clazz.equals(TimelineEntity.class)) {
                jp_co_briratia_ninarubaby_entities_TimelineEntityRealmProxy.insert(realm, (TimelineEntity) object, cache);
            } else if (clazz.equals(ArticleEntity.class)) {
                jp_co_briratia_ninarubaby_entities_ArticleEntityRealmProxy.insert(realm, (ArticleEntity) object, cache);
            } else if (clazz.equals(MonthsOldNotificationEntity.class)) {
                jp_co_briratia_ninarubaby_entities_MonthsOldNotificationEntityRealmProxy.insert(realm, (MonthsOldNotificationEntity) object, cache);
            } else if (clazz.equals(SuggestSearchWordEntity.class)) {
                jp_co_briratia_ninarubaby_entities_SuggestSearchWordEntityRealmProxy.insert(realm, (SuggestSearchWordEntity) object, cache);
            } else if (clazz.equals(CategoryEntity.class)) {
                jp_co_briratia_ninarubaby_entities_CategoryEntityRealmProxy.insert(realm, (CategoryEntity) object, cache);
            } else if (clazz.equals(DateEventEntity.class)) {
                jp_co_briratia_ninarubaby_entities_DateEventEntityRealmProxy.insert(realm, (DateEventEntity) object, cache);
            } else if (clazz.equals(DaysOldNotificationEntity.class)) {
                jp_co_briratia_ninarubaby_entities_DaysOldNotificationEntityRealmProxy.insert(realm, (DaysOldNotificationEntity) object, cache);
            } else if (clazz.equals(MonthsOldEventEntity.class)) {
                jp_co_briratia_ninarubaby_entities_MonthsOldEventEntityRealmProxy.insert(realm, (MonthsOldEventEntity) object, cache);
            } else {
                // Thrown before anything is written when the first element's class is outside the
                // set. The rest of the collection is never looked at.
                throw getMissingProxyClassException(clazz);
            }

            // Skipped for a one-element collection, where the first insert has already done all
            // the work.
            if (iterator.hasNext()) {
                // The class chosen from the first element also selects the proxy for every
                // remaining element. The iterator is handed over already advanced past that first
                // element, so it is not inserted twice.
                if (clazz.equals(DaysOldEventEntity.class)) {
                    // This overload takes the iterator itself rather than a collection, so the
                    // proxy walks the remaining elements directly and no new list is built.
                    jp_co_briratia_ninarubaby_entities_DaysOldEventEntityRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(TimelineEntity.class)) {
                    jp_co_briratia_ninarubaby_entities_TimelineEntityRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ArticleEntity.class)) {
                    jp_co_briratia_ninarubaby_entities_ArticleEntityRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(MonthsOldNotificationEntity.class)) {
                    jp_co_briratia_ninarubaby_entities_MonthsOldNotificationEntityRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(SuggestSearchWordEntity.class)) {
                    jp_co_briratia_ninarubaby_entities_SuggestSearchWordEntityRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(CategoryEntity.class)) {
                    jp_co_briratia_ninarubaby_entities_CategoryEntityRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(DateEventEntity.class)) {
                    jp_co_briratia_ninarubaby_entities_DateEventEntityRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(DaysOldNotificationEntity.class)) {
                    jp_co_briratia_ninarubaby_entities_DaysOldNotificationEntityRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(MonthsOldEventEntity.class)) {
                    jp_co_briratia_ninarubaby_entities_MonthsOldEventEntityRealmProxy.insert(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * The single-object insert-or-update path. Class resolution and dispatch mirror insert, and
     * the result is the long value returned by that proxy's insertOrUpdate call.
     */
    @Override
    public long insertOrUpdate(Realm realm, RealmModel obj, Map<RealmModel, Long> cache) {
        Class<? extends RealmModel> clazz;
        // A proxy instance resolves to its model superclass, and a plain instance resolves to its
        // own class, so both forms of one model class reach the same branch.
        if (obj instanceof RealmObjectProxy) {
            clazz = (Class<? extends RealmModel>) obj.getClass().getSuperclass();
        } else {
            clazz = obj.getClass();
        }

        if (clazz.equals(DaysOldEventEntity.class)) {
            return jp_co_briratia_ninarubaby_entities_DaysOldEventEntityRealmProxy.insertOrUpdate(realm, (DaysOldEventEntity) obj, cache);
        }
        if (clazz.equals(TimelineEntity.class)) {
            return jp_co_briratia_ninarubaby_entities_TimelineEntityRealmProxy.insertOrUpdate(realm, (TimelineEntity) obj, cache);
        }
        if (clazz.equals(ArticleEntity.class)) {
            return jp_co_briratia_ninarubaby_entities_ArticleEntityRealmProxy.insertOrUpdate(realm, (ArticleEntity) obj, cache);
        }
        if (clazz.equals(MonthsOldNotificationEntity.class)) {
            return jp_co_briratia_ninarubaby_entities_MonthsOldNotificationEntityRealmProxy.insertOrUpdate(realm, (MonthsOldNotificationEntity) obj, cache);
        }
        if (clazz.equals(SuggestSearchWordEntity.class)) {
            return jp_co_briratia_ninarubaby_entities_SuggestSearchWordEntityRealmProxy.insertOrUpdate(realm, (SuggestSearchWordEntity) obj, cache);
        }
        if (clazz.equals(CategoryEntity.class)) {
            return jp_co_briratia_ninarubaby_entities_CategoryEntityRealmProxy.insertOrUpdate(realm, (CategoryEntity) obj, cache);
        }
        if (clazz.equals(DateEventEntity.class)) {
            return jp_co_briratia_ninarubaby_entities_DateEventEntityRealmProxy.insertOrUpdate(realm, (DateEventEntity) obj, cache);
        }
        if (clazz.equals(DaysOldNotificationEntity.class)) {
            return jp_co_briratia_ninarubaby_entities_DaysOldNotificationEntityRealmProxy.insertOrUpdate(realm, (DaysOldNotificationEntity) obj, cache);
        }
        if (clazz.equals(MonthsOldEventEntity.class)) {
            return jp_co_briratia_ninarubaby_entities_MonthsOldEventEntityRealmProxy.insertOrUpdate(realm, (MonthsOldEventEntity) obj, cache);
        }
        // The resolved class is outside the set, so the exception propagates before any write is
        // made.
        throw getMissingProxyClassException(clazz);
    }

    /**
     * The collection form of insertOrUpdate. Like insert, it does nothing for an empty collection
     * and uses one cache map across all elements.
     */
    @Override
    public void insertOrUpdate(Realm realm, Collection<? extends RealmModel> objects) {
        Iterator<? extends RealmModel> iterator = objects.iterator();
        // One map for the whole collection, shared between the first element's call and the
        // iterator call that follows.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        if (iterator.hasNext()) {
            // The first object decides which proxy handles the whole collection
            RealmModel object = iterator.next();
            Class<? extends RealmModel> clazz;
            if (object instanceof RealmObjectProxy) {
                clazz = (Class<? extends RealmModel>) object.getClass().getSuperclass();
            } else {
                clazz = object.getClass();
            }

            // The first element goes through the single-object insertOrUpdate, and its resolved
            // class is kept to choose the proxy for the rest.
            if (clazz.equals(DaysOldEventEntity.class)) {
                jp_co_briratia_ninarubaby_entities_DaysOldEventEntityRealmProxy.insertOrUpdate(realm, (DaysOldEventEntity) object, cache);
            } else if (clazz.equals(TimelineEntity.class)) {
                jp_co_briratia_ninarubaby_entities_TimelineEntityRealmProxy.insertOrUpdate(realm, (TimelineEntity) object, cache);
            } else if (clazz.equals(ArticleEntity.class)) {
                jp_co_briratia_ninarubaby_entities_ArticleEntityRealmProxy.insertOrUpdate(realm, (ArticleEntity) object, cache);
            } else if (clazz.equals(MonthsOldNotificationEntity.class)) {
                jp_co_briratia_ninarubaby_entities_MonthsOldNotificationEntityRealmProxy.insertOrUpdate(realm, (MonthsOldNotificationEntity) object, cache);
            } else if (clazz.equals(SuggestSearchWordEntity.class)) {
                jp_co_briratia_ninarubaby_entities_SuggestSearchWordEntityRealmProxy.insertOrUpdate(realm, (SuggestSearchWordEntity) object, cache);
            } else if (clazz.equals(CategoryEntity.class)) {
                jp_co_briratia_ninarubaby_entities_CategoryEntityRealmProxy.insertOrUpdate(realm, (CategoryEntity) object, cache);
            } else if (clazz.equals(DateEventEntity.class)) {
                jp_co_briratia_ninarubaby_entities_DateEventEntityRealmProxy.insertOrUpdate(realm, (DateEventEntity) object, cache);
            } else if (clazz.equals(DaysOldNotificationEntity.class)) {
                jp_co_briratia_ninarubaby_entities_DaysOldNotificationEntityRealmProxy.insertOrUpdate(realm, (DaysOldNotificationEntity) object, cache);
            } else if (clazz.equals(MonthsOldEventEntity.class)) {
                jp_co_briratia_ninarubaby_entities_MonthsOldEventEntityRealmProxy.insertOrUpdate(realm, (MonthsOldEventEntity) object, cache);
            } else {
                // Thrown when the first element's class is unknown. No element of the collection
                // has been written at that point.
                throw getMissingProxyClassException(clazz);
            }

            // Only runs when more than one element was supplied. With a single element, the first
            // call has already covered it.
            if (iterator.hasNext()) {
                // The remaining elements are passed as the partly consumed iterator to the proxy
                // chosen from the first element's class, together with the same cache.
                if (clazz.equals(DaysOldEventEntity.class)) {
                    jp_co_briratia_ninarubaby_entities_DaysOldEventEntityRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(TimelineEntity.class)) {
                    jp_co_briratia_ninarubaby_entities_TimelineEntityRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ArticleEntity.class)) {
                    jp_co_briratia_ninarubaby_entities_ArticleEntityRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(MonthsOldNotificationEntity.class)) {
                    jp_co_briratia_ninarubaby_entities_MonthsOldNotificationEntityRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(SuggestSearchWordEntity.class)) {
                    jp_co_briratia_ninarubaby_entities_SuggestSearchWordEntityRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(CategoryEntity.class)) {
                    jp_co_briratia_ninarubaby_entities_CategoryEntityRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(DateEventEntity.class)) {
                    jp_co_briratia_ninarubaby_entities_DateEventEntityRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(DaysOldNotificationEntity.class)) {
                    jp_co_briratia_ninarubaby_entities_DaysOldNotificationEntityRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(MonthsOldEventEntity.class)) {
                    jp_co_briratia_ninarubaby_entities_MonthsOldEventEntityRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Creates a managed object from a JSONObject through the class's proxy. The update flag is
     * passed through unchanged, so whether an existing row is updated is decided by the proxy.
     * JSONException from parsing reaches the caller.
     */
    @Override
    public <E extends RealmModel> E createOrUpdateUsingJsonObject(Class<E> clazz, Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // The class is validated before any JSON is read. An unsupported class therefore fails
        // without touching the JSONObject.
        checkClass(clazz);

        if (clazz.equals(DaysOldEventEntity.class)) {
            // The proxy's result is cast back to the caller's type E. Each branch pairs a class
            // with its own proxy, so this cast matches the class that was tested.
            return clazz.cast(jp_co_briratia_ninarubaby_entities_DaysOldEventEntityRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(TimelineEntity.class)) {
            return clazz.cast(jp_co_briratia_ninarubaby_entities_TimelineEntityRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(ArticleEntity.class)) {
            return clazz.cast(jp_co_briratia_ninarubaby_entities_ArticleEntityRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(MonthsOldNotificationEntity.class)) {
            return clazz.cast(jp_co_briratia_ninarubaby_entities_MonthsOldNotificationEntityRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(SuggestSearchWordEntity.class)) {
            return clazz.cast(jp_co_briratia_ninarubaby_entities_SuggestSearchWordEntityRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(CategoryEntity.class)) {
            return clazz.cast(jp_co_briratia_ninarubaby_entities_CategoryEntityRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(DateEventEntity.class)) {
            return clazz.cast(jp_co_briratia_ninarubaby_entities_DateEventEntityRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(DaysOldNotificationEntity.class)) {
            return clazz.cast(jp_co_briratia_ninarubaby_entities_DaysOldNotificationEntityRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(MonthsOldEventEntity.class)) {
            return clazz.cast(jp_co_briratia_ninarubaby_entities_MonthsOldEventEntityRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        // clazz passed the base check but matched none of the nine classes, so no object is
        // created from the JSON.
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Builds a managed object by reading from a streaming JsonReader through the class's proxy. An
     * IOException raised while reading is passed through to the caller.
     */
    @Override
    public <E extends RealmModel> E createUsingJsonStream(Class<E> clazz, Realm realm, JsonReader reader)
        throws IOException {
        // Validation comes first, so the reader is not advanced for a class that cannot be handled
        // and the caller's stream position is unchanged on that failure.
        checkClass(clazz);

        if (clazz.equals(DaysOldEventEntity.class)) {
            // The reader is handed to the proxy as-is, so the proxy consumes tokens starting from
            // wherever the caller left the stream.
            return clazz.cast(jp_co_briratia_ninarubaby_entities_DaysOldEventEntityRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(TimelineEntity.class)) {
            return clazz.cast(jp_co_briratia_ninarubaby_entities_TimelineEntityRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(ArticleEntity.class)) {
            return clazz.cast(jp_co_briratia_ninarubaby_entities_ArticleEntityRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(MonthsOldNotificationEntity.class)) {
            return clazz.cast(jp_co_briratia_ninarubaby_entities_MonthsOldNotificationEntityRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(SuggestSearchWordEntity.class)) {
            return clazz.cast(jp_co_briratia_ninarubaby_entities_SuggestSearchWordEntityRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(CategoryEntity.class)) {
            return clazz.cast(jp_co_briratia_ninarubaby_entities_CategoryEntityRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(DateEventEntity.class)) {
            return clazz.cast(jp_co_briratia_ninarubaby_entities_DateEventEntityRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(DaysOldNotificationEntity.class)) {
            return clazz.cast(jp_co_briratia_ninarubaby_entities_DaysOldNotificationEntityRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(MonthsOldEventEntity.class)) {
            return clazz.cast(jp_co_briratia_ninarubaby_entities_MonthsOldEventEntityRealmProxy.createUsingJsonStream(realm, reader));
        }
        // No proxy matches this class. The reader has not been touched by this method.
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Produces a detached copy of a realm object through its proxy. The proxy receives a starting
     * depth of zero and the caller's maximum depth, along with a cache map keyed by the source
     * object.
     */
    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) realmObject.getClass().getSuperclass();

        if (clazz.equals(DaysOldEventEntity.class)) {
            // The literal 0 is the current depth for the top-level object. With maxDepth 2, for
            // example, the proxy starts counting at depth 0 for this object.
            return clazz.cast(jp_co_briratia_ninarubaby_entities_DaysOldEventEntityRealmProxy.createDetachedCopy((DaysOldEventEntity) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(TimelineEntity.class)) {
            return clazz.cast(jp_co_briratia_ninarubaby_entities_TimelineEntityRealmProxy.createDetachedCopy((TimelineEntity) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(ArticleEntity.class)) {
            return clazz.cast(jp_co_briratia_ninarubaby_entities_ArticleEntityRealmProxy.createDetachedCopy((ArticleEntity) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(MonthsOldNotificationEntity.class)) {
            return clazz.cast(jp_co_briratia_ninarubaby_entities_MonthsOldNotificationEntityRealmProxy.createDetachedCopy((MonthsOldNotificationEntity) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(SuggestSearchWordEntity.class)) {
            return clazz.cast(jp_co_briratia_ninarubaby_entities_SuggestSearchWordEntityRealmProxy.createDetachedCopy((SuggestSearchWordEntity) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(CategoryEntity.class)) {
            return clazz.cast(jp_co_briratia_ninarubaby_entities_CategoryEntityRealmProxy.createDetachedCopy((CategoryEntity) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(DateEventEntity.class)) {
            return clazz.cast(jp_co_briratia_ninarubaby_entities_DateEventEntityRealmProxy.createDetachedCopy((DateEventEntity) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(DaysOldNotificationEntity.class)) {
            return clazz.cast(jp_co_briratia_ninarubaby_entities_DaysOldNotificationEntityRealmProxy.createDetachedCopy((DaysOldNotificationEntity) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(MonthsOldEventEntity.class)) {
            return clazz.cast(jp_co_briratia_ninarubaby_entities_MonthsOldEventEntityRealmProxy.createDetachedCopy((MonthsOldEventEntity) realmObject, 0, maxDepth, cache));
        }
        // Also reached when a non-proxy object is passed, because its superclass is not one of the
        // nine model classes.
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Reports that none of the nine classes is embedded, returning false for each one. There is no
     * checkClass call here, so any class outside the set goes straight to the exception instead of
     * getting false.
     */
    @Override
    public <E extends RealmModel> boolean isEmbedded(Class<E> clazz) {
        if (clazz.equals(DaysOldEventEntity.class)) {
            return false;
        }
        if (clazz.equals(TimelineEntity.class)) {
            return false;
        }
        if (clazz.equals(ArticleEntity.class)) {
            return false;
        }
        if (clazz.equals(MonthsOldNotificationEntity.class)) {
            return false;
        }
        if (clazz.equals(SuggestSearchWordEntity.class)) {
            return false;
        }
        if (clazz.equals(CategoryEntity.class)) {
            return false;
        }
        if (clazz.equals(DateEventEntity.class)) {
            return false;
        }
        if (clazz.equals(DaysOldNotificationEntity.class)) {
            return false;
        }
        if (clazz.equals(MonthsOldEventEntity.class)) {
            return false;
        }
        // An unknown class is an error here, not a false result, which differs from
        // hasPrimaryKeyImpl's handling of unknown classes.
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Every model class here is reported as not embedded by isEmbedded, so each known class throws
     * the not-embedded exception, and an unknown class throws the missing-proxy exception. The
     * method has no path that returns normally, and unmanagedObject, realm, cache and flags are
     * never read.
     */
    @Override
    public <E extends RealmModel> void updateEmbeddedObject(Realm realm, E unmanagedObject, E managedObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Only managedObject's class is inspected, and it is resolved through its superclass. This
        // assumes managedObject is a proxy instance.
        Class<? extends RealmModel> clazz = (Class<? extends RealmModel>) managedObject.getClass().getSuperclass();

        if (clazz.equals(DaysOldEventEntity.class)) {
            // The fully qualified class name goes into the exception so the error names the exact
            // model class involved.
            throw getNotEmbeddedClassException("jp.co.briratia.ninarubaby.entities.DaysOldEventEntity");
        }
        if (clazz.equals(TimelineEntity.class)) {
            throw getNotEmbeddedClassException("jp.co.briratia.ninarubaby.entities.TimelineEntity");
        }
        if (clazz.equals(ArticleEntity.class)) {
            throw getNotEmbeddedClassException("jp.co.briratia.ninarubaby.entities.ArticleEntity");
        }
        if (clazz.equals(MonthsOldNotificationEntity.class)) {
            throw getNotEmbeddedClassException("jp.co.briratia.ninarubaby.entities.MonthsOldNotificationEntity");
        }
        if (clazz.equals(SuggestSearchWordEntity.class)) {
            throw getNotEmbeddedClassException("jp.co.briratia.ninarubaby.entities.SuggestSearchWordEntity");
        }
        if (clazz.equals(CategoryEntity.class)) {
            throw getNotEmbeddedClassException("jp.co.briratia.ninarubaby.entities.CategoryEntity");
        }
        if (clazz.equals(DateEventEntity.class)) {
            throw getNotEmbeddedClassException("jp.co.briratia.ninarubaby.entities.DateEventEntity");
        }
        if (clazz.equals(DaysOldNotificationEntity.class)) {
            throw getNotEmbeddedClassException("jp.co.briratia.ninarubaby.entities.DaysOldNotificationEntity");
        }
        if (clazz.equals(MonthsOldEventEntity.class)) {
            throw getNotEmbeddedClassException("jp.co.briratia.ninarubaby.entities.MonthsOldEventEntity");
        }
        // Reached only for a managed object whose superclass is not one of the nine classes.
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Returns a fixed true, independent of any argument or state. Whatever the base class does
     * with this flag is decided outside this method.
     */
    @Override
    public boolean transformerApplied() {
        return true;
    }
}
