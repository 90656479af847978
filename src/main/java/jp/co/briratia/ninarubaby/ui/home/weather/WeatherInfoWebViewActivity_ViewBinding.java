/*
 * Looks up the WebView by id in the activity's decor view, or in a given source view, and stores
 * it in mWebView. findRequiredViewAsType fails when that id is missing or of another type. unbind
 * clears the field and can run only once, because a second call throws IllegalStateException.
 */
package jp.co.briratia.ninarubaby.ui.home.weather;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import jp.co.briratia.ninarubaby.R;

public class WeatherInfoWebViewActivity_ViewBinding implements Unbinder {
  private WeatherInfoWebViewActivity target;

  public WeatherInfoWebViewActivity_ViewBinding(WeatherInfoWebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WeatherInfoWebViewActivity_ViewBinding(WeatherInfoWebViewActivity target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.weather_info_webview, "field 'mWebView'", WebView.class);
  }

  @Override
  public void unbind() {
    WeatherInfoWebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
  }
}
