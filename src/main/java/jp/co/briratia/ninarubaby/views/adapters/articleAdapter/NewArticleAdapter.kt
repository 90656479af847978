/*
 * Adapts the newest articles into RecyclerView rows and places Ad Manager custom template ads
 * among them. Each ad is stored by ad-unit resource id, and every change to the entities or to the
 * ads rebuilds itemObjects and then re-inserts the stored ads. Every row, ad rows included, uses
 * the article cell layout and ArticleListViewHolder. setOnItemClickListener must be called before
 * a row is tapped.
 */
package jp.co.briratia.ninarubaby.views.adapters.articleAdapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.ads.formats.NativeCustomTemplateAd

import java.util.TreeMap

import jp.co.briratia.ninarubaby.R
import jp.co.briratia.ninarubaby.entities.ArticleEntity
import jp.co.briratia.ninarubaby.entities.interfaces.InfeedDfpInterface
import jp.co.briratia.ninarubaby.views.adapters.viewHolders.ArticleListViewHolder
import jp.co.briratia.ninarubaby.views.objects.ArticleItemObject

class NewArticleAdapter(private val context: Context): BaseArticleAdapter(context), InfeedDfpInterface {
    interface OnItemClickListener {
        fun onItemClick(view: View, position: Int, entity: ArticleItemObject)
    }
    /**
     * A TreeMap goes through its keys in ascending order, so ads are inserted in resource-id
     * order. A second ad for the same unit replaces the first.
     */
    private var dfpListForArticleList = TreeMap<Int, NativeCustomTemplateAd>()
    lateinit var listener: OnItemClickListener

    override fun setupByArticleEntities(articleEntities: List<ArticleEntity>) {
        this.articleEntities = articleEntities
        refreshItemObjects()
    }

    /**
     * Items are numbered from 1 in entity order and built with the flag true. A null or empty
     * entity list leaves nothing.
     */
    override fun setupArticleList() {
        itemObjects = mutableListOf()

        articleEntities?.let {
            if (it.isNotEmpty()) {
                var i = 1
                it.forEach { articleEntity ->
                    itemObjects.add(ArticleItemObject(articleEntity, true, context, i))
                    i++
                }
            }
        }
    }

    override fun refreshItemObjects() {
        setupArticleList()
        insertDfpObjects()
    }

    override fun setupDFP(customTemplateAd: NativeCustomTemplateAd?, adUnitId: Int) {
        // A null ad is ignored and does not trigger a refresh.
        if (customTemplateAd == null) return
        dfpListForArticleList[adUnitId] = customTemplateAd
        refreshItemObjects()
    }

    /**
     * itemObjects is not rebuilt here, so ads already placed stay until the next refresh.
     */
    override fun resetDfpData() {
        dfpListForArticleList = TreeMap()
    }

    /**
     * There is only one view type, so ad items bind through the article holder too.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater
                .from(parent.context).inflate(R.layout.view_basic_article_cell, parent, false)
        return ArticleListViewHolder(view, context)
    }

    override fun onBindViewHolder(holder: androidx.recyclerview.widget.RecyclerView.ViewHolder, position: Int) {
        holder as ArticleListViewHolder
        val articleObject = itemObjects[position]
        holder.setAttribute(articleObject)

        holder.itemView.setOnClickListener {
            listener.onItemClick(it, position, articleObject)
        }
    }

    /**
     * With at least two items the ad becomes the third row. Otherwise it is appended, at index 0
     * for an empty list or index 1 for a single item.
     */
    private fun insertFirstDFPtoArticleList(customTemplateAd: NativeCustomTemplateAd) {
        when (itemObjects.size > 1) {
            true -> itemObjects.add(2, ArticleItemObject(customTemplateAd))
            false -> itemObjects.add(ArticleItemObject(customTemplateAd))
        }
    }

    /**
     * Ad units other than the two known ones are skipped. The main unit goes to index 2, and the
     * second unit is appended after the last row.
     */
    private fun insertDfpObjects() {
        if (dfpListForArticleList.isEmpty()) return

        dfpListForArticleList.forEach {
            val value = it.value
            when(it.key) {
                R.string.dfp_ad_unit_id_main_infeed -> insertFirstDFPtoArticleList(value)
                R.string.dfp_ad_unit_id_main_new2nd_infeed -> itemObjects.add(ArticleItemObject(value))
            }
        }
    }

    fun setOnItemClickListener(listener: OnItemClickListener) { this.listener = listener }
}
