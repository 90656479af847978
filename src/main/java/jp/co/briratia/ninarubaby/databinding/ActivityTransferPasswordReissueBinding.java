/*
 * Gives the password-reissue screen typed access to six child views found under a RelativeLayout
 * root: a TextInputEditText, its TextInputLayout, two TextViews, a Button and a ProgressBar. The
 * inflate overloads create the layout and pass its root to bind. bind checks each id in turn and
 * builds the holder through the private constructor only when all six are present; otherwise it
 * throws. Callers display getRoot and work through the public final fields.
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

public final class ActivityTransferPasswordReissueBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextInputLayout passwordReissueEmailArea;

  @NonNull
  public final TextView passwordReissueEmailErrorMessage;

  @NonNull
  public final TextInputEditText passwordReissueEmailField;

  @NonNull
  public final TextView passwordReissueEmailTitle;

  @NonNull
  public final Button passwordReissueProcedureButton;

  @NonNull
  public final ProgressBar passwordReissueProgressBar;

  /**
   * Stores references only and does no lookups, so its arguments must come from bind, which has
   * already rejected null for each.
   */
  private ActivityTransferPasswordReissueBinding(@NonNull RelativeLayout rootView,
      @NonNull TextInputLayout passwordReissueEmailArea,
      @NonNull TextView passwordReissueEmailErrorMessage,
      @NonNull TextInputEditText passwordReissueEmailField,
      @NonNull TextView passwordReissueEmailTitle, @NonNull Button passwordReissueProcedureButton,
      @NonNull ProgressBar passwordReissueProgressBar) {
    this.rootView = rootView;
    this.passwordReissueEmailArea = passwordReissueEmailArea;
    this.passwordReissueEmailErrorMessage = passwordReissueEmailErrorMessage;
    this.passwordReissueEmailField = passwordReissueEmailField;
    this.passwordReissueEmailTitle = passwordReissueEmailTitle;
    this.passwordReissueProcedureButton = passwordReissueProcedureButton;
    this.passwordReissueProgressBar = passwordReissueProgressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTransferPasswordReissueBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransferPasswordReissueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout_ attributes be resolved against that container, even
    // though attaching, when asked, is done separately by addView.
    View root = inflater.inflate(R.layout.activity_transfer_password_reissue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransferPasswordReissueBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If passwordReissueEmailArea and passwordReissueProgressBar are both absent, the break after
    // the first search leaves id at R.id.passwordReissueEmailArea, so only that one is reported.
    missingId: {
      id = R.id.passwordReissueEmailArea;
      TextInputLayout passwordReissueEmailArea = rootView.findViewById(id);
      if (passwordReissueEmailArea == null) {
        break missingId;
      }

      id = R.id.passwordReissueEmailErrorMessage;
      TextView passwordReissueEmailErrorMessage = rootView.findViewById(id);
      if (passwordReissueEmailErrorMessage == null) {
        break missingId;
      }

      id = R.id.passwordReissueEmailField;
      TextInputEditText passwordReissueEmailField = rootView.findViewById(id);
      if (passwordReissueEmailField == null) {
        break missingId;
      }

      id = R.id.passwordReissueEmailTitle;
      TextView passwordReissueEmailTitle = rootView.findViewById(id);
      if (passwordReissueEmailTitle == null) {
        break missingId;
      }

      id = R.id.passwordReissueProcedureButton;
      Button passwordReissueProcedureButton = rootView.findViewById(id);
      if (passwordReissueProcedureButton == null) {
        break missingId;
      }

      id = R.id.passwordReissueProgressBar;
      ProgressBar passwordReissueProgressBar = rootView.findViewById(id);
      if (passwordReissueProgressBar == null) {
        break missingId;
      }

      // The cast relies on the layout's root being a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ActivityTransferPasswordReissueBinding((RelativeLayout) rootView,
          passwordReissueEmailArea, passwordReissueEmailErrorMessage, passwordReissueEmailField,
          passwordReissueEmailTitle, passwordReissueProcedureButton, passwordReissueProgressBar);
    }
    // getResourceName yields the package, type and entry name, so the message shows which id the
    // layout lacks rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
