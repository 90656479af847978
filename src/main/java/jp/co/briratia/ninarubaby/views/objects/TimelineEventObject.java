/*
 * Holds one timeline event: its text, linked article id and date, set once by the constructor and
 * read through getters.
 */
package jp.co.briratia.ninarubaby.views.objects;

import java.util.Date;

public class TimelineEventObject {

    private final static String TAG = TimelineEventObject.class.getName();

    private String mText = "";
    private String mArticleId;
    private Date mTheDate = new Date();

    /**
     * These arguments overwrite the field defaults, so a null argument leaves that field null.
     */
    public TimelineEventObject(String text, String articleId, Date theDate) {
        super();

        mText = text;
        mArticleId = articleId;
        mTheDate = theDate;
    }

    public String getText() {
        return mText;
    }

    public String getLinkArticleId() {
        return mArticleId;
    }

    public Date getTheDate() {
        return mTheDate;
    }
}
