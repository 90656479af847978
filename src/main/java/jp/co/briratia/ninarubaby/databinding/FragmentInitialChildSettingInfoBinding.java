/*
 * Gives typed references to the eleven views of the initial child setup layout: birthday text and
 * calendar button, nickname EditText, boy and girl RadioButtons, a sex-select RadioGroup, a
 * ScrollView, a submit button and three ImageButtons. inflate inflates
 * R.layout.fragment_initial_child_setting_info and hands the root to bind. bind looks the views up
 * one by one in a fixed order and creates the binding only when all are found. The first absent ID
 * stops the search and is reported in a NullPointerException.
 */
package jp.co.briratia.ninarubaby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import jp.co.briratia.ninarubaby.R;

public final class FragmentInitialChildSettingInfoBinding implements ViewBinding {
  /**
   * The layout root, kept private and returned by getRoot; bind requires it to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton initialBeforeBirthButton;

  @NonNull
  public final TextView initialBirthdayText;

  @NonNull
  public final Button initialCalendarButton;

  @NonNull
  public final EditText initialNicknameText;

  @NonNull
  public final RadioButton initialRadioBoy;

  @NonNull
  public final RadioButton initialRadioGirl;

  @NonNull
  public final ScrollView initialScrollView;

  /**
   * A field separate from the two RadioButtons. bind checks each of the three by its own ID, so
   * removing any of them from the layout makes bind throw.
   */
  @NonNull
  public final RadioGroup initialSexSelect;

  @NonNull
  public final Button initialSubmitButton;

  @NonNull
  public final ImageButton papaninaruTextButton;

  @NonNull
  public final ImageButton registrationButton;

  private FragmentInitialChildSettingInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton initialBeforeBirthButton, @NonNull TextView initialBirthdayText,
      @NonNull Button initialCalendarButton, @NonNull EditText initialNicknameText,
      @NonNull RadioButton initialRadioBoy, @NonNull RadioButton initialRadioGirl,
      @NonNull ScrollView initialScrollView, @NonNull RadioGroup initialSexSelect,
      @NonNull Button initialSubmitButton, @NonNull ImageButton papaninaruTextButton,
      @NonNull ImageButton registrationButton) {
    this.rootView = rootView;
    this.initialBeforeBirthButton = initialBeforeBirthButton;
    this.initialBirthdayText = initialBirthdayText;
    this.initialCalendarButton = initialCalendarButton;
    this.initialNicknameText = initialNicknameText;
    this.initialRadioBoy = initialRadioBoy;
    this.initialRadioGirl = initialRadioGirl;
    this.initialScrollView = initialScrollView;
    this.initialSexSelect = initialSexSelect;
    this.initialSubmitButton = initialSubmitButton;
    this.papaninaruTextButton = papaninaruTextButton;
    this.registrationButton = registrationButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInitialChildSettingInfoBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root is created detached and without parent layout params, and the
    // caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInitialChildSettingInfoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root rather than parent, which bind
    // needs, while parent still supplies layout params. Attaching happens next, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_initial_child_setting_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInitialChildSettingInfoBinding bind(@NonNull View rootView) {
    // id is reassigned before each of the eleven lookups, so it holds the failing ID when a break
    // exits the block. For example, a layout lacking initial_nickname_text fails at the fourth
    // lookup, after three succeed.
    int id;
    missingId: {
      id = R.id.initial_before_birth_button;
      ImageButton initialBeforeBirthButton = rootView.findViewById(id);
      if (initialBeforeBirthButton == null) {
        break missingId;
      }

      id = R.id.initial_birthday_text;
      TextView initialBirthdayText = rootView.findViewById(id);
      if (initialBirthdayText == null) {
        break missingId;
      }

      id = R.id.initial_calendar_button;
      Button initialCalendarButton = rootView.findViewById(id);
      if (initialCalendarButton == null) {
        break missingId;
      }

      id = R.id.initial_nickname_text;
      EditText initialNicknameText = rootView.findViewById(id);
      if (initialNicknameText == null) {
        break missingId;
      }

      id = R.id.initial_radio_boy;
      RadioButton initialRadioBoy = rootView.findViewById(id);
      if (initialRadioBoy == null) {
        break missingId;
      }

      id = R.id.initial_radio_girl;
      RadioButton initialRadioGirl = rootView.findViewById(id);
      if (initialRadioGirl == null) {
        break missingId;
      }

      // This layout ID is initial_scrollView, with a capital V, unlike the other IDs here; a
      // rename in the layout has to match it.
      id = R.id.initial_scrollView;
      ScrollView initialScrollView = rootView.findViewById(id);
      if (initialScrollView == null) {
        break missingId;
      }

      id = R.id.initial_sex_select;
      RadioGroup initialSexSelect = rootView.findViewById(id);
      if (initialSexSelect == null) {
        break missingId;
      }

      id = R.id.initial_submit_button;
      Button initialSubmitButton = rootView.findViewById(id);
      if (initialSubmitButton == null) {
        break missingId;
      }

      id = R.id.papaninaru_text_button;
      ImageButton papaninaruTextButton = rootView.findViewById(id);
      if (papaninaruTextButton == null) {
        break missingId;
      }

      id = R.id.registration_button;
      ImageButton registrationButton = rootView.findViewById(id);
      if (registrationButton == null) {
        break missingId;
      }

      // Reached only with all eleven views non-null; the cast throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new FragmentInitialChildSettingInfoBinding((LinearLayout) rootView,
          initialBeforeBirthButton, initialBirthdayText, initialCalendarButton, initialNicknameText,
          initialRadioBoy, initialRadioGirl, initialScrollView, initialSexSelect,
          initialSubmitButton, papaninaruTextButton, registrationButton);
    }
    // getResourceName gives the full name of the failing ID for the message, such as one ending in
    // id/initial_submit_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
