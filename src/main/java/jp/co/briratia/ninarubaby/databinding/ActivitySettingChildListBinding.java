/*
 * Holds typed references to the views of the activity_setting_child_list layout: a list, two image
 * views and a plain divider view under a ConstraintLayout root. Callers either let inflate build
 * the view tree or pass an already-inflated root to bind, and both paths end in bind. bind looks
 * up all four ids and only then builds the binding through the private constructor. A failed
 * lookup stops the search and throws with that id's name, so a built binding has every field set.
 */
package jp.co.briratia.ninarubaby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import jp.co.briratia.ninarubaby.R;

public final class ActivitySettingChildListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ListView settingChildList;

  @NonNull
  public final ImageView settingChildNinaruBanner;

  @NonNull
  public final View siblingsInfoDivider;

  @NonNull
  public final ImageView siblingsInfoRegistrationBanner;

  private ActivitySettingChildListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ListView settingChildList, @NonNull ImageView settingChildNinaruBanner,
      @NonNull View siblingsInfoDivider, @NonNull ImageView siblingsInfoRegistrationBanner) {
    this.rootView = rootView;
    this.settingChildList = settingChildList;
    this.settingChildNinaruBanner = settingChildNinaruBanner;
    this.siblingsInfoDivider = siblingsInfoDivider;
    this.siblingsInfoRegistrationBanner = siblingsInfoRegistrationBanner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingChildListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingChildListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the new view itself rather than the parent, so bind receives
    // this layout's own root while the parent still supplies layout params. Attaching is done
    // separately below, and passing true needs a non-null parent because addView is called on it.
    View root = inflater.inflate(R.layout.activity_setting_child_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingChildListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so it can be reported by name.
    int id;
    // Lookups run in field order, so only the first absent id is reported and later views are not
    // checked.
    missingId: {
      id = R.id.setting_child_list;
      ListView settingChildList = rootView.findViewById(id);
      if (settingChildList == null) {
        break missingId;
      }

      id = R.id.setting_child_ninaru_banner;
      ImageView settingChildNinaruBanner = rootView.findViewById(id);
      if (settingChildNinaruBanner == null) {
        break missingId;
      }

      id = R.id.siblings_info_divider;
      View siblingsInfoDivider = rootView.findViewById(id);
      if (siblingsInfoDivider == null) {
        break missingId;
      }

      id = R.id.siblings_info_registration_banner;
      ImageView siblingsInfoRegistrationBanner = rootView.findViewById(id);
      if (siblingsInfoRegistrationBanner == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; any other root type fails here with a
      // ClassCastException rather than the missing-view message.
      return new ActivitySettingChildListBinding((ConstraintLayout) rootView, settingChildList,
          settingChildNinaruBanner, siblingsInfoDivider, siblingsInfoRegistrationBanner);
    }
    // id still holds the value set just before the failed break, so getResourceName gives that
    // view's name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
