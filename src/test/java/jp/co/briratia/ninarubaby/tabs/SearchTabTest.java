/*
 * Opens the search tab for a child aged 100 days, which the tab shows as three months. It checks
 * the suggested-keyword buttons, the search box and the category lists. A keyword button and the
 * search box both lead to the search page address with the query appended. A category leads either
 * to an article list or to a further category list. An opened article shows as read the next time
 * its list is built. openSearchTab sets main and page before every test.
 */
package jp.co.briratia.ninarubaby.tabs;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import com.wefika.flowlayout.FlowLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import jp.co.briratia.ninarubaby.AppDriver;
import jp.co.briratia.ninarubaby.R;
import jp.co.briratia.ninarubaby.ui.NinarubabyWebViewActivity;
import jp.co.briratia.ninarubaby.ui.search.CategoryArticlesActivity;
import jp.co.briratia.ninarubaby.ui.search.CategoryListActivity;
import jp.co.briratia.ninarubaby.ui.search.SearchFragment;
import jp.co.briratia.ninarubaby.views.objects.ArticleItemObject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SearchTabTest {
    /**
     * Prefix of the search page address; the query follows it exactly as typed, with spaces as
     * they are.
     */
    private static final String SEARCH_URL = "https://192abc.com/search?q=";

    private Activity main;
    private View page;

    @Before
    public void openSearchTab() {
        AppDriver.startServers();
        main = AppDriver.startWithChild("たろう", 100);
        // page is the tab fragment's root view, so the lookups below stay inside the search tab.
        page = Tabs.open(main, R.id.bottom_search, SearchFragment.class).requireView();
    }

    /** Job: the month's suggested keywords (at most 8 of the 9 bundled for 3 months) and the search box. */
    @Test
    public void keywordsAndSearchBoxOpenTheSearchPage() {
        // 100 days old appears as month 3 in the title.
        assertEquals("生後 3ヶ月のおすすめキーワード", ((TextView) page.findViewById(R.id.search_recommend_keywords_title)).getText().toString());
        List<String> month3 = Arrays.asList("首すわり", "寝返り", "お食い初め", "夜泣き", "おもちゃ", "抱っこひも", "ベビーカー", "昼寝", "あやし方");
        FlowLayout keywords = page.findViewById(R.id.search_recommend_keywords);
        HashSet<String> shown = new HashSet<>();
        // The labels are trimmed and collected into a set, so padding or repeats do not change the
        // count.
        for (int i = 0; i < keywords.getChildCount(); i++) {
            shown.add(((Button) keywords.getChildAt(i)).getText().toString().trim());
        }
        // Eight distinct keywords, all from the nine for month 3; which keyword is left out is not
        // checked.
        assertEquals(8, shown.size());
        assertTrue(month3.containsAll(shown));

        // The fourth button is used, and the address check reads this button's own label, so it
        // holds whichever keyword appears there.
        Button keyword = (Button) keywords.getChildAt(3);
        keyword.performClick();
        Activity web = AppDriver.follow(main);
        assertTrue(web instanceof NinarubabyWebViewActivity);
        // startsWith allows further parameters after the keyword in the loaded address.
        assertTrue(shadowOf((android.webkit.WebView) web.findViewById(R.id.ninarubabywebview_webview)).getLastLoadedUrl()
                .startsWith(SEARCH_URL + keyword.getText().toString().trim()));

        ((SearchView) page.findViewById(R.id.searchView)).setQuery("離乳食 中期", true);
        // setQuery with submit set to true submits the query as a search key press would, and the
        // started screen gets the query appended unchanged.
        assertEquals(SEARCH_URL + "離乳食 中期", Tabs.url(Tabs.started(main)));
    }

    /** Job: top-level categories; one with articles, one with child categories; an article read. */
    @Test
    public void categoriesLeadToArticlesThatAreMarkedRead() {
        ListView categories = page.findViewById(R.id.category_listview);
        // Five top-level categories in display order; rows compares each item's string form.
        assertEquals(Arrays.asList("妊娠・出産", "育児", "予防接種", "病気・ケガ", "行事・イベント"), rows(categories));

        Tabs.tapRow(categories, 0);
        Activity articles = AppDriver.follow(main);
        assertTrue(articles instanceof CategoryArticlesActivity);
        // The first category opens an article list straight away, with six articles.
        assertEquals(6, ((ListView) articles.findViewById(R.id.basic_article_listview)).getAdapter().getCount());

        // The second category has child categories, so it opens a category list instead.
        Tabs.tapRow(categories, 1);
        Activity childCategories = AppDriver.follow(main);
        assertTrue(childCategories instanceof CategoryListActivity);
        ListView children = childCategories.findViewById(R.id.basic_article_listview);
        assertEquals(Arrays.asList("授乳・ミルク", "離乳食", "睡眠"), rows(children));

        Tabs.tapRow(children, 0);
        ListView list = AppDriver.follow(childCategories).findViewById(R.id.basic_article_listview);
        // The first article is unread before it is opened.
        assertFalse(((ArticleItemObject) list.getAdapter().getItem(0)).isRead());
        Tabs.tapRow(list, 0);
        // The list's context is the activity that holds it, so the started intent is read from
        // that screen.
        Intent web = Tabs.started((Activity) list.getContext());
        assertEquals(NinarubabyWebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://192abc.com/40006", Tabs.url(web));

        // Opening the same child category again builds a new list, where the first article is now
        // read and the second still is not.
        Tabs.tapRow(children, 0);
        list = AppDriver.follow(childCategories).findViewById(R.id.basic_article_listview);
        assertTrue(((ArticleItemObject) list.getAdapter().getItem(0)).isRead());
        assertFalse(((ArticleItemObject) list.getAdapter().getItem(1)).isRead());
    }

    /**
     * String.valueOf gives each item's toString, or "null" for a null item, without failing.
     */
    private static List<String> rows(ListView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) names.add(String.valueOf(list.getAdapter().getItem(i)));
        return names;
    }
}
