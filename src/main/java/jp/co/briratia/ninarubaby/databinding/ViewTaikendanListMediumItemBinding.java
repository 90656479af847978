/*
 * Binds the view_taikendan_list_medium_item layout: a CardView root holding an image, an article
 * border, a new-arrival mark, poster-name and title TextViews, and the
 * taikendanListNegativeMagineTop and Bottom TextViews. The inflate overloads create the tree and
 * pass its root to bind. Bind resolves these seven children by id in a fixed order and reuses the
 * root as taikendanListMediumCardView. It throws a NullPointerException naming the first id it
 * cannot find. Every field is final and non-null once bind returns, so callers need no null checks
 * on them.
 */
package jp.co.briratia.ninarubaby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import jp.co.briratia.ninarubaby.R;

public final class ViewTaikendanListMediumItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView taikendanListArticleBorder;

  @NonNull
  public final ImageView taikendanListImage;

  /**
   * Same object as rootView, set from the root cast in bind rather than by a lookup.
   */
  @NonNull
  public final CardView taikendanListMediumCardView;

  /**
   * Declared as TextView, so bind's generic findViewById result is cast to TextView on assignment.
   * A view of another class under that id would fail there with ClassCastException.
   */
  @NonNull
  public final TextView taikendanListNegativeMagineBottom;

  @NonNull
  public final TextView taikendanListNegativeMagineTop;

  @NonNull
  public final ImageView taikendanListNewArrivalMark;

  @NonNull
  public final TextView taikendanListPosterName;

  @NonNull
  public final TextView taikendanListTitle;

  private ViewTaikendanListMediumItemBinding(@NonNull CardView rootView,
      @NonNull ImageView taikendanListArticleBorder, @NonNull ImageView taikendanListImage,
      @NonNull CardView taikendanListMediumCardView,
      @NonNull TextView taikendanListNegativeMagineBottom,
      @NonNull TextView taikendanListNegativeMagineTop,
      @NonNull ImageView taikendanListNewArrivalMark, @NonNull TextView taikendanListPosterName,
      @NonNull TextView taikendanListTitle) {
    this.rootView = rootView;
    this.taikendanListArticleBorder = taikendanListArticleBorder;
    this.taikendanListImage = taikendanListImage;
    this.taikendanListMediumCardView = taikendanListMediumCardView;
    this.taikendanListNegativeMagineBottom = taikendanListNegativeMagineBottom;
    this.taikendanListNegativeMagineTop = taikendanListNegativeMagineTop;
    this.taikendanListNewArrivalMark = taikendanListNewArrivalMark;
    this.taikendanListPosterName = taikendanListPosterName;
    this.taikendanListTitle = taikendanListTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTaikendanListMediumItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root receives no container layout params and remains detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTaikendanListMediumItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching after inflation keeps root as the CardView itself, which bind requires, while
    // parent still sets its layout params.
    View root = inflater.inflate(R.layout.view_taikendan_list_medium_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTaikendanListMediumItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception can name the missing view.
    int id;
    // Lookups run border, image, bottom, top, new-arrival mark, poster name, title. With image and
    // poster name both missing, id stops at taikendan_list_image and that name is reported.
    missingId: {
      id = R.id.taikendan_list_article_border;
      ImageView taikendanListArticleBorder = rootView.findViewById(id);
      if (taikendanListArticleBorder == null) {
        break missingId;
      }

      id = R.id.taikendan_list_image;
      ImageView taikendanListImage = rootView.findViewById(id);
      if (taikendanListImage == null) {
        break missingId;
      }

      // This sits between lookups without changing id. A root that is not a CardView throws
      // ClassCastException here, before the later children are searched.
      CardView taikendanListMediumCardView = (CardView) rootView;

      id = R.id.taikendan_list_negative_magine_bottom;
      TextView taikendanListNegativeMagineBottom = rootView.findViewById(id);
      if (taikendanListNegativeMagineBottom == null) {
        break missingId;
      }

      id = R.id.taikendan_list_negative_magine_top;
      TextView taikendanListNegativeMagineTop = rootView.findViewById(id);
      if (taikendanListNegativeMagineTop == null) {
        break missingId;
      }

      id = R.id.taikendan_list_new_arrival_mark;
      ImageView taikendanListNewArrivalMark = rootView.findViewById(id);
      if (taikendanListNewArrivalMark == null) {
        break missingId;
      }

      id = R.id.taikendan_list_poster_name;
      TextView taikendanListPosterName = rootView.findViewById(id);
      if (taikendanListPosterName == null) {
        break missingId;
      }

      id = R.id.taikendan_list_title;
      TextView taikendanListTitle = rootView.findViewById(id);
      if (taikendanListTitle == null) {
        break missingId;
      }

      return new ViewTaikendanListMediumItemBinding((CardView) rootView,
          taikendanListArticleBorder, taikendanListImage, taikendanListMediumCardView,
          taikendanListNegativeMagineBottom, taikendanListNegativeMagineTop,
          taikendanListNewArrivalMark, taikendanListPosterName, taikendanListTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
