/*
 * Defines timeline events tied to a month count, from 6 up to 48, each with a Japanese label and
 * an optional linked article id read through plain getters.
 */
package jp.co.briratia.ninarubaby.enums;

import jp.co.briratia.ninarubaby.utils.NinarubabyUtil;

public enum TimelineMonthsOldEvent {
    HALF_BIRTHDAY(6, "ハーフバースデー", NinarubabyUtil.getIdFromHackId(179755)),
    FIRST_BIRTHDAY(12, "1歳誕生日", NinarubabyUtil.getIdFromHackId(285566)),
    /**
     * From here on the article id is null, so getArticleId returns null for SECOND_BIRTHDAY,
     * THIRD_BIRTHDAY and FOURTH_BIRTHDAY, and callers must check it before using it.
     */
    SECOND_BIRTHDAY(24, "2歳誕生日", null),
    THIRD_BIRTHDAY(36, "3歳誕生日", null),
    FOURTH_BIRTHDAY(48, "4歳誕生日", null);

    private int mMonthsOld;
    private String mText;
    private String mArticleId;


    TimelineMonthsOldEvent(int monthsOld, String text, String linkArticleId) {
        mMonthsOld = monthsOld;
        mText = text;
        mArticleId = linkArticleId;
    }

    public int getMonthsOld() {
        return mMonthsOld;
    }

    public String getText() {
        return mText;
    }

    public String getArticleId() {
        return mArticleId;
    }
}
