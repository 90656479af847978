/*
 * Shows past articles in a RecyclerView with ad rows mixed in. Article entities, custom template
 * ads keyed by ad unit resource id, and unified native ads are stored separately. Each setup call
 * stores its input and then calls refreshItemObjects, which rebuilds itemObjects from scratch:
 * articles first, then custom template ads at fixed slots, then native ads near slot 9.
 * getItemViewType picks the native-ad layout for any item carrying a unifiedNativeAd and the
 * article layout otherwise. listener must be set before an article row is clicked.
 */
package jp.co.briratia.ninarubaby.views.adapters.articleAdapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.formats.NativeCustomTemplateAd
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.google.android.gms.ads.formats.UnifiedNativeAdView
import java.util.TreeMap
import jp.co.briratia.ninarubaby.R
import jp.co.briratia.ninarubaby.entities.ArticleEntity
import jp.co.briratia.ninarubaby.entities.interfaces.InfeedAdmobInterface
import jp.co.briratia.ninarubaby.entities.interfaces.InfeedDfpInterface
import jp.co.briratia.ninarubaby.views.adapters.viewHolders.AdmobNativeAdsHolder
import jp.co.briratia.ninarubaby.views.adapters.viewHolders.ArticleListViewHolder
import jp.co.briratia.ninarubaby.views.objects.ArticleItemObject

class PastArticleAdapter(private val context: Context) :
        BaseArticleAdapter(context),
        InfeedAdmobInterface,
        InfeedDfpInterface {

    /**
     * lateinit, so a click on an article row before setOnItemClickListener is called throws
     * UninitializedPropertyAccessException.
     */
    lateinit var listener: OnItemClickListener
    /**
     * The TreeMap keeps one ad per ad unit id, so a second ad for the same id replaces the first,
     * and it iterates keys in ascending order.
     */
    private var dfpListForArticleList: TreeMap<Int, NativeCustomTemplateAd> = TreeMap()
    /**
     * Every ad passed to setupAdMob is kept and inserted again on each refresh; nothing here
     * removes one.
     */
    private val admob: MutableList<UnifiedNativeAd> = mutableListOf()

    /**
     * View type codes that getItemViewType returns and onCreateViewHolder matches on.
     */
    private val articleViewType = 0
    private val unifiedNativeAdViewType = 1

    override fun setupByArticleEntities(articleEntities: List<ArticleEntity>) {
        this.articleEntities = articleEntities
        refreshItemObjects()
    }

    override fun setupArticleList() {
        itemObjects = mutableListOf()

        // itemObjects was already reset, so null or empty entities leave an empty list; the ad
        // inserts that follow in refreshItemObjects still append any stored ads to it.
        if (articleEntities == null || articleEntities!!.isEmpty()) return
        // Numbering starts at 1, so the first article is built with 1, the second with 2, and so
        // on.
        var count = 1
        for (articleEntity in articleEntities!!) {
            itemObjects.add(ArticleItemObject(articleEntity, false, context, count))
            count ++
        }
    }

    override fun setupDFP(customTemplateAd: NativeCustomTemplateAd?, adUnitId: Int) {
        if (customTemplateAd == null) return
        dfpListForArticleList[adUnitId] = customTemplateAd
        refreshItemObjects()
    }

    /**
     * Clears only the stored map; ads already in itemObjects stay until the next
     * refreshItemObjects.
     */
    override fun resetDfpData() {
        dfpListForArticleList = TreeMap()
    }

    override fun setupAdMob(ad: UnifiedNativeAd) {
        admob.add(ad)
        refreshItemObjects()
    }

    /**
     * The order matters: setupArticleList replaces itemObjects, so anything inserted before it
     * would be lost. Custom template ads go in before native ads, so the native ad slot counts
     * them as rows.
     */
    override fun refreshItemObjects() {
        setupArticleList()
        insertDfpObject()
        insertAdMob()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewType = getItemViewType(position)

        if (viewType == unifiedNativeAdViewType) {
            // The !! relies on getItemViewType having returned the native-ad type only when this
            // field is non-null.
            val unifiedNativeAd = (itemObjects[position] as ArticleItemObject).unifiedNativeAd
            populateNativeAdView(unifiedNativeAd!!, (holder as AdmobNativeAdsHolder).adView)
        } else if (viewType == articleViewType) {
            val viewHolder = holder as ArticleListViewHolder
            val articleObject: ArticleItemObject = itemObjects[position] as ArticleItemObject
            viewHolder.setAttribute(articleObject)

            // position is captured at bind time, so if items shift without a rebind the click
            // reports the old position.
            holder.itemView.setOnClickListener {
                listener.onItemClick(it, position, articleObject)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder

        if (viewType == unifiedNativeAdViewType) {
            val view = LayoutInflater
                    .from(parent.context)
                    .inflate(R.layout.view_admob_infeed, parent, false)
            viewHolder = AdmobNativeAdsHolder(view)
        } else if (viewType == articleViewType) {
            val view = LayoutInflater
                    .from(parent.context)
                    .inflate(R.layout.view_basic_article_cell, parent, false)
            viewHolder = ArticleListViewHolder(view, context)
        } else {
            // getItemViewType returns only the two known types, so this branch is reached only for
            // a type code from elsewhere.
            throw UnsupportedOperationException()
        }

        return viewHolder
    }

    override fun getItemViewType(position: Int): Int {
        // Every item is cast to ArticleItemObject, so itemObjects may hold only that type.
        val unifiedNativeAd = (itemObjects[position] as ArticleItemObject).unifiedNativeAd
        return if (unifiedNativeAd != null) {
            unifiedNativeAdViewType
        } else articleViewType
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    interface OnItemClickListener {
        fun onItemClick(view: View, position: Int, entity: ArticleItemObject)
    }

    /**
     * With 5 items the ad is inserted at index 2 and becomes the third row. With 2 items it is
     * also inserted at index 2, which is the end. With 0 or 1 items it is appended.
     */
    private fun insertFirstDFPtoArticleList(dfpObject: NativeCustomTemplateAd) {
        val adVisibleIndex = 2

        // 挿入位置まで要素がある場合はその箇所に挿入
        if (itemObjects.size > 1) itemObjects.add(adVisibleIndex, ArticleItemObject(dfpObject))
        // 足りない場合は末尾に追加
        else itemObjects.add(ArticleItemObject(dfpObject))
    }

    private fun insertSecondDFPtoArticleList(dfpObject: NativeCustomTemplateAd) {
        // Inserts at index 4 when the list has at least 4 items, e.g. with 3 items it is appended
        // at index 3 instead.
        val adVisibleIndex = 4

        // 挿入位置まで要素がある場合はその箇所に挿入
        if (itemObjects.size >= adVisibleIndex) itemObjects.add(adVisibleIndex, ArticleItemObject(dfpObject))
        // 足りない場合は末尾に追加
        else itemObjects.add(ArticleItemObject(dfpObject))
    }

    private fun insertDfpObject() {
        if (dfpListForArticleList.isEmpty()) return

        // Each insert shifts the later items, so the final rows depend on which of the two ad unit
        // ids sorts first in the map. Ids other than these two are ignored.
        for ((adUnitId, dfpObject) in dfpListForArticleList) {
            when (adUnitId) {
                R.string.dfp_ad_unit_id_main_past_infeed_2_android -> insertSecondDFPtoArticleList(dfpObject)
                R.string.dfp_ad_unit_id_main_past_infeed_android -> insertFirstDFPtoArticleList(dfpObject)
                else -> {
                }
            }
        }
    }

    private fun insertAdMob() {
        // With 12 items and two ads, the first ad goes to index 9, then the second is also
        // inserted at index 9, which pushes the first ad to 10. With fewer than 9 items each ad is
        // appended, in list order.
        val adVisibleIndex = 9
        if (admob.isEmpty()) return

        for (ad in admob) {
            // 挿入位置まで要素がある場合はその箇所に挿入
            if (itemObjects.size >= adVisibleIndex)
                itemObjects.add(adVisibleIndex, ArticleItemObject(ad))
            else
                itemObjects.add(ArticleItemObject(ad))
        }


    }

    /**
     * Populates a [UnifiedNativeAdView] object with data from a given
     * [UnifiedNativeAd].

     * @param nativeAd the object containing the ad's assets
     * *
     * @param adView the view to be populated
     */
    private fun populateNativeAdView(nativeAd: UnifiedNativeAd, adView: UnifiedNativeAdView) {
        (adView.headlineView as TextView).text = nativeAd.headline

        // These assets aren't guaranteed to be in every UnifiedNativeAd, so it's important to
        // check before trying to display them.
        val nativeAdImage = nativeAd.icon
        // The media content's main image serves as a fallback when the ad has no icon.
        val nativeAdDrawable = nativeAd.mediaContent.mainImage

        // Each branch sets the visibility explicitly because a recycled holder may have had its
        // icon hidden by an earlier ad.
        if (nativeAdImage == null) {
            // 画像なし
            if (nativeAdDrawable == null) {
                adView.iconView.visibility = View.INVISIBLE
            } else {
                (adView.iconView as ImageView).setImageDrawable(nativeAdDrawable)
                adView.iconView.visibility = View.VISIBLE
            }
        } else {
            // 画像あり
            (adView.iconView as ImageView).setImageDrawable(nativeAdImage.drawable)
            adView.iconView.visibility = View.VISIBLE
        }

        // This method tells the Google Mobile Ads SDK that you have finished populating your
        // native ad view with this native ad.
        adView.setNativeAd(nativeAd)
    }
}
