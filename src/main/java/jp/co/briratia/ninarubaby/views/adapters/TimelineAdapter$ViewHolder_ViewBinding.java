/*
 * Fills the eleven view fields of TimelineAdapter.ViewHolder from one inflated timeline row and
 * clears them again. The constructor is run when the holder binds itself to its row. Each field is
 * matched to a layout id that must exist with the expected widget type. unbind releases the
 * holder's references and can only run once.
 */
package jp.co.briratia.ninarubaby.views.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import jp.co.briratia.ninarubaby.R;

public class TimelineAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TimelineAdapter.ViewHolder target;

  /**
   * The source is the row view whose descendants are searched; the holder receives the results.
   */
  public TimelineAdapter$ViewHolder_ViewBinding(TimelineAdapter.ViewHolder target, View source) {
    this.target = target;

    // A required lookup throws if the id is missing from source or the view is not the expected
    // class, so a layout change that drops or retypes one of these ids fails here at bind time.
    target.mTextView = Utils.findRequiredViewAsType(source, R.id.timeline_listview_title, "field 'mTextView'", TextView.class);
    target.mEventView = Utils.findRequiredViewAsType(source, R.id.timeline_listview_event_title, "field 'mEventView'", TextView.class);
    target.mEventWrapView = Utils.findRequiredViewAsType(source, R.id.timeline_event_wrap, "field 'mEventWrapView'", LinearLayout.class);
    target.mMonthView = Utils.findRequiredViewAsType(source, R.id.timeline_month, "field 'mMonthView'", TextView.class);
    target.mYearView = Utils.findRequiredViewAsType(source, R.id.timeline_year, "field 'mYearView'", TextView.class);
    target.mMonthsOldView = Utils.findRequiredViewAsType(source, R.id.timeline_monthsold, "field 'mMonthsOldView'", TextView.class);
    target.mNowImage = Utils.findRequiredViewAsType(source, R.id.timeline_now, "field 'mNowImage'", ImageView.class);
    target.mBarImage = Utils.findRequiredViewAsType(source, R.id.timeline_bar, "field 'mBarImage'", ImageView.class);
    target.mLastImage = Utils.findRequiredViewAsType(source, R.id.timeline_last, "field 'mLastImage'", LinearLayout.class);
    target.mLinkIcon = Utils.findRequiredViewAsType(source, R.id.timeline_link_icon, "field 'mLinkIcon'", ImageView.class);
    target.mEventLinkIcon = Utils.findRequiredViewAsType(source, R.id.timeline_event_link_icon, "field 'mEventLinkIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    TimelineAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled before its fields are cleared, so a repeated call hits the check above
    // and throws.
    this.target = null;

    // Nulling each field drops the holder's references to the row's views.
    target.mTextView = null;
    target.mEventView = null;
    target.mEventWrapView = null;
    target.mMonthView = null;
    target.mYearView = null;
    target.mMonthsOldView = null;
    target.mNowImage = null;
    target.mBarImage = null;
    target.mLastImage = null;
    target.mLinkIcon = null;
    target.mEventLinkIcon = null;
  }
}
