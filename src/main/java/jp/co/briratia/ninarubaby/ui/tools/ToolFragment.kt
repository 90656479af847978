/*
 * Shows a tools tab. onViewCreated fills the header with the current child's nickname and wires
 * click listeners that open the vaccination, timeline, favorites and registration screens. It then
 * builds an age-based list of recommended apps. Every setup step finds its views through
 * requireView, so each must run only after onCreateView has returned the inflated layout. The
 * footer banner waits on an auth lookup whose callback re-checks that the view still exists.
 * setMenuVisibility can replay a tap on the vaccination tile when a navigation argument asks for
 * it.
 */
package jp.co.briratia.ninarubaby.ui.tools

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import jp.co.briratia.es.authentication.ESFirebaseAuth
import jp.co.briratia.esappsinfo_android.ESApp
import jp.co.briratia.esappsinfo_android.ESAppsInfo
import jp.co.briratia.ninarubaby.ContextManager
import jp.co.briratia.ninarubaby.R
import jp.co.briratia.ninarubaby.enums.FAEventName
import jp.co.briratia.ninarubaby.enums.ToolRecommendAppItem
import jp.co.briratia.ninarubaby.models.UserModel
import jp.co.briratia.ninarubaby.ui.favorite.FavoriteArticlesActivity
import jp.co.briratia.ninarubaby.ui.timeline.TimelineActivity
import jp.co.briratia.ninarubaby.ui.transfer.TransferNewUserRegistrationActivity
import jp.co.briratia.ninarubaby.ui.vaccination.VaccinationScheduleActivity
import jp.co.briratia.ninarubaby.views.adapters.ToolRecommendAppAdapter
import jp.co.briratia.ninarubaby.views.extensions.NonScrollListView

class ToolFragment : Fragment() {

    /**
     * Set in setupRecommendAppItem and null until the view has been created; the list's item
     * clicks read items back through the list's own adapter rather than this field.
     */
    private var recommendAppAdapter: ToolRecommendAppAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_tool, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // All three steps look up views, which is why they run here rather than in onCreateView,
        // where requireView would not yet return the layout.
        setupHeaderName()
        setupListeners()
        setupRecommendAppItem()
    }

    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        // When the tab becomes visible with the movedFromVaccinationPopup argument set, this
        // simulates a tap on the vaccination tile to open the schedule screen, once.
        if (menuVisible && arguments != null && requireArguments().getBoolean("movedFromVaccinationPopup")) {
            // Removing the key before the click means a later visibility change reads false and
            // does not open the schedule screen again.
            requireArguments().remove("movedFromVaccinationPopup")
            requireView().findViewById<FrameLayout>(R.id.tool_vaccination_schedule_clickable_view).callOnClick()
        }
    }

    private fun setupListeners() {
        setupVaccinationScheduleListener()
        setupTimelineListener()
        setupFavoriteListener()
        setupFooterBannerListener()
    }

    private fun setupVaccinationScheduleListener() {
        requireView().findViewById<FrameLayout>(R.id.tool_vaccination_schedule_clickable_view).setOnClickListener {
            val intent = Intent(activity, VaccinationScheduleActivity::class.java)
            startActivity(intent)
        }
    }

    private fun setupTimelineListener() {
        requireView().findViewById<FrameLayout>(R.id.tool_timeline_clickable_view).setOnClickListener {
            val intent = Intent(activity, TimelineActivity::class.java)
            startActivity(intent)
            FAEventName.TOOL_TIMELINE_TAP.sendEvent(context)
        }
    }

    private fun setupFavoriteListener() {
        requireView().findViewById<FrameLayout>(R.id.tool_favorite_article_clickable_view).setOnClickListener {
            val intent = Intent(activity, FavoriteArticlesActivity::class.java)
            startActivity(intent)
        }
    }

    private fun setupFooterBannerListener() {
        // The callback checks view first, so the requireView calls below do not throw if the
        // fragment's view has been destroyed by the time the result arrives.
        ESFirebaseAuth.getInstance(ContextManager.getInstance().context).getUserIfVerified { firebaseUser ->
            if (view == null) return@getUserIfVerified
            if (firebaseUser != null) {
                // A verified user hides the banner. Otherwise the banner is shown and tapping it
                // opens registration, passing "tool" under the REGISTRATION_SUCCESS event-name key
                // as the source of the tap.
                requireView().findViewById<ImageView>(R.id.too_view_footer_banner).visibility = View.GONE
            } else {
                requireView().findViewById<ImageView>(R.id.too_view_footer_banner).visibility = View.VISIBLE
                requireView().findViewById<ImageView>(R.id.too_view_footer_banner).setOnClickListener {
                    val intent = Intent(activity, TransferNewUserRegistrationActivity::class.java)
                    intent.putExtra(FAEventName.REGISTRATION_SUCCESS.eventName, "tool")
                    FAEventName.TOOL_REGISTRATION_TAP.sendEvent(context)
                    startActivity(intent)
                }
            }
        }
    }

    private fun setupHeaderName() {
        val currentChild = UserModel.getCurrentChild()
        // The header reads as the nickname followed by the fixed suffix "の記録".
        val nickname = currentChild.nickname + "の記録"
        val yearsOld = currentChild.yearsOld()

        requireView().findViewById<TextView>(R.id.tool_view_head_name).text = nickname
        // The strict comparison swaps the decoration only from two years old up; at exactly 1 the
        // layout's default background stays.
        if (yearsOld > 1) {
            requireView().findViewById<ImageView>(R.id.tool_header_decoration)
                .background = ContextCompat.getDrawable(requireContext(), R.drawable.tool_background_year_1)
        }
    }

    private fun setupRecommendAppItem() {
        val recommendAppItems = getRecommendAppItems()
        recommendAppAdapter = ToolRecommendAppAdapter(requireContext(), recommendAppItems)
        requireView().findViewById<NonScrollListView>(R.id.recommend_apps_listview).adapter = recommendAppAdapter
        requireView().findViewById<NonScrollListView>(R.id.recommend_apps_listview).setOnItemClickListener { parent, _, position, _ ->
            val selectedApp = parent.adapter.getItem(position) as ToolRecommendAppItem
            val uri = selectedApp.getUri(requireContext().applicationContext)
            val intent = Intent(Intent.ACTION_VIEW, uri)
            // When no installed app can handle the URI, the tap does nothing and no analytics
            // event is sent.
            if (intent.resolveActivity(requireContext().packageManager) != null) {
                startActivity(intent)
                val analyticsParams: MutableMap<String, String> = HashMap()
                // The event carries the app's displayed title under "name", so each recommended
                // app can be told apart in analytics.
                analyticsParams["name"] = selectedApp.getTitle(requireContext().applicationContext)
                FAEventName.RECOMMEND_APP_.sendEvent(activity, analyticsParams)
            }
        }
    }

    private fun getRecommendAppItems(): MutableList<Any> {
        val recommendAppItems = mutableListOf<Any>()

        // Get age of child
        val currentChild = UserModel.getCurrentChild()
        val ymDsOld = currentChild.ymDsOld
        // Index 1 is counted as whole years and index 2 as extra months, and a missing entry
        // counts as 0. For example, 1 year and 3 months gives 3 + 1 * 12 = 15, which falls into
        // the else branch below.
        val monthsOld = (ymDsOld[2] ?: 0) + (ymDsOld[1] ?: 0) * 12

        val ninaruPocke = ESApp.NINARUPOCKE
        // NINARUPOCKE is offered in every age band, but only when it is not already installed on
        // the device.
        val isNinaruPockeInstalled = ESAppsInfo(requireContext()).isInstalled(ninaruPocke)

        // Under 4 months the list has six items, or five if NINARUPOCKE is installed. From 4 to 11
        // months NAKIYAMI is dropped, and from 12 months on BABYFOOD is dropped as well. The
        // adapter shows the items in the order they are added here.
        when {
            (monthsOld < 4) -> {
                recommendAppItems.add(ToolRecommendAppItem.PAPANINARU)
                if (!isNinaruPockeInstalled) {
                    recommendAppItems.add(ToolRecommendAppItem.NINARUPOCKE)
                }
                recommendAppItems.add(ToolRecommendAppItem.SOFUBO_NINARU)
                recommendAppItems.add(ToolRecommendAppItem.BABYFOOD)
                recommendAppItems.add(ToolRecommendAppItem.NAKIYAMI)
                recommendAppItems.add(ToolRecommendAppItem.KIDS_DOCTOR)
            }
            (monthsOld < 12) -> {
                recommendAppItems.add(ToolRecommendAppItem.PAPANINARU)
                if (!isNinaruPockeInstalled) {
                    recommendAppItems.add(ToolRecommendAppItem.NINARUPOCKE)
                }
                recommendAppItems.add(ToolRecommendAppItem.SOFUBO_NINARU)
                recommendAppItems.add(ToolRecommendAppItem.BABYFOOD)
                recommendAppItems.add(ToolRecommendAppItem.KIDS_DOCTOR)
            }
            else -> {
                recommendAppItems.add(ToolRecommendAppItem.PAPANINARU)
                if (!isNinaruPockeInstalled) {
                    recommendAppItems.add(ToolRecommendAppItem.NINARUPOCKE)
                }
                recommendAppItems.add(ToolRecommendAppItem.SOFUBO_NINARU)
                recommendAppItems.add(ToolRecommendAppItem.KIDS_DOCTOR)
            }
        }

        return recommendAppItems
    }

    companion object {
        /**
         * JvmStatic lets Java callers use ToolFragment.newInstance() directly instead of going
         * through the Companion object.
         */
        @JvmStatic
        fun newInstance() = ToolFragment()
    }
}
