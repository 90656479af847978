/*
 * Holds no data but viewType, so instances built with the default all compare equal.
 */
package jp.co.briratia.ninarubaby.views.objects.taikendan

import jp.co.briratia.ninarubaby.enums.TaikendanListViewType

data class TaikendanListReadMore(override val viewType: TaikendanListViewType =
                                  TaikendanListViewType.READ_MORE): TaikendanList
