/*
 * Binds a post into the large card row of the list. The row shows the title, a new-arrival marker
 * and a body preview. The preview is the body cut to fifty characters, followed by an ellipsis and
 * an underlined read-more label. Views are looked up once at construction.
 * onBindTaikendanViewHolder stores the post and the view type, which getPost and the click
 * listener read later, so the click handler depends on a bind having set viewType.
 */
package jp.co.briratia.ninarubaby.views.adapters.viewHolders

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import jp.co.briratia.ninarubaby.R
import jp.co.briratia.ninarubaby.enums.TaikendanListViewType
import jp.co.briratia.ninarubaby.models.ReadTaikendanModel
import jp.co.briratia.ninarubaby.utils.TaikendanUtil
import jp.co.briratia.ninarubaby.views.adapters.TaikendanListAdapter
import jp.co.briratia.ninarubaby.views.objects.taikendan.PostObject

class TaikendanListLargeViewHolder(view: View,
                                   listener: TaikendanListAdapter.OnPostClickListener) : RecyclerView.ViewHolder(view), TaikendanListAdapter.TaikendanPost {

    companion object {
        /**
         * Covers indices 0 through 49 inclusive, so a preview keeps at most 50 characters of the
         * body.
         */
        private val BODY_SUB_STRING_RANGE = IntRange(0, 49)
        private const val BODY_ELLIPSIS = "... "
        private const val BODY_READ_MORE_STRING = "続きを読む"
    }

    /**
     * This value is fixed for this holder and is reported through isLargePost from the
     * TaikendanPost interface.
     */
    private val isLargePost = true

    lateinit var viewType: TaikendanListViewType

    private var taikendanPost: PostObject? = null
    private lateinit var taikendanNewArrivalMark: View
    private lateinit var taikendanTitle: TextView
    private lateinit var taikendanBody: TextView
    private lateinit var taikendanCardView: CardView
    private lateinit var context: Context

    override fun isLargePost(): Boolean = isLargePost

    override fun getPost() = taikendanPost

    init {
        taikendanNewArrivalMark = view.findViewById(R.id.taikendanListNewArrivalMark)
        taikendanTitle = view.findViewById(R.id.taikendanListTitle)
        taikendanBody = view.findViewById(R.id.taikendanListBody)
        taikendanCardView = view.findViewById(R.id.taikendanListLargeCardView)
        context = itemView.context
        // Passes the tapped view together with the view type set by the most recent bind.
        view.setOnClickListener { listener.onClick(it, viewType) }
        taikendanCardView.clipToOutline = false
    }

    fun onBindTaikendanViewHolder(post: PostObject, type: TaikendanListViewType) {
        taikendanPost = post
        viewType = type
        taikendanTitle.text = post.title
        if (TaikendanUtil.isNewArrival(context, post)) {
            taikendanNewArrivalMark.visibility = View.VISIBLE
        } else {
            taikendanNewArrivalMark.visibility = View.GONE
        }
        // Read state is looked up by the post id as a string: read posts get a regular title and
        // unread posts a bold one.
        if (ReadTaikendanModel.isRead(post.id.toString()))
            taikendanTitle.typeface = Typeface.DEFAULT
        else
            taikendanTitle.typeface = Typeface.DEFAULT_BOLD
        setupBody(post.postBody.body)
    }

    private fun setupBody(string: String) {
        // If the property is null, the whole block is skipped and the body view keeps the text it
        // had from an earlier bind.
        System.getProperty("line.separator")?.let {
            val noNewlineCharBody = string.replace(it, "")
            val substringBody = when {
                // Only bodies of 50 or more characters are cut. For example, an 80-character body
                // becomes its first 50 characters, and the final text is 50 + 4 + 5 = 59
                // characters long.
                noNewlineCharBody.length > BODY_SUB_STRING_RANGE.last -> {
                    noNewlineCharBody.substring(BODY_SUB_STRING_RANGE)
                }
                else -> noNewlineCharBody
            }
            val taikendanBodyText = substringBody + BODY_ELLIPSIS + BODY_READ_MORE_STRING
            // The SPANNABLE buffer type makes the TextView hold a Spannable, which the cast below
            // relies on.
            taikendanBody.setText(taikendanBodyText, TextView.BufferType.SPANNABLE)
            // The text is read back from the view because the span must be set on the view's own
            // Spannable. The offset 5 used below is the length of the read-more label, so in the
            // 59-character example the underline covers indices 54 to 59.
            val spanBody = taikendanBody.text
            // Underline the trailing "read more" label
            (spanBody as Spannable).setSpan(
                UnderlineSpan(), taikendanBodyText.length - 5,
                taikendanBodyText.length, 0
            )
        }
    }
}
