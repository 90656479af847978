/*
 * Pairs each vaccine type's stored key with its Japanese display label.
 */
package jp.co.briratia.ninarubaby.enums

/**
 * 予防接種[ワクチン種別]
 */
enum class VaccineType(val rawValue: String, val vaccineTypeString: String) {
    RAW(rawValue = "raw", vaccineTypeString = "生ワクチン"),
    INACTIVE(rawValue = "inactive", vaccineTypeString = "不活化ワクチン");


    companion object {
        /**
         * An unknown key, such as "live", falls back to RAW.
         */
        fun fromString(key: String) : VaccineType = values().firstOrNull { it.rawValue == key } ?: RAW

        /**
         * An unknown key gives an empty string rather than null.
         */
        fun getVaccineTypeString(key : String) : String = values().find {
            it.rawValue == key
        }?.vaccineTypeString.orEmpty()
    }
}
