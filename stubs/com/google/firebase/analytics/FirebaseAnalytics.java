// Stand-in for Firebase Analytics: nothing is sent; events and user properties are written to the log under the tag "FA", as the real SDK does in verbose mode.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class FirebaseAnalytics {
    private static final String TAG = "FA";

    private static FirebaseAnalytics instance;

    private FirebaseAnalytics() {
    }

    @NonNull
    public static synchronized FirebaseAnalytics getInstance(@NonNull Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void logEvent(@NonNull String name, @Nullable Bundle params) {
        Log.v(TAG, "Logging event: name=" + name + ", params=" + params);
    }

    public void setUserProperty(@NonNull String name, @Nullable String value) {
        Log.v(TAG, "Setting user property: " + name + ", " + value);
    }
}
