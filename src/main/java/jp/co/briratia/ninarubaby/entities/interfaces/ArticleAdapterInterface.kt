/*
 * Declares three methods for implementers; only setupByArticleEntities takes input, a List of
 * ArticleEntity.
 */
package jp.co.briratia.ninarubaby.entities.interfaces

import jp.co.briratia.ninarubaby.entities.ArticleEntity

interface ArticleAdapterInterface {
    fun refreshItemObjects()
    fun setupArticleList()
    fun setupByArticleEntities(articleEntities: List<ArticleEntity>)
}
