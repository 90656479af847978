/*
 * Gathers the vaccination article list: five fixed hack ids followed by five drawn at random from
 * a larger pool, each converted by NinarubabyUtil.getIdFromHackId and resolved together through
 * ArticleModel.getArticlesByIds.
 */
package jp.co.briratia.ninarubaby.models.vaccination

import jp.co.briratia.ninarubaby.entities.ArticleEntity
import jp.co.briratia.ninarubaby.models.ArticleModel
import jp.co.briratia.ninarubaby.models.base.BaseArticleModel
import jp.co.briratia.ninarubaby.utils.NinarubabyUtil

class VaccinationArticleModel: BaseArticleModel() {
    private val fixedArticleList = listOf(
        365931,
        365124,
        365140,
        364821,
        365340
    )
    private val randomArticleList = listOf(
        362974,
        364135,
        364053,
        364085,
        365486,
        365550,
        364943,
        364953,
        364955,
        364959,
        364961,
        364964,
        364967,
        364971,
        365682,
        365630
    )

    fun getVaccinationArticles(): List<ArticleEntity> {
        val articleIds = mutableListOf<String>()

        fixedArticleList.forEach {
            articleIds.add(NinarubabyUtil.getIdFromHackId(it))
        }
        // shuffled returns a new random ordering and subList(0, 5) keeps its first five, so each
        // call adds five distinct pool entries; the pool must hold at least five or subList
        // throws.
        randomArticleList.shuffled().subList(0, 5).forEach {
            articleIds.add(NinarubabyUtil.getIdFromHackId(it))
        }

        return ArticleModel.getArticlesByIds(articleIds.toList())
    }

    /**
     * Returns a constant path string that does not go through getIdFromHackId.
     */
    fun getVaccinationUsageArticleId(): String {
        return "/375205"
    }
}
