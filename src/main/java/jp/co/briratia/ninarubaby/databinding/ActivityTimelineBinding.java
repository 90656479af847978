/*
 * Binds the activity_timeline layout, whose FrameLayout root holds a list view and a
 * DfpFloatingBannerView from the app's views package. inflate builds the tree and hands its root
 * to bind. bind takes the root itself as activityTimeline, then looks up the banner and then the
 * list by id. The binding is built only when both are found; otherwise bind throws naming the
 * first absent id.
 */
package jp.co.briratia.ninarubaby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import jp.co.briratia.ninarubaby.R;
import jp.co.briratia.ninarubaby.views.DfpFloatingBannerView;

public final class ActivityTimelineBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The root itself, so it is the same object as rootView.
   */
  @NonNull
  public final FrameLayout activityTimeline;

  @NonNull
  public final DfpFloatingBannerView dfpFloatingBannerView;

  @NonNull
  public final ListView timelineListview;

  private ActivityTimelineBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout activityTimeline,
      @NonNull DfpFloatingBannerView dfpFloatingBannerView, @NonNull ListView timelineListview) {
    this.rootView = rootView;
    this.activityTimeline = activityTimeline;
    this.dfpFloatingBannerView = dfpFloatingBannerView;
    this.timelineListview = timelineListview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTimelineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTimelineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as this layout's root rather than the parent. Attaching is
    // done below and needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_timeline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTimelineBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so it can be reported by name.
    int id;
    missingId: {
      // Casting before any lookup means a root that is not a FrameLayout fails with a
      // ClassCastException, not with the missing-view message.
      FrameLayout activityTimeline = (FrameLayout) rootView;

      id = R.id.dfpFloatingBannerView;
      DfpFloatingBannerView dfpFloatingBannerView = rootView.findViewById(id);
      if (dfpFloatingBannerView == null) {
        break missingId;
      }

      // Checked after the banner, so when both are absent only the banner id is reported.
      id = R.id.timeline_listview;
      ListView timelineListview = rootView.findViewById(id);
      if (timelineListview == null) {
        break missingId;
      }

      return new ActivityTimelineBinding((FrameLayout) rootView, activityTimeline,
          dfpFloatingBannerView, timelineListview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
