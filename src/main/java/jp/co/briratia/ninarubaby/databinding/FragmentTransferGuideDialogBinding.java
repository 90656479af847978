/*
 * Binds R.layout.fragment_transfer_guide_dialog to typed fields: the root RelativeLayout, an
 * ImageView and a Button. The inflate overloads inflate the layout, optionally attach it, and hand
 * it to bind. bind looks up the two children in a fixed order and either returns a fully populated
 * binding or throws naming the first child it could not find.
 */
package jp.co.briratia.ninarubaby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import jp.co.briratia.ninarubaby.R;

public final class FragmentTransferGuideDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView popupTransferGuide;

  @NonNull
  public final Button popupTransferRegistrationButton;

  private FragmentTransferGuideDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView popupTransferGuide,
      @NonNull Button popupTransferRegistrationButton) {
    this.rootView = rootView;
    this.popupTransferGuide = popupTransferGuide;
    this.popupTransferRegistrationButton = popupTransferRegistrationButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTransferGuideDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root is returned on its own and has no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransferGuideDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Attaching is done separately, so the view passed to bind
    // is always this layout's root.
    View root = inflater.inflate(R.layout.fragment_transfer_guide_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransferGuideDialogBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing view so its id can be reported.
    int id;
    missingId: {
      id = R.id.popupTransferGuide;
      ImageView popupTransferGuide = rootView.findViewById(id);
      if (popupTransferGuide == null) {
        break missingId;
      }

      // id is reassigned before this lookup. If popupTransferGuide was found but this button was
      // not, the exception names the button rather than the image.
      id = R.id.popupTransferRegistrationButton;
      Button popupTransferRegistrationButton = rootView.findViewById(id);
      if (popupTransferRegistrationButton == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the root must be a RelativeLayout or the cast
      // throws.
      return new FragmentTransferGuideDialogBinding((RelativeLayout) rootView, popupTransferGuide,
          popupTransferRegistrationButton);
    }
    // Reached only through a break. getResourceName turns the numeric id left in id into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
