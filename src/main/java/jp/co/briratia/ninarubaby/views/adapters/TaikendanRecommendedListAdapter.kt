/*
 * Shows a mixed list of recommended posts, two kinds of ad, an entry row and an AdMob banner in
 * one RecyclerView. Each item's viewType rawValue is returned by getItemViewType.
 * onCreateViewHolder maps that value back through fromInt to pick a layout and a holder.
 * onBindViewHolder maps it again and casts the list to the matching item subtype before binding.
 * Both listeners are lateinit and must be set before the first POST, DFP, GMO or ENTRY holder is
 * created, or reading them throws UninitializedPropertyAccessException.
 */
package jp.co.briratia.ninarubaby.views.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import jp.co.briratia.ninarubaby.R
import jp.co.briratia.ninarubaby.enums.TaikendanRecommendedListViewType
import jp.co.briratia.ninarubaby.views.adapters.viewHolders.TaikendanAdMobBannerViewHolder
import jp.co.briratia.ninarubaby.views.adapters.viewHolders.TaikendanEntryViewHolder
import jp.co.briratia.ninarubaby.views.adapters.viewHolders.TaikendanRecommendedListViewHolder
import jp.co.briratia.ninarubaby.views.objects.taikendan.TaikendanRecommendedList
import jp.co.briratia.ninarubaby.views.objects.taikendan.TaikendanRecommendedListAdMob
import jp.co.briratia.ninarubaby.views.objects.taikendan.TaikendanRecommendedListDfp
import jp.co.briratia.ninarubaby.views.objects.taikendan.TaikendanRecommendedListGmo
import jp.co.briratia.ninarubaby.views.objects.taikendan.TaikendanRecommendedListPost

/**
 * The item list is fixed at construction, and nothing in this class adds, removes or reorders
 * items.
 */
class TaikendanRecommendedListAdapter(private val taikendanListItems: List<TaikendanRecommendedList>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The row type is passed with the clicked view, so one listener can tell a post click from a
     * DFP or GMO ad click.
     */
    interface OnPostClickListener {
        fun onClick(view: View, viewType: TaikendanRecommendedListViewType)
    }

    /**
     * Each holder receives the listener object when it is constructed, so assigning a new listener
     * later does not reach holders that already exist.
     */
    lateinit var postClickListener: OnPostClickListener
    lateinit var entryClickListener: TaikendanListAdapter.OnEntryClickListener

    /**
     * The when covers every enum value and has no else branch, so adding a value to
     * TaikendanRecommendedListViewType needs a branch here and in onBindViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val type = TaikendanRecommendedListViewType.fromInt(viewType)
        val inflater = LayoutInflater.from(parent.context)
        return when (type) {
            TaikendanRecommendedListViewType.POST -> {
                val view = inflater.inflate(R.layout.view_taikendan_list_medium_item, parent, false)
                TaikendanRecommendedListViewHolder(view, postClickListener)
            }
            // DFP and GMO rows reuse the post layout and holder class and differ only in the bind
            // method called.
            TaikendanRecommendedListViewType.DFP -> {
                val view = inflater.inflate(R.layout.view_taikendan_list_medium_item, parent, false)
                TaikendanRecommendedListViewHolder(view, postClickListener)
            }
            TaikendanRecommendedListViewType.GMO -> {
                val view = inflater.inflate(R.layout.view_taikendan_list_medium_item, parent, false)
                TaikendanRecommendedListViewHolder(view, postClickListener)
            }
            TaikendanRecommendedListViewType.ENTRY -> {
                val view = inflater.inflate(R.layout.view_taikendan_list_entry, parent, false)
                TaikendanEntryViewHolder(view, entryClickListener)
            }
            TaikendanRecommendedListViewType.ADMOB -> {
                val view = inflater.inflate(R.layout.view_taikendan_detail_admob, parent, false)
                TaikendanAdMobBannerViewHolder(view)
            }
        }
    }

    /**
     * The type is read again from the position, not from the holder, so it must match the type the
     * holder was created for.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {

        val type = TaikendanRecommendedListViewType.fromInt(getItemViewType(position))
        when (type) {
            // Because of type erasure, the cast of the whole list succeeds for any list. The
            // element is checked only when post is read, so an item whose viewType is POST must be
            // a TaikendanRecommendedListPost.
            TaikendanRecommendedListViewType.POST -> {
                (viewHolder as TaikendanRecommendedListViewHolder).onBindTaikendanViewHolder(
                    (taikendanListItems as List<TaikendanRecommendedListPost>)[position].post,
                    type, position
                )
            }
            TaikendanRecommendedListViewType.DFP -> {
                (viewHolder as TaikendanRecommendedListViewHolder).onBindTaikendanRecommendedDfpHolder(
                    (taikendanListItems as List<TaikendanRecommendedListDfp>)[position].dfp,
                    type
                )
            }
            TaikendanRecommendedListViewType.GMO -> {
                (viewHolder as TaikendanRecommendedListViewHolder).onBindTaikendanRecommendedGmoHolder(
                    (taikendanListItems as List<TaikendanRecommendedListGmo>)[position].gmo,
                    type, position
                )
            }
            // The entry row binds without reading any item data.
            TaikendanRecommendedListViewType.ENTRY -> {
                (viewHolder as TaikendanEntryViewHolder).onBindPostViewHolder()
            }
            TaikendanRecommendedListViewType.ADMOB -> {
                (taikendanListItems as List<TaikendanRecommendedListAdMob>)
                (viewHolder as TaikendanAdMobBannerViewHolder).onBindTaikendanRecommendedAdMobHolder(
                    viewHolder
                )
            }
        }
    }

    /**
     * fromInt must map this rawValue back to the same enum value, or create and bind choose the
     * wrong branch.
     */
    override fun getItemViewType(position: Int): Int {
        return taikendanListItems[position].viewType.rawValue
    }

    override fun getItemCount(): Int {
        return taikendanListItems.size
    }

    fun setOnPostClickListener(listener: OnPostClickListener) {
        this.postClickListener = listener
    }

    fun setOnEntryClickListener(listener: TaikendanListAdapter.OnEntryClickListener) {
        this.entryClickListener = listener
    }
}
