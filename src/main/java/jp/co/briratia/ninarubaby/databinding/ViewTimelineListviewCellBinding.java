/*
 * Holds direct references to the eleven child views of the timeline list cell layout, whose root
 * is a FrameLayout, so callers reach them without repeated lookups. inflate builds the layout,
 * attaches it to the parent only when asked, and hands the root to bind. bind looks each child up
 * by id in a fixed order and passes them all to the private constructor. A binding is therefore
 * created only when every listed view is found; the first missing id ends in a
 * NullPointerException that names it.
 */
package jp.co.briratia.ninarubaby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import jp.co.briratia.ninarubaby.R;

public final class ViewTimelineListviewCellBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind casts the given root to FrameLayout, so
   * a root of any other type fails there with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView timelineBar;

  @NonNull
  public final ImageView timelineEventLinkIcon;

  @NonNull
  public final LinearLayout timelineEventWrap;

  @NonNull
  public final LinearLayout timelineLast;

  @NonNull
  public final ImageView timelineLinkIcon;

  @NonNull
  public final TextView timelineListviewEventTitle;

  @NonNull
  public final TextView timelineListviewTitle;

  @NonNull
  public final TextView timelineMonth;

  @NonNull
  public final TextView timelineMonthsold;

  @NonNull
  public final ImageView timelineNow;

  @NonNull
  public final TextView timelineYear;

  private ViewTimelineListviewCellBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView timelineBar, @NonNull ImageView timelineEventLinkIcon,
      @NonNull LinearLayout timelineEventWrap, @NonNull LinearLayout timelineLast,
      @NonNull ImageView timelineLinkIcon, @NonNull TextView timelineListviewEventTitle,
      @NonNull TextView timelineListviewTitle, @NonNull TextView timelineMonth,
      @NonNull TextView timelineMonthsold, @NonNull ImageView timelineNow,
      @NonNull TextView timelineYear) {
    this.rootView = rootView;
    this.timelineBar = timelineBar;
    this.timelineEventLinkIcon = timelineEventLinkIcon;
    this.timelineEventWrap = timelineEventWrap;
    this.timelineLast = timelineLast;
    this.timelineLinkIcon = timelineLinkIcon;
    this.timelineListviewEventTitle = timelineListviewEventTitle;
    this.timelineListviewTitle = timelineListviewTitle;
    this.timelineMonth = timelineMonth;
    this.timelineMonthsold = timelineMonthsold;
    this.timelineNow = timelineNow;
    this.timelineYear = timelineYear;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTimelineListviewCellBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params for the root, and the
    // root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTimelineListviewCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach; the parent only supplies layout params, and attaching
    // is done separately by addView below.
    View root = inflater.inflate(R.layout.view_timeline_listview_cell, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView, so callers
    // that attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTimelineListviewCellBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below, while success
    // returns from inside it, so the code after the block runs only when a view is missing.
    missingId: {
      id = R.id.timeline_bar;
      ImageView timelineBar = rootView.findViewById(R.id.timeline_bar);
      if (timelineBar == null) {
        break missingId;
      }

      id = R.id.timeline_event_link_icon;
      ImageView timelineEventLinkIcon = rootView.findViewById(R.id.timeline_event_link_icon);
      if (timelineEventLinkIcon == null) {
        break missingId;
      }

      id = R.id.timeline_event_wrap;
      LinearLayout timelineEventWrap = rootView.findViewById(R.id.timeline_event_wrap);
      if (timelineEventWrap == null) {
        break missingId;
      }

      id = R.id.timeline_last;
      LinearLayout timelineLast = rootView.findViewById(R.id.timeline_last);
      if (timelineLast == null) {
        break missingId;
      }

      id = R.id.timeline_link_icon;
      ImageView timelineLinkIcon = rootView.findViewById(R.id.timeline_link_icon);
      if (timelineLinkIcon == null) {
        break missingId;
      }

      id = R.id.timeline_listview_event_title;
      TextView timelineListviewEventTitle = rootView.findViewById(R.id.timeline_listview_event_title);
      if (timelineListviewEventTitle == null) {
        break missingId;
      }

      id = R.id.timeline_listview_title;
      TextView timelineListviewTitle = rootView.findViewById(R.id.timeline_listview_title);
      if (timelineListviewTitle == null) {
        break missingId;
      }

      id = R.id.timeline_month;
      TextView timelineMonth = rootView.findViewById(R.id.timeline_month);
      if (timelineMonth == null) {
        break missingId;
      }

      id = R.id.timeline_monthsold;
      TextView timelineMonthsold = rootView.findViewById(R.id.timeline_monthsold);
      if (timelineMonthsold == null) {
        break missingId;
      }

      id = R.id.timeline_now;
      ImageView timelineNow = rootView.findViewById(R.id.timeline_now);
      if (timelineNow == null) {
        break missingId;
      }

      id = R.id.timeline_year;
      TextView timelineYear = rootView.findViewById(R.id.timeline_year);
      if (timelineYear == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed.
      return new ViewTimelineListviewCellBinding((FrameLayout) rootView, timelineBar,
          timelineEventLinkIcon, timelineEventWrap, timelineLast, timelineLinkIcon,
          timelineListviewEventTitle, timelineListviewTitle, timelineMonth, timelineMonthsold,
          timelineNow, timelineYear);
    }
    // id still holds the id of the lookup that failed. For example, if timeline_month is absent,
    // id was set to R.id.timeline_month just before the break, and getResourceName turns it into
    // the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
