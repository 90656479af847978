/*
 * Holds the post-entry row; its button's click listener is wired once at construction and forwards
 * the clicked view to the given listener. onBindPostViewHolder is empty, so binding changes
 * nothing.
 */
package jp.co.briratia.ninarubaby.views.adapters.viewHolders

import android.view.View
import android.widget.ImageButton
import androidx.recyclerview.widget.RecyclerView
import jp.co.briratia.ninarubaby.R
import jp.co.briratia.ninarubaby.views.adapters.TaikendanListAdapter

class TaikendanEntryViewHolder(view: View, listener: TaikendanListAdapter.OnEntryClickListener) : RecyclerView.ViewHolder(view) {

    private val taikendanPostButton: ImageButton = view.findViewById(R.id.taikendanListEntryButton)

    init {
        taikendanPostButton.setOnClickListener {
            listener.onClick(it)
        }
    }

    fun onBindPostViewHolder() {}
}
