/*
 * Links one post to an age given in months plus day of month, with a sex code, order number and
 * recommended, advertisement and published flags.
 */
package jp.co.briratia.ninarubaby.views.objects.taikendan

import com.squareup.moshi.Json

/**
 * The JSON key day_of_months_old maps onto the property daysOfMonthsOld.
 */
data class PostDaysOldDelivery(
        val id: Int,
        @Json(name = "post_id")
        val postId: Int,
        @Json(name = "months_old")
        val monthsOld: Int,
        @Json(name = "day_of_months_old")
        val daysOfMonthsOld: Int,
        val sex: Int,
        @Json(name = "order_number")
        val orderNumber: Int,
        @Json(name = "is_recommended")
        val isRecommended: Boolean,
        @Json(name = "is_advertisement")
        val isAdvertisement: Boolean,
        @Json(name = "is_published")
        val isPublished: Boolean
)
