/*
 * Holds typed references to the views of the view_admob_infeed layout, whose root is a
 * UnifiedNativeAdView from the Google Mobile Ads SDK. The inflate overloads inflate the layout and
 * pass it to bind. bind checks three child ids in order and either returns the filled holder or
 * throws naming the first id not found.
 */
package jp.co.briratia.ninarubaby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import jp.co.briratia.ninarubaby.R;

public final class ViewAdmobInfeedBinding implements ViewBinding {
  /**
   * Same object as adUnified, since bind uses the root for both.
   */
  @NonNull
  private final UnifiedNativeAdView rootView;

  @NonNull
  public final UnifiedNativeAdView adUnified;

  @NonNull
  public final ImageView admobThumbnail;

  @NonNull
  public final TextView admobTitle;

  @NonNull
  public final View articleBorderDivider;

  private ViewAdmobInfeedBinding(@NonNull UnifiedNativeAdView rootView,
      @NonNull UnifiedNativeAdView adUnified, @NonNull ImageView admobThumbnail,
      @NonNull TextView admobTitle, @NonNull View articleBorderDivider) {
    this.rootView = rootView;
    this.adUnified = adUnified;
    this.admobThumbnail = admobThumbnail;
    this.admobTitle = admobTitle;
    this.articleBorderDivider = articleBorderDivider;
  }

  @Override
  @NonNull
  public UnifiedNativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAdmobInfeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAdmobInfeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; parent only supplies layout parameters and must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_admob_infeed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAdmobInfeedBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of another type throws ClassCastException and
      // no id is reported.
      UnifiedNativeAdView adUnified = (UnifiedNativeAdView) rootView;

      id = R.id.admob_thumbnail;
      ImageView admobThumbnail = rootView.findViewById(id);
      if (admobThumbnail == null) {
        break missingId;
      }

      id = R.id.admob_title;
      TextView admobTitle = rootView.findViewById(id);
      if (admobTitle == null) {
        break missingId;
      }

      id = R.id.article_border_divider;
      // Typed as a plain View, so a widget of any class with this id satisfies the check.
      View articleBorderDivider = rootView.findViewById(id);
      if (articleBorderDivider == null) {
        break missingId;
      }

      // Reached only after all three children were found.
      return new ViewAdmobInfeedBinding((UnifiedNativeAdView) rootView, adUnified, admobThumbnail,
          admobTitle, articleBorderDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
