/*
 * Opens the timeline from Home's button for a 40-day-old child and collects the visible texts of
 * every row. It checks the bundled texts, the month labels and a dated event. It then taps the
 * first clickable text, which opens an article page and records one read article in Realm. Finally
 * it checks that a tap on the floating banner starts nothing.
 */
package jp.co.briratia.ninarubaby.timeline;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.realm.Realm;
import jp.co.briratia.ninarubaby.AppDriver;
import jp.co.briratia.ninarubaby.R;
import jp.co.briratia.ninarubaby.entities.ReadTimelineArticleEntity;
import jp.co.briratia.ninarubaby.ui.NinarubabyWebViewActivity;
import jp.co.briratia.ninarubaby.ui.timeline.TimelineActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job: Home's timeline button opens the child's timeline; an article row opens its page. */
@RunWith(RobolectricTestRunner.class)
public class TimelineTest {

    @Test
    public void showsTheChildsTimelineAndOpensAnArticleRow() {
        AppDriver.startServers();
        Activity main = AppDriver.startWithChild("はなこ", 40);
        main.findViewById(R.id.move_to_timeline_btn).performClick();
        Activity timeline = AppDriver.follow(main);
        assertTrue(timeline instanceof TimelineActivity);

        ListView list = timeline.findViewById(R.id.timeline_listview);
        List<String> rows = new ArrayList<>();
        TextView link = null;
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Each row is built with the adapter's getView and not read from the ListView's
            // children, so every row counts whatever the screen height.
            View row = list.getAdapter().getView(i, null, list);
            for (TextView text : textViews(row)) {
                if (text.getText().length() > 0) rows.add(text.getText().toString());
                // link is the first visible TextView with a click listener, in row order and
                // depth-first within a row.
                if (link == null && text.hasOnClickListeners()) link = text;
            }
        }
        // The bundled texts by span, the child's month labels and the events dated from the birth.
        assertTrue(rows.toString(), rows.containsAll(Arrays.asList("・お七夜をお祝いしました", "・へその緒がとれました", "生後 1ヶ月")));
        assertTrue(rows.toString(), rows.toString().contains("お宮参り - "));

        // If no row had a clickable text, link is still null here and the test fails with a
        // NullPointerException.
        link.performClick();
        Intent page = shadowOf(timeline).getNextStartedActivity();
        assertEquals(NinarubabyWebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://192abc.com/37454", page.getStringExtra("jp.co.briratia.ninarubaby.EXTRA_ARTICLE_WEBVIEW_URL"));
        // Opening the article stores exactly one ReadTimelineArticleEntity in the default Realm.
        assertEquals(1, Realm.getDefaultInstance().where(ReadTimelineArticleEntity.class).findAll().size());

        // The floating banner gets no ad: a tap on it opens nothing.
        timeline.findViewById(R.id.dfpFloatingBannerImage).performClick();
        // After the article's intent was taken above, the queue is empty, so null means the banner
        // tap started nothing.
        assertNull(shadowOf(timeline).getNextStartedActivity());
    }

    /**
     * Walks the tree depth-first. Only a TextView's own visibility is checked, so visible
     * TextViews inside a hidden group are still collected.
     */
    static List<TextView> textViews(View view) {
        List<TextView> out = new ArrayList<>();
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) out.add((TextView) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(textViews(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }
}
