/*
 * Binds the banner's image view into DfpFloatingBannerView and later clears it. The constructor
 * looks the view up inside source and assigns the target's field. unbind nulls that field and the
 * stored target, so it works once per binding.
 */
package jp.co.briratia.ninarubaby.views;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import jp.co.briratia.ninarubaby.R;

public final class DfpFloatingBannerView_ViewBinding implements Unbinder {
  private DfpFloatingBannerView target;

  public DfpFloatingBannerView_ViewBinding(DfpFloatingBannerView target) {
    // The view itself is the root that is searched for its child.
    this(target, target);
  }

  public DfpFloatingBannerView_ViewBinding(DfpFloatingBannerView target, View source) {
    this.target = target;

    // The lookup is optional, so the field is left null when the layout has no view with this id,
    // rather than failing.
    target.mDfpFloatingBannerImage = Utils.findOptionalViewAsType(source, R.id.floating_banner_image, "field 'mDfpFloatingBannerImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    DfpFloatingBannerView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw instead of silently doing nothing.
    this.target = null;

    target.mDfpFloatingBannerImage = null;
  }
}
