/*
 * Holds one timeline entry covering a date range, with its month and year taken from the start
 * date when built. canShowNow tells whether a given date falls inside the range for an entry
 * numbered 1. Display flags start false, and some other code sets them through the setters.
 */
package jp.co.briratia.ninarubaby.views.objects;

import java.util.Calendar;
import java.util.Date;

public class TimelineObject {

    private final static String TAG = TimelineObject.class.getName();

    private int mNum = 0;
    private int mId = 0;
    private int mMonthsOld = 0;
    private String mText = "";
    private String mArticleId;
    private Boolean mEventFlg = false;
    private Date mStartDate = new Date();
    private Date mEndDate = new Date();

    /**
     * One-based month and year of mStartDate in the default time zone and calendar.
     */
    private int mTheMonth = 0;
    private int mTheYear = 0;

    /**
     * Display flags that only the setters change; being Boolean objects, they may be set to null.
     */
    private Boolean mShowNowFlog = false;
    private Boolean mShowYearFlg = false;
    private Boolean mShowMonthFlg = false;
    private Boolean mShowMonthsOldFlg = false;

    //最後のデータフラグ
    private Boolean mIsLastFlg = false;

    /**
     * startDate must be non-null, since the Calendar below reads it. Calendar.MONTH counts from
     * zero, hence the +1: a March start date gives mTheMonth 3.
     */
    public TimelineObject(int num, int id, int monthsOld, String text, String articleId, Boolean eventFlg, Date startDate, Date endDate) {
        super();

        mNum = num;
        mId = id;
        mMonthsOld = monthsOld;
        mText = text;
        mEventFlg = eventFlg;
        mStartDate = startDate;
        mEndDate = endDate;
        mArticleId = articleId;

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(startDate);
        mTheMonth = calendar.get(Calendar.MONTH) + 1;
        mTheYear = calendar.get(Calendar.YEAR);
    }

    /**
     * Both bounds are inclusive: now equal to the start date or the end date counts as inside. For
     * an entry with num 2, the result is false even when now is inside the range.
     */
    public Boolean canShowNow(Date now) {

        if (now.compareTo(this.getStartDate()) >= 0 && now.compareTo(this.getEndDate()) <= 0 &&
                this.getNum() == 1) {
            return true;
        }

        return false;
    }

    public int getNum() {
        return mNum;
    }

    public int getId() {
        return mId;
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

    public Boolean getEventFlg() {
        return mEventFlg;
    }

    public Date getStartDate() {
        return mStartDate;
    }

    public Date getEndDate() {
        return mEndDate;
    }

    public int getTheMonth() {
        return mTheMonth;
    }

    public int getTheYear() {
        return mTheYear;
    }

    public Boolean getShowNowFlog() {
        return mShowNowFlog;
    }

    public void setShowNowFlog(Boolean showNowFlog) {
        this.mShowNowFlog = showNowFlog;
    }

    public Boolean getShowYearFlg() {
        return mShowYearFlg;
    }

    public void setShowYearFlg(Boolean showYearFlg) {
        this.mShowYearFlg = showYearFlg;
    }

    public Boolean getShowMonthFlg() {
        return mShowMonthFlg;
    }

    public void setShowMonthFlg(Boolean showMonthFlg) {
        this.mShowMonthFlg = showMonthFlg;
    }

    public Boolean getShowMonthsOldFlg() {
        return mShowMonthsOldFlg;
    }

    public void setShowMonthsOldFlg(Boolean showMonthsOldFlg) {
        this.mShowMonthsOldFlg = showMonthsOldFlg;
    }

    public Boolean getIsLastFlg() {
        return mIsLastFlg;
    }

    public void setIsLastFlg(Boolean isLastFlg) {
        this.mIsLastFlg = isLastFlg;
    }
}
