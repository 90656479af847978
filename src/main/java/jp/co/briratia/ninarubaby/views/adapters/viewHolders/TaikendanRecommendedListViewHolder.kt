/*
 * Binds one row of the recommended list from one of three sources: a post, a DFP custom template
 * ad or a GMO native ad. Each bind method fills the title, poster line and image (loaded through
 * TaikendanUtil.loadImageOnList), and stores its source object and viewType. The item click
 * listener forwards that viewType to the adapter's OnPostClickListener. Post and GMO binds also
 * pass their position to setupPostRadius, which restores the captured default layout and then
 * reshapes only the first, second-to-last and last rows. DFP binds skip that step, so they keep
 * the radius and margins left by the holder's previous bind.
 */
package jp.co.briratia.ninarubaby.views.adapters.viewHolders

import android.content.Context
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.ads.formats.NativeCustomTemplateAd

import jp.co.briratia.ninarubaby.R
import jp.co.briratia.ninarubaby.enums.TaikendanRecommendedListViewType
import jp.co.briratia.ninarubaby.models.ReadTaikendanModel
import jp.co.briratia.ninarubaby.ui.taikendan.TaikendanRecommendedListFragment
import jp.co.briratia.ninarubaby.utils.TaikendanUtil
import jp.co.briratia.ninarubaby.views.adapters.TaikendanRecommendedListAdapter
import jp.co.briratia.ninarubaby.views.objects.taikendan.PostObject
import jp.gmossp_sp.GSNativeAdResponse

class TaikendanRecommendedListViewHolder(
    view: View,
    listener: TaikendanRecommendedListAdapter.OnPostClickListener
) : RecyclerView.ViewHolder(view) {

    private val context: Context = itemView.context
    private val taikendanListMediumCardView: CardView = view.findViewById(R.id.taikendanListMediumCardView)
    private val negativeMarginTop: TextView = view.findViewById(R.id.taikendanListNegativeMagineTop)
    private val negativeMarginBottom: TextView = view.findViewById(R.id.taikendanListNegativeMagineBottom)
    private val taikendanNewArrivalMark: View = view.findViewById(R.id.taikendanListNewArrivalMark)
    private val taikendanTitle: TextView = view.findViewById(R.id.taikendanListTitle)
    private val taikendanListImage: ImageView = view.findViewById(R.id.taikendanListImage)
    private val taikendanListPosterName: TextView = view.findViewById(R.id.taikendanListPosterName)
    private val taikendanArticleBorder: ImageView = view.findViewById(R.id.taikendanListArticleBorder)
    var gmoResponse: GSNativeAdResponse? = null
        private set
    var DFPTemplateAd: NativeCustomTemplateAd? = null
        private set
    var taikendanPost: PostObject? = null
        private set
    /**
     * Every bind method sets this, and the click listener reads it, so a click before the first
     * bind throws UninitializedPropertyAccessException.
     */
    lateinit var viewType: TaikendanRecommendedListViewType
    /**
     * These are the views' live layout params, so the setMargins calls below change the views'
     * margins directly.
     */
    private val cardParams: ViewGroup.MarginLayoutParams = taikendanListMediumCardView.layoutParams as ViewGroup.MarginLayoutParams
    private val borderParams: ViewGroup.MarginLayoutParams = taikendanArticleBorder.layoutParams as ViewGroup.MarginLayoutParams
    /**
     * Captured once from the freshly inflated layout, before any bind changes it, so
     * resetRadiusParams can restore a recycled holder to this state.
     */
    private val defaultCardTopMargin: Int = cardParams.topMargin
    private val defaultCardBottomMargin: Int = cardParams.bottomMargin
    private val defaultBorderBottomMargin: Int = borderParams.bottomMargin
    private val defaultNegativeMarginTopVisibility: Int = negativeMarginTop.visibility
    private val defaultNegativeMarginBottomVisibility: Int = negativeMarginBottom.visibility

    /**
     * Registered once per holder, so each click reports whatever viewType the latest bind stored.
     */
    init {
        itemView.setOnClickListener {
            listener.onClick(it, viewType)
        }
    }

    fun onBindTaikendanViewHolder(post: PostObject, type: TaikendanRecommendedListViewType, position: Int) {
        taikendanPost = post
        viewType = type
        taikendanTitle.text = post.title
        taikendanListPosterName.text = post.posterName
        taikendanNewArrivalMark.visibility = View.INVISIBLE

        // Read state is looked up by the post id as a string: read posts get a regular title and
        // unread posts a bold one.
        if (ReadTaikendanModel.isRead(post.id.toString())) {
            taikendanTitle.typeface = Typeface.DEFAULT
        } else {
            taikendanTitle.typeface = Typeface.DEFAULT_BOLD
        }

        // Only the first image's thumbnail is shown.
        val url = post.postImages[0].thumbnailUrl
        TaikendanUtil.loadImageOnList(url, taikendanListImage)

        setupPostRadius(position)
    }

    fun onBindTaikendanRecommendedDfpHolder(dfp: NativeCustomTemplateAd, type: TaikendanRecommendedListViewType) {
        DFPTemplateAd = dfp
        viewType = type
        // The DFP asset keys for the headline, image and icon text are taken from string
        // resources.
        taikendanTitle.text = dfp.getText(context.getString(R.string.dfp_head_line))
        taikendanNewArrivalMark.visibility = View.INVISIBLE

        setupDfpText(dfp)

        val url = dfp.getImage(context.getString(R.string.dfp_main_image)).uri.toString()
        TaikendanUtil.loadImageOnList(url, taikendanListImage)
    }

    fun onBindTaikendanRecommendedGmoHolder(gmo: GSNativeAdResponse, type: TaikendanRecommendedListViewType, position: Int) {
        gmoResponse = gmo
        viewType = type
        taikendanTitle.text = gmo.title
        taikendanNewArrivalMark.visibility = View.INVISIBLE
        // GMO rows show the fixed label "PR" where a post shows its poster name.
        taikendanListPosterName.text = "PR"
        TaikendanUtil.loadImageOnList(gmo.imageUrl, taikendanListImage)

        setupPostRadius(position)
    }

    private fun setupDfpText(dfp: NativeCustomTemplateAd) {
        // Clears any compound drawables on the poster-name view before it shows the ad's icon
        // text.
        taikendanListPosterName.setCompoundDrawables(null, null, null, null)
        taikendanListPosterName.text = dfp.getText(context.getString(R.string.dfp_icon_text))
    }

    // Rounds only the outer corners of the first and last cards so the list looks like one card
    private fun setupPostRadius(position: Int) {
        val postLastIndex = TaikendanRecommendedListFragment().getPostLastIndex()

        // Runs first so that a recycled holder does not keep the radius, margins or border state
        // of the row it showed before.
        resetRadiusParams()
        // The first matching branch wins. For example, with postLastIndex 5: position 0 is rounded
        // and pulled down, position 4 gets the border margin, position 5 is rounded, pulled up and
        // has its border hidden, and positions 1 to 3 keep the defaults.
        when (position) {
            0 -> {
                setRadius()
                removeRadiusForFirstIndexPost()
                displayArticleBorder()
            }
            postLastIndex - 1 -> { displayArticleBorder() }
            postLastIndex -> {
                setRadius()
                removeRadiusForLastIndexPost()
                taikendanArticleBorder.visibility = View.GONE
            }
        }
    }

    private fun setRadius() {
        taikendanListMediumCardView.radius = POST_RADIUS
    }

    private fun resetRadiusParams() {
        taikendanListMediumCardView.radius = 0F
        taikendanArticleBorder.visibility = View.VISIBLE
        negativeMarginTop.visibility = defaultNegativeMarginTopVisibility
        negativeMarginBottom.visibility = defaultNegativeMarginBottomVisibility
        cardParams.setMargins(
            cardParams.leftMargin,
            defaultCardTopMargin,
            cardParams.rightMargin,
            defaultCardBottomMargin
        )
        borderParams.setMargins(
            borderParams.leftMargin,
            borderParams.topMargin,
            borderParams.rightMargin,
            defaultBorderBottomMargin
        )
    }

    /**
     * Showing negativeMarginBottom and setting a bottom margin of -5 pixels lets the first card
     * extend past its slot, so its lower rounded corners do not show.
     */
    private fun removeRadiusForFirstIndexPost() {
        negativeMarginBottom.visibility = View.VISIBLE
        cardParams.setMargins(
            cardParams.leftMargin,
            cardParams.topMargin,
            cardParams.rightMargin,
            NEGATIVE_MARGIN_FOR_DELETING_UNNEEDED_RADIUS
        )
    }

    /**
     * This mirrors the first-row case at the top edge, so only the last card's lower corners stay
     * rounded.
     */
    private fun removeRadiusForLastIndexPost() {
        negativeMarginTop.visibility = View.VISIBLE
        cardParams.setMargins(
            cardParams.leftMargin,
            NEGATIVE_MARGIN_FOR_DELETING_UNNEEDED_RADIUS,
            cardParams.rightMargin,
            cardParams.bottomMargin
        )
    }

    /**
     * The border gets a 4-pixel bottom margin in place of its default.
     */
    private fun displayArticleBorder() {
        borderParams.setMargins(
            borderParams.leftMargin,
            borderParams.topMargin,
            borderParams.rightMargin,
            MARGIN_FOR_DISPLAYING_ARTICLE_BORDER
        )
    }

    companion object {
        /**
         * This is in pixels, the unit CardView.setRadius uses.
         */
        private const val POST_RADIUS = 10f
        private const val NEGATIVE_MARGIN_FOR_DELETING_UNNEEDED_RADIUS = -5
        private const val MARGIN_FOR_DISPLAYING_ARTICLE_BORDER = 4
    }

}
