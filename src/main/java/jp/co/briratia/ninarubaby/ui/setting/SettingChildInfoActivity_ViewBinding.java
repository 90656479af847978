/*
 * Binds the child-info settings screen's views to fields on a SettingChildInfoActivity and sends
 * clicks on its calendar, submit and cancel buttons to the activity's onClick. The constructor
 * looks up each view by id under a root view. It throws if a view is absent or of the wrong type.
 * It keeps the three clickable views so that unbind can detach their listeners later. unbind may
 * run once after construction: it clears the target's fields and listeners, and a second call
 * throws.
 */
package jp.co.briratia.ninarubaby.ui.setting;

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

public class SettingChildInfoActivity_ViewBinding implements Unbinder {
  private SettingChildInfoActivity target;

  private View calendarButtonView;

  private View submitButtonView;

  private View cancelButtonView;

  /**
   * Uses the activity's window decor view as the search root, so the activity's content view must
   * already be set before this binding is created.
   */
  public SettingChildInfoActivity_ViewBinding(SettingChildInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingChildInfoActivity_ViewBinding(final SettingChildInfoActivity target, View source) {
    this.target = target;

    View view;
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", ScrollView.class);
    target.mSexSelect = Utils.findRequiredViewAsType(source, R.id.sex_select, "field 'mSexSelect'", RadioGroup.class);
    target.mRadioBoyButton = Utils.findRequiredViewAsType(source, R.id.radio_boy, "field 'mRadioBoyButton'", RadioButton.class);
    target.mRadioGirlButton = Utils.findRequiredViewAsType(source, R.id.radio_girl, "field 'mRadioGirlButton'", RadioButton.class);
    target.mBirthdayText = Utils.findRequiredViewAsType(source, R.id.birthday_text, "field 'mBirthdayText'", TextView.class);
    // The lookup and the cast are separate steps because the same view is also stored and given a
    // listener. The description string names both the field and the method so that a lookup
    // failure reports both.
    view = Utils.findRequiredView(source, R.id.calendar_button, "field 'mCalendarButton' and method 'onClick'");
    target.mCalendarButton = Utils.castView(view, R.id.calendar_button, "field 'mCalendarButton'", Button.class);
    calendarButtonView = view;
    // Butter Knife's debouncing listener drops a repeated click that arrives before the previous
    // one has been handled, so a quick double tap does not reach onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three buttons call the same target.onClick, which must tell them apart by the view
        // it receives.
        target.onClick(p0);
      }
    });
    target.mNicknameText = Utils.findRequiredViewAsType(source, R.id.nickname_text, "field 'mNicknameText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.submit_button, "field 'mSubmitButton' and method 'onClick'");
    target.mSubmitButton = Utils.castView(view, R.id.submit_button, "field 'mSubmitButton'", Button.class);
    submitButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_button, "field 'mCancelButton' and method 'onClick'");
    target.mCancelButton = Utils.castView(view, R.id.cancel_button, "field 'mCancelButton'", ImageButton.class);
    cancelButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingChildInfoActivity target = this.target;
    // Clearing target below makes this check reject a second unbind call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mScrollView = null;
    target.mSexSelect = null;
    target.mRadioBoyButton = null;
    target.mRadioGirlButton = null;
    target.mBirthdayText = null;
    target.mCalendarButton = null;
    target.mNicknameText = null;
    target.mSubmitButton = null;
    target.mCancelButton = null;

    // Removing the listeners stops the views from holding anonymous listeners that still reference
    // the activity.
    calendarButtonView.setOnClickListener(null);
    calendarButtonView = null;
    submitButtonView.setOnClickListener(null);
    submitButtonView = null;
    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;
  }
}
