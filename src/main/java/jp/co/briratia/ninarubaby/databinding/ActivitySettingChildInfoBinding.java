/*
 * Binds the child-info settings form: a LinearLayout root with a birthday text, a calendar button,
 * a cancel button, a nickname field, two radio buttons inside a RadioGroup, a ScrollView and a
 * submit button. bind looks up the nine views one by one in a fixed order and throws at the first
 * one missing. The radio buttons and their group are looked up and stored separately, so callers
 * can use either the group or each button.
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

public final class ActivitySettingChildInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView birthdayText;

  @NonNull
  public final Button calendarButton;

  @NonNull
  public final ImageButton cancelButton;

  @NonNull
  public final EditText nicknameText;

  @NonNull
  public final RadioButton radioBoy;

  @NonNull
  public final RadioButton radioGirl;

  @NonNull
  public final ScrollView scrollView;

  /**
   * The group that holds radioBoy and radioGirl. It is bound as its own field, so code can read
   * the group's checked ID or query each button directly.
   */
  @NonNull
  public final RadioGroup sexSelect;

  @NonNull
  public final Button submitButton;

  private ActivitySettingChildInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView birthdayText, @NonNull Button calendarButton,
      @NonNull ImageButton cancelButton, @NonNull EditText nicknameText,
      @NonNull RadioButton radioBoy, @NonNull RadioButton radioGirl, @NonNull ScrollView scrollView,
      @NonNull RadioGroup sexSelect, @NonNull Button submitButton) {
    this.rootView = rootView;
    this.birthdayText = birthdayText;
    this.calendarButton = calendarButton;
    this.cancelButton = cancelButton;
    this.nicknameText = nicknameText;
    this.radioBoy = radioBoy;
    this.radioGirl = radioGirl;
    this.scrollView = scrollView;
    this.sexSelect = sexSelect;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingChildInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingChildInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind receives the layout root rather than the parent. When
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_setting_child_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingChildInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order: birthday_text, calendar_button, cancel_button, nickname_text,
    // radio_boy, radio_girl, scroll_view, sex_select, submit_button. A failed lookup stores its ID
    // and jumps past the return to the shared throw.
    missingId: {
      TextView birthdayText = rootView.findViewById(R.id.birthday_text);
      if (birthdayText == null) {
        id = R.id.birthday_text;
        break missingId;
      }

      Button calendarButton = rootView.findViewById(R.id.calendar_button);
      if (calendarButton == null) {
        id = R.id.calendar_button;
        break missingId;
      }

      ImageButton cancelButton = rootView.findViewById(R.id.cancel_button);
      if (cancelButton == null) {
        id = R.id.cancel_button;
        break missingId;
      }

      EditText nicknameText = rootView.findViewById(R.id.nickname_text);
      if (nicknameText == null) {
        id = R.id.nickname_text;
        break missingId;
      }

      RadioButton radioBoy = rootView.findViewById(R.id.radio_boy);
      if (radioBoy == null) {
        id = R.id.radio_boy;
        break missingId;
      }

      // Example: if radio_boy exists but radio_girl does not, the code breaks here, the message
      // names radio_girl, and scroll_view, sex_select and submit_button are never checked.
      RadioButton radioGirl = rootView.findViewById(R.id.radio_girl);
      if (radioGirl == null) {
        id = R.id.radio_girl;
        break missingId;
      }

      ScrollView scrollView = rootView.findViewById(R.id.scroll_view);
      if (scrollView == null) {
        id = R.id.scroll_view;
        break missingId;
      }

      RadioGroup sexSelect = rootView.findViewById(R.id.sex_select);
      if (sexSelect == null) {
        id = R.id.sex_select;
        break missingId;
      }

      Button submitButton = rootView.findViewById(R.id.submit_button);
      if (submitButton == null) {
        id = R.id.submit_button;
        break missingId;
      }

      // All nine views have been found by this point. The root must still be a LinearLayout, or
      // this cast throws ClassCastException.
      return new ActivitySettingChildInfoBinding((LinearLayout) rootView, birthdayText,
          calendarButton, cancelButton, nicknameText, radioBoy, radioGirl, scrollView, sexSelect,
          submitButton);
    }
    // Turns the numeric ID into a name of the form package:id/entry, so the message shows which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
