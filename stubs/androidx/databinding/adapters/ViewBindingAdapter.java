// Replacement for androidx.databinding.adapters.ViewBindingAdapter (databinding-adapters not served): the android:background setter used by the generated bindings.
package androidx.databinding.adapters;

import android.graphics.drawable.Drawable;
import android.view.View;

public class ViewBindingAdapter {

    public static void setBackground(View view, Drawable drawable) {
        view.setBackground(drawable);
    }
}
