/*
 * Wraps one PostObject as a TaikendanList item; its viewType defaults to POST_MEDIUM, the only
 * difference from TaikendanListLargePost.
 */
package jp.co.briratia.ninarubaby.views.objects.taikendan

import jp.co.briratia.ninarubaby.enums.TaikendanListViewType

data class TaikendanListMediumPost(val post: PostObject,
                          override val viewType: TaikendanListViewType =
                                  TaikendanListViewType.POST_MEDIUM): TaikendanList
