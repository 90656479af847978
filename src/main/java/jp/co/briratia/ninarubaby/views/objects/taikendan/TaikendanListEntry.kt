/*
 * A list row with no payload, told apart only by its ENTRY view type.
 */
package jp.co.briratia.ninarubaby.views.objects.taikendan

import jp.co.briratia.ninarubaby.enums.TaikendanListViewType

data class TaikendanListEntry(
    override val viewType: TaikendanListViewType = TaikendanListViewType.ENTRY
): TaikendanList
