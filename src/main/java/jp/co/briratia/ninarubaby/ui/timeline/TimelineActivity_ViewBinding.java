/*
 * Binds a TimelineActivity's list view and floating banner fields to views found by id under a
 * source view, and nulls them on unbind; the one-argument constructor searches the activity
 * window's decor view.
 */
package jp.co.briratia.ninarubaby.ui.timeline;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import jp.co.briratia.ninarubaby.R;
import jp.co.briratia.ninarubaby.views.DfpFloatingBannerView;

public final class TimelineActivity_ViewBinding implements Unbinder {
  private TimelineActivity target;

  public TimelineActivity_ViewBinding(TimelineActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TimelineActivity_ViewBinding(TimelineActivity target, View source) {
    this.target = target;

    // Optional lookup: if the layout has no view with this id, the field is left null instead of
    // an exception being thrown.
    target.mTimelineListView = Utils.findOptionalViewAsType(source, R.id.timeline_listview, "field 'mTimelineListView'", ListView.class);
    target.mDfpFloatingBannerView = Utils.findOptionalViewAsType(source, R.id.timeline_story_ad_view, "field 'mDfpFloatingBannerView'", DfpFloatingBannerView.class);
  }

  @Override
  public void unbind() {
    TimelineActivity target = this.target;
    // A second unbind finds the target already cleared and throws, so each binding can be released
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTimelineListView = null;
    target.mDfpFloatingBannerView = null;
  }
}
