/*
 * Post type that implements PostObject and adds a date-based delivery record, alongside title,
 * poster details, body text and image list read from snake_case JSON keys.
 */
package jp.co.briratia.ninarubaby.views.objects.taikendan

import com.squareup.moshi.Json

/**
 * posterUrl and adminMonthsOld are the only nullable properties; every other property, including
 * the nested delivery, body and image list, is declared non-null.
 */
data class PostDateObject(
        override val id: Int,
        override val title: String,
        @Json(name = "post_type_id")
        override val posTypeId: Int,
        @Json(name = "poster_name")
        override val posterName: String,
        @Json(name = "poster_url")
        override val posterUrl: String?,
        @Json(name = "admin_months_old")
        override val adminMonthsOld: Int?,
        @Json(name = "admin_user_id")
        override val adminUserId: Int,
        @Json(name = "post_date_delivery")
        val postDateDelivery: PostDateDelivery,
        @Json(name = "post_body")
        override val postBody: PostBody,
        @Json(name = "post_images")
        override val postImages: List<PostImage>
) : PostObject
