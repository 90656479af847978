/*
 * Binds a layout whose root is itself a WebView. It has no child lookups, so binding only checks
 * the root for null and casts it.
 */
package jp.co.briratia.ninarubaby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import jp.co.briratia.ninarubaby.R;

public final class ActivityNinaruBabyWebViewBinding implements ViewBinding {
  @NonNull
  private final WebView rootView;

  /**
   * The same object as rootView; the root WebView is exposed under its ID name.
   */
  @NonNull
  public final WebView ninarubabywebviewWebview;

  private ActivityNinaruBabyWebViewBinding(@NonNull WebView rootView,
      @NonNull WebView ninarubabywebviewWebview) {
    this.rootView = rootView;
    this.ninarubabywebviewWebview = ninarubabywebviewWebview;
  }

  @Override
  @NonNull
  public WebView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNinaruBabyWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNinaruBabyWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the WebView root is returned itself; a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_ninaru_baby_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNinaruBabyWebViewBinding bind(@NonNull View rootView) {
    // The NonNull annotation is not checked at runtime, so a null root is rejected here with a
    // message naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a WebView throws ClassCastException; both fields then hold the same view.
    WebView ninarubabywebviewWebview = (WebView) rootView;

    return new ActivityNinaruBabyWebViewBinding((WebView) rootView, ninarubabywebviewWebview);
  }
}
