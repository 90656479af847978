/*
 * Shows a mixed list of posts, section headers, a read-more row, an entry row and two other row
 * kinds in a RecyclerView. Each row's kind comes from its item's viewType. That kind picks the
 * layout and holder when a row is created, and the same kind picks the cast and bind call when it
 * is bound. Click listeners are set through the setters and handed to holders when they are made,
 * so they must be set before the list is first laid out.
 */
package jp.co.briratia.ninarubaby.views.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import jp.co.briratia.ninarubaby.R
import jp.co.briratia.ninarubaby.enums.TaikendanListViewType
import jp.co.briratia.ninarubaby.views.adapters.viewHolders.TaikendanEntryViewHolder
import jp.co.briratia.ninarubaby.views.adapters.viewHolders.TaikendanListLargeViewHolder
import jp.co.briratia.ninarubaby.views.adapters.viewHolders.TaikendanListMediumViewHolder
import jp.co.briratia.ninarubaby.views.adapters.viewHolders.TaikendanReadMoreViewHolder
import jp.co.briratia.ninarubaby.views.adapters.viewHolders.TaikendanSectionViewHolder
import jp.co.briratia.ninarubaby.views.objects.taikendan.PostObject
import jp.co.briratia.ninarubaby.views.objects.taikendan.TaikendanList
import jp.co.briratia.ninarubaby.views.objects.taikendan.TaikendanListDfp
import jp.co.briratia.ninarubaby.views.objects.taikendan.TaikendanListGmo
import jp.co.briratia.ninarubaby.views.objects.taikendan.TaikendanListLargePost
import jp.co.briratia.ninarubaby.views.objects.taikendan.TaikendanListMediumPost
import jp.co.briratia.ninarubaby.views.objects.taikendan.TaikendanListSection

/**
 * The list is held as given and never changed here, so getItemCount and every position lookup read
 * the same items each time.
 */
class TaikendanListAdapter(private val taikendanListItems: List<TaikendanList>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Post rows report both the tapped view and their row kind, so one listener can serve large,
     * medium and the other medium-layout rows.
     */
    interface OnPostClickListener {
        fun onClick(view: View, viewType: TaikendanListViewType)
    }

    interface OnReadMoreClickListener {
        fun onClick(view: View)
    }

    interface OnEntryClickListener {
        fun onClick(view: View)
    }

    /**
     * Exposes a row's post, which may be null, and whether it is shown in the large style.
     */
    interface TaikendanPost {
        fun getPost(): PostObject?
        fun isLargePost(): Boolean
    }

    // タップイベントをbindingするためのリスナーインスタンス
    lateinit var postClickListener: OnPostClickListener

    // タップイベントをbindingするためのリスナーインスタンス
    lateinit var readMoreClickListener: OnReadMoreClickListener

    /**
     * Like the other two listeners, this is lateinit, so reading it before a setter runs throws
     * UninitializedPropertyAccessException.
     */
    lateinit var entryClickListener: OnEntryClickListener

    /**
     * A listener is read only for the row kinds that use it: a list with no ENTRY rows never reads
     * entryClickListener, but one ENTRY row makes it required. A holder keeps the listener it was
     * given here, so setting a new one later doesn't change rows that already exist.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // RecyclerView passes back the int from getItemViewType, and fromInt turns it into the
        // enum again.
        val objType = TaikendanListViewType.fromInt(viewType)
        val inflater = LayoutInflater.from(parent.context)
        return when(objType) {
            TaikendanListViewType.POST_LARGE -> {
                val view = inflater.inflate(R.layout.view_taikendan_list_large_item, parent, false)
                TaikendanListLargeViewHolder(view, postClickListener)
            }
            TaikendanListViewType.POST_MEDIUM -> {
                val view = inflater.inflate(R.layout.view_taikendan_list_medium_item, parent, false)
                TaikendanListMediumViewHolder(view, postClickListener)
            }
            TaikendanListViewType.SECTION -> {
                val view = inflater.inflate(R.layout.view_taikendan_list_section, parent, false)
                TaikendanSectionViewHolder(view)
            }
            TaikendanListViewType.READ_MORE -> {
                val view = inflater.inflate(R.layout.view_taikendan_list_read_more, parent, false)
                TaikendanReadMoreViewHolder(view, readMoreClickListener)
            }
            TaikendanListViewType.ENTRY -> {
                val view = inflater.inflate(R.layout.view_taikendan_list_entry, parent, false)
                TaikendanEntryViewHolder(view, entryClickListener)
            }

            // DFP and GMO rows reuse the medium post layout and holder and differ only in the bind
            // method called.
            TaikendanListViewType.DFP -> {
                val view = inflater.inflate(R.layout.view_taikendan_list_medium_item, parent, false)
                TaikendanListMediumViewHolder(view, postClickListener)
            }
            TaikendanListViewType.GMO -> {
                val view = inflater.inflate(R.layout.view_taikendan_list_medium_item, parent, false)
                TaikendanListMediumViewHolder(view, postClickListener)
            }
        }
    }

    /**
     * The kind comes from the position again, not from the holder. So the item at that position
     * must be of the class matching its viewType, or the cast below throws ClassCastException.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {

        val objType = TaikendanListViewType.fromInt(getItemViewType(position))
        when(objType) {
            TaikendanListViewType.POST_LARGE -> {
                val holder: TaikendanListLargeViewHolder = viewHolder as TaikendanListLargeViewHolder
                holder.onBindTaikendanViewHolder((taikendanListItems[position] as TaikendanListLargePost).post, objType)
            }
            TaikendanListViewType.POST_MEDIUM -> {
                val holder: TaikendanListMediumViewHolder = viewHolder as TaikendanListMediumViewHolder
                // For example, if position 2 holds a TaikendanListMediumPost, it gets a medium
                // holder and is bound with its post, POST_MEDIUM and the index 2.
                holder.onBindTaikendanViewHolder((taikendanListItems[position] as TaikendanListMediumPost).post, objType, position)
            }
            TaikendanListViewType.SECTION -> {
                val holder: TaikendanSectionViewHolder = viewHolder as TaikendanSectionViewHolder
                holder.onBindSectionViewHolder((taikendanListItems[position] as TaikendanListSection).monthsOld, position)
            }
            TaikendanListViewType.READ_MORE -> {
                val holder: TaikendanReadMoreViewHolder = viewHolder as TaikendanReadMoreViewHolder
                // Read-more and entry rows take no item data; they only bind their fixed views.
                holder.onBindReadMoreViewHolder()
            }
            TaikendanListViewType.ENTRY -> {
                val holder: TaikendanEntryViewHolder = viewHolder as TaikendanEntryViewHolder
                holder.onBindPostViewHolder()
            }

            TaikendanListViewType.DFP -> {
                val holder: TaikendanListMediumViewHolder = viewHolder as TaikendanListMediumViewHolder
                holder.onBindTaikendanDfpHolder((taikendanListItems[position] as TaikendanListDfp).dfp, objType)
            }
            TaikendanListViewType.GMO -> {
                val holder: TaikendanListMediumViewHolder = viewHolder as TaikendanListMediumViewHolder
                holder.onBindTaikendanGmoHolder((taikendanListItems[position] as TaikendanListGmo).gmo, objType, position)
            }
        }
    }

    /**
     * The rawValue returned here is what onCreateViewHolder gets as viewType, so rows of the same
     * kind share recycled holders.
     */
    override fun getItemViewType(position: Int): Int {
        return taikendanListItems[position].viewType.rawValue
    }

    override fun getItemCount(): Int {
        return taikendanListItems.size
    }

    // リスナーのセッター
    fun setOnPostClickListener(listener: OnPostClickListener) {
        this.postClickListener = listener
    }

    /**
     * As with the post listener, this must be called before a READ_MORE row is first created.
     */
    fun setOnReadMoreClickListener(listener: OnReadMoreClickListener) {
        this.readMoreClickListener = listener
    }

    fun setOnEntryClickListener(listener: OnEntryClickListener) {
        this.entryClickListener = listener
    }
}
