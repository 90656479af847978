/*
 * Names the review-request states, each with a key string identical to its constant name, so
 * getKey returns the same text as name().
 */
package jp.co.briratia.ninarubaby.enums;

public enum ReviewEnum {
    NEVER("NEVER"),
    SIX_MONTHS_BIRTHDAY("SIX_MONTHS_BIRTHDAY"),
    SIXTY_DAYS_AFTER_SIX_MONTHS_BIRTHDAY("SIXTY_DAYS_AFTER_SIX_MONTHS_BIRTHDAY");

    private final String key;

    ReviewEnum(final String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}
