/*
 * Starts Home with a child 40 days old and takes the first title shown in the new-articles list.
 * It looks that article up in the read-only Realm by title, taps its row, and checks the web view
 * intent's URL, the read counter and the row's title color. titles collects the article_title text
 * of each attached row and skips rows that lack that view.
 */
package jp.co.briratia.ninarubaby.home;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import jp.co.briratia.ninarubaby.AppDriver;
import jp.co.briratia.ninarubaby.R;
import jp.co.briratia.ninarubaby.entities.ArticleEntity;
import jp.co.briratia.ninarubaby.models.UserModel;
import jp.co.briratia.ninarubaby.ui.NinarubabyWebViewActivity;
import jp.co.briratia.ninarubaby.utils.RealmSupport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Home's new articles: a tap opens the article in the app's web view, marks it read and counts the read. */
@RunWith(RobolectricTestRunner.class)
public class HomeArticlesTest {

    @Test
    public void tappingANewArticleOpensItMarksItReadAndCountsTheRead() {
        AppDriver.startServers();
        Activity main = AppDriver.startWithChild("はなこ", 40);
        RecyclerView list = main.findViewById(R.id.main_new_article_list_view);
        String title = titles(list).get(0);
        // The lookup is by title because the row exposes only its title, and the URL expected
        // below is built from this entity's domain and path.
        ArticleEntity article = RealmSupport.getReadonlyInstance().where(ArticleEntity.class).equalTo("title", title).findFirst();

        list.getChildAt(0).performClick();
        Activity web = AppDriver.follow(main);

        assertTrue(web instanceof NinarubabyWebViewActivity);
        assertEquals("https://" + article.getDomain() + article.getPath(),
                web.getIntent().getStringExtra(NinarubabyWebViewActivity.EXTRA_ARTICLE_WEBVIEW_URL));
        assertEquals(1, UserModel.getNewArticleReadCount());
        // Row 0 must still hold the same article, now drawn in read_title_color.
        TextView shown = list.getChildAt(0).findViewById(R.id.article_title);
        assertEquals(title, shown.getText().toString());
        assertEquals(main.getColor(R.color.read_title_color), shown.getCurrentTextColor());
    }

    static List<String> titles(RecyclerView list) {
        List<String> out = new ArrayList<>();
        // Only rows currently attached as child views are read, so items of the RecyclerView that
        // are not laid out are left out.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.article_title);
            if (title != null) out.add(title.getText().toString());
        }
        return out;
    }
}
