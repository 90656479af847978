/*
 * Declares the data-binding type for the vaccination schedule layout, with fields for its
 * container LinearLayout, its NestedScrollView and the about ImageButton. The class is abstract
 * and does no view lookups itself: every factory ends in ViewDataBinding, either inflateInternal
 * for inflation or bind for an existing view. The non-deprecated overloads pass DataBindingUtil's
 * default component, which is null unless one was set with setDefaultComponent.
 */
package jp.co.briratia.ninarubaby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.briratia.ninarubaby.R;

public abstract class ActivityVaccinationScheduleBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final NestedScrollView mainScrollView;

  @NonNull
  public final ImageButton vaccinationAboutButton;

  /**
   * Subclasses supply the views. _localFieldCount is handed to ViewDataBinding, which sizes its
   * array of local field observers from it.
   */
  protected ActivityVaccinationScheduleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout container, NestedScrollView mainScrollView,
      ImageButton vaccinationAboutButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.mainScrollView = mainScrollView;
    this.vaccinationAboutButton = vaccinationAboutButton;
  }

  @NonNull
  public static ActivityVaccinationScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ActivityVaccinationScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_vaccination_schedule through DataBindingUtil with
    // the given component. Here attachToRoot goes straight to the inflater rather than being
    // handled with a separate addView.
    return ViewDataBinding.<ActivityVaccinationScheduleBinding>inflateInternal(inflater, R.layout.activity_vaccination_schedule, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVaccinationScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ActivityVaccinationScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same path with no parent, so the root is neither attached nor given parent layout params.
    return ViewDataBinding.<ActivityVaccinationScheduleBinding>inflateInternal(inflater, R.layout.activity_vaccination_schedule, null, false, component);
  }

  @NonNull
  public static ActivityVaccinationScheduleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ActivityVaccinationScheduleBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the binding that ViewDataBinding returns for
    // R.layout.activity_vaccination_schedule being of this class; component is passed through
    // unchanged.
    return (ActivityVaccinationScheduleBinding)bind(component, view, R.layout.activity_vaccination_schedule);
  }
}
