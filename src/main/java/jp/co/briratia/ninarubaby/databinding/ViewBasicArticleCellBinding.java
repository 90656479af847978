/*
 * Holds typed references to the views of the view_basic_article_cell layout: a title, a thumbnail
 * and three icon images inside a LinearLayout root. The inflate overloads create the layout and
 * pass it to bind. bind resolves the five child ids in a fixed order and either returns the holder
 * or throws naming the first absent id. The holder's fields never change after construction.
 */
package jp.co.briratia.ninarubaby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import jp.co.briratia.ninarubaby.R;

public final class ViewBasicArticleCellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView articleNewIcon;

  @NonNull
  public final ImageView articlePrIcon;

  @NonNull
  public final ImageView articleSpIcon;

  @NonNull
  public final ImageView articleThumbnailImage;

  @NonNull
  public final TextView articleTitle;

  /**
   * Private; instances come only from bind, after each argument has been checked for null.
   */
  private ViewBasicArticleCellBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView articleNewIcon, @NonNull ImageView articlePrIcon,
      @NonNull ImageView articleSpIcon, @NonNull ImageView articleThumbnailImage,
      @NonNull TextView articleTitle) {
    this.rootView = rootView;
    this.articleNewIcon = articleNewIcon;
    this.articlePrIcon = articlePrIcon;
    this.articleSpIcon = articleSpIcon;
    this.articleThumbnailImage = articleThumbnailImage;
    this.articleTitle = articleTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBasicArticleCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBasicArticleCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; adding to parent is a separate step that requires parent to be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_basic_article_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBasicArticleCellBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // id is updated before every lookup, so if both article_sp_icon and article_title are absent
    // the exception names article_sp_icon, the one checked earlier.
    missingId: {
      id = R.id.article_new_icon;
      ImageView articleNewIcon = rootView.findViewById(id);
      if (articleNewIcon == null) {
        break missingId;
      }

      id = R.id.article_prIcon;
      ImageView articlePrIcon = rootView.findViewById(id);
      if (articlePrIcon == null) {
        break missingId;
      }

      id = R.id.article_sp_icon;
      ImageView articleSpIcon = rootView.findViewById(id);
      if (articleSpIcon == null) {
        break missingId;
      }

      id = R.id.article_thumbnail_image;
      ImageView articleThumbnailImage = rootView.findViewById(id);
      if (articleThumbnailImage == null) {
        break missingId;
      }

      id = R.id.article_title;
      TextView articleTitle = rootView.findViewById(id);
      if (articleTitle == null) {
        break missingId;
      }

      // The cast to LinearLayout comes last, so a root of another type throws ClassCastException
      // only after all five children were found.
      return new ViewBasicArticleCellBinding((LinearLayout) rootView, articleNewIcon,
          articlePrIcon, articleSpIcon, articleThumbnailImage, articleTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
