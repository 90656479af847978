/*
 * Binds the WebView with id taikendan_webview to TaikendanWebViewActivity.mWebview, and throws
 * during construction if that view is missing or is not a WebView. unbind clears both the field
 * and the stored target, and throws if it is called after the bindings are already cleared.
 */
package jp.co.briratia.ninarubaby.ui.taikendan;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import jp.co.briratia.ninarubaby.R;

public final class TaikendanWebViewActivity_ViewBinding implements Unbinder {
  private TaikendanWebViewActivity target;

  public TaikendanWebViewActivity_ViewBinding(TaikendanWebViewActivity target) {
    // Searches from the activity's window decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public TaikendanWebViewActivity_ViewBinding(TaikendanWebViewActivity target, View source) {
    this.target = target;

    target.mWebview = Utils.findRequiredViewAsType(source, R.id.taikendan_webview, "field 'mWebview'", WebView.class);
  }

  @Override
  public void unbind() {
    TaikendanWebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebview = null;
  }
}
