/*
 * A recommended-list item with no payload, only a viewType defaulting to ADMOB, so default
 * instances compare equal.
 */
package jp.co.briratia.ninarubaby.views.objects.taikendan

import jp.co.briratia.ninarubaby.enums.TaikendanRecommendedListViewType

data class TaikendanRecommendedListAdMob(
        override val viewType: TaikendanRecommendedListViewType =
                TaikendanRecommendedListViewType.ADMOB
): TaikendanRecommendedList
