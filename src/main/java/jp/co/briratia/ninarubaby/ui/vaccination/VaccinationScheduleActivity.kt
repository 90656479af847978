/*
 * Shows a child's vaccination schedule and lets the user switch it between a by-vaccine view and a
 * by-month-old view in one container. A radio group drives the switch, and the activity keeps a
 * separate saved vertical scroll offset for each view so that each comes back where it was left.
 * An about button scrolls down to the articles section of whichever fragment is currently added,
 * and a scroll listener fades that button out once the articles are reached and back in above
 * them. On creation the activity may show a tutorial dialog, and on destruction it rebuilds the
 * current child's vaccination notifications.
 */
package jp.co.briratia.ninarubaby.ui.vaccination

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageButton
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.appcompat.app.ActionBar
import androidx.core.widget.NestedScrollView
import javax.inject.Inject
import jp.co.briratia.ninarubaby.R
import jp.co.briratia.ninarubaby.di.DaggerAppComponent
import jp.co.briratia.ninarubaby.enums.FAEventName
import jp.co.briratia.ninarubaby.models.UserModel
import jp.co.briratia.ninarubaby.models.vaccination.VaccinationScheduleNotificationModel
import jp.co.briratia.ninarubaby.ui.NinarubabyBaseActivity
import jp.co.briratia.ninarubaby.ui.NinarubabyWebViewActivity
import jp.co.briratia.ninarubaby.utils.NinarubabyUtil

class VaccinationScheduleActivity : NinarubabyBaseActivity(),
    VaccinationTutorialDialogFragment.OnFragmentInteractionListener, RadioGroup.OnCheckedChangeListener {
    /**
     * Both fragments are created once and reused on every switch, so their isAdded flag is what
     * the listeners use to tell which view is currently shown.
     */
    private val byVaccineFragment = VaccinationByVaccineFragment()
    private val byMonthOldFragment = VaccinationByMonthOldFragment()
    /**
     * Last scrollY of the main scroll view seen while the by-vaccine view was shown; it is saved
     * on every radio change and restored on switching back.
     */
    private var byVaccineFragmentScrollPosition = 0
    private var byMonthOldFragmentScrollPosition = 0

    @Inject
    lateinit var viewModel: VaccinationScheduleViewModel

    private val vaccinationScheduleNotificationModel = VaccinationScheduleNotificationModel(this)

    /**
     * Injection runs at construction, before onCreate, so viewModel is ready when the tutorial
     * check and the usage article use it.
     */
    init {
        DaggerAppComponent.create().inject(this)
    }

    /**
     * The by-vaccine fragment must be placed before the listeners are set, because both listeners
     * read the articles view of whichever fragment is added.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_vaccination_schedule)
        setActionBar()
        setInitialFragment()
        setRadioButtonClickListener()
        setAboutButtonClickListener()
        setNestedScrollViewScrolledListener()
        showVaccinationTutorialIfNeeded()
        FAEventName.VACCINATION_SCREENVIEW.sendEvent(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs on every destroy, so notifications are rebuilt for the current child after any
        // schedule changes made on this screen.
        vaccinationScheduleNotificationModel.refreshNotifications(listOf(UserModel.getCurrentChild()))
    }

    /**
     * アクションバーのbackボタンをタップした時の処理を実装.
     * @param item
     * 選択されたメニューにアクセスするための MenuItem
     * @return ホームボタン押下の場合は、 true を返します.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                finish()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * 予防接種スケジュールの使い方のコンテンツを表示.
     */
    override fun openVacinationScheduleUsage() {
        // The intent is started from the application context rather than from the activity, which
        // is why FLAG_ACTIVITY_NEW_TASK is set below; Android needs that flag to start an activity
        // from a non-activity context.
        val target = Intent(applicationContext, NinarubabyWebViewActivity::class.java)
        target.putExtra(
            "jp.co.briratia.ninarubaby.EXTRA_ARTICLE_WEBVIEW_URL",
            NinarubabyUtil.getHackUrlFromId(viewModel.getVaccinationUsageArticleId())
        )
        target.putExtra("EXTRA_IS_AD_ARTICLE", false)
        target.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        applicationContext.startActivity(target)
    }

    /**
     * アクションバーの背景を設定.
     */
    private fun setActionBar() {
        val supportActionBar = supportActionBar!!
        // Only the custom-view display option is turned on here, and the custom layout is then set
        // on the same bar.
        setupBaseSettingsForActionBar(supportActionBar, ActionBar.DISPLAY_SHOW_CUSTOM, true, false, "")
        supportActionBar.setCustomView(R.layout.view_vaccination_actionbar)
    }

    /**
     * 初回表示fragmentを決定
     */
    private fun setInitialFragment() {
        val initialFragment = byVaccineFragment

        supportFragmentManager.beginTransaction().apply {
            replace(R.id.container, initialFragment)
            commit()
        }
    }

    /**
     * アクションバーのカスタマイズ共通設定.
     * @param actionBar
     * カスタマイズ対象のactionBar
     * @param displayType
     * DisplayOptions
     * @param useCustomView
     * custom view使用するか
     * @param setHomeButtonEnabled
     * setHomeButtonEnabled
     * @param title
     * タイトルを設定
     */
    private fun setupBaseSettingsForActionBar(
        actionBar: ActionBar,
        displayType: Int,
        useCustomView: Boolean,
        setHomeButtonEnabled: Boolean,
        title: String
    ) {
        actionBar.show()
        actionBar.setDisplayOptions(displayType)
        if (title.isNotEmpty()) actionBar.title = title
    }

    /**
     * 予防接種チュートリアルの表示要件を満たす場合にチュートリアルダイアログを表示.
     */
    private fun showVaccinationTutorialIfNeeded() {
        // The state is marked as opened right after the dialog is shown, so the view model can use
        // that flag to skip the tutorial on later launches.
        if (viewModel.shouldShowVaccinationTutorial()) {
            VaccinationTutorialDialogFragment().show(supportFragmentManager, "startVaccinationTutorialDialogFragment")
            viewModel.setVaccinationScheduleStateToOpened()
            FAEventName.VACCINATION_TUTORIAL_SCREENVIEW.sendEvent(this)
        }
    }

    /**
     * ボタンタップ処理.
     */
    private fun setRadioButtonClickListener() {
        val vaccinationRadioGroup: RadioGroup = findViewById(R.id.vaccination_radio_group)
        vaccinationRadioGroup.setOnCheckedChangeListener(this)
    }

    /**
     * aboutボタンタップ時の処理のイベントハンドラ設定.
     * ボタンタップすると記事一覧までスクロールする.
     */
    private fun setAboutButtonClickListener() {
        val aboutButton: ImageButton = findViewById(R.id.vaccination_about_button)
        aboutButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Targets the articles view of the fragment currently in the container;
                // requireView() needs that fragment's view to have been created.
                val articles = if (byVaccineFragment.isAdded) {
                    byVaccineFragment.requireView().findViewById<View>(R.id.view_vaccination_articles)
                } else {
                    byMonthOldFragment.requireView().findViewById<View>(R.id.view_vaccination_articles)
                }
                val mainScrollView: NestedScrollView = findViewById(R.id.main_scroll_view)
                // Scrolls smoothly over 200 ms so that the articles section's top edge reaches the
                // top of the scroll view.
                mainScrollView.smoothScrollTo(0, articles.top, 200)
            }
        })
    }

    /**
     * スクロール位置に応じた処理.
     */
    private fun setNestedScrollViewScrolledListener() {
        val mainScrollView: NestedScrollView = findViewById(R.id.main_scroll_view)
        mainScrollView.setOnScrollChangeListener(object : NestedScrollView.OnScrollChangeListener {
            override fun onScrollChange(
                v: NestedScrollView,
                scrollX: Int,
                scrollY: Int,
                oldScrollX: Int,
                oldScrollY: Int
            ) {
                // Runs on every scroll step and looks up the articles view again each time,
                // because the fragment shown may have changed since the last event.
                val articles = if (byVaccineFragment.isAdded) {
                    byVaccineFragment.requireView().findViewById<View>(R.id.view_vaccination_articles)
                } else {
                    byMonthOldFragment.requireView().findViewById<View>(R.id.view_vaccination_articles)
                }
                val nestedScrollView: NestedScrollView = findViewById(R.id.main_scroll_view)
                val currentScrollYPosition = nestedScrollView.scrollY

                // aboutボタンを非表示
                if (currentScrollYPosition >= articles.top) {
                    if (findViewById<ImageButton>(R.id.vaccination_about_button).visibility == View.VISIBLE) {
                        val aboutButton: ImageButton = findViewById(R.id.vaccination_about_button)
                        aboutButton.startAnimation(AnimationUtils.loadAnimation(aboutButton.context, R.anim.vaccination_about_button_fadeout))
                        aboutButton.visibility = View.GONE
                        return
                    }
                }

                // aboutボタンを表示
                if (nestedScrollView.scrollY < articles.top) {
                    // The GONE check makes the fade-in run only once per crossing back above the
                    // articles top, not on every scroll event.
                    if (findViewById<ImageButton>(R.id.vaccination_about_button).visibility == View.GONE) {
                        val aboutButton: ImageButton = findViewById(R.id.vaccination_about_button)
                        aboutButton.visibility = View.VISIBLE
                        aboutButton
                            .startAnimation(AnimationUtils.loadAnimation(aboutButton.context, R.anim.vaccination_about_button_fadein))
                    }
                }
            }
        })
    }

    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        // The checked button is looked up within the group so that it can be matched by identity
        // against the two known radio buttons below.
        val radioButton: RadioButton? = group?.findViewById(checkedId)

        // 現在の Fragment の状態を保存
        if (byVaccineFragment.isAdded) {
            val mainScrollView: NestedScrollView = findViewById(R.id.main_scroll_view)
            byVaccineFragmentScrollPosition = mainScrollView.scrollY
        } else {
            val mainScrollView: NestedScrollView = findViewById(R.id.main_scroll_view)
            byMonthOldFragmentScrollPosition = mainScrollView.scrollY
        }

        // 切り替え後の Fragment を表示
        val changeFragment = supportFragmentManager.beginTransaction()

        // Any other checked id leaves through the else branch, so the transaction begun above is
        // never committed.
        when {
            radioButton === findViewById<RadioButton>(R.id.vaccination_radio_left) -> {
                FAEventName.VACCINATION_VACCINE_TAP.sendEvent(this)

                findViewById<NestedScrollView>(R.id.main_scroll_view).apply {
                    // The saved offset is applied before the replace, and commitNow then swaps the
                    // fragment in synchronously, so isAdded is already correct when the next
                    // scroll or click event arrives.
                    scrollY = byVaccineFragmentScrollPosition
                }
                changeFragment.replace(R.id.container, byVaccineFragment)
                changeFragment.commitNow()
                // Passing true bolds the left button and sets the right one to the regular face.
                updateRadioButtonAttribute(true)
            }

            radioButton === findViewById<RadioButton>(R.id.vaccination_radio_right) -> {
                FAEventName.VACCINATION_MONTHOLD_TAP.sendEvent(this)

                findViewById<NestedScrollView>(R.id.main_scroll_view).apply {
                    scrollY = byMonthOldFragmentScrollPosition
                }
                changeFragment.replace(R.id.container, byMonthOldFragment)
                changeFragment.commitNow()
                updateRadioButtonAttribute(false)
            }
            else -> return
        }
    }

    /**
     * 一覧で確認ボタンタップ時の処理.
     */
    fun onClickMoveToVaccinationListButton(view: View) {
        val intent = Intent(applicationContext, VaccinationListPdfActivity::class.java)
        startActivity(intent)
    }

    /**
     * ラジオボタンの太字設定を更新.
     */
    private fun updateRadioButtonAttribute(isFirstButtonSelected: Boolean) {
        val radioButton: RadioButton = findViewById(R.id.vaccination_radio_left)
        // Exactly one of the two buttons is bold at a time, and it is always the one matching the
        // fragment just shown.
        if (isFirstButtonSelected) {
            radioButton.typeface = Typeface.DEFAULT_BOLD
        } else {
            radioButton.typeface = Typeface.DEFAULT
        }
        val secondButton: RadioButton = findViewById(R.id.vaccination_radio_right)
        if (isFirstButtonSelected) {
            secondButton.typeface = Typeface.DEFAULT
        } else {
            secondButton.typeface = Typeface.DEFAULT_BOLD
        }
    }

    /**
     * ActionBarの戻るボタンをタップした時の処理.
     */
    fun onClickMoveBackToHomeButton(view: View) {
        finish()
    }
}
