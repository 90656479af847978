/*
 * Binds a RelativeLayout root and its three children, a RelativeLayout, a Button and a plain View,
 * from R.layout.activity_transfer_taikai. inflate builds the layout, and bind looks up the
 * children by id. bind builds the holder through the private constructor only when all three exist
 * and throws otherwise.
 */
package jp.co.briratia.ninarubaby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import jp.co.briratia.ninarubaby.R;

public final class ActivityTransferTaikaiBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout cautionTextArea;

  @NonNull
  public final Button taikaiNextButton;

  /**
   * Typed as View, so bind accepts a view of any class under this id.
   */
  @NonNull
  public final View verticalLine;

  private ActivityTransferTaikaiBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout cautionTextArea, @NonNull Button taikaiNextButton,
      @NonNull View verticalLine) {
    this.rootView = rootView;
    this.cautionTextArea = cautionTextArea;
    this.taikaiNextButton = taikaiNextButton;
    this.verticalLine = verticalLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTransferTaikaiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransferTaikaiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent needs a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_transfer_taikai, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransferTaikaiBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id records the id being searched before each lookup, so the exception after the block names
    // the first of cautionTextArea, taikaiNextButton and verticalLine that is missing.
    missingId: {
      id = R.id.cautionTextArea;
      RelativeLayout cautionTextArea = rootView.findViewById(id);
      if (cautionTextArea == null) {
        break missingId;
      }

      id = R.id.taikaiNextButton;
      Button taikaiNextButton = rootView.findViewById(id);
      if (taikaiNextButton == null) {
        break missingId;
      }

      id = R.id.verticalLine;
      View verticalLine = rootView.findViewById(id);
      if (verticalLine == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new ActivityTransferTaikaiBinding((RelativeLayout) rootView, cautionTextArea,
          taikaiNextButton, verticalLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
