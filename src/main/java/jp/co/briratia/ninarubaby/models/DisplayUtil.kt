package jp.co.briratia.ninarubaby.models

import android.content.res.Resources

/**
 * dp to px with the screen density; any fraction is dropped.
 */
fun dpToPx(dp: Int): Int {
    return (dp * Resources.getSystem().displayMetrics.density).toInt()
}
