// Stand-in for Firebase Cloud Messaging's RemoteMessage: built from the extras of a message intent ("gcm.notification.*" keys make the notification part, the other strings the data).
package com.google.firebase.messaging;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

public final class RemoteMessage {
    private final Bundle bundle;

    private Notification notification;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle;
    }

    @NonNull
    public Map<String, String> getData() {
        Map<String, String> data = new HashMap<>();
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            if (value instanceof String && !key.startsWith("google.") && !key.startsWith("gcm.")
                    && !key.equals("from") && !key.equals("message_type")
                    && !key.equals("collapse_key")) {
                data.put(key, (String) value);
            }
        }
        return data;
    }

    @Nullable
    public Notification getNotification() {
        if (notification == null && (bundle.containsKey("gcm.notification.body")
                || bundle.containsKey("gcm.notification.title"))) {
            notification = new Notification(bundle);
        }
        return notification;
    }

    public static class Notification {
        /**
         * Only the body is kept; the SDK's Notification also exposes the title and other
         * notification fields.
         */
        private final String body;

        private Notification(Bundle bundle) {
            this.body = bundle.getString("gcm.notification.body");
        }

        @Nullable
        public String getBody() {
            return body;
        }
    }
}
