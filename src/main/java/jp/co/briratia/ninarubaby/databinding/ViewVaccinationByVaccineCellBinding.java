/*
 * Declares the typed handle for the by-vaccine cell layout. It holds five public view fields fixed
 * at construction, two bindable variables kept as protected fields, and static factories that
 * inflate or bind the layout. The setters are abstract, so a concrete subclass decides how a new
 * value marks the views for refresh, while the getters return whatever value was last stored. Each
 * overload that takes no component forwards to the one that does, passing DataBindingUtil's
 * default component.
 */
package jp.co.briratia.ninarubaby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.briratia.ninarubaby.R;
import jp.co.briratia.ninarubaby.ui.vaccination.VaccinationScheduleViewModel;
import jp.co.briratia.ninarubaby.views.objects.ByVaccineContent;

public abstract class ViewVaccinationByVaccineCellBinding extends ViewDataBinding {
  @NonNull
  public final TextView cellDescription;

  @NonNull
  public final TextView cellTitle;

  @NonNull
  public final ImageButton statusButton;

  @NonNull
  public final View statusClickArea;

  @NonNull
  public final TextView vaccinationDateButton;

  @Bindable
  protected VaccinationScheduleViewModel mViewModel;

  /**
   * Row data the cell renders; a subclass reads this field whenever it refreshes the views.
   */
  @Bindable
  protected ByVaccineContent.ByVaccineItemContent mData;

  /**
   * Receives views that the subclass has already located; the local field count goes to
   * ViewDataBinding, which watches that many observable fields.
   */
  protected ViewVaccinationByVaccineCellBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView cellDescription, TextView cellTitle, ImageButton statusButton,
      View statusClickArea, TextView vaccinationDateButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cellDescription = cellDescription;
    this.cellTitle = cellTitle;
    this.statusButton = statusButton;
    this.statusClickArea = statusClickArea;
    this.vaccinationDateButton = vaccinationDateButton;
  }

  public abstract void setViewModel(@Nullable VaccinationScheduleViewModel viewModel);

  @Nullable
  public VaccinationScheduleViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setData(@Nullable ByVaccineContent.ByVaccineItemContent data);

  @Nullable
  public ByVaccineContent.ByVaccineItemContent getData() {
    return mData;
  }

  @NonNull
  public static ViewVaccinationByVaccineCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component; the four-argument form inflates
    // view_vaccination_by_vaccine_cell through ViewDataBinding and attaches it to root only when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewVaccinationByVaccineCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewVaccinationByVaccineCellBinding>inflateInternal(inflater, R.layout.view_vaccination_by_vaccine_cell, root, attachToRoot, component);
  }

  @NonNull
  public static ViewVaccinationByVaccineCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewVaccinationByVaccineCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false gives a view that has no parent and no layout params taken from a
    // container.
    return ViewDataBinding.<ViewVaccinationByVaccineCellBinding>inflateInternal(inflater, R.layout.view_vaccination_by_vaccine_cell, null, false, component);
  }

  public static ViewVaccinationByVaccineCellBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewVaccinationByVaccineCellBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes that view was inflated from view_vaccination_by_vaccine_cell, the layout id
    // passed to the base bind.
    return (ViewVaccinationByVaccineCellBinding)bind(component, view, R.layout.view_vaccination_by_vaccine_cell);
  }
}
