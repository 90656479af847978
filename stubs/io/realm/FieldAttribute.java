// Replacement for Realm Java's io.realm.FieldAttribute: the field attributes the migrations name.
package io.realm;

public enum FieldAttribute {
    PRIMARY_KEY,
    REQUIRED
}
