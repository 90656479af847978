/*
 * Checks that the first start copied the bundled read-only Realm into the app's files directory.
 * It also checks that several models read from that data: two articles fetched by id, the
 * top-level categories, today's days-old event for a child born today, and the search suggestions.
 */
package jp.co.briratia.ninarubaby.models;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import jp.co.briratia.ninarubaby.entities.ArticleEntity;
import jp.co.briratia.ninarubaby.entities.ChildEntity;
import jp.co.briratia.ninarubaby.enums.SexEnum;
import jp.co.briratia.ninarubaby.utils.NinarubabyUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BundledDataTest {

    @Test
    public void bundledDataIsCopiedAtFirstStartAndReadBack() {
        ModelTestSupport.useCurrentApplication();
        // The application's onCreate ran RealmSupport.setupRealm on this first start.
        assertTrue(new File(RuntimeEnvironment.getApplication().getFilesDir(), "readonly.realm").isFile());

        List<ArticleEntity> articles = ArticleModel.getArticlesByIds(Arrays.asList(
                NinarubabyUtil.getIdFromHackId(365931), NinarubabyUtil.getIdFromHackId(37708)));
        assertNotNull(articles.get(0));
        assertEquals("/37708", articles.get(1).getPath());

        assertFalse(CategoryModel.getTopLevelItems().isEmpty());

        // Calendar.getInstance is the current time, so the child created here is born today.
        Calendar birthday = Calendar.getInstance();
        ChildEntity child = ChildModel.create(birthday.getTime(), "たろう", SexEnum.BOY.getIndex());
        assertNotNull(DaysOldEventModel.getTodayEvent(child));
        assertFalse(SuggestSearchWordModel.getSuggestSearchWord(0, 0, 1).isEmpty());
    }
}
