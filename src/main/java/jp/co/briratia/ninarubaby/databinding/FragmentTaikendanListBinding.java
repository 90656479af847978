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
 * Binds the taikendan list layout: a RecyclerView and a loading-layer view under a RelativeLayout
 * root. Both inflate overloads end in bind, which resolves the two children by id and throws if
 * either is missing, so a binding always holds both.
 */
public final class FragmentTaikendanListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as plain View, so any view class with this id passes the lookup.
   */
  @NonNull
  public final View taikendanLoadingLayerView;

  @NonNull
  public final RecyclerView taikendanRecycleView;

  private FragmentTaikendanListBinding(@NonNull RelativeLayout rootView,
      @NonNull View taikendanLoadingLayerView, @NonNull RecyclerView taikendanRecycleView) {
    this.rootView = rootView;
    this.taikendanLoadingLayerView = taikendanLoadingLayerView;
    this.taikendanRecycleView = taikendanRecycleView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTaikendanListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the tree detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTaikendanListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root, which bind casts to
    // RelativeLayout.
    View root = inflater.inflate(R.layout.fragment_taikendan_list, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException at addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTaikendanListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The loading layer is checked first, so if both views are missing the message names
    // taikendan_loading_layer_view.
    missingId: {
      id = R.id.taikendan_loading_layer_view;
      View taikendanLoadingLayerView = rootView.findViewById(id);
      if (taikendanLoadingLayerView == null) {
        break missingId;
      }

      id = R.id.taikendan_recycle_view;
      RecyclerView taikendanRecycleView = rootView.findViewById(id);
      if (taikendanRecycleView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new FragmentTaikendanListBinding((RelativeLayout) rootView, taikendanLoadingLayerView,
          taikendanRecycleView);
    }
    // Turns the numeric id left by the break into its resource name for the error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
