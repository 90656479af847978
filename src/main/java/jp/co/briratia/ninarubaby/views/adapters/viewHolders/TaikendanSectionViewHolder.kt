/*
 * Binds a section header row by showing an age label built by NinarubabyUtil from a month count,
 * and by setting the header card's corner radius according to the row's position.
 */
package jp.co.briratia.ninarubaby.views.adapters.viewHolders

import android.view.View
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import jp.co.briratia.ninarubaby.R
import jp.co.briratia.ninarubaby.utils.NinarubabyUtil

class TaikendanSectionViewHolder(view: View): RecyclerView.ViewHolder(view) {

    private val taikendanSectionHeader: TextView = view.findViewById(R.id.taikendanListSectionHeader)
    private val taikendanSectionCardView: CardView = view.findViewById(R.id.taikendanListSectionCardView)
    private val taikendanSectionCardRadius: Float = taikendanSectionCardView.radius

    fun onBindSectionViewHolder(monthsOld: Int, position: Int) {
        // Positions 0 and 1 keep the radius inflated from the layout, and any later position gets
        // square corners, e.g. position 2 gets radius 0.
        taikendanSectionCardView.radius = if (position > 1) 0F else taikendanSectionCardRadius
        taikendanSectionHeader.text = NinarubabyUtil.getYearsAndMonthsOldText(monthsOld, true)
    }
}
