/*
 * Binds the view_taikendan_list_entry layout: a ConstraintLayout root holding a single
 * ImageButton, exposed as taikendanListEntryButton. Both inflate overloads produce the tree and
 * delegate to bind. Bind builds the binding only when that button is found and otherwise throws a
 * NullPointerException with the button's resource name.
 */
package jp.co.briratia.ninarubaby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import jp.co.briratia.ninarubaby.R;

public final class ViewTaikendanListEntryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Non-null for every instance, because bind refuses to construct the binding without it.
   */
  @NonNull
  public final ImageButton taikendanListEntryButton;

  private ViewTaikendanListEntryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton taikendanListEntryButton) {
    this.rootView = rootView;
    this.taikendanListEntryButton = taikendanListEntryButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTaikendanListEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTaikendanListEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding afterwards keeps the returned view as the
    // layout root, while parent still shapes its layout params.
    View root = inflater.inflate(R.layout.view_taikendan_list_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTaikendanListEntryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception can name the missing view.
    int id;
    missingId: {
      id = R.id.taikendan_list_entry_button;
      ImageButton taikendanListEntryButton = rootView.findViewById(id);
      if (taikendanListEntryButton == null) {
        break missingId;
      }

      // The ConstraintLayout cast fails with ClassCastException if bind was given some other view.
      return new ViewTaikendanListEntryBinding((ConstraintLayout) rootView, taikendanListEntryButton
          );
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
