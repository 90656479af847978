/*
 * Holds a typed reference to the logo ImageView of the view_basic_logo_actionbar layout under a
 * LinearLayout root. The inflate overloads inflate the layout and pass it to bind, which resolves
 * that one id or throws naming it.
 */
package jp.co.briratia.ninarubaby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import jp.co.briratia.ninarubaby.R;

public final class ViewBasicLogoActionbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView actionBarLogo;

  private ViewBasicLogoActionbarBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView actionBarLogo) {
    this.rootView = rootView;
    this.actionBarLogo = actionBarLogo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBasicLogoActionbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBasicLogoActionbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so attaching, when requested, is one explicit addView on parent, which
    // must not be null in that case.
    View root = inflater.inflate(R.layout.view_basic_logo_actionbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBasicLogoActionbarBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      // The id is stored before the lookup so the error message below can name it.
      id = R.id.action_bar_logo;
      ImageView actionBarLogo = rootView.findViewById(id);
      if (actionBarLogo == null) {
        break missingId;
      }

      // Reached only when action_bar_logo was found; the root must be a LinearLayout or the cast
      // throws.
      return new ViewBasicLogoActionbarBinding((LinearLayout) rootView, actionBarLogo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
