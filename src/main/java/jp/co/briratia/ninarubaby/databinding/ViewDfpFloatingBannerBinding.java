/*
 * Holds a typed reference to the banner ImageView of the view_dfp_floating_banner layout under a
 * LinearLayout root. Both inflate overloads inflate the layout and pass it to bind. bind resolves
 * dfp_floating_banner_image and either returns the holder or throws a NullPointerException naming
 * that id.
 */
package jp.co.briratia.ninarubaby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import jp.co.briratia.ninarubaby.R;

public final class ViewDfpFloatingBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView dfpFloatingBannerImage;

  private ViewDfpFloatingBannerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView dfpFloatingBannerImage) {
    this.rootView = rootView;
    this.dfpFloatingBannerImage = dfpFloatingBannerImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDfpFloatingBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDfpFloatingBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only informs layout parameters; it must be non-null if
    // attachToParent asks for the attach below.
    View root = inflater.inflate(R.layout.view_dfp_floating_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDfpFloatingBannerBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      // findViewById also checks the root itself, so a root carrying this id would satisfy the
      // lookup.
      id = R.id.dfp_floating_banner_image;
      ImageView dfpFloatingBannerImage = rootView.findViewById(id);
      if (dfpFloatingBannerImage == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout throws ClassCastException here.
      return new ViewDfpFloatingBannerBinding((LinearLayout) rootView, dfpFloatingBannerImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
