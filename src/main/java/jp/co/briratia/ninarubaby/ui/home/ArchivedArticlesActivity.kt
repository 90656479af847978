/*
 * Shows the current child's archived articles in a vertical list with native ads mixed in.
 * onCreate wires the adapter and the click handler once. Each onStart reloads the archive from
 * ChildArticleModel and requests fresh in-feed ads into the same adapter. A tapped item opens its
 * link and logs an analytics event with its domain plus path.
 */
package jp.co.briratia.ninarubaby.ui.home

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import jp.co.briratia.ninarubaby.R
import jp.co.briratia.ninarubaby.entities.ChildEntity
import jp.co.briratia.ninarubaby.enums.FAEventName
import jp.co.briratia.ninarubaby.enums.GAScreenName
import jp.co.briratia.ninarubaby.models.ChildArticleModel
import jp.co.briratia.ninarubaby.models.UserModel
import jp.co.briratia.ninarubaby.ui.NinarubabyBaseActivity
import jp.co.briratia.ninarubaby.ui.home.ads.AdMobAdvertisement
import jp.co.briratia.ninarubaby.views.adapters.articleAdapter.ArchivedArticleAdapter
import jp.co.briratia.ninarubaby.views.objects.ArticleItemObject

import kotlinx.android.synthetic.main.activity_archived_articles.*

//【アーカイブ】
class ArchivedArticlesActivity : NinarubabyBaseActivity() {

    // Read once when the activity is built and never reassigned here, so every reload uses this
    // same child.
    private var childInfo: ChildEntity = UserModel.getCurrentChild()
    private var archivedArticlesAdapter = ArchivedArticleAdapter(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_archived_articles)
        // Clears any ads the adapter holds before the list is set up; onStart then requests new
        // ones.
        archivedArticlesAdapter.clearAds()
        setupArticlesList()
    }

    override fun onStart() {
        super.onStart()
        // Runs each time the screen becomes visible, so the list is rebuilt from the model on
        // every return.
        updateArticles()
        requestAdmob()
    }

    private fun setArchivedArticleClickListener(adapter: ArchivedArticleAdapter) {
        adapter.setOnItemClickListener(object : ArchivedArticleAdapter.OnItemClickListener {
            override fun onItemClick(
                view: View,
                position: Int,
                entity: ArticleItemObject
            ) {
                entity.openLink(applicationContext, GAScreenName.ARTICLE_WEBVIEW__ARCHIVE_, view, null)

                val domain = entity.domain
                val path = entity.path
                val eventParam = HashMap<String,String?>()
                // Domain "example.com" with path "/a" gives the url "example.com/a"; no separator
                // is added.
                eventParam["url"] = domain + path
                FAEventName.ARTICLEWEBVIEW_ARCHIVE_.sendEvent(applicationContext, eventParam)
            }
        })
    }

    private fun setupArticlesList() {
        val recyclerViewLayoutManager = LinearLayoutManager(this)
        basic_article_recycler_view.layoutManager = recyclerViewLayoutManager
        basic_article_recycler_view.adapter = archivedArticlesAdapter

        setArchivedArticleClickListener(archivedArticlesAdapter)
    }

    private fun updateArticles(){
        // The model must be refreshed for this child before its archived entities are read on the
        // next line.
        ChildArticleModel.updateArchivedArticleCellObjects(childInfo)
        archivedArticlesAdapter.setupByArticleEntities(ChildArticleModel.getArchivedArticleEntities())
        archivedArticlesAdapter.notifyDataSetChanged()
    }

    private fun requestAdmob() {
        AdMobAdvertisement().requestArchivedArticleInfeed(archivedArticlesAdapter)
    }
}
