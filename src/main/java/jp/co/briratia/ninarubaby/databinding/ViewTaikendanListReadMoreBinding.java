/*
 * Binds the view_taikendan_list_read_more layout: a CardView root with an article-border
 * ImageView, a read-more ImageButton, and indicator and loading ImageViews. The inflate overloads
 * build the tree and pass the root to bind. Bind finds all four children by id in order and throws
 * a NullPointerException naming the first missing one. Unlike the item bindings that expose their
 * CardView root as a field, this one reaches it only through getRoot.
 */
package jp.co.briratia.ninarubaby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import jp.co.briratia.ninarubaby.R;

public final class ViewTaikendanListReadMoreBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView taikendanListArticleBorder;

  /**
   * This is an ImageButton rather than an ImageView, so bind's typed lookup fails with
   * ClassCastException if the view under this id is a plain ImageView.
   */
  @NonNull
  public final ImageButton taikendanListReadMore;

  @NonNull
  public final ImageView taikendanListReadMoreIndicator;

  @NonNull
  public final ImageView taikendanListReadMoreLoading;

  private ViewTaikendanListReadMoreBinding(@NonNull CardView rootView,
      @NonNull ImageView taikendanListArticleBorder, @NonNull ImageButton taikendanListReadMore,
      @NonNull ImageView taikendanListReadMoreIndicator,
      @NonNull ImageView taikendanListReadMoreLoading) {
    this.rootView = rootView;
    this.taikendanListArticleBorder = taikendanListArticleBorder;
    this.taikendanListReadMore = taikendanListReadMore;
    this.taikendanListReadMoreIndicator = taikendanListReadMoreIndicator;
    this.taikendanListReadMoreLoading = taikendanListReadMoreLoading;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTaikendanListReadMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTaikendanListReadMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive layout params; adding the root afterwards keeps bind
    // working on the layout's CardView root.
    View root = inflater.inflate(R.layout.view_taikendan_list_read_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTaikendanListReadMoreBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception can name the missing view.
    int id;
    // Lookup order is border, read-more button, indicator, loading. If the indicator and loading
    // views are both absent, id stops at taikendan_list_read_more_indicator.
    missingId: {
      id = R.id.taikendan_list_article_border;
      ImageView taikendanListArticleBorder = rootView.findViewById(id);
      if (taikendanListArticleBorder == null) {
        break missingId;
      }

      id = R.id.taikendan_list_read_more;
      ImageButton taikendanListReadMore = rootView.findViewById(id);
      if (taikendanListReadMore == null) {
        break missingId;
      }

      id = R.id.taikendan_list_read_more_indicator;
      ImageView taikendanListReadMoreIndicator = rootView.findViewById(id);
      if (taikendanListReadMoreIndicator == null) {
        break missingId;
      }

      id = R.id.taikendan_list_read_more_loading;
      ImageView taikendanListReadMoreLoading = rootView.findViewById(id);
      if (taikendanListReadMoreLoading == null) {
        break missingId;
      }

      // The CardView cast throws ClassCastException when bind is handed a root of another type.
      return new ViewTaikendanListReadMoreBinding((CardView) rootView, taikendanListArticleBorder,
          taikendanListReadMore, taikendanListReadMoreIndicator, taikendanListReadMoreLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
