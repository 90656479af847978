/*
 * Connects BeforeBirthActivity's fields and click handler to views in a layout, and undoes that in
 * unbind. The constructor looks up each required view by id. It assigns four fields on the target
 * and attaches a DebouncingOnClickListener to three clickable views, and that listener forwards to
 * target.onClick. The three views are kept so unbind can detach their listeners. unbind clears the
 * target reference first, so a second call throws IllegalStateException.
 */
package jp.co.briratia.ninarubaby.ui.beforebirth;

import android.view.View;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jp.co.briratia.ninarubaby.R;
import jp.co.briratia.ninarubaby.views.extensions.NonScrollListView;

public class BeforeBirthActivity_ViewBinding implements Unbinder {
  private BeforeBirthActivity target;

  /**
   * Held only so unbind can remove the click listener from this view.
   */
  private View view2131231030;

  private View view2131230839;

  private View view2131231187;

  public BeforeBirthActivity_ViewBinding(BeforeBirthActivity target) {
    // This form uses the activity window's decor view as the root, so lookups search the whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public BeforeBirthActivity_ViewBinding(final BeforeBirthActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing or the view has a different type; the
    // quoted text names the field in that error.
    target.mPreparationBirthArticleListView = Utils.findRequiredViewAsType(source, R.id.preparation_birth_article_list_view, "field 'mPreparationBirthArticleListView'", NonScrollListView.class);
    target.mFlowOfBirthArticleListView = Utils.findRequiredViewAsType(source, R.id.flow_of_birth_article_list_view, "field 'mFlowOfBirthArticleListView'", NonScrollListView.class);
    target.mPostpartumPreparationArticleListView = Utils.findRequiredViewAsType(source, R.id.postpartum_preparation_article_list_view, "field 'mPostpartumPreparationArticleListView'", NonScrollListView.class);
    target.mBeforeBirthScrollView = Utils.findRequiredViewAsType(source, R.id.before_birth_scroll_view, "field 'mBeforeBirthScrollView'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.input_birthday_button, "method 'onClick'");
    view2131231030 = view;
    // The debouncing listener drops clicks that arrive in quick succession, so one burst of taps
    // starts only one activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.birth_date_flow_button, "method 'onClick'");
    view2131230839 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.readmore_before_birth_articles, "method 'onClick'");
    view2131231187 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BeforeBirthActivity target = this.target;
    // The guard makes unbind work once only; calling it again throws instead of clearing nulls.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPreparationBirthArticleListView = null;
    target.mFlowOfBirthArticleListView = null;
    target.mPostpartumPreparationArticleListView = null;
    target.mBeforeBirthScrollView = null;

    // The listeners are removed so these views stop holding the activity through the anonymous
    // listeners.
    view2131231030.setOnClickListener(null);
    view2131231030 = null;
    view2131230839.setOnClickListener(null);
    view2131230839 = null;
    view2131231187.setOnClickListener(null);
    view2131231187 = null;
  }
}
