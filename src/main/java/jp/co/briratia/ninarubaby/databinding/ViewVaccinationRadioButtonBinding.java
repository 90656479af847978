/*
 * Gives typed access to the vaccination radio layout: a RelativeLayout root holding a RadioGroup
 * and left and right RadioButtons. inflate builds the tree and always finishes in bind. bind
 * resolves the three ids in a fixed order and stops at the first one that is missing.
 */
package jp.co.briratia.ninarubaby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import jp.co.briratia.ninarubaby.R;

public final class ViewVaccinationRadioButtonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RadioGroup vaccinationRadioGroup;

  @NonNull
  public final RadioButton vaccinationRadioLeft;

  @NonNull
  public final RadioButton vaccinationRadioRight;

  private ViewVaccinationRadioButtonBinding(@NonNull RelativeLayout rootView,
      @NonNull RadioGroup vaccinationRadioGroup, @NonNull RadioButton vaccinationRadioLeft,
      @NonNull RadioButton vaccinationRadioRight) {
    this.rootView = rootView;
    this.vaccinationRadioGroup = vaccinationRadioGroup;
    this.vaccinationRadioLeft = vaccinationRadioLeft;
    this.vaccinationRadioRight = vaccinationRadioRight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVaccinationRadioButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVaccinationRadioButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied through addView after inflating, so passing true with a null
    // parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.view_vaccination_radio_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVaccinationRadioButtonBinding bind(@NonNull View rootView) {
    // id is updated before each lookup so the error path can report the view that was missing.
    int id;
    missingId: {
      id = R.id.vaccination_radio_group;
      RadioGroup vaccinationRadioGroup = rootView.findViewById(id);
      if (vaccinationRadioGroup == null) {
        break missingId;
      }

      // For example, if the group is found but this lookup fails, the exception message names the
      // vaccination_radio_left resource.
      id = R.id.vaccination_radio_left;
      RadioButton vaccinationRadioLeft = rootView.findViewById(id);
      if (vaccinationRadioLeft == null) {
        break missingId;
      }

      id = R.id.vaccination_radio_right;
      RadioButton vaccinationRadioRight = rootView.findViewById(id);
      if (vaccinationRadioRight == null) {
        break missingId;
      }

      // Reached only when all three views exist; the cast requires the root to be a
      // RelativeLayout.
      return new ViewVaccinationRadioButtonBinding((RelativeLayout) rootView,
          vaccinationRadioGroup, vaccinationRadioLeft, vaccinationRadioRight);
    }
    // getResourceName turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
