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

public final class ViewMainUpdatecalendarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView calendarAnimation;

  @NonNull
  public final ImageView calendarBackImage;

  @NonNull
  public final FrameLayout updatePopupLayout;

  @NonNull
  public final TextView updatePopupText;

  private ViewMainUpdatecalendarBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView calendarAnimation, @NonNull ImageView calendarBackImage,
      @NonNull FrameLayout updatePopupLayout, @NonNull TextView updatePopupText) {
    this.rootView = rootView;
    this.calendarAnimation = calendarAnimation;
    this.calendarBackImage = calendarBackImage;
    this.updatePopupLayout = updatePopupLayout;
    this.updatePopupText = updatePopupText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMainUpdatecalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is detached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMainUpdatecalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root, not the parent, reaches bind. Attaching is done
    // explicitly below.
    View root = inflater.inflate(R.layout.view_main_updatecalendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMainUpdatecalendarBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.calendar_animation;
      ImageView calendarAnimation = rootView.findViewById(id);
      if (calendarAnimation == null) {
        break missingId;
      }

      id = R.id.calendar_backImage;
      ImageView calendarBackImage = rootView.findViewById(id);
      if (calendarBackImage == null) {
        break missingId;
      }

      id = R.id.update_popup_layout;
      // Assigning the lookup to a FrameLayout casts it, so a view of another type under
      // update_popup_layout throws ClassCastException here rather than the missing-view error.
      FrameLayout updatePopupLayout = rootView.findViewById(id);
      if (updatePopupLayout == null) {
        break missingId;
      }

      id = R.id.update_popup_text;
      TextView updatePopupText = rootView.findViewById(id);
      if (updatePopupText == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout, or this cast throws ClassCastException.
      return new ViewMainUpdatecalendarBinding((LinearLayout) rootView, calendarAnimation,
          calendarBackImage, updatePopupLayout, updatePopupText);
    }
    // After a break, id holds the ID of the first null lookup, e.g. update_popup_text when only
    // the text view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
