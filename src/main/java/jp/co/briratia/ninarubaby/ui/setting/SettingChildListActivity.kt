/*
 * Lists the registered children and lets the user switch the current child or add one. Each list
 * build creates a fresh adapter and click listener; tapping a child other than the current one
 * posts a change event, shows a blocking progress dialog and updates the current child on a worker
 * thread. The worker then posts back to the main thread to dismiss that dialog and rebuild the
 * list. The add button is offered only while the child count is below MAX, and onResume rebuilds
 * both the list and the menu so they reflect changes made elsewhere.
 */
package jp.co.briratia.ninarubaby.ui.setting

import android.app.ProgressDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.ListView

import jp.co.briratia.ninarubaby.ContextManager
import jp.co.briratia.ninarubaby.R
import jp.co.briratia.ninarubaby.enums.FAEventName
import jp.co.briratia.ninarubaby.models.ChildModel
import jp.co.briratia.ninarubaby.models.SettingChildPopupModel
import jp.co.briratia.ninarubaby.models.UserModel
import jp.co.briratia.ninarubaby.services.events.BusHolder
import jp.co.briratia.ninarubaby.services.events.ChildPropertiesChangedEvent
import jp.co.briratia.ninarubaby.ui.NinarubabyBaseActivity
import jp.co.briratia.ninarubaby.ui.transfer.TransferNewUserRegistrationActivity
import jp.co.briratia.ninarubaby.views.adapters.SettingChildListAdapter

class SettingChildListActivity : NinarubabyBaseActivity(){

    /**
     * 登録可能な最小子ども数、最大子ども数
     */
    enum class EntryChildNumber(val value: Int){
        /**
         * MAX caps how many children can be added through the options menu; MIN is the count at or
         * below which list taps do nothing.
         */
        MAX(10),
        MIN(1)
    }

    private val settingChildPopupModel = SettingChildPopupModel(this)
    /**
     * Assigned in showProgressDialog and dismissed by the worker's posted block, so
     * showProgressDialog must run before switchCurrentChild.
     */
    lateinit var progressDialog: ProgressDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_setting_child_list)

        setChildListAdapter()
        setupActionBar()

        setNinaruBannerIfNeeded()
    }

    override fun onResume() {
        super.onResume()
        setChildListAdapter()

        // Makes onCreateOptionsMenu run again, so the add button disappears once a child added
        // elsewhere brings the count to MAX.
        invalidateOptionsMenu()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // With 9 children the add menu is inflated; at 10 only the base class menu is used.
        if (ChildModel.all().size < EntryChildNumber.MAX.value) {
            menuInflater.inflate(R.menu.menu_setting_child_list, menu)
            return true
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.setting_child_list_add_button -> {
                val intent = Intent(this, SettingChildInfoActivity::class.java).apply {
                    // Passes true under this key to open the child info screen for adding.
                    putExtra(getString(R.string.setting_child_info_add_page_flg), true)
                }
                startActivity(intent)
            }
        }

        return super.onOptionsItemSelected(item)
    }


    fun onClickSettingChildNinaruBanner(view: View) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.setting_child_banner_store_url)))
        startActivity(intent)
    }

    fun onClickSettingChildRegistrationBanner(view: View) {
        FAEventName.SIBLINGSINFO_REGISTRATION_TAP.sendEvent(ContextManager.getInstance().context)
        val intent = Intent(this, TransferNewUserRegistrationActivity::class.java).apply {
            // Stores the source label under the event-name key for the registration screen.
            putExtra(FAEventName.REGISTRATION_SUCCESS.eventName, "siblingsInfo")
        }
        startActivity(intent)
    }

    /**
     * 子ども情報の一覧リスト
     */
    internal fun setChildListAdapter() {
        val listView: ListView = findViewById(R.id.setting_child_list)
        // A new adapter and listener replace the previous ones on every call, including after each
        // switch.
        val adapter = SettingChildListAdapter(this)
        listView.adapter = adapter

        listView.onItemClickListener = object : AdapterView.OnItemClickListener {
            override fun onItemClick(parent: AdapterView<*>?, itemView: View?, position: Int, id: Long) {

                // 子どもが1名以下の場合には子ども切り替えが出来ない
                if (ChildModel.all().size <= EntryChildNumber.MIN.value) return
                // The adapter item supplies the id compared with the current child and passed to
                // the switch.
                val selectItem = adapter.getItem(position)

                // 切り替え対象の子どもが、現在の子どもと同じ場合、切り替えは行わない
                if (UserModel.getCurrentChildId() == selectItem.id) return

                // 子ども情報の変更を通知
                BusHolder.get().post(ChildPropertiesChangedEvent())

                showProgressDialog()
                switchCurrentChild(selectItem.id)

                // イベント出力（子切り替え）
                FAEventName.CHANGE_SIBLINGS.sendEvent(this@SettingChildListActivity)

            }
        }
    }

    /**
     * アクションバーの設定
     */
    private fun setupActionBar() {
        supportActionBar?.let {
            it.title = getString(R.string.change_child_info)
        }
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    /**
     * 子ども情報の切り替え
     */
    private fun switchCurrentChild(id: Int) {
        // Created on the main thread, so blocks posted to it run there and can touch views and the
        // dialog.
        val handler = Handler()

        // 別スレッドで切り替えを実行
        val thread = Thread {

            // Runs on the worker thread so the update does not block the UI.
            UserModel.updateCurrentChild(ChildModel.findById(this, id))

            handler.post {
                // Closes the dialog opened before the switch began, then rebuilds the list.
                progressDialog.dismiss()

                // リストを再設定する
                setChildListAdapter()

            }
        }
        thread.start()
    }

    private fun showProgressDialog() {
        // Indeterminate and not cancelable, so the user cannot close it before the switch
        // finishes.
        progressDialog = ProgressDialog.show(this, "", "切替中", true, false)
    }

    private fun setNinaruBannerIfNeeded() {
        val firstDisplayedSettingChildPopupTime = UserModel.getSettingChildPopupFirstDisplayTime()
        val isWithinValidPeriod = settingChildPopupModel
            .isWithinValidPeriodDays(firstDisplayedSettingChildPopupTime)

        // Inside the valid period the banner's visibility is left as it is.
        if (isWithinValidPeriod) return

        // 有効期間外の場合はバナーを表示する
        val settingChildNinaruBannerView: ImageView = findViewById(R.id.setting_child_ninaru_banner)
        settingChildNinaruBannerView.visibility = View.VISIBLE
    }

}
