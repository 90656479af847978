/*
 * Routes Realm's class-generic persistence calls to per-entity proxy classes for a fixed set of
 * ten model classes. Each method first finds the model class: it is given directly, looked up by
 * simple name, or taken from an object, where a proxy instance is unwrapped to its parent class.
 * It then compares that class with the ten entities in turn and forwards to the matching proxy's
 * static method, or throws when nothing matches. The only shared state is the unmodifiable
 * MODEL_CLASSES set; newInstance also fills and empties BaseRealm's object context around each
 * construction. Collection inserts pick the proxy from the first element and hand the rest of the
 * iterator to that proxy's bulk method.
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
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Silences cast warnings for the many explicit casts in the dispatch chains below. Each
 * dispatching member compares the incoming class with the same ten entity classes using exact
 * equality. The order of the branches therefore does not change any result, but adding or removing
 * an entity means editing the set, the schema map and every chain together.
 */
@SuppressWarnings("cast")
@RealmModule
class DefaultModuleMediator extends RealmProxyMediator {

    /**
     * The ten model classes this mediator serves, built once when the class loads and returned to
     * every caller of getModelClasses. It must list the same classes the if-chains below accept; a
     * class present here but missing from a chain would reach getMissingProxyClassException in
     * that method.
     */
    private static final java.util.Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        // Sized for the ten adds that follow. In the standard HashMap behind a HashSet, a
        // requested capacity of 10 becomes a 16-slot table with a resize threshold of 12 at the
        // default 0.75 load factor, so these ten entries never cause a resize.
        java.util.Set<Class<? extends RealmModel>> modelClasses = new java.util.HashSet<Class<? extends RealmModel>>(10);
        // The two vaccination entities come from a subpackage but are handled exactly like the
        // eight others throughout this class.
        modelClasses.add(jp.co.briratia.ninarubaby.entities.vaccination.VaccinationScheduleNotificationEntity.class);
        modelClasses.add(jp.co.briratia.ninarubaby.entities.vaccination.VaccinationStatusEntity.class);
        modelClasses.add(jp.co.briratia.ninarubaby.entities.UserAreaEntity.class);
        modelClasses.add(jp.co.briratia.ninarubaby.entities.ChildNotificationEntity.class);
        modelClasses.add(jp.co.briratia.ninarubaby.entities.ChildEntity.class);
        modelClasses.add(jp.co.briratia.ninarubaby.entities.FavoriteArticleEntity.class);
        modelClasses.add(jp.co.briratia.ninarubaby.entities.ReadTimelineArticleEntity.class);
        modelClasses.add(jp.co.briratia.ninarubaby.entities.ChildArticleEntity.class);
        modelClasses.add(jp.co.briratia.ninarubaby.entities.ReadTaikendanEntity.class);
        modelClasses.add(jp.co.briratia.ninarubaby.entities.ReadArticleEntity.class);
        // The unmodifiable view makes add or remove by a caller of getModelClasses throw instead
        // of changing the set every other caller sees. The backing local set is not kept anywhere
        // else, so the contents are fixed once class loading finishes.
        MODEL_CLASSES = java.util.Collections.unmodifiableSet(modelClasses);
    }

    /**
     * Builds the schema Realm should expect by asking each proxy for its own object schema, keyed
     * by the model class. A new HashMap is made on every call, so a caller may alter the result
     * without affecting later calls, unlike the shared MODEL_CLASSES set.
     */
    @Override
    public java.util.Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        // Same sizing as the model set: ten puts into a map requested with capacity 10.
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> map = new HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo>(10);
        // Keys are the model classes, not the proxy classes. Each value comes from the matching
        // proxy's static getExpectedObjectSchemaInfo, so pairing a key with another entity's proxy
        // would describe the wrong object.
        map.put(jp.co.briratia.ninarubaby.entities.vaccination.VaccinationScheduleNotificationEntity.class, jp_co_briratia_ninarubaby_entities_vaccination_VaccinationScheduleNotificationEntityRealmProxy.getExpectedObjectSchemaInfo());
        map.put(jp.co.briratia.ninarubaby.entities.vaccination.VaccinationStatusEntity.class, jp_co_briratia_ninarubaby_entities_vaccination_VaccinationStatusEntityRealmProxy.getExpectedObjectSchemaInfo());
        map.put(jp.co.briratia.ninarubaby.entities.UserAreaEntity.class, jp_co_briratia_ninarubaby_entities_UserAreaEntityRealmProxy.getExpectedObjectSchemaInfo());
        map.put(jp.co.briratia.ninarubaby.entities.ChildNotificationEntity.class, jp_co_briratia_ninarubaby_entities_ChildNotificationEntityRealmProxy.getExpectedObjectSchemaInfo());
        map.put(jp.co.briratia.ninarubaby.entities.ChildEntity.class, jp_co_briratia_ninarubaby_entities_ChildEntityRealmProxy.getExpectedObjectSchemaInfo());
        map.put(jp.co.briratia.ninarubaby.entities.FavoriteArticleEntity.class, jp_co_briratia_ninarubaby_entities_FavoriteArticleEntityRealmProxy.getExpectedObjectSchemaInfo());
        map.put(jp.co.briratia.ninarubaby.entities.ReadTimelineArticleEntity.class, jp_co_briratia_ninarubaby_entities_ReadTimelineArticleEntityRealmProxy.getExpectedObjectSchemaInfo());
        map.put(jp.co.briratia.ninarubaby.entities.ChildArticleEntity.class, jp_co_briratia_ninarubaby_entities_ChildArticleEntityRealmProxy.getExpectedObjectSchemaInfo());
        map.put(jp.co.briratia.ninarubaby.entities.ReadTaikendanEntity.class, jp_co_briratia_ninarubaby_entities_ReadTaikendanEntityRealmProxy.getExpectedObjectSchemaInfo());
        map.put(jp.co.briratia.ninarubaby.entities.ReadArticleEntity.class, jp_co_briratia_ninarubaby_entities_ReadArticleEntityRealmProxy.getExpectedObjectSchemaInfo());
        // The map holds ten entries, one per entity in MODEL_CLASSES, because every key put above
        // is a distinct class.
        return map;
    }

    /**
     * Creates the column lookup for one model class by handing the schema information Realm read
     * to that class's proxy.
     */
    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        // Runs before any comparison, so an argument it rejects never reaches the chain below.
        checkClass(clazz);

        // Matching uses exact equals. A subclass of an entity, including the entity's proxy class,
        // matches no branch and ends in the exception at the bottom; only hasPrimaryKeyImpl below
        // matches by assignability instead.
        if (clazz.equals(jp.co.briratia.ninarubaby.entities.vaccination.VaccinationScheduleNotificationEntity.class)) {
            // The proxy receives the whole schemaInfo, not a part already narrowed to this class.
            return jp_co_briratia_ninarubaby_entities_vaccination_VaccinationScheduleNotificationEntityRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(jp.co.briratia.ninarubaby.entities.vaccination.VaccinationStatusEntity.class)) {
            return jp_co_briratia_ninarubaby_entities_vaccination_VaccinationStatusEntityRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(jp.co.briratia.ninarubaby.entities.UserAreaEntity.class)) {
            return jp_co_briratia_ninarubaby_entities_UserAreaEntityRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(jp.co.briratia.ninarubaby.entities.ChildNotificationEntity.class)) {
            return jp_co_briratia_ninarubaby_entities_ChildNotificationEntityRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(jp.co.briratia.ninarubaby.entities.ChildEntity.class)) {
            return jp_co_briratia_ninarubaby_entities_ChildEntityRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(jp.co.briratia.ninarubaby.entities.FavoriteArticleEntity.class)) {
            return jp_co_briratia_ninarubaby_entities_FavoriteArticleEntityRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(jp.co.briratia.ninarubaby.entities.ReadTimelineArticleEntity.class)) {
            return jp_co_briratia_ninarubaby_entities_ReadTimelineArticleEntityRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(jp.co.briratia.ninarubaby.entities.ChildArticleEntity.class)) {
            return jp_co_briratia_ninarubaby_entities_ChildArticleEntityRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(jp.co.briratia.ninarubaby.entities.ReadTaikendanEntity.class)) {
            return jp_co_briratia_ninarubaby_entities_ReadTaikendanEntityRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(jp.co.briratia.ninarubaby.entities.ReadArticleEntity.class)) {
            return jp_co_briratia_ninarubaby_entities_ReadArticleEntityRealmProxy.createColumnInfo(schemaInfo);
        } else {
            // Reached for any class that is not one of the ten. The exception is built by the base
            // class and thrown here, so this method never returns null.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Maps a model class to the simple class name this mediator uses for it. getClazzImpl performs
     * the reverse lookup, and the two chains must stay exact mirror images of each other.
     */
    @Override
    public String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        checkClass(clazz);

        // Names carry no package, so the two vaccination classes share one namespace with the
        // rest. All ten simple names are distinct today. A new entity whose simple name clashed
        // with an existing one would make getClazzImpl return whichever of the two its chain tests
        // first, for both names.
        if (clazz.equals(jp.co.briratia.ninarubaby.entities.vaccination.VaccinationScheduleNotificationEntity.class)) {
            // Example: VaccinationScheduleNotificationEntity.class yields
            // "VaccinationScheduleNotificationEntity", and getClazzImpl given that string yields
            // the same class back.
            return "VaccinationScheduleNotificationEntity";
        } else if (clazz.equals(jp.co.briratia.ninarubaby.entities.vaccination.VaccinationStatusEntity.class)) {
            return "VaccinationStatusEntity";
        } else if (clazz.equals(jp.co.briratia.ninarubaby.entities.UserAreaEntity.class)) {
            return "UserAreaEntity";
        } else if (clazz.equals(jp.co.briratia.ninarubaby.entities.ChildNotificationEntity.class)) {
            return "ChildNotificationEntity";
        } else if (clazz.equals(jp.co.briratia.ninarubaby.entities.ChildEntity.class)) {
            return "ChildEntity";
        } else if (clazz.equals(jp.co.briratia.ninarubaby.entities.FavoriteArticleEntity.class)) {
            return "FavoriteArticleEntity";
        } else if (clazz.equals(jp.co.briratia.ninarubaby.entities.ReadTimelineArticleEntity.class)) {
            return "ReadTimelineArticleEntity";
        } else if (clazz.equals(jp.co.briratia.ninarubaby.entities.ChildArticleEntity.class)) {
            return "ChildArticleEntity";
        } else if (clazz.equals(jp.co.briratia.ninarubaby.entities.ReadTaikendanEntity.class)) {
            return "ReadTaikendanEntity";
        } else if (clazz.equals(jp.co.briratia.ninarubaby.entities.ReadArticleEntity.class)) {
            return "ReadArticleEntity";
        } else {
            // Thrown for any class outside the ten, so every normal exit returns one of the ten
            // literal names.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Reverse of getSimpleClassNameImpl: turns a simple class name back into its model class.
     */
    @Override
    public Class<? extends RealmModel> getClazzImpl(String className) {
        // Runs before className.equals is reached, so a name it rejects never gets to the
        // comparisons.
        checkClassName(className);

        // String.equals matching is exact and case-sensitive. "childentity", or a fully qualified
        // name that includes the package, falls through to the exception below.
        if (className.equals("VaccinationScheduleNotificationEntity")) {
            return jp.co.briratia.ninarubaby.entities.vaccination.VaccinationScheduleNotificationEntity.class;
        } else if (className.equals("VaccinationStatusEntity")) {
            return jp.co.briratia.ninarubaby.entities.vaccination.VaccinationStatusEntity.class;
        } else if (className.equals("UserAreaEntity")) {
            return jp.co.briratia.ninarubaby.entities.UserAreaEntity.class;
        } else if (className.equals("ChildNotificationEntity")) {
            return jp.co.briratia.ninarubaby.entities.ChildNotificationEntity.class;
        } else if (className.equals("ChildEntity")) {
            return jp.co.briratia.ninarubaby.entities.ChildEntity.class;
        } else if (className.equals("FavoriteArticleEntity")) {
            return jp.co.briratia.ninarubaby.entities.FavoriteArticleEntity.class;
        } else if (className.equals("ReadTimelineArticleEntity")) {
            return jp.co.briratia.ninarubaby.entities.ReadTimelineArticleEntity.class;
        } else if (className.equals("ChildArticleEntity")) {
            return jp.co.briratia.ninarubaby.entities.ChildArticleEntity.class;
        } else if (className.equals("ReadTaikendanEntity")) {
            return jp.co.briratia.ninarubaby.entities.ReadTaikendanEntity.class;
        } else if (className.equals("ReadArticleEntity")) {
            return jp.co.briratia.ninarubaby.entities.ReadArticleEntity.class;
        } else {
            // Uses the String overload of getMissingProxyClassException, because no Class object
            // exists here to report.
            throw getMissingProxyClassException(className);
        }
    }

    /**
     * Tells whether a model has a primary key. Six entities answer true: UserAreaEntity,
     * ChildEntity, FavoriteArticleEntity, ReadTimelineArticleEntity, ReadTaikendanEntity and
     * ReadArticleEntity. VaccinationScheduleNotificationEntity, VaccinationStatusEntity,
     * ChildNotificationEntity and ChildArticleEntity answer false.
     */
    @Override
    public boolean hasPrimaryKeyImpl(Class<? extends RealmModel> clazz) {
        // Unlike the other methods, this uses isAssignableFrom, so a subclass of a keyed entity,
        // such as its proxy class, also answers true. A class outside the ten answers false rather
        // than throwing. No checkClass runs here, and Class.isAssignableFrom throws
        // NullPointerException for a null clazz.
        return (jp.co.briratia.ninarubaby.entities.UserAreaEntity.class.isAssignableFrom(clazz))
                || (jp.co.briratia.ninarubaby.entities.ChildEntity.class.isAssignableFrom(clazz))
                || (jp.co.briratia.ninarubaby.entities.FavoriteArticleEntity.class.isAssignableFrom(clazz))
                || (jp.co.briratia.ninarubaby.entities.ReadTimelineArticleEntity.class.isAssignableFrom(clazz))
                || (jp.co.briratia.ninarubaby.entities.ReadTaikendanEntity.class.isAssignableFrom(clazz))
                || (jp.co.briratia.ninarubaby.entities.ReadArticleEntity.class.isAssignableFrom(clazz));
    }

    /**
     * Creates a proxy instance for clazz bound to an existing row. The realm, row, column info,
     * default-value flag and excluded fields are first placed in BaseRealm's object context, and
     * the proxy is then built with no arguments while that context is filled.
     */
    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz,
                                                Object baseRealm,
                                                Row row,
                                                ColumnInfo columnInfo,
                                                boolean acceptDefaultValue,
                                                List<String> excludeFields) {
        // The context is fetched once and the same object is used for both set and clear, so the
        // finally block empties exactly the object that was filled.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            // Set happens before checkClass and inside the try. A rejected class, a failing cast
            // of baseRealm to BaseRealm, or a throwing constructor therefore all still reach clear
            // in the finally block.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            checkClass(clazz);

            // The proxy constructor takes no arguments, and nothing else in this method passes the
            // row or realm on. Construction must therefore happen between set and clear, while the
            // context holds them.
            if (clazz.equals(jp.co.briratia.ninarubaby.entities.vaccination.VaccinationScheduleNotificationEntity.class)) {
                // clazz.cast checks the new proxy against the requested type. It succeeds because
                // each proxy extends its entity, which the superclass lookups elsewhere in this
                // class also rely on.
                return clazz.cast(new jp_co_briratia_ninarubaby_entities_vaccination_VaccinationScheduleNotificationEntityRealmProxy());
            } else if (clazz.equals(jp.co.briratia.ninarubaby.entities.vaccination.VaccinationStatusEntity.class)) {
                return clazz.cast(new jp_co_briratia_ninarubaby_entities_vaccination_VaccinationStatusEntityRealmProxy());
            } else if (clazz.equals(jp.co.briratia.ninarubaby.entities.UserAreaEntity.class)) {
                return clazz.cast(new jp_co_briratia_ninarubaby_entities_UserAreaEntityRealmProxy());
            } else if (clazz.equals(jp.co.briratia.ninarubaby.entities.ChildNotificationEntity.class)) {
                return clazz.cast(new jp_co_briratia_ninarubaby_entities_ChildNotificationEntityRealmProxy());
            } else if (clazz.equals(jp.co.briratia.ninarubaby.entities.ChildEntity.class)) {
                return clazz.cast(new jp_co_briratia_ninarubaby_entities_ChildEntityRealmProxy());
            } else if (clazz.equals(jp.co.briratia.ninarubaby.entities.FavoriteArticleEntity.class)) {
                return clazz.cast(new jp_co_briratia_ninarubaby_entities_FavoriteArticleEntityRealmProxy());
            } else if (clazz.equals(jp.co.briratia.ninarubaby.entities.ReadTimelineArticleEntity.class)) {
                return clazz.cast(new jp_co_briratia_ninarubaby_entities_ReadTimelineArticleEntityRealmProxy());
            } else if (clazz.equals(jp.co.briratia.ninarubaby.entities.ChildArticleEntity.class)) {
                return clazz.cast(new jp_co_briratia_ninarubaby_entities_ChildArticleEntityRealmProxy());
            } else if (clazz.equals(jp.co.briratia.ninarubaby.entities.ReadTaikendanEntity.class)) {
                return clazz.cast(new jp_co_briratia_ninarubaby_entities_ReadTaikendanEntityRealmProxy());
            } else if (clazz.equals(jp.co.briratia.ninarubaby.entities.ReadArticleEntity.class)) {
                return clazz.cast(new jp_co_briratia_ninarubaby_entities_ReadArticleEntityRealmProxy());
            } else {
                // Thrown inside the try, so the context is still cleared on this path.
                throw getMissingProxyClassException(clazz);
            }
        } finally {
            // Clearing on every exit keeps one call's row and realm out of the context when the
            // next object is built. Skipping it would leave the previous values in place for
            // whatever reads the context next.
            objectContext.clear();
        }
    }

    /**
     * Returns the set built in the static block itself; no copy is made, so every caller gets the
     * same unmodifiable instance.
     */
    @Override
    public java.util.Set<Class<? extends RealmModel>> getModelClasses() {
        return MODEL_CLASSES;
    }

    /**
     * Copies obj into realm, or updates an existing object when update is true, through the
     * matching proxy; the cache and import flags go to the proxy unchanged. No checkClass runs
     * here: a null obj fails at getClass with NullPointerException before any comparison.
     */
    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") final Class<E> clazz = (Class<E>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        // Example: a managed ChildEntity is an instance of ChildEntity's proxy class, so clazz
        // resolves to ChildEntity. An unmanaged ChildEntity resolves to itself. An unmanaged
        // subclass of ChildEntity that is not a proxy resolves to that subclass and reaches the
        // exception below.
        if (clazz.equals(jp.co.briratia.ninarubaby.entities.vaccination.VaccinationScheduleNotificationEntity.class)) {
            // The column info is looked up in realm's schema for the model class and cast to the
            // proxy's own ColumnInfo subtype. The cast expects the schema's entry to be the object
            // this proxy's createColumnInfo produced.
            return clazz.cast(jp_co_briratia_ninarubaby_entities_vaccination_VaccinationScheduleNotificationEntityRealmProxy.copyOrUpdate(realm, (jp_co_briratia_ninarubaby_entities_vaccination_VaccinationScheduleNotificationEntityRealmProxy.VaccinationScheduleNotificationEntityColumnInfo) realm.getSchema().getColumnInfo(jp.co.briratia.ninarubaby.entities.vaccination.VaccinationScheduleNotificationEntity.class), (jp.co.briratia.ninarubaby.entities.vaccination.VaccinationScheduleNotificationEntity) obj, update, cache, flags));
        } else if (clazz.equals(jp.co.briratia.ninarubaby.entities.vaccination.VaccinationStatusEntity.class)) {
            return clazz.cast(jp_co_briratia_ninarubaby_entities_vaccination_VaccinationStatusEntityRealmProxy.copyOrUpdate(realm, (jp_co_briratia_ninarubaby_entities_vaccination_VaccinationStatusEntityRealmProxy.VaccinationStatusEntityColumnInfo) realm.getSchema().getColumnInfo(jp.co.briratia.ninarubaby.entities.vaccination.VaccinationStatusEntity.class), (jp.co.briratia.ninarubaby.entities.vaccination.VaccinationStatusEntity) obj, update, cache, flags));
        } else if (clazz.equals(jp.co.briratia.ninarubaby.entities.UserAreaEntity.class)) {
            return clazz.cast(jp_co_briratia_ninarubaby_entities_UserAreaEntityRealmProxy.copyOrUpdate(realm, (jp_co_briratia_ninarubaby_entities_UserAreaEntityRealmProxy.UserAreaEntityColumnInfo) realm.getSchema().getColumnInfo(jp.co.briratia.ninarubaby.entities.UserAreaEntity.class), (jp.co.briratia.ninarubaby.entities.UserAreaEntity) obj, update, cache, flags));
        } else if (clazz.equals(jp.co.briratia.ninarubaby.entities.ChildNotificationEntity.class)) {
            return clazz.cast(jp_co_briratia_ninarubaby_entities_ChildNotificationEntityRealmProxy.copyOrUpdate(realm, (jp_co_briratia_ninarubaby_entities_ChildNotificationEntityRealmProxy.ChildNotificationEntityColumnInfo) realm.getSchema().getColumnInfo(jp.co.briratia.ninarubaby.entities.ChildNotificationEntity.class), (jp.co.briratia.ninarubaby.entities.ChildNotificationEntity) obj, update, cache, flags));
        } else if (clazz.equals(jp.co.briratia.ninarubaby.entities.ChildEntity.class)) {
            return clazz.cast(jp_co_briratia_ninarubaby_entities_ChildEntityRealmProxy.copyOrUpdate(realm, (jp_co_briratia_ninarubaby_entities_ChildEntityRealmProxy.ChildEntityColumnInfo) realm.getSchema().getColumnInfo(jp.co.briratia.ninarubaby.entities.ChildEntity.class), (jp.co.briratia.ninarubaby.entities.ChildEntity) obj, update, cache, flags));
        } else if (clazz.equals(jp.co.briratia.ninarubaby.entities.FavoriteArticleEntity.class)) {
            return clazz.cast(jp_co_briratia_ninarubaby_entities_FavoriteArticleEntityRealmProxy.copyOrUpdate(realm, (jp_co_briratia_ninarubaby_entities_FavoriteArticleEntityRealmProxy.FavoriteArticleEntityColumnInfo) realm.getSchema().getColumnInfo(jp.co.briratia.ninarubaby.entities.FavoriteArticleEntity.class), (jp.co.briratia.ninarubaby.entities.FavoriteArticleEntity) obj, update, cache, flags));
        } else if (clazz.equals(jp.co.briratia.ninarubaby.entities.ReadTimelineArticleEntity.class)) {
            return clazz.cast(jp_co_briratia_ninarubaby_entities_ReadTimelineArticleEntityRealmProxy.copyOrUpdate(realm, (jp_co_briratia_ninarubaby_entities_ReadTimelineArticleEntityRealmProxy.ReadTimelineArticleEntityColumnInfo) realm.getSchema().getColumnInfo(jp.co.briratia.ninarubaby.entities.ReadTimelineArticleEntity.class), (jp.co.briratia.ninarubaby.entities.ReadTimelineArticleEntity) obj, update, cache, flags));
        } else if (clazz.equals(jp.co.briratia.ninarubaby.entities.ChildArticleEntity.class)) {
            return clazz.cast(jp_co_briratia_ninarubaby_entities_ChildArticleEntityRealmProxy.copyOrUpdate(realm, (jp_co_briratia_ninarubaby_entities_ChildArticleEntityRealmProxy.ChildArticleEntityColumnInfo) realm.getSchema().getColumnInfo(jp.co.briratia.ninarubaby.entities.ChildArticleEntity.class), (jp.co.briratia.ninarubaby.entities.ChildArticleEntity) obj, update, cache, flags));
        } else if (clazz.equals(jp.co.briratia.ninarubaby.entities.ReadTaikendanEntity.class)) {
            return clazz.cast(jp_co_briratia_ninarubaby_entities_ReadTaikendanEntityRealmProxy.copyOrUpdate(realm, (jp_co_briratia_ninarubaby_entities_ReadTaikendanEntityRealmProxy.ReadTaikendanEntityColumnInfo) realm.getSchema().getColumnInfo(jp.co.briratia.ninarubaby.entities.ReadTaikendanEntity.class), (jp.co.briratia.ninarubaby.entities.ReadTaikendanEntity) obj, update, cache, flags));
        } else if (clazz.equals(jp.co.briratia.ninarubaby.entities.ReadArticleEntity.class)) {
            return clazz.cast(jp_co_briratia_ninarubaby_entities_ReadArticleEntityRealmProxy.copyOrUpdate(realm, (jp_co_briratia_ninarubaby_entities_ReadArticleEntityRealmProxy.ReadArticleEntityColumnInfo) realm.getSchema().getColumnInfo(jp.co.briratia.ninarubaby.entities.ReadArticleEntity.class), (jp.co.briratia.ninarubaby.entities.ReadArticleEntity) obj, update, cache, flags));
        } else {
            // Reached for any resolved class outside the ten, including non-proxy subclasses of an
            // entity.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Inserts one object without returning a managed copy. The long result is whatever the
     * matching proxy's insert returns, and the cache map is handed to that proxy unchanged.
     */
    @Override
    public long insert(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

        // Same class resolution as copyOrUpdate: a proxy instance is unwrapped to its parent
        // class, and any other object keeps its own class.
        if (clazz.equals(jp.co.briratia.ninarubaby.entities.vaccination.VaccinationScheduleNotificationEntity.class)) {
            // The cast to the entity type succeeds for a proxy instance too, since a proxy is a
            // subclass of its entity.
            return jp_co_briratia_ninarubaby_entities_vaccination_VaccinationScheduleNotificationEntityRealmProxy.insert(realm, (jp.co.briratia.ninarubaby.entities.vaccination.VaccinationScheduleNotificationEntity) object, cache);
        } else if (clazz.equals(jp.co.briratia.ninarubaby.entities.vaccination.VaccinationStatusEntity.class)) {
            return jp_co_briratia_ninarubaby_entities_vaccination_VaccinationStatusEntityRealmProxy.insert(realm, (jp.co.briratia.ninarubaby.entities.vaccination.VaccinationStatusEntity) object, cache);
        } else if (clazz.equals(jp.co.briratia.ninarubaby.entities.UserAreaEntity.class)) {
            return jp_co_briratia_ninarubaby_entities_UserAreaEntityRealmProxy.insert(realm, (jp.co.briratia.ninarubaby.entities.UserAreaEntity) object, cache);
        } else if (clazz.equals(jp.co.briratia.ninarubaby.entities.ChildNotificationEntity.class)) {
            return jp_co_briratia_ninarubaby_entities_ChildNotificationEntityRealmProxy.insert(realm, (jp.co.briratia.ninarubaby.entities.ChildNotificationEntity) object, cache);
        } else if (clazz.equals(jp.co.briratia.ninarubaby.entities.ChildEntity.class)) {
            return jp_co_briratia_ninarubaby_entities_ChildEntityRealmProxy.insert(realm, (jp.co.briratia.ninarubaby.entities.ChildEntity) object, cache);
        } else if (clazz.equals(jp.co.briratia.ninarubaby.entities.FavoriteArticleEntity.class)) {
            return jp_co_briratia_ninarubaby_entities_FavoriteArticleEntityRealmProxy.insert(realm, (jp.co.briratia.ninarubaby.entities.FavoriteArticleEntity) object, cache);
        } else if (clazz.equals(jp.co.briratia.ninarubaby.entities.ReadTimelineArticleEntity.class)) {
            return jp_co_briratia_ninarubaby_entities_ReadTimelineArticleEntityRealmProxy.insert(realm, (jp.co.briratia.ninarubaby.entities.ReadTimelineArticleEntity) object, cache);
        } else if (clazz.equals(jp.co.briratia.ninarubaby.entities.ChildArticleEntity.class)) {
            return jp_co_briratia_ninarubaby_entities_ChildArticleEntityRealmProxy.insert(realm, (jp.co.briratia.ninarubaby.entities.ChildArticleEntity) object, cache);
        } else if (clazz.equals(jp.co.briratia.ninarubaby.entities.ReadTaikendanEntity.class)) {
            return jp_co_briratia_ninarubaby_entities_ReadTaikendanEntityRealmProxy.insert(realm, (jp.co.briratia.ninarubaby.entities.ReadTaikendanEntity) object, cache);
        } else if (clazz.equals(jp.co.briratia.ninarubaby.entities.ReadArticleEntity.class)) {
            return jp_co_briratia_ninarubaby_entities_ReadArticleEntityRealmProxy.insert(realm, (jp.co.briratia.ninarubaby.entities.ReadArticleEntity) object, cache);
        } else {
            // Reached only for an object whose resolved class is none of the ten; nothing has been
            // inserted at that point.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Inserts many objects of one model class. The first element picks the proxy and is inserted
     * singly. The same iterator, now positioned at the second element, then goes to that proxy's
     * bulk insert.
     */
    @Override
    public void insert(Realm realm, java.util.Collection<? extends RealmModel> objects) {
        // One iterator serves both steps. Giving the bulk call a fresh iterator would hand it the
        // first element again after it was already inserted singly.
        Iterator<? extends RealmModel> iterator = objects.iterator();
        // Starts null and stays null for an empty collection, in which case nothing below runs.
        RealmModel object = null;
        // One cache is shared by the single insert and the bulk insert, so both calls work on the
        // same map. Its initial capacity is the collection size, for example 3 for a three-element
        // list.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        // An empty collection skips everything: no class check, no exception and no proxy call, so
        // the method returns having inserted nothing.
        if (iterator.hasNext()) {
            //  access the first element to figure out the clazz for the routing below
            object = iterator.next();
            // This cast is correct because obj is either
            // generated by RealmProxy or the original type extending directly from RealmObject
            @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

            // Only the first element's class is examined. Later elements are not matched in this
            // method and are handed, as they come, to this same proxy.
            if (clazz.equals(jp.co.briratia.ninarubaby.entities.vaccination.VaccinationScheduleNotificationEntity.class)) {
                jp_co_briratia_ninarubaby_entities_vaccination_VaccinationScheduleNotificationEntityRealmProxy.insert(realm, (jp.co.briratia.ninarubaby.entities.vaccination.VaccinationScheduleNotificationEntity) object, cache);
            } else if (clazz.equals(jp.co.briratia.ninarubaby.entities.vaccination.VaccinationStatusEntity.class)) {
                jp_co_briratia_ninarubaby_entities_vaccination_VaccinationStatusEntityRealmProxy.insert(realm, (jp.co.briratia.ninarubaby.entities.vaccination.VaccinationStatusEntity) object, cache);
            } else if (clazz.equals(jp.co.briratia.ninarubaby.entities.UserAreaEntity.class)) {
                jp_co_briratia_ninarubaby_entities_UserAreaEntityRealmProxy.insert(realm, (jp.co.briratia.ninarubaby.entities.UserAreaEntity) object, cache);
            } else if (clazz.equals(jp.co.briratia.ninarubaby.entities.ChildNotificationEntity.class)) {
                jp_co_briratia_ninarubaby_entities_ChildNotificationEntityRealmProxy.insert(realm, (jp.co.briratia.ninarubaby.entities.ChildNotificationEntity) object, cache);
            } else if (clazz.equals(jp.co.briratia.ninarubaby.entities.ChildEntity.class)) {
                jp_co_briratia_ninarubaby_entities_ChildEntityRealmProxy.insert(realm, (jp.co.briratia.ninarubaby.entities.ChildEntity) object, cache);
            } else if (clazz.equals(jp.co.briratia.ninarubaby.entities.FavoriteArticleEntity.class)) {
                jp_co_briratia_ninarubaby_entities_FavoriteArticleEntityRealmProxy.insert(realm, (jp.co.briratia.ninarubaby.entities.FavoriteArticleEntity) object, cache);
            } else if (clazz.equals(jp.co.briratia.ninarubaby.entities.ReadTimelineArticleEntity.class)) {
                jp_co_briratia_ninarubaby_entities_ReadTimelineArticleEntityRealmProxy.insert(realm, (jp.co.briratia.ninarubaby.entities.ReadTimelineArticleEntity) object, cache);
            } else if (clazz.equals(jp.co.briratia.ninarubaby.entities.ChildArticleEntity.class)) {
                jp_co_briratia_ninarubaby_entities_ChildArticleEntityRealmProxy.insert(realm, (jp.co.briratia.ninarubaby.entities.ChildArticleEntity) object, cache);
            } else if (clazz.equals(jp.co.briratia.ninarubaby.entities.ReadTaikendanEntity.class)) {
                jp_co_briratia_ninarubaby_entities_ReadTaikendanEntityRealmProxy.insert(realm, (jp.co.briratia.ninarubaby.entities.ReadTaikendanEntity) object, cache);
            } else if (clazz.equals(jp.co.briratia.ninarubaby.entities.ReadArticleEntity.class)) {
                jp_co_briratia_ninarubaby_entities_ReadArticleEntityRealmProxy.insert(realm, (jp.co.briratia.ninarubaby.entities.ReadArticleEntity) object, cache);
            } else {
                // Thrown before any proxy is called, so for an unknown first class no element of
                // the collection is inserted.
                throw getMissingProxyClassException(clazz);
            }
            // Example: a list of three ChildEntity objects sends the first to ChildEntity's single
            // insert above, then elements two and three through ChildEntity's bulk insert. A
            // one-element list stops after the single insert, because hasNext is false here.
            if (iterator.hasNext()) {
                // This chain repeats the comparison already made above with the same clazz. Its
                // final else cannot be reached for a class that passed the first chain, since both
                // chains test the same ten classes.
                if (clazz.equals(jp.co.briratia.ninarubaby.entities.vaccination.VaccinationScheduleNotificationEntity.class)) {
                    // The bulk insert receives the iterator, not the collection, so it starts
                    // wherever the single insert above left it.
                    jp_co_briratia_ninarubaby_entities_vaccination_VaccinationScheduleNotificationEntityRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(jp.co.briratia.ninarubaby.entities.vaccination.VaccinationStatusEntity.class)) {
                    jp_co_briratia_ninarubaby_entities_vaccination_VaccinationStatusEntityRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(jp.co.briratia.ninarubaby.entities.UserAreaEntity.class)) {
                    jp_co_briratia_ninarubaby_entities_UserAreaEntityRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(jp.co.briratia.ninarubaby.entities.ChildNotificationEntity.class)) {
                    jp_co_briratia_ninarubaby_entities_ChildNotificationEntityRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(jp.co.briratia.ninarubaby.entities.ChildEntity.class)) {
                    jp_co_briratia_ninarubaby_entities_ChildEntityRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(jp.co.briratia.ninarubaby.entities.FavoriteArticleEntity.class)) {
                    jp_co_briratia_ninarubaby_entities_FavoriteArticleEntityRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(jp.co.briratia.ninarubaby.entities.ReadTimelineArticleEntity.class)) {
                    jp_co_briratia_ninarubaby_entities_ReadTimelineArticleEntityRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(jp.co.briratia.ninarubaby.entities.ChildArticleEntity.class)) {
                    jp_co_briratia_ninarubaby_entities_ChildArticleEntityRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(jp.co.briratia.ninarubaby.entities.ReadTaikendanEntity.class)) {
                    jp_co_briratia_ninarubaby_entities_ReadTaikendanEntityRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(jp.co.briratia.ninarubaby.entities.ReadArticleEntity.class)) {
                    jp_co_briratia_ninarubaby_entities_ReadArticleEntityRealmProxy.insert(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Inserts obj or updates the existing object, resolving the class like insert and returning
     * the long from the matching proxy's insertOrUpdate. The cache is passed through unchanged.
     */
    @Override
    public long insertOrUpdate(Realm realm, RealmModel obj, Map<RealmModel, Long> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        // The class resolution above unwraps proxies, so managed and unmanaged instances of the
        // same entity reach the same branch.
        if (clazz.equals(jp.co.briratia.ninarubaby.entities.vaccination.VaccinationScheduleNotificationEntity.class)) {
            return jp_co_briratia_ninarubaby_entities_vaccination_VaccinationScheduleNotificationEntityRealmProxy.insertOrUpdate(realm, (jp.co.briratia.ninarubaby.entities.vaccination.VaccinationScheduleNotificationEntity) obj, cache);
        } else if (clazz.equals(jp.co.briratia.ninarubaby.entities.vaccination.VaccinationStatusEntity.class)) {
            return jp_co_briratia_ninarubaby_entities_vaccination_VaccinationStatusEntityRealmProxy.insertOrUpdate(realm, (jp.co.briratia.ninarubaby.entities.vaccination.VaccinationStatusEntity) obj, cache);
        } else if (clazz.equals(jp.co.briratia.ninarubaby.entities.UserAreaEntity.class)) {
            return jp_co_briratia_ninarubaby_entities_UserAreaEntityRealmProxy.insertOrUpdate(realm, (jp.co.briratia.ninarubaby.entities.UserAreaEntity) obj, cache);
        } else if (clazz.equals(jp.co.briratia.ninarubaby.entities.ChildNotificationEntity.class)) {
            return jp_co_briratia_ninarubaby_entities_ChildNotificationEntityRealmProxy.insertOrUpdate(realm, (jp.co.briratia.ninarubaby.entities.ChildNotificationEntity) obj, cache);
        } else if (clazz.equals(jp.co.briratia.ninarubaby.entities.ChildEntity.class)) {
            return jp_co_briratia_ninarubaby_entities_ChildEntityRealmProxy.insertOrUpdate(realm, (jp.co.briratia.ninarubaby.entities.ChildEntity) obj, cache);
        } else if (clazz.equals(jp.co.briratia.ninarubaby.entities.FavoriteArticleEntity.class)) {
            return jp_co_briratia_ninarubaby_entities_FavoriteArticleEntityRealmProxy.insertOrUpdate(realm, (jp.co.briratia.ninarubaby.entities.FavoriteArticleEntity) obj, cache);
        } else if (clazz.equals(jp.co.briratia.ninarubaby.entities.ReadTimelineArticleEntity.class)) {
            return jp_co_briratia_ninarubaby_entities_ReadTimelineArticleEntityRealmProxy.insertOrUpdate(realm, (jp.co.briratia.ninarubaby.entities.ReadTimelineArticleEntity) obj, cache);
        } else if (clazz.equals(jp.co.briratia.ninarubaby.entities.ChildArticleEntity.class)) {
            return jp_co_briratia_ninarubaby_entities_ChildArticleEntityRealmProxy.insertOrUpdate(realm, (jp.co.briratia.ninarubaby.entities.ChildArticleEntity) obj, cache);
        } else if (clazz.equals(jp.co.briratia.ninarubaby.entities.ReadTaikendanEntity.class)) {
            return jp_co_briratia_ninarubaby_entities_ReadTaikendanEntityRealmProxy.insertOrUpdate(realm, (jp.co.briratia.ninarubaby.entities.ReadTaikendanEntity) obj, cache);
        } else if (clazz.equals(jp.co.briratia.ninarubaby.entities.ReadArticleEntity.class)) {
            return jp_co_briratia_ninarubaby_entities_ReadArticleEntityRealmProxy.insertOrUpdate(realm, (jp.co.briratia.ninarubaby.entities.ReadArticleEntity) obj, cache);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Bulk counterpart of insertOrUpdate, following the same two steps as the collection insert
     * above: the first element singly, then the rest through the same iterator.
     */
    @Override
    public void insertOrUpdate(Realm realm, java.util.Collection<? extends RealmModel> objects) {
        // Reusing this iterator for the second step keeps the first element from being processed
        // twice.
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object = null;
        // Sized to the collection, for example capacity 5 for five objects, and shared by both
        // steps so they work from one map.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        // For an empty collection the method does nothing and throws nothing.
        if (iterator.hasNext()) {
            //  access the first element to figure out the clazz for the routing below
            object = iterator.next();
            // This cast is correct because obj is either
            // generated by RealmProxy or the original type extending directly from RealmObject
            @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

            // Whether an object is inserted or updated is settled in the proxy, not here; this
            // branch only chooses which entity's proxy receives the first element.
            if (clazz.equals(jp.co.briratia.ninarubaby.entities.vaccination.VaccinationScheduleNotificationEntity.class)) {
                jp_co_briratia_ninarubaby_entities_vaccination_VaccinationScheduleNotificationEntityRealmProxy.insertOrUpdate(realm, (jp.co.briratia.ninarubaby.entities.vaccination.VaccinationScheduleNotificationEntity) object, cache);
            } else if (clazz.equals(jp.co.briratia.ninarubaby.entities.vaccination.VaccinationStatusEntity.class)) {
                jp_co_briratia_ninarubaby_entities_vaccination_VaccinationStatusEntityRealmProxy.insertOrUpdate(realm, (jp.co.briratia.ninarubaby.entities.vaccination.VaccinationStatusEntity) object, cache);
            } else if (clazz.equals(jp.co.briratia.ninarubaby.entities.UserAreaEntity.class)) {
                jp_co_briratia_ninarubaby_entities_UserAreaEntityRealmProxy.insertOrUpdate(realm, (jp.co.briratia.ninarubaby.entities.UserAreaEntity) object, cache);
            } else if (clazz.equals(jp.co.briratia.ninarubaby.entities.ChildNotificationEntity.class)) {
                jp_co_briratia_ninarubaby_entities_ChildNotificationEntityRealmProxy.insertOrUpdate(realm, (jp.co.briratia.ninarubaby.entities.ChildNotificationEntity) object, cache);
            } else if (clazz.equals(jp.co.briratia.ninarubaby.entities.ChildEntity.class)) {
                jp_co_briratia_ninarubaby_entities_ChildEntityRealmProxy.insertOrUpdate(realm, (jp.co.briratia.ninarubaby.entities.ChildEntity) object, cache);
            } else if (clazz.equals(jp.co.briratia.ninarubaby.entities.FavoriteArticleEntity.class)) {
                jp_co_briratia_ninarubaby_entities_FavoriteArticleEntityRealmProxy.insertOrUpdate(realm, (jp.co.briratia.ninarubaby.entities.FavoriteArticleEntity) object, cache);
            } else if (clazz.equals(jp.co.briratia.ninarubaby.entities.ReadTimelineArticleEntity.class)) {
                jp_co_briratia_ninarubaby_entities_ReadTimelineArticleEntityRealmProxy.insertOrUpdate(realm, (jp.co.briratia.ninarubaby.entities.ReadTimelineArticleEntity) object, cache);
            } else if (clazz.equals(jp.co.briratia.ninarubaby.entities.ChildArticleEntity.class)) {
                jp_co_briratia_ninarubaby_entities_ChildArticleEntityRealmProxy.insertOrUpdate(realm, (jp.co.briratia.ninarubaby.entities.ChildArticleEntity) object, cache);
            } else if (clazz.equals(jp.co.briratia.ninarubaby.entities.ReadTaikendanEntity.class)) {
                jp_co_briratia_ninarubaby_entities_ReadTaikendanEntityRealmProxy.insertOrUpdate(realm, (jp.co.briratia.ninarubaby.entities.ReadTaikendanEntity) object, cache);
            } else if (clazz.equals(jp.co.briratia.ninarubaby.entities.ReadArticleEntity.class)) {
                jp_co_briratia_ninarubaby_entities_ReadArticleEntityRealmProxy.insertOrUpdate(realm, (jp.co.briratia.ninarubaby.entities.ReadArticleEntity) object, cache);
            } else {
                // An unrecognised first class stops the call before any element is written.
                throw getMissingProxyClassException(clazz);
            }
            // A single-element collection ends here. Otherwise the remaining elements go to the
            // first element's proxy without their own classes being checked in this method.
            if (iterator.hasNext()) {
                if (clazz.equals(jp.co.briratia.ninarubaby.entities.vaccination.VaccinationScheduleNotificationEntity.class)) {
                    // The bulk call gets the same cache map the single call used for the first
                    // element.
                    jp_co_briratia_ninarubaby_entities_vaccination_VaccinationScheduleNotificationEntityRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(jp.co.briratia.ninarubaby.entities.vaccination.VaccinationStatusEntity.class)) {
                    jp_co_briratia_ninarubaby_entities_vaccination_VaccinationStatusEntityRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(jp.co.briratia.ninarubaby.entities.UserAreaEntity.class)) {
                    jp_co_briratia_ninarubaby_entities_UserAreaEntityRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(jp.co.briratia.ninarubaby.entities.ChildNotificationEntity.class)) {
                    jp_co_briratia_ninarubaby_entities_ChildNotificationEntityRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(jp.co.briratia.ninarubaby.entities.ChildEntity.class)) {
                    jp_co_briratia_ninarubaby_entities_ChildEntityRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(jp.co.briratia.ninarubaby.entities.FavoriteArticleEntity.class)) {
                    jp_co_briratia_ninarubaby_entities_FavoriteArticleEntityRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(jp.co.briratia.ninarubaby.entities.ReadTimelineArticleEntity.class)) {
                    jp_co_briratia_ninarubaby_entities_ReadTimelineArticleEntityRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(jp.co.briratia.ninarubaby.entities.ChildArticleEntity.class)) {
                    jp_co_briratia_ninarubaby_entities_ChildArticleEntityRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(jp.co.briratia.ninarubaby.entities.ReadTaikendanEntity.class)) {
                    jp_co_briratia_ninarubaby_entities_ReadTaikendanEntityRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(jp.co.briratia.ninarubaby.entities.ReadArticleEntity.class)) {
                    jp_co_briratia_ninarubaby_entities_ReadArticleEntityRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Builds or updates an object of clazz from a JSONObject through that class's proxy. The
     * update flag is passed through, and a JSONException from the proxy propagates to the caller.
     */
    @Override
    public <E extends RealmModel> E createOrUpdateUsingJsonObject(Class<E> clazz, Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Unlike copyOrUpdate, the class comes from the caller rather than from an object, so it
        // is checked up front.
        checkClass(clazz);

        // clazz.cast confirms that the proxy's result is an instance of the requested type before
        // returning it as E, and throws ClassCastException otherwise.
        if (clazz.equals(jp.co.briratia.ninarubaby.entities.vaccination.VaccinationScheduleNotificationEntity.class)) {
            return clazz.cast(jp_co_briratia_ninarubaby_entities_vaccination_VaccinationScheduleNotificationEntityRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(jp.co.briratia.ninarubaby.entities.vaccination.VaccinationStatusEntity.class)) {
            return clazz.cast(jp_co_briratia_ninarubaby_entities_vaccination_VaccinationStatusEntityRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(jp.co.briratia.ninarubaby.entities.UserAreaEntity.class)) {
            return clazz.cast(jp_co_briratia_ninarubaby_entities_UserAreaEntityRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(jp.co.briratia.ninarubaby.entities.ChildNotificationEntity.class)) {
            return clazz.cast(jp_co_briratia_ninarubaby_entities_ChildNotificationEntityRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(jp.co.briratia.ninarubaby.entities.ChildEntity.class)) {
            return clazz.cast(jp_co_briratia_ninarubaby_entities_ChildEntityRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(jp.co.briratia.ninarubaby.entities.FavoriteArticleEntity.class)) {
            return clazz.cast(jp_co_briratia_ninarubaby_entities_FavoriteArticleEntityRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(jp.co.briratia.ninarubaby.entities.ReadTimelineArticleEntity.class)) {
            return clazz.cast(jp_co_briratia_ninarubaby_entities_ReadTimelineArticleEntityRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(jp.co.briratia.ninarubaby.entities.ChildArticleEntity.class)) {
            return clazz.cast(jp_co_briratia_ninarubaby_entities_ChildArticleEntityRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(jp.co.briratia.ninarubaby.entities.ReadTaikendanEntity.class)) {
            return clazz.cast(jp_co_briratia_ninarubaby_entities_ReadTaikendanEntityRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(jp.co.briratia.ninarubaby.entities.ReadArticleEntity.class)) {
            return clazz.cast(jp_co_briratia_ninarubaby_entities_ReadArticleEntityRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else {
            // Thrown for any class outside the ten that checkClass let through, before the JSON is
            // read.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Creates an object of clazz by reading from an android.util.JsonReader through that class's
     * proxy. There is no update flag here, and an IOException from the reader propagates.
     */
    @Override
    public <E extends RealmModel> E createUsingJsonStream(Class<E> clazz, Realm realm, JsonReader reader)
        throws IOException {
        // Neither checkClass nor the chain below reads from the reader, so a class that ends in an
        // exception leaves the stream untouched.
        checkClass(clazz);

        if (clazz.equals(jp.co.briratia.ninarubaby.entities.vaccination.VaccinationScheduleNotificationEntity.class)) {
            return clazz.cast(jp_co_briratia_ninarubaby_entities_vaccination_VaccinationScheduleNotificationEntityRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(jp.co.briratia.ninarubaby.entities.vaccination.VaccinationStatusEntity.class)) {
            return clazz.cast(jp_co_briratia_ninarubaby_entities_vaccination_VaccinationStatusEntityRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(jp.co.briratia.ninarubaby.entities.UserAreaEntity.class)) {
            return clazz.cast(jp_co_briratia_ninarubaby_entities_UserAreaEntityRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(jp.co.briratia.ninarubaby.entities.ChildNotificationEntity.class)) {
            return clazz.cast(jp_co_briratia_ninarubaby_entities_ChildNotificationEntityRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(jp.co.briratia.ninarubaby.entities.ChildEntity.class)) {
            return clazz.cast(jp_co_briratia_ninarubaby_entities_ChildEntityRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(jp.co.briratia.ninarubaby.entities.FavoriteArticleEntity.class)) {
            return clazz.cast(jp_co_briratia_ninarubaby_entities_FavoriteArticleEntityRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(jp.co.briratia.ninarubaby.entities.ReadTimelineArticleEntity.class)) {
            return clazz.cast(jp_co_briratia_ninarubaby_entities_ReadTimelineArticleEntityRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(jp.co.briratia.ninarubaby.entities.ChildArticleEntity.class)) {
            return clazz.cast(jp_co_briratia_ninarubaby_entities_ChildArticleEntityRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(jp.co.briratia.ninarubaby.entities.ReadTaikendanEntity.class)) {
            return clazz.cast(jp_co_briratia_ninarubaby_entities_ReadTaikendanEntityRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(jp.co.briratia.ninarubaby.entities.ReadArticleEntity.class)) {
            return clazz.cast(jp_co_briratia_ninarubaby_entities_ReadArticleEntityRealmProxy.createUsingJsonStream(realm, reader));
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Makes an unmanaged copy of a managed object, limited by maxDepth, through the proxy; the
     * cache is passed on unchanged.
     */
    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // realmObject is a generated RealmProxy, so its superclass is the model class
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) realmObject.getClass().getSuperclass();

        // The literal 0 passed below is the starting depth for realmObject itself. For example,
        // maxDepth 2 gives the proxy a starting depth of 0 against a limit of 2.
        if (clazz.equals(jp.co.briratia.ninarubaby.entities.vaccination.VaccinationScheduleNotificationEntity.class)) {
            // The cast to the entity type succeeds because the proxy class extends that entity.
            return clazz.cast(jp_co_briratia_ninarubaby_entities_vaccination_VaccinationScheduleNotificationEntityRealmProxy.createDetachedCopy((jp.co.briratia.ninarubaby.entities.vaccination.VaccinationScheduleNotificationEntity) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(jp.co.briratia.ninarubaby.entities.vaccination.VaccinationStatusEntity.class)) {
            return clazz.cast(jp_co_briratia_ninarubaby_entities_vaccination_VaccinationStatusEntityRealmProxy.createDetachedCopy((jp.co.briratia.ninarubaby.entities.vaccination.VaccinationStatusEntity) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(jp.co.briratia.ninarubaby.entities.UserAreaEntity.class)) {
            return clazz.cast(jp_co_briratia_ninarubaby_entities_UserAreaEntityRealmProxy.createDetachedCopy((jp.co.briratia.ninarubaby.entities.UserAreaEntity) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(jp.co.briratia.ninarubaby.entities.ChildNotificationEntity.class)) {
            return clazz.cast(jp_co_briratia_ninarubaby_entities_ChildNotificationEntityRealmProxy.createDetachedCopy((jp.co.briratia.ninarubaby.entities.ChildNotificationEntity) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(jp.co.briratia.ninarubaby.entities.ChildEntity.class)) {
            return clazz.cast(jp_co_briratia_ninarubaby_entities_ChildEntityRealmProxy.createDetachedCopy((jp.co.briratia.ninarubaby.entities.ChildEntity) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(jp.co.briratia.ninarubaby.entities.FavoriteArticleEntity.class)) {
            return clazz.cast(jp_co_briratia_ninarubaby_entities_FavoriteArticleEntityRealmProxy.createDetachedCopy((jp.co.briratia.ninarubaby.entities.FavoriteArticleEntity) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(jp.co.briratia.ninarubaby.entities.ReadTimelineArticleEntity.class)) {
            return clazz.cast(jp_co_briratia_ninarubaby_entities_ReadTimelineArticleEntityRealmProxy.createDetachedCopy((jp.co.briratia.ninarubaby.entities.ReadTimelineArticleEntity) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(jp.co.briratia.ninarubaby.entities.ChildArticleEntity.class)) {
            return clazz.cast(jp_co_briratia_ninarubaby_entities_ChildArticleEntityRealmProxy.createDetachedCopy((jp.co.briratia.ninarubaby.entities.ChildArticleEntity) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(jp.co.briratia.ninarubaby.entities.ReadTaikendanEntity.class)) {
            return clazz.cast(jp_co_briratia_ninarubaby_entities_ReadTaikendanEntityRealmProxy.createDetachedCopy((jp.co.briratia.ninarubaby.entities.ReadTaikendanEntity) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(jp.co.briratia.ninarubaby.entities.ReadArticleEntity.class)) {
            return clazz.cast(jp_co_briratia_ninarubaby_entities_ReadArticleEntityRealmProxy.createDetachedCopy((jp.co.briratia.ninarubaby.entities.ReadArticleEntity) realmObject, 0, maxDepth, cache));
        } else {
            // Because clazz is taken from the superclass, an unmanaged entity passed here resolves
            // to its parent class and ends at this exception unless that parent is one of the ten.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Reports whether a model is embedded. Each of the ten entities answers false, so none of them
     * is treated as embedded.
     */
    @Override
    public <E extends RealmModel> boolean isEmbedded(Class<E> clazz) {
        // No checkClass runs here. A null clazz fails at the first equals with
        // NullPointerException, and a class outside the ten throws instead of answering false.
        if (clazz.equals(jp.co.briratia.ninarubaby.entities.vaccination.VaccinationScheduleNotificationEntity.class)) {
            // Example: VaccinationScheduleNotificationEntity.class returns false here, as does
            // each of the other nine.
            return false;
        } else if (clazz.equals(jp.co.briratia.ninarubaby.entities.vaccination.VaccinationStatusEntity.class)) {
            return false;
        } else if (clazz.equals(jp.co.briratia.ninarubaby.entities.UserAreaEntity.class)) {
            return false;
        } else if (clazz.equals(jp.co.briratia.ninarubaby.entities.ChildNotificationEntity.class)) {
            return false;
        } else if (clazz.equals(jp.co.briratia.ninarubaby.entities.ChildEntity.class)) {
            return false;
        } else if (clazz.equals(jp.co.briratia.ninarubaby.entities.FavoriteArticleEntity.class)) {
            return false;
        } else if (clazz.equals(jp.co.briratia.ninarubaby.entities.ReadTimelineArticleEntity.class)) {
            return false;
        } else if (clazz.equals(jp.co.briratia.ninarubaby.entities.ChildArticleEntity.class)) {
            return false;
        } else if (clazz.equals(jp.co.briratia.ninarubaby.entities.ReadTaikendanEntity.class)) {
            return false;
        } else if (clazz.equals(jp.co.briratia.ninarubaby.entities.ReadArticleEntity.class)) {
            return false;
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Updates a managed embedded object from an unmanaged one. Because isEmbedded answers false
     * for all ten entities, every branch below throws, and this method never completes normally.
     */
    @Override
    public <E extends RealmModel> void updateEmbeddedObject(Realm realm, E unmanagedObject, E managedObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // managedObject is a generated RealmProxy, so its superclass is the model class
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) managedObject.getClass().getSuperclass();

        // The not-embedded exception is given the fully qualified class name as a string, while
        // the fallback at the end is given the Class object.
        if (clazz.equals(jp.co.briratia.ninarubaby.entities.vaccination.VaccinationScheduleNotificationEntity.class)) {
            throw getNotEmbeddedClassException("jp.co.briratia.ninarubaby.entities.vaccination.VaccinationScheduleNotificationEntity");
        } else if (clazz.equals(jp.co.briratia.ninarubaby.entities.vaccination.VaccinationStatusEntity.class)) {
            throw getNotEmbeddedClassException("jp.co.briratia.ninarubaby.entities.vaccination.VaccinationStatusEntity");
        } else if (clazz.equals(jp.co.briratia.ninarubaby.entities.UserAreaEntity.class)) {
            throw getNotEmbeddedClassException("jp.co.briratia.ninarubaby.entities.UserAreaEntity");
        } else if (clazz.equals(jp.co.briratia.ninarubaby.entities.ChildNotificationEntity.class)) {
            throw getNotEmbeddedClassException("jp.co.briratia.ninarubaby.entities.ChildNotificationEntity");
        } else if (clazz.equals(jp.co.briratia.ninarubaby.entities.ChildEntity.class)) {
            throw getNotEmbeddedClassException("jp.co.briratia.ninarubaby.entities.ChildEntity");
        } else if (clazz.equals(jp.co.briratia.ninarubaby.entities.FavoriteArticleEntity.class)) {
            throw getNotEmbeddedClassException("jp.co.briratia.ninarubaby.entities.FavoriteArticleEntity");
        } else if (clazz.equals(jp.co.briratia.ninarubaby.entities.ReadTimelineArticleEntity.class)) {
            throw getNotEmbeddedClassException("jp.co.briratia.ninarubaby.entities.ReadTimelineArticleEntity");
        } else if (clazz.equals(jp.co.briratia.ninarubaby.entities.ChildArticleEntity.class)) {
            throw getNotEmbeddedClassException("jp.co.briratia.ninarubaby.entities.ChildArticleEntity");
        } else if (clazz.equals(jp.co.briratia.ninarubaby.entities.ReadTaikendanEntity.class)) {
            throw getNotEmbeddedClassException("jp.co.briratia.ninarubaby.entities.ReadTaikendanEntity");
        } else if (clazz.equals(jp.co.briratia.ninarubaby.entities.ReadArticleEntity.class)) {
            throw getNotEmbeddedClassException("jp.co.briratia.ninarubaby.entities.ReadArticleEntity");
        } else {
            // Reached when the managed object's parent class is not one of the ten. Which of the
            // two exception kinds this method throws therefore depends only on whether that parent
            // class is a known entity.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Returns a constant true; nothing in this class changes the answer.
     */
    @Override
    public boolean transformerApplied() {
        return true;
    }
}
