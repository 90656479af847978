/*
 * Binds one article item to a list cell: title text, a thumbnail loaded by Picasso with rounded
 * corners, at most one badge icon, and a title color by read state. setAttribute is the only entry
 * point. It sets every visibility and color on each call because RecyclerView reuses holders and a
 * cell may still show an earlier item's state.
 */
package jp.co.briratia.ninarubaby.views.adapters.viewHolders

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import com.squareup.picasso.Transformation
import jp.co.briratia.ninarubaby.R
import jp.co.briratia.ninarubaby.enums.IconColorType
import jp.co.briratia.ninarubaby.enums.IconTypeEnum
import jp.co.briratia.ninarubaby.views.objects.ArticleItemObject
import jp.wasabeef.picasso.transformations.RoundedCornersTransformation

class ArticleListViewHolder(view: View, context: Context) : RecyclerView.ViewHolder(view) {

    private val mArticleThumbnailImage: ImageView = view.findViewById(R.id.article_thumbnail_image)
    private val mArticleNewIcon: ImageView = view.findViewById(R.id.article_new_icon)
    private val mArticlePrIcon: ImageView = view.findViewById(R.id.article_prIcon)
    private val mArticleTitle: TextView = view.findViewById(R.id.article_title)
    private val mArticleSpIcon: ImageView = view.findViewById(R.id.article_sp_icon)
    private val mContext = context

    fun setAttribute(itemObject: ArticleItemObject) {
        mArticleTitle.text = itemObject.title

        // サムネイル画像がない場合は画像を見えなくする
        val thumbnailImageUrl: String? = itemObject.thumbnailUrl
        // TextUtils.isEmpty is true for both null and "". INVISIBLE rather than GONE keeps the
        // image's space, so titles stay aligned across rows.
        if (!TextUtils.isEmpty(thumbnailImageUrl)) {
            mArticleThumbnailImage.visibility = View.VISIBLE
            makeImageRoundedCorner(thumbnailImageUrl, this)
        } else {
            mArticleThumbnailImage.visibility = View.INVISIBLE
        }

        // アイコン表示を行う
        setIcon(this, itemObject)

        // タイトルの色を既読、未読で変える
        if (itemObject.isRead) {
            mArticleTitle.setTextColor(ContextCompat.getColor(mContext, R.color.read_title_color))
        } else {
            mArticleTitle.setTextColor(ContextCompat.getColor(mContext, R.color.un_read_title_color))
        }
    }

    private fun makeImageRoundedCorner(thumbnailImageUrl: String?, holder: ArticleListViewHolder) {
        // RoundedCornersTransformation takes the corner radius (10) and a margin (0).
        val radius = 10
        val transformation: Transformation = RoundedCornersTransformation(radius, 0)
        Picasso.get()
                .load(thumbnailImageUrl).transform(transformation).into(holder.mArticleThumbnailImage)
    }

    // 画像を設定
    private fun setIcon(holder: ArticleListViewHolder, itemObject: ArticleItemObject) {
        // 一旦すべてのアイコンの表示を、消す。
        holder.mArticleNewIcon.visibility = View.INVISIBLE
        holder.mArticlePrIcon.visibility = View.INVISIBLE
        holder.mArticleSpIcon.visibility = View.INVISIBLE

        val iconType = itemObject.iconType

        // Icon types other than NEW, PR and SP leave all badges hidden.
        when (iconType) {
            IconTypeEnum.NEW -> holder.mArticleNewIcon.visibility = View.VISIBLE
            IconTypeEnum.PR -> {
                // Gray is the default, kept when the color is neither RED nor GRAY.
                var prDrawable = mContext.getDrawable(R.drawable.article_pr_icon_gray)

                val iconColorType = IconColorType.fromString(itemObject.iconColor.value)

                when (iconColorType) {
                    IconColorType.RED -> prDrawable = mContext.getDrawable(R.drawable.article_pr_icon_red)
                    IconColorType.GRAY -> prDrawable = mContext.getDrawable(R.drawable.article_pr_icon_gray)
                }

                holder.mArticlePrIcon.background = prDrawable
                holder.mArticlePrIcon.visibility = View.VISIBLE
            }
            IconTypeEnum.SP -> holder.mArticleSpIcon.visibility = View.VISIBLE
            else -> {
            }
        }
    }
}
