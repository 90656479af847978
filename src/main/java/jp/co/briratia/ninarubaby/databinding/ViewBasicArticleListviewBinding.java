/*
 * Holds a typed reference to the single ListView of the view_basic_article_listview layout and to
 * its LinearLayout root. The inflate overloads inflate the layout and hand it to bind, which
 * checks that one id before building the holder.
 */
package jp.co.briratia.ninarubaby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import jp.co.briratia.ninarubaby.R;

public final class ViewBasicArticleListviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView basicArticleListview;

  private ViewBasicArticleListviewBinding(@NonNull LinearLayout rootView,
      @NonNull ListView basicArticleListview) {
    this.rootView = rootView;
    this.basicArticleListview = basicArticleListview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBasicArticleListviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBasicArticleListviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; when attachToParent is true the view is added to parent afterwards, so
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.view_basic_article_listview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBasicArticleListviewBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // With only one lookup, a break here can only mean basic_article_listview was not found.
    missingId: {
      id = R.id.basic_article_listview;
      ListView basicArticleListview = rootView.findViewById(id);
      if (basicArticleListview == null) {
        break missingId;
      }

      // The LinearLayout cast runs after the lookup, so a wrong root type throws
      // ClassCastException rather than the missing-view error.
      return new ViewBasicArticleListviewBinding((LinearLayout) rootView, basicArticleListview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
