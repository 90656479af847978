/*
 * Ties one post, by postId, to a month and day, a sex code, an order number and an age range given
 * as min and max months plus day of month, with advertisement and published flags.
 */
package jp.co.briratia.ninarubaby.views.objects.taikendan

import com.squareup.moshi.Json

data class PostDateDelivery(
        val id : Int,
        @Json(name = "post_id")
        val postId: Int,
        val month: Int,
        val day: Int,
        val sex: Int,
        @Json(name = "order_number")
        val orderNumber: Int,
        @Json(name = "min_past_months_old")
        val minPastMonthsOld: Int,
        @Json(name = "min_past_day_of_months_old")
        val minPastDayOfMonthsOld: Int,
        @Json(name = "max_past_months_old")
        val maxPastMonthsOld: Int,
        @Json(name = "max_past_day_of_months_old")
        val maxPastDayOfMonthsOld: Int,
        @Json(name = "is_advertisement")
        val isAdvertisement: Boolean,
        @Json(name = "is_published")
        val isPublished: Boolean
)
