/*
 * Binds the activity's mWebView field to the view with id ninarubabywebview_webview, found in the
 * window's decor view by default or in a given view, and clears the field on unbind.
 */
package jp.co.briratia.ninarubaby.ui;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import jp.co.briratia.ninarubaby.R;

public class NinarubabyWebViewActivity_ViewBinding implements Unbinder {
  private NinarubabyWebViewActivity target;

  public NinarubabyWebViewActivity_ViewBinding(NinarubabyWebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NinarubabyWebViewActivity_ViewBinding(NinarubabyWebViewActivity target, View source) {
    this.target = target;

    // Fails at bind time if that id is missing or is not a WebView.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.ninarubabywebview_webview, "field 'mWebView'", WebView.class);
  }

  @Override
  public void unbind() {
    NinarubabyWebViewActivity target = this.target;
    // Since target is nulled below, a second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
  }
}
