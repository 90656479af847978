/*
 * Supplies the article lists for three before-birth sections. Each takes that section's id list
 * from BeforeBirthSectionEnum and resolves it through ArticleModel.getArticlesByIds, so the
 * returned order follows the enum's id order.
 */
package jp.co.briratia.ninarubaby.models;

import java.util.List;

import jp.co.briratia.ninarubaby.entities.ArticleEntity;
import jp.co.briratia.ninarubaby.enums.BeforeBirthSectionEnum;

public class BeforeBirthArticleModel {

    private static final String TAG = BeforeBirthArticleModel.class.getName();

    /**
     * A section with an empty or null id list yields an empty list.
     */
    public static List<ArticleEntity> getPreparationBirthArticles() {
        List<String> articleIds = BeforeBirthSectionEnum.PREPARATION_BIRTH.getArticleIds();
        return ArticleModel.getArticlesByIds(articleIds);
    }

    public static List<ArticleEntity> getFlowOfBirthArticles() {
        List<String> articleIds = BeforeBirthSectionEnum.FLOW_OF_BIRTH.getArticleIds();
        return ArticleModel.getArticlesByIds(articleIds);
    }

    public static List<ArticleEntity> getPostpartumPreparationArticles() {
        List<String> articleIds = BeforeBirthSectionEnum.POSTPARTUM_PREPARATION.getArticleIds();
        return ArticleModel.getArticlesByIds(articleIds);
    }
}
