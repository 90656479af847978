/*
 * Builds the recommended-posts list for the post whose id arrives in the host activity's intent,
 * mixing post rows with ad rows and a closing entry row. After the activity is created it reads
 * that id, empties the shared list and requests recommendations for the current child. A
 * successful response fills listItems, which the adapter renders by reference, then starts two DFP
 * loads and one GMO load whose callbacks later insert ad rows into the same list. AdMob and entry
 * rows are appended before those callbacks can run, so ad insertion indices are computed against a
 * list that already ends with them. Taps are routed by row view type to a post detail screen, an
 * in-app web view or an external browser.
 */
package jp.co.briratia.ninarubaby.ui.taikendan

import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.github.kittinunf.fuel.core.response
import com.github.kittinunf.fuel.moshi.moshiDeserializerOf
import com.github.kittinunf.result.Result
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.formats.NativeAdOptions
import com.google.android.gms.ads.formats.NativeCustomTemplateAd
import com.google.firebase.crashlytics.FirebaseCrashlytics

import jp.co.briratia.ninarubaby.R
import jp.co.briratia.ninarubaby.entities.ChildEntity
import jp.co.briratia.ninarubaby.enums.FAEventName
import jp.co.briratia.ninarubaby.enums.TaikendanRecommendedListViewType
import jp.co.briratia.ninarubaby.models.UserModel
import jp.co.briratia.ninarubaby.ui.NinarubabyWebViewActivity
import jp.co.briratia.ninarubaby.utils.DFPManager
import jp.co.briratia.ninarubaby.utils.TaikendanApi
import jp.co.briratia.ninarubaby.utils.TaikendanUtil
import jp.co.briratia.ninarubaby.views.adapters.TaikendanListAdapter
import jp.co.briratia.ninarubaby.views.adapters.TaikendanRecommendedListAdapter
import jp.co.briratia.ninarubaby.views.adapters.viewHolders.TaikendanRecommendedListViewHolder
import jp.co.briratia.ninarubaby.views.objects.taikendan.PostDaysOldDelivery
import jp.co.briratia.ninarubaby.views.objects.taikendan.PostImage
import jp.co.briratia.ninarubaby.views.objects.taikendan.PostObject
import jp.co.briratia.ninarubaby.views.objects.taikendan.PostRecommendedListObject
import jp.co.briratia.ninarubaby.views.objects.taikendan.TaikendanRecommendedList
import jp.co.briratia.ninarubaby.views.objects.taikendan.TaikendanRecommendedListAdMob
import jp.co.briratia.ninarubaby.views.objects.taikendan.TaikendanRecommendedListDfp
import jp.co.briratia.ninarubaby.views.objects.taikendan.TaikendanRecommendedListEntry
import jp.co.briratia.ninarubaby.views.objects.taikendan.TaikendanRecommendedListGmo
import jp.co.briratia.ninarubaby.views.objects.taikendan.TaikendanRecommendedListPost
import jp.gmossp_sp.GSAdManager
import jp.gmossp_sp.GSNativeAdListener
import jp.gmossp_sp.GSNativeAdRequest
import jp.gmossp_sp.GSNativeAdResponse

/*
おすすめ記事
 */
class TaikendanRecommendedListFragment : Fragment() {
    companion object {
        /**
         * Cap applied separately to future and past posts, so at most 14 posts are shown; also the
         * upper bound for the GMO insertion index.
         */
        private const val MAX_RECOMMENDED_NUM_PER_LIST = 7
        private const val AD_GMO_ID_TAIKENDAN_RECOMMEND = "57367"
        private const val AD_GMO_INSERT_POSITION = 8
        /**
         * Infeed2 goes at row 1, right after the first post.
         */
        private const val DFP_INFEED2_POSITION = 1
        /**
         * Infeed5 goes at row 4 when infeed2 is present, else row 3; both place it after the third
         * post.
         */
        private const val DFP_INFEED5_POSITION = 4
        /**
         * String resource ids, not unit strings; onDfpLoaded matches on these same ids to choose a
         * position.
         */
        private val DFP_UNIT_IDS = listOf(
            R.string.dfp_ad_unit_id_taikendan_detail_infeed2,
            R.string.dfp_ad_unit_id_taikendan_detail_infeed5
        )
    }

    /**
     * Assigned in setupRecyclerView from onViewCreated, which runs before onActivityCreated starts
     * fetch, so it is set before any refresh.
     */
    lateinit var recyclerView: RecyclerView
    /**
     * Passed to the adapter by reference, so every insertion here must be followed by a notify to
     * be drawn.
     */
    private val listItems = mutableListOf<TaikendanRecommendedList>()
    /**
     * Set in fetch and later read by isFutureDaysOld when sorting posts into future and past.
     */
    private lateinit var currentChild: ChildEntity
    /**
     * Compared as a string with each recommended post id so the post being viewed is skipped.
     */
    private var postDetailId: String = ""

    private val crashlytics = FirebaseCrashlytics.getInstance()
    private var isFragmentForeground = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_taikendan_recommended_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView(view)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        getExtraData()
        // The list is owned by this fragment and shared with the adapter by reference, so it is
        // cleared in place rather than replaced. Without this, a recreated fragment would append a
        // second set of rows.
        TaikendanRecommendedListState.items = listItems
        // Runs before fetch so rows from an earlier load are gone before the new response is
        // appended.
        TaikendanRecommendedListState.resetListState()
        fetch()
    }

    override fun onResume() {
        super.onResume()
        // The state object is a process-wide singleton that another instance can point at its own
        // list; reassigning here makes getPostLastIndex read this fragment's rows again once it is
        // visible.
        TaikendanRecommendedListState.items = listItems
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        isFragmentForeground = true
    }

    object TaikendanRecommendedListState {
        var items = mutableListOf<TaikendanRecommendedList>()

        fun resetListState() {
            items.clear()
        }
    }

    /**
     * Counts post, DFP and GMO rows in the shared list and returns that count minus one, skipping
     * AdMob and entry rows; with no such rows it returns -1.
     */
    fun getPostLastIndex(): Int {
        return TaikendanRecommendedListState.items
            .filter {
                it.viewType == TaikendanRecommendedListViewType.POST
                        || it.viewType == TaikendanRecommendedListViewType.DFP
                        || it.viewType == TaikendanRecommendedListViewType.GMO
            }
            .lastIndex
    }

    private fun getExtraData() {
        activity?.let {
            // If the extra is absent, the null-safe toString gives the text "null", which no Int
            // post id can equal, so no post is excluded.
            postDetailId = it.intent.getSerializableExtra("EXTRA_POST_ID").toString()
        }
    }

    private fun setupRecyclerView(view: View) {
        recyclerView = view.findViewById<RecyclerView>(R.id.taikendanRecommendedRecycleView).apply {
            // Disabling nested scrolling leaves scrolling to an enclosing scrolling container.
            isNestedScrollingEnabled = false
        }

        val adapter = TaikendanRecommendedListAdapter(listItems)
        setRecyclerViewListener(adapter)
        recyclerView.adapter = adapter
    }

    private fun setRecyclerViewListener(adapter: TaikendanRecommendedListAdapter) {
        adapter.setOnPostClickListener(object: TaikendanRecommendedListAdapter.OnPostClickListener {
            override fun onClick(view: View, viewType: TaikendanRecommendedListViewType) {
                // Each tap that opens another screen clears this flag; onSaveInstanceState sets it
                // back.
                isFragmentForeground = false
                val viewHolder = recyclerView.findContainingViewHolder(view) as TaikendanRecommendedListViewHolder
                when(viewType) {
                    TaikendanRecommendedListViewType.POST -> {
                        val post = viewHolder.taikendanPost ?: return
                        // Resets the tapped title's typeface to the default before leaving the
                        // screen.
                        view.findViewById<TextView>(R.id.taikendanListTitle).setTypeface(Typeface.DEFAULT)
                        // Falls back to an empty date_diff when the fragment is detached and there
                        // is no activity.
                        val dayDiffs = activity?.let { TaikendanUtil.getDiffDaysOld(it, post) } ?: ""
                        val parameters = hashMapOf(
                            "from_post" to postDetailId,
                            "to_post" to post.id.toString(),
                            "date_diff" to dayDiffs
                        )
                        FAEventName.TAIKENDANDETAIL_RECOMMEND_TAP_POST.sendEvent(activity, parameters)
                        startActivityWith(post)
                    }

                    TaikendanRecommendedListViewType.DFP -> {
                        val dfpTemplateAd = viewHolder.DFPTemplateAd ?: return
                        // Reports the click to the ad SDK against the MainImage asset before the
                        // app opens the link itself.
                        dfpTemplateAd.performClick("MainImage")
                        // String.toBoolean is true only for "true" ignoring case, so a missing or
                        // other value opens the link outside the app.
                        val isBrowseInApp = dfpTemplateAd.getText("IsBrowseInApp").toString().toBoolean()
                        val urlString = dfpTemplateAd.getText("LinkURL").toString()
                        if (isBrowseInApp) {
                            val intent = Intent(activity, NinarubabyWebViewActivity::class.java)
                            intent.putExtra("jp.co.briratia.ninarubaby.EXTRA_ARTICLE_WEBVIEW_URL", urlString)
                            startActivity(intent)
                        } else {
                            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(urlString))
                            startActivity(intent)
                        }
                    }

                    TaikendanRecommendedListViewType.GMO -> {
                        // Opens the GMO ad's click URL with an external ACTION_VIEW intent.
                        val gmo = viewHolder.gmoResponse ?: return
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(gmo.clickUrl))
                        startActivity(intent)
                    }

                    else -> { }
                }
            }
        })

        adapter.setOnEntryClickListener(object: TaikendanListAdapter.OnEntryClickListener {
            override fun onClick(view: View) {
                isFragmentForeground = false
                // Sends the entry-tap analytics event, then opens TaikendanWebViewActivity with no
                // extras.
                FAEventName.TAIKENDANDETAIL_TAP_ENTRY.sendEvent(activity)
                val intent = Intent(activity, TaikendanWebViewActivity::class.java)
                startActivity(intent)
            }

        })
    }

    /**
     * Passes title, body, poster and first-image details as extras; the post must have at least
     * one image, since postImages[0] is read and cast to PostImage.
     */
    private fun startActivityWith(post: PostObject) {
        val intent = Intent(activity, TaikendanDetailActivity::class.java)
        intent.putExtra("EXTRA_POST_ID", post.id)
        intent.putExtra("EXTRA_POST_TITLE", post.title)
        intent.putExtra("EXTRA_POST_BODY", post.postBody.body)
        intent.putExtra("EXTRA_POSTER_NAME", post.posterName)
        intent.putExtra("EXTRA_ILLUSTRATOR_NAME", (post.postImages[0] as PostImage).illustrator?.name ?: "")
        intent.putExtra("EXTRA_IMAGE_URL", (post.postImages[0] as PostImage).imageUrl)
        intent.putExtra("EXTRA_ACTION_BAR_TITLE", activity?.let { TaikendanUtil.getActionBarTitle(it, post) } ?: "")
        startActivity(intent)
    }

    private fun refreshRecyclerView() {
        // Rebinds every row, because inserts happen at computed indices without per-item
        // notifications.
        recyclerView.adapter?.notifyDataSetChanged()
    }

    private fun fetch() {
        currentChild = UserModel.getCurrentChild()
        val childInfo = TaikendanApi.ChildInfo(
            birthYear = currentChild.birthYear,
            birthMonth = currentChild.birthMonth,
            birthDate = currentChild.birthDate,
            sex = currentChild.sex
        )

        TaikendanApi.getRecommendedList(childInfo)
            .response(moshiDeserializerOf(PostRecommendedListObject::class.java)) { _, _, result ->
                activity?.runOnUiThread {
                    // Failures are dropped silently, and nothing runs if the fragment has lost its
                    // activity by the time the response arrives.
                    if (result is Result.Success) {
                        onFetchSuccess(result.get())
                    }
                }
            }
    }

    internal fun onFetchSuccess(postList: PostRecommendedListObject) {
        val recommendedList = setupRecommendedList(postList)
        listItems.addAll(recommendedList)
        // Ad loads only start here; their callbacks insert rows later, after the AdMob and entry
        // rows below are already in place.
        setupDFP()
        requestGmo()
        listItems.add(TaikendanRecommendedListAdMob())
        listItems.add(TaikendanRecommendedListEntry())
        refreshRecyclerView()

        // Logs the ids in list order, e.g. "12,5,40"; ad rows are not counted.
        val postIds = recommendedList.map { it.post.id }.joinToString(",")
        FAEventName.TAIKENDANDETAIL_RECOMMEND_LOADED.sendEvent(activity, mapOf("post_ids" to postIds))
    }

    // 過去・未来記事が半分になるようにシャッフル (i 番目の投稿が未来投稿か過去投稿か判断)
    private fun setupRecommendedList(postList: PostRecommendedListObject): List<TaikendanRecommendedListPost> {
        val futureRecommendedList = mutableListOf<TaikendanRecommendedListPost>()
        val pastRecommendedList = mutableListOf<TaikendanRecommendedListPost>()
        // The input is shuffled first so the capped buckets take a random sample. For example, 12
        // future and 8 past candidates keep 7 of each, and the loop stops once both buckets are
        // full.
        for (obj in postList.postRecommendedList.shuffled()) {
            if (!isRecommendedTarget(obj.id)) continue
            val post = TaikendanRecommendedListPost(obj)
            val postDaysOldDelivery = obj.postDaysOldDelivery
            if (isFutureDaysOld(postDaysOldDelivery, currentChild)) { // 未来記事
                if (futureRecommendedList.size < MAX_RECOMMENDED_NUM_PER_LIST) {
                    futureRecommendedList.add(post)
                }
            } else { // 過去記事
                if (pastRecommendedList.size < MAX_RECOMMENDED_NUM_PER_LIST) {
                    pastRecommendedList.add(post)
                }
            }
            if (futureRecommendedList.size >= MAX_RECOMMENDED_NUM_PER_LIST && pastRecommendedList.size >= MAX_RECOMMENDED_NUM_PER_LIST) break
        }

        // 過去記事と未来記事を連結しさらにシャッフル
        return (pastRecommendedList + futureRecommendedList).shuffled()
    }

    // 表示中の投稿自身は除外する
    private fun isRecommendedTarget(i: Int): Boolean {
        return i.toString() != postDetailId
    }

    // 月齢日齢が過去記事かどうか繰り上がりを考慮して判別
    private fun isFutureDaysOld(postDaysOldDelivery: PostDaysOldDelivery, currentChild: ChildEntity): Boolean {
        val daysOld = postDaysOldDelivery.daysOfMonthsOld
        val monthsOld = postDaysOldDelivery.monthsOld
        // Takes entry 5 of getYMDsOld(), or 0 when that entry is null.
        val currentDaysOld = currentChild.getYMDsOld()[5] ?: 0
        val currentMonthsOld = currentChild.monthsOld()
        // Months are compared first, and days only break a tie. For a child at 3 months 10 days, a
        // post at 3 months 10 days or 4 months 0 days counts as future, while 3 months 9 days or 2
        // months 25 days counts as past.
        return monthsOld > currentMonthsOld || (monthsOld == currentMonthsOld && daysOld >= currentDaysOld)
    }

    private fun setupDFP() {
        try {
            // One loader per unit id, each loading a single custom template ad independently, so
            // the two callbacks can arrive in either order.
            for (unitId in DFP_UNIT_IDS) {
                AdLoader.Builder(activity, getString(unitId))
                    .forCustomTemplateAd(
                        getString(R.string.dfp_custom_template_id_taikendan_infeed),
                        { ad -> onDfpLoaded(unitId, ad) },
                        { _, _ -> })
                    .withAdListener(object : AdListener() {
                        override fun onAdFailedToLoad(errorCode: Int) {
                            // Only internal-error and invalid-request codes are reported; no-fill
                            // and network failures are ignored.
                            if (errorCode == AdRequest.ERROR_CODE_INTERNAL_ERROR || errorCode == AdRequest.ERROR_CODE_INVALID_REQUEST) {
                                crashlytics.recordException(Exception("DFPリクエストでエラーが発生しました。errorCode = $errorCode"))
                            }
                        }
                    })
                    .withNativeAdOptions(NativeAdOptions.Builder().build())
                    .build()
                    .loadAd(DFPManager.getRequest(activity))
            }
        } catch (e: IllegalStateException) {
            // Fragment.getString needs an attached context and throws IllegalStateException
            // otherwise, so a detached fragment skips the ads and logs the exception instead of
            // crashing.
            crashlytics.recordException(e)
        }
    }

    internal fun onDfpLoaded(unitId: Int, ad: NativeCustomTemplateAd) {
        // Counts the rows that can hold an ad slot, leaving out the trailing AdMob and entry rows.
        val posLastIndex = listItems.filter {
            it.viewType != TaikendanRecommendedListViewType.ENTRY
                    && it.viewType != TaikendanRecommendedListViewType.ADMOB  // AdMob と Entry を除外してDFPを積むための対応
        }.lastIndex
        when (unitId) {
            R.string.dfp_ad_unit_id_taikendan_detail_infeed2 -> {
                // Requires at least two content rows, so a one-post list gets no infeed2.
                if (DFP_INFEED2_POSITION <= posLastIndex) {
                    listItems.add(DFP_INFEED2_POSITION, TaikendanRecommendedListDfp(ad))
                    refreshRecyclerView()
                    ad.recordImpression()
                }
            }

            R.string.dfp_ad_unit_id_taikendan_detail_infeed5 -> {
                // Requires at least five content rows, e.g. four posts plus infeed2, or five
                // posts.
                if (DFP_INFEED5_POSITION <= posLastIndex) {
                    val index = getDfpPositionForInfeed5()
                    listItems.add(index, TaikendanRecommendedListDfp(ad))
                    refreshRecyclerView()
                    // The impression is recorded only after the ad row has actually been inserted.
                    ad.recordImpression()
                }
            }
        }
    }

    private fun getDfpPositionForInfeed5(): Int {
        // infeed2があるかどうかで場所を変える
        return if (listItems[1].viewType == TaikendanRecommendedListViewType.DFP) {
            DFP_INFEED5_POSITION
        } else {
            DFP_INFEED5_POSITION - 1
        }
    }

    private fun requestGmo() {
        try {
            val request = GSNativeAdRequest(AD_GMO_ID_TAIKENDAN_RECOMMEND).apply {
                setListener(object : GSNativeAdListener {
                    override fun onLoadedAds(list: List<GSNativeAdResponse>) {
                        // Inserts at the current list size capped at 7. With 14 posts plus the
                        // AdMob and entry rows, size 16 gives index 7; with 3 posts, size 5 gives
                        // 5, the end of the list.
                        val insertPosition = listItems.size.let {
                            if (it >= MAX_RECOMMENDED_NUM_PER_LIST) { MAX_RECOMMENDED_NUM_PER_LIST } else { it }
                        }
                        // Only the first returned ad is used.
                        val response = list[0]
                        listItems.add(insertPosition, TaikendanRecommendedListGmo(response))
                        refreshRecyclerView()
                    }

                    override fun onFailLoadedAds(errorMessage: String) {
                    }
                })
            }
            GSAdManager.requestAds(request)
        } catch (e: NullPointerException) {
        }
    }
}
