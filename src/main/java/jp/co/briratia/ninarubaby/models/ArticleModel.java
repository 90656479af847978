/*
 * Loads article records from the read-only Realm for a list of ids and returns them in the order
 * the ids were given, not the order the query yields them.
 */
package jp.co.briratia.ninarubaby.models;

import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import jp.co.briratia.ninarubaby.entities.ArticleEntity;
import jp.co.briratia.ninarubaby.models.base.BaseArticleModel;
import jp.co.briratia.ninarubaby.utils.RealmSupport;

public class ArticleModel extends BaseArticleModel {

    /**
     * A null or empty list gives an empty result. A duplicate id yields the same entity twice, and
     * an id with no stored article yields a null entry in its slot.
     */
    public static List<ArticleEntity> getArticlesByIds(final List<String> article_ids) {
        HashMap<String, ArticleEntity> articleEntityHashMap = new HashMap<String, ArticleEntity>();
        List<ArticleEntity> articleEntities = new ArrayList();
        if (article_ids != null && article_ids.size() > 0) {
            String[] ids = article_ids.toArray(new String[article_ids.size()]);
            RealmResults<ArticleEntity> articleEntityRealmResults = RealmSupport.getReadonlyInstance()
                    .where(ArticleEntity.class)
                    .in("id", ids)
                    .findAll();
            // Indexing the results by id lets the loop below restore the caller's order.
            for (ArticleEntity articleEntity : articleEntityRealmResults) {
                articleEntityHashMap.put(articleEntity.getId(), articleEntity);
            }
            if (article_ids != null) {
                for (String id : article_ids) {
                    articleEntities.add(articleEntityHashMap.get(id));
                }
            }
        }
        return articleEntities;
    }
}
