/*
 * A list row that holds a Google native custom template ad. Its view type defaults to DFP, so the
 * ad alone is enough to build one.
 */
package jp.co.briratia.ninarubaby.views.objects.taikendan

import com.google.android.gms.ads.formats.NativeCustomTemplateAd

import jp.co.briratia.ninarubaby.enums.TaikendanListViewType

data class TaikendanListDfp(
    val dfp: NativeCustomTemplateAd,
    override val viewType: TaikendanListViewType = TaikendanListViewType.DFP
): TaikendanList
