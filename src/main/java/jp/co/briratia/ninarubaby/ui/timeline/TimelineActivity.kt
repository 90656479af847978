/*
 * Shows a ListView of timeline entries for the current child, scrolls it so the entry flagged as
 * now sits near the top, and hosts a floating banner whose clicks open either an in-app web view
 * or an external viewer. onCreate loads the objects, builds the adapter from them, then finds the
 * now index in the same list, so each step reads the field the step before it set. onStart scrolls
 * only while mCanScroll is true, and stopScroll clears that flag with nothing here setting it
 * back.
 */
package jp.co.briratia.ninarubaby.ui.timeline

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.ListView
import butterknife.BindView
import butterknife.ButterKnife
import javax.inject.Inject
import jp.co.briratia.ninarubaby.R
import jp.co.briratia.ninarubaby.di.DaggerAppComponent
import jp.co.briratia.ninarubaby.enums.GAScreenName
import jp.co.briratia.ninarubaby.models.TimelineModel
import jp.co.briratia.ninarubaby.models.UserModel
import jp.co.briratia.ninarubaby.ui.NinarubabyBaseActivity
import jp.co.briratia.ninarubaby.ui.NinarubabyWebViewActivity
import jp.co.briratia.ninarubaby.views.DfpFloatingBannerView
import jp.co.briratia.ninarubaby.views.DfpFloatingBannerViewEventListener
import jp.co.briratia.ninarubaby.views.adapters.TimelineAdapter
import jp.co.briratia.ninarubaby.views.objects.TimelineObject

/**
 * タイムライン
 */
class TimelineActivity : NinarubabyBaseActivity(), DfpFloatingBannerViewEventListener {

    @Inject
    lateinit var viewModel: TimelineViewModel
    /**
     * Injection runs in the instance initializer, so viewModel is set before onResume calls
     * handleLogin on it.
     */
    init { DaggerAppComponent.create().inject(this) }

    /**
     * Number of rows left above the now entry after scrolling.
     */
    private val SCROLL_OFFSET = 3

    // View
    @JvmField @BindView(R.id.timeline_listview) var mTimelineListView: ListView? = null
    @JvmField @BindView(R.id.dfpFloatingBannerView) var mDfpFloatingBannerView: DfpFloatingBannerView? = null

    // フィールド
    private var mTimelineObjects: List<TimelineObject>? = null
    private var mTimelineAdapter: TimelineAdapter? = null
    /**
     * Index of the first entry with showNowFlog set, or the last index if none has it; it stays 0
     * for an empty list.
     */
    private var mNowPosition: Int = 0

    /**
     * Once stopScroll clears this, later onStart calls no longer jump back to the now entry.
     */
    private var mCanScroll = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_timeline)
        ButterKnife.bind(this)

        // Set data to view
        setTimelineObjects()
        setTimelineListView()
        setNowPosition()

        UserModel.setTimelineStateToOpened()

        // DFPバナー
        findViewById<DfpFloatingBannerView>(R.id.dfpFloatingBannerView).configure(DFP_UNIT_ID, this)
    }

    override fun onStart() {
        super.onStart()
        if (mCanScroll) {
            scrollToNow()
        }
        GAScreenName.TIMELINE.sendPageview(this)
    }

    override fun onResume() {
        super.onResume()
        viewModel.handleLogin()
    }

    override fun onPause() {
        super.onPause()
        // The adapter must already exist, which onCreate guarantees; the rows are redrawn each
        // time the activity pauses.
        mTimelineAdapter!!.notifyDataSetChanged()
    }

    override fun onClickFloatingBanner(isBrowseInApp: Boolean, linkUrl: String) {
        if (isBrowseInApp) {
            val intent = Intent(this@TimelineActivity, NinarubabyWebViewActivity::class.java)
            intent.putExtra("jp.co.briratia.ninarubaby.EXTRA_ARTICLE_WEBVIEW_URL", linkUrl)
            intent.putExtra("EXTRA_IS_AD_ARTICLE", true)
            startActivity(intent)
        } else {
            // Outside the app, the link goes to whatever handles ACTION_VIEW for the parsed URI.
            val uri = Uri.parse(linkUrl)
            startActivity(Intent(Intent.ACTION_VIEW, uri))
        }
    }

    /** スクロールを停止する */
    fun stopScroll() {
        mCanScroll = false
    }

    /** タイムライン用のデータ準備 */
    private fun setTimelineObjects() {
        mTimelineObjects = TimelineModel.getTimelineObject(UserModel.getCurrentChild(), applicationContext)
    }

    /** タイムライン用のView準備 */
    private fun setTimelineListView() {
        mTimelineAdapter = TimelineAdapter(this, mTimelineObjects)
        mTimelineListView!!.adapter = mTimelineAdapter
    }

    /** 現在時刻のポジションを取得 */
    private fun setNowPosition() {
        // Each pass stores i before the check, so the first flagged entry wins: flags at 4 and 7
        // give 4, and no flag in 10 entries gives 9.
        for (i in 0 until mTimelineObjects!!.size) {
            mNowPosition = i
            if (mTimelineObjects!![i].showNowFlog) break
        }
    }

    /** 現在時刻までスクロール */
    private fun scrollToNow() {
        // With SCROLL_OFFSET 3, a now index of 5 brings row 2 to the top; indexes 0 to 2 skip
        // scrolling, since the target would be negative.
        if (mNowPosition >= SCROLL_OFFSET) {
            // Posting defers the scroll until after the current message, such as the layout that
            // follows setting the adapter.
            mTimelineListView!!.post { mTimelineListView!!.smoothScrollToPositionFromTop(mNowPosition - SCROLL_OFFSET, 0) }
        }
    }

    companion object {
        private val TAG = TimelineActivity::class.java.name
        private const val DFP_UNIT_ID = "/111042101/ninarubaby_growth_schedule_floating_banner_android"
    }

}
