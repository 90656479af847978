/*
 * A recommended-list item with no payload whose viewType defaults to ENTRY; it holds no other
 * state to compare.
 */
package jp.co.briratia.ninarubaby.views.objects.taikendan

import jp.co.briratia.ninarubaby.enums.TaikendanRecommendedListViewType

data class TaikendanRecommendedListEntry(override val viewType: TaikendanRecommendedListViewType =
                TaikendanRecommendedListViewType.ENTRY): TaikendanRecommendedList
