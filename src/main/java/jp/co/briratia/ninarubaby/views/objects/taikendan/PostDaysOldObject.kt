/*
 * Moshi parses one post record into this type, which meets the PostObject contract and adds a
 * post_days_old_delivery block. The @Json names bind the snake_case JSON keys to the Kotlin
 * properties.
 */
package jp.co.briratia.ninarubaby.views.objects.taikendan

import com.squareup.moshi.Json

/**
 * Only posterUrl and adminMonthsOld are nullable; every other field is declared non-null.
 */
data class PostDaysOldObject(
    override val id: Int,
    override val title: String,
    @Json(name = "post_type_id") override val posTypeId: Int,
    @Json(name = "poster_name") override val posterName: String,
    @Json(name = "poster_url") override val posterUrl: String?,
    @Json(name = "admin_months_old") override val adminMonthsOld: Int?,
    @Json(name = "admin_user_id") override val adminUserId: Int,
    @Json(name = "post_days_old_delivery") val postDaysOldDelivery: PostDaysOldDelivery,
    @Json(name = "post_body") override val postBody: PostBody,
    @Json(name = "post_images") override val postImages: List<PostImage>,
) : PostObject
