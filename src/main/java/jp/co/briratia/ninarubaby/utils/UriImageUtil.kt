package jp.co.briratia.ninarubaby.utils

import android.net.Uri
import android.widget.ImageView

/**
 * Loads this image into target, as loadImage(uri, target) does.
 */
fun Uri.loadImage(target: ImageView) {
    loadImage(this, target)
}
