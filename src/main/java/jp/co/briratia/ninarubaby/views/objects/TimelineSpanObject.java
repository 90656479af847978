/*
 * Holds a time span value with its start and end dates, all set by the constructor and exposed
 * through getters only.
 */
package jp.co.briratia.ninarubaby.views.objects;

import java.util.Date;

public class TimelineSpanObject {

    private final static String TAG = TimelineSpanObject.class.getName();

    private int mTimeSpan = 0;
    private Date mStartDate = new Date();
    private Date mEndDate = new Date();

    /**
     * Arguments replace the defaults of the current time; a null date is stored as given.
     */
    public TimelineSpanObject(int timeSpan, Date startDate, Date endDate) {
        super();

        mTimeSpan = timeSpan;
        mStartDate = startDate;
        mEndDate = endDate;
    }

    public int getTimeSpan() {
        return mTimeSpan;
    }

    public Date getStartDate() {
        return mStartDate;
    }

    public Date getEndDate() {
        return mEndDate;
    }
}
