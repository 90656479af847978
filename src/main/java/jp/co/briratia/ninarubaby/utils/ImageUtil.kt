/*
 * Glide helpers that load a drawable resource or a Uri into a view, each using the context held by
 * ContextManager rather than one passed in by the caller.
 */
package jp.co.briratia.ninarubaby.utils

import android.net.Uri
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.target.DrawableImageViewTarget

import jp.co.briratia.ninarubaby.ContextManager

/**
 * 画像読み込み関数をまとめたファイル。
 */

fun DrawableImageViewTarget.loadImage(resource: Int) {
    Glide.with(ContextManager.instance.context)
        .load(resource)
        .into(this)
}

fun loadImage(uri: Uri, target: ImageView) {
    Glide.with(ContextManager.instance.context).load(uri).into(target)
}

/**
 * RoundedCorners takes its radius in pixels and applies it to the loaded image before display.
 */
fun loadImage(uri: Uri, target: ImageView, radius: Int) {
    Glide.with(ContextManager.instance.context)
        .load(uri)
        .transform(RoundedCorners(radius))
        .into(target)
}
