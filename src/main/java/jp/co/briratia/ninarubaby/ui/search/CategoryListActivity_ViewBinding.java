/*
 * Finds the list view under the given root, stores it in the activity's field, and clears it on
 * unbind.
 */
package jp.co.briratia.ninarubaby.ui.search;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import jp.co.briratia.ninarubaby.R;

public class CategoryListActivity_ViewBinding implements Unbinder {
  private CategoryListActivity target;

  public CategoryListActivity_ViewBinding(CategoryListActivity target) {
    // Takes the decor view as the root, so setContentView must have run before this constructor.
    this(target, target.getWindow().getDecorView());
  }

  public CategoryListActivity_ViewBinding(CategoryListActivity target, View source) {
    this.target = target;

    // Fails with an exception naming the field if basic_article_listview is absent or is not a
    // ListView.
    target.mBasicArticleListview = Utils.findRequiredViewAsType(source, R.id.basic_article_listview, "field 'mBasicArticleListview'", ListView.class);
  }

  @Override
  public void unbind() {
    CategoryListActivity target = this.target;
    // Setting target to null after this check makes any repeated unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBasicArticleListview = null;
  }
}
