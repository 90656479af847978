/*
 * Row kinds of the recommended story list, keyed by integer rawValue.
 */
package jp.co.briratia.ninarubaby.enums

/**
 * 泣きの体験談おすすめ一覧アイテム種別[rawValue]
 */
enum class TaikendanRecommendedListViewType(val rawValue: Int) {
    POST(0),
    DFP(1),
    ENTRY(2),
    ADMOB(3),
    GMO(4);

    companion object {
        /**
         * Any unmatched value, such as -1, resolves to POST.
         */
        fun fromInt(index: Int) = values().firstOrNull { it.rawValue == index } ?: POST
    }
}
