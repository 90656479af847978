/*
 * Wraps the recommended posts, which are read from the recommendation_posts key as
 * PostDaysOldObject entries.
 */
package jp.co.briratia.ninarubaby.views.objects.taikendan

import com.squareup.moshi.Json

class PostRecommendedListObject(
    val status: String,
    @Json(name = "recommendation_posts") val postRecommendedList: List<PostDaysOldObject>,
)
