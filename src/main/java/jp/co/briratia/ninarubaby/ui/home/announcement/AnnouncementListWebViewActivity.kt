/*
 * Shows the announcement list page in a WebView and opens any link the page follows in a separate
 * NinarubabyWebViewActivity, so this WebView stays on the list. When the list page finishes
 * loading, it calls a page script with the current child's age in days. onCreate sets up the
 * WebView settings, starts the load and configures the action bar. It then stores the current time
 * in shared preferences as the last time the list was shown.
 */
package jp.co.briratia.ninarubaby.ui.home.announcement

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.appcompat.app.AppCompatActivity

import java.util.Date

import jp.co.briratia.ninarubaby.R
import jp.co.briratia.ninarubaby.enums.PrefKeysEnum
import jp.co.briratia.ninarubaby.models.UserModel
import jp.co.briratia.ninarubaby.ui.NinarubabyWebViewActivity
import kotlinx.android.synthetic.main.activity_announcement_web_view.*

class AnnouncementListWebViewActivity : AppCompatActivity() {

    companion object {
        private const val ANNOUNCEMENT_LIST_URL = "https://baby-info.example/baby_announcement"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_announcement_web_view)

        setupWebView()
        loadUrl()
        setupActionBar()

        // お知らせ一覧の最終表示時刻を保存する
        val shared = getSharedPreferences("jp.co.briratia.ninarubaby", Context.MODE_PRIVATE)
        // Date().time is epoch milliseconds, and apply() writes to disk in the background without
        // blocking onCreate.
        shared.edit().putLong(PrefKeysEnum.LAST_ANNOUNCEMENT_LIST_DISPLAY_TIME.key, Date().time).apply()
    }

    override fun onSupportNavigateUp(): Boolean {
        // WebView内で戻れる場合は前のページに戻る
        return if (announcementWebView.canGoBack()) {
            announcementWebView.goBack()
            true
        } else {
            super.onSupportNavigateUp()
        }
    }

    @SuppressLint("SetJavaScriptEnabled") // WebViewのJavaScriptを実行可能にするための設定
    private fun setupWebView() {
        announcementWebView.settings.apply {
            // Appends the token straight onto the WebView's default user agent, with no space
            // between them.
            userAgentString += "jp.co.briratia.ninaru-baby/3.9"
            // JavaScript must be on for the runNinarubabyAnnouncement call made in
            // executeJavaScript, and DOM storage lets the page use localStorage.
            javaScriptEnabled = true
            domStorageEnabled = true
        }
    }

    private fun loadUrl() {
        announcementWebView.loadUrl(ANNOUNCEMENT_LIST_URL)
        announcementWebView.webViewClient = object: WebViewClient() {
            // Navigations the page starts itself, such as link taps, land here, but loadUrl calls
            // made by this class do not. Returning true keeps this WebView on the list page.
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                // 記事など、リストページ以外のページをアプリ内のWebViewで表示するための処理
                startActivity(Intent(this@AnnouncementListWebViewActivity, NinarubabyWebViewActivity::class.java)
                    .putExtra("jp.co.briratia.ninarubaby.EXTRA_ARTICLE_WEBVIEW_URL", url))
                return true
            }

            // This runs for every finished page; executeJavaScript checks the URL itself.
            override fun onPageFinished(view: WebView, url: String) {
                executeJavaScript()
            }
        }
    }

    private fun executeJavaScript() {
        // リストページの場合のみJavaScriptを実行する
        val currentUrl = announcementWebView.url ?: return
        // Only a URL that ends with the list URL passes, so the same page with a query such as
        // "?page=2" runs no script.
        if (currentUrl.endsWith(ANNOUNCEMENT_LIST_URL)) {
            val currentChild = UserModel.getCurrentChild()
            // daysOld() goes into the call as a bare number, and the page must define
            // runNinarubabyAnnouncement for this call to do anything.
            announcementWebView.loadUrl("javascript:runNinarubabyAnnouncement(${currentChild.daysOld()}, 'android');")
        }
    }

    private fun setupActionBar() {
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowTitleEnabled(true)
            // Zero elevation removes the action bar's shadow.
            elevation = 0f
            title = "お知らせ"
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when(item.itemId) {
            // This returns true for the home item, so AppCompat does not go on to call
            // onSupportNavigateUp for the same tap, and the activity closes even when the WebView
            // has history.
            android.R.id.home -> {
                // 遷移アニメーションを無効化する
                finish()
                overridePendingTransition(0, 0)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}
