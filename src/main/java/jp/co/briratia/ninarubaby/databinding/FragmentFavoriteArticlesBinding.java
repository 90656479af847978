/*
 * Binds the favorite articles fragment layout, whose FrameLayout root holds an included article
 * list and an empty-message TextView. bind first finds the include by ID
 * bookmark_view_basic_article_listview and wraps it in a ViewBasicArticleListviewBinding, so
 * callers reach the list's views through that nested binding. It then finds empty_message, and if
 * either lookup fails it throws a NullPointerException naming the ID.
 */
package jp.co.briratia.ninarubaby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import jp.co.briratia.ninarubaby.R;

public final class FragmentFavoriteArticlesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ViewBasicArticleListviewBinding bookmarkViewBasicArticleListview;

  @NonNull
  public final TextView emptyMessage;

  private FragmentFavoriteArticlesBinding(@NonNull FrameLayout rootView,
      @NonNull ViewBasicArticleListviewBinding bookmarkViewBasicArticleListview,
      @NonNull TextView emptyMessage) {
    this.rootView = rootView;
    this.bookmarkViewBasicArticleListview = bookmarkViewBasicArticleListview;
    this.emptyMessage = emptyMessage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavoriteArticlesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavoriteArticlesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching yields layout params from it while keeping the layout root
    // for bind; a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_favorite_articles, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavoriteArticlesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bookmark_view_basic_article_listview;
      // Typed as a plain View because only the nested binding's bind consumes it.
      View bookmarkViewBasicArticleListview = rootView.findViewById(id);
      if (bookmarkViewBasicArticleListview == null) {
        break missingId;
      }
      // Runs only after the include was found. Any exception from the nested bind propagates
      // before empty_message is checked.
      ViewBasicArticleListviewBinding bookmarkViewBasicArticleListviewBinding = ViewBasicArticleListviewBinding.bind(bookmarkViewBasicArticleListview);

      id = R.id.empty_message;
      TextView emptyMessage = rootView.findViewById(id);
      if (emptyMessage == null) {
        break missingId;
      }

      return new FragmentFavoriteArticlesBinding((FrameLayout) rootView,
          bookmarkViewBasicArticleListviewBinding, emptyMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
