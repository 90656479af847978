// Replacement for androidx.databinding.adapters.Converters (databinding-adapters not served): the colour-to-drawable conversion used by the generated bindings.
package androidx.databinding.adapters;

import android.graphics.drawable.ColorDrawable;

public class Converters {

    public static ColorDrawable convertColorToDrawable(int color) {
        return new ColorDrawable(color);
    }
}
