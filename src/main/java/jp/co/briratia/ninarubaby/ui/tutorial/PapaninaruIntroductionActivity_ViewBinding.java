/*
 * Connects three buttons of PapaninaruIntroductionActivity (download, share and back) to the
 * activity's single onClick method and assigns no view fields. One constructor searches the
 * activity's decor view and the other accepts any root view. unbind detaches the three listeners
 * and drops the references, and it throws if called a second time.
 */
package jp.co.briratia.ninarubaby.ui.tutorial;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jp.co.briratia.ninarubaby.R;

public class PapaninaruIntroductionActivity_ViewBinding implements Unbinder {
  private PapaninaruIntroductionActivity target;

  private View downloadButtonView;

  private View shareButtonView;

  private View backButtonView;

  @UiThread
  public PapaninaruIntroductionActivity_ViewBinding(PapaninaruIntroductionActivity target) {
    // Searches the window's decor view, so the activity's layout must already be set; otherwise
    // the lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PapaninaruIntroductionActivity_ViewBinding(final PapaninaruIntroductionActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing, so the layout must contain all three
    // buttons.
    view = Utils.findRequiredView(source, R.id.papaninaru_download_button, "method 'onClick'");
    downloadButtonView = view;
    // Each debouncing listener forwards to the same onClick, which tells the buttons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.papaninaru_share_button, "method 'onClick'");
    shareButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.papaninaru_back_button, "method 'onClick'");
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A null target marks bindings that were already cleared, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // The listeners capture the activity, so they are removed before the references are dropped.
    downloadButtonView.setOnClickListener(null);
    downloadButtonView = null;
    shareButtonView.setOnClickListener(null);
    shareButtonView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
