/*
 * Binds the view_recommend_app_list layout, whose FrameLayout root holds one NonScrollListView
 * exposed as recommendAppsListview. The inflate overloads create the tree and delegate to bind.
 * Bind succeeds only if that list view is found under the root and otherwise throws a
 * NullPointerException carrying its resource name.
 */
package jp.co.briratia.ninarubaby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import jp.co.briratia.ninarubaby.R;
import jp.co.briratia.ninarubaby.views.extensions.NonScrollListView;

public final class ViewRecommendAppListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final NonScrollListView recommendAppsListview;

  private ViewRecommendAppListBinding(@NonNull FrameLayout rootView,
      @NonNull NonScrollListView recommendAppsListview) {
    this.rootView = rootView;
    this.recommendAppsListview = recommendAppsListview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRecommendAppListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root gets no parent-derived layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRecommendAppListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflating so the value given to bind is the layout root, not
    // parent.
    View root = inflater.inflate(R.layout.view_recommend_app_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRecommendAppListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception can name the missing view.
    int id;
    missingId: {
      id = R.id.recommend_apps_listview;
      NonScrollListView recommendAppsListview = rootView.findViewById(id);
      if (recommendAppsListview == null) {
        break missingId;
      }

      // Reached only when the list view was found; the FrameLayout cast throws ClassCastException
      // if rootView is a different view type.
      return new ViewRecommendAppListBinding((FrameLayout) rootView, recommendAppsListview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
