/*
 * Goes from a fresh start through the tutorial's skip and before-birth buttons to the before-birth
 * screen and checks one known title from each article section. It then taps the first birth-flow
 * article, the read-more link, the birth timeline button and the birthday input button. Each tap
 * is checked by the intent or activity it starts. The opened article is also counted in the
 * default Realm's ReadArticleEntity table, and the birthday button returns to the tutorial at page
 * 3.
 */
package jp.co.briratia.ninarubaby.start;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import androidx.viewpager.widget.ViewPager;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import io.realm.Realm;
import jp.co.briratia.ninarubaby.AppDriver;
import jp.co.briratia.ninarubaby.R;
import jp.co.briratia.ninarubaby.entities.ReadArticleEntity;
import jp.co.briratia.ninarubaby.ui.NinarubabyWebViewActivity;
import jp.co.briratia.ninarubaby.ui.beforebirth.BirthTimelineActivity;
import jp.co.briratia.ninarubaby.ui.tutorial.TutorialActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job: the before-birth screen's three article sections and its buttons. */
@RunWith(RobolectricTestRunner.class)
public class BeforeBirthTest {
    /**
     * The extra key is written out as a literal here instead of using the activity's constant.
     */
    static final String URL = "jp.co.briratia.ninarubaby.EXTRA_ARTICLE_WEBVIEW_URL";

    @Test
    public void showsTheBundledSectionsAndOpensArticlesTheTutorialAndTheBirthFlow() {
        AppDriver.startServers();
        Activity tutorial = AppDriver.launch();
        tutorial.findViewById(R.id.tutorial_skip_button).performClick();
        AppDriver.idle();
        tutorial.findViewById(R.id.initial_before_birth_button).performClick();
        Activity beforeBirth = AppDriver.follow(tutorial);
        // One article from each of the three sections.
        assertTrue(AppDriver.texts(beforeBirth).containsAll(Arrays.asList("ベビー用品はいつから準備する？", "陣痛から出産までの流れ", "産後の体の回復")));

        ListView flow = beforeBirth.findViewById(R.id.flow_of_birth_article_list_view);
        // performItemClick on position 0 runs the list's item click listener as a tap would.
        shadowOf(flow).performItemClick(0);
        // getNextStartedActivity takes the intent off the shadow's queue, so each later call sees
        // only starts made after it.
        Intent article = shadowOf(beforeBirth).getNextStartedActivity();
        assertEquals(NinarubabyWebViewActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("https://192abc.com/20851", article.getStringExtra(URL));
        // Exactly one ReadArticleEntity must exist after this single tap.
        assertEquals(1, Realm.getDefaultInstance().where(ReadArticleEntity.class).findAll().size());

        beforeBirth.findViewById(R.id.readmore_before_birth_articles).performClick();
        AppDriver.idle();
        assertEquals("https://articles.example/pregnancy/birth", shadowOf(beforeBirth).getNextStartedActivity().getStringExtra(URL));

        beforeBirth.findViewById(R.id.birth_date_flow_button).performClick();
        AppDriver.idle();
        assertTrue(AppDriver.follow(beforeBirth) instanceof BirthTimelineActivity);

        beforeBirth.findViewById(R.id.input_birthday_button).performClick();
        Activity form = AppDriver.follow(beforeBirth);
        assertTrue(form instanceof TutorialActivity);
        // Page index 3 is the page the tutorial's skip button jumps to, as LaunchRoutingTest also
        // checks.
        assertEquals(3, ((ViewPager) form.findViewById(R.id.tutorial_view_pager)).getCurrentItem());
    }
}
