package jp.co.briratia.ninarubaby.views.adapters.viewHolders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import jp.co.briratia.ninarubaby.R

/**
 * Starts a banner load with a fresh AdRequest on each call, using the AdView found in the given
 * holder's itemView rather than this holder's own. The listener is assigned after loadAd starts,
 * and its onAdLoaded does nothing.
 */
class TaikendanAdMobBannerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    fun onBindTaikendanRecommendedAdMobHolder(viewHolder: RecyclerView.ViewHolder) {
        val taikendanAdMobView = viewHolder.itemView.findViewById<AdView>(R.id.taikendan_detail_admob)
        taikendanAdMobView.loadAd(AdRequest.Builder().build())
        taikendanAdMobView.adListener = object : AdListener() {
            override fun onAdLoaded() {
            }
        }
    }
}
