/*
 * Moshi builds this image record from snake_case keys. postId points back to the post that owns
 * the image, and illustrator details are optional.
 */
package jp.co.briratia.ninarubaby.views.objects.taikendan

import com.squareup.moshi.Json

/**
 * alt, illustratorId and illustrator may be null, but both URLs are required.
 */
data class PostImage(
    val id: Int,
    @Json(name = "post_id") val postId: Int,
    val alt: String?,
    @Json(name = "is_eyecatch") val isEyecatch: Boolean,
    @Json(name = "illustrator_id") val illustratorId: Int?,
    @Json(name = "illustrator") val illustrator: Illustrator?,
    @Json(name = "thumbnail_url") val thumbnailUrl: String,
    @Json(name = "image_url") val imageUrl: String,
)
