package jp.co.briratia.ninarubaby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import jp.co.briratia.ninarubaby.R;
import jp.co.briratia.ninarubaby.views.extensions.NonScrollRecyclerView;

public final class ViewMainPastarticlesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NonScrollRecyclerView mainPastArticleListView;

  @NonNull
  public final ImageButton readmoreAchivedArticles;

  private ViewMainPastarticlesBinding(@NonNull LinearLayout rootView,
      @NonNull NonScrollRecyclerView mainPastArticleListView,
      @NonNull ImageButton readmoreAchivedArticles) {
    this.rootView = rootView;
    this.mainPastArticleListView = mainPastArticleListView;
    this.readmoreAchivedArticles = readmoreAchivedArticles;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMainPastarticlesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMainPastarticlesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root so bind starts from it. The attach
    // step follows by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_main_pastarticles, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMainPastarticlesBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.main_past_article_list_view;
      NonScrollRecyclerView mainPastArticleListView = rootView.findViewById(id);
      if (mainPastArticleListView == null) {
        break missingId;
      }

      // Checked only after the list was found, so when both are missing the message names
      // main_past_article_list_view.
      id = R.id.readmore_achived_articles;
      ImageButton readmoreAchivedArticles = rootView.findViewById(id);
      if (readmoreAchivedArticles == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException.
      return new ViewMainPastarticlesBinding((LinearLayout) rootView, mainPastArticleListView,
          readmoreAchivedArticles);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
