/*
 * Resolves an icon label to its type by exact match.
 */
package jp.co.briratia.ninarubaby.enums

enum class IconTypeEnum(val label: String) {
    /**
     * BASIC's label is "hidden", so that label and any unmatched label both give BASIC.
     */
    BASIC("hidden"),
    NEW("new"),
    PR("PR"),
    SP("SP");

    companion object {
        @JvmStatic
        fun getIconType(label: String): IconTypeEnum {
            for (ite in values()) {
                if (ite.label == label) return ite
            }
            return BASIC
        }
    }
}
