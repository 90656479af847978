/*
 * A TaikendanList item holding a monthsOld value, with viewType SECTION by default; two sections
 * are equal when monthsOld and viewType match.
 */
package jp.co.briratia.ninarubaby.views.objects.taikendan

import jp.co.briratia.ninarubaby.enums.TaikendanListViewType

data class TaikendanListSection(val monthsOld: Int,
                                override val viewType: TaikendanListViewType =
                                                                  TaikendanListViewType.SECTION): TaikendanList
