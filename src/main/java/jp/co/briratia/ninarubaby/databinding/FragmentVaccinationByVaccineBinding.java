/*
 * Binds R.layout.fragment_vaccination_by_vaccine: a LinearLayout root holding a RecyclerView and
 * an included layout, exposed through a ViewVaccinationArticlesBinding. The inflate overloads
 * create the layout and pass its root to bind. bind resolves the list, then the included view,
 * wraps the latter with its own binding, and throws with the resource name of the first child it
 * cannot find.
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

public final class FragmentVaccinationByVaccineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView byVaccineRecyclerView;

  /**
   * The included layout's binding, built from the included root view inside bind.
   */
  @NonNull
  public final ViewVaccinationArticlesBinding viewVaccinationArticles;

  private FragmentVaccinationByVaccineBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView byVaccineRecyclerView,
      @NonNull ViewVaccinationArticlesBinding viewVaccinationArticles) {
    this.rootView = rootView;
    this.byVaccineRecyclerView = byVaccineRecyclerView;
    this.viewVaccinationArticles = viewVaccinationArticles;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVaccinationByVaccineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVaccinationByVaccineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is a separate step so bind always
    // gets this layout's root.
    View root = inflater.inflate(R.layout.fragment_vaccination_by_vaccine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVaccinationByVaccineBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing view so its id can be reported.
    int id;
    missingId: {
      // id tracks the lookup in progress; after a break it holds the id that returned null.
      id = R.id.by_vaccine_recycler_view;
      RecyclerView byVaccineRecyclerView = rootView.findViewById(id);
      if (byVaccineRecyclerView == null) {
        break missingId;
      }

      id = R.id.view_vaccination_articles;
      // Looked up as a plain View and typed later by ViewVaccinationArticlesBinding.bind.
      View viewVaccinationArticles = rootView.findViewById(id);
      if (viewVaccinationArticles == null) {
        break missingId;
      }
      // Only reached with a non-null view, because a null result breaks out just above.
      ViewVaccinationArticlesBinding binding_viewVaccinationArticles = ViewVaccinationArticlesBinding.bind(viewVaccinationArticles);

      return new FragmentVaccinationByVaccineBinding((LinearLayout) rootView,
          byVaccineRecyclerView, binding_viewVaccinationArticles);
    }
    // getResourceName converts the failed id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
