/*
 * Builds a child's timeline as a flat list of display rows and caches it as JSON in
 * SharedPreferences. Starting at the birthday's third of a month, spans run days 1–10, 11–20 and
 * 21–end; each span gets the dated age events falling in it, then the stored texts for its span
 * number, then blank filler rows. setFlagsToTimelineObjects adds year headers, month and
 * months-old markers and a closing row, and setFlagsNowShowed marks the current row whenever
 * getTimelineObject returns the list.
 */
package jp.co.briratia.ninarubaby.models;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import jp.co.briratia.ninarubaby.entities.ArticleEntity;
import jp.co.briratia.ninarubaby.entities.ChildEntity;
import jp.co.briratia.ninarubaby.entities.TimelineEntity;
import jp.co.briratia.ninarubaby.enums.TimelineDaysOldEvent;
import jp.co.briratia.ninarubaby.enums.TimelineMonthsOldEvent;
import jp.co.briratia.ninarubaby.utils.NinarubabyUtil;
import jp.co.briratia.ninarubaby.utils.RealmSupport;
import jp.co.briratia.ninarubaby.views.objects.TimelineEventObject;
import jp.co.briratia.ninarubaby.views.objects.TimelineObject;
import jp.co.briratia.ninarubaby.views.objects.TimelineSpanObject;

import org.joda.time.DateTime;

public class TimelineModel {
    private final static String TAG = "jp.co.briratia.ninarubaby.models.TimelineModel";

    private static final int MONTHS_OF_YEAR = 12;
    /**
     * 145 spans of a third of a month cover 48 months plus one more span.
     */
    private static final int MAX_SECTIONS = 145;

    /**
     * The key is fixed, so one cached list serves whatever childEntity is passed until
     * prepareTimelineObject rewrites it.
     */
    private static final String KEY_TIMELINE_OBJECT = "TimelineModel:TimelineObject";

    public static List<TimelineObject> getTimelineObject(ChildEntity childEntity, Context context) {
        SharedPreferences sp = context.getSharedPreferences("jp.co.briratia.ninarubaby", Context.MODE_PRIVATE);
        Gson gson = new Gson();
        List<TimelineObject> list = null;
        try {
            // When nothing is cached or the JSON fails to parse, list stays null and the timeline
            // is rebuilt below.
            list = gson.fromJson(sp.getString(KEY_TIMELINE_OBJECT, ""), new TypeToken<List<TimelineObject>>() {
            }.getType());
        } catch(JsonSyntaxException e) {
            // do nothing...
        }

        if (list != null) {
            return setFlagsNowShowed(list);
        }
        return setFlagsNowShowed(prepareTimelineObject(childEntity, context));
    }

    /**
     * Rebuilds the list from the birthday and sex, the stored texts and the age events, then
     * overwrites the cache; row numbers restart at 1 in each span.
     */
    public static List<TimelineObject> prepareTimelineObject(ChildEntity childEntity, Context context) {

        List<TimelineSpanObject> sections = getTimelineSpans(childEntity);
        RealmResults<TimelineEntity> texts = getTexts();
        List<TimelineEventObject> events = getEvents(childEntity);

        List<TimelineObject> timelineObjects = new ArrayList<>();
        {
            SharedPreferences sp = context.getSharedPreferences("jp.co.briratia.ninarubaby", Context.MODE_PRIVATE);
            // The old cache is removed before rebuilding; the new list is written only at the end.
            sp.edit().remove(KEY_TIMELINE_OBJECT).apply();
            for (TimelineSpanObject section : sections) {
                Date startDate = section.getStartDate();
                Date endDate = section.getEndDate();
                // Age is taken at the last day of the span's calendar month, so all three spans of
                // a month share one value.
                int monthsOld = childEntity.monthsOld(getEndOfMonth(startDate));
                List<TimelineEventObject> sectionEvents = new ArrayList<>();
                for (TimelineEventObject o : events) {
                    Date d = o.getTheDate();
                    // Both ends are inclusive, and span ends sit at 23:59:59, so any time on the
                    // last day still falls inside.
                    if (0 <= d.compareTo(startDate) && 0 >= d.compareTo(endDate)) {
                        sectionEvents.add(o);
                    }
                }
                int num = 1;

                sectionEvents = new ArrayList<>(sectionEvents);
                // Events are put in date order within the span only.
                Collections.sort(sectionEvents, new Comparator<TimelineEventObject>() {
                    @Override
                    public int compare(TimelineEventObject lhs, TimelineEventObject rhs) {
                        return lhs.getTheDate().compareTo(rhs.getTheDate());
                    }
                });

                for (TimelineEventObject o : sectionEvents) {
                    String str = new SimpleDateFormat("M月d日(EEE)", Locale.JAPANESE).format(o.getTheDate());
                    String text = o.getText() + " - " + str;

                    Log.d(TAG, text);

                    // Event rows show the event text, a dash and the date in a Japanese
                    // month-day-weekday pattern, and pass true where text and blank rows pass
                    // false.
                    TimelineObject timelineObject = new TimelineObject(num, section.getTimeSpan(), monthsOld, text, o.getLinkArticleId(), true, startDate, endDate);
                    timelineObjects.add(timelineObject);
                    num++;
                }
                List<TimelineEntity> sectionTexts = new ArrayList<>();
                for (TimelineEntity t : texts) {
                    // Stored texts are matched to a span by its number, not by date.
                    if (t.getTimeSpan() == section.getTimeSpan()) {
                        sectionTexts.add(t);
                    }
                }

                for (TimelineEntity t : sectionTexts) {
                    TimelineObject timelineObject;
                    String articleId = null;
                    // A text without a linked article gets a null article id.
                    ArticleEntity articleEntity = t.getArticle();
                    if (articleEntity != null) {
                        articleId = articleEntity.getId();
                    }
                    timelineObject = new TimelineObject(num, section.getTimeSpan(), monthsOld, t.getText(), articleId, false, startDate, endDate);
                    timelineObjects.add(timelineObject);
                    num++;
                }

                int blankCount = 1;
                // Each span ends with one blank row; an empty span at 12 months or older gets two.
                if (sectionTexts.size() + sectionEvents.size() == 0 && monthsOld >= 12) {
                    blankCount = 2;
                }
                for (int i = 0; i < blankCount; i++) {
                    TimelineObject timelineObject;
                    timelineObject = new TimelineObject(num, section.getTimeSpan(), monthsOld, "", null, false, startDate, endDate);
                    timelineObjects.add(timelineObject);
                    num++;
                }


            }
        }

        // Flags are set only after every span is laid out, since each row is compared with the one
        // before it.
        timelineObjects = setFlagsToTimelineObjects(timelineObjects);

        // save
        Gson gson = new Gson();
        SharedPreferences sp = context.getSharedPreferences("jp.co.briratia.ninarubaby", Context.MODE_PRIVATE);
        // The JSON is written before setFlagsNowShowed runs, so the cache never holds a
        // now-marker.
        sp.edit().putString(KEY_TIMELINE_OBJECT, gson.toJson(timelineObjects)).apply();

        return timelineObjects;
    }

    /**
     * Lays out MAX_SECTIONS back-to-back spans numbered from 1; e.g. a birthday on 15 March gives
     * 11–20 March, 21–31 March, 1–10 April and so on, each from 00:00:00 to 23:59:59.
     */
    private static List<TimelineSpanObject> getTimelineSpans(ChildEntity childEntity) {
        List<TimelineSpanObject> sections = new ArrayList<>();

        Date baseDate = getStartDateFromBirthday(childEntity.getBirthday());
        Date startDate = getStartOfDay(baseDate);
        Date endDate;

        int sectionIndex = 1;
        while (sectionIndex <= MAX_SECTIONS) {
            endDate = getEndDate(startDate, baseDate);
            // getEndDate keeps the start's midnight time, so this lands on 23:59:59 of the span's
            // last day.
            endDate = getEndOfDay(endDate);
            TimelineSpanObject section = new TimelineSpanObject(sectionIndex, startDate, endDate);
            sections.add(section);

            endDate = section.getEndDate();
            // The next span starts the day after this one ends, leaving no overlap and no gap.
            startDate = new DateTime(endDate).plusDays(1).toDate();
            startDate = getStartOfDay(startDate);

            sectionIndex++;
        }
        return sections;
    }

    /**
     * Moves a date back to the first day of its third of the month, keeping month and time: days
     * 1–10 to 1, 11–20 to 11, 21 on to 21, e.g. 25 February to 21 February.
     */
    private static Date getStartDateFromBirthday(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        if (day <= 10) {
            calendar.set(Calendar.DAY_OF_MONTH, 1);
        } else if (day <= 20) {
            calendar.set(Calendar.DAY_OF_MONTH, 11);
        } else {
            calendar.set(Calendar.DAY_OF_MONTH, 21);
        }
        return calendar.getTime();
    }

    /**
     * Returns the last day of the third startDate falls in: the 10th, the 20th or the month's real
     * last day, such as 28 or 29 for February.
     */
    private static Date getEndDate(Date startDate, Date baseDate) {
        Calendar startCalendar = Calendar.getInstance();
        startCalendar.setTime(startDate);
        Calendar baseCalendar = Calendar.getInstance();
        baseCalendar.setTime(baseDate);

        baseCalendar.add(Calendar.MONTH, MONTHS_OF_YEAR);
        int day = startCalendar.get(Calendar.DAY_OF_MONTH);

        if (day <= 10) {
            startCalendar.set(Calendar.DAY_OF_MONTH, 10);
        } else if (day <= 20) {
            startCalendar.set(Calendar.DAY_OF_MONTH, 20);
        } else {
            // 21~
            startCalendar.set(Calendar.DAY_OF_MONTH, startCalendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        }
        return startCalendar.getTime();
    }

    /**
     * Reads every stored timeline text from the read-only Realm; prepareTimelineObject later
     * filters them per span by timeSpan.
     */
    private static RealmResults<TimelineEntity> getTexts() {
        Realm realm = RealmSupport.getReadonlyInstance();
        return realm.where(TimelineEntity.class).findAll()
                .sort("timeSpan", Sort.ASCENDING)
                .sort("id", Sort.ASCENDING);
    }

    /**
     * Collects dated events from the days-old and months-old enums plus sex-specific ones; a child
     * for whom isGirl and isBoy are both false gets only the enum events.
     */
    private static List<TimelineEventObject> getEvents(ChildEntity childEntity) {
        ArrayList<TimelineEventObject> events = new ArrayList<>();

        for (TimelineDaysOldEvent timelineDaysOldEvent : TimelineDaysOldEvent.values()) {
            Date theDate = childEntity.dateOfDaysOld(timelineDaysOldEvent.getDaysOld());
            TimelineEventObject timelineEvent = new TimelineEventObject(timelineDaysOldEvent.getText(), timelineDaysOldEvent.getArticleId(), theDate);
            events.add(timelineEvent);
        }

        for (TimelineMonthsOldEvent timelineMonthsOldEvent : TimelineMonthsOldEvent.values()) {
            Date theDate = childEntity.dateOfMonthsOld(timelineMonthsOldEvent.getMonthsOld());
            TimelineEventObject timelineEvent = new TimelineEventObject(timelineMonthsOldEvent.getText(), timelineMonthsOldEvent.getArticleId(), theDate);
            events.add(timelineEvent);
        }

        // The 初節句 event differs by sex only in the date passed to nextDateOf and in its linked
        // article.
        if (childEntity.isGirl()) {
            Date event933 = childEntity.nextDateOf(0, 3, 3);
            TimelineEventObject timelineEvent = new TimelineEventObject(
                    "初節句",
                    NinarubabyUtil.getIdFromHackId(265164),
                    event933);
            events.add(timelineEvent);
        }

        if (childEntity.isBoy()) {
            Date event933 = childEntity.nextDateOf(0, 5, 5);
            TimelineEventObject timelineEvent = new TimelineEventObject(
                    "初節句",
                    NinarubabyUtil.getIdFromHackId(268811),
                    event933);
            events.add(timelineEvent);
        }

        // The お宮参り event links one article for both, dated day 31 for a girl and day 30 for a boy.
        if (childEntity.isGirl()) {
            Date onemiya = childEntity.dateOfDaysOld(31);
            TimelineEventObject timelineEvent = new TimelineEventObject(
                    "お宮参り",
                    NinarubabyUtil.getIdFromHackId(58436),
                    onemiya);
            events.add(timelineEvent);
        }

        if (childEntity.isBoy()) {
            Date onemiya = childEntity.dateOfDaysOld(30);
            TimelineEventObject timelineEvent = new TimelineEventObject(
                    "お宮参り",
                    NinarubabyUtil.getIdFromHackId(58436),
                    onemiya);
            events.add(timelineEvent);
        }

        return events;
    }

    /**
     * Marks as now only the first row, year headers excluded, whose canShowNow accepts the current
     * time, and returns the same objects in a new list.
     */
    private static List<TimelineObject> setFlagsNowShowed(List<TimelineObject> original) {
        Boolean showNowFlag = false;
        List<TimelineObject> result = new ArrayList<>();
        for (int i = 0; i < original.size(); i++) {
            Date now = new Date();
            TimelineObject timelineObject = original.get(i);
            if (!showNowFlag) {
                if (timelineObject.canShowNow(now)) {
                    if (!timelineObject.getShowYearFlg()) {
                        timelineObject.setShowNowFlog(true);
                        showNowFlag = true;
                    }
                }
            }
            result.add(timelineObject);
        }
        return result;
    }

    /**
     * Copies rows into a new list with display markers: a year header before each month opening
     * whose year differs from the last, a month flag on that row, a months-old flag at each new
     * span, and one closing row after the last.
     */
    private static List<TimelineObject> setFlagsToTimelineObjects(List<TimelineObject> original) {
        List<TimelineObject> timelineObjects = new ArrayList<>();
        Date basicDate = new Date();
        TimelineObject lastTimelineObject;
        int pastYear = 0;
        int pastMonth = 0;
        // Counts inserted year headers, so the closing-row test can tell when the last original
        // row has been added.
        int numRowAdded = 0;

        for (int i = 0; i < original.size(); i++) {
            TimelineObject current = original.get(i);

            // Only a change of month is checked for a year change, so a header appears at most
            // once per month opening.
            if (pastMonth != current.getTheMonth()) {
                if (pastYear != current.getTheYear()) {
                    lastTimelineObject = new TimelineObject(current.getNum(), current.getId(), current.getMonthsOld(), "", current.getArticleId(), false, current.getStartDate(), current.getEndDate());
                    lastTimelineObject.setShowYearFlg(true);
                    timelineObjects.add(lastTimelineObject);
                    numRowAdded++;
                }
                pastYear = current.getTheYear();
                current.setShowMonthFlg(true);
                pastMonth = current.getTheMonth();
            }
            // rows of the same span share one start date object, so this marks the first row of a new span
            if (current.getId() % 3 == 1) {
                if (basicDate != current.getStartDate()) {
                    if (current.getShowMonthFlg()) {
                        // When a span's first row also opens a month, its months-old flag moves to
                        // the following row, which is added on the next pass.
                        if (original.size() > i + 1) {
                            original.get(i + 1).setShowMonthsOldFlg(true);
                        }
                    } else {
                        current.setShowMonthsOldFlg(true);
                    }
                }
            }
            timelineObjects.add(current);
            // Holds only when i is the last index: e.g. 10 rows and 4 headers make 14 entries at
            // that point.
            if (timelineObjects.size() == original.size() + numRowAdded) {
                lastTimelineObject = new TimelineObject(current.getNum(), current.getId(), current.getMonthsOld(), "", current.getArticleId(), false, current.getStartDate(), current.getEndDate());
                lastTimelineObject.setIsLastFlg(true);
                timelineObjects.add(lastTimelineObject);
            }
            basicDate = current.getStartDate();
        }

        return timelineObjects;
    }

    /**
     * Adds a day and takes a second off: from 00:00:00 this gives 23:59:59 of the same day.
     */
    private static Date getEndOfDay(Date date) {
        return new DateTime(date).plusDays(1).minusSeconds(1).toDate();
    }

    private static Date getStartOfDay(Date date) {
        return new DateTime(date).withTimeAtStartOfDay().toDate();
    }

    /**
     * The last day of the date's month at the same time of day; used only to fix a span's age in
     * months.
     */
    private static Date getEndOfMonth(Date date) {
        return new DateTime(date).dayOfMonth().withMaximumValue().toDate();
    }
}
