/*
 * Holds path, thumbnail URL, title and domain as strings; createdAt defaults to "0".
 */
package jp.co.briratia.ninarubaby.entities

class FavoriteArticleEntityForTransfer {
    var path: String = ""
    var thumbnailUrl: String = ""
    var title: String = ""
    var domain: String = ""
    var createdAt: String = "0"
}
