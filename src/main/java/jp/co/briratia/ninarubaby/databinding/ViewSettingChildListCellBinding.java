/*
 * Binds the view_setting_child_list_cell layout: a ConstraintLayout root holding an edit Button,
 * nickname and childYmBirth TextViews, and a status ImageView. The inflate overloads build the
 * tree and pass its root to bind. Bind looks up the four children in order and throws a
 * NullPointerException naming the first id it cannot find. The root is exposed twice, through
 * getRoot and as the settingChildListCell field, and both refer to the same object.
 */
package jp.co.briratia.ninarubaby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import jp.co.briratia.ninarubaby.R;

public final class ViewSettingChildListCellBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button childEditButton;

  @NonNull
  public final TextView childNickname;

  @NonNull
  public final ImageView childStatus;

  @NonNull
  public final TextView childYmBirth;

  /**
   * Same instance as rootView, since bind sets it from the root cast rather than from a lookup.
   */
  @NonNull
  public final ConstraintLayout settingChildListCell;

  private ViewSettingChildListCellBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button childEditButton, @NonNull TextView childNickname,
      @NonNull ImageView childStatus, @NonNull TextView childYmBirth,
      @NonNull ConstraintLayout settingChildListCell) {
    this.rootView = rootView;
    this.childEditButton = childEditButton;
    this.childNickname = childNickname;
    this.childStatus = childStatus;
    this.childYmBirth = childYmBirth;
    this.settingChildListCell = settingChildListCell;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSettingChildListCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSettingChildListCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_setting_child_list_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSettingChildListCellBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception can name the missing view.
    int id;
    // Lookup order is edit button, nickname, status, birth text. If status and birth text are both
    // absent, id is left at child_status and the message names that.
    missingId: {
      id = R.id.child_edit_button;
      Button childEditButton = rootView.findViewById(id);
      if (childEditButton == null) {
        break missingId;
      }

      id = R.id.child_nickname;
      TextView childNickname = rootView.findViewById(id);
      if (childNickname == null) {
        break missingId;
      }

      id = R.id.child_status;
      ImageView childStatus = rootView.findViewById(id);
      if (childStatus == null) {
        break missingId;
      }

      id = R.id.child_ym_birth;
      TextView childYmBirth = rootView.findViewById(id);
      if (childYmBirth == null) {
        break missingId;
      }

      // No findViewById check here, because the root itself is this view. The cast fails with
      // ClassCastException only if rootView is not a ConstraintLayout.
      ConstraintLayout settingChildListCell = (ConstraintLayout) rootView;

      return new ViewSettingChildListCellBinding((ConstraintLayout) rootView, childEditButton,
          childNickname, childStatus, childYmBirth, settingChildListCell);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
