/*
 * Common type for recommended-list items, each exposing a TaikendanRecommendedListViewType tag.
 */
package jp.co.briratia.ninarubaby.views.objects.taikendan

import jp.co.briratia.ninarubaby.enums.TaikendanRecommendedListViewType

interface TaikendanRecommendedList {
    val viewType: TaikendanRecommendedListViewType
}
