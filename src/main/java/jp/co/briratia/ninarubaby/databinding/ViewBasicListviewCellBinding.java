/*
 * Holds a typed reference to the title TextView of the view_basic_listview_cell layout, whose root
 * is a FrameLayout. The inflate overloads inflate the layout and pass it to bind, which looks up
 * that one id and either builds the holder or throws naming it.
 */
package jp.co.briratia.ninarubaby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import jp.co.briratia.ninarubaby.R;

public final class ViewBasicListviewCellBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView basicListviewTitle;

  private ViewBasicListviewCellBinding(@NonNull FrameLayout rootView,
      @NonNull TextView basicListviewTitle) {
    this.rootView = rootView;
    this.basicListviewTitle = basicListviewTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBasicListviewCellBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root receives no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBasicListviewCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflate call; when attachToParent is true, parent must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.view_basic_listview_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBasicListviewCellBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.basic_listview_title;
      TextView basicListviewTitle = rootView.findViewById(id);
      if (basicListviewTitle == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails this cast with ClassCastException.
      return new ViewBasicListviewCellBinding((FrameLayout) rootView, basicListviewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
