/*
 * Binds the seventeen child views of the new-user registration layout to final fields of one
 * holder object: three Buttons, nine TextViews, three TextInputEditTexts, one TextInputLayout and
 * one ProgressBar. Control runs from an inflate overload, which builds
 * R.layout.activity_transfer_new_user_registration, into bind. bind searches the root for each id
 * and either passes all seventeen views to the private constructor or throws for the first one
 * absent. No field is reassigned after construction; callers read the public fields and display
 * getRoot.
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

/**
 * Implements ViewBinding, so code written against any ViewBinding can obtain this screen's root
 * through getRoot.
 */
public final class ActivityTransferNewUserRegistrationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button newUserDataTransferInfoButton;

  @NonNull
  public final TextView newUserDot;

  @NonNull
  public final TextView newUserEmailErrorMessage;

  @NonNull
  public final TextInputEditText newUserEmailField;

  @NonNull
  public final TextView newUserPasswordConfirmationErrorMessage;

  @NonNull
  public final TextInputEditText newUserPasswordConfirmationField;

  @NonNull
  public final TextView newUserPasswordConfirmationTitle;

  @NonNull
  public final TextView newUserPasswordErrorMessage;

  @NonNull
  public final TextInputEditText newUserPasswordField;

  @NonNull
  public final TextInputLayout newUserPasswordReissueEmailArea;

  @NonNull
  public final TextView newUserPasswordReissueEmailTitle;

  @NonNull
  public final TextView newUserPasswordTitle;

  @NonNull
  public final TextView newUserPrivacyPolicy;

  @NonNull
  public final ProgressBar newUserProgressBar;

  @NonNull
  public final Button newUserRegistrationButton;

  @NonNull
  public final TextView newUserTermsOfService;

  @NonNull
  public final Button newUserToLoginButton;

  /**
   * Takes the root followed by the children in alphabetical order of their ids, the same order
   * bind finds them in. Being private, it is reached only from bind, so no field can hold null.
   */
  private ActivityTransferNewUserRegistrationBinding(@NonNull RelativeLayout rootView,
      @NonNull Button newUserDataTransferInfoButton, @NonNull TextView newUserDot,
      @NonNull TextView newUserEmailErrorMessage, @NonNull TextInputEditText newUserEmailField,
      @NonNull TextView newUserPasswordConfirmationErrorMessage,
      @NonNull TextInputEditText newUserPasswordConfirmationField,
      @NonNull TextView newUserPasswordConfirmationTitle,
      @NonNull TextView newUserPasswordErrorMessage, @NonNull TextInputEditText newUserPasswordField,
      @NonNull TextInputLayout newUserPasswordReissueEmailArea,
      @NonNull TextView newUserPasswordReissueEmailTitle, @NonNull TextView newUserPasswordTitle,
      @NonNull TextView newUserPrivacyPolicy, @NonNull ProgressBar newUserProgressBar,
      @NonNull Button newUserRegistrationButton, @NonNull TextView newUserTermsOfService,
      @NonNull Button newUserToLoginButton) {
    this.rootView = rootView;
    this.newUserDataTransferInfoButton = newUserDataTransferInfoButton;
    this.newUserDot = newUserDot;
    this.newUserEmailErrorMessage = newUserEmailErrorMessage;
    this.newUserEmailField = newUserEmailField;
    this.newUserPasswordConfirmationErrorMessage = newUserPasswordConfirmationErrorMessage;
    this.newUserPasswordConfirmationField = newUserPasswordConfirmationField;
    this.newUserPasswordConfirmationTitle = newUserPasswordConfirmationTitle;
    this.newUserPasswordErrorMessage = newUserPasswordErrorMessage;
    this.newUserPasswordField = newUserPasswordField;
    this.newUserPasswordReissueEmailArea = newUserPasswordReissueEmailArea;
    this.newUserPasswordReissueEmailTitle = newUserPasswordReissueEmailTitle;
    this.newUserPasswordTitle = newUserPasswordTitle;
    this.newUserPrivacyPolicy = newUserPrivacyPolicy;
    this.newUserProgressBar = newUserProgressBar;
    this.newUserRegistrationButton = newUserRegistrationButton;
    this.newUserTermsOfService = newUserTermsOfService;
    this.newUserToLoginButton = newUserToLoginButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTransferNewUserRegistrationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with a null parent and false, so the root is neither
    // attached nor given layout params by a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransferNewUserRegistrationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only resolves the root's layout params during inflation. Attaching, when asked,
    // happens through addView on the next lines, which requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_transfer_new_user_registration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransferNewUserRegistrationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // bind accepts any view whose subtree holds all seventeen ids, not only one built by inflate,
    // and findViewById also matches the root itself. Ids are tried alphabetically, so if both
    // newUserDot and newUserToLoginButton were missing, the message would name newUserDot.
    missingId: {
      id = R.id.newUserDataTransferInfoButton;
      // findViewById is generic, so the assignment casts implicitly. A view with this id but of
      // another class throws ClassCastException instead of reaching the null check; the same holds
      // for every lookup below.
      Button newUserDataTransferInfoButton = rootView.findViewById(id);
      if (newUserDataTransferInfoButton == null) {
        break missingId;
      }

      id = R.id.newUserDot;
      TextView newUserDot = rootView.findViewById(id);
      if (newUserDot == null) {
        break missingId;
      }

      id = R.id.newUserEmailErrorMessage;
      TextView newUserEmailErrorMessage = rootView.findViewById(id);
      if (newUserEmailErrorMessage == null) {
        break missingId;
      }

      id = R.id.newUserEmailField;
      TextInputEditText newUserEmailField = rootView.findViewById(id);
      if (newUserEmailField == null) {
        break missingId;
      }

      id = R.id.newUserPasswordConfirmationErrorMessage;
      TextView newUserPasswordConfirmationErrorMessage = rootView.findViewById(id);
      if (newUserPasswordConfirmationErrorMessage == null) {
        break missingId;
      }

      id = R.id.newUserPasswordConfirmationField;
      TextInputEditText newUserPasswordConfirmationField = rootView.findViewById(id);
      if (newUserPasswordConfirmationField == null) {
        break missingId;
      }

      id = R.id.newUserPasswordConfirmationTitle;
      TextView newUserPasswordConfirmationTitle = rootView.findViewById(id);
      if (newUserPasswordConfirmationTitle == null) {
        break missingId;
      }

      id = R.id.newUserPasswordErrorMessage;
      TextView newUserPasswordErrorMessage = rootView.findViewById(id);
      if (newUserPasswordErrorMessage == null) {
        break missingId;
      }

      id = R.id.newUserPasswordField;
      TextInputEditText newUserPasswordField = rootView.findViewById(id);
      if (newUserPasswordField == null) {
        break missingId;
      }

      id = R.id.newUserPasswordReissueEmailArea;
      TextInputLayout newUserPasswordReissueEmailArea = rootView.findViewById(id);
      if (newUserPasswordReissueEmailArea == null) {
        break missingId;
      }

      id = R.id.newUserPasswordReissueEmailTitle;
      TextView newUserPasswordReissueEmailTitle = rootView.findViewById(id);
      if (newUserPasswordReissueEmailTitle == null) {
        break missingId;
      }

      id = R.id.newUserPasswordTitle;
      TextView newUserPasswordTitle = rootView.findViewById(id);
      if (newUserPasswordTitle == null) {
        break missingId;
      }

      id = R.id.newUserPrivacyPolicy;
      TextView newUserPrivacyPolicy = rootView.findViewById(id);
      if (newUserPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.newUserProgressBar;
      ProgressBar newUserProgressBar = rootView.findViewById(id);
      if (newUserProgressBar == null) {
        break missingId;
      }

      id = R.id.newUserRegistrationButton;
      Button newUserRegistrationButton = rootView.findViewById(id);
      if (newUserRegistrationButton == null) {
        break missingId;
      }

      id = R.id.newUserTermsOfService;
      TextView newUserTermsOfService = rootView.findViewById(id);
      if (newUserTermsOfService == null) {
        break missingId;
      }

      id = R.id.newUserToLoginButton;
      Button newUserToLoginButton = rootView.findViewById(id);
      if (newUserToLoginButton == null) {
        break missingId;
      }

      // The cast ties bind to layouts whose root is a RelativeLayout; any other root type throws
      // ClassCastException here, even with every child present.
      return new ActivityTransferNewUserRegistrationBinding((RelativeLayout) rootView,
          newUserDataTransferInfoButton, newUserDot, newUserEmailErrorMessage, newUserEmailField,
          newUserPasswordConfirmationErrorMessage, newUserPasswordConfirmationField,
          newUserPasswordConfirmationTitle, newUserPasswordErrorMessage, newUserPasswordField,
          newUserPasswordReissueEmailArea, newUserPasswordReissueEmailTitle, newUserPasswordTitle,
          newUserPrivacyPolicy, newUserProgressBar, newUserRegistrationButton, newUserTermsOfService,
          newUserToLoginButton);
    }
    // id still holds the value set just before the failed search, so the name looked up here is
    // that of the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a missing view as a NullPointerException carrying the resource name, for example
    // package:id/newUserPasswordField.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
