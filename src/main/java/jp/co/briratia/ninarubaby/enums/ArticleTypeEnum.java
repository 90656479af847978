/*
 * Each article type carries a fixed integer index, 0 to 2 in declaration order, which getIndex
 * returns unchanged.
 */
package jp.co.briratia.ninarubaby.enums;

/**
 * 記事タイプの定数の定義
 *   DAYS_OLD_EVENT:日齢が関係する記事
 *   DATE_EVENT:日時が関係する記事
 *   MONTHS_OLD_EVENT:月齢が関係する記事
 */
public enum ArticleTypeEnum {

    DAYS_OLD_EVENT(0),
    DATE_EVENT(1),
    MONTHS_OLD_EVENT(2);

    private final int index;

    ArticleTypeEnum(final int index) {
        this.index = index;
    }

    public int getIndex() { return index; }

}
