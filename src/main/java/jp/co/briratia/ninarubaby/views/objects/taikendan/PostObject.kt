/*
 * A shared read-only contract for post records, so callers can handle different post variants
 * through one type.
 */
package jp.co.briratia.ninarubaby.views.objects.taikendan

interface PostObject {
    val id: Int
    val title: String
    val posTypeId: Int
    val posterName: String
    val posterUrl: String?
    val adminMonthsOld: Int?
    val adminUserId: Int
    val postBody: PostBody
    val postImages: List<PostImage>
}
