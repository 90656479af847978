/*
 * Loads a paged list of experience posts for the current child and shows it in a RecyclerView.
 * Posts are grouped by months-old and days-old, with section headers, a large best-timing post and
 * in-feed ads. Each successful fetch rebuilds the shared TaikendanListState.items in place: it
 * strips the trailing read-more and entry rows, appends headers and posts, and starts ad requests
 * on the first page only. It then re-appends the trailing rows, refreshes the adapter and advances
 * the page cursor. Visibility hints and child-setting bus events reset that state, and row clicks
 * open the detail screen, an in-app web view or an external viewer.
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

import androidx.annotation.VisibleForTesting
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.github.kittinunf.fuel.core.response
import com.github.kittinunf.fuel.moshi.moshiDeserializerOf
import com.github.kittinunf.result.Result
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.formats.NativeAdOptions
import com.google.android.gms.ads.formats.NativeCustomTemplateAd
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.squareup.otto.Subscribe

import java.util.Calendar

import javax.inject.Inject

import jp.co.briratia.ninarubaby.R
import jp.co.briratia.ninarubaby.di.DaggerAppComponent
import jp.co.briratia.ninarubaby.enums.FAEventName
import jp.co.briratia.ninarubaby.enums.TaikendanListViewType
import jp.co.briratia.ninarubaby.models.UserModel
import jp.co.briratia.ninarubaby.services.events.BusHolder
import jp.co.briratia.ninarubaby.services.events.ChildPropertiesChangedEvent
import jp.co.briratia.ninarubaby.ui.NinarubabyWebViewActivity
import jp.co.briratia.ninarubaby.utils.DFPManager
import jp.co.briratia.ninarubaby.utils.TaikendanApi
import jp.co.briratia.ninarubaby.utils.TaikendanUtil
import jp.co.briratia.ninarubaby.views.adapters.TaikendanListAdapter
import jp.co.briratia.ninarubaby.views.adapters.viewHolders.TaikendanListMediumViewHolder
import jp.co.briratia.ninarubaby.views.objects.taikendan.PostDaysOldObject
import jp.co.briratia.ninarubaby.views.objects.taikendan.PostImage
import jp.co.briratia.ninarubaby.views.objects.taikendan.PostListObject
import jp.co.briratia.ninarubaby.views.objects.taikendan.PostObject
import jp.co.briratia.ninarubaby.views.objects.taikendan.TaikendanList
import jp.co.briratia.ninarubaby.views.objects.taikendan.TaikendanListDfp
import jp.co.briratia.ninarubaby.views.objects.taikendan.TaikendanListEntry
import jp.co.briratia.ninarubaby.views.objects.taikendan.TaikendanListGmo
import jp.co.briratia.ninarubaby.views.objects.taikendan.TaikendanListLargePost
import jp.co.briratia.ninarubaby.views.objects.taikendan.TaikendanListMediumPost
import jp.co.briratia.ninarubaby.views.objects.taikendan.TaikendanListReadMore
import jp.co.briratia.ninarubaby.views.objects.taikendan.TaikendanListSection
import jp.gmossp_sp.GSAdManager
import jp.gmossp_sp.GSNativeAdListener
import jp.gmossp_sp.GSNativeAdRequest
import jp.gmossp_sp.GSNativeAdResponse

class TaikendanListFragment : Fragment() {

    /**
     * Singleton list state that outlives any fragment instance. The adapter is built over whatever
     * list `items` references when setupRecyclerView runs, so replacing `items` in resetListState
     * reaches the screen only once the view is rebuilt.
     */
    object TaikendanListState {
        /**
         * Shared by toggleLoadingViewState (show or hide the overlay) and
         * updateListStateExceptPost (append or strip the trailing rows).
         */
        enum class Action {
            ADD,
            REMOVE,
        }

        /**
         * Starts with the read-more and entry rows, which the first onFetchSuccess strips before
         * appending posts.
         */
        var items: MutableList<TaikendanList> = mutableListOf(
                TaikendanListReadMore(),
                TaikendanListEntry()
        )
        /**
         * One-based page sent with the next request. It is incremented only at the end of
         * onFetchSuccess, so a failed request leaves it unchanged.
         */
        var currentPage: Int = 1
        /**
         * Months-old value of the last processed group. null means nothing has been loaded since
         * the last reset: needReloadTaikendan then forces a reload, and the next group always gets
         * a section header.
         */
        var currentMonthsOld: Int? = null
        /**
         * Date cursor moved back one day per days-old group and matched against postDateList in
         * setupTaikendanList.
         */
        var currentDate: Calendar = Calendar.getInstance()
        /**
         * Holds only the IDs added by the most recent page, because setupTaikendanList clears it
         * first.
         */
        var currentPostIds: MutableList<Int> = mutableListOf()
        /**
         * Overwritten on every successful fetch and read by updateListStateExceptPost when
         * deciding whether to append a read-more row.
         */
        var hasNextPage: Boolean = false
        /**
         * Restores the initial rows, page 1, a null months-old and today's date. hasNextPage keeps
         * its value until the next successful fetch.
         */
        fun resetListState() {
            items = mutableListOf(
                    TaikendanListReadMore(),
                    TaikendanListEntry()
            )
            currentPage = 1
            currentMonthsOld = null
            currentDate = Calendar.getInstance()
            currentPostIds = mutableListOf()
        }
    }

    @Inject
    lateinit var viewModel: TaikendanViewModel

    private val crashlytics = FirebaseCrashlytics.getInstance()
    /**
     * False from onPause until onResume, so a visibility hint arriving in between cannot trigger a
     * reload.
     */
    private var canResetFragment = true
    private var isFragmentForeground = true
    /**
     * Comma-joined IDs from the last loaded page. A non-empty value gates the screen-view events
     * in onResume and setUserVisibleHint.
     */
    private var currentPostIdsString: String = ""
    /**
     * Holds a visibility hint that arrived while no view existed. onViewCreated replays it.
     */
    private var pendingVisibleHint = false
    lateinit var recyclerView: RecyclerView
    lateinit var loadingLayerView: View

    init {
        // Runs at construction, before onCreate, so the injected field is set for every instance,
        // including ones the system recreates.
        DaggerAppComponent.create().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // From here until onDetach, onEventChildSetting receives ChildPropertiesChangedEvent.
        BusHolder.get().register(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_taikendan_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before the hint is replayed, because replaying it can call fetch, which uses
        // the lateinit loadingLayerView and recyclerView.
        setupRecyclerView(view)
        if (pendingVisibleHint) {
            pendingVisibleHint = false
            setUserVisibleHint(true)
        }
    }

    override fun onPause() {
        super.onPause()
        canResetFragment = false
    }

    override fun onResume() {
        super.onResume()

        // 一覧が読み込み済みならスクリーンビューを送信する
        if (currentPostIdsString.isNotEmpty()) {
            FAEventName.TAIKENDANLIST_SCREENVIEW.sendEvent(activity)
        }

        // Re-allows reloads that onPause blocked.
        resetRecreateFlag()
    }

    /*
    setUserVisibleHintはonCreateViewの前に呼ばれることがあるため注意する
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        // No view yet, so only the latest hint is stored. A false hint clears any pending true
        // one.
        if (view == null) {
            pendingVisibleHint = isVisibleToUser
            return
        }
        // Hidden or paused: no reload and no screen-view event.
        if (!isVisibleToUser || !canResetFragment) return

        // Reloads when the content changed after the last open or nothing is loaded yet. commit()
        // only schedules the detach and attach, so the state reset and fetch start before the
        // rebuilt view runs setupRecyclerView. The new adapter then sees the fresh `items` list.
        if (needReloadTaikendan()) {
            UserModel.setLastOpenDateOfTaikendan()
            recreateFragment()
            TaikendanListState.resetListState()
            fetch()
        }

        // Sent every time the tab becomes visible with data loaded, whether or not a reload
        // started.
        if (currentPostIdsString.isNotEmpty()) {
            FAEventName.TAIKENDANLIST_SCREENVIEW.sendEvent(activity)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        isFragmentForeground = true
    }

    override fun onDetach() {
        super.onDetach()
        BusHolder.get().unregister(this)
    }

    /**
     * Index of the last row once ENTRY rows are ignored. For [Section, Large, Medium, ReadMore,
     * Entry] the filtered size is 4, so the result is 3. READ_MORE rows still count.
     */
    val postLastIndex: Int
        get() = TaikendanListState.items
            .filterNot {
                it.viewType == TaikendanListViewType.ENTRY
            }
            .lastIndex

    fun hasNextPage(): Boolean = TaikendanListState.hasNextPage

    /**
     * True until the first successful fetch finishes. Because onFetchSuccess increments the page
     * last, this stays true while the first page is being processed.
     */
    val isFirstPage: Boolean
        get() = TaikendanListState.currentPage <= 1

    private fun setupRecyclerView(view: View) {
        recyclerView = view.findViewById(R.id.taikendanRecycleView)
        loadingLayerView = view.findViewById(R.id.taikendanLoadingLayerView)
        // The adapter reads the shared list by reference. Later inserts become visible only
        // through refreshRecyclerView.
        val adapter = TaikendanListAdapter(TaikendanListState.items)
        adapter.postClickListener = object : TaikendanListAdapter.OnPostClickListener {
            override fun onClick(view: View, viewType: TaikendanListViewType) {
                isFragmentForeground = false

                when (viewType) {
                    TaikendanListViewType.POST_LARGE, TaikendanListViewType.POST_MEDIUM -> {
                        // Post rows are expected to implement TaikendanPost. A holder without a
                        // post ends the click here.
                        val viewHolder = recyclerView.findContainingViewHolder(view) as TaikendanListAdapter.TaikendanPost
                        val post = viewHolder.getPost() ?: return

                        val textView = view.findViewById<TextView>(R.id.taikendanListTitle)
                        // Switches the tapped title to the default typeface at once, before the
                        // detail screen opens.
                        textView.typeface = Typeface.DEFAULT

                        // Analytics
                        val isToday = activity?.let {
                            // "true" or "false" from TaikendanUtil.isNewArrival, or an empty
                            // string when the fragment has no activity.
                            TaikendanUtil.isNewArrival(it, post).toString()
                        } ?: ""
                        FAEventName.TAIKENDANLIST_TAP_.sendEvent(activity, mapOf(
                            getString(R.string.fa_event_key_target) to "post",
                            "post_id" to post.id.toString(),
                            "is_today" to isToday,
                            "is_large" to viewHolder.isLargePost().toString()
                        ))

                        startActivityWith(post)
                    }
                    TaikendanListViewType.DFP -> {
                        // DFP rows use the medium view holder. The click is reported to the ad SDK
                        // before navigating.
                        val viewHolder = recyclerView.findContainingViewHolder(view) as TaikendanListMediumViewHolder
                        val nativeAd = viewHolder.getDFPTemplateAd()
                        if (nativeAd != null) {
                            nativeAd.performClick("MainImage")

                            // String.toBoolean is true only for "true" (ignoring case). Any other
                            // value opens LinkURL in an external viewer instead of the in-app web
                            // view.
                            val isBrowseInApp: Boolean = nativeAd.getText("IsBrowseInApp").toString().toBoolean()
                            val linkURL: String = nativeAd.getText("LinkURL").toString()

                            if (isBrowseInApp) {
                                val intent = Intent(activity, NinarubabyWebViewActivity::class.java)
                                intent.putExtra("jp.co.briratia.ninarubaby.EXTRA_ARTICLE_WEBVIEW_URL", linkURL)
                                startActivity(intent)
                            } else {
                                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(linkURL))
                                startActivity(intent)
                            }
                        }
                    }
                    TaikendanListViewType.GMO -> {
                        val viewHolder = recyclerView.findContainingViewHolder(view) as TaikendanListMediumViewHolder
                        // A GMO row without a stored response ignores the click; otherwise its
                        // click URL opens in an external viewer.
                        val adResponse = viewHolder.gmoAdResponse ?: return
                        val clickUrl = adResponse.clickUrl
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(clickUrl))
                        startActivity(intent)
                    }
                    else -> {}
                }
            }
        }
        adapter.entryClickListener = object : TaikendanListAdapter.OnEntryClickListener {
            override fun onClick(view: View) {
                isFragmentForeground = false

                FAEventName.TAIKENDANLIST_TAP_.sendEvent(activity, mapOf(
                        getString(R.string.fa_event_key_target) to "entry"
                ))
                val intent = Intent(activity, TaikendanWebViewActivity::class.java)
                startActivity(intent)
            }
        }
        adapter.readMoreClickListener = object : TaikendanListAdapter.OnReadMoreClickListener {
            override fun onClick(view: View) {
                // Requests currentPage, which already points at the next unloaded page.
                fetch()
            }
        }
        recyclerView.adapter = adapter
    }

    private fun startActivityWith(post: PostObject) {
        val intent = Intent(activity, TaikendanDetailActivity::class.java)
        intent.putExtra(EXTRA_POST_ID, post.id)
        intent.putExtra(EXTRA_POST_TITLE, post.title)
        intent.putExtra(EXTRA_POST_BODY, post.postBody.body)
        intent.putExtra(EXTRA_POSTER_NAME, post.posterName)
        // Reads only the first image, so postImages must be non-empty. A missing illustrator is
        // sent as an empty name.
        val illustratorName = (post.postImages[0] as PostImage).illustrator?.name ?: ""
        intent.putExtra(EXTRA_ILLUSTRATOR_NAME, illustratorName)
        intent.putExtra(EXTRA_IMAGE_URL, (post.postImages[0] as PostImage).imageUrl)
        // Empty title when the fragment has no activity.
        val actionBarTitle = activity?.let { TaikendanUtil.getActionBarTitle(it, post) } ?: ""
        intent.putExtra(EXTRA_ACTION_BAR_TITLE, actionBarTitle)
        startActivity(intent)
    }

    private fun recreateFragment() {
        val fragmentManager = parentFragmentManager
        if (fragmentManager != null) {
            // Two transactions: since Fragment 1.3 a detach and attach in one no longer rebuild the view.
            fragmentManager.beginTransaction().detach(this).commit()
            fragmentManager.beginTransaction().attach(this).commit()
        }
    }

    private fun refreshRecyclerView() {
        val adapter = recyclerView.adapter
        if (adapter != null) {
            // Redraws every row and hides the loading overlay. Each ad insertion passes through
            // here as well.
            adapter.notifyDataSetChanged()
            toggleLoadingViewState(TaikendanListState.Action.REMOVE)
        }
    }

    private fun fetch() {
        // The overlay stays visible until refreshRecyclerView hides it.
        toggleLoadingViewState(TaikendanListState.Action.ADD)

        val currentChild = UserModel.getCurrentChild()
        val info = TaikendanApi.ChildInfo(currentChild.birthYear, currentChild.birthMonth, currentChild.birthDate, currentChild.sex)
        // Requests the current page for the current child's birth date and sex, decoding the body
        // as PostListObject. The result is handled on the UI thread, and it is dropped when the
        // fragment has no activity.
        TaikendanApi.getTaikendanList(info, TaikendanListState.currentPage).response(moshiDeserializerOf(PostListObject::class.java)) { _, _, result ->
            activity?.let {
                it.runOnUiThread {
                    when(result) {
                        is Result.Success -> {
                            onFetchSuccess(result.get())
                        }
                        is Result.Failure -> {
                            TaikendanUtil.showAlert(it)
                        }
                    }
                }
            }
        }
    }

    /**
     * The order matters. hasNextPage is set before the ADD step reads it. The trailing rows are
     * stripped so new posts follow the old ones. Ad requests start on the first page only and
     * insert their rows later, asynchronously. The read-more event reads the page number before
     * the final increment.
     */
    @VisibleForTesting
    fun onFetchSuccess(postList: PostListObject) {
        TaikendanListState.hasNextPage = postList.nextPage
        updateListStateExceptPost(TaikendanListState.Action.REMOVE)
        setupTaikendanList(postList)
        setupDFP()
        requestGmo()
        updateListStateExceptPost(TaikendanListState.Action.ADD)
        refreshRecyclerView()
        sendEventOnReadMore()
        TaikendanListState.currentPage += 1
    }

    private fun toggleLoadingViewState(action: TaikendanListState.Action) {
        when (action) {
            TaikendanListState.Action.ADD -> {
                loadingLayerView.visibility = View.VISIBLE
            }
            TaikendanListState.Action.REMOVE -> {
                // INVISIBLE hides the overlay but keeps its layout space.
                loadingLayerView.visibility = View.INVISIBLE
            }
        }
    }

    private fun updateListStateExceptPost(action: TaikendanListState.Action) {
        when (action) {
            TaikendanListState.Action.ADD -> {
                // The read-more row appears only when another page exists, and the entry row
                // always comes last.
                if (hasNextPage()) {
                    TaikendanListState.items.add(TaikendanListReadMore())
                }
                TaikendanListState.items.add(TaikendanListEntry())
            }
            TaikendanListState.Action.REMOVE -> {
                // The matching rows are collected first and removed afterwards; removing them
                // while iterating over `items` would throw.
                val filterItems = TaikendanListState.items
                    .filter {
                        it.viewType == TaikendanListViewType.READ_MORE ||
                            it.viewType == TaikendanListViewType.ENTRY
                    }
                filterItems.forEach {
                    TaikendanListState.items.remove(it)
                }
            }
        }
    }

    private fun setupTaikendanList(postList: PostListObject) {
        // 今回のpostIDの配列を置き換え(ページングで複数回リクエストしても、その都度置き換え)
        TaikendanListState.currentPostIds.clear()
        // 月齢・日齢ごとのグループの通し番号
        var i = 0
        // groupBy keeps first-appearance order, so groups follow the API order. `i` counts
        // days-old groups across all months of this page.
        postList.postDaysOldList
            .groupBy { it.postDaysOldDelivery.monthsOld }
            .forEach { (monthsOld, value) ->
                value
                    .groupBy { it.postDaysOldDelivery.daysOfMonthsOld }
                    .forEach { (_, value) ->
                        // ベストタイミングの取得
                        // 一番上の月、一番最初の日付のPostのみ対象
                        var bestTimingPosts: List<PostDaysOldObject>? = null
                        var daysOldPosts = value
                        // Only the first days-old group of the first page is split. groupBy never
                        // yields an empty group, so subList(0, 1) always has its element, and the
                        // rest of the group becomes medium rows.
                        if (isFirstPage && i <= 0) {
                            bestTimingPosts = daysOldPosts.subList(0, 1)
                            daysOldPosts = daysOldPosts.subList(1, daysOldPosts.size)
                        }
                        // ベストタイミングの表示
                        bestTimingPosts?.forEach {
                            TaikendanListState.items.add(TaikendanListLargePost(it))
                            TaikendanListState.currentPostIds.add(it.id)
                        }
                        // セクションヘッダーの表示
                        TaikendanListState.currentMonthsOld.let {
                            // currentMonthsOld survives across pages, so a page that continues the
                            // previous page's months-old adds no second header.
                            if (it != null) {
                                if (it != monthsOld) {
                                    // indexは前回と違う時のみ
                                    TaikendanListState.items.add(TaikendanListSection(monthsOld))
                                }
                            } else {
                                // indexがない場合(初回起動時)
                                TaikendanListState.items.add(TaikendanListSection(monthsOld))
                            }
                        }
                        // きょう読まれる記事を探す
                        val bestTimingPostForToday = postList.postDateList
                            .filter {
                                // Calendar.MONTH is zero-based, hence the +1. The cursor starts at
                                // today and moves back one day per group. If the first group is
                                // matched against March 10, the second is matched against March 9.
                                it.postDateDelivery.month == TaikendanListState.currentDate[Calendar.MONTH] + 1 &&
                                    it.postDateDelivery.day == TaikendanListState.currentDate[Calendar.DATE]
                            }
                        if (bestTimingPostForToday.isNotEmpty()) {
                            bestTimingPostForToday.forEach {
                                TaikendanListState.items.add(TaikendanListMediumPost(it))
                                TaikendanListState.currentPostIds.add(it.id)
                            }
                        }
                        // 記事の表示
                        daysOldPosts.forEach {
                            TaikendanListState.items.add(TaikendanListMediumPost(it))
                            TaikendanListState.currentPostIds.add(it.id)
                        }
                        // indexの保存
                        TaikendanListState.currentMonthsOld = monthsOld
                        // currentDateをデクリメント
                        TaikendanListState.currentDate.add(Calendar.DATE, -1)
                        // Counting groups leaves `i` above zero after the first group, so no later
                        // group gets the large-post split.
                        i++
                    }
            }
    }

    private fun resetRecreateFlag() {
        canResetFragment = true
    }

    private fun needReloadTaikendan(): Boolean {
        // Reload when the content changed after the last open, or when no page has been processed
        // since the last reset.
        return UserModel.isTaikendanUpdatedAfterLastOpen() || TaikendanListState.currentMonthsOld == null
    }

    /**
     * Clears the list state only. The screen picks up the new list when the view is next rebuilt.
     */
    @Subscribe
    fun onEventChildSetting(e: ChildPropertiesChangedEvent) {
        TaikendanListState.resetListState()
    }

    // <AdChange>

    private val crashlyticsReporter = object : AdListener() {
        // Only error codes 0 and 1 are recorded in Crashlytics; any other code is ignored.
        override fun onAdFailedToLoad(errorCode: Int) {
            if (errorCode == 1 || errorCode == 0) {
                val ex = Exception("DFPリクエストでエラーが発生しました。errorCode = $errorCode")
                crashlytics.recordException(ex)
            }
        }
    }

    private fun setupDFP() {
        // Ads are requested only on the first page.
        if (skipRequestAdIfNeeded()) return

        try {
            // One loader per unit ID. Each ad arrives independently and in no fixed order, and
            // onDfpLoaded places it by unit ID. An IllegalStateException skips every loader not
            // yet started.
            for (unitId in DFP_UNIT_IDS) {
                AdLoader.Builder(activity, getString(unitId))
                    .forCustomTemplateAd(
                        getString(R.string.dfp_custom_template_id_taikendan_infeed),
                        { nativeCustomTemplateAd ->
                            onDfpLoaded(unitId, nativeCustomTemplateAd)
                        }, { _, _ ->
                            // No-Op
                        }
                )
                .withAdListener(crashlyticsReporter)
                .withNativeAdOptions(NativeAdOptions.Builder().build())
                .build()
                .loadAd(DFPManager.getRequest(activity))
            }
        } catch (e: IllegalStateException) {
            crashlytics.recordException(e)
        }
    }

    @VisibleForTesting
    fun onDfpLoaded(unitId: Int, nativeCustomTemplateAd: NativeCustomTemplateAd) {
        // Counts content rows, including ad rows already inserted, and ignores the read-more and
        // entry rows. With 6 content rows, lastIndex is 5: infeed3 is inserted at index 4, and
        // infeed6 is dropped.
        val lastIndex = TaikendanListState.items
            .filterNot { it.viewType == TaikendanListViewType.READ_MORE || it.viewType == TaikendanListViewType.ENTRY }
            .lastIndex

        when (unitId) {
            R.string.dfp_ad_unit_id_taikendan_infeed3 -> {
                // DFP_INFEED3_POSITIONの位置に挿入する
                if (DFP_INFEED3_POSITION <= lastIndex) {
                    TaikendanListState.items.add(DFP_INFEED3_POSITION, TaikendanListDfp(nativeCustomTemplateAd))
                    refreshRecyclerView()
                    // The impression is recorded only when the ad row was actually inserted.
                    nativeCustomTemplateAd.recordImpression()
                }
            }
            R.string.dfp_ad_unit_id_taikendan_infeed6 -> {
                // 挿入位置はgetDfpPositionForInfeed6で決める
                if (DFP_INFEED6_POSITION <= lastIndex) {
                    val position = getDfpPositionForInfeed6()
                    TaikendanListState.items.add(position, TaikendanListDfp(nativeCustomTemplateAd))
                    refreshRecyclerView()
                    nativeCustomTemplateAd.recordImpression()
                }
            }
        }
    }

    /**
     * インフィード広告6を差し込むために、直前に差し込んだインフィード広告の位置と
     * セクションヘッダーの位置を確認して、特殊処理を実施する
     * @return 追加先
     */
    private fun getDfpPositionForInfeed6(): Int {
        // インフィード広告3が差し込まれていればDFP_INFEED6_POSITION、なければその1つ前に挿入する
        // 間にセクションヘッダーがある場合は+1する
        val defaultPosition = if (TaikendanListState.items[DFP_INFEED3_POSITION].viewType.rawValue == TaikendanListViewType.DFP.rawValue) {
            DFP_INFEED6_POSITION
        } else {
            DFP_INFEED6_POSITION - 1
        }
        // Example: with infeed3 at index 4 the default is 7, and a section header anywhere in
        // indices 4 to 6 moves the ad to 8. Without infeed3 the default is 6, and a header in 4 to
        // 5 moves it to 7.
        if (existSectionHeaderBetweenDfp(defaultPosition)) {
            return defaultPosition + 1
        }
        return defaultPosition
    }

    /**
     * すでにインフィード広告を表示している場所とデフォルトの表示場所の間に
     * セクションヘッダーがあるかを返す
     */
    private fun existSectionHeaderBetweenDfp(position: Int): Boolean {
        // The end index is exclusive, so `position` itself is not checked.
        val targetList = TaikendanListState.items.subList(DFP_INFEED3_POSITION, position)
        return targetList.filter { it.viewType.rawValue == TaikendanListViewType.SECTION.rawValue }.isNotEmpty()
    }

    // </AdChange>

    // <AdChange>

    private fun requestGmo() {
        if (skipRequestAdIfNeeded()) return

        try {
            val request = GSNativeAdRequest(AD_GMO_ID_TAIKENDAN_LIST)
            val listener = object : GSNativeAdListener {
                override fun onLoadedAds(nativeAds: List<GSNativeAdResponse>) {
                    var isInsert = false
                    nativeAds.forEachIndexed { index, gmoAdResponse ->
                        if (TaikendanListState.items.size >= AD_GMO_INSERT_POSITIONS[index] - 1) {
                            // A configured position p becomes index p - 1, so 11 becomes index 10,
                            // inserted once items has at least 10 rows. Each insertion shifts
                            // later rows, so the second ad's index 16 counts the first ad.
                            TaikendanListState.items.add(AD_GMO_INSERT_POSITIONS[index] - 1, TaikendanListGmo(gmoAdResponse))
                            refreshRecyclerView()
                            isInsert = true
                        }
                    }
                    // 広告のフェイルオーバー
                    // Listで納品された広告1つのみを一番最後の位置にInsertする
                    if (!isInsert) {
                        // lastIndex places the ad before the final row, which onFetchSuccess
                        // leaves as the entry row.
                        val overrideIndex = TaikendanListState.items.lastIndex
                        TaikendanListState.items.add(overrideIndex, TaikendanListGmo(nativeAds[0]))
                        refreshRecyclerView()
                    }
                }

                override fun onFailLoadedAds(reason: String) {
                    // no-op
                }
            }
            request.setListener(listener)
            // Results arrive through the listener. A failed load changes nothing.
            GSAdManager.requestAds(request)
        } catch (e: NullPointerException) {
            // no-op
        }
    }

    private fun skipRequestAdIfNeeded(): Boolean {
        // Ads are skipped for every page after the first.
        return !isFirstPage
    }

    // </AdChange>

    private fun sendEventOnReadMore() {
        // Overwritten on each page, so a later empty page clears the gate for screen-view events,
        // and no event is sent for it.
        currentPostIdsString = TaikendanListState.currentPostIds.joinToString(",")
        if (currentPostIdsString.isEmpty()) return

        // The first page counts as a screen view. Later pages report a read-more tap with the page
        // before the increment, so loading the second page reports "2".
        if (isFirstPage) {
            FAEventName.TAIKENDANLIST_SCREENVIEW.sendEvent(activity)
        } else {
            FAEventName.TAIKENDANLIST_TAP_.sendEvent(activity, mapOf(
                    getString(R.string.fa_event_key_target) to "read_more",
                    "page" to TaikendanListState.currentPage.toString()
            ))
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(): TaikendanListFragment {
            return TaikendanListFragment()
        }

        // <AdChange>
        const val DFP_INFEED3_POSITION = 4
        /**
         * Base index for the infeed6 ad, shifted by getDfpPositionForInfeed6.
         */
        private const val DFP_INFEED6_POSITION = 7
        private val DFP_UNIT_IDS = listOf(
            R.string.dfp_ad_unit_id_taikendan_infeed3,
            R.string.dfp_ad_unit_id_taikendan_infeed6
        )

        private const val AD_GMO_ID_TAIKENDAN_LIST = "57373"
        /**
         * One-based positions for GMO ads, matched to the response list by index. requestGmo
         * subtracts one from each.
         */
        private val AD_GMO_INSERT_POSITIONS = intArrayOf(11, 17)
        // </AdChange>

        const val EXTRA_POST_ID = "EXTRA_POST_ID"
        /**
         * Extra keys put on the detail intent by startActivityWith, together with EXTRA_POST_ID.
         */
        const val EXTRA_POST_TITLE = "EXTRA_POST_TITLE"
        const val EXTRA_POST_BODY = "EXTRA_POST_BODY"
        const val EXTRA_IMAGE_URL = "EXTRA_IMAGE_URL"
        const val EXTRA_POSTER_NAME = "EXTRA_POSTER_NAME"
        const val EXTRA_ILLUSTRATOR_NAME = "EXTRA_ILLUSTRATOR_NAME"
        const val EXTRA_ACTION_BAR_TITLE = "EXTRA_ACTION_BAR_TITLE"
    }
}
