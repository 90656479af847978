/*
 * Binds the view_taikendan_list_large_item layout: a CardView root containing a Space, body and
 * title TextViews, and a new-arrival ImageView. The inflate overloads build the tree and pass the
 * root to bind. Bind looks up the four children by id and reuses the root itself as
 * taikendanListLargeCardView. It throws a NullPointerException naming the first id that is
 * missing.
 */
package jp.co.briratia.ninarubaby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import jp.co.briratia.ninarubaby.R;

public final class ViewTaikendanListLargeItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Its name starts with a capital letter, unlike the other fields, and matches
   * R.id.NegativeMarginForNewArrivalMark exactly.
   */
  @NonNull
  public final Space NegativeMarginForNewArrivalMark;

  @NonNull
  public final TextView taikendanListBody;

  /**
   * Same object as rootView; bind takes it from the root cast, not from a lookup.
   */
  @NonNull
  public final CardView taikendanListLargeCardView;

  @NonNull
  public final ImageView taikendanListNewArrivalMark;

  @NonNull
  public final TextView taikendanListTitle;

  private ViewTaikendanListLargeItemBinding(@NonNull CardView rootView,
      @NonNull Space NegativeMarginForNewArrivalMark, @NonNull TextView taikendanListBody,
      @NonNull CardView taikendanListLargeCardView, @NonNull ImageView taikendanListNewArrivalMark,
      @NonNull TextView taikendanListTitle) {
    this.rootView = rootView;
    this.NegativeMarginForNewArrivalMark = NegativeMarginForNewArrivalMark;
    this.taikendanListBody = taikendanListBody;
    this.taikendanListLargeCardView = taikendanListLargeCardView;
    this.taikendanListNewArrivalMark = taikendanListNewArrivalMark;
    this.taikendanListTitle = taikendanListTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTaikendanListLargeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTaikendanListLargeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching manually afterwards keeps bind
    // working on the CardView root rather than on parent.
    View root = inflater.inflate(R.layout.view_taikendan_list_large_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTaikendanListLargeItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception can name the missing view.
    int id;
    // Lookups run Space, body, new-arrival mark, title. If body and title are both missing, id
    // stays at taikendan_list_body, and that is the one reported.
    missingId: {
      id = R.id.NegativeMarginForNewArrivalMark;
      Space NegativeMarginForNewArrivalMark = rootView.findViewById(id);
      if (NegativeMarginForNewArrivalMark == null) {
        break missingId;
      }

      id = R.id.taikendan_list_body;
      TextView taikendanListBody = rootView.findViewById(id);
      if (taikendanListBody == null) {
        break missingId;
      }

      // This runs between lookups without touching id, so it never changes which id is reported. A
      // non-CardView root throws ClassCastException here, before the mark and title are searched.
      CardView taikendanListLargeCardView = (CardView) rootView;

      id = R.id.taikendan_list_new_arrival_mark;
      ImageView taikendanListNewArrivalMark = rootView.findViewById(id);
      if (taikendanListNewArrivalMark == null) {
        break missingId;
      }

      id = R.id.taikendan_list_title;
      TextView taikendanListTitle = rootView.findViewById(id);
      if (taikendanListTitle == null) {
        break missingId;
      }

      return new ViewTaikendanListLargeItemBinding((CardView) rootView,
          NegativeMarginForNewArrivalMark, taikendanListBody, taikendanListLargeCardView,
          taikendanListNewArrivalMark, taikendanListTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
