/*
 * Holds a typed reference to the RecyclerView of the view_basic_article_recyclerview layout under
 * a LinearLayout root. inflate creates the layout and passes it to bind, which finds the one child
 * by id and either builds the holder or throws with that id's resource name.
 */
package jp.co.briratia.ninarubaby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import jp.co.briratia.ninarubaby.R;

public final class ViewBasicArticleRecyclerviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView basicArticleRecyclerView;

  /**
   * Private; bind is the only caller, and it calls only after it has found the RecyclerView.
   */
  private ViewBasicArticleRecyclerviewBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView basicArticleRecyclerView) {
    this.rootView = rootView;
    this.basicArticleRecyclerView = basicArticleRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBasicArticleRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBasicArticleRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters here; the optional attach below needs it to be
    // non-null.
    View root = inflater.inflate(R.layout.view_basic_article_recyclerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBasicArticleRecyclerviewBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.basic_article_recycler_view;
      RecyclerView basicArticleRecyclerView = rootView.findViewById(id);
      if (basicArticleRecyclerView == null) {
        break missingId;
      }

      // The cast happens only once the RecyclerView is found; a root that is not a LinearLayout
      // then throws ClassCastException.
      return new ViewBasicArticleRecyclerviewBinding((LinearLayout) rootView,
          basicArticleRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
