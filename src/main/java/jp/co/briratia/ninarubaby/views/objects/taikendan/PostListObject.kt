/*
 * One page of post results held in two separate lists, where nextPage says whether another page
 * follows.
 */
package jp.co.briratia.ninarubaby.views.objects.taikendan

import com.squareup.moshi.Json

class PostListObject(
    val status: String,
    @Json(name = "post_days_old_list") val postDaysOldList: List<PostDaysOldObject>,
    @Json(name = "post_date_list") val postDateList: List<PostDateObject>,
    @Json(name = "next_page") val nextPage: Boolean,
)
