/*
 * Fills the medium list row from one of three sources: a post, a DFP custom-template ad, or a GMO
 * native ad response. Each bind sets viewType for the click listener. The post bind also stores
 * the post returned by getPost, while the ad binds store the ad object, readable through
 * getDFPTemplateAd or gmoAdResponse. Fields from a previous bind are not cleared, so a reused
 * holder can still return an earlier post or ad. The post and GMO binds also set the row divider
 * through setupLastPostStyle.
 */
package jp.co.briratia.ninarubaby.views.adapters.viewHolders

import android.content.Context
import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.formats.NativeCustomTemplateAd
import jp.co.briratia.ninarubaby.R
import jp.co.briratia.ninarubaby.enums.TaikendanListViewType
import jp.co.briratia.ninarubaby.models.ReadTaikendanModel
import jp.co.briratia.ninarubaby.ui.taikendan.TaikendanListFragment
import jp.co.briratia.ninarubaby.utils.TaikendanUtil
import jp.co.briratia.ninarubaby.views.adapters.TaikendanListAdapter
import jp.co.briratia.ninarubaby.views.objects.taikendan.PostObject
import jp.gmossp_sp.GSNativeAdResponse

class TaikendanListMediumViewHolder(view: View, listener: TaikendanListAdapter.OnPostClickListener) : RecyclerView.ViewHolder(view), TaikendanListAdapter.TaikendanPost {

    lateinit var viewType: TaikendanListViewType

    /**
     * Nothing in this class sets this to true, so isLargePost reports false for every medium row.
     */
    private var isLargePost = false

    /**
     * Assigned only by onBindTaikendanGmoHolder; outside code can read it but not replace it.
     */
    var gmoAdResponse: GSNativeAdResponse? = null
        private set
    private lateinit var context: Context
    private var taikendanPost: PostObject? = null
    private lateinit var taikendanNewArrivalMark: View
    private lateinit var taikendanTitle: TextView
    private lateinit var taikendanListImage: ImageView
    private lateinit var taikendanListPosterName: TextView
    private lateinit var taikendanArticleBorder: ImageView
    private var nativeCustomTemplateAd: NativeCustomTemplateAd? = null

    override fun isLargePost(): Boolean = isLargePost

    override fun getPost() = taikendanPost

    init {
        context = itemView.context
        taikendanNewArrivalMark = view.findViewById(R.id.taikendanListNewArrivalMark)
        taikendanTitle = view.findViewById(R.id.taikendanListTitle)
        taikendanListImage = view.findViewById(R.id.taikendanListImage)
        taikendanListPosterName = view.findViewById(R.id.taikendanListPosterName)
        taikendanArticleBorder = view.findViewById(R.id.taikendanListArticleBorder)
        // The listener receives whatever viewType the latest bind set, whether that bind was a
        // post or an ad.
        view.setOnClickListener { listener.onClick(it, viewType) }
    }

    fun onBindTaikendanViewHolder(post: PostObject, type: TaikendanListViewType, position: Int) {
        taikendanPost = post
        viewType = type
        taikendanTitle.text = post.title
        taikendanListPosterName.text = post.posterName
        if (TaikendanUtil.isNewArrival(context, post)) {
            taikendanNewArrivalMark.visibility = View.VISIBLE
        } else {
            taikendanNewArrivalMark.visibility = View.GONE
        }
        if (ReadTaikendanModel.isRead(post.id.toString()))
            taikendanTitle.setTypeface(Typeface.DEFAULT)
        else
            taikendanTitle.setTypeface(Typeface.DEFAULT_BOLD)
        // Only the first image's thumbnail is shown, so postImages must hold at least one entry or
        // the index access throws.
        TaikendanUtil.loadImageOnList(post.postImages[0].thumbnailUrl, taikendanListImage)
        setupLastPostStyle(position)
    }

    fun onBindTaikendanDfpHolder(dfp: NativeCustomTemplateAd, type: TaikendanListViewType) {
        viewType = type
        nativeCustomTemplateAd = dfp

        // Ad fields are looked up by asset names kept in string resources, so those resources must
        // match the names in the ad template.
        taikendanTitle.text = dfp.getText(context.getString(R.string.dfp_head_line))

        // This bind changes only the marker's background. Poster name, marker visibility and
        // divider stay as an earlier bind left them.
        setupDfpIcon(dfp)

        // Set the main image of the ad.
        TaikendanUtil.loadImageOnList(dfp.getImage(context.getString(R.string.dfp_main_image)).uri.toString(), taikendanListImage)
    }

    fun onBindTaikendanGmoHolder(gmo: GSNativeAdResponse, type: TaikendanListViewType, position: Int) {
        gmoAdResponse = gmo
        viewType = type

        taikendanTitle.text = gmo.title
        // INVISIBLE rather than GONE keeps the marker's space in the layout, so the title does not
        // shift for ad rows.
        taikendanNewArrivalMark.visibility = View.INVISIBLE
        taikendanListPosterName.text = "PR"
        TaikendanUtil.loadImageOnList(gmo.imageUrl, taikendanListImage)
        setupLastPostStyle(position)
    }

    fun getDFPTemplateAd(): NativeCustomTemplateAd? {
       return nativeCustomTemplateAd
    }

    private fun setupDfpIcon(dfp: NativeCustomTemplateAd) {
        val whatRedString = context.getString(R.string.dfp_icon_red)
        val whatGrayString = context.getString(R.string.dfp_icon_gray)
        val dfpIconColor = dfp.getText(context.getString(R.string.dfp_icon_color))
        val dfpIconText = dfp.getText(context.getString(R.string.dfp_icon_text))
        // The icon text picks the drawable family, PR or SP. Red picks the red variant, while gray
        // or any other colour picks the gray one. If the text matches neither, the background is
        // left unchanged.
        if (dfpIconText == context.getString(R.string.dfp_pr)) {
            taikendanNewArrivalMark.background = when {
                dfpIconColor == whatRedString -> {
                    context.getDrawable(R.drawable.taikendan_icon_ads_pr_red)
                }
                dfpIconColor == whatGrayString -> {
                    context.getDrawable(R.drawable.taikendan_icon_ads_pr_gray)
                }
                else -> {
                    context.getDrawable(R.drawable.taikendan_icon_ads_pr_gray)
                }
            }
        } else if (dfpIconText == context.getString(R.string.dfp_sp)) {
            taikendanNewArrivalMark.background = when {
                dfpIconColor == whatRedString -> {
                    context.getDrawable(R.drawable.taikendan_icon_ads_sp_red)
                }
                dfpIconColor == whatGrayString -> {
                    context.getDrawable(R.drawable.taikendan_icon_ads_sp_gray)
                }
                else -> {
                    context.getDrawable(R.drawable.taikendan_icon_ads_sp_gray)
                }
            }
        }
    }

    private fun setupLastPostStyle(position: Int) {
        // When another page is available, the divider is left as it was. Otherwise the row whose
        // position equals postLastIndex hides its divider, keeping its space, and every other row
        // shows it.
        if (TaikendanListFragment().hasNextPage()) return
        if (position == TaikendanListFragment().postLastIndex) {
            taikendanArticleBorder.visibility = View.INVISIBLE
        } else {
            taikendanArticleBorder.visibility = View.VISIBLE
        }
    }

}
