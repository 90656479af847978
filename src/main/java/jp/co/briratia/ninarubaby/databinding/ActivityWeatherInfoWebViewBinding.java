/*
 * Binds the weather information web view screen. inflate inflates
 * R.layout.activity_weather_info_web_view and hands the root to bind. bind requires a WebView with
 * ID weather_info_webview and pairs it with the root RelativeLayout; if the WebView is missing, it
 * throws a NullPointerException naming that ID.
 */
package jp.co.briratia.ninarubaby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import jp.co.briratia.ninarubaby.R;

public final class ActivityWeatherInfoWebViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final WebView weatherInfoWebview;

  private ActivityWeatherInfoWebViewBinding(@NonNull RelativeLayout rootView,
      @NonNull WebView weatherInfoWebview) {
    this.rootView = rootView;
    this.weatherInfoWebview = weatherInfoWebview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWeatherInfoWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWeatherInfoWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params. Adding happens below so that bind receives the
    // layout root, which means a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_weather_info_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWeatherInfoWebViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.weather_info_webview;
      WebView weatherInfoWebview = rootView.findViewById(id);
      if (weatherInfoWebview == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a RelativeLayout.
      return new ActivityWeatherInfoWebViewBinding((RelativeLayout) rootView, weatherInfoWebview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
