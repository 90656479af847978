/*
 * Binds the announcement screen layout, a RelativeLayout root holding one WebView, to typed
 * fields. Callers either inflate the layout with inflate or pass an already inflated root to bind,
 * and both paths end in bind, which looks up the WebView by ID and throws if it is absent.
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

public final class ActivityAnnouncementWebViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final WebView announcementWebView;

  private ActivityAnnouncementWebViewBinding(@NonNull RelativeLayout rootView,
      @NonNull WebView announcementWebView) {
    this.rootView = rootView;
    this.announcementWebView = announcementWebView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAnnouncementWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAnnouncementWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the parent only supplies layout params and the
    // returned view is the layout root rather than the parent. Attaching is then done by hand, and
    // parent must be non-null when attachToParent is true or addView throws.
    View root = inflater.inflate(R.layout.activity_announcement_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAnnouncementWebViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup stores its ID and breaks to the shared throw after the block; reaching the
    // return means the view was found.
    missingId: {
      WebView announcementWebView = rootView.findViewById(R.id.announcement_web_view);
      if (announcementWebView == null) {
        id = R.id.announcement_web_view;
        break missingId;
      }

      return new ActivityAnnouncementWebViewBinding((RelativeLayout) rootView, announcementWebView);
    }
    // Example: with no announcement_web_view in the tree, the message ends with a name of the form
    // package:id/announcement_web_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
