/*
 * Gives typed access to the activity_transfer_email_change layout: a RelativeLayout root holding
 * two TextInputEditText fields, each with a title TextView and an error-message TextView, plus two
 * buttons and a progress bar. Both inflate overloads lead into bind, which resolves all nine
 * children by id in field order. It builds the binding only after every one is found. The first id
 * not found stops the lookup and bind throws with that id's resource name, so a built binding
 * never has a null field. The root is kept private and exposed through getRoot.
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

import jp.co.briratia.ninarubaby.R;

public final class ActivityTransferEmailChangeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextInputEditText emailChangeCurrentEmail;

  @NonNull
  public final TextView emailChangeCurrentEmailErrorMessage;

  @NonNull
  public final TextView emailChangeCurrentEmailTitle;

  @NonNull
  public final TextInputEditText emailChangeCurrentPassword;

  @NonNull
  public final TextView emailChangeCurrentPasswordErrorMessage;

  @NonNull
  public final TextView emailChangeCurrentPasswordTitle;

  @NonNull
  public final Button emailChangeNextButton;

  @NonNull
  public final Button emailChangePasswordReissueProcedureButton;

  @NonNull
  public final ProgressBar emailChangeProgressBar;

  private ActivityTransferEmailChangeBinding(@NonNull RelativeLayout rootView,
      @NonNull TextInputEditText emailChangeCurrentEmail,
      @NonNull TextView emailChangeCurrentEmailErrorMessage,
      @NonNull TextView emailChangeCurrentEmailTitle,
      @NonNull TextInputEditText emailChangeCurrentPassword,
      @NonNull TextView emailChangeCurrentPasswordErrorMessage,
      @NonNull TextView emailChangeCurrentPasswordTitle, @NonNull Button emailChangeNextButton,
      @NonNull Button emailChangePasswordReissueProcedureButton,
      @NonNull ProgressBar emailChangeProgressBar) {
    this.rootView = rootView;
    this.emailChangeCurrentEmail = emailChangeCurrentEmail;
    this.emailChangeCurrentEmailErrorMessage = emailChangeCurrentEmailErrorMessage;
    this.emailChangeCurrentEmailTitle = emailChangeCurrentEmailTitle;
    this.emailChangeCurrentPassword = emailChangeCurrentPassword;
    this.emailChangeCurrentPasswordErrorMessage = emailChangeCurrentPasswordErrorMessage;
    this.emailChangeCurrentPasswordTitle = emailChangeCurrentPasswordTitle;
    this.emailChangeNextButton = emailChangeNextButton;
    this.emailChangePasswordReissueProcedureButton = emailChangePasswordReissueProcedureButton;
    this.emailChangeProgressBar = emailChangeProgressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTransferEmailChangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransferEmailChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the inflated root instead of the parent; a given
    // parent only supplies layout params here. With attachToParent true, parent must be non-null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.activity_transfer_email_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransferEmailChangeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so it can be reported by name.
    int id;
    missingId: {
      id = R.id.emailChangeCurrentEmail;
      // findViewById is generic, so its result is cast to TextInputEditText on assignment. A view
      // of another class under this id throws a ClassCastException rather than reaching the null
      // check.
      TextInputEditText emailChangeCurrentEmail = rootView.findViewById(id);
      if (emailChangeCurrentEmail == null) {
        break missingId;
      }

      id = R.id.emailChangeCurrentEmailErrorMessage;
      TextView emailChangeCurrentEmailErrorMessage = rootView.findViewById(id);
      if (emailChangeCurrentEmailErrorMessage == null) {
        break missingId;
      }

      id = R.id.emailChangeCurrentEmailTitle;
      TextView emailChangeCurrentEmailTitle = rootView.findViewById(id);
      if (emailChangeCurrentEmailTitle == null) {
        break missingId;
      }

      // The password field is looked up only after the three email views, so a layout lacking
      // several views reports the earliest one in this sequence.
      id = R.id.emailChangeCurrentPassword;
      TextInputEditText emailChangeCurrentPassword = rootView.findViewById(id);
      if (emailChangeCurrentPassword == null) {
        break missingId;
      }

      id = R.id.emailChangeCurrentPasswordErrorMessage;
      TextView emailChangeCurrentPasswordErrorMessage = rootView.findViewById(id);
      if (emailChangeCurrentPasswordErrorMessage == null) {
        break missingId;
      }

      id = R.id.emailChangeCurrentPasswordTitle;
      TextView emailChangeCurrentPasswordTitle = rootView.findViewById(id);
      if (emailChangeCurrentPasswordTitle == null) {
        break missingId;
      }

      id = R.id.emailChangeNextButton;
      Button emailChangeNextButton = rootView.findViewById(id);
      if (emailChangeNextButton == null) {
        break missingId;
      }

      id = R.id.emailChangePasswordReissueProcedureButton;
      Button emailChangePasswordReissueProcedureButton = rootView.findViewById(id);
      if (emailChangePasswordReissueProcedureButton == null) {
        break missingId;
      }

      // Last of nine lookups; reaching the constructor means each one returned a view.
      id = R.id.emailChangeProgressBar;
      ProgressBar emailChangeProgressBar = rootView.findViewById(id);
      if (emailChangeProgressBar == null) {
        break missingId;
      }

      // The root cast assumes a RelativeLayout, and other root types fail here.
      return new ActivityTransferEmailChangeBinding((RelativeLayout) rootView,
          emailChangeCurrentEmail, emailChangeCurrentEmailErrorMessage,
          emailChangeCurrentEmailTitle, emailChangeCurrentPassword,
          emailChangeCurrentPasswordErrorMessage, emailChangeCurrentPasswordTitle,
          emailChangeNextButton, emailChangePasswordReissueProcedureButton,
          emailChangeProgressBar);
    }
    // id holds the last value assigned before the failed break. For example, if
    // emailChangeNextButton is absent but the six views before it are present, id is
    // R.id.emailChangeNextButton and the message ends with its package:id/emailChangeNextButton
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
