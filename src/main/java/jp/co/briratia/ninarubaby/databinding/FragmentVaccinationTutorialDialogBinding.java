/*
 * Declares the data binding type for R.layout.fragment_vaccination_tutorial_dialog, holding two
 * ImageButtons and an ImageView that the caller resolves. It has no binding variables, so it only
 * inflates and binds. The inflate overloads call ViewDataBinding.inflateInternal, and bind calls
 * ViewDataBinding's three-argument bind. Both use DataBindingUtil.getDefaultComponent() when no
 * component is given.
 */
package jp.co.briratia.ninarubaby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.briratia.ninarubaby.R;

public abstract class FragmentVaccinationTutorialDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton detailUsageButton;

  @NonNull
  public final ImageButton useButton;

  @NonNull
  public final ImageView vaccinationTutorialBase;

  /**
   * Views arrive already resolved; _localFieldCount and the component are passed untouched to
   * ViewDataBinding.
   */
  protected FragmentVaccinationTutorialDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton detailUsageButton, ImageButton useButton,
      ImageView vaccinationTutorialBase) {
    super(_bindingComponent, _root, _localFieldCount);
    this.detailUsageButton = detailUsageButton;
    this.useButton = useButton;
    this.vaccinationTutorialBase = vaccinationTutorialBase;
  }

  @NonNull
  public static FragmentVaccinationTutorialDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards the parent and attachToRoot unchanged and adds the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVaccinationTutorialDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout and returns its binding typed by the explicit type
    // argument.
    return ViewDataBinding.<FragmentVaccinationTutorialDialogBinding>inflateInternal(inflater, R.layout.fragment_vaccination_tutorial_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVaccinationTutorialDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVaccinationTutorialDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentVaccinationTutorialDialogBinding>inflateInternal(inflater, R.layout.fragment_vaccination_tutorial_dialog, null, false, component);
  }

  @Deprecated
  public static FragmentVaccinationTutorialDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result of ViewDataBinding's bind is cast to this type. The layout id passed selects this
    // layout's binding for an already inflated view.
    return (FragmentVaccinationTutorialDialogBinding)bind(component, view, R.layout.fragment_vaccination_tutorial_dialog);
  }

  public static FragmentVaccinationTutorialDialogBinding bind(@NonNull View view) {
    // Supplies the default component for callers that have none.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
