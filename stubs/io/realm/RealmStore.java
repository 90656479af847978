// Part of the replacement for Realm Java: the objects of one Realm file, kept in memory and written as JSON ({"<class simple name>": [{field: value}]}, dates as epoch milliseconds, links as primary keys) at each commit.
package io.realm;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import io.realm.annotations.PrimaryKey;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.ReentrantLock;

final class RealmStore {

    // Keyed by absolute file path: a new files dir gives a new store.
    private static final Map<String, RealmStore> STORES = new HashMap<>();

    private static final Map<Class<?>, List<Field>> FIELDS = new ConcurrentHashMap<>();

    final File file;
    final ReentrantLock writeLock = new ReentrantLock();
    private final List<Class<? extends RealmObject>> classes;
    /**
     * Rows are the entity objects themselves, shared by every thread that opens this file; Realm
     * instead gives each thread its own objects, confined to that thread.
     */
    private final Map<Class<?>, List<RealmObject>> tables = new LinkedHashMap<>();
    // What the file looked like after this store last read or wrote it.
    private String fileStamp;

    private RealmStore(File file, List<Class<? extends RealmObject>> classes) {
        this.file = file;
        this.classes = classes;
    }

    static synchronized RealmStore open(File file, RealmConfiguration configuration) {
        String path = file.getAbsolutePath();
        RealmStore store = STORES.get(path);
        if (store == null) {
            store = new RealmStore(file, configuration.classes);
            STORES.put(path, store);
            store.load();
        } else {
            store.reloadIfChanged();
        }
        return store;
    }

    // The file was replaced by someone else (e.g. the copy of the bundled data): read it again,
    // unless a write transaction is open.
    synchronized void reloadIfChanged() {
        if (!writeLock.isLocked() && !stamp().equals(fileStamp)) {
            load();
        }
    }

    private String stamp() {
        return file.exists() ? file.lastModified() + ":" + file.length() : "none";
    }

    void checkInTransaction() {
        if (!writeLock.isHeldByCurrentThread()) {
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }
    }

    // Ends the current write transaction and drops its changes.
    void cancel() {
        try {
            load();
        } finally {
            writeLock.unlock();
        }
    }

    private List<RealmObject> table(Class<?> clazz) {
        List<RealmObject> table = tables.get(clazz);
        if (table == null) {
            table = new ArrayList<>();
            tables.put(clazz, table);
        }
        return table;
    }

    @SuppressWarnings("unchecked")
    synchronized <E extends RealmObject> List<E> rows(Class<E> clazz) {
        return new ArrayList<>((List<E>) table(clazz));
    }

    synchronized void add(RealmObject object) {
        object.store = this;
        table(object.getClass()).add(object);
    }

    synchronized void delete(RealmObject object) {
        List<RealmObject> table = table(object.getClass());
        for (int i = 0; i < table.size(); i++) {
            if (table.get(i) == object) {
                table.remove(i);
                break;
            }
        }
        // Unlike Realm, the deleted object keeps its field values rather than becoming invalid,
        // and links to it from other objects remain until a reload drops keys that no longer
        // resolve.
        object.store = null;
    }

    synchronized void deleteAll() {
        for (List<RealmObject> table : tables.values()) {
            for (RealmObject object : table) {
                object.store = null;
            }
            table.clear();
        }
    }

    synchronized RealmObject findByPrimaryKey(Class<?> clazz, Object value) {
        Field key = primaryKey(clazz);
        for (RealmObject object : table(clazz)) {
            if (valueEquals(get(object, key), value)) {
                return object;
            }
        }
        return null;
    }

    synchronized <E extends RealmObject> E create(Class<E> clazz, Object primaryKeyValue) {
        if (findByPrimaryKey(clazz, primaryKeyValue) != null) {
            throw new IllegalArgumentException("Primary key value already exists: " + primaryKeyValue + " .");
        }
        E object = newInstance(clazz);
        set(object, primaryKey(clazz), primaryKeyValue);
        add(object);
        return object;
    }

    // Stores the object and the objects it links to; with update, an object whose primary key is
    // stored already has its values copied onto the stored one.
    synchronized RealmObject copyIn(RealmObject object, boolean update) {
        if (object.store == this) {
            return object;
        }
        Field key = primaryKey(object.getClass());
        // With update and no primary key the object is simply added, whereas Realm's
        // copyToRealmOrUpdate throws IllegalArgumentException for a class without a primary key.
        RealmObject existing = (key == null) ? null : findByPrimaryKey(object.getClass(), get(object, key));
        if (existing != null && !update) {
            throw new IllegalArgumentException("Primary key value already exists: " + get(object, key) + " .");
        }
        RealmObject target = existing;
        if (target == null) {
            target = object;
            add(object);
        }
        for (Field field : fields(object.getClass())) {
            Object value = get(object, field);
            if (value instanceof RealmObject) {
                value = copyIn((RealmObject) value, update);
            } else if (value instanceof RealmList) {
                RealmList<Object> list = new RealmList<>();
                for (Object element : (RealmList<?>) value) {
                    list.add(element instanceof RealmObject ? copyIn((RealmObject) element, update) : element);
                }
                value = list;
            }
            set(target, field, value);
        }
        return target;
    }

    /**
     * Every stored object is replaced by a new instance, so objects read before a reload are
     * detached and no longer follow the file, unlike Realm objects, which stay valid across
     * changes.
     */
    synchronized void load() {
        for (List<RealmObject> table : tables.values()) {
            for (RealmObject object : table) {
                object.store = null;
            }
        }
        tables.clear();
        fileStamp = stamp();
        if (!file.exists()) {
            return;
        }
        JsonElement root;
        try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
            root = JsonParser.parseReader(reader);
        } catch (IOException e) {
            throw new IllegalStateException("Could not read " + file, e);
        }
        if (!root.isJsonObject()) {
            return;
        }
        JsonObject json = root.getAsJsonObject();
        Map<RealmObject, JsonObject> sources = new LinkedHashMap<>();
        for (Class<? extends RealmObject> clazz : classes) {
            List<RealmObject> table = table(clazz);
            if (!json.has(clazz.getSimpleName())) {
                continue;
            }
            for (JsonElement element : json.getAsJsonArray(clazz.getSimpleName())) {
                JsonObject row = element.getAsJsonObject();
                RealmObject object = newInstance(clazz);
                for (Field field : fields(clazz)) {
                    JsonElement value = row.get(field.getName());
                    if (value == null || isLink(field)) {
                        continue;
                    }
                    if (value.isJsonNull()) {
                        if (!field.getType().isPrimitive()) {
                            set(object, field, null);
                        }
                        continue;
                    }
                    set(object, field, fromJson(value, field.getType()));
                }
                object.store = this;
                table.add(object);
                sources.put(object, row);
            }
        }
        // Links are resolved once every object exists.
        for (Map.Entry<RealmObject, JsonObject> entry : sources.entrySet()) {
            RealmObject object = entry.getKey();
            for (Field field : fields(object.getClass())) {
                if (!isLink(field)) {
                    continue;
                }
                JsonElement value = entry.getValue().get(field.getName());
                if (RealmList.class.isAssignableFrom(field.getType())) {
                    Class<?> target = (Class<?>) ((ParameterizedType) field.getGenericType()).getActualTypeArguments()[0];
                    RealmList<Object> list = new RealmList<>();
                    if (value != null && value.isJsonArray()) {
                        for (JsonElement key : value.getAsJsonArray()) {
                            RealmObject linked = findByPrimaryKey(target, fromJson(key, primaryKey(target).getType()));
                            if (linked != null) {
                                list.add(linked);
                            }
                        }
                    }
                    set(object, field, list);
                } else {
                    RealmObject linked = null;
                    if (value != null && !value.isJsonNull()) {
                        linked = findByPrimaryKey(field.getType(), fromJson(value, primaryKey(field.getType()).getType()));
                    }
                    set(object, field, linked);
                }
            }
        }
    }

    synchronized void save() {
        JsonObject json = new JsonObject();
        List<Class<?>> order = new ArrayList<Class<?>>(classes);
        for (Class<?> clazz : tables.keySet()) {
            if (!order.contains(clazz)) {
                order.add(clazz);
            }
        }
        for (Class<?> clazz : order) {
            JsonArray rows = new JsonArray();
            for (RealmObject object : table(clazz)) {
                JsonObject row = new JsonObject();
                for (Field field : fields(clazz)) {
                    row.add(field.getName(), toJson(get(object, field)));
                }
                rows.add(row);
            }
            json.add(clazz.getSimpleName(), rows);
        }
        File parent = file.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
            new Gson().toJson(json, writer);
        } catch (IOException e) {
            throw new IllegalStateException("Could not write " + file, e);
        }
        fileStamp = stamp();
    }

    private static boolean isLink(Field field) {
        return RealmObject.class.isAssignableFrom(field.getType()) || RealmList.class.isAssignableFrom(field.getType());
    }

    private static JsonElement toJson(Object value) {
        if (value == null) {
            return JsonNull.INSTANCE;
        } else if (value instanceof Number) {
            return new JsonPrimitive((Number) value);
        } else if (value instanceof Boolean) {
            return new JsonPrimitive((Boolean) value);
        } else if (value instanceof Date) {
            return new JsonPrimitive(((Date) value).getTime());
        } else if (value instanceof RealmObject) {
            return toJson(get(value, primaryKey(value.getClass())));
        } else if (value instanceof RealmList) {
            JsonArray keys = new JsonArray();
            for (Object element : (RealmList<?>) value) {
                keys.add(toJson(element));
            }
            return keys;
        }
        return new JsonPrimitive(value.toString());
    }

    private static Object fromJson(JsonElement value, Class<?> type) {
        if (type == String.class) {
            return value.getAsString();
        } else if (type == int.class || type == Integer.class) {
            return value.getAsInt();
        } else if (type == long.class || type == Long.class) {
            return value.getAsLong();
        } else if (type == short.class || type == Short.class) {
            return value.getAsShort();
        } else if (type == byte.class || type == Byte.class) {
            return value.getAsByte();
        } else if (type == double.class || type == Double.class) {
            return value.getAsDouble();
        } else if (type == float.class || type == Float.class) {
            return value.getAsFloat();
        } else if (type == boolean.class || type == Boolean.class) {
            return value.getAsBoolean();
        } else if (type == Date.class) {
            return new Date(value.getAsLong());
        }
        // Types Realm supports beyond these, such as byte arrays, are rejected here when the file
        // is read.
        throw new IllegalArgumentException("Field type not supported: " + type.getName());
    }

    // The persisted fields of a class and its superclasses below RealmObject.
    static List<Field> fields(Class<?> clazz) {
        List<Field> fields = FIELDS.get(clazz);
        if (fields == null) {
            fields = new ArrayList<>();
            for (Class<?> c = clazz; c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    int modifiers = field.getModifiers();
                    // Fields carrying Realm's @Ignore annotation are not skipped here, so they are
                    // stored, unlike in Realm.
                    if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()) {
                        continue;
                    }
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
            FIELDS.put(clazz, fields);
        }
        return fields;
    }

    static Field field(Class<?> clazz, String name) {
        for (Field field : fields(clazz)) {
            if (field.getName().equals(name)) {
                return field;
            }
        }
        throw new IllegalArgumentException("Invalid query: field '" + name + "' not found in class '" + clazz.getSimpleName() + "'.");
    }

    static Field primaryKey(Class<?> clazz) {
        for (Field field : fields(clazz)) {
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                return field;
            }
        }
        return null;
    }

    static Object get(Object object, Field field) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void set(Object object, Field field, Object value) {
        try {
            field.set(object, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static <E> E newInstance(Class<E> clazz) {
        try {
            Constructor<E> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Could not create an instance of " + clazz.getName(), e);
        }
    }

    static boolean valueEquals(Object a, Object b) {
        if (a == null || b == null) {
            return a == b;
        }
        if ((a instanceof Number && b instanceof Number) || (a instanceof Date && b instanceof Date)) {
            return compare(a, b) == 0;
        }
        return a.equals(b);
    }

    // Nulls sort first, as in Realm.
    @SuppressWarnings({"unchecked", "rawtypes"})
    static int compare(Object a, Object b) {
        if (a == null || b == null) {
            return (a == null ? 0 : 1) - (b == null ? 0 : 1);
        }
        if (a instanceof Number && b instanceof Number) {
            if (a instanceof Double || a instanceof Float || b instanceof Double || b instanceof Float) {
                return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
            }
            return Long.compare(((Number) a).longValue(), ((Number) b).longValue());
        }
        return ((Comparable) a).compareTo(b);
    }
}
