/*
 * Gives typed access to the views of the postal-code setup layout,
 * R.layout.fragment_postalcode_init. It follows the same path as the change-screen binding, but it
 * has no back button, so bind makes five id lookups instead of six. inflate always ends in bind,
 * which either fills every final field or throws, so a binding never carries a null view.
 */
package jp.co.briratia.ninarubaby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import jp.co.briratia.ninarubaby.R;

public final class FragmentPostalcodeInitBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView currentAreaText;

  @NonNull
  public final Button dialogCloseButton;

  @NonNull
  public final RelativeLayout dialogWrapView;

  @NonNull
  public final Button finishPostalcodeButton;

  @NonNull
  public final EditText postalcodeInput;

  /**
   * Holds the root view itself, so it is the same object that getRoot() returns.
   */
  @NonNull
  public final FrameLayout reviewCustomDialogContainer;

  private FragmentPostalcodeInitBinding(@NonNull FrameLayout rootView,
      @NonNull TextView currentAreaText, @NonNull Button dialogCloseButton,
      @NonNull RelativeLayout dialogWrapView, @NonNull Button finishPostalcodeButton,
      @NonNull EditText postalcodeInput, @NonNull FrameLayout reviewCustomDialogContainer) {
    this.rootView = rootView;
    this.currentAreaText = currentAreaText;
    this.dialogCloseButton = dialogCloseButton;
    this.dialogWrapView = dialogWrapView;
    this.finishPostalcodeButton = finishPostalcodeButton;
    this.postalcodeInput = postalcodeInput;
    this.reviewCustomDialogContainer = reviewCustomDialogContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPostalcodeInitBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPostalcodeInitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that the returned view is the layout's root, which bind
    // expects. The parent only shapes its layout params.
    View root = inflater.inflate(R.layout.fragment_postalcode_init, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPostalcodeInitBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each lookup sets id first, so a break leaves id naming the view that was missing. A found
    // view of the wrong class throws ClassCastException at its assignment instead.
    missingId: {
      id = R.id.current_area_text;
      TextView currentAreaText = rootView.findViewById(id);
      if (currentAreaText == null) {
        break missingId;
      }

      id = R.id.dialog_close_button;
      Button dialogCloseButton = rootView.findViewById(id);
      if (dialogCloseButton == null) {
        break missingId;
      }

      id = R.id.dialog_wrap_view;
      RelativeLayout dialogWrapView = rootView.findViewById(id);
      if (dialogWrapView == null) {
        break missingId;
      }

      id = R.id.finish_postalcode_button;
      Button finishPostalcodeButton = rootView.findViewById(id);
      if (finishPostalcodeButton == null) {
        break missingId;
      }

      id = R.id.postalcode_input;
      EditText postalcodeInput = rootView.findViewById(id);
      if (postalcodeInput == null) {
        break missingId;
      }

      // Reuses the root without a lookup. The cast fails with ClassCastException unless the root
      // is a FrameLayout.
      FrameLayout reviewCustomDialogContainer = (FrameLayout) rootView;

      return new FragmentPostalcodeInitBinding((FrameLayout) rootView, currentAreaText,
          dialogCloseButton, dialogWrapView, finishPostalcodeButton, postalcodeInput,
          reviewCustomDialogContainer);
    }
    // getResourceName turns the numeric id into its full name for the message, such as the
    // postalcode_input entry when the input field is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
