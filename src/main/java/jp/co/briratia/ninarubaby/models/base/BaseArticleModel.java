/*
 * Builds an HTTPS article URL from an entity's domain and path.
 */
package jp.co.briratia.ninarubaby.models.base;

import jp.co.briratia.ninarubaby.entities.interfaces.ProvideOwnedUrlInfoEntityInterface;

public abstract class BaseArticleModel {

  private static final String EMULATOR_HOST = "10.0.2.2";
  private static final String BABYNET_EMULATOR_PORT = "9001";
  private static final String HACK_EMULATOR_PORT = "9000";


  public static String getUrl(ProvideOwnedUrlInfoEntityInterface article) {
    String url = "https://" + article.getDomain() + article.getPath();

    return url;
  }
}
