// Replacement for Firebase Remote Config: serves the in-app defaults (an XML resource of <entry><key/><value/></entry> items); fetch and activate complete at once with nothing new.
package com.google.firebase.remoteconfig;

import android.app.ActivityThread;
import android.content.Context;
import android.content.res.XmlResourceParser;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.xmlpull.v1.XmlPullParser;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

public class FirebaseRemoteConfig {
    public static final String DEFAULT_VALUE_FOR_STRING = "";

    public static final boolean DEFAULT_VALUE_FOR_BOOLEAN = false;

    public static final double DEFAULT_VALUE_FOR_DOUBLE = 0D;

    private static final Pattern TRUE_REGEX =
            Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);

    private static final Pattern FALSE_REGEX =
            Pattern.compile("^(0|false|f|no|n|off|)$", Pattern.CASE_INSENSITIVE);

    private static FirebaseRemoteConfig instance;

    private final Context context;

    private final Map<String, String> defaults = new HashMap<>();

    private FirebaseRemoteConfig(Context context) {
        this.context = context;
    }

    /** Like Firebase's default app, this instance belongs to the running application. */
    @NonNull
    public static synchronized FirebaseRemoteConfig getInstance() {
        Context application = ActivityThread.currentApplication();
        if (instance == null || instance.context != application) {
            instance = new FirebaseRemoteConfig(application);
        }
        return instance;
    }

    @NonNull
    public Task<Void> setDefaultsAsync(int resourceId) {
        Map<String, String> values = new HashMap<>();
        // Parsing runs synchronously on the calling thread, and any parse error throws here,
        // whereas Firebase logs such an error and keeps the entries it had read.
        try (XmlResourceParser parser = context.getResources().getXml(resourceId)) {
            String tag = null;
            String key = null;
            String value = null;
            int eventType = parser.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                if (eventType == XmlPullParser.START_TAG) {
                    tag = parser.getName();
                    if ("value".equals(tag)) {
                        value = "";
                    }
                } else if (eventType == XmlPullParser.END_TAG) {
                    if ("entry".equals(parser.getName())) {
                        if (key != null && value != null) {
                            values.put(key, value);
                        }
                        key = null;
                        value = null;
                    }
                    tag = null;
                } else if (eventType == XmlPullParser.TEXT && tag != null) {
                    if ("key".equals(tag)) {
                        key = parser.getText();
                    } else if ("value".equals(tag)) {
                        value = parser.getText();
                    }
                }
                eventType = parser.next();
            }
        } catch (Exception e) {
            throw new IllegalArgumentException("Remote Config defaults XML " + resourceId, e);
        }
        synchronized (this) {
            defaults.clear();
            defaults.putAll(values);
        }
        return Tasks.forResult(null);
    }

    @NonNull
    public Task<Void> fetch(long minimumFetchIntervalInSeconds) {
        // Firebase contacts the server and honours the interval; this stub ignores the interval
        // and completes at once with nothing fetched.
        return Tasks.forResult(null);
    }

    /** Nothing new was ever fetched, so nothing changes: the task gives false. */
    @NonNull
    public Task<Boolean> activate() {
        return Tasks.forResult(false);
    }

    public boolean getBoolean(@NonNull String key) {
        String value = getValue(key);
        if (value == null) {
            return DEFAULT_VALUE_FOR_BOOLEAN;
        }
        if (TRUE_REGEX.matcher(value).matches()) {
            return true;
        }
        if (FALSE_REGEX.matcher(value).matches()) {
            return false;
        }
        throw new IllegalArgumentException(
                "[Value: " + value + "] cannot be converted to a boolean.");
    }

    @NonNull
    public String getString(@NonNull String key) {
        String value = getValue(key);
        return value == null ? DEFAULT_VALUE_FOR_STRING : value;
    }

    public double getDouble(@NonNull String key) {
        String value = getValue(key);
        if (value == null) {
            return DEFAULT_VALUE_FOR_DOUBLE;
        }
        return Double.parseDouble(value.trim());
    }

    /**
     * Only defaults are consulted; Firebase would first look at activated fetched values, of which
     * there are none here.
     */
    private synchronized String getValue(String key) {
        return defaults.get(key);
    }
}
