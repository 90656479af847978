/*
 * Gives typed access to the weather web action bar: a FrameLayout root with a title TextView and
 * the two Buttons change_postalcode_button and move_to_home_button. inflate builds the tree and
 * passes it to bind. bind resolves the three ids in order and throws a NullPointerException naming
 * the first one that is absent.
 */
package jp.co.briratia.ninarubaby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import jp.co.briratia.ninarubaby.R;

public final class ViewWeatherInfoWebActionbarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView actionBarTitle;

  @NonNull
  public final Button changePostalcodeButton;

  @NonNull
  public final Button moveToHomeButton;

  private ViewWeatherInfoWebActionbarBinding(@NonNull FrameLayout rootView,
      @NonNull TextView actionBarTitle, @NonNull Button changePostalcodeButton,
      @NonNull Button moveToHomeButton) {
    this.rootView = rootView;
    this.actionBarTitle = actionBarTitle;
    this.changePostalcodeButton = changePostalcodeButton;
    this.moveToHomeButton = moveToHomeButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWeatherInfoWebActionbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWeatherInfoWebActionbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding afterwards means parent must be non-null when
    // attachToParent is true; otherwise parent only shapes the layout params.
    View root = inflater.inflate(R.layout.view_weather_info_web_actionbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWeatherInfoWebActionbarBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block and skips the constructor, and id still holds
    // the lookup that failed.
    missingId: {
      id = R.id.action_bar_title;
      TextView actionBarTitle = rootView.findViewById(id);
      if (actionBarTitle == null) {
        break missingId;
      }

      id = R.id.change_postalcode_button;
      Button changePostalcodeButton = rootView.findViewById(id);
      if (changePostalcodeButton == null) {
        break missingId;
      }

      id = R.id.move_to_home_button;
      Button moveToHomeButton = rootView.findViewById(id);
      if (moveToHomeButton == null) {
        break missingId;
      }

      // All three views were found; the cast requires the root to be a FrameLayout.
      return new ViewWeatherInfoWebActionbarBinding((FrameLayout) rootView, actionBarTitle,
          changePostalcodeButton, moveToHomeButton);
    }
    // For example, if action_bar_title and change_postalcode_button resolve but
    // move_to_home_button does not, id still holds move_to_home_button and the message ends with
    // its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
