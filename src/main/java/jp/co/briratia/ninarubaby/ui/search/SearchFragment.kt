/*
 * Shows a search screen that opens queries and age-based recommended keywords in the in-app web
 * view, below a floating ad banner. onCreateView inflates the layout, binds views with
 * ButterKnife, restyles the search bar and builds the keyword buttons. onResume rebuilds the
 * keywords so they follow the current child and today's day of month. Both search paths turn the
 * text into a search URL, open NinarubabyWebViewActivity, and then send a pageview and an
 * analytics event that carry that URL. The banner is configured the first time the fragment
 * becomes visible, and its clicks are routed through onClickFloatingBanner.
 */
package jp.co.briratia.ninarubaby.ui.search

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.util.TypedValue
import android.view.InflateException
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SearchView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import butterknife.BindView
import butterknife.ButterKnife

import com.wefika.flowlayout.FlowLayout

import java.util.Calendar

import javax.inject.Inject

import jp.co.briratia.ninarubaby.R
import jp.co.briratia.ninarubaby.di.DaggerAppComponent
import jp.co.briratia.ninarubaby.enums.FAEventName
import jp.co.briratia.ninarubaby.enums.GAScreenName
import jp.co.briratia.ninarubaby.models.SuggestSearchWordModel
import jp.co.briratia.ninarubaby.models.UserModel
import jp.co.briratia.ninarubaby.ui.NinarubabyWebViewActivity
import jp.co.briratia.ninarubaby.utils.NinarubabyUtil
import jp.co.briratia.ninarubaby.views.DfpFloatingBannerView
import jp.co.briratia.ninarubaby.views.DfpFloatingBannerViewEventListener
import jp.co.briratia.ninarubaby.views.extensions.NonScrollListView

/**
 * Registers itself as the banner's listener through configure, so banner taps arrive in
 * onClickFloatingBanner.
 */
class SearchFragment : Fragment(), DfpFloatingBannerViewEventListener {

    // Views
    @BindView(R.id.searchView) lateinit var mSearchView: SearchView
    @BindView(R.id.category_listview) lateinit var mCategoryListview: NonScrollListView
    @BindView(R.id.dfpFloatingBannerView) lateinit var mDfpFloatingBannerView: DfpFloatingBannerView

    // Recommend Keyword Views
    @BindView(R.id.recommend_keyword_view) lateinit var mRecommendKeywordView: LinearLayout
    @BindView(R.id.jagged_separater) lateinit var mJaggedSeparater: ImageView
    @BindView(R.id.search_recommend_keywords_title) lateinit var mSearchRecommendKeywordsTitle: TextView
    @BindView(R.id.search_recommend_keywords) lateinit var mSearchRecommendKeywords: FlowLayout

    /**
     * Holds the last inflated root, so onCreateView can detach a root left from an earlier call
     * from its old parent before inflating a new one.
     */
    private var mView: View? = null

    // viewModel
    @Inject
    lateinit var viewModel: SearchViewModel

    // Data
    private var mRecommendKeywords: MutableList<String> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Opts this fragment into the host's options-menu callbacks.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        Log.d(TAG, "onCreateView")
        // Detach the previously created view from its old parent
        mView?.apply {
            (parent as? ViewGroup)?.removeView(this)
        }
        try {
            mView = inflater.inflate(R.layout.fragment_search, container, false)

        } catch (e: InflateException) {
            Log.d(TAG, e.message ?: "")
        }

        // Binding must come before the setup calls below, because they touch the lateinit views
        // and would throw UninitializedPropertyAccessException if those were unbound.
        ButterKnife.bind(this, mView!!)

        setupSearchBar()
        setupRecommendKeywordView()

        return mView
    }

    override fun onResume() {
        super.onResume()
        Log.d(TAG, "SearchFragment onResume pass")

        // 推奨キーワードを再度設定し、タイトル文字列をフォーカスする
        setupRecommendKeywordView()
        mSearchRecommendKeywordsTitle.requestFocus()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Offに切り替えるときは何もせず帰る
        if (!isVisibleToUser) {
            return
        }

        // The view is looked up from the fragment's root rather than taken from the bound field.
        // The configured check means configure runs once per banner view, even though the
        // visibility hint can switch on many times.
        val mDfpFloatingBannerView = view!!.findViewById<DfpFloatingBannerView>(R.id.dfpFloatingBannerView)
        if (!mDfpFloatingBannerView.configured) {
            mDfpFloatingBannerView.configure(DFP_UNIT_ID, this)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    /*
        DfpFloatingBannerViewEventListener
     */
    override fun onClickFloatingBanner(isBrowseInApp: Boolean, linkUrl: String) {
        // In-app links reuse the article web view with the ad flag set. Other links go through an
        // ACTION_VIEW intent, which lets the system pick a handler. When the fragment is detached,
        // context is null and nothing starts.
        if (isBrowseInApp) {
            toWebView(linkUrl, true)
        } else {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(linkUrl))
            context?.startActivity(intent)
        }
    }

    /*
        Search Functions
     */
    private fun setupSearchBar() {
        // SearchViewのデフォルトの文字サイズを変更
        setupSearchBarTextSize()
        mSearchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                // Empty submissions are ignored, so no navigation or analytics happen for them.
                if (query.isNotEmpty()) {
                    val searchUrl = NinarubabyUtil.getSearchUrl(activity, query)
                    toWebView(searchUrl)

                    GAScreenName.ARTICLE_WEBVIEW__SEARCH_.sendPageview(activity, searchUrl)
                    val params = HashMap<String, String>()
                    // The "query" parameter holds the whole search URL, not the typed text.
                    params["query"] = searchUrl
                    FAEventName.ARTICLEWEBVIEW_SEARCH_.sendEvent(activity, params)
                }
                // Returning false leaves the SearchView free to run its default submit handling as
                // well.
                return false
            }

            override fun onQueryTextChange(newText: String): Boolean {
                return false
            }
        })
    }

    // SearchViewのデフォルトの文字サイズを変更
    private fun setupSearchBarTextSize() {
        // This walks the platform SearchView's internal hierarchy by fixed child indices. If that
        // layout differs, a cast throws ClassCastException, or getChildAt returns null and the
        // cast fails.
        val searchFieldLayout = mSearchView
                .getChildAt(0) // Linearlayout(horizontal : Search Iconと検索フィールド)
                .let { it as LinearLayout }
                .getChildAt(2) // Linearlayout(horizontal : Clear IconとSubmitできるSearch Iconと回転アイコン)
                .let { it as LinearLayout }
                .getChildAt(1) // LinearLayout(horizontal : 検索フィールド)
                .let { it as LinearLayout }
        val searchAutoComplete = searchFieldLayout
                .getChildAt(0) // SearchAutoComplete
                .let { it as AutoCompleteTextView }
        // The single-argument setTextSize interprets 13 as sp.
        searchAutoComplete.setTextSize(13f)
        // search_plateの背景を透明にする
        searchAutoComplete.context.apply {
            // The platform search_plate id is resolved by name at runtime. If it is not found,
            // getIdentifier gives 0, findViewById returns null, and the safe call skips the
            // recolouring.
            val searchPlate = searchFieldLayout.findViewById<View>(this.resources.getIdentifier("android:id/search_plate", null, null))
            searchPlate?.setBackgroundColor(this@SearchFragment.resources.getColor(android.R.color.transparent))
        }
    }


    /*
        Recommend Keywords Functions
     */
    private fun setupRecommendKeywordView() {
        val child = UserModel.getCurrentChild()
        val currentDate = Calendar.getInstance()
        val monthsOld = child.monthsOld()
        val daysOld = child.daysOld()
        // DAY_OF_MONTH runs from 1 to 31, so the suggestions can change daily for the same age.
        val currentDayOfMonth = currentDate.get(Calendar.DAY_OF_MONTH)
        // Title
        mSearchRecommendKeywordsTitle.text = "${NinarubabyUtil.getYearsAndMonthsOldText(monthsOld)}${getString(R.string.search_recommend_keywords_title)}"
        // Remove old child's data.
        mSearchRecommendKeywords.removeAllViews()
        // Get the recommend keywords based on age and day of month.
        mRecommendKeywords = SuggestSearchWordModel.getSuggestSearchWord(monthsOld, daysOld, currentDayOfMonth)
        // Hide the keyword view when empty.
        if (mRecommendKeywords.isNotEmpty()) {
            // The keyword panel and its separator are always shown or hidden together.
            mRecommendKeywordView.visibility = View.VISIBLE
            mJaggedSeparater.visibility = View.VISIBLE
            // This runs only after mRecommendKeywords is replaced, because the buttons index into
            // that list.
            setupRecommendKeywords()
        } else {
            mRecommendKeywordView.visibility = View.GONE
            mJaggedSeparater.visibility = View.GONE
        }
    }

    private fun setupRecommendKeywords() {
        // Show button
        for (i in mRecommendKeywords.indices) {
            // Setup Button
            val button = Button(activity)
            val scale = activity!!.resources.displayMetrics.density
            // Converts dp to px, rounding to nearest. At density 2.0, 65*2+0.5=130.5 gives 130 px;
            // at density 1.5, 97.5+0.5=98 gives 98 px.
            val defaultMinWidth = (65 * scale + 0.5f).toInt()
            // 40 dp at density 3.0 is 120.5, which truncates to 120 px.
            val height = (40 * scale + 0.5f).toInt()
            button.layoutParams = FlowLayout.LayoutParams(FlowLayout.LayoutParams.WRAP_CONTENT, height)

            button.minWidth = defaultMinWidth
            // minWidth sets the TextView minimum and minimumWidth the View minimum, and measuring
            // respects both.
            button.minimumWidth = defaultMinWidth
            button.background = ContextCompat.getDrawable(activity!!, R.drawable.shape_recommend_keyword_button)

            button.setTextColor(ContextCompat.getColor(activity!!, R.color.recommend_keyword_button_green))
            // The size unit is PX because getDimension already returns pixels scaled for the
            // display.
            button.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity!!.resources.getDimension(R.dimen.font_s))
            button.text = "   ${mRecommendKeywords[i]}   "
            // The button id doubles as the list index, which the click handler reads back to find
            // its keyword.
            button.id = i

            button.setOnClickListener { v ->
                val keywordButton = v as Button
                val position = keywordButton.id
                // This stays in step with the list because every refresh clears all buttons before
                // rebuilding them from the new list.
                val keyword = mRecommendKeywords[position]
                if (keyword.isNotEmpty()) {
                    val searchUrl = NinarubabyUtil.getSearchUrl(activity, keyword)
                    toWebView(searchUrl)

                    GAScreenName.ARTICLE_WEBVIEW__RECOMMEND_SEARCH_.sendPageview(activity, searchUrl)
                    val params = HashMap<String, String>()
                    params["query"] = searchUrl
                    FAEventName.ARTICLEWEBVIEW_RECOMMEND_SEARCH_.sendEvent(activity, params)
                }
            }
            mSearchRecommendKeywords.addView(button)
        }
    }

    /*
        Navigation
     */
    private fun toWebView(url: String, isAd: Boolean = false) {
        val intent = Intent(activity, NinarubabyWebViewActivity::class.java)
        // The URL always goes under this extra key. The ad extra is added only for banner clicks,
        // so it is absent for searches.
        intent.putExtra("jp.co.briratia.ninarubaby.EXTRA_ARTICLE_WEBVIEW_URL", url)
        if (isAd) {
            intent.putExtra("EXTRA_IS_AD_ARTICLE", true)
        }
        startActivity(intent)
    }

    companion object {
        private val TAG = SearchFragment::class.java.name
        /**
         * The banner ad unit id that is passed to configure.
         */
        private const val DFP_UNIT_ID = "YOUR_DFP_AD_UNIT_ID"

        @JvmStatic
        fun newInstance(): SearchFragment {
            return SearchFragment()
        }
    }

    init {
        // Injection happens at construction, so viewModel is already set before any lifecycle
        // callback. Each instance builds its own component.
        DaggerAppComponent.create().inject(this)
    }
}
