/*
 * Connects InitialChildSettingFragment's @BindView fields and its onClick handler to views in the
 * inflated layout. The constructor looks up each required view by id, casts it to the field's type
 * and assigns it to the target. For the five clickable views it also keeps its own reference and
 * installs a DebouncingOnClickListener that forwards to target.onClick, which then switches on the
 * view id. unbind reverses this: it clears the fragment's fields, detaches every listener and
 * drops its own references, and it may be called only once.
 */
package jp.co.briratia.ninarubaby.ui.tutorial;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jp.co.briratia.ninarubaby.R;

public class InitialChildSettingFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; a null value is how a second unbind is detected.
   */
  private InitialChildSettingFragment target;

  /**
   * Kept only so unbind can detach the listener from this view.
   */
  private View calendarButtonView;

  private View submitButtonView;

  private View beforeBirthButtonView;

  private View registrationButtonView;

  /**
   * The papaninaru text button has no field on the fragment, so this is the only reference to it
   * that unbind can use.
   */
  private View papaninaruTextButtonView;

  public InitialChildSettingFragment_ViewBinding(final InitialChildSettingFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type, so the
    // layout must keep every one of these ids and types.
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.initial_scrollView, "field 'mScrollView'", ScrollView.class);
    target.mInitialRadioBoy = Utils.findRequiredViewAsType(source, R.id.initial_radio_boy, "field 'mInitialRadioBoy'", RadioButton.class);
    target.mInitialRadioGirl = Utils.findRequiredViewAsType(source, R.id.initial_radio_girl, "field 'mInitialRadioGirl'", RadioButton.class);
    target.mInitialSexSelect = Utils.findRequiredViewAsType(source, R.id.initial_sex_select, "field 'mInitialSexSelect'", RadioGroup.class);
    target.mInitialBirthdayText = Utils.findRequiredViewAsType(source, R.id.initial_birthday_text, "field 'mInitialBirthdayText'", TextView.class);
    // The description names both the field and the method, so a failed lookup reports which
    // bindings needed the view.
    view = Utils.findRequiredView(source, R.id.initial_calendar_button, "field 'mInitialCalendarButton' and method 'onClick'");
    target.mInitialCalendarButton = Utils.castView(view, R.id.initial_calendar_button, "field 'mInitialCalendarButton'", Button.class);
    calendarButtonView = view;
    // The debouncing listener drops a click that arrives in quick succession after one it has just
    // handled, then hands the click to the fragment's single onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mInitialNicknameText = Utils.findRequiredViewAsType(source, R.id.initial_nickname_text, "field 'mInitialNicknameText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.initial_submit_button, "field 'mInitialSubmitButton' and method 'onClick'");
    target.mInitialSubmitButton = Utils.castView(view, R.id.initial_submit_button, "field 'mInitialSubmitButton'", Button.class);
    submitButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.initial_before_birth_button, "field 'mInitialBeforeBirthButton' and method 'onClick'");
    target.mInitialBeforeBirthButton = Utils.castView(view, R.id.initial_before_birth_button, "field 'mInitialBeforeBirthButton'", ImageButton.class);
    beforeBirthButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.registration_button, "field 'mRegistrationButton' and method 'onClick'");
    target.mRegistrationButton = Utils.castView(view, R.id.registration_button, "field 'mRegistrationButton'", ImageButton.class);
    registrationButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound only for its click: no fragment field receives this view.
    view = Utils.findRequiredView(source, R.id.papaninaru_text_button, "method 'onClick'");
    papaninaruTextButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InitialChildSettingFragment target = this.target;
    // The target is nulled before the fields are cleared, so a second call throws instead of
    // clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the view fields so the fragment no longer holds views from the unbound layout.
    target.mScrollView = null;
    target.mInitialRadioBoy = null;
    target.mInitialRadioGirl = null;
    target.mInitialSexSelect = null;
    target.mInitialBirthdayText = null;
    target.mInitialCalendarButton = null;
    target.mInitialNicknameText = null;
    target.mInitialSubmitButton = null;
    target.mInitialBeforeBirthButton = null;
    target.mRegistrationButton = null;

    // The listeners capture the target, so they are detached along with the stored view
    // references.
    calendarButtonView.setOnClickListener(null);
    calendarButtonView = null;
    submitButtonView.setOnClickListener(null);
    submitButtonView = null;
    beforeBirthButtonView.setOnClickListener(null);
    beforeBirthButtonView = null;
    registrationButtonView.setOnClickListener(null);
    registrationButtonView = null;
    papaninaruTextButtonView.setOnClickListener(null);
    papaninaruTextButtonView = null;
  }
}
