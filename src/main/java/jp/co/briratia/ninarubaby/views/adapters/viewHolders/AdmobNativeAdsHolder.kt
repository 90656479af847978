/*
 * Holds the native ad row and, once at construction, registers its headline and icon views with
 * the UnifiedNativeAdView, so the adapter can cast and fill them; the icon is clipped to its
 * outline.
 */
package jp.co.briratia.ninarubaby.views.adapters.viewHolders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.formats.UnifiedNativeAdView
import jp.co.briratia.ninarubaby.R

class AdmobNativeAdsHolder(view: View) : RecyclerView.ViewHolder(view) {

    val adView: UnifiedNativeAdView = view.findViewById(R.id.ad_unified)

    init {
        // Register the view used for each individual asset.
        adView.headlineView = adView.findViewById(R.id.admob_title)
        adView.iconView = adView.findViewById(R.id.admob_thumbnail)
        adView.iconView.clipToOutline = true
    }
}
