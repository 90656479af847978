/*
 * Gives typed access to the views of the postal-code change layout so callers need no lookups of
 * their own. Both inflate overloads build the tree from R.layout.fragment_postalcode_change and
 * pass its root to bind. bind finds each required child by id and hands them to the private
 * constructor. Every field is final and set once, so a binding stays tied to the one tree it was
 * built from. bind throws rather than return a binding with any field null.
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

public final class FragmentPostalcodeChangeBinding implements ViewBinding {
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
  public final Button goBackButton;

  @NonNull
  public final EditText postalcodeInput;

  /**
   * Not found by id: bind stores the root itself here, so this field and getRoot() return the same
   * FrameLayout.
   */
  @NonNull
  public final FrameLayout reviewCustomDialogContainer;

  private FragmentPostalcodeChangeBinding(@NonNull FrameLayout rootView,
      @NonNull TextView currentAreaText, @NonNull Button dialogCloseButton,
      @NonNull RelativeLayout dialogWrapView, @NonNull Button finishPostalcodeButton,
      @NonNull Button goBackButton, @NonNull EditText postalcodeInput,
      @NonNull FrameLayout reviewCustomDialogContainer) {
    this.rootView = rootView;
    this.currentAreaText = currentAreaText;
    this.dialogCloseButton = dialogCloseButton;
    this.dialogWrapView = dialogWrapView;
    this.finishPostalcodeButton = finishPostalcodeButton;
    this.goBackButton = goBackButton;
    this.postalcodeInput = postalcodeInput;
    this.reviewCustomDialogContainer = reviewCustomDialogContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPostalcodeChangeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the tree stays detached and its root gets no layout params derived from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPostalcodeChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's own root, which bind
    // needs. A given parent still lets the inflater build layout params that fit it.
    View root = inflater.inflate(R.layout.fragment_postalcode_change, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and a null parent then throws a
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPostalcodeChangeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // findViewById also matches rootView itself. A found view whose class differs from its local's
    // type fails with ClassCastException at the assignment.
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

      id = R.id.go_back_button;
      Button goBackButton = rootView.findViewById(id);
      if (goBackButton == null) {
        break missingId;
      }

      id = R.id.postalcode_input;
      EditText postalcodeInput = rootView.findViewById(id);
      if (postalcodeInput == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed in is not a FrameLayout. No id is
      // set because this step cannot come up missing.
      FrameLayout reviewCustomDialogContainer = (FrameLayout) rootView;

      return new FragmentPostalcodeChangeBinding((FrameLayout) rootView, currentAreaText,
          dialogCloseButton, dialogWrapView, finishPostalcodeButton, goBackButton, postalcodeInput,
          reviewCustomDialogContainer);
    }
    // Reached only by a break, with id holding the lookup that failed. For example, a missing back
    // button gives a message with the full resource name of go_back_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
