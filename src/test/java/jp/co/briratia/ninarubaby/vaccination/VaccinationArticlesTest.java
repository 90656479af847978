/*
 * Checks the vaccination schedule's article area and links: the article list's size and its first
 * five titles, the about button scrolling to the articles, and article rows and vaccine names
 * opening the web view at their URLs. The schedule is opened with helpers from
 * VaccinationScheduleTest for a child of the age that test uses, and each link's target URL is
 * read from the intent extra of the activity it starts.
 */
package jp.co.briratia.ninarubaby.vaccination;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import jp.co.briratia.ninarubaby.AppDriver;
import jp.co.briratia.ninarubaby.R;
import jp.co.briratia.ninarubaby.ui.NinarubabyWebViewActivity;

import static jp.co.briratia.ninarubaby.vaccination.VaccinationScheduleTest.openSchedule;
import static jp.co.briratia.ninarubaby.vaccination.VaccinationScheduleTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job: the vaccination articles and the vaccine-name links open the web view; "about" scrolls to the articles. */
@RunWith(RobolectricTestRunner.class)
public class VaccinationArticlesTest {
    /**
     * The intent extra key under which the web view activity receives the page URL.
     */
    private static final String URL = "jp.co.briratia.ninarubaby.EXTRA_ARTICLE_WEBVIEW_URL";

    @Test
    public void articlesAndVaccineNamesOpenTheWebViewAndAboutScrollsToTheArticles() {
        AppDriver.startServers();
        // Uses the same child age as VaccinationScheduleTest, so the schedule holds the rows the
        // row helper expects.
        Activity main = AppDriver.startWithChild("はなこ", VaccinationScheduleTest.DAYS_OLD);
        Activity schedule = openSchedule(main).get();

        RecyclerView articles = schedule.findViewById(R.id.vaccination_article_list_view);
        // The list holds 10 articles; only the first five are checked against fixed titles.
        assertEquals(10, articles.getAdapter().getItemCount());
        String[] fixed = {"予防接種スケジュールの立て方", "はじめての予防接種 当日の持ち物", "同時接種ってどうなの？",
                "予防接種の副反応と受診の目安", "定期接種と任意接種の違い"};
        for (int i = 0; i < fixed.length; i++) {
            assertEquals(fixed[i], ((TextView) articles.getChildAt(i).findViewById(R.id.article_title)).getText().toString());
        }

        schedule.findViewById(R.id.vaccination_about_button).performClick();
        // Half a second of main-looper time lets the scroll started by the about button get under
        // way.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        NestedScrollView scroll = schedule.findViewById(R.id.main_scroll_view);
        scroll.computeScroll(); // the frame's draw pass, which moves a smooth scroll along
        // After the draw pass, the scroll position is the top of the article section.
        assertEquals(schedule.findViewById(R.id.view_vaccination_articles).getTop(), scroll.getScrollY());

        ((ViewGroup) articles.getChildAt(0)).getChildAt(0).performClick();
        Activity web = AppDriver.follow(schedule);
        assertTrue(web instanceof NinarubabyWebViewActivity);
        assertEquals("https://192abc.com/365931", web.getIntent().getStringExtra(URL));

        // row finds the schedule row by the vaccine name shown in it.
        View hib = row(schedule, "ヒブ");
        hib.findViewById(R.id.vaccine_name_click_area).performClick();
        web = AppDriver.follow(schedule);
        assertEquals("https://192abc.com/362974", web.getIntent().getStringExtra(URL));
    }
}
