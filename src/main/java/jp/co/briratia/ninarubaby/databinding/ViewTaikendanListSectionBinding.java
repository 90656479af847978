/*
 * Binds the view_taikendan_list_section layout: a CardView root holding a header TextView. The
 * inflate overloads create the tree and hand it to bind. Bind exposes the root both through
 * getRoot and as taikendanListSectionCardView. It fails with a NullPointerException naming the
 * header id if that view is absent.
 */
package jp.co.briratia.ninarubaby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import jp.co.briratia.ninarubaby.R;

public final class ViewTaikendanListSectionBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same instance as rootView, so changes through either reference affect the same card.
   */
  @NonNull
  public final CardView taikendanListSectionCardView;

  @NonNull
  public final TextView taikendanListSectionHeader;

  private ViewTaikendanListSectionBinding(@NonNull CardView rootView,
      @NonNull CardView taikendanListSectionCardView,
      @NonNull TextView taikendanListSectionHeader) {
    this.rootView = rootView;
    this.taikendanListSectionCardView = taikendanListSectionCardView;
    this.taikendanListSectionHeader = taikendanListSectionHeader;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTaikendanListSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTaikendanListSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done separately so the view given to bind is the CardView root, not parent.
    View root = inflater.inflate(R.layout.view_taikendan_list_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTaikendanListSectionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception can name the missing view.
    int id;
    missingId: {
      // This runs before any lookup, so a non-CardView root throws ClassCastException before id is
      // assigned. The id only needs a value on the break path, which always comes after its
      // assignment.
      CardView taikendanListSectionCardView = (CardView) rootView;

      id = R.id.taikendan_list_section_header;
      TextView taikendanListSectionHeader = rootView.findViewById(id);
      if (taikendanListSectionHeader == null) {
        break missingId;
      }

      return new ViewTaikendanListSectionBinding((CardView) rootView,
          taikendanListSectionCardView, taikendanListSectionHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
