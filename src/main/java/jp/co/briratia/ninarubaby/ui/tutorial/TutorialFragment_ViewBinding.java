/*
 * Binds the fragment's single tutorial image view from a root view supplied by the caller, and
 * releases it on unbind, which may be called only once.
 */
package jp.co.briratia.ninarubaby.ui.tutorial;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import jp.co.briratia.ninarubaby.R;

public class TutorialFragment_ViewBinding implements Unbinder {
  private TutorialFragment target;

  public TutorialFragment_ViewBinding(TutorialFragment target, View source) {
    this.target = target;

    // Throws if the root view has no view with this id, or if that view is not an ImageView.
    target.mTutorialFragmentImage = Utils.findRequiredViewAsType(source, R.id.tutorial_fragment_image, "field 'mTutorialFragmentImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    TutorialFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTutorialFragmentImage = null;
  }
}
