// Stand-in for Firebase In-App Messaging: no campaigns exist, so it only remembers whether messages are suppressed.
package com.google.firebase.inappmessaging;

import androidx.annotation.NonNull;

public class FirebaseInAppMessaging {
    private static final FirebaseInAppMessaging INSTANCE = new FirebaseInAppMessaging();

    private boolean messagesSuppressed;

    private FirebaseInAppMessaging() {
    }

    @NonNull
    public static FirebaseInAppMessaging getInstance() {
        return INSTANCE;
    }

    public void setMessagesSuppressed(@NonNull Boolean suppressed) {
        this.messagesSuppressed = suppressed;
    }
}
