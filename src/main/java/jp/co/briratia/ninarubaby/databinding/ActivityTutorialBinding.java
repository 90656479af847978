/*
 * Gives typed, non-null references to the tutorial screen's views. Both inflate overloads inflate
 * R.layout.activity_tutorial and pass the root to bind. bind finds the back, next and skip
 * ImageViews and the ViewPager by ID and builds an instance only when all four are present.
 * Otherwise it throws a NullPointerException naming the first missing ID.
 */
package jp.co.briratia.ninarubaby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import jp.co.briratia.ninarubaby.R;

public final class ActivityTutorialBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView tutorialBackButton;

  @NonNull
  public final ImageView tutorialNextButton;

  @NonNull
  public final ImageView tutorialSkipButton;

  @NonNull
  public final ViewPager tutorialViewPager;

  private ActivityTutorialBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView tutorialBackButton, @NonNull ImageView tutorialNextButton,
      @NonNull ImageView tutorialSkipButton, @NonNull ViewPager tutorialViewPager) {
    this.rootView = rootView;
    this.tutorialBackButton = tutorialBackButton;
    this.tutorialNextButton = tutorialNextButton;
    this.tutorialSkipButton = tutorialSkipButton;
    this.tutorialViewPager = tutorialViewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching gives the root layout params from the parent, while the
    // inflater still returns the layout root, which bind needs. Attaching is done next, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTutorialBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break the exception below names the view that was
    // missing; the checks run in the order back, next, skip, then pager.
    int id;
    missingId: {
      id = R.id.tutorial_back_button;
      ImageView tutorialBackButton = rootView.findViewById(id);
      if (tutorialBackButton == null) {
        break missingId;
      }

      id = R.id.tutorial_next_button;
      ImageView tutorialNextButton = rootView.findViewById(id);
      if (tutorialNextButton == null) {
        break missingId;
      }

      id = R.id.tutorial_skip_button;
      ImageView tutorialSkipButton = rootView.findViewById(id);
      if (tutorialSkipButton == null) {
        break missingId;
      }

      id = R.id.tutorial_view_pager;
      ViewPager tutorialViewPager = rootView.findViewById(id);
      if (tutorialViewPager == null) {
        break missingId;
      }

      // Reached only if all four views were found; the cast throws ClassCastException if the
      // layout root is not a FrameLayout.
      return new ActivityTutorialBinding((FrameLayout) rootView, tutorialBackButton,
          tutorialNextButton, tutorialSkipButton, tutorialViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
