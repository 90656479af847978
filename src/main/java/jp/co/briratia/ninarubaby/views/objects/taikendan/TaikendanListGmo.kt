/*
 * A list row that carries a GMO native ad response, with its view type defaulting to GMO.
 */
package jp.co.briratia.ninarubaby.views.objects.taikendan

import jp.co.briratia.ninarubaby.enums.TaikendanListViewType
import jp.gmossp_sp.GSNativeAdResponse

data class TaikendanListGmo(
    val gmo: GSNativeAdResponse,
    override val viewType: TaikendanListViewType = TaikendanListViewType.GMO
): TaikendanList
