package jp.co.briratia.ninarubaby.enums;

/**
 *   カスタムディメンション
 *      NINARUBABY_DAYS_OLD: ユーザーが設定しているベビーの日齢
 *      NINARUBABY_MONTH_OLD: ユーザーが設定しているベビーの月齢
 *      NINARUBABY_SEX: ユーザーが設定しているベビーの性別
 *      NINARUBABY_PREFECTURE: ユーザーの都道府県
 *      NINARUBABY_POSTALCODE: ユーザーの郵便番号
 *      NINARUBABY_CITY: ユーザーの市区町村
 *      NINARUBABY_LAUNCH_TIMES: ユーザーのアプリ起動回数
 */
public enum CustomDimensionEnum {

    /**
     * Custom dimension slots are numbered from 1, so indexes start at 1. They are explicit, so
     * reordering constants keeps each dimension's number.
     */
    NINARUBABY_DAYS_OLD(1),
    NINARUBABY_MONTH_OLD(2),
    NINARUBABY_SEX(3),
    NINARUBABY_PREFECTURE(4),
    NINARUBABY_POSTALCODE(5),
    NINARUBABY_CITY(6),
    NINARUBABY_LAUNCH_TIMES(7);

    private final int index;

    CustomDimensionEnum(final int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
