/*
 * Wraps a Google Mobile Ads NativeCustomTemplateAd as a recommended-list item with viewType
 * defaulting to DFP; equality and hashCode also depend on that ad object.
 */
package jp.co.briratia.ninarubaby.views.objects.taikendan

import com.google.android.gms.ads.formats.NativeCustomTemplateAd

import jp.co.briratia.ninarubaby.enums.TaikendanRecommendedListViewType

data class TaikendanRecommendedListDfp(
        val dfp: NativeCustomTemplateAd,
        override val viewType: TaikendanRecommendedListViewType =
                TaikendanRecommendedListViewType.DFP) : TaikendanRecommendedList
