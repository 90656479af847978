package jp.co.briratia.ninarubaby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import jp.co.briratia.ninarubaby.R;

public final class ViewMainDaycounterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ageLabel;

  @NonNull
  public final ImageView birthLabel;

  @NonNull
  public final TextView currentDateText;

  @NonNull
  public final TextView daysText;

  @NonNull
  public final TextView monthsText;

  @NonNull
  public final FrameLayout postnatalBirthDateLayout;

  @NonNull
  public final TextView postnatalDaysText;

  @NonNull
  public final TextView yearsText;

  @NonNull
  public final FrameLayout ymdBirthDateLayout;

  private ViewMainDaycounterBinding(@NonNull FrameLayout rootView, @NonNull ImageView ageLabel,
      @NonNull ImageView birthLabel, @NonNull TextView currentDateText, @NonNull TextView daysText,
      @NonNull TextView monthsText, @NonNull FrameLayout postnatalBirthDateLayout,
      @NonNull TextView postnatalDaysText, @NonNull TextView yearsText,
      @NonNull FrameLayout ymdBirthDateLayout) {
    this.rootView = rootView;
    this.ageLabel = ageLabel;
    this.birthLabel = birthLabel;
    this.currentDateText = currentDateText;
    this.daysText = daysText;
    this.monthsText = monthsText;
    this.postnatalBirthDateLayout = postnatalBirthDateLayout;
    this.postnatalDaysText = postnatalDaysText;
    this.yearsText = yearsText;
    this.ymdBirthDateLayout = ymdBirthDateLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMainDaycounterBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the inflated root has no parent layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMainDaycounterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the layout root, and attaching is done by hand
    // afterwards. A null parent with a true flag fails there with a NullPointerException.
    View root = inflater.inflate(R.layout.view_main_daycounter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMainDaycounterBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      // Lookups run in alphabetical order of the field names, so for a layout missing several
      // views the error names the first in that order, e.g. age_label ahead of days_text.
      id = R.id.age_label;
      ImageView ageLabel = rootView.findViewById(id);
      if (ageLabel == null) {
        break missingId;
      }

      id = R.id.birth_label;
      ImageView birthLabel = rootView.findViewById(id);
      if (birthLabel == null) {
        break missingId;
      }

      id = R.id.current_date_text;
      TextView currentDateText = rootView.findViewById(id);
      if (currentDateText == null) {
        break missingId;
      }

      id = R.id.days_text;
      TextView daysText = rootView.findViewById(id);
      if (daysText == null) {
        break missingId;
      }

      id = R.id.months_text;
      TextView monthsText = rootView.findViewById(id);
      if (monthsText == null) {
        break missingId;
      }

      id = R.id.postnatal_birth_date_layout;
      // findViewById searches the root's whole subtree, so a view nested at any depth satisfies
      // the lookup, not only a direct child.
      FrameLayout postnatalBirthDateLayout = rootView.findViewById(id);
      if (postnatalBirthDateLayout == null) {
        break missingId;
      }

      id = R.id.postnatal_days_text;
      TextView postnatalDaysText = rootView.findViewById(id);
      if (postnatalDaysText == null) {
        break missingId;
      }

      id = R.id.years_text;
      TextView yearsText = rootView.findViewById(id);
      if (yearsText == null) {
        break missingId;
      }

      id = R.id.ymd_birth_date_layout;
      FrameLayout ymdBirthDateLayout = rootView.findViewById(id);
      if (ymdBirthDateLayout == null) {
        break missingId;
      }

      // The cast is made only after all nine lookups succeed, so a root of another type fails with
      // ClassCastException rather than the missing-view message.
      return new ViewMainDaycounterBinding((FrameLayout) rootView, ageLabel, birthLabel,
          currentDateText, daysText, monthsText, postnatalBirthDateLayout, postnatalDaysText,
          yearsText, ymdBirthDateLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
