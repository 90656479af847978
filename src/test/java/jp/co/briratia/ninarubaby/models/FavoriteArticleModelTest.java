package jp.co.briratia.ninarubaby.models;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import io.realm.Sort;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FavoriteArticleModelTest {

    @Test
    public void favoriteIsAddedAndRemoved() {
        ModelTestSupport.useCurrentApplication();

        FavoriteArticleModel.add("192abc.com", "/37708", "お食い初めのやり方とメニュー", "https://192abc.com/images/37708.jpg");

        assertTrue(FavoriteArticleModel.hasFavorite("192abc.com", "/37708"));
        assertEquals(1, FavoriteArticleModel.getFavoriteArticleEntities(Sort.DESCENDING).size());
        assertEquals("お食い初めのやり方とメニュー",
                FavoriteArticleModel.getFavoriteArticleEntities(Sort.DESCENDING).get(0).getTitle());

        FavoriteArticleModel.remove("/37708");

        assertFalse(FavoriteArticleModel.hasFavorite("192abc.com", "/37708"));
        assertEquals(0, FavoriteArticleModel.getFavoriteArticleEntities(Sort.DESCENDING).size());
    }
}
