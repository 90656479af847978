/*
 * Wraps one PostObject as a recommended-list item with viewType defaulting to POST, implementing
 * TaikendanRecommendedList rather than TaikendanList like the other post wrappers.
 */
package jp.co.briratia.ninarubaby.views.objects.taikendan

import jp.co.briratia.ninarubaby.enums.TaikendanRecommendedListViewType

data class TaikendanRecommendedListPost(val post: PostObject,
                               override val viewType: TaikendanRecommendedListViewType =
                                       TaikendanRecommendedListViewType.POST):
        TaikendanRecommendedList
