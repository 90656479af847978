/*
 * Binds a RelativeLayout root and three children, two TextViews and a Button, from
 * R.layout.activity_transfer_user_info. inflate builds the layout, and bind finds each child by
 * id. When all are found, bind passes them to the private constructor; a missing one raises
 * NullPointerException naming its id.
 */
package jp.co.briratia.ninarubaby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import jp.co.briratia.ninarubaby.R;

public final class ActivityTransferUserInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView userInfoEmail;

  @NonNull
  public final Button userInfoEmailChangeButton;

  @NonNull
  public final TextView userInfoEmailTitle;

  private ActivityTransferUserInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView userInfoEmail, @NonNull Button userInfoEmailChangeButton,
      @NonNull TextView userInfoEmailTitle) {
    this.rootView = rootView;
    this.userInfoEmail = userInfoEmail;
    this.userInfoEmailChangeButton = userInfoEmailChangeButton;
    this.userInfoEmailTitle = userInfoEmailTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTransferUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransferUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params during inflation, and attaching happens separately below;
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_transfer_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransferUserInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run alphabetically by id and stop at the first null, leaving that view's id in id
    // for the message below.
    missingId: {
      id = R.id.userInfoEmail;
      TextView userInfoEmail = rootView.findViewById(id);
      if (userInfoEmail == null) {
        break missingId;
      }

      id = R.id.userInfoEmailChangeButton;
      Button userInfoEmailChangeButton = rootView.findViewById(id);
      if (userInfoEmailChangeButton == null) {
        break missingId;
      }

      id = R.id.userInfoEmailTitle;
      TextView userInfoEmailTitle = rootView.findViewById(id);
      if (userInfoEmailTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout, or ClassCastException is
      // thrown here.
      return new ActivityTransferUserInfoBinding((RelativeLayout) rootView, userInfoEmail,
          userInfoEmailChangeButton, userInfoEmailTitle);
    }
    // Resolves the failed id to its resource name, for example package:id/userInfoEmailTitle, for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
