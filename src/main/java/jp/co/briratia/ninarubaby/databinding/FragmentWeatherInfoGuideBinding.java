/*
 * Binds R.layout.fragment_weather_info_guide: a ConstraintLayout root that is also exposed as
 * allWrapView, plus four ImageViews. The inflate overloads inflate the layout, optionally attach
 * it, and pass the root to bind. bind looks the images up in a fixed order and returns a complete
 * binding, or throws a NullPointerException naming the first image that could not be found.
 */
package jp.co.briratia.ninarubaby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import jp.co.briratia.ninarubaby.R;

public final class FragmentWeatherInfoGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView; bind takes it from the root itself rather than looking it up.
   */
  @NonNull
  public final ConstraintLayout allWrapView;

  @NonNull
  public final ImageView weatherGuideButtonOpenInGuide;

  @NonNull
  public final ImageView weatherGuideButtonOpenInNaviBar;

  @NonNull
  public final ImageView weatherGuidePopup;

  @NonNull
  public final ImageView weatherGuidePopupClose;

  private FragmentWeatherInfoGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout allWrapView, @NonNull ImageView weatherGuideButtonOpenInGuide,
      @NonNull ImageView weatherGuideButtonOpenInNaviBar, @NonNull ImageView weatherGuidePopup,
      @NonNull ImageView weatherGuidePopupClose) {
    this.rootView = rootView;
    this.allWrapView = allWrapView;
    this.weatherGuideButtonOpenInGuide = weatherGuideButtonOpenInGuide;
    this.weatherGuideButtonOpenInNaviBar = weatherGuideButtonOpenInNaviBar;
    this.weatherGuidePopup = weatherGuidePopup;
    this.weatherGuidePopupClose = weatherGuidePopupClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWeatherInfoGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach; the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWeatherInfoGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by inflate itself, so bind always gets the layout root;
    // attachToParent controls a separate addView.
    View root = inflater.inflate(R.layout.fragment_weather_info_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWeatherInfoGuideBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing view so its id can be reported.
    int id;
    missingId: {
      // The root itself, cast directly rather than looked up by id, so it can never trigger the
      // exception below. A root that is not a ConstraintLayout throws ClassCastException here
      // instead.
      ConstraintLayout allWrapView = (ConstraintLayout) rootView;

      // id is updated before each of the four lookups. If, say, weatherGuidePopup is absent while
      // the first two were found, the message names weatherGuidePopup.
      id = R.id.weatherGuideButtonOpenInGuide;
      ImageView weatherGuideButtonOpenInGuide = rootView.findViewById(id);
      if (weatherGuideButtonOpenInGuide == null) {
        break missingId;
      }

      id = R.id.weatherGuideButtonOpenInNaviBar;
      ImageView weatherGuideButtonOpenInNaviBar = rootView.findViewById(id);
      if (weatherGuideButtonOpenInNaviBar == null) {
        break missingId;
      }

      id = R.id.weatherGuidePopup;
      ImageView weatherGuidePopup = rootView.findViewById(id);
      if (weatherGuidePopup == null) {
        break missingId;
      }

      id = R.id.weatherGuidePopupClose;
      ImageView weatherGuidePopupClose = rootView.findViewById(id);
      if (weatherGuidePopupClose == null) {
        break missingId;
      }

      // Reached only after all four images were found. The root is cast a second time and becomes
      // both rootView and allWrapView.
      return new FragmentWeatherInfoGuideBinding((ConstraintLayout) rootView, allWrapView,
          weatherGuideButtonOpenInGuide, weatherGuideButtonOpenInNaviBar, weatherGuidePopup,
          weatherGuidePopupClose);
    }
    // Reached only through a break, with id holding the failed lookup; its resource name goes into
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
