/*
 * Maps color strings to icon colors by exact, case-sensitive match, so "Red" or an empty value
 * resolves to GRAY.
 */
package jp.co.briratia.ninarubaby.enums

/**
 * アイコンの色を表す列挙型
 * 未知の値はGRAYとして扱う
 */
enum class IconColorType(val value: String) {
    GRAY("gray"),
    RED("red");

    companion object {
        @JvmStatic
        fun fromString(value: String): IconColorType {
            return when (value) {
                "gray" -> GRAY
                "red" -> RED
                else -> GRAY
            }
        }
    }
}
