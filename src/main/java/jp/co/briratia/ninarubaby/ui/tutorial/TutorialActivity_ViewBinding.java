/*
 * Binds the tutorial screen's pager and its next, back and skip image buttons from the layout onto
 * the activity's fields, and clears them again on unbind. The constructor does every lookup.
 * unbind may run only once, because it drops the target reference before nulling the fields.
 */
package jp.co.briratia.ninarubaby.ui.tutorial;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import jp.co.briratia.ninarubaby.R;

public class TutorialActivity_ViewBinding implements Unbinder {
  private TutorialActivity target;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set
   * when this runs.
   */
  public TutorialActivity_ViewBinding(TutorialActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TutorialActivity_ViewBinding(TutorialActivity target, View source) {
    this.target = target;

    target.mTutorialViewPager = Utils.findRequiredViewAsType(source, R.id.tutorial_view_pager, "field 'mTutorialViewPager'", ViewPager.class);
    target.mTutorialNextButton = Utils.findRequiredViewAsType(source, R.id.tutorial_next_button, "field 'mTutorialNextButton'", ImageView.class);
    target.mTutorialBackButton = Utils.findRequiredViewAsType(source, R.id.tutorial_back_button, "field 'mTutorialBackButton'", ImageView.class);
    target.mTutorialSkipButton = Utils.findRequiredViewAsType(source, R.id.tutorial_skip_button, "field 'mTutorialSkipButton'", ImageView.class);
  }

  @Override
  public void unbind() {
    TutorialActivity target = this.target;
    // A second unbind call lands here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTutorialViewPager = null;
    target.mTutorialNextButton = null;
    target.mTutorialBackButton = null;
    target.mTutorialSkipButton = null;
  }
}
