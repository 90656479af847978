/*
 * Shows a web page in a WebView screen and decides what happens to every link tapped on it.
 * onCreate takes the target URL from an intent extra or from a url query parameter, stops for
 * non-network URLs, sends screen-view events and loads the page with extra parameters. When a page
 * reports its title, an injected script passes the page's eyecatch meta content to
 * JavaScriptInterface. A non-empty value makes the page bookmarkable, which controls the favorite
 * menu item, its star icon and a page script that shows the state. Link taps go to
 * handleOverrideUrlLoading, which can toggle a bookmark, open the system browser, reload in place,
 * or start a new instance of this activity that records the source page for analytics.
 */
package jp.co.briratia.ninarubaby.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.JavascriptInterface;
import android.webkit.URLUtil;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import jp.co.briratia.ninarubaby.Event;
import jp.co.briratia.ninarubaby.R;
import jp.co.briratia.ninarubaby.di.DaggerAppComponent;
import jp.co.briratia.ninarubaby.enums.FAEventName;
import jp.co.briratia.ninarubaby.enums.GAEventName;
import jp.co.briratia.ninarubaby.enums.GAScreenName;
import jp.co.briratia.ninarubaby.enums.PrefKeysEnum;
import jp.co.briratia.ninarubaby.models.FavoriteArticleModel;
import jp.co.briratia.ninarubaby.utils.DFPManager;
import jp.co.briratia.ninarubaby.utils.NinarubabyUtil;

public class NinarubabyWebViewActivity extends NinarubabyBaseActivity {

    public static final String EXTRA_ARTICLE_WEBVIEW_URL = "jp.co.briratia.ninarubaby.EXTRA_ARTICLE_WEBVIEW_URL";
    /**
     * Host plus path of the page whose link opened this screen; it becomes mFromUrlInWebView and
     * is reported as the fromUrl analytics parameter.
     */
    public static final String EXTRA_FROM_URL_IN_WEBVIEW = "EXTRA_FROM_URL_IN_WEBVIEW";
    /**
     * Set to true for links accepted by isDoubleClickHackUrl; such pages skip the
     * ARTICLEWEBVIEW_SCREENVIEW event unless the weather branch applies.
     */
    public static final String EXTRA_IS_AD_ARTICLE = "EXTRA_IS_AD_ARTICLE";

    @Inject
    public MainViewModel viewModel;

    private FirebaseCrashlytics crashlytics;
    private String mUrl;
    private String mFromUrlInWebView;
    private MenuItem mMenuFavorite;
    private boolean mIsAdArticle;

    /**
     * Name under which the interface object is visible to page scripts; the javascript: call in
     * initializeJavascriptInterface must use the same name.
     */
    private static final String NINARUBABY_JS_INTERFACE_NAME = "ninarubabyJSInterfaceName";
    private JavaScriptInterface mJavaScriptInterface;

    @BindView(R.id.ninarubabywebview_webview)
    WebView mWebView;

    /**
     * Injection runs here, before onCreate, so viewModel is already set when setObserver runs. The
     * text "null" is the fromUrl reported when no source page extra is given.
     */
    public NinarubabyWebViewActivity() {
        this.crashlytics = FirebaseCrashlytics.getInstance();
        this.mFromUrlInWebView = "null";
        DaggerAppComponent.create().inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ninaru_baby_web_view);
        ButterKnife.bind(this);

        setObserver();
        setupWebviewDebug();
        setupWebView();
        getExtraData();
        // Other apps can open this screen too, so only web pages are loaded, no local files.
        if (!URLUtil.isNetworkUrl(mUrl)) {
            finish();
            return;
        }
        loadWebView();

        // Opening the announcement list stores the current time, in epoch milliseconds, under
        // LAST_ANNOUNCEMENT_LIST_DISPLAY_TIME.
        if (mWebView.getUrl().contains("baby_announcement")) {
            SharedPreferences sharedPreferences = getSharedPreferences("jp.co.briratia.ninarubaby", MODE_PRIVATE);
            Date date = new Date();
            sharedPreferences.edit().
                    putLong(
                            PrefKeysEnum.LAST_ANNOUNCEMENT_LIST_DISPLAY_TIME.getKey(),
                            date.getTime()
                    )
                    .apply();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        //お知らせ一覧ページの場合は何も表示しない。
        if (mWebView.getUrl().contains("baby_announcement")) {
            // No menu is inflated here, so mMenuFavorite stays null and updateMenuFavoriteIcon
            // returns early on this page.
            return true;
        }
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_articles_webview, menu);
        mMenuFavorite = menu.findItem(R.id.action_favorite);
        // The star stays hidden until updateMenuFavoriteIcon finds a thumbnail that makes the page
        // bookmarkable.
        mMenuFavorite.setVisible(false);
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Forwarding the lifecycle lets the WebView pause and resume its own work together with
        // the screen.
        mWebView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mWebView.onPause();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case R.id.action_favorite:
                addOrRemoveBookmark();
                return true;
            case R.id.action_share:
                if (mUrl != null) {
                    String shareUrl;
                    // The tracking parameter joins an existing query with '&' and otherwise starts
                    // one with '?'. For example, .../a?id=1 gets &rel=… appended and .../a gets
                    // ?rel=….
                    if (mUrl.contains("?")) {
                        shareUrl = mUrl + "&rel=ninarubaby-android";
                    } else {
                        shareUrl = mUrl + "?rel=ninarubaby-android";
                    }
                    startActivity(new Intent(Intent.ACTION_SEND)
                            .setType("text/plain")
                            .putExtra(Intent.EXTRA_TEXT, shareUrl));
                }
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    private void setObserver() {
        // Only a reported false result sends TRANSFER_POST_DATA_FAILED, tagged with
        // function=webView.
        Observer<Event<Boolean>> observer = event -> {
            Boolean isSuccess = event.getContentIfNotHandled();
            if (!isSuccess) {
                Map<String, String> params = new HashMap<>();
                params.put("function", "webView");
                FAEventName.TRANSFER_POST_DATA_FAILED.sendEvent(this, params);
            }

        };
        // Bound to this activity's lifecycle, so results arrive only while the screen is active.
        viewModel.isSuccessPostRequest().observe(this, observer);
    }

    private void setupWebView() {

        android.webkit.WebSettings settings = mWebView.getSettings();

        // add user-agent with app-version
        String userAgent = settings.getUserAgentString();
        // The app tag is appended directly to the WebView's default user agent, so servers can
        // tell requests from this screen apart.
        settings.setUserAgentString(userAgent + "jp.co.briratia.ninaru-baby/3.9");

        mJavaScriptInterface = new JavaScriptInterface();
        mWebView.addJavascriptInterface(mJavaScriptInterface, NINARUBABY_JS_INTERFACE_NAME);

        // JavaScript is required for the javascript: URLs this class loads and for page calls into
        // the interface.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        if (Build.VERSION.SDK_INT == 24 || Build.VERSION.SDK_INT == 25) {
            // Applied only on API 24 and 25.
            settings.setSaveFormData(false); // FORMデータは保持しない
        }
    }


    private void setupWebviewDebug() {
    }

    private void getExtraData() {
        Intent intent = getIntent();
        mUrl = intent.getStringExtra(EXTRA_ARTICLE_WEBVIEW_URL);
        //記事webviewからの遷移以外も考慮
        if (mUrl == null && intent.getData() != null) {
            mUrl = intent.getData().getQueryParameter("url");
        }

        // Without this extra, mFromUrlInWebView keeps the "null" text set in the constructor.
        if (intent.getStringExtra(EXTRA_FROM_URL_IN_WEBVIEW) != null) {
            mFromUrlInWebView = intent.getStringExtra(EXTRA_FROM_URL_IN_WEBVIEW);
        }
        mIsAdArticle = intent.getBooleanExtra(EXTRA_IS_AD_ARTICLE, false);
    }

    private void loadWebView() {

        sendScreenViewIfNeeded();

        // Only the loaded address carries the extra parameters; mUrl keeps the bare URL used for
        // bookmarks, sharing and analytics.
        String urlWithParams = DFPManager.getURLWithParams(getApplicationContext(), mUrl);
        mWebView.loadUrl(urlWithParams);

        mWebView.setWebViewClient(mWebViewClient);
        mWebView.setWebChromeClient(mWebChromeClient);
    }

    private void sendScreenViewIfNeeded() {
        Uri uri = Uri.parse(mUrl);
        String host = uri.getHost();
        String path = uri.getPath();

        // The weather case depends on the launching intent's data host, not on mUrl, and it sends
        // three events.
        if (isWeatherInfoPage()) {
            FAEventName.ARTICLEWEBVIEW_WEATHER_INFO_
                    .sendEvent(getApplicationContext(), new HashMap<String, String>() {{
                        put("url", host + path);
                    }});
            GAScreenName.ARTICLE_WEBVIEW__WEATHER_INFO_.sendPageview(this.getApplicationContext(), mUrl);
            FAEventName.ARTICLEWEBVIEW_SCREENVIEW
                    .sendEvent(getApplicationContext(), new HashMap<String, String>() {{
                        put("fromUrl", mFromUrlInWebView);
                        put("toUrl", host + path);
                    }});
        } else if (isInternalUrl(mUrl) && !mIsAdArticle) {
            FAEventName.ARTICLEWEBVIEW_SCREENVIEW
                    .sendEvent(getApplicationContext(), new HashMap<String, String>() {{
                        put("fromUrl", mFromUrlInWebView);
                        put("toUrl", host + path);
                    }});
        }
    }

    private WebChromeClient mWebChromeClient = new WebChromeClient() {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            // The activity title is set from the WebView's current title.
            String newTitle = view.getTitle();
            setTitle(newTitle);
            // Runs the thumbnail lookup again each time a page reports a title.
            initializeJavascriptInterface();
            // The 250 ms delay gives the injected script time to call fetchThumbnailUrl before the
            // menu check reads the thumbnail.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    updateMenuFavoriteIcon();
                }
            }, 250);
        }

        private void initializeJavascriptInterface() {
            // The script always passes a string: the app:eyecatch meta tag's content, or '' when
            // the tag is missing. An empty string keeps the page unbookmarkable.
            mWebView.loadUrl("javascript:" + NINARUBABY_JS_INTERFACE_NAME +
                    ".fetchThumbnailUrl((" + "document.querySelector('meta[name=\"app:eyecatch\"]') || {}" + ").content || '')");
        }
    };

    private WebViewClient mWebViewClient = new WebViewClient() {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap b) {
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Refreshes the star as soon as loading finishes; the title callback repeats the
            // refresh once the thumbnail is known.
            updateMenuFavoriteIcon();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // WebViews on API 24 and later call this overload.
            Uri uri = request.getUrl();
            return handleOverrideUrlLoading(uri);
        }

        @SuppressWarnings("deprecation")
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String urlString) {
            Uri uri = Uri.parse(urlString);
            return handleOverrideUrlLoading(uri);
        }

        // Always returns true, so the WebView never follows a link by itself. The branch order
        // decides priority: the bookmark scheme, then external-browser links, then pages of the
        // current kind, then the URL kind checks, then invalid URLs.
        private Boolean handleOverrideUrlLoading(Uri uri) {
            String urlString = uri.toString();
            if (NinarubabyUtil.isBookmarkSchema(urlString)) {
                addOrRemoveBookmark();
            } else if (NinarubabyUtil.isExternalBrowserLink(urlString)) {
                // 外部ブラウザのリンクは、ニナベビ内のwebviewで開かず、外部ブラウザで開くようにする
                startDefaultBrowser(uri);
            } else if (NinarubabyUtil.isDoubleClickHackUrl(mUrl)) {
                // When the current page's URL is accepted by isDoubleClickHackUrl, the tapped link
                // replaces it in this WebView and becomes mUrl, so later bookmarks and shares use
                // the new address.
                mUrl = urlString;
                mWebView.loadUrl(mUrl);
            } else if (isInternalUrl(urlString)) {
                // Internal links open a new screen that records host and path of the current page
                // as its source.
                Uri fromUri = Uri.parse(mUrl);
                String fromUrlInWebView = fromUri.getHost() + fromUri.getPath();
                Intent intent = new Intent(getApplicationContext(), NinarubabyWebViewActivity.class);
                intent.putExtra(EXTRA_ARTICLE_WEBVIEW_URL, urlString);
                intent.putExtra(EXTRA_FROM_URL_IN_WEBVIEW, fromUrlInWebView);
                intent.putExtra(EXTRA_IS_AD_ARTICLE, false);
                startActivity(intent);
            } else if (NinarubabyUtil.isDoubleClickHackUrl(urlString)) {
                // Such links open a new screen marked as an ad article, without a source page.
                Intent intent = new Intent(getApplicationContext(), NinarubabyWebViewActivity.class);
                intent.putExtra(EXTRA_ARTICLE_WEBVIEW_URL, urlString);
                intent.putExtra(EXTRA_IS_AD_ARTICLE, true);
                startActivity(intent);
            } else if(!URLUtil.isValidUrl(urlString)) {
                // Invalid URLs are not opened; they are only recorded to Crashlytics together with
                // the URL.
                String errorMsg = "不正なURLを検知しました";
                crashlytics.recordException(new RuntimeException(errorMsg + ' ' + "// [url = " + urlString + "]"));
            } else {
                // Any other valid URL leaves the app for the default browser.
                startDefaultBrowser(uri);
            }
            return true;
        }
    };

    private boolean isWeatherInfoPage() {
        Intent intent = getIntent();
        // True only for launches whose intent data host is exactly weather-info-web.
        return intent.getData() != null &&
                intent.getData().getHost() != null &&
                intent.getData().getHost().equals("weather-info-web");
    }

    private boolean isInternalUrl(String urlStr) {
        // A URL counts as internal when either isHackUrl or isBabyUrl accepts it.
        return NinarubabyUtil.isHackUrl(urlStr) || NinarubabyUtil.isBabyUrl(urlStr);
    }

    private void addOrRemoveBookmark() {
        // The thumbnail is empty until the injected script reports one, which makes canBookmark
        // false and the toggle a no-op.
        String thumbnailUrl = mJavaScriptInterface.getThumbnailUrl();

        String path = urlToPath(mUrl);
        String domain = urlToDomain(mUrl);
        String title = mWebView.getTitle();

        if (canBookmark()) {
            Map<String, String> params = new HashMap<>();
            params.put("url", mUrl);

            // The favorite check uses domain and path, but removal passes only the path.
            if (FavoriteArticleModel.hasFavorite(domain, path)) {
                // ブックマーク解除
                Log.d(TAG, "Removed Bookmark #" + path);
                FavoriteArticleModel.remove(path);
                Toast.makeText(
                        NinarubabyWebViewActivity.this,
                        R.string.removed_in_favorites,
                        Toast.LENGTH_SHORT
                ).show();
                GAEventName.FAVORITE_REMOVE.sendEvent(this, path);
                FAEventName.FAVORITE_REMOVE_.sendEvent(this, params);

            } else {
                // ブックマークに追加
                Log.d(TAG, "Added Bookmark #" + path);
                FavoriteArticleModel.add(domain, path, title, thumbnailUrl);
                Toast.makeText(
                        NinarubabyWebViewActivity.this,
                        R.string.added_in_favorites,
                        Toast.LENGTH_SHORT
                ).show();
                GAEventName.FAVORITE_ADD.sendEvent(this, path);
                FAEventName.FAVORITE_ADD_.sendEvent(this, params);
            }
            // After each toggle the user data is sent and the star icon and page script are
            // refreshed to match the new state.
            viewModel.sendCurrentUserData(this);
            updateMenuFavoriteIcon();
        }
    }

    private void updateMenuFavoriteIcon() {
        // Null until the menu is created, and on the announcement page it stays null.
        if (mMenuFavorite == null) {
            return;
        }

        String path = urlToPath(mUrl);
        String domain = urlToDomain(mUrl);
        if (canBookmark()) {
            mMenuFavorite.setVisible(true);
            if (FavoriteArticleModel.hasFavorite(domain, path)) {
                mMenuFavorite.setIcon(R.drawable.star_on);
                try {
                    // Runs a bundled asset script in the page to mirror the bookmark state. A
                    // failed read is logged and the icon keeps its new state.
                    String js = NinarubabyUtil.convertStreamToString(getAssets().open("bookmark_update_on.js"));
                    mWebView.loadUrl("javascript:" + js);
                } catch (Exception e) {
                    Log.e(TAG, "No exists file: " + "bookmark_update_on.js");
                }

            } else {
                mMenuFavorite.setIcon(R.drawable.star_out);
                try {
                    String js = NinarubabyUtil.convertStreamToString(getAssets().open("bookmark_update_off.js"));
                    mWebView.loadUrl("javascript:" + js);
                } catch (Exception e) {
                    Log.e(TAG, "No exists file: " + "bookmark_update_off.js");
                }
            }
        } else {
            mMenuFavorite.setVisible(false);
        }
    }

    private String urlToPath(String url) {
        return NinarubabyUtil.getPathByUrl(url);
    }

    private String urlToDomain(String url) {
        return NinarubabyUtil.getDomainByUrl(url);
    }

    private boolean canBookmark() {
        // Depends only on the page having reported an eyecatch URL: '' gives false, and any other
        // text gives true.
        return !mJavaScriptInterface.getThumbnailUrl().isEmpty();
    }

    private void startDefaultBrowser(Uri uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);
    }

    class JavaScriptInterface {
        /**
         * Starts empty, so no page is bookmarkable before the script reports.
         */
        private String mThumbnailUrl = "";

        public String getThumbnailUrl() {
            return mThumbnailUrl;
        }

        @JavascriptInterface
        public void fetchThumbnailUrl(String thumbnailUrl) {
            if (thumbnailUrl != null) {
                mThumbnailUrl = thumbnailUrl;
            }
        }
    }
}
