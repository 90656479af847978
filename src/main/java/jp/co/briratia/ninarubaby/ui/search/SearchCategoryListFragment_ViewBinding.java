/*
 * Finds the category list view under the fragment's inflated root, stores it in the fragment's
 * field, and clears it on unbind.
 */
package jp.co.briratia.ninarubaby.ui.search;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import jp.co.briratia.ninarubaby.R;
import jp.co.briratia.ninarubaby.views.extensions.NonScrollListView;

public class SearchCategoryListFragment_ViewBinding implements Unbinder {
  private SearchCategoryListFragment target;

  /**
   * Only a constructor taking the root exists, so the caller must pass the fragment's inflated
   * view.
   */
  public SearchCategoryListFragment_ViewBinding(SearchCategoryListFragment target, View source) {
    this.target = target;

    // Throws an exception naming the field if category_listview is absent or is not a
    // NonScrollListView.
    target.mCategoryListview = Utils.findRequiredViewAsType(source, R.id.category_listview, "field 'mCategoryListview'", NonScrollListView.class);
  }

  @Override
  public void unbind() {
    SearchCategoryListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCategoryListview = null;
  }
}
