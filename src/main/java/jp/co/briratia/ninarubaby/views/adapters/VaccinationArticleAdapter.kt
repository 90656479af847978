/*
 * Shows a RecyclerView list of articles for the vaccination schedule screen and handles taps on
 * them. onCreateViewHolder inflates a data-binding row and captures the parent's context.
 * onBindViewHolder hands the item and its position to the holder, which fills binding variables
 * and sets the thumbnail, title color and one badge. Taps reach the holder's userAction listener
 * through a binding variable. The listener marks the article read in the view model, reports an ad
 * click or an analytics event, and then asks the view model to open the web view.
 */
package jp.co.briratia.ninarubaby.views.adapters

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import jp.co.briratia.ninarubaby.R
import jp.co.briratia.ninarubaby.databinding.ViewVaccinationArticleItemBinding
import jp.co.briratia.ninarubaby.enums.FAEventName
import jp.co.briratia.ninarubaby.enums.IconColorType
import jp.co.briratia.ninarubaby.enums.IconTypeEnum
import jp.co.briratia.ninarubaby.ui.vaccination.VaccinationScheduleViewModel
import jp.co.briratia.ninarubaby.utils.NinarubabyUtil
import jp.co.briratia.ninarubaby.utils.loadImage
import jp.co.briratia.ninarubaby.views.objects.ArticleItemObject

/**
 * Both binding and click handling index this list directly by adapter position, so it must match
 * the item count the RecyclerView was given.
 */
class VaccinationArticleAdapter(
    private var articles: List<ArticleItemObject>,
    val viewModel: VaccinationScheduleViewModel
) : RecyclerView.Adapter<VaccinationArticleAdapter.VaccinationArticleViewHolder>() {

    /**
     * Set from the parent in onCreateViewHolder; holders read it for colors, drawables and
     * analytics, which is safe only because RecyclerView creates a holder before binding or
     * clicking it.
     */
    private lateinit var context: Context

    //Step 1 Implement user action interface callback
    interface VaccinationArticleClickListener {
        fun onClick(url: String, position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VaccinationArticleViewHolder {
        //Step 2 Create binding instance
        context = parent.context
        val binding = ViewVaccinationArticleItemBinding.inflate(LayoutInflater.from(context), parent, false)
        return VaccinationArticleViewHolder(binding)
    }

    override fun onBindViewHolder(holder: VaccinationArticleViewHolder, position: Int) {
        //Step 3 Get item position at position
        val item = articles[position]
        holder.bind(item, position)
    }

    override fun getItemCount() = articles.size

    //Step 5 Create a viewHolder class
    inner class VaccinationArticleViewHolder(private val targetView: ViewVaccinationArticleItemBinding) : RecyclerView
            .ViewHolder(targetView.root) {
        fun bind(article: ArticleItemObject, position: Int) {
            targetView.apply {
                // Step 6, 7 Have the binding instance bind the item and instantiate userAction
                // binding variable ids: article item, user action, article position
                setVariable(1, article)
                setVariable(3, userAction)
                setVariable(4, position)

                //display thumbnail
                setThumbnail(article)

                updateReadStatus(article)

                setIcon(article)

                //set pending binding
                executePendingBindings()

            }
        }

        //set articleThumbnailImage object
        private fun setThumbnail(article: ArticleItemObject) {
            // A null or empty url hides the image with INVISIBLE, so the row keeps its space; the
            // else branch also clears a thumbnail left showing by a recycled row.
            if (!TextUtils.isEmpty(article.thumbnailUrl)) {
                targetView.articleThumbnailImage.apply {
                    visibility = View.VISIBLE
                    val uri: Uri = Uri.parse(article.thumbnailUrl)
                    loadImage(uri, this, 10)
                }
            } else {
                targetView.articleThumbnailImage.visibility = View.INVISIBLE
            }
        }

        //mark title text as read
        private fun updateReadStatus(article: ArticleItemObject) {
            // Both branches set a color because holders are reused; setting only one would leave a
            // recycled row in the previous item's color.
            if (article.isRead) {
                targetView.articleTitle.setTextColor(ContextCompat.getColor(context, R.color.read_title_color))
            } else {
                targetView.articleTitle.setTextColor(ContextCompat.getColor(context, R.color.un_read_title_color))
            }
        }

        private fun setIcon(article: ArticleItemObject) {
            // All three badges are hidden first so a recycled row never keeps an old badge; at
            // most one is then shown, and any other icon type leaves all of them hidden.
            targetView.articleNewIcon.visibility = View.INVISIBLE
            targetView.articlePrIcon.visibility = View.INVISIBLE
            targetView.articleSpIcon.visibility = View.INVISIBLE
            when (article.iconType) {
                IconTypeEnum.NEW -> targetView.articleNewIcon.visibility =
                    View.VISIBLE
                IconTypeEnum.PR -> {
                    // The when has no else branch, so it compiles only while IconColorType has
                    // just RED and GRAY; the chosen drawable replaces the badge background on
                    // every bind.
                    val prColorBackground = when (IconColorType.fromString(article.iconColor.value)) {
                        IconColorType.RED -> {
                            ContextCompat.getDrawable(context, R.drawable.article_pr_icon_red)
                        }
                        IconColorType.GRAY -> {
                            ContextCompat.getDrawable(context, R.drawable.article_pr_icon_gray)
                        }
                    }

                    targetView.articlePrIcon.apply {
                        background = prColorBackground
                        visibility = View.VISIBLE
                    }
                }
                IconTypeEnum.SP -> targetView.articleSpIcon.visibility =
                    View.VISIBLE
                else -> {}
            }
        }

        //Step 4 Create user action interface for specific action
        private val userAction = object : VaccinationArticleClickListener {
            override fun onClick(url: String, position: Int) {
                // Order matters: record the read state, recolor the title at once because
                // updateReadStatus runs only on the next bind, report the click, then open the web
                // view with the url and isAd flag.
                viewModel.addReadArticle(articles[position])

                //update text view color to read
                targetView.articleTitle.setTextColor(ContextCompat.getColor(context, R.color.read_title_color))

                //check if is articlePlacementObject
                if (articles[position].isAd && articles[position].nativeCustomTemplateAd != null) {
                    // Ads with a native template report the tap through performClick on their
                    // headline asset; such ads never send the analytics event below.
                    articles[position].nativeCustomTemplateAd?.performClick("Headline")
                } else if (NinarubabyUtil.isHackUrl(url)) {
                    // keep only the last path segment of the url as the article id
                    val articleId = "/" + Regex(".*/(.*?)").replace(url, "")
                    // The greedy regex removes everything through the last slash, so a url ending
                    // in /vaccine/123 gives article_id /123; the event is sent only for urls that
                    // isHackUrl accepts.
                    FAEventName.ARTICLEWEBVIEW_VACCINATION_ARTICLE_.sendEvent(
                        context,
                        hashMapOf("article_id" to articleId)
                    )
                }

                viewModel.openArticleWebView(url, articles[position].isAd)
            }

        }

    }
}
