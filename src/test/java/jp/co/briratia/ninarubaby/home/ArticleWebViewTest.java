/*
 * Checks the article web view. Screens opened from outside with a local file URL close without
 * loading it. An article reached from home is bookmarked through the page's script interface and
 * the menu, appears in Favorites, and is unbookmarked. Link taps are routed either to a new in-app
 * article screen or to ACTION_VIEW, and share sends the URL with a referral query.
 */
package jp.co.briratia.ninarubaby.home;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Method;

import jp.co.briratia.ninarubaby.AppDriver;
import jp.co.briratia.ninarubaby.R;
import jp.co.briratia.ninarubaby.models.FavoriteArticleModel;
import jp.co.briratia.ninarubaby.ui.NinarubabyWebViewActivity;
import jp.co.briratia.ninarubaby.ui.setting.SettingWebViewActivity;
import jp.co.briratia.ninarubaby.utils.NinarubabyUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The article web view: bookmark add (shown in Favorites) and remove, share, and in-app versus outside links. */
@RunWith(RobolectricTestRunner.class)
public class ArticleWebViewTest {

    /** Both web views can be opened by other apps: a local file is not loaded, the screen closes. */
    @Test
    public void localFileFromAnotherAppIsNotLoaded() {
        // A file: URL pointing into the app's own private preferences file.
        String file = "file:///data/data/jp.co.briratia.ninarubaby/shared_prefs/jp.co.briratia.ninarubaby.xml";
        // Built directly and only created, so the check is made on the intent alone, without a
        // launch through AppDriver.
        Activity article = Robolectric.buildActivity(NinarubabyWebViewActivity.class, new Intent()
                .putExtra(NinarubabyWebViewActivity.EXTRA_ARTICLE_WEBVIEW_URL, file)).create().get();
        // The screen finishes during creation, and the WebView has no last loaded URL at all.
        assertTrue(article.isFinishing());
        assertNull(shadowOf((WebView) article.findViewById(R.id.ninarubabywebview_webview)).getLastLoadedUrl());

        Activity setting = Robolectric.buildActivity(SettingWebViewActivity.class, new Intent()
                .putExtra("EXTRA_SETTINGS_WEBVIEW_URL", file)).create().get();
        assertTrue(setting.isFinishing());
        assertNull(shadowOf((WebView) setting.findViewById(R.id.activity_setting_web_view)).getLastLoadedUrl());
    }

    @Test
    public void bookmarksSharesAndRoutesLinks() throws Exception {
        AppDriver.startServers();
        Activity main = AppDriver.startWithChild("はなこ", 40);
        RecyclerView list = main.findViewById(R.id.main_new_article_list_view);
        list.getChildAt(0).performClick();
        Activity web = AppDriver.follow(main);
        // The URL is read back from the intent, so the later assertions compare against exactly
        // what the app passed.
        String url = web.getIntent().getStringExtra(NinarubabyWebViewActivity.EXTRA_ARTICLE_WEBVIEW_URL);
        Uri article = Uri.parse(url);
        WebView view = web.findViewById(R.id.ninarubabywebview_webview);
        ShadowWebView page = shadowOf(view);
        // The page's script hands its eyecatch image to the app's interface, as WebView would run it.
        Object js = page.getJavascriptInterface("ninarubabyJSInterfaceName");
        // The method is found by reflection; setAccessible allows the call even if the interface's
        // class is not public.
        Method fetch = js.getClass().getMethod("fetchThumbnailUrl", String.class);
        fetch.setAccessible(true);
        fetch.invoke(js, "https://192abc.com/images/eyecatch.jpg");

        // The first press of the favorite item adds the bookmark.
        shadowOf(web).clickMenuItem(R.id.action_favorite);
        assertEquals("お気に入りに追加しました", ShadowToast.getTextOfLatestToast());
        assertTrue(FavoriteArticleModel.hasFavorite(article.getHost(), article.getPath()));
        // The app tells the page about the new state by loading the bundled script as a
        // javascript: URL.
        assertEquals("javascript:" + asset(web, "bookmark_update_on.js"), page.getLastLoadedUrl());
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.bottom_tools);
        AppDriver.idle();
        main.findViewById(R.id.tool_favorite_article_clickable_view).performClick();
        Activity favorites = AppDriver.follow(main);
        // The shadow WebView's title is the page URL it loaded.
        assertTrue(AppDriver.texts(favorites).get(0).startsWith(url + "#"));

        // A second press of the same item removes the bookmark.
        shadowOf(web).clickMenuItem(R.id.action_favorite);
        assertEquals("お気に入りから削除しました", ShadowToast.getTextOfLatestToast());
        assertFalse(FavoriteArticleModel.hasFavorite(article.getHost(), article.getPath()));
        assertEquals("javascript:" + asset(web, "bookmark_update_off.js"), page.getLastLoadedUrl());

        WebViewClient client = page.getWebViewClient();
        // A link on the article site's host stays in the app as a new article screen, with the
        // link in the URL extra.
        client.shouldOverrideUrlLoading(view, "https://192abc.com/12345");
        Intent inApp = shadowOf(web).getNextStartedActivity();
        assertEquals(NinarubabyWebViewActivity.class.getName(), inApp.getComponent().getClassName());
        assertEquals("https://192abc.com/12345", inApp.getStringExtra(NinarubabyWebViewActivity.EXTRA_ARTICLE_WEBVIEW_URL));
        // A link to any other host leaves the app through an ACTION_VIEW intent.
        client.shouldOverrideUrlLoading(view, "https://www.example.org/page");
        Intent outside = shadowOf(web).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, outside.getAction());
        assertEquals("https://www.example.org/page", outside.getDataString());

        shadowOf(web).clickMenuItem(R.id.action_share);
        Intent share = shadowOf(web).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The shared text is the article URL with a referral query added.
        assertEquals(url + "?rel=ninarubaby-android", share.getStringExtra(Intent.EXTRA_TEXT));
        // Sharing again gives the same text, so the query is not stacked onto an already shared
        // URL.
        shadowOf(web).clickMenuItem(R.id.action_share);
        assertEquals(url + "?rel=ninarubaby-android", shadowOf(web).getNextStartedActivity().getStringExtra(Intent.EXTRA_TEXT));
    }

    /**
     * Reads the bundled script file whole, to compare it with the javascript: URL the page
     * received.
     */
    private static String asset(Activity activity, String name) throws Exception {
        return NinarubabyUtil.convertStreamToString(activity.getAssets().open(name));
    }
}
