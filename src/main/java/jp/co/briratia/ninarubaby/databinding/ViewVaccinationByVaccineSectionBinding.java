/*
 * Declares the typed handle for the by-vaccine section header layout. It holds four public view
 * fields set once in the constructor, a click-listener variable and a section-data variable, plus
 * static factories that inflate or bind the layout. The setters are abstract, so the concrete
 * subclass controls how a change triggers a refresh, and the getters return the last stored value.
 * Overloads without a component forward to the ones that take one, supplying DataBindingUtil's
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
import jp.co.briratia.ninarubaby.ui.vaccination.VaccineNameClickListener;
import jp.co.briratia.ninarubaby.views.objects.ByVaccineContent;

public abstract class ViewVaccinationByVaccineSectionBinding extends ViewDataBinding {
  @NonNull
  public final TextView headerDescription;

  @NonNull
  public final ImageButton vaccineArticleLinkIcon;

  @NonNull
  public final TextView vaccineName;

  @NonNull
  public final View vaccineNameClickArea;

  /**
   * Receiver for taps on the vaccine name; a subclass consults it when the name area is clicked.
   */
  @Bindable
  protected VaccineNameClickListener mListener;

  /**
   * Section data from which a subclass reads the header texts and the value passed along on a
   * click.
   */
  @Bindable
  protected ByVaccineContent.ByVaccineSectionContent mData;

  /**
   * Takes views already resolved by the subclass, in this fixed order; the local field count
   * passes through to ViewDataBinding.
   */
  protected ViewVaccinationByVaccineSectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView headerDescription, ImageButton vaccineArticleLinkIcon,
      TextView vaccineName, View vaccineNameClickArea) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerDescription = headerDescription;
    this.vaccineArticleLinkIcon = vaccineArticleLinkIcon;
    this.vaccineName = vaccineName;
    this.vaccineNameClickArea = vaccineNameClickArea;
  }

  public abstract void setListener(@Nullable VaccineNameClickListener listener);

  @Nullable
  public VaccineNameClickListener getListener() {
    return mListener;
  }

  public abstract void setData(@Nullable ByVaccineContent.ByVaccineSectionContent data);

  @Nullable
  public ByVaccineContent.ByVaccineSectionContent getData() {
    return mData;
  }

  @NonNull
  public static ViewVaccinationByVaccineSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component; the four-argument form inflates
    // view_vaccination_by_vaccine_section and attaches it to root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewVaccinationByVaccineSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewVaccinationByVaccineSectionBinding>inflateInternal(inflater, R.layout.view_vaccination_by_vaccine_section, root, attachToRoot, component);
  }

  @NonNull
  public static ViewVaccinationByVaccineSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewVaccinationByVaccineSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false gives a detached view that has no layout params from a parent.
    return ViewDataBinding.<ViewVaccinationByVaccineSectionBinding>inflateInternal(inflater, R.layout.view_vaccination_by_vaccine_section, null, false, component);
  }

  public static ViewVaccinationByVaccineSectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewVaccinationByVaccineSectionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Finds or creates the binding for view under the section layout id, then casts it to this
    // type.
    return (ViewVaccinationByVaccineSectionBinding)bind(component, view, R.layout.view_vaccination_by_vaccine_section);
  }
}
