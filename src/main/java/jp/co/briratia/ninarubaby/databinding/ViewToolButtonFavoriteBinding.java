/*
 * Wraps the favorite tool button layout, whose only bound view is the root FrameLayout itself, so
 * toolFavoriteArticleClickableView and getRoot return the same object. inflate builds the layout,
 * attaches it only on request, then calls bind, which does no child lookup.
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

public final class ViewToolButtonFavoriteBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout toolFavoriteArticleClickableView;

  private ViewToolButtonFavoriteBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout toolFavoriteArticleClickableView) {
    this.rootView = rootView;
    this.toolFavoriteArticleClickableView = toolFavoriteArticleClickableView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewToolButtonFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewToolButtonFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_tool_button_favorite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewToolButtonFavoriteBinding bind(@NonNull View rootView) {
    // An explicit check, so a null root fails with a message naming the argument before the cast
    // is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The clickable view is the root, so a root that is not a FrameLayout fails here with
    // ClassCastException.
    FrameLayout toolFavoriteArticleClickableView = (FrameLayout) rootView;

    return new ViewToolButtonFavoriteBinding((FrameLayout) rootView,
        toolFavoriteArticleClickableView);
  }
}
