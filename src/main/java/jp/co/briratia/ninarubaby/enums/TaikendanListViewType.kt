/*
 * Lists the row kinds of the experience-story list, each with an integer rawValue equal to its
 * ordinal.
 */
package jp.co.briratia.ninarubaby.enums

/**
 * 泣きの体験談一覧アイテム種別[rawValue]
 */
enum class TaikendanListViewType(val rawValue: Int) {
    POST_MEDIUM(0),
    POST_LARGE(1),
    SECTION(2),
    READ_MORE(3),
    ENTRY(4),
    DFP(5),
    GMO(6);

    companion object {
        /**
         * Unknown values, such as 9, fall back to POST_MEDIUM rather than throwing.
         */
        fun fromInt(index: Int) = values().firstOrNull { it.rawValue == index } ?: POST_MEDIUM
    }
}
