/*
 * Fills a ListView-style list with recommended apps, reusing recycled rows when they are given. It
 * sets each row's icon, title and subtitle from a ToolRecommendAppItem. The icon is also loaded
 * through Glide with a center crop and rounded corners.
 */
package jp.co.briratia.ninarubaby.views.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

import jp.co.briratia.ninarubaby.R
import jp.co.briratia.ninarubaby.enums.ToolRecommendAppItem

/**
 * Items are typed as Any, but getView casts each one to ToolRecommendAppItem, so any other type
 * throws ClassCastException.
 */
class ToolRecommendAppAdapter(private var context: Context, private val items: List<Any>) :
    BaseAdapter() {

    private var layoutInflater =
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    override fun getCount(): Int {
        return items.size
    }

    override fun getItem(position: Int): Any {
        return items[position]
    }

    /**
     * The position is used as the id, so ids are not stable across changes to the list.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {

        var view: View? = convertView
        // A new row is inflated only when there is no recycled view; passing false uses the
        // parent's layout params without attaching the row.
        if (view == null) {
            view = layoutInflater.inflate(R.layout.view_recommend_app_item, parent, false)
        }

        val iconView = view!!.findViewById<ImageView>(R.id.recommend_apps_icon)
        val titleView = view.findViewById<TextView>(R.id.recommend_apps_title)
        val subtitleView = view.findViewById<TextView>(R.id.recommend_apps_subtitle)

        val options = RequestOptions().apply {
            // RoundedCorners takes its radius in pixels, so the corners look smaller on denser
            // screens.
            transforms(CenterCrop(), RoundedCorners(6))
        }
        val item = getItem(position) as ToolRecommendAppItem
        iconView.setImageDrawable(ContextCompat.getDrawable(context, item.iconId))
        titleView.text = item.getTitle(context)
        subtitleView.text = item.getSubtitle(context)

        Glide.with(context).load(item.iconId).apply(options).into(iconView)

        return view
    }
}
