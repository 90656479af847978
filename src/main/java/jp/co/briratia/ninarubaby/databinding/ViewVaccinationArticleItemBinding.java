/*
 * Declares the data-binding contract for one vaccination article item: five child views plus three
 * bindable variables, namely the article, a click listener and the item position. The setters are
 * abstract, so a concrete subclass decides how a change is recorded and re-rendered, while the
 * getters here only return the stored fields. Every inflate and bind factory routes through
 * ViewDataBinding with R.layout.view_vaccination_article_item, using either DataBindingUtil's
 * default component or one the caller supplies.
 */
package jp.co.briratia.ninarubaby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.briratia.ninarubaby.R;
import jp.co.briratia.ninarubaby.views.adapters.VaccinationArticleAdapter;
import jp.co.briratia.ninarubaby.views.objects.ArticleItemObject;

public abstract class ViewVaccinationArticleItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView articleNewIcon;

  @NonNull
  public final ImageView articlePrIcon;

  @NonNull
  public final ImageView articleSpIcon;

  @NonNull
  public final ImageView articleThumbnailImage;

  @NonNull
  public final TextView articleTitle;

  /**
   * Backing field for the article variable; it stays null until setArticle stores an object.
   */
  @Bindable
  protected ArticleItemObject mArticle;

  /**
   * Backing field for the click listener; it stays null until setListener is called.
   */
  @Bindable
  protected VaccinationArticleAdapter.VaccinationArticleClickListener mListener;

  /**
   * Row position, 0 until setPosition runs.
   */
  @Bindable
  protected int mPosition;

  protected ViewVaccinationArticleItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView articleNewIcon, ImageView articlePrIcon,
      ImageView articleSpIcon, ImageView articleThumbnailImage, TextView articleTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.articleNewIcon = articleNewIcon;
    this.articlePrIcon = articlePrIcon;
    this.articleSpIcon = articleSpIcon;
    this.articleThumbnailImage = articleThumbnailImage;
    this.articleTitle = articleTitle;
  }

  public abstract void setArticle(@Nullable ArticleItemObject article);

  @Nullable
  public ArticleItemObject getArticle() {
    return mArticle;
  }

  public abstract void setListener(@Nullable VaccinationArticleAdapter.VaccinationArticleClickListener listener);

  @Nullable
  public VaccinationArticleAdapter.VaccinationArticleClickListener getListener() {
    return mListener;
  }

  public abstract void setPosition(int position);

  public int getPosition() {
    return mPosition;
  }

  @NonNull
  public static ViewVaccinationArticleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component held by DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewVaccinationArticleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout and returns its binding; the explicit type argument
    // fixes the return type.
    return ViewDataBinding.<ViewVaccinationArticleItemBinding>inflateInternal(inflater, R.layout.view_vaccination_article_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewVaccinationArticleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewVaccinationArticleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the root comes back detached.
    return ViewDataBinding.<ViewVaccinationArticleItemBinding>inflateInternal(inflater, R.layout.view_vaccination_article_item, null, false, component);
  }

  public static ViewVaccinationArticleItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewVaccinationArticleItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind resolves the binding for this layout id; the cast relies on the view
    // being the root of this layout.
    return (ViewVaccinationArticleItemBinding)bind(component, view, R.layout.view_vaccination_article_item);
  }
}
