package jp.co.briratia.ninarubaby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import jp.co.briratia.ninarubaby.R;

/**
 * Wraps the taikendan recommended-list layout, whose single required child is a RecyclerView under
 * a RelativeLayout root. inflate produces the tree and bind resolves the child by id, either
 * returning the binding or throwing when the id is not found.
 */
public final class FragmentTaikendanRecommendedListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView taikendanRecommendedRecycleView;

  private FragmentTaikendanRecommendedListBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView taikendanRecommendedRecycleView) {
    this.rootView = rootView;
    this.taikendanRecommendedRecycleView = taikendanRecommendedRecycleView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTaikendanRecommendedListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTaikendanRecommendedListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout's RelativeLayout root, which
    // bind requires. Attachment, if asked for, is done on the next line.
    View root = inflater.inflate(R.layout.fragment_taikendan_recommended_list, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTaikendanRecommendedListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The only lookup. Any break therefore reports taikendan_recommended_recycle_view, and a view
    // of another class with this id throws ClassCastException instead.
    missingId: {
      id = R.id.taikendan_recommended_recycle_view;
      RecyclerView taikendanRecommendedRecycleView = rootView.findViewById(id);
      if (taikendanRecommendedRecycleView == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the root is a RelativeLayout.
      return new FragmentTaikendanRecommendedListBinding((RelativeLayout) rootView,
          taikendanRecommendedRecycleView);
    }
    // Builds the exception message from the resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
