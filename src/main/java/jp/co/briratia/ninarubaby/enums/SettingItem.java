/*
 * Lists the settings menu entries, each with a string resource id for its label and, for some, a
 * base page address that getUrl extends with query parameters.
 */
package jp.co.briratia.ninarubaby.enums;

import android.os.Build;

import jp.co.briratia.ninarubaby.R;

public enum SettingItem {
  TRANSFER_LOGIN(R.string.transfer_login,null),
  CHANGE_CHILD_INFO(R.string.change_child_info,null),
  FAQ(R.string.faq,"https://vendor.example/product/baby-app/faq"),
  CONTACT(R.string.contact,"https://vendor.example/product/baby-app/contact"),
  TERMS(R.string.terms,"https://vendor.example/product/baby-app/policy"),
  ABOUTAPP(R.string.about_app, "https://vendor.example/product/baby-app/about_app"),
  SUPERVISOR(R.string.supervisor,"https://vendor.example/product/baby-app/supervisor"),
  WEATHER_FAQ(R.string.weather_faq,"https://vendor.example/product/baby-app/weather-faq"),
  SHARE(R.string.shareWithFriends,null);

  private int resourceId;
  private String url;

  SettingItem(int resourceId, String url) {
    this.resourceId = resourceId;
    this.url = url;
  }

  public int getResourceId() {
    return resourceId;
  }

  /**
   * Appends a fixed theme, app name, version and build id, plus the Android release and device
   * model read from Build on each call; for TRANSFER_LOGIN, CHANGE_CHILD_INFO and SHARE the url is
   * null, which string concatenation writes as the text null.
   */
  public String getUrl() {
    return url +
        "?es-theme-switcher=es-plain" +
        "&es-app-name=2131755061" +
        "&es-app-version=3.9" +
        "&es-build-id=263" +
        "&es-platform=Android " + Build.VERSION.RELEASE +
        "&es-device=" + Build.MODEL;
  }
}
