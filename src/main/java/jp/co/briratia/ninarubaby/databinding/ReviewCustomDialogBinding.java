/*
 * Holds typed references to the views of the review_custom_dialog layout under a FrameLayout root.
 * Both inflate overloads inflate that layout and pass the result to bind, and bind can also take a
 * view inflated elsewhere. bind resolves seven child ids in a fixed order and builds the holder
 * only if every lookup finds a view. Otherwise it throws a NullPointerException naming the first
 * id it could not find.
 */
package jp.co.briratia.ninarubaby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import jp.co.briratia.ninarubaby.R;

public final class ReviewCustomDialogBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind stores this same object again in
   * reviewCustomDialogContainer.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView reviewAboveMessage;

  @NonNull
  public final RelativeLayout reviewActionButtonArea;

  @NonNull
  public final ImageView reviewCloseButton;

  @NonNull
  public final ImageView reviewCongratulationsImage;

  @NonNull
  public final RelativeLayout reviewContentsArea;

  /**
   * Not found by id: bind casts the root itself to FrameLayout for this field, so this field and
   * getRoot return one object.
   */
  @NonNull
  public final FrameLayout reviewCustomDialogContainer;

  @NonNull
  public final TextView reviewDialogTitle;

  @NonNull
  public final Button reviewPositiveButton;

  private ReviewCustomDialogBinding(@NonNull FrameLayout rootView,
      @NonNull TextView reviewAboveMessage, @NonNull RelativeLayout reviewActionButtonArea,
      @NonNull ImageView reviewCloseButton, @NonNull ImageView reviewCongratulationsImage,
      @NonNull RelativeLayout reviewContentsArea,
      @NonNull FrameLayout reviewCustomDialogContainer, @NonNull TextView reviewDialogTitle,
      @NonNull Button reviewPositiveButton) {
    this.rootView = rootView;
    this.reviewAboveMessage = reviewAboveMessage;
    this.reviewActionButtonArea = reviewActionButtonArea;
    this.reviewCloseButton = reviewCloseButton;
    this.reviewCongratulationsImage = reviewCongratulationsImage;
    this.reviewContentsArea = reviewContentsArea;
    this.reviewCustomDialogContainer = reviewCustomDialogContainer;
    this.reviewDialogTitle = reviewDialogTitle;
    this.reviewPositiveButton = reviewPositiveButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewCustomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReviewCustomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent is used only to build layout parameters.
    // Attaching happens in the separate step below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.review_custom_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReviewCustomDialogBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Each id is assigned before its lookup, so after a break the variable names exactly the view
    // that failed. If both review_close_button and review_dialog_title are absent, only
    // review_close_button is reported, because it is checked first.
    missingId: {
      id = R.id.review_above_message;
      TextView reviewAboveMessage = rootView.findViewById(id);
      if (reviewAboveMessage == null) {
        break missingId;
      }

      id = R.id.review_action_button_area;
      RelativeLayout reviewActionButtonArea = rootView.findViewById(id);
      if (reviewActionButtonArea == null) {
        break missingId;
      }

      id = R.id.review_close_button;
      ImageView reviewCloseButton = rootView.findViewById(id);
      if (reviewCloseButton == null) {
        break missingId;
      }

      id = R.id.review_congratulations_image;
      ImageView reviewCongratulationsImage = rootView.findViewById(id);
      if (reviewCongratulationsImage == null) {
        break missingId;
      }

      id = R.id.review_contents_area;
      RelativeLayout reviewContentsArea = rootView.findViewById(id);
      if (reviewContentsArea == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here, after the first five
      // lookups have passed and before the title and button are checked.
      FrameLayout reviewCustomDialogContainer = (FrameLayout) rootView;

      id = R.id.review_dialog_title;
      TextView reviewDialogTitle = rootView.findViewById(id);
      if (reviewDialogTitle == null) {
        break missingId;
      }

      id = R.id.review_positive_button;
      Button reviewPositiveButton = rootView.findViewById(id);
      if (reviewPositiveButton == null) {
        break missingId;
      }

      return new ReviewCustomDialogBinding((FrameLayout) rootView, reviewAboveMessage,
          reviewActionButtonArea, reviewCloseButton, reviewCongratulationsImage,
          reviewContentsArea, reviewCustomDialogContainer, reviewDialogTitle, reviewPositiveButton);
    }
    // getResourceName turns the numeric id back into its package:type/name form so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
