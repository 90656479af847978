/*
 * Binds the activity_taikendan_web_view layout, a RelativeLayout root wrapping one WebView. Both
 * inflate overloads lead into bind, which looks up the WebView by id and either returns the
 * binding or throws naming the absent id.
 */
package jp.co.briratia.ninarubaby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import jp.co.briratia.ninarubaby.R;

public final class ActivityTaikendanWebViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final WebView taikendanWebview;

  private ActivityTaikendanWebViewBinding(@NonNull RelativeLayout rootView,
      @NonNull WebView taikendanWebview) {
    this.rootView = rootView;
    this.taikendanWebview = taikendanWebview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTaikendanWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaikendanWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the layout root. The attach step
    // below calls addView on parent, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_taikendan_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaikendanWebViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so it can be reported by name.
    int id;
    missingId: {
      id = R.id.taikendan_webview;
      WebView taikendanWebview = rootView.findViewById(id);
      if (taikendanWebview == null) {
        break missingId;
      }

      // A root of any type other than RelativeLayout fails this cast with a ClassCastException.
      return new ActivityTaikendanWebViewBinding((RelativeLayout) rootView, taikendanWebview);
    }
    // Only reached after the break, when id is R.id.taikendan_webview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
