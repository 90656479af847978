/*
 * Typed handle for the view_vaccination_by_month_old_section layout, a section header with two
 * text fields: it exposes both TextViews as final fields and keeps one bindable section item. The
 * inflate overloads reach ViewDataBinding.inflateInternal with this layout id, bind attaches to an
 * existing header view, and the concrete subclass implements setData.
 */
package jp.co.briratia.ninarubaby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.briratia.ninarubaby.R;
import jp.co.briratia.ninarubaby.views.objects.ByMonthOldContent;

public abstract class ViewVaccinationByMonthOldSectionBinding extends ViewDataBinding {
  @NonNull
  public final TextView headerAge;

  @NonNull
  public final TextView headerPeriod;

  /**
   * Section item whose title and description fill the two headers; read back unchanged by getData.
   */
  @Bindable
  protected ByMonthOldContent.ByMonthOldSectionContent mData;

  /**
   * Both header references are assigned once here and stay fixed for the binding's lifetime.
   */
  protected ViewVaccinationByMonthOldSectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView headerAge, TextView headerPeriod) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerAge = headerAge;
    this.headerPeriod = headerPeriod;
  }

  public abstract void setData(@Nullable ByMonthOldContent.ByMonthOldSectionContent data);

  @Nullable
  public ByMonthOldContent.ByMonthOldSectionContent getData() {
    return mData;
  }

  @NonNull
  public static ViewVaccinationByMonthOldSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component so both non-deprecated overloads share the deprecated path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewVaccinationByMonthOldSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewVaccinationByMonthOldSectionBinding>inflateInternal(inflater, R.layout.view_vaccination_by_month_old_section, root, attachToRoot, component);
  }

  @NonNull
  public static ViewVaccinationByMonthOldSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewVaccinationByMonthOldSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and attachToRoot false give a detached header that the caller must attach itself.
    return ViewDataBinding.<ViewVaccinationByMonthOldSectionBinding>inflateInternal(inflater, R.layout.view_vaccination_by_month_old_section, null, false, component);
  }

  public static ViewVaccinationByMonthOldSectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewVaccinationByMonthOldSectionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which binding to build for a header inflated elsewhere.
    return (ViewVaccinationByMonthOldSectionBinding)bind(component, view, R.layout.view_vaccination_by_month_old_section);
  }
}
