// Replacement for Realm Java's io.realm.RealmConfiguration: names the store file and the entity classes it holds; the file lives in the files dir of the context last given to Realm.init.
package io.realm;

import io.realm.annotations.RealmModule;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RealmConfiguration {

    final String fileName;
    final long schemaVersion;
    final RealmMigration migration;
    final List<Class<? extends RealmObject>> classes;

    private RealmConfiguration(Builder builder) {
        fileName = builder.fileName;
        schemaVersion = builder.schemaVersion;
        migration = builder.migration;
        classes = Collections.unmodifiableList(builder.classes);
    }

    public static class Builder {
        private String fileName = "default.realm";
        private long schemaVersion;
        private RealmMigration migration;
        private final List<Class<? extends RealmObject>> classes = new ArrayList<>();

        /**
         * Realm's Builder throws IllegalStateException when Realm.init has not run; this one does
         * not, and that check waits until Realm.getInstance.
         */
        public Builder() {
        }

        public Builder name(String filename) {
            // A null or empty name is accepted here, where Realm's builder throws
            // IllegalArgumentException.
            this.fileName = filename;
            return this;
        }

        public Builder schemaVersion(long schemaVersion) {
            this.schemaVersion = schemaVersion;
            return this;
        }

        // Writes are allowed on every thread here, so the flag changes nothing.
        public Builder allowWritesOnUiThread(boolean allowWritesOnUiThread) {
            return this;
        }

        public Builder migration(RealmMigration migration) {
            this.migration = migration;
            return this;
        }

        @SuppressWarnings("unchecked")
        public Builder modules(Object baseModule, Object... additionalModules) {
            classes.clear();
            List<Object> modules = new ArrayList<>();
            modules.add(baseModule);
            Collections.addAll(modules, additionalModules);
            for (Object module : modules) {
                RealmModule annotation = module.getClass().getAnnotation(RealmModule.class);
                if (annotation == null) {
                    throw new IllegalArgumentException(module.getClass().getName() + " is not a RealmModule. Add @RealmModule to the class definition.");
                }
                for (Class<?> clazz : annotation.classes()) {
                    classes.add((Class<? extends RealmObject>) clazz);
                }
            }
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(this);
        }
    }
}
