/*
 * Gives typed access to the taikendan guide dialog layout: a base image, open and close image
 * buttons, and the frame, all under a ConstraintLayout root. inflate builds the tree and passes
 * its root to bind. bind looks up three children by id and uses the root itself as the frame.
 * Either every field is set or bind throws naming the first missing id.
 */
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

public final class FragmentTaikendanGuideDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView taikendanGuideBase;

  @NonNull
  public final ImageButton taikendanGuideCloseButton;

  /**
   * Same object as the root: bind assigns the root view here instead of finding it by id.
   */
  @NonNull
  public final ConstraintLayout taikendanGuideFrame;

  @NonNull
  public final ImageButton taikendanGuideOpenButton;

  private FragmentTaikendanGuideDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView taikendanGuideBase, @NonNull ImageButton taikendanGuideCloseButton,
      @NonNull ConstraintLayout taikendanGuideFrame, @NonNull ImageButton taikendanGuideOpenButton) {
    this.rootView = rootView;
    this.taikendanGuideBase = taikendanGuideBase;
    this.taikendanGuideCloseButton = taikendanGuideCloseButton;
    this.taikendanGuideFrame = taikendanGuideFrame;
    this.taikendanGuideOpenButton = taikendanGuideOpenButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTaikendanGuideDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the view detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTaikendanGuideDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout's ConstraintLayout root, not the parent,
    // so bind's casts hold.
    View root = inflater.inflate(R.layout.fragment_taikendan_guide_dialog, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, or addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTaikendanGuideDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each required lookup sets id before running, so a null result breaks out with that id. A
    // view of the wrong class throws ClassCastException at its assignment instead.
    missingId: {
      id = R.id.taikendan_guide_base;
      ImageView taikendanGuideBase = rootView.findViewById(id);
      if (taikendanGuideBase == null) {
        break missingId;
      }

      id = R.id.taikendan_guide_close_button;
      ImageButton taikendanGuideCloseButton = rootView.findViewById(id);
      if (taikendanGuideCloseButton == null) {
        break missingId;
      }

      // Taken from the root between lookups without touching id, so a later failure still reports
      // the open button's id. The cast throws ClassCastException if the root is not a
      // ConstraintLayout.
      ConstraintLayout taikendanGuideFrame = (ConstraintLayout) rootView;

      id = R.id.taikendan_guide_open_button;
      ImageButton taikendanGuideOpenButton = rootView.findViewById(id);
      if (taikendanGuideOpenButton == null) {
        break missingId;
      }

      return new FragmentTaikendanGuideDialogBinding((ConstraintLayout) rootView, taikendanGuideBase,
          taikendanGuideCloseButton, taikendanGuideFrame, taikendanGuideOpenButton);
    }
    // getResourceName supplies the readable name of the failed id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
