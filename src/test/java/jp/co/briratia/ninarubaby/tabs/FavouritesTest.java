/*
 * Opens the favourites screen from the tools tab with no bookmarks. It then bookmarks the first
 * two articles of the first search category from their web pages. The screen must list them with
 * the later bookmark first, and a tap on a row must open its article. Each bookmark first calls
 * the page's thumbnail callback on the web view's JavaScript interface by reflection, then taps
 * the favourite menu item.
 */
package jp.co.briratia.ninarubaby.tabs;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Method;

import jp.co.briratia.ninarubaby.AppDriver;
import jp.co.briratia.ninarubaby.R;
import jp.co.briratia.ninarubaby.ui.search.SearchFragment;
import jp.co.briratia.ninarubaby.ui.tools.ToolFragment;
import jp.co.briratia.ninarubaby.views.objects.ArticleItemObject;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FavouritesTest {

    /** Job: the favourites screen from the Tools tab, empty at first, then the bookmarks newest first. */
    @Test
    public void favouritesListBookmarksNewestFirst() throws Exception {
        AppDriver.startServers();
        Activity main = AppDriver.startWithChild("はなこ", 100);
        // Empty state: the message is visible and the list adapter has no rows.
        Activity favourites = openFavourites(main);
        assertEquals(View.VISIBLE, favourites.findViewById(R.id.empty_message).getVisibility());
        assertEquals(0, ((ListView) favourites.findViewById(R.id.basic_article_listview)).getAdapter().getCount());

        ListView categories = Tabs.open(main, R.id.bottom_search, SearchFragment.class).requireView().findViewById(R.id.category_listview);
        Tabs.tapRow(categories, 0);
        Activity articles = AppDriver.follow(main);
        bookmark(articles, 0);
        // The short sleep makes the two bookmarks happen at different moments, so newest-first
        // order has an answer.
        AppDriver.sleep(5);
        bookmark(articles, 1);

        // Reopened so the screen reads the bookmarks made since it was first built.
        favourites = openFavourites(main);
        assertEquals(View.GONE, favourites.findViewById(R.id.empty_message).getVisibility());
        ListView list = favourites.findViewById(R.id.basic_article_listview);
        assertEquals(2, list.getAdapter().getCount());
        // The second bookmark comes first and the first one second.
        assertEquals("/12683", ((ArticleItemObject) list.getAdapter().getItem(0)).getPath());
        assertEquals("/20650", ((ArticleItemObject) list.getAdapter().getItem(1)).getPath());
        Tabs.tapRow(list, 0);
        // Tapping the top row starts the web view with that article's path joined to the site's
        // base address.
        assertEquals("https://192abc.com/12683", Tabs.url(Tabs.started(favourites)));
    }

    /**
     * Each call builds a new favourites screen through the tools tab's clickable view and returns
     * it.
     */
    private static Activity openFavourites(Activity main) {
        Tabs.open(main, R.id.bottom_tools, ToolFragment.class).requireView().findViewById(R.id.tool_favorite_article_clickable_view).performClick();
        return AppDriver.follow(main);
    }

    /** Opens the article and taps the star, once the page has handed its eyecatch image to the app. */
    private static void bookmark(Activity articles, int row) throws Exception {
        Tabs.tapRow(articles.findViewById(R.id.basic_article_listview), row);
        Activity web = AppDriver.follow(articles);
        // Robolectric's WebView shadow keeps each added JavaScript interface by name, so the test
        // can get the object the page itself would call.
        Object page = shadowOf((WebView) web.findViewById(R.id.ninarubabywebview_webview)).getJavascriptInterface("ninarubabyJSInterfaceName");
        // getMethod finds only public methods; setAccessible lets invoke run even if the declaring
        // class is not public.
        Method fetch = page.getClass().getMethod("fetchThumbnailUrl", String.class);
        fetch.setAccessible(true);
        // Hands over an image address as the page would, before the favourite action is tapped.
        fetch.invoke(page, "https://192abc.com/images/eyecatch.jpg");
        shadowOf(web).clickMenuItem(R.id.action_favorite);
        // Idling lets the work started by the menu item run before the next article is opened.
        AppDriver.idle();
    }
}
