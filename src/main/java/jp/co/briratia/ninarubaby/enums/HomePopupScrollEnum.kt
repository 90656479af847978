package jp.co.briratia.ninarubaby.enums

/**
 * ポップアップ自動表示時のID[scrollId]
 */
enum class HomePopupScrollEnum(val scrollId: Int) {
    /** タイムラインへのスクロール*/
    SCROLL_TIMELINE(scrollId = 1),

}
