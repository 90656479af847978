package jp.co.briratia.ninarubaby.enums

/**
 * ポップアップ表示時のID[popupId]
 */
enum class HomePopupEnum(val popupId: Int) {
    /** ねんねの天気*/
    WEATHER(popupId = 1),

    /**泣きの体験談*/
    TAIKENDAN(popupId = 2),

    /**予防接種*/
    VACCINATION(popupId = 3),

    /**泣きのタイムライン*/
    TIMELINE(popupId = 4),

    /**データ引継ぎ*/
    TRANSFER(popupId = 5),

}
