/*
 * Opens a story from the stories tab and checks its detail screen: the texts, an action bar title
 * built from the post's age, the image once it has loaded, and the set of recommended stories. It
 * then follows a recommended story into a second detail screen. Afterwards the test loads another
 * page in the original list and checks that the post it read is no longer bold while an unread one
 * still is. The tall screen configuration matters because titles and row only see rows that are
 * laid out.
 */
package jp.co.briratia.ninarubaby.taikendan;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import jp.co.briratia.ninarubaby.AppDriver;
import jp.co.briratia.ninarubaby.R;
import jp.co.briratia.ninarubaby.ui.taikendan.TaikendanDetailActivity;

import static jp.co.briratia.ninarubaby.taikendan.TaikendanListTest.isBold;
import static jp.co.briratia.ninarubaby.taikendan.TaikendanListTest.row;
import static jp.co.briratia.ninarubaby.taikendan.TaikendanListTest.waitForRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** J15: a story's detail with the recommended stories, against the local stories server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h4000dp")
public class TaikendanDetailTest {

    @Test
    public void showsThePostMarksItReadAndRecommendsOthers() {
        Activity main = TaikendanListTest.openStoriesTab();
        // waitForRow returns the row itself, so the tap on it starts the detail screen that
        // AppDriver.follow opens.
        waitForRow(main, "寝返りに初挑戦").performClick();
        Activity detail = AppDriver.follow(main);
        assertTrue(detail instanceof TaikendanDetailActivity);
        List<String> texts = AppDriver.texts(detail);
        assertTrue(texts.toString(), texts.containsAll(List.of("寝返りに初挑戦", "ひなママ", "さくら みなみ",
                "毎日うんうんと体をひねって練習中。ついにころんと返ったときは、本人もびっくりした顔をしていました。")));
        assertEquals("生後4ヶ月0日の体験談", ((androidx.appcompat.app.AppCompatActivity) detail).getSupportActionBar().getTitle());
        ImageView image = detail.findViewById(R.id.taikendanDetailImage);
        // The image loads asynchronously; the loop polls for up to about ten seconds until a
        // drawable is set.
        for (int i = 0; i < 100 && image.getDrawable() == null; i++) {
            AppDriver.idle();
            AppDriver.sleep(100);
        }
        assertNotNull(image.getDrawable());

        // The boy's recommended posts within six months of his age, without the open one.
        View recommended = waitForRow(detail, R.id.taikendanRecommendedRecycleView, "初めての予防接種");
        // The ten titles exclude the open post 寝返りに初挑戦, as the comment above says.
        assertEquals(Set.of("産まれてきてくれてありがとう", "退院の日、初めてのチャイルドシート", "1ヶ月健診でほっとしたこと",
                "初めての予防接種", "首がすわってきました", "よだれとの戦いが始まった", "離乳食スタート",
                "はいはいで家中探検", "つかまり立ちで見える世界", "1歳の誕生日に一升餅"), titles(detail.findViewById(R.id.taikendanRecommendedRecycleView)));
        // The tap starts another TaikendanDetailActivity, which is opened from the current detail
        // screen.
        recommended.performClick();
        Activity next = AppDriver.follow(detail);
        assertTrue(next instanceof TaikendanDetailActivity);
        assertTrue(AppDriver.texts(next).containsAll(List.of("初めての予防接種", "りくママ")));

        // Back in the list, Read more rebinds the rows: the read post is no longer bold.
        main.findViewById(R.id.taikendanListReadMore).performClick();
        waitForRow(main, "首がすわってきました");
        // Bold marks an unread post, so the post read earlier now shows in a regular typeface.
        assertFalse(isBold(row(main, "寝返りに初挑戦")));
        assertTrue(isBold(row(main, "よだれとの戦いが始まった")));
    }

    /**
     * Reads only laid-out children. It skips rows with no title view or with an empty title.
     */
    private static Set<String> titles(RecyclerView list) {
        Set<String> titles = new HashSet<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.taikendanListTitle);
            if (title != null && title.getText().length() > 0) titles.add(title.getText().toString());
        }
        return titles;
    }
}
