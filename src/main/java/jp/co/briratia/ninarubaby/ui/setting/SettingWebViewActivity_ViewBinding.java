/*
 * Binds the WebView with id activity_setting_web_view to SettingWebViewActivity.mWebView, and
 * throws during construction if that view is missing or is not a WebView. unbind clears the field
 * and the stored target, and throws if it is called a second time.
 */
package jp.co.briratia.ninarubaby.ui.setting;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import jp.co.briratia.ninarubaby.R;

public class SettingWebViewActivity_ViewBinding implements Unbinder {
  private SettingWebViewActivity target;

  public SettingWebViewActivity_ViewBinding(SettingWebViewActivity target) {
    // Searches from the window decor view, so the layout must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  public SettingWebViewActivity_ViewBinding(SettingWebViewActivity target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.activity_setting_web_view, "field 'mWebView'", WebView.class);
  }

  @Override
  public void unbind() {
    SettingWebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
  }
}
