/*
 * Maps each constant to a fixed key string, all prefixed with "ninarubaby_", which getKeyName
 * returns unchanged.
 */
package jp.co.briratia.ninarubaby.enums;

public enum DFPKeyValueEnum {

    DAYS_OLD("ninarubaby_daysOld"),

    MONTHS_OLD("ninarubaby_monthsOld"),

    YEARS_OLD("ninarubaby_yearsOld"),

    SEX("ninarubaby_sex"),

    MONTH_DAY("ninarubaby_month_day"),

    DEBUG("ninarubaby_debug");

    private final String keyName;

    DFPKeyValueEnum(String keyName) {
        this.keyName = keyName;

    }

    public String getKeyName() {
        return keyName;
    }
}
