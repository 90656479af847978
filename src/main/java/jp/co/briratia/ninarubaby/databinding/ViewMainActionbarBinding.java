/*
 * Holds typed references to the views of an inflated action bar layout whose root is a
 * FrameLayout: a logo image and two buttons. Both inflate overloads end in bind. bind looks up
 * each child by ID once and passes the children to the private constructor, so later access is a
 * plain read of a final field.
 */
package jp.co.briratia.ninarubaby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import jp.co.briratia.ninarubaby.R;

public final class ViewMainActionbarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView actionBarLogo;

  @NonNull
  public final Button announcementBellIcon;

  @NonNull
  public final Button weatherGuideButtonOpenInNaviBar;

  private ViewMainActionbarBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView actionBarLogo, @NonNull Button announcementBellIcon,
      @NonNull Button weatherGuideButtonOpenInNaviBar) {
    this.rootView = rootView;
    this.actionBarLogo = actionBarLogo;
    this.announcementBellIcon = announcementBellIcon;
    this.weatherGuideButtonOpenInNaviBar = weatherGuideButtonOpenInNaviBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMainActionbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMainActionbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout root itself rather than the
    // parent, which bind needs. A non-null parent still supplies layout params, and attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.view_main_actionbar, parent, false);
    // A true flag with a null parent fails with a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMainActionbarBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.action_bar_logo;
      ImageView actionBarLogo = rootView.findViewById(id);
      if (actionBarLogo == null) {
        break missingId;
      }

      id = R.id.announcement_bell_icon;
      Button announcementBellIcon = rootView.findViewById(id);
      if (announcementBellIcon == null) {
        break missingId;
      }

      id = R.id.weatherGuideButtonOpenInNaviBar;
      Button weatherGuideButtonOpenInNaviBar = rootView.findViewById(id);
      if (weatherGuideButtonOpenInNaviBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException when bind gets a view that is not a FrameLayout, even
      // if all three IDs were found.
      return new ViewMainActionbarBinding((FrameLayout) rootView, actionBarLogo,
          announcementBellIcon, weatherGuideButtonOpenInNaviBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
