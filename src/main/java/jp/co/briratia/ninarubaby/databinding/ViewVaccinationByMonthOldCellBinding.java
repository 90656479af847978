/*
 * Typed handle for the view_vaccination_by_month_old_cell layout, one row of the by-month-old
 * schedule: it exposes the row's eight views as final fields and keeps a view model, a row item
 * and a vaccine-name click listener as bindable variables. The static inflate overloads all reach
 * ViewDataBinding.inflateInternal with this layout id, and bind attaches to an already inflated
 * row. Getters return the protected fields as stored; the concrete subclass implements the setters
 * and decides which of them schedule a view refresh.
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
import jp.co.briratia.ninarubaby.ui.vaccination.VaccineNameClickListener;
import jp.co.briratia.ninarubaby.views.objects.ByMonthOldContent;

public abstract class ViewVaccinationByMonthOldCellBinding extends ViewDataBinding {
  @NonNull
  public final TextView isOptionalText;

  @NonNull
  public final ImageButton statusButton;

  @NonNull
  public final View statusClickArea;

  @NonNull
  public final TextView vaccinationDateButton;

  @NonNull
  public final ImageButton vaccineArticleLinkIcon;

  @NonNull
  public final TextView vaccineDescription;

  @NonNull
  public final TextView vaccineName;

  /**
   * A plain View; the concrete binding attaches the vaccine-name click callback to it.
   */
  @NonNull
  public final View vaccineNameClickArea;

  /**
   * Stored and returned by getViewModel; nothing in this class reads it otherwise.
   */
  @Bindable
  protected VaccinationScheduleViewModel mViewModel;

  /**
   * Row item whose fields fill the texts, colors and drawables of the row; null leaves every bound
   * view at its default.
   */
  @Bindable
  protected ByMonthOldContent.ByMonthOldItemContent mData;

  /**
   * Invoked with the row item's article id when the vaccine-name area is clicked.
   */
  @Bindable
  protected VaccineNameClickListener mListener;

  /**
   * The eight views arrive already resolved and are assigned once; the parameter order must match
   * the positions the subclass passes.
   */
  protected ViewVaccinationByMonthOldCellBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView isOptionalText, ImageButton statusButton,
      View statusClickArea, TextView vaccinationDateButton, ImageButton vaccineArticleLinkIcon,
      TextView vaccineDescription, TextView vaccineName, View vaccineNameClickArea) {
    super(_bindingComponent, _root, _localFieldCount);
    this.isOptionalText = isOptionalText;
    this.statusButton = statusButton;
    this.statusClickArea = statusClickArea;
    this.vaccinationDateButton = vaccinationDateButton;
    this.vaccineArticleLinkIcon = vaccineArticleLinkIcon;
    this.vaccineDescription = vaccineDescription;
    this.vaccineName = vaccineName;
    this.vaccineNameClickArea = vaccineNameClickArea;
  }

  public abstract void setViewModel(@Nullable VaccinationScheduleViewModel viewModel);

  @Nullable
  public VaccinationScheduleViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setData(@Nullable ByMonthOldContent.ByMonthOldItemContent data);

  @Nullable
  public ByMonthOldContent.ByMonthOldItemContent getData() {
    return mData;
  }

  public abstract void setListener(@Nullable VaccineNameClickListener listener);

  @Nullable
  public VaccineNameClickListener getListener() {
    return mListener;
  }

  @NonNull
  public static ViewVaccinationByMonthOldCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component so the non-deprecated overloads share the deprecated path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewVaccinationByMonthOldCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewVaccinationByMonthOldCellBinding>inflateInternal(inflater, R.layout.view_vaccination_by_month_old_cell, root, attachToRoot, component);
  }

  @NonNull
  public static ViewVaccinationByMonthOldCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewVaccinationByMonthOldCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and attachToRoot false give a detached row that the caller must attach itself.
    return ViewDataBinding.<ViewVaccinationByMonthOldCellBinding>inflateInternal(inflater, R.layout.view_vaccination_by_month_old_cell, null, false, component);
  }

  public static ViewVaccinationByMonthOldCellBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewVaccinationByMonthOldCellBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which binding to build for a row inflated elsewhere.
    return (ViewVaccinationByMonthOldCellBinding)bind(component, view, R.layout.view_vaccination_by_month_old_cell);
  }
}
