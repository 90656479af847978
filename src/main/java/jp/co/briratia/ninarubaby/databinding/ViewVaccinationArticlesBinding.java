/*
 * Typed handle for the view_vaccination_articles layout: it exposes the caution TextView and the
 * article RecyclerView as final fields, keeps an article and a click listener as bindable
 * variables, and provides static inflate and bind entry points. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with the same layout id, and bind casts what
 * ViewDataBinding.bind builds for that layout. The getters read the protected fields directly,
 * while the abstract setters leave it to the concrete subclass whether a change schedules a
 * rebind.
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
import androidx.recyclerview.widget.RecyclerView;

import jp.co.briratia.ninarubaby.R;
import jp.co.briratia.ninarubaby.entities.ArticleEntity;
import jp.co.briratia.ninarubaby.views.adapters.VaccinationArticleAdapter;

public abstract class ViewVaccinationArticlesBinding extends ViewDataBinding {
  @NonNull
  public final TextView vacciationCaution;

  @NonNull
  public final RecyclerView vaccinationArticleListView;

  /**
   * Written only by the subclass setter and read back unchanged by getArticle; null means no
   * article is set.
   */
  @Bindable
  protected ArticleEntity mArticle;

  @Bindable
  protected VaccinationArticleAdapter.VaccinationArticleClickListener mListener;

  /**
   * Both view references are assigned once here and never change, so callers can hold them for the
   * binding's lifetime.
   */
  protected ViewVaccinationArticlesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView vacciationCaution, RecyclerView vaccinationArticleListView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vacciationCaution = vacciationCaution;
    this.vaccinationArticleListView = vaccinationArticleListView;
  }

  public abstract void setArticle(@Nullable ArticleEntity article);

  @Nullable
  public ArticleEntity getArticle() {
    return mArticle;
  }

  public abstract void setListener(
      @Nullable VaccinationArticleAdapter.VaccinationArticleClickListener listener);

  @Nullable
  public VaccinationArticleAdapter.VaccinationArticleClickListener getListener() {
    return mListener;
  }

  @NonNull
  public static ViewVaccinationArticlesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component so this overload and the deprecated one share one path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewVaccinationArticlesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewVaccinationArticlesBinding>inflateInternal(inflater, R.layout.view_vaccination_articles, root, attachToRoot, component);
  }

  @NonNull
  public static ViewVaccinationArticlesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewVaccinationArticlesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false returns a detached tree that the caller must add to a
    // parent itself.
    return ViewDataBinding.<ViewVaccinationArticlesBinding>inflateInternal(inflater, R.layout.view_vaccination_articles, null, false, component);
  }

  public static ViewVaccinationArticlesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewVaccinationArticlesBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to build for an already inflated view.
    return (ViewVaccinationArticlesBinding)bind(component, view, R.layout.view_vaccination_articles);
  }
}
