/*
 * Wraps one PostObject as a TaikendanList item whose viewType defaults to POST_LARGE unless the
 * caller passes another.
 */
package jp.co.briratia.ninarubaby.views.objects.taikendan

import jp.co.briratia.ninarubaby.enums.TaikendanListViewType

data class TaikendanListLargePost(val post: PostObject,
                          override val viewType: TaikendanListViewType =
                                  TaikendanListViewType.POST_LARGE): TaikendanList
