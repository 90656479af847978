/*
 * Binds the empty_message and basic_article_listview views to the fragment's fields and nulls them
 * again in unbind. Only the (target, source) constructor exists, so the caller must pass the
 * inflated root, as onCreateView does.
 */
package jp.co.briratia.ninarubaby.ui.favorite;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import jp.co.briratia.ninarubaby.R;

public class FavoriteArticlesFragment_ViewBinding implements Unbinder {
  private FavoriteArticlesFragment target;

  public FavoriteArticlesFragment_ViewBinding(FavoriteArticlesFragment target, View source) {
    this.target = target;

    target.mEmptyMessage = Utils.findRequiredViewAsType(source, R.id.empty_message, "field 'mEmptyMessage'", TextView.class);
    target.mBasicArticleListview = Utils.findRequiredViewAsType(source, R.id.basic_article_listview, "field 'mBasicArticleListview'", ListView.class);
  }

  @Override
  public void unbind() {
    FavoriteArticlesFragment target = this.target;
    // A second unbind throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEmptyMessage = null;
    target.mBasicArticleListview = null;
  }
}
