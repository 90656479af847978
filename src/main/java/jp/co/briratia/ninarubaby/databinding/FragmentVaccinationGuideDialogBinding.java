/*
 * Declares the data binding type for R.layout.fragment_vaccination_guide_dialog. It holds three
 * resolved views and a bindable listener whose setter is left to a subclass. Every static factory
 * ends in ViewDataBinding.inflateInternal or ViewDataBinding's three-argument bind. Overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent(). Because the type is
 * abstract, any instance returned is a subclass that implements setListener.
 */
package jp.co.briratia.ninarubaby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.briratia.ninarubaby.R;
import jp.co.briratia.ninarubaby.ui.home.guide.VaccinationGuideDialogFragment;

public abstract class FragmentVaccinationGuideDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView vaccinationGuideBase;

  @NonNull
  public final ImageButton vaccinationGuideCloseButton;

  @NonNull
  public final ImageButton vaccinationScheduleOpenButton;

  /**
   * Only read here, by getListener. The field is protected and assigned only by a subclass, and it
   * may be null.
   */
  @Bindable
  protected VaccinationGuideDialogFragment mListener;

  /**
   * Receives views the caller has already resolved; _localFieldCount and the component go
   * unchanged to ViewDataBinding.
   */
  protected FragmentVaccinationGuideDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView vaccinationGuideBase, ImageButton vaccinationGuideCloseButton,
      ImageButton vaccinationScheduleOpenButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vaccinationGuideBase = vaccinationGuideBase;
    this.vaccinationGuideCloseButton = vaccinationGuideCloseButton;
    this.vaccinationScheduleOpenButton = vaccinationScheduleOpenButton;
  }

  /**
   * Left abstract: the concrete binding stores the listener and decides what rebinding it
   * triggers.
   */
  public abstract void setListener(@Nullable VaccinationGuideDialogFragment listener);

  @Nullable
  public VaccinationGuideDialogFragment getListener() {
    return mListener;
  }

  @NonNull
  public static FragmentVaccinationGuideDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot is forwarded unchanged to inflateInternal together with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVaccinationGuideDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout and returns its binding typed by the explicit type
    // argument.
    return ViewDataBinding.<FragmentVaccinationGuideDialogBinding>inflateInternal(inflater, R.layout.fragment_vaccination_guide_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVaccinationGuideDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach; the default component is supplied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVaccinationGuideDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentVaccinationGuideDialogBinding>inflateInternal(inflater, R.layout.fragment_vaccination_guide_dialog, null, false, component);
  }

  @Deprecated
  public static FragmentVaccinationGuideDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Delegates to ViewDataBinding's static bind with this layout's id, so the binding for this
    // layout is returned for an existing view.
    return bind(component, view, R.layout.fragment_vaccination_guide_dialog);
  }

  public static FragmentVaccinationGuideDialogBinding bind(@NonNull View view) {
    // Convenience form that supplies the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
