/*
 * A ListView adapter whose single list holds both SettingRecommendAppItem entries and native
 * custom-template ads. getView reuses or inflates a row, then binds icon, title and subtitle
 * according to the item's type. Glide loads every icon with a center crop and 6px rounded corners.
 * For ads, the text and image asset names come from string resources, and the subtitle is prefixed
 * with the PR string. setupByCustomTemplateAd only appends an ad and does not notify the adapter
 * of the change.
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
import com.google.android.gms.ads.formats.NativeCustomTemplateAd
import jp.co.briratia.ninarubaby.R
import jp.co.briratia.ninarubaby.enums.SettingRecommendAppItem

class SettingRecommendAppAdapter(
    private val context: Context,
    private val items: MutableList<Any>
): BaseAdapter() {

    private var layoutInflater: LayoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    override fun getCount(): Int = items.count()

    override fun getItem(position: Int): Any = items[position]

    /**
     * Positions serve as ids, so an item's id shifts if entries are inserted before it.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, _convertView: View?, parent: ViewGroup): View {
        val resultView: View
        if (_convertView == null) {
            resultView = layoutInflater.inflate(R.layout.view_recommend_app_item, parent, false)
        } else {
            resultView = _convertView
        }

        val icon: ImageView = resultView.findViewById(R.id.recommend_apps_icon)
        val title: TextView = resultView.findViewById(R.id.recommend_apps_title)
        val subtitle: TextView = resultView.findViewById(R.id.recommend_apps_subtitle)

        //        Glide設定
        val requestOptions = RequestOptions()
        // RoundedCorners takes its radius in pixels, not dp.
        requestOptions.transforms(CenterCrop(), RoundedCorners(6))

        val value = getItem(position)
        if (value is SettingRecommendAppItem) {
            // Shows the drawable at once; the Glide request below then replaces it with the
            // cropped, rounded version.
            icon.setImageDrawable(ContextCompat.getDrawable(context, value.iconId))
            title.text = value.getTitle(context)
            subtitle.text = value.getSubtitle(context)
            Glide.with(context)
                .load(value.iconId)
                .apply(requestOptions)
                .into(icon)

        } else if (value is NativeCustomTemplateAd) {
            title.text = value.getText(context.getString(R.string.dfp_title))
            // The ad subtitle is the PR string followed directly by the ad's subtitle text, with
            // nothing between them.
            val subText = context.getString(R.string.dfp_pr) + value.getText(context.getString(R.string.dfp_sub_title))
            subtitle.text = subText
            Glide.with(context)
                .load(value.getImage(context.getString(R.string.dfp_icon)).uri)
                .apply(requestOptions)
                .into(icon)
        }

        return resultView
    }

    fun setupByCustomTemplateAd(customTemplateAd: NativeCustomTemplateAd) {
        // An empty list never receives an ad, so an ad is not shown as the only row.
        if (items.size <= 0) {
            return
        }
        items.add(customTemplateAd)
    }

}
