package jp.co.briratia.ninarubaby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import jp.co.briratia.ninarubaby.R;

/**
 * Gives typed access to the timeline popup layout: the popup image, close and open image buttons,
 * and a separate open-button area, all under a ConstraintLayout root. inflate builds the tree and
 * passes its root to bind. bind finds the four children by id in a fixed order and constructs the
 * binding only when all are present, otherwise it throws naming the first missing one.
 */
public final class FragmentTimelinePopupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView timelinePopup;

  @NonNull
  public final ImageButton timelinePopupCloseButton;

  @NonNull
  public final ImageButton timelinePopupOpenButton;

  /**
   * Typed as plain View, so this id may belong to any view class without failing the lookup.
   */
  @NonNull
  public final View timelinePopupOpenButtonArea;

  private FragmentTimelinePopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView timelinePopup, @NonNull ImageButton timelinePopupCloseButton,
      @NonNull ImageButton timelinePopupOpenButton, @NonNull View timelinePopupOpenButtonArea) {
    this.rootView = rootView;
    this.timelinePopup = timelinePopup;
    this.timelinePopupCloseButton = timelinePopupCloseButton;
    this.timelinePopupOpenButton = timelinePopupOpenButton;
    this.timelinePopupOpenButtonArea = timelinePopupOpenButtonArea;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTimelinePopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTimelinePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the ConstraintLayout root itself, keeping bind's cast valid
    // whether or not a parent is supplied.
    View root = inflater.inflate(R.layout.fragment_timeline_popup, parent, false);
    if (attachToParent) {
      // Reached only on request, and a null parent then throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTimelinePopupBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Four lookups run in order, and id is set before each one. If the close button and the
    // open-button area were both absent, the error would name timeline_popup_close_button, the
    // earlier of the two.
    missingId: {
      id = R.id.timeline_popup;
      ImageView timelinePopup = rootView.findViewById(id);
      if (timelinePopup == null) {
        break missingId;
      }

      id = R.id.timeline_popup_close_button;
      ImageButton timelinePopupCloseButton = rootView.findViewById(id);
      if (timelinePopupCloseButton == null) {
        break missingId;
      }

      id = R.id.timeline_popup_open_button;
      ImageButton timelinePopupOpenButton = rootView.findViewById(id);
      if (timelinePopupOpenButton == null) {
        break missingId;
      }

      id = R.id.timeline_popup_open_button_area;
      View timelinePopupOpenButtonArea = rootView.findViewById(id);
      if (timelinePopupOpenButtonArea == null) {
        break missingId;
      }

      // All four children exist. The root cast throws ClassCastException if the view is not a
      // ConstraintLayout.
      return new FragmentTimelinePopupBinding((ConstraintLayout) rootView, timelinePopup,
          timelinePopupCloseButton, timelinePopupOpenButton, timelinePopupOpenButtonArea);
    }
    // getResourceName converts the id left by the break into its readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
