/*
 * A common type for list rows, where each row declares its own TaikendanListViewType.
 */
package jp.co.briratia.ninarubaby.views.objects.taikendan

import jp.co.briratia.ninarubaby.enums.TaikendanListViewType

interface TaikendanList{
    val viewType: TaikendanListViewType
}
