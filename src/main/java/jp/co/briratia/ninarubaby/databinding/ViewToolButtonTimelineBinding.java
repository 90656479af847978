/*
 * Wraps the timeline tool button layout; its only bound view is the root FrameLayout, so
 * toolTimelineClickableView and getRoot hold the same object. inflate never lets the inflater
 * attach the root: it adds the root to the parent itself when attachToParent is true, then calls
 * bind.
 */
package jp.co.briratia.ninarubaby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import jp.co.briratia.ninarubaby.R;

public final class ViewToolButtonTimelineBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout toolTimelineClickableView;

  private ViewToolButtonTimelineBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout toolTimelineClickableView) {
    this.rootView = rootView;
    this.toolTimelineClickableView = toolTimelineClickableView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewToolButtonTimelineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewToolButtonTimelineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params are built for the root; attachToParent true with
    // a null parent throws at addView.
    View root = inflater.inflate(R.layout.view_tool_button_timeline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewToolButtonTimelineBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The same reference fills both constructor arguments, so no findViewById is needed.
    FrameLayout toolTimelineClickableView = (FrameLayout) rootView;

    return new ViewToolButtonTimelineBinding((FrameLayout) rootView, toolTimelineClickableView);
  }
}
