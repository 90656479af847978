/*
 * Binds the vaccination action bar layout: a Button and an ImageButton inside a FrameLayout root,
 * both found by id. inflate builds the layout, attaches it only on request, and passes it to bind.
 * bind either returns a binding holding both buttons or throws a NullPointerException naming the
 * first id it could not find.
 */
package jp.co.briratia.ninarubaby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import jp.co.briratia.ninarubaby.R;

public final class ViewVaccinationActionbarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button vaccinationListButton;

  @NonNull
  public final ImageButton vaccinationMoveToHomeButton;

  private ViewVaccinationActionbarBinding(@NonNull FrameLayout rootView,
      @NonNull Button vaccinationListButton, @NonNull ImageButton vaccinationMoveToHomeButton) {
    this.rootView = rootView;
    this.vaccinationListButton = vaccinationListButton;
    this.vaccinationMoveToHomeButton = vaccinationMoveToHomeButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVaccinationActionbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVaccinationActionbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; the parent only supplies layout params, and addView
    // below does the attaching when asked.
    View root = inflater.inflate(R.layout.view_vaccination_actionbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVaccinationActionbarBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    // A missing button breaks out of this labeled block to the throw after it; only a full match
    // returns from inside.
    missingId: {
      id = R.id.vaccination_list_button;
      Button vaccinationListButton = rootView.findViewById(R.id.vaccination_list_button);
      if (vaccinationListButton == null) {
        break missingId;
      }

      id = R.id.vaccination_move_to_home_button;
      ImageButton vaccinationMoveToHomeButton = rootView.findViewById(R.id.vaccination_move_to_home_button);
      if (vaccinationMoveToHomeButton == null) {
        break missingId;
      }

      // Reached only when both buttons were found; the cast requires the root to be a FrameLayout.
      return new ViewVaccinationActionbarBinding((FrameLayout) rootView, vaccinationListButton,
          vaccinationMoveToHomeButton);
    }
    // id was set just before the lookup that failed. For example, if the home button is missing,
    // it holds R.id.vaccination_move_to_home_button and the message gives that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
