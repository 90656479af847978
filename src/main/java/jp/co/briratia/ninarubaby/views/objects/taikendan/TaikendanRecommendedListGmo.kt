/*
 * Wraps a GSNativeAdResponse as a recommended-list item with viewType defaulting to GMO; equality
 * and hashCode also delegate to that response object.
 */
package jp.co.briratia.ninarubaby.views.objects.taikendan

import jp.co.briratia.ninarubaby.enums.TaikendanRecommendedListViewType
import jp.gmossp_sp.GSNativeAdResponse

data class TaikendanRecommendedListGmo(
        val gmo: GSNativeAdResponse,
        override val viewType: TaikendanRecommendedListViewType =
                TaikendanRecommendedListViewType.GMO) : TaikendanRecommendedList
