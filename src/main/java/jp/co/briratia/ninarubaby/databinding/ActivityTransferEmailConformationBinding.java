/*
 * Binds the activity_transfer_email_conformation layout, a RelativeLayout root with two TextViews.
 * inflate creates the hierarchy and passes its root to bind, which looks up the message view and
 * then the title view. Only when both are present does bind build the binding; otherwise it throws
 * with the resource name of the first one missing.
 */
package jp.co.briratia.ninarubaby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import jp.co.briratia.ninarubaby.R;

public final class ActivityTransferEmailConformationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView emailConfirmationMessage;

  @NonNull
  public final TextView emailConfirmationTitle;

  private ActivityTransferEmailConformationBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView emailConfirmationMessage, @NonNull TextView emailConfirmationTitle) {
    this.rootView = rootView;
    this.emailConfirmationMessage = emailConfirmationMessage;
    this.emailConfirmationTitle = emailConfirmationTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTransferEmailConformationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransferEmailConformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root itself rather than the parent. Attaching is done
    // on the next lines and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_transfer_email_conformation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransferEmailConformationBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so it can be reported by name.
    int id;
    missingId: {
      id = R.id.emailConfirmationMessage;
      TextView emailConfirmationMessage = rootView.findViewById(id);
      if (emailConfirmationMessage == null) {
        break missingId;
      }

      // Reached only if the message view was found, so a layout lacking both reports the message
      // id.
      id = R.id.emailConfirmationTitle;
      TextView emailConfirmationTitle = rootView.findViewById(id);
      if (emailConfirmationTitle == null) {
        break missingId;
      }

      // Any root that is not a RelativeLayout fails this cast with a ClassCastException.
      return new ActivityTransferEmailConformationBinding((RelativeLayout) rootView,
          emailConfirmationMessage, emailConfirmationTitle);
    }
    // id is whichever of the two ids was assigned last before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
