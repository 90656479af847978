/*
 * Drives the footer row that requests more posts by swapping a read-more button for a loading
 * image and an indicator. Tapping either the button or the whole row switches to the loading state
 * before notifying the listener. On bind, the loading state is shown when isFirstPage is true and
 * the button otherwise.
 */
package jp.co.briratia.ninarubaby.views.adapters.viewHolders

import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.request.target.DrawableImageViewTarget
import jp.co.briratia.ninarubaby.R
import jp.co.briratia.ninarubaby.ui.taikendan.TaikendanListFragment
import jp.co.briratia.ninarubaby.utils.loadImage
import jp.co.briratia.ninarubaby.views.adapters.TaikendanListAdapter

class TaikendanReadMoreViewHolder(view: View,
                                  listener: TaikendanListAdapter.OnReadMoreClickListener) : RecyclerView.ViewHolder(view) {

    private lateinit var taikendanListReadMore: ImageButton
    private lateinit var taikendanListReadMoreLoading: ImageView
    private lateinit var taikendanListReadMoreIndicator: ImageView

    init {
        taikendanListReadMore = view.findViewById(R.id.taikendanListReadMore)
        taikendanListReadMoreLoading = view.findViewById(R.id.taikendanListReadMoreLoading)
        taikendanListReadMoreIndicator = view.findViewById(R.id.taikendanListReadMoreIndicator)

        // The indicator drawable is loaded through a Glide DrawableImageViewTarget by the
        // project's loadImage extension, once per holder.
        val imageTarget = DrawableImageViewTarget(taikendanListReadMoreIndicator)
        imageTarget.loadImage(R.drawable.taikendan_button_read_more_indicator)

        taikendanListReadMore.setOnClickListener {
            // The loading state is shown before the listener runs, so the button is already hidden
            // while more posts are fetched.
            toggleReadMoreState(View.INVISIBLE)
            listener.onClick(it)
        }
        view.setOnClickListener {
            toggleReadMoreState(View.INVISIBLE)
            listener.onClick(it)
        }
    }

    fun onBindReadMoreViewHolder() {
        if (TaikendanListFragment().isFirstPage) {
            toggleReadMoreState(View.INVISIBLE)
        } else {
            toggleReadMoreState(View.VISIBLE)
        }
    }

    /**
     * Takes a visibility constant. INVISIBLE means the loading state: button hidden, loading image
     * and indicator shown. VISIBLE is the reverse, and any other value, such as GONE, changes
     * nothing.
     */
    private fun toggleReadMoreState(action: Int) {
        if (action == View.INVISIBLE) {
            taikendanListReadMore.visibility = View.INVISIBLE
            taikendanListReadMoreLoading.visibility = View.VISIBLE
            taikendanListReadMoreIndicator.visibility = View.VISIBLE
        } else if (action == View.VISIBLE) {
            taikendanListReadMore.visibility = View.VISIBLE
            taikendanListReadMoreLoading.visibility = View.INVISIBLE
            taikendanListReadMoreIndicator.visibility = View.INVISIBLE
        }
    }
}
