/*
 * Defines timeline events tied to a day count, each with a Japanese label and a linked article id,
 * all read through plain getters.
 */
package jp.co.briratia.ninarubaby.enums;

import jp.co.briratia.ninarubaby.utils.NinarubabyUtil;

public enum TimelineDaysOldEvent {
    /**
     * NinarubabyUtil.getIdFromHackId runs for both constants when this enum class is first
     * initialised, so each result is fixed from then on.
     */
    OSHICHIYA(6, "お七夜・命名式", NinarubabyUtil.getIdFromHackId(37454)),
    OKUIZOME(99, "お食い初め・百日祝い", NinarubabyUtil.getIdFromHackId(37708));

    private int mDaysOld;
    private String mText;
    private String mArticleId;


    TimelineDaysOldEvent(int daysOld, String text, String linkArticleId) {
        mDaysOld = daysOld;
        mText = text;
        mArticleId = linkArticleId;
    }

    public int getDaysOld() {
        return mDaysOld;
    }

    public String getText() {
        return mText;
    }

    public String getArticleId() {
        return mArticleId;
    }
}
