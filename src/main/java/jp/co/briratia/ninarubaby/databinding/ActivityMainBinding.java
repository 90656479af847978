/*
 * Binds the main screen layout: a RelativeLayout root with a bottom navigation bar, a
 * NonSwipeableViewPager and two ImageViews. bind looks up the four views in a fixed order and
 * throws at the first missing one with its resource name. Otherwise it builds the binding with all
 * four, and callers reach each view through its final field.
 */
package jp.co.briratia.ninarubaby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import jp.co.briratia.ninarubaby.R;
import jp.co.briratia.ninarubaby.views.extensions.NonSwipeableViewPager;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  /**
   * The view with this ID must be a NonSwipeableViewPager. findViewById returns through a generic
   * type, so the cast happens at the assignment in bind and a different class throws
   * ClassCastException there.
   */
  @NonNull
  public final NonSwipeableViewPager mainNavigationPager;

  @NonNull
  public final ImageView toolBanner;

  @NonNull
  public final ImageView toolViewOpenButton;

  private ActivityMainBinding(@NonNull RelativeLayout rootView,
      @NonNull BottomNavigationView bottomNavigation,
      @NonNull NonSwipeableViewPager mainNavigationPager, @NonNull ImageView toolBanner,
      @NonNull ImageView toolViewOpenButton) {
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
    this.mainNavigationPager = mainNavigationPager;
    this.toolBanner = toolBanner;
    this.toolViewOpenButton = toolViewOpenButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind receives the layout root. When attachToParent is true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Checks run in the order bottom_navigation, main_navigation_pager, tool_banner,
    // tool_view_open_button. If, for example, both tool views are missing, only tool_banner is
    // reported.
    missingId: {
      BottomNavigationView bottomNavigation = rootView.findViewById(R.id.bottom_navigation);
      if (bottomNavigation == null) {
        id = R.id.bottom_navigation;
        break missingId;
      }

      NonSwipeableViewPager mainNavigationPager = rootView.findViewById(R.id.main_navigation_pager);
      if (mainNavigationPager == null) {
        id = R.id.main_navigation_pager;
        break missingId;
      }

      ImageView toolBanner = rootView.findViewById(R.id.tool_banner);
      if (toolBanner == null) {
        id = R.id.tool_banner;
        break missingId;
      }

      ImageView toolViewOpenButton = rootView.findViewById(R.id.tool_view_open_button);
      if (toolViewOpenButton == null) {
        id = R.id.tool_view_open_button;
        break missingId;
      }

      // The root cast to RelativeLayout runs only after all four lookups succeed.
      return new ActivityMainBinding((RelativeLayout) rootView, bottomNavigation,
          mainNavigationPager, toolBanner, toolViewOpenButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
