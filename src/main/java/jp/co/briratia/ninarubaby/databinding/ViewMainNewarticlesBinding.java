package jp.co.briratia.ninarubaby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import jp.co.briratia.ninarubaby.R;
import jp.co.briratia.ninarubaby.views.extensions.NonScrollRecyclerView;

public final class ViewMainNewarticlesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NonScrollRecyclerView mainNewArticleListView;

  private ViewMainNewarticlesBinding(@NonNull LinearLayout rootView,
      @NonNull NonScrollRecyclerView mainNewArticleListView) {
    this.rootView = rootView;
    this.mainNewArticleListView = mainNewArticleListView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMainNewarticlesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMainNewarticlesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root rather than the parent because attachToRoot is false. The parent
    // only lends layout params.
    View root = inflater.inflate(R.layout.view_main_newarticles, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMainNewarticlesBinding bind(@NonNull View rootView) {
    // Reports the ID of the required view if it is missing.
    int id;
    missingId: {
      id = R.id.main_new_article_list_view;
      // findViewById's generic return is assigned straight to NonScrollRecyclerView, so a view of
      // another type under this ID throws ClassCastException here.
      NonScrollRecyclerView mainNewArticleListView = rootView.findViewById(id);
      if (mainNewArticleListView == null) {
        break missingId;
      }

      return new ViewMainNewarticlesBinding((LinearLayout) rootView, mainNewArticleListView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
