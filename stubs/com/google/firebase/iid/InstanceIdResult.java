// Stand-in for firebase-iid's InstanceIdResult (the served firebase-iid needs an initialised FirebaseApp and Google's servers).
package com.google.firebase.iid;

import androidx.annotation.NonNull;

public interface InstanceIdResult {
    @NonNull
    String getId();

    @NonNull
    String getToken();
}
