// Stand-in for Firebase Crashlytics: nothing is sent; keys, log lines and non-fatal exceptions go to the log under the tag "FirebaseCrashlytics".
package com.google.firebase.crashlytics;

import android.util.Log;

import androidx.annotation.NonNull;

public class FirebaseCrashlytics {
    private static final String TAG = "FirebaseCrashlytics";

    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private FirebaseCrashlytics() {
    }

    @NonNull
    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void setCrashlyticsCollectionEnabled(boolean enabled) {
        Log.d(TAG, "Collection enabled: " + enabled);
    }

    public void setCustomKey(@NonNull String key, boolean value) {
        Log.d(TAG, "Custom key: " + key + " = " + value);
    }

    public void setCustomKey(@NonNull String key, int value) {
        Log.d(TAG, "Custom key: " + key + " = " + value);
    }

    public void log(@NonNull String message) {
        Log.d(TAG, message);
    }

    /**
     * Crashlytics would queue this as a non-fatal report for upload; here it is only logged at
     * warning level.
     */
    public void recordException(@NonNull Throwable throwable) {
        Log.w(TAG, "Non-fatal exception", throwable);
    }
}
