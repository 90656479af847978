/*
 * Checks the read-more link on home. It registers a 700-day-old child, records the past-article
 * titles home shows, then opens the archive and requires it to list at least one title that home
 * did not.
 */
package jp.co.briratia.ninarubaby.home;

import android.app.Activity;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import jp.co.briratia.ninarubaby.AppDriver;
import jp.co.briratia.ninarubaby.R;
import jp.co.briratia.ninarubaby.ui.home.ArchivedArticlesActivity;

import static jp.co.briratia.ninarubaby.home.HomeArticlesTest.titles;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Home's past articles: when there are more than the list holds, read more opens the archive with the older ones. */
@RunWith(RobolectricTestRunner.class)
public class ArchivedArticlesTest {

    @Test
    public void readMoreOpensTheOlderArticles() {
        AppDriver.startServers();
        // At 700 days the child has enough past articles for the read-more link to be shown.
        Activity main = AppDriver.startWithChild("はなこ", 700);
        List<String> past = titles(main.findViewById(R.id.main_past_article_list_view));
        View readMore = main.findViewById(R.id.readmore_achived_articles);
        assertEquals(View.VISIBLE, readMore.getVisibility());

        readMore.performClick();
        Activity archive = AppDriver.follow(main);

        assertTrue(archive instanceof ArchivedArticlesActivity);
        List<String> older = titles(archive.findViewById(R.id.basic_article_recycler_view));
        assertFalse(older.isEmpty());
        // This removes every title home already showed. What is left proves the archive adds older
        // articles rather than repeating the home list.
        older.removeAll(past);
        assertFalse(older.isEmpty());
    }
}
