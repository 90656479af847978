/*
 * Holds a post's body text as one string, nested under post_body in PostDateObject.
 */
package jp.co.briratia.ninarubaby.views.objects.taikendan

data class PostBody(
        val body: String
)
