/*
 * Shows one settings web page in a WebView. The page is chosen by intent extras, or by a deep link
 * whose path is /weather-faq. onCreate resolves the URL and title, then finishes without loading
 * anything unless the URL exactly equals one of the SettingItem URLs. Links followed inside the
 * page are intercepted by the WebViewClient: contact links open a new instance of this activity on
 * the contact page, the transfer-taikai scheme opens TransferTaikaiActivity, and every other URL
 * goes to an external viewer.
 */
package jp.co.briratia.ninarubaby.ui.setting;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import jp.co.briratia.ninarubaby.R;
import jp.co.briratia.ninarubaby.enums.GAEventName;
import jp.co.briratia.ninarubaby.enums.SettingItem;
import jp.co.briratia.ninarubaby.ui.NinarubabyBaseActivity;
import jp.co.briratia.ninarubaby.ui.transfer.TransferTaikaiActivity;

public class SettingWebViewActivity extends NinarubabyBaseActivity {
    private static final String TAG = SettingWebViewActivity.class.getName();

    @BindView(R.id.activity_setting_web_view)
    WebView mWebView;

    private WebViewClient mWebViewClient = new WebViewClient() {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
        }

        @Override
        public void onPageFinished(WebView view, String url) {
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // contains is a substring test, so any URL with "/contact" anywhere in it takes this
            // branch, including in a query string.
            if (url.contains("/contact")) {
                Intent i = new Intent(getApplicationContext(), SettingWebViewActivity.class);
                SettingItem item = SettingItem.CONTACT;
                // The extra keys must match the ones read in onCreate. The contact URL comes from
                // SettingItem, so it passes the settings-page check there.
                i.putExtra("EXTRA_SETTINGS_WEBVIEW_URL", item.getUrl());
                i.putExtra("EXTRA_SETTINGS_WEBVIEW_TITLE",
                           getResources().getString(item.getResourceId()));
                startActivity(i);
            } else if (url.contains("ninarubaby://transfer-taikai")) {
                Intent i = new Intent(getApplicationContext(),
                                      TransferTaikaiActivity.class);
                startActivity(i);
            } else {
                // jump to system web app
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
            // Returning true in every branch means the WebView never loads the clicked URL itself,
            // so this page stays as it is.
            return true;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_setting_web_view);
        ButterKnife.bind(this);

        Intent intent = getIntent();
        String url = intent.getStringExtra("EXTRA_SETTINGS_WEBVIEW_URL");
        String title = intent.getStringExtra("EXTRA_SETTINGS_WEBVIEW_TITLE");

        // Deep link to the weather FAQ page
        if (intent.getData() != null &&
            "/weather-faq".equals(intent.getData().getPath())) {
            // A matching deep link replaces any URL and title that arrived as extras.
            url = SettingItem.WEATHER_FAQ.getUrl();
            title = getResources().getString(SettingItem.WEATHER_FAQ.getResourceId());
            GAEventName.WEATHER_INFO_TO_FAQ_TAP.sendEvent(getApplicationContext());
        }

        // Other apps can open this screen too, so only the settings pages are loaded.
        boolean isSettingPage = false;
        for (SettingItem item : SettingItem.values()) {
            // The check uses exact string equality and ORs the results over all items. For
            // example, a URL that differs from an item's URL only by a trailing slash matches
            // nothing, and the activity finishes.
            isSettingPage |= item.getUrl().equals(url);
        }
        if (!isSettingPage) {
            finish();
            return;
        }

        setTitle(title);
        // JavaScript is enabled only after the URL has passed the settings-page check.
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.loadUrl(url);
        mWebView.setWebViewClient(mWebViewClient);
    }
}
