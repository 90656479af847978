package jp.co.briratia.ninarubaby.enums

/**
 * 予防接種[レコードのステータス]
 */
enum class VaccinationDateUpdateStatusEnum(val rawValue: String) {
    /** 新規登録された */
    REGISTER("register"),

    /** 登録された予約日を変更する場合 */
    UPDATE("update"),

    /** 登録された予約日を削除する場合 */
    DELETE("delete")
}
