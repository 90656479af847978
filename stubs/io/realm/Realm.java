// Replacement for Realm Java's io.realm.Realm: one instance per thread per store file, counted per get and dropped at the last close; the store (RealmStore) keeps the Java objects themselves, so setters on them inside a transaction are saved at commit.
package io.realm;

import android.content.Context;

import java.io.Closeable;
import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class Realm implements Closeable {

    private static Context applicationContext;

    private static RealmConfiguration defaultConfiguration;

    private static final ThreadLocal<Map<String, Realm>> INSTANCES = new ThreadLocal<Map<String, Realm>>() {
        @Override
        protected Map<String, Realm> initialValue() {
            return new HashMap<>();
        }
    };

    private final RealmStore store;

    private final String path;

    private int references;

    private Realm(RealmStore store, String path) {
        this.store = store;
        this.path = path;
    }

    public interface Transaction {
        void execute(Realm realm);
    }

    public static synchronized void init(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Non-null context required.");
        }
        applicationContext = context.getApplicationContext();
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        defaultConfiguration = configuration;
    }

    public static Realm getDefaultInstance() {
        RealmConfiguration configuration;
        synchronized (Realm.class) {
            configuration = defaultConfiguration;
        }
        if (configuration == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        return getInstance(configuration);
    }

    // The file is resolved now, in the files dir of the context last given to init.
    public static Realm getInstance(RealmConfiguration configuration) {
        Context context;
        synchronized (Realm.class) {
            context = applicationContext;
        }
        if (context == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before creating a RealmConfiguration");
        }
        File file = new File(context.getFilesDir(), configuration.fileName);
        // Unlike Realm, the schema version and migration are never checked or run, and a later
        // configuration for the same file is not compared with the first; the store keeps the
        // class list from the first open.
        RealmStore store = RealmStore.open(file, configuration);
        Map<String, Realm> instances = INSTANCES.get();
        Realm realm = instances.get(file.getAbsolutePath());
        if (realm == null) {
            realm = new Realm(store, file.getAbsolutePath());
            instances.put(realm.path, realm);
        }
        realm.references++;
        return realm;
    }

    @Override
    public void close() {
        if (references > 0 && --references == 0) {
            INSTANCES.get().remove(path);
        }
    }

    private void checkIfValid() {
        if (references == 0) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }

    public boolean isInTransaction() {
        return store.writeLock.isHeldByCurrentThread();
    }

    public void beginTransaction() {
        checkIfValid();
        if (isInTransaction()) {
            throw new IllegalStateException("The Realm is already in a write transaction in " + store.file.getAbsolutePath());
        }
        store.writeLock.lock();
    }

    public void commitTransaction() {
        if (!store.writeLock.isHeldByCurrentThread()) {
            throw new IllegalStateException("Changes cannot be committed while not in a write transaction.");
        }
        try {
            store.save();
        } finally {
            store.writeLock.unlock();
        }
    }

    public void cancelTransaction() {
        store.checkInTransaction();
        // The store reloads the file, so objects fetched before the cancel lose their store link
        // and keep the cancelled values, unlike Realm, where they stay valid with the reverted
        // values.
        store.cancel();
    }

    public void executeTransaction(Transaction transaction) {
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        beginTransaction();
        try {
            transaction.execute(this);
        } catch (RuntimeException | Error e) {
            if (isInTransaction()) {
                cancelTransaction();
            }
            throw e;
        }
        commitTransaction();
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        checkIfValid();
        return new RealmQuery<>(store, clazz);
    }

    public <E extends RealmObject> E createObject(Class<E> clazz) {
        store.checkInTransaction();
        E object = RealmStore.newInstance(clazz);
        store.add(object);
        return object;
    }

    public <E extends RealmObject> E createObject(Class<E> clazz, Object primaryKeyValue) {
        store.checkInTransaction();
        return store.create(clazz, primaryKeyValue);
    }

    @SuppressWarnings("unchecked")
    public <E extends RealmObject> E copyToRealm(E object) {
        store.checkInTransaction();
        // The passed object itself becomes the stored one, unlike Realm, which leaves it unmanaged
        // and returns a managed copy.
        return (E) store.copyIn(object, false);
    }

    @SuppressWarnings("unchecked")
    public <E extends RealmObject> E copyToRealmOrUpdate(E object) {
        store.checkInTransaction();
        return (E) store.copyIn(object, true);
    }

    public void deleteAll() {
        store.checkInTransaction();
        store.deleteAll();
    }
}
