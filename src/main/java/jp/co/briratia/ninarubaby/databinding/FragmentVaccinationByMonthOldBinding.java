/*
 * Binds R.layout.fragment_vaccination_by_month_old: a LinearLayout root, a RecyclerView and an
 * included layout. That included layout is exposed as its own ViewVaccinationArticlesBinding
 * rather than as a plain view. inflate creates the layout and passes its root to bind, which finds
 * both children in order. bind then wraps the included view with
 * ViewVaccinationArticlesBinding.bind and returns the combined binding, or throws naming the first
 * absent child.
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

public final class FragmentVaccinationByMonthOldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView byMonthOldRecyclerView;

  /**
   * Wraps the included view; its own children are reached through this object rather than through
   * this class.
   */
  @NonNull
  public final ViewVaccinationArticlesBinding viewVaccinationArticles;

  private FragmentVaccinationByMonthOldBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView byMonthOldRecyclerView,
      @NonNull ViewVaccinationArticlesBinding viewVaccinationArticles) {
    this.rootView = rootView;
    this.byMonthOldRecyclerView = byMonthOldRecyclerView;
    this.viewVaccinationArticles = viewVaccinationArticles;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVaccinationByMonthOldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVaccinationByMonthOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the root, not the parent, comes back; attaching happens
    // only if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_vaccination_by_month_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVaccinationByMonthOldBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing view so its id can be reported.
    int id;
    missingId: {
      // Each id is stored before its lookup, so the NullPointerException below names whichever
      // child was not found first.
      id = R.id.by_month_old_recycler_view;
      RecyclerView byMonthOldRecyclerView = rootView.findViewById(id);
      if (byMonthOldRecyclerView == null) {
        break missingId;
      }

      id = R.id.view_vaccination_articles;
      // Fetched as a plain View because its typed children are resolved by the nested binding.
      View viewVaccinationArticles = rootView.findViewById(id);
      if (viewVaccinationArticles == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind is never handed null. Any failure
      // inside it comes from that binding, not from the break below.
      ViewVaccinationArticlesBinding binding_viewVaccinationArticles = ViewVaccinationArticlesBinding.bind(viewVaccinationArticles);

      // The root must be a LinearLayout for this cast to succeed.
      return new FragmentVaccinationByMonthOldBinding((LinearLayout) rootView,
          byMonthOldRecyclerView, binding_viewVaccinationArticles);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
