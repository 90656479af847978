/*
 * Builds the settings screen: a list of menu rows taken from SettingItem, and a list of
 * recommended apps chosen by the current child's age. Menu titles are filled in once the auth
 * callback, posted to the main thread, reports whether a verified user exists. When one does, the
 * first row's title is replaced. Clicking a menu row looks up the SettingItem at the same position
 * and opens login or registration, child settings, a share sheet or a web view. onResume rebuilds
 * both lists, so they follow sign-in changes and app installs made elsewhere.
 */
package jp.co.briratia.ninarubaby.ui.setting

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.google.firebase.crashlytics.FirebaseCrashlytics

import javax.inject.Inject

import jp.co.briratia.es.authentication.ESFirebaseAuth
import jp.co.briratia.es.authentication.User
import jp.co.briratia.esappsinfo_android.ESApp
import jp.co.briratia.esappsinfo_android.ESAppsInfo
import jp.co.briratia.ninarubaby.R
import jp.co.briratia.ninarubaby.di.DaggerAppComponent
import jp.co.briratia.ninarubaby.enums.FAEventName
import jp.co.briratia.ninarubaby.enums.SettingItem
import jp.co.briratia.ninarubaby.enums.SettingRecommendAppItem
import jp.co.briratia.ninarubaby.models.UserModel
import jp.co.briratia.ninarubaby.ui.transfer.TransferNewUserRegistrationActivity
import jp.co.briratia.ninarubaby.ui.transfer.TransferUserInfoActivity
import jp.co.briratia.ninarubaby.views.adapters.SettingRecommendAppAdapter
import jp.co.briratia.ninarubaby.views.extensions.NonScrollListView

class SettingFragment : Fragment() {
    private val crashlytics = FirebaseCrashlytics.getInstance()

    /**
     * Replaced with a new adapter and a fresh item list on every onResume.
     */
    private var recommendAppAdapter: SettingRecommendAppAdapter? = null

    @Inject
    lateinit var viewModel: SettingViewModel

    /**
     * Must stay above the auth property, because Kotlin runs init blocks and property initializers
     * in source order. Below it, auth would read viewModel before injection and fail on the
     * uninitialized lateinit.
     */
    init {
        DaggerAppComponent.create().inject(this)
    }

    private val auth: ESFirebaseAuth = viewModel.getFirebaseAuth()

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // The table is filled later through setMenuList, which does nothing while the view is
        // still null. onResume calls setupSettingTable again through refreshSettingMenu.
        setupSettingTable()
        return inflater.inflate(R.layout.fragment_setting, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setVersionString()
    }

    override fun onResume() {
        super.onResume()
        // Both lists are rebuilt here rather than once at creation, so the first menu row and the
        // recommended apps reflect state changed on other screens.
        refreshSettingMenu()
        setupRecommendAppItem()
    }

    private fun setVersionString() {
        val versionCodeTextView = requireView().findViewById<TextView>(R.id.settingsVersion)

        // versionName(versionCode)
        versionCodeTextView.text = "version:3.9(263)"
    }

    private fun setupRecommendAppItem() {
        val recommendAppItems = getRecommendAppItems()
        recommendAppAdapter = SettingRecommendAppAdapter(requireContext(), recommendAppItems)
        val listView = requireView().findViewById<NonScrollListView>(R.id.recommend_apps_listview)
        listView.adapter = recommendAppAdapter
        val recommendListView =
                requireView().findViewById<NonScrollListView>(R.id.recommend_apps_listview)
        recommendListView.setOnItemClickListener { parent, _, position, _ ->
            // Click Recommend App Cell
            val item = parent.adapter.getItem(position)
            // The adapter holds Any, so a row that is not a SettingRecommendAppItem is ignored on
            // click.
            if (item !is SettingRecommendAppItem) {
                return@setOnItemClickListener
            }
            val intent = Intent(Intent.ACTION_VIEW, item.getUri(requireActivity().applicationContext))
            // When no installed activity handles the URI, nothing is started and no analytics
            // event is sent.
            if (intent.resolveActivity(requireActivity().packageManager) != null) {
                // 各App用の遷移先へ移動
                startActivity(intent)

                // 遷移できたら、Analyticsへ飛ばす
                val analyticsMap = HashMap<String, String>()
                // The event carries the item's localized title under the key "name".
                analyticsMap["name"] = item.getTitle(requireActivity().applicationContext)
                FAEventName.RECOMMEND_APP_.sendEvent(activity, analyticsMap)
            }
        }
    }

    private fun setupSettingTable() {
        auth.getUserIfVerified { user ->
            // メインスレッド側に切り替えるのに使う
            val handler = Handler(Looper.getMainLooper())
            handler.post {
                // Titles are built inside the posted block, so getSettingItemTitles sees the
                // context as it is when the main thread runs this.
                setMenuList(user, getSettingItemTitles())
            }
        }
    }

    fun setMenuList(user: User?, settingItemTitles: MutableList<String>) {
        // Returns early because requireActivity and requireView below would throw when activity or
        // view is null. The list keeps its previous adapter.
        if (activity == null || view == null) {
            return
        }

        // ユーザーが取得できた場合は先頭の項目を上書き
        if (user != null) {
            // 現状は0番目
            val index = 0
            // Only the title changes: a click on row 0 still maps to getSettingItems()[0]. The
            // list must be non-empty here; it is, since activity is non-null and the titles come
            // from every SettingItem.
            settingItemTitles[index] = getString(R.string.transfer_account_info)
        }

        val settingsAdapter =
                ArrayAdapter(
                        requireActivity(),
                        R.layout.view_basic_listview_cell,
                        R.id.basic_listview_title,
                        settingItemTitles
                )
        val listView = requireView().findViewById<NonScrollListView>(R.id.settingsListView)
        listView.adapter = settingsAdapter

        val settingsListView = requireView().findViewById<NonScrollListView>(R.id.settingsListView)
        settingsListView.setOnItemClickListener { _, _, position, _ ->
            // Click Cell
            val webViewIntent = Intent(requireActivity(), SettingWebViewActivity::class.java)

            // Position indexes SettingItem.values() directly. This lines up because the titles
            // were built from the same list in the same order; for example, position 2 is the
            // third declared SettingItem.
            val settingItem = getSettingItems()[position]
            when (settingItem) {
                SettingItem.TRANSFER_LOGIN -> moveToLoginForm()
                SettingItem.CHANGE_CHILD_INFO -> toChildSetting()
                SettingItem.SHARE -> toShare()
                else -> toWebView(webViewIntent, settingItem)
            }
        }
    }

    private fun moveToLoginForm() {
        auth.getUserIfVerified { user ->
            val intent: Intent
            // A null user means no verified account, so registration opens with the entry point
            // tagged "menu". Otherwise the account info screen opens. Each path logs its own tap
            // event with an empty parameter map.
            if (user == null) {
                intent = Intent(activity, TransferNewUserRegistrationActivity::class.java).also {
                    it.putExtra(FAEventName.REGISTRATION_SUCCESS.eventName, "menu")
                }

                // タップCV計測
                val analyticsMap = HashMap<String, String>()
                viewModel.sendFirebaseLog(FAEventName.MENU_REGISTRATION_TAP.eventName, analyticsMap)
            } else {
                intent = Intent(activity, TransferUserInfoActivity::class.java)

                // タップCV計測
                val analyticsMap = HashMap<String, String>()
                viewModel.sendFirebaseLog(FAEventName.MENU_USERINFO_TAP.eventName, analyticsMap)
            }
            startActivity(intent)
        }
    }

    private fun toChildSetting() {
        // タップCV計測
        val analyticsMap = HashMap<String, String>()
        viewModel.sendFirebaseLog(FAEventName.MENU_SIBLINGSINFO_TAP.eventName, analyticsMap)
        startActivity(Intent(activity, SettingChildListActivity::class.java))
    }

    private fun toWebView(
            intent: Intent,
            settingItem: SettingItem
    ) {
        // The web view screen reads the URL and the localized title from these two extras.
        intent.putExtra("EXTRA_SETTINGS_WEBVIEW_URL", settingItem.url).putExtra(
                "EXTRA_SETTINGS_WEBVIEW_TITLE", resources.getString(settingItem.resourceId)
        )
        startActivity(intent)
    }

    private fun toShare() {
        // The shared text is the full app name, a space, then the store URL.
        val shareTarget = "${resources.getString(R.string.app_name_full)} ${
            resources.getString(R.string.itunes_google_play_url)
        }"
        // ACTION_SEND with text/plain lets the user pick any app that accepts plain text.
        val share = Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, shareTarget)
        startActivity(share)
    }

    private fun refreshSettingMenu() {
        // The titles come back empty only while context is null; otherwise the table is set up
        // again, so the first row follows sign-in and sign-out.
        if (getSettingItemTitles().isEmpty()) {
            return
        }
        setupSettingTable()
    }

    fun getSettingItemTitles(): MutableList<String> {
        val settingItemTitles = mutableListOf<String>()

        // Without a context, resources would throw, so an empty list is returned.
        // refreshSettingMenu treats that empty list as the signal to skip.
        if (context != null) {
            getSettingItems().forEach {
                settingItemTitles.add(resources.getString(it.resourceId))
            }
        }

        return settingItemTitles
    }

    /**
     * SettingItem's declaration order defines both the row order and the click mapping in
     * setMenuList.
     */
    private fun getSettingItems(): List<SettingItem> = SettingItem.values().toList()
    private fun getRecommendAppItems(): MutableList<Any> {
        val recommendAppItems = mutableListOf<Any>()
        val selectedChild = UserModel.getCurrentChild()
        val ageMonths = selectedChild.ymDsOld
        val isContainNinaruPocke =
                ESAppsInfo(requireContext()).isInstalled(ESApp.NINARUPOCKE)
        // 1: 年, 2: 月
        val ageMM = (ageMonths[1] ?: 0) * 12 + (ageMonths[2] ?: 0)
        // Under 4 months, all six items are listed; from 4 to 11 months, NAKIYAMI is dropped; from
        // 12 months on, BABYFOOD is dropped too. NINARUPOCKE appears only when not installed, and
        // insertion order is the display order.
        when {
            ageMM < 4 -> {
                recommendAppItems.add(SettingRecommendAppItem.PAPANINARU)
                // 未インストールの場合のみ
                if (!isContainNinaruPocke) {
                    recommendAppItems.add(SettingRecommendAppItem.NINARUPOCKE)
                }
                recommendAppItems.add(SettingRecommendAppItem.SOFUBO_NINARU)
                recommendAppItems.add(SettingRecommendAppItem.BABYFOOD)
                recommendAppItems.add(SettingRecommendAppItem.NAKIYAMI)
                recommendAppItems.add(SettingRecommendAppItem.KIDS_DOCTOR)
            }
            ageMM < 12 -> {
                recommendAppItems.add(SettingRecommendAppItem.PAPANINARU)
                // 未インストールの場合のみ
                if (!isContainNinaruPocke) {
                    recommendAppItems.add(SettingRecommendAppItem.NINARUPOCKE)
                }
                recommendAppItems.add(SettingRecommendAppItem.SOFUBO_NINARU)
                recommendAppItems.add(SettingRecommendAppItem.BABYFOOD)
                recommendAppItems.add(SettingRecommendAppItem.KIDS_DOCTOR)
            }
            else -> {
                recommendAppItems.add(SettingRecommendAppItem.PAPANINARU)
                // 未インストールの場合のみ
                if (!isContainNinaruPocke) {
                    recommendAppItems.add(SettingRecommendAppItem.NINARUPOCKE)
                }
                recommendAppItems.add(SettingRecommendAppItem.SOFUBO_NINARU)
                recommendAppItems.add(SettingRecommendAppItem.KIDS_DOCTOR)
            }
        }
        return recommendAppItems
    }

    companion object {
        private val TAG = SettingFragment::class.java.name

        @JvmStatic
        fun newInstance(): SettingFragment = SettingFragment()
    }
}
