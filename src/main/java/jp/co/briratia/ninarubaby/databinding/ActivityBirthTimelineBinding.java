/*
 * Binds the birth timeline layout, a LinearLayout root that holds a LinearLayout with the ID
 * birthday_timeline_image_list. Callers either inflate the layout or bind an existing root. bind
 * exposes the root under a second name, checks that the inner list exists, and throws naming the
 * ID if it does not.
 */
package jp.co.briratia.ninarubaby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import jp.co.briratia.ninarubaby.R;

public final class ActivityBirthTimelineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same view object as rootView, exposed under the root's own ID name.
   */
  @NonNull
  public final LinearLayout activityBirthTimeline;

  @NonNull
  public final LinearLayout birthdayTimelineImageList;

  private ActivityBirthTimelineBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityBirthTimeline, @NonNull LinearLayout birthdayTimelineImageList) {
    this.rootView = rootView;
    this.activityBirthTimeline = activityBirthTimeline;
    this.birthdayTimelineImageList = birthdayTimelineImageList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBirthTimelineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBirthTimelineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root; parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_birth_timeline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBirthTimelineBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // A root that is not a LinearLayout throws ClassCastException here, before any lookup.
      LinearLayout activityBirthTimeline = (LinearLayout) rootView;

      // This is the only lookup that can fail. If it is missing, the code breaks out and the
      // message names birthday_timeline_image_list.
      LinearLayout birthdayTimelineImageList = rootView.findViewById(R.id.birthday_timeline_image_list);
      if (birthdayTimelineImageList == null) {
        id = R.id.birthday_timeline_image_list;
        break missingId;
      }

      return new ActivityBirthTimelineBinding((LinearLayout) rootView, activityBirthTimeline,
          birthdayTimelineImageList);
    }
    // Resolves the stored ID to a name of the form package:id/entry for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
