/*
 * Binds the settings layout to typed fields: a NonScrollListView of settings and a version
 * TextView under a ScrollView root. Both inflate overloads feed the inflated root to bind. bind
 * looks up the two children by id in order and throws if either is absent, so the final fields are
 * never null.
 */
package jp.co.briratia.ninarubaby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import jp.co.briratia.ninarubaby.R;
import jp.co.briratia.ninarubaby.views.extensions.NonScrollListView;

public final class FragmentSettingBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final NonScrollListView settingsListView;

  @NonNull
  public final TextView settingsVersion;

  private FragmentSettingBinding(@NonNull ScrollView rootView,
      @NonNull NonScrollListView settingsListView, @NonNull TextView settingsVersion) {
    this.rootView = rootView;
    this.settingsListView = settingsListView;
    this.settingsVersion = settingsVersion;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the tree is neither attached nor given parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the ScrollView root itself, which bind needs for
    // its cast.
    View root = inflater.inflate(R.layout.fragment_setting, parent, false);
    if (attachToParent) {
      // addView runs only on request, and a null parent here throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The list is checked before the version text, so if both are missing the error names
    // settings_list_view.
    missingId: {
      id = R.id.settings_list_view;
      NonScrollListView settingsListView = rootView.findViewById(id);
      if (settingsListView == null) {
        break missingId;
      }

      id = R.id.settings_version;
      TextView settingsVersion = rootView.findViewById(id);
      if (settingsVersion == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a ScrollView.
      return new FragmentSettingBinding((ScrollView) rootView, settingsListView, settingsVersion);
    }
    // Reached only after a break, with id still holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
