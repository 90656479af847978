/*
 * Gives typed access to the activity_transfer_login layout: a RelativeLayout root containing two
 * buttons, a TextInputLayout, two TextInputEditText fields, four TextViews and a progress bar.
 * Both inflate overloads end in bind, which resolves the ten children by id in field order. The
 * binding is built only when every lookup returns a view. The first id that finds nothing ends the
 * search, later ids go unchecked, and bind throws a NullPointerException carrying that id's
 * resource name.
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

public final class ActivityTransferLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button loginButton;

  /**
   * The email field is bound together with this TextInputLayout, while no such layout is bound for
   * the password field. Each is looked up by its own id.
   */
  @NonNull
  public final TextInputLayout loginEmailArea;

  @NonNull
  public final TextView loginEmailErrorMessage;

  @NonNull
  public final TextInputEditText loginEmailField;

  @NonNull
  public final TextView loginEmailTitle;

  @NonNull
  public final TextView loginPasswordErrorMessage;

  @NonNull
  public final TextInputEditText loginPasswordField;

  @NonNull
  public final Button loginPasswordReissueButton;

  @NonNull
  public final TextView loginPasswordTitle;

  @NonNull
  public final ProgressBar loginProgressBar;

  private ActivityTransferLoginBinding(@NonNull RelativeLayout rootView,
      @NonNull Button loginButton, @NonNull TextInputLayout loginEmailArea,
      @NonNull TextView loginEmailErrorMessage, @NonNull TextInputEditText loginEmailField,
      @NonNull TextView loginEmailTitle, @NonNull TextView loginPasswordErrorMessage,
      @NonNull TextInputEditText loginPasswordField, @NonNull Button loginPasswordReissueButton,
      @NonNull TextView loginPasswordTitle, @NonNull ProgressBar loginProgressBar) {
    this.rootView = rootView;
    this.loginButton = loginButton;
    this.loginEmailArea = loginEmailArea;
    this.loginEmailErrorMessage = loginEmailErrorMessage;
    this.loginEmailField = loginEmailField;
    this.loginEmailTitle = loginEmailTitle;
    this.loginPasswordErrorMessage = loginPasswordErrorMessage;
    this.loginPasswordField = loginPasswordField;
    this.loginPasswordReissueButton = loginPasswordReissueButton;
    this.loginPasswordTitle = loginPasswordTitle;
    this.loginProgressBar = loginProgressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTransferLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransferLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root; a parent, if given, supplies layout params
    // only. attachToParent true needs a non-null parent because addView is called on it.
    View root = inflater.inflate(R.layout.activity_transfer_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransferLoginBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so it can be reported by name.
    int id;
    missingId: {
      id = R.id.loginButton;
      // findViewById searches the root and all its descendants, and its generic result is cast to
      // Button on assignment. A view of another class under this id throws a ClassCastException
      // instead of reaching the null check.
      Button loginButton = rootView.findViewById(id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.loginEmailArea;
      TextInputLayout loginEmailArea = rootView.findViewById(id);
      if (loginEmailArea == null) {
        break missingId;
      }

      id = R.id.loginEmailErrorMessage;
      TextView loginEmailErrorMessage = rootView.findViewById(id);
      if (loginEmailErrorMessage == null) {
        break missingId;
      }

      id = R.id.loginEmailField;
      TextInputEditText loginEmailField = rootView.findViewById(id);
      if (loginEmailField == null) {
        break missingId;
      }

      id = R.id.loginEmailTitle;
      TextView loginEmailTitle = rootView.findViewById(id);
      if (loginEmailTitle == null) {
        break missingId;
      }

      id = R.id.loginPasswordErrorMessage;
      TextView loginPasswordErrorMessage = rootView.findViewById(id);
      if (loginPasswordErrorMessage == null) {
        break missingId;
      }

      id = R.id.loginPasswordField;
      TextInputEditText loginPasswordField = rootView.findViewById(id);
      if (loginPasswordField == null) {
        break missingId;
      }

      id = R.id.loginPasswordReissueButton;
      Button loginPasswordReissueButton = rootView.findViewById(id);
      if (loginPasswordReissueButton == null) {
        break missingId;
      }

      id = R.id.loginPasswordTitle;
      TextView loginPasswordTitle = rootView.findViewById(id);
      if (loginPasswordTitle == null) {
        break missingId;
      }

      // The last of ten lookups; reaching the constructor means every field got a non-null view.
      id = R.id.loginProgressBar;
      ProgressBar loginProgressBar = rootView.findViewById(id);
      if (loginProgressBar == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws a ClassCastException.
      return new ActivityTransferLoginBinding((RelativeLayout) rootView, loginButton,
          loginEmailArea, loginEmailErrorMessage, loginEmailField, loginEmailTitle,
          loginPasswordErrorMessage, loginPasswordField, loginPasswordReissueButton,
          loginPasswordTitle, loginProgressBar);
    }
    // id holds the value set before the failed break. For example, with loginPasswordField absent
    // but all earlier views present, id is R.id.loginPasswordField and the message names it as
    // package:id/loginPasswordField.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
