/*
 * Wires the five views of an article list cell into an ArticleAdapter.ViewHolder and later clears
 * them. The constructor looks up each view by id in the given source view and stores it in the
 * holder. unbind() may run only once; after it, every view field of the holder is null.
 */
package jp.co.briratia.ninarubaby.views.adapters.articleAdapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import jp.co.briratia.ninarubaby.R;

public class ArticleAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ArticleAdapter.ViewHolder target;

  public ArticleAdapter$ViewHolder_ViewBinding(ArticleAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup requires the view to exist with the given type; the quoted field name only
    // serves to describe a failed lookup.
    target.mArticleThumbnailImage = Utils.findRequiredViewAsType(source, R.id.article_thumbnail_image, "field 'mArticleThumbnailImage'", ImageView.class);
    target.mArticleNewIcon = Utils.findRequiredViewAsType(source, R.id.article_new_icon, "field 'mArticleNewIcon'", ImageView.class);
    target.mArticlePrIcon = Utils.findRequiredViewAsType(source, R.id.article_prIcon, "field 'mArticlePrIcon'", ImageView.class);
    target.mArticleTitle = Utils.findRequiredViewAsType(source, R.id.article_title, "field 'mArticleTitle'", TextView.class);
    target.mArticleSpIcon = Utils.findRequiredViewAsType(source, R.id.article_sp_icon, "field 'mArticleSpIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    ArticleAdapter.ViewHolder target = this.target;
    // target is nulled below, so a second unbind call fails here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mArticleThumbnailImage = null;
    target.mArticleNewIcon = null;
    target.mArticlePrIcon = null;
    target.mArticleTitle = null;
    target.mArticleSpIcon = null;
  }
}
