/*
 * Adapts a list of archived articles into RecyclerView rows and mixes native AdMob ads in at fixed
 * slots. Entities or newly loaded ads both lead to refreshItemObjects, which rebuilds itemObjects
 * from articleEntities first and then splices the ads in. The view type of each row comes from
 * whether its item object carries a UnifiedNativeAd, and that type picks both the layout and the
 * binding. setOnItemClickListener must be called before an article row is tapped, because listener
 * is lateinit.
 */
package jp.co.briratia.ninarubaby.views.adapters.articleAdapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.ads.formats.NativeAd
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.google.android.gms.ads.formats.UnifiedNativeAdView

import jp.co.briratia.ninarubaby.R
import jp.co.briratia.ninarubaby.entities.ArticleEntity
import jp.co.briratia.ninarubaby.entities.interfaces.InfeedAdmobInterface
import jp.co.briratia.ninarubaby.views.adapters.viewHolders.AdmobNativeAdsHolder
import jp.co.briratia.ninarubaby.views.adapters.viewHolders.ArticleListViewHolder
import jp.co.briratia.ninarubaby.views.objects.ArticleItemObject

class ArchivedArticleAdapter(private val context: Context) : BaseArticleAdapter(context), InfeedAdmobInterface {
    interface OnItemClickListener {
        fun onItemClick(view: View, position: Int, entity: ArticleItemObject)
    }
    /**
     * Reading this before setOnItemClickListener has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var listener: OnItemClickListener
    /**
     * Ads build up here across setupAdMob calls, and only the first three are ever placed.
     */
    private var admob: MutableList<UnifiedNativeAd> = mutableListOf()
    private val unifiedNativeAdViewType: Int = 1
    private var articleViewType: Int = 0

    override fun setupByArticleEntities(articleEntities: List<ArticleEntity>) {
        this.articleEntities = articleEntities
        refreshItemObjects()
    }

    /**
     * Item numbers start at 1 and follow the entity order. An empty or null entity list leaves an
     * empty list.
     */
    override fun setupArticleList() {
        itemObjects = mutableListOf()

        articleEntities?.let {
            if (it.isNotEmpty()) {
                var i = 1
                it.forEach { articleEntity ->
                    itemObjects.add(ArticleItemObject(articleEntity, false, context, i))
                    i++
                }
            }
        }
    }

    /**
     * The order matters: setupArticleList replaces itemObjects, so ads spliced in before it would
     * be lost.
     */
    override fun refreshItemObjects() {
        setupArticleList()
        insertAdMob()
    }

    override fun setupAdMob(ad: UnifiedNativeAd) {
        admob.add(ad)
        refreshItemObjects()
    }

    /**
     * Any view type other than 0 or 1 throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            unifiedNativeAdViewType -> {
                val adView = LayoutInflater.from(parent.context)
                        .inflate(R.layout.view_admob_infeed, parent, false)
                AdmobNativeAdsHolder(adView)
            }
            articleViewType -> {
                val view = LayoutInflater
                        .from(parent.context).inflate(R.layout.view_basic_article_cell, parent, false)
                ArticleListViewHolder(view, context)
            }
            else -> throw UnsupportedOperationException()
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            unifiedNativeAdViewType -> populateNativeAdView(itemObjects[position].unifiedNativeAd!!, (holder as AdmobNativeAdsHolder).adView)
            articleViewType -> {
                holder as ArticleListViewHolder
                val articleObject = itemObjects[position]
                holder.setAttribute(articleObject)

                // The position captured here is the one at bind time, and it counts ad rows too.
                holder.itemView.setOnClickListener {
                    listener.onItemClick(it, position, articleObject)
                }
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when (itemObjects[position].unifiedNativeAd) {
            null -> articleViewType
            else -> unifiedNativeAdViewType
        }
    }

    /**
     * itemObjects is not rebuilt here, so ads already spliced in stay until the next refresh.
     */
    fun clearAds() {
        admob = mutableListOf()
    }

    private fun insertAdMob() {
        // zip pairs slots with ads in order and drops anything unmatched. With 2 ads you get {4:
        // ad0, 9: ad1}, and a fourth ad gets no slot.
        val adIndexList = listOf(4, 9, 14).zip(admob).toMap()

        if (admob.isEmpty()) return

        adIndexList.forEach {
            // Inserts run in ascending slot order, so each index counts earlier ad rows. With 10
            // articles, ad0 goes to index 4 (size 11), then ad1 to index 9. With 3 articles,
            // neither fits. A slot equal to size appends.
            if (itemObjects.size >= it.key) {
                itemObjects.add(it.key, ArticleItemObject(it.value))
            }
        }
    }

    private fun populateNativeAdView(nativeAd: UnifiedNativeAd, adView: UnifiedNativeAdView) {
        (adView.headlineView as TextView).text = nativeAd.headline

        val icon: NativeAd.Image? = nativeAd.icon
        val mainImg: Drawable? = nativeAd.mediaContent.mainImage
        // The icon is preferred, the main image is the fallback, and with neither the icon view is
        // hidden but keeps its space.
        when {
            icon == null -> {
                if (mainImg == null) {
                    adView.iconView.visibility = View.INVISIBLE
                } else {
                    (adView.iconView as ImageView).setImageDrawable(mainImg)
                    adView.iconView.visibility = View.VISIBLE
                }
            } else -> {
                (adView.iconView as ImageView).setImageDrawable(icon.drawable)
                adView.iconView.visibility = View.VISIBLE
            }
        }

        // The ad is attached only after its asset views are filled.
        adView.setNativeAd(nativeAd)
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }
}
