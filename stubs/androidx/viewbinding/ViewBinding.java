// Replacement for androidx.viewbinding's ViewBinding interface (runtime not served): the root view of a generated binding.
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

public interface ViewBinding {
    @NonNull
    View getRoot();
}
