/*
 * Keeps typed references to the views of R.layout.fragment_tool: the root RelativeLayout and one
 * ImageView. Both inflate overloads inflate that layout, add it to a parent if asked, and pass it
 * to bind. bind resolves every field once and throws if a required child is absent, and it can
 * also be called on a view inflated elsewhere.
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

import jp.co.briratia.ninarubaby.R;

public final class FragmentToolBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView tooViewFooterBanner;

  private FragmentToolBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView tooViewFooterBanner) {
    this.rootView = rootView;
    this.tooViewFooterBanner = tooViewFooterBanner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentToolBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout root rather than the
    // parent. The root is added by hand below, which means bind always searches the new layout.
    View root = inflater.inflate(R.layout.fragment_tool, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentToolBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing view so its id can be reported.
    int id;
    missingId: {
      // id is set before the lookup, so after a break it still holds the id that failed. An absent
      // tooViewFooterBanner gives a message with that id's resource name.
      id = R.id.tooViewFooterBanner;
      ImageView tooViewFooterBanner = rootView.findViewById(id);
      if (tooViewFooterBanner == null) {
        break missingId;
      }

      // The cast expects the layout root to be a RelativeLayout; any other root type fails here
      // with ClassCastException.
      return new FragmentToolBinding((RelativeLayout) rootView, tooViewFooterBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
