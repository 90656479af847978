/*
 * Binds the view_recommend_app_item layout: a FrameLayout root with an icon ImageView and title
 * and subtitle TextViews, exposed as final fields. Both inflate overloads build the tree and pass
 * its root to bind. Bind finds each child by id and builds the binding only when all three exist;
 * otherwise it throws a NullPointerException naming the missing id.
 */
package jp.co.briratia.ninarubaby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import jp.co.briratia.ninarubaby.R;

public final class ViewRecommendAppItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView recommendAppsIcon;

  @NonNull
  public final TextView recommendAppsSubtitle;

  @NonNull
  public final TextView recommendAppsTitle;

  private ViewRecommendAppItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView recommendAppsIcon, @NonNull TextView recommendAppsSubtitle,
      @NonNull TextView recommendAppsTitle) {
    this.rootView = rootView;
    this.recommendAppsIcon = recommendAppsIcon;
    this.recommendAppsSubtitle = recommendAppsSubtitle;
    this.recommendAppsTitle = recommendAppsTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRecommendAppItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRecommendAppItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can give the root matching layout params.
    // Attaching here would make inflate return the parent instead, so attachment happens
    // afterwards and bind still gets the layout's own root.
    View root = inflater.inflate(R.layout.view_recommend_app_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRecommendAppItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception can name the missing view.
    int id;
    // Any break leaves this block without reaching the return, so id still holds the lookup that
    // failed. Lookups run icon, subtitle, title, so if subtitle and title are both absent the
    // message names recommend_apps_subtitle.
    missingId: {
      id = R.id.recommend_apps_icon;
      ImageView recommendAppsIcon = rootView.findViewById(id);
      if (recommendAppsIcon == null) {
        break missingId;
      }

      id = R.id.recommend_apps_subtitle;
      TextView recommendAppsSubtitle = rootView.findViewById(id);
      if (recommendAppsSubtitle == null) {
        break missingId;
      }

      id = R.id.recommend_apps_title;
      TextView recommendAppsTitle = rootView.findViewById(id);
      if (recommendAppsTitle == null) {
        break missingId;
      }

      // The cast requires rootView to be the layout's FrameLayout root; any other type throws
      // ClassCastException here.
      return new ViewRecommendAppItemBinding((FrameLayout) rootView, recommendAppsIcon,
          recommendAppsSubtitle, recommendAppsTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
