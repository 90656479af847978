/*
 * Wraps the vaccination schedule tool button layout, whose single bound view is the root
 * FrameLayout, so toolVaccinationScheduleClickableView and getRoot are the same object. inflate
 * builds the layout, adds it to the parent only when asked, and passes the root to bind.
 */
package jp.co.briratia.ninarubaby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import jp.co.briratia.ninarubaby.R;

public final class ViewToolButtonVaccinationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout toolVaccinationScheduleClickableView;

  private ViewToolButtonVaccinationBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout toolVaccinationScheduleClickableView) {
    this.rootView = rootView;
    this.toolVaccinationScheduleClickableView = toolVaccinationScheduleClickableView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewToolButtonVaccinationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewToolButtonVaccinationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_tool_button_vaccination, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewToolButtonVaccinationBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the clickable view, so a root that is not a FrameLayout throws
    // ClassCastException here.
    FrameLayout toolVaccinationScheduleClickableView = (FrameLayout) rootView;

    return new ViewToolButtonVaccinationBinding((FrameLayout) rootView,
        toolVaccinationScheduleClickableView);
  }
}
