/*
 * Hosts a WebView for a post form. It loads the URL passed in the private extra, or the default
 * constant when that extra is absent or empty. When the page asks for a file, the system picker
 * opens and its callback is parked in the companion object until onActivityResult hands it the
 * picked URIs. Every navigation the page requests is cancelled in place and reopened in a new
 * instance of this activity. ButterKnife.bind must run before setupWebView and loadWebView because
 * both use the lateinit WebView.
 */
package jp.co.briratia.ninarubaby.ui.taikendan

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.WindowManager
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import butterknife.BindView
import butterknife.ButterKnife
import javax.inject.Inject
import jp.co.briratia.ninarubaby.R
import jp.co.briratia.ninarubaby.di.DaggerAppComponent

class TaikendanWebViewActivity : AppCompatActivity() {

    /**
     * Filled by ButterKnife.bind in onCreate; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    @BindView(R.id.taikendan_webview) lateinit var mWebview: WebView

    companion object {
        /**
         * Being private, this key is set only by shouldOverrideUrlLoading below, so other launches
         * load the default form.
         */
        private const val EXTRA_TAIKENDAN_POST_FORM_WEBVIEW_URL = "EXTRA_TAIKENDAN_POST_FORM_WEBVIEW_URL"
        private const val POST_FORM_URL = "https://stories.example/post_form"
        /**
         * Pending file chooser callback; it lives in the companion, so it is shared by every
         * instance of this activity and cleared after each delivery.
         */
        private var mUploadMessage: ValueCallback<Array<Uri>>? = null
        private val TAG: String = TaikendanWebViewActivity::class.java.simpleName
        private const val INTENT_CODE = 101
        fun getTAG(): String = TAG
    }

    init {
        DaggerAppComponent.create().inject(this)
    }

    @Inject lateinit var viewModel: TaikendanViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_taikendan_web_view)
        ButterKnife.bind(this)
        setupWebView()
        loadWebView()
        setupActionBar()
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return super.onSupportNavigateUp()
    }

    private fun setupActionBar() {
        supportActionBar?.title = "体験談投稿フォーム"
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    private fun loadWebView() {
        // Null and empty both fall back to the default form URL.
        var webViewUrl = intent.getStringExtra(EXTRA_TAIKENDAN_POST_FORM_WEBVIEW_URL) ?: ""
        if (TextUtils.isEmpty(webViewUrl)) {
            webViewUrl = POST_FORM_URL
        }
        mWebview.loadUrl(webViewUrl)
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        with(mWebview.settings) {
            // The suffix is appended directly to the WebView's default agent string with no
            // separator.
            userAgentString = userAgentString + "jp.example.baby-app/3.9"
            javaScriptEnabled = true
            allowFileAccess = false
            // The window belongs to the activity, not to settings; resize mode shrinks the layout
            // when the keyboard opens so form fields stay visible.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }

        mWebview.webChromeClient = object : WebChromeClient() {
            // Returning true tells the WebView the app will deliver the result through
            // filePathCallback itself.
            override fun onShowFileChooser(webView: WebView?, filePathCallback: ValueCallback<Array<Uri>>?, fileChooserParams: FileChooserParams?): Boolean {
                mUploadMessage = filePathCallback
                val intentSelectPhoto = Intent(Intent.ACTION_GET_CONTENT).apply {
                    addCategory(Intent.CATEGORY_OPENABLE)
                    type = "image/*"
                    // With multiple selection allowed, several picks come back in clipData rather
                    // than in data.
                    putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
                }
                startActivityForResult(Intent.createChooser(intentSelectPhoto, "画像選択"), INTENT_CODE)
                return true
            }
        }
        mWebview.webViewClient = object : WebViewClient() {
            // Returning true cancels the load here, and each requested URL starts a new instance
            // that reads it back in loadWebView.
            override fun shouldOverrideUrlLoading(webView: WebView?, requestedURL: String?): Boolean {
                val i = Intent(applicationContext, TaikendanWebViewActivity::class.java)
                i.putExtra(EXTRA_TAIKENDAN_POST_FORM_WEBVIEW_URL, requestedURL)
                startActivity(i)
                return true
            }

            override fun onPageFinished(view: WebView?, url: String?) {
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            }
        }
    }

    /**
     * Only the chooser request is handled; picking three images gives a clipData itemCount of 3
     * and an array of three URIs, a single pick may come only as data, and a cancel or null intent
     * gives an empty array.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        if (requestCode == INTENT_CODE) {
            val results = ArrayList<Uri>()
            if (intent != null && resultCode == Activity.RESULT_OK) {
                val clipData = intent.clipData
                if (clipData == null) {
                    val uriData = intent.data
                    if (uriData != null) {
                        results.add(uriData)
                    }
                } else {
                    val count = clipData.itemCount
                    for (i in 0 until count) {
                        val item = clipData.getItemAt(i)
                        val uri = item.uri
                        results.add(uri)
                    }
                }
            }
            // The callback gets an array even when it is empty, and clearing the field lets the
            // next onShowFileChooser store a fresh one.
            mUploadMessage?.onReceiveValue(results.toTypedArray())
            mUploadMessage = null
        }
        super.onActivityResult(requestCode, resultCode, intent)
    }
}
