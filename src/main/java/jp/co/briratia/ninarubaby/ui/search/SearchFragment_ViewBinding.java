/*
 * Binds seven views of SearchFragment by id under a given root and clears them all on unbind.
 * Every lookup is optional, so when the layout lacks an id the field is set to null instead of
 * throwing. Code in the fragment that uses these fields therefore has to allow null. unbind clears
 * the target reference first, so a second call fails, and then nulls each field so the fragment
 * keeps no views.
 */
package jp.co.briratia.ninarubaby.ui.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SearchView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wefika.flowlayout.FlowLayout;

import jp.co.briratia.ninarubaby.R;
import jp.co.briratia.ninarubaby.views.DfpFloatingBannerView;
import jp.co.briratia.ninarubaby.views.extensions.NonScrollListView;

public final class SearchFragment_ViewBinding implements Unbinder {
  private SearchFragment target;

  /**
   * The root must be the fragment's inflated view; because the fields are written directly, none
   * of them can be private in SearchFragment.
   */
  public SearchFragment_ViewBinding(SearchFragment target, View source) {
    this.target = target;

    // A missing id gives null, but a view found with the expected id and the wrong class still
    // raises an exception naming the field.
    target.mSearchView = Utils.findOptionalViewAsType(source, R.id.searchView, "field 'mSearchView'", SearchView.class);
    target.mSearchRecommendKeywordsTitle = Utils.findOptionalViewAsType(source, R.id.search_recommend_keywords_title, "field 'mSearchRecommendKeywordsTitle'", TextView.class);
    target.mSearchRecommendKeywords = Utils.findOptionalViewAsType(source, R.id.search_recommend_keywords, "field 'mSearchRecommendKeywords'", FlowLayout.class);
    target.mRecommendKeywordView = Utils.findOptionalViewAsType(source, R.id.recommend_keyword_view, "field 'mRecommendKeywordView'", LinearLayout.class);
    target.mJaggedSeparater = Utils.findOptionalViewAsType(source, R.id.jagged_separater, "field 'mJaggedSeparater'", ImageView.class);
    target.mCategoryListview = Utils.findOptionalViewAsType(source, R.id.category_listview, "field 'mCategoryListview'", NonScrollListView.class);
    target.mDfpFloatingBannerView = Utils.findOptionalViewAsType(source, R.id.dfpFloatingBannerView, "field 'mDfpFloatingBannerView'", DfpFloatingBannerView.class);
  }

  @Override
  public void unbind() {
    SearchFragment target = this.target;
    // Failing here keeps a second unbind from running once the bindings are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchView = null;
    target.mSearchRecommendKeywordsTitle = null;
    target.mSearchRecommendKeywords = null;
    target.mRecommendKeywordView = null;
    target.mJaggedSeparater = null;
    target.mCategoryListview = null;
    target.mDfpFloatingBannerView = null;
  }
}
