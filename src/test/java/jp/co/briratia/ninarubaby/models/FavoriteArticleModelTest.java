/*
 * Tests favorites kept through FavoriteArticleModel. One test adds an article, finds it by domain
 * and path, lists it and removes it by path alone. The other adds the same path under two domains
 * and expects a single favorite holding the second call's data, with no Realm transaction left
 * open.
 */
package jp.co.briratia.ninarubaby.models;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import io.realm.Realm;
import io.realm.Sort;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FavoriteArticleModelTest {

    @Test
    public void favoriteIsAddedAndRemoved() {
        ModelTestSupport.useCurrentApplication();

        // hasFavorite below takes the same domain and path that are passed here as the first two
        // arguments.
        FavoriteArticleModel.add("192abc.com", "/37708", "お食い初めのやり方とメニュー", "https://192abc.com/images/37708.jpg");

        assertTrue(FavoriteArticleModel.hasFavorite("192abc.com", "/37708"));
        assertEquals(1, FavoriteArticleModel.getFavoriteArticleEntities(Sort.DESCENDING).size());
        assertEquals("お食い初めのやり方とメニュー",
                FavoriteArticleModel.getFavoriteArticleEntities(Sort.DESCENDING).get(0).getTitle());

        // Removal is given only the path; the domain is not passed.
        FavoriteArticleModel.remove("/37708");

        assertFalse(FavoriteArticleModel.hasFavorite("192abc.com", "/37708"));
        assertEquals(0, FavoriteArticleModel.getFavoriteArticleEntities(Sort.DESCENDING).size());
    }

    /** The same path on the other site replaces the stored favorite instead of failing on the key. */
    @Test
    public void samePathOnAnotherDomainTakesOverTheFavorite() {
        ModelTestSupport.useCurrentApplication();

        FavoriteArticleModel.add("192abc.com", "/37708", "お食い初め", "https://192abc.com/images/37708.jpg");
        // The second add reuses path /37708 under another domain.
        FavoriteArticleModel.add("ninaru-baby.net", "/37708", "離乳食", "https://ninaru-baby.net/images/37708.jpg");

        assertTrue(FavoriteArticleModel.hasFavorite("ninaru-baby.net", "/37708"));
        // Exactly one entry remains, and its title comes from the second call.
        assertEquals(1, FavoriteArticleModel.getFavoriteArticleEntities(Sort.DESCENDING).size());
        assertEquals("離乳食", FavoriteArticleModel.getFavoriteArticleEntities(Sort.DESCENDING).get(0).getTitle());
        // Checks that the add that replaced the entry left no transaction open on the default
        // Realm.
        assertFalse(Realm.getDefaultInstance().isInTransaction());
    }
}
