/*
 * Collects typed references to the six child views of the new-email registration layout so a
 * screen can use them without its own lookups. Either inflate overload builds the layout and hands
 * its root to bind. bind finds each child by id, and only when all six exist does it call the
 * private constructor, which stores them in final fields. The root must be a RelativeLayout, and
 * getRoot returns it for the caller to display.
 */
package jp.co.briratia.ninarubaby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import jp.co.briratia.ninarubaby.R;

public final class ActivityTransferNewEmailRegistrationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextInputLayout newEmailArea;

  @NonNull
  public final TextView newEmailEmailTitle;

  @NonNull
  public final TextView newEmailErrorMessage;

  @NonNull
  public final TextInputEditText newEmailField;

  @NonNull
  public final ProgressBar newEmailProgressBar;

  @NonNull
  public final Button newEmailRegistrationButton;

  private ActivityTransferNewEmailRegistrationBinding(@NonNull RelativeLayout rootView,
      @NonNull TextInputLayout newEmailArea, @NonNull TextView newEmailEmailTitle,
      @NonNull TextView newEmailErrorMessage, @NonNull TextInputEditText newEmailField,
      @NonNull ProgressBar newEmailProgressBar, @NonNull Button newEmailRegistrationButton) {
    this.rootView = rootView;
    this.newEmailArea = newEmailArea;
    this.newEmailEmailTitle = newEmailEmailTitle;
    this.newEmailErrorMessage = newEmailErrorMessage;
    this.newEmailField = newEmailField;
    this.newEmailProgressBar = newEmailProgressBar;
    this.newEmailRegistrationButton = newEmailRegistrationButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTransferNewEmailRegistrationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from the XML are not applied, and nothing is
    // attached; the caller places getRoot itself, for example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransferNewEmailRegistrationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, and the parent only supplies layout params. Attaching is
    // done below, so the root view, not the parent, is what reaches bind. Passing true with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_transfer_new_email_registration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransferNewEmailRegistrationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Before each search, id is set to that view's id, so a break leaves id holding the one that
    // was not found. The search stops at the first miss, so only one absent view is ever reported.
    missingId: {
      id = R.id.newEmailArea;
      TextInputLayout newEmailArea = rootView.findViewById(id);
      if (newEmailArea == null) {
        break missingId;
      }

      id = R.id.newEmailEmailTitle;
      TextView newEmailEmailTitle = rootView.findViewById(id);
      if (newEmailEmailTitle == null) {
        break missingId;
      }

      id = R.id.newEmailErrorMessage;
      TextView newEmailErrorMessage = rootView.findViewById(id);
      if (newEmailErrorMessage == null) {
        break missingId;
      }

      id = R.id.newEmailField;
      TextInputEditText newEmailField = rootView.findViewById(id);
      if (newEmailField == null) {
        break missingId;
      }

      id = R.id.newEmailProgressBar;
      ProgressBar newEmailProgressBar = rootView.findViewById(id);
      if (newEmailProgressBar == null) {
        break missingId;
      }

      id = R.id.newEmailRegistrationButton;
      Button newEmailRegistrationButton = rootView.findViewById(id);
      if (newEmailRegistrationButton == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast throws ClassCastException if the
      // bound root is not a RelativeLayout.
      return new ActivityTransferNewEmailRegistrationBinding((RelativeLayout) rootView, newEmailArea,
          newEmailEmailTitle, newEmailErrorMessage, newEmailField, newEmailProgressBar,
          newEmailRegistrationButton);
    }
    // Turns the int id into its resource name, for example package:id/newEmailField, so the
    // message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
