/*
 * Gives typed access to the search layout: a floating banner, a separator image, the
 * recommended-keyword area with its title and flow layout of keywords, and a SearchView. inflate
 * builds the tree from R.layout.fragment_search and passes its root to bind. bind resolves six
 * children by id in a fixed order and builds the binding only when all of them are found. The root
 * must be a LinearLayout, because bind casts to that class.
 */
package jp.co.briratia.ninarubaby.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.wefika.flowlayout.FlowLayout;

import jp.co.briratia.ninarubaby.R;
import jp.co.briratia.ninarubaby.views.DfpFloatingBannerView;

public final class FragmentSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DfpFloatingBannerView dfpFloatingBannerView;

  @NonNull
  public final ImageView jaggedSeparater;

  @NonNull
  public final LinearLayout recommendKeywordView;

  /**
   * Typed as the FlowLayout from the com.wefika.flowlayout library, so the view in the layout must
   * be that class or a subclass.
   */
  @NonNull
  public final FlowLayout searchRecommendKeywords;

  @NonNull
  public final TextView searchRecommendKeywordsTitle;

  @NonNull
  public final SearchView searchView;

  private FragmentSearchBinding(@NonNull LinearLayout rootView,
      @NonNull DfpFloatingBannerView dfpFloatingBannerView, @NonNull ImageView jaggedSeparater,
      @NonNull LinearLayout recommendKeywordView, @NonNull FlowLayout searchRecommendKeywords,
      @NonNull TextView searchRecommendKeywordsTitle, @NonNull SearchView searchView) {
    this.rootView = rootView;
    this.dfpFloatingBannerView = dfpFloatingBannerView;
    this.jaggedSeparater = jaggedSeparater;
    this.recommendKeywordView = recommendKeywordView;
    this.searchRecommendKeywords = searchRecommendKeywords;
    this.searchRecommendKeywordsTitle = searchRecommendKeywordsTitle;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent supplies layout params, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the result is the layout's root rather than the parent,
    // which keeps bind's cast to LinearLayout valid.
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, otherwise addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Six lookups run in order, and id is updated before each one. If both the banner and the
    // SearchView were absent, the error would name dfpFloatingBannerView, because the banner is
    // checked first.
    missingId: {
      id = R.id.dfpFloatingBannerView;
      DfpFloatingBannerView dfpFloatingBannerView = rootView.findViewById(id);
      if (dfpFloatingBannerView == null) {
        break missingId;
      }

      id = R.id.jagged_separater;
      ImageView jaggedSeparater = rootView.findViewById(id);
      if (jaggedSeparater == null) {
        break missingId;
      }

      id = R.id.recommend_keyword_view;
      LinearLayout recommendKeywordView = rootView.findViewById(id);
      if (recommendKeywordView == null) {
        break missingId;
      }

      id = R.id.search_recommend_keywords;
      FlowLayout searchRecommendKeywords = rootView.findViewById(id);
      if (searchRecommendKeywords == null) {
        break missingId;
      }

      id = R.id.search_recommend_keywords_title;
      TextView searchRecommendKeywordsTitle = rootView.findViewById(id);
      if (searchRecommendKeywordsTitle == null) {
        break missingId;
      }

      id = R.id.searchView;
      SearchView searchView = rootView.findViewById(id);
      if (searchView == null) {
        break missingId;
      }

      // All six children were found. The root cast throws ClassCastException if the view passed in
      // is not a LinearLayout.
      return new FragmentSearchBinding((LinearLayout) rootView, dfpFloatingBannerView,
          jaggedSeparater, recommendKeywordView, searchRecommendKeywords,
          searchRecommendKeywordsTitle, searchView);
    }
    // Builds the message from the resource name of id, which the break left pointing at the failed
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
