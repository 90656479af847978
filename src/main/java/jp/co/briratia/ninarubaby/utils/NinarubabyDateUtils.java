/*
 * Converts dates to and from "yyyy-MM-dd" and "yyyy/MM/dd" strings, counts whole days, months and
 * years between two dates with Joda-Time, and truncates, shifts or formats dates. The difference
 * methods first move both dates to the start of their day in the default zone, so only calendar
 * dates count.
 */
package jp.co.briratia.ninarubaby.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.joda.time.DateTime;
import org.joda.time.Days;
import org.joda.time.Months;
import org.joda.time.Period;
import org.joda.time.PeriodType;
import org.joda.time.Years;

public class NinarubabyDateUtils {

    /**
     * 日時の型を String → Date
     *
     * @param str String 2015-01-01
     * @return Date 2015-01-01
     */
    public static Date stringToDate(String str) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        try {
            // A string that fails to parse gives null. SimpleDateFormat is lenient by default, so
            // "2015-13-01" rolls over to 2016-01-01 instead of failing.
            date = sdf.parse(str);
        } catch (ParseException e) {
            date = null;
        }
        return date;
    }

    public static Date stringToDateWithSlash(String str) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
        Date date = null;
        try {
            date = sdf.parse(str);
        } catch (ParseException e) {
            date = null;
        }
        return date;
    }

    public static String dateToString(Date date) {
        // The English locale keeps the digits ASCII whatever the device locale is.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        return format.format(date);
    }

    public static String dateToStringWithSlash(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd", Locale.ENGLISH);
        return format.format(date);
    }

    /**
     * 日付の差分を算出（日数）
     *
     * @param toDate    日時
     * @param fromDate  この日時を起算とする
     * @return 差分（日数）
     */
    public static int getDiffDays(Date toDate, Date fromDate) {
        DateTime fromDateTime = new DateTime(fromDate).withTimeAtStartOfDay();
        DateTime toDateTime = new DateTime(toDate).withTimeAtStartOfDay();
        // The result is fromDate minus toDate, positive when fromDate is later: toDate 2015-01-01
        // and fromDate 2015-01-31 give 30. Because times were dropped, 23:00 and 01:00 the next
        // day still count as 1 day.
        return Days.daysBetween(toDateTime, fromDateTime).getDays();
    }

    /**
     * 日付の差分を算出（日数）ーYearDay版
     *
     * @param toDate    日時
     * @param fromDate  この日時を起算とする
     * @return 差分（日数）
     */
    public static int getDiffDaysOfYear(Date toDate, Date fromDate) {
        DateTime fromDateTime = new DateTime(fromDate).withTimeAtStartOfDay();
        DateTime toDateTime = new DateTime(toDate).withTimeAtStartOfDay();
        // Returns only the days left over after whole years: from 2015-01-01 to 2016-03-01 is 1
        // year and 60 days, so this returns 60.
        return new Period(toDateTime, fromDateTime, PeriodType.yearDay()).getDays();
    }

    /**
     * 日付の差分を算出（月数）
     *
     * @param toDate    日時
     * @param fromDate  この日時を起算とする
     * @return 差分（月数）
     */
    public static int getDiffMonths(Date toDate, Date fromDate) {
        DateTime fromDateTime = new DateTime(fromDate).withTimeAtStartOfDay();
        DateTime toDateTime = new DateTime(toDate).withTimeAtStartOfDay();
        // Counts whole months only; for example, 2015-01-15 to 2015-03-14 gives 1.
        return Months.monthsBetween(toDateTime, fromDateTime).getMonths();
    }

    /**
     * 日付の差分を算出（年数）
     *
     * @param toDate    日時
     * @param fromDate  この日時を起算とする
     * @return 差分（年数）
     */
    public static int getDiffYears(Date toDate, Date fromDate) {
        DateTime fromDateTime = new DateTime(fromDate).withTimeAtStartOfDay();
        DateTime toDateTime = new DateTime(toDate).withTimeAtStartOfDay();
        // Counts whole years only; for example, 2015-03-01 to 2016-02-29 gives 0.
        return Years.yearsBetween(toDateTime, fromDateTime).getYears();
    }

    /**
     * 日付の時間切り捨て
     * @param d 入力Date
     * @return 出力 Date 00:00:00
     */
    public static Date truncateTime(Date d) {
        // time zone まで考慮しない
        Calendar current1 = Calendar.getInstance();
        current1.setTime(d);

        Calendar calTrunc = Calendar.getInstance();
        // clear zeroes hours, minutes, seconds and milliseconds, so the result is midnight of the
        // same date in the default zone.
        calTrunc.clear();
        calTrunc.set(current1.get(Calendar.YEAR)
                , current1.get(Calendar.MONTH)
                , current1.get(Calendar.DAY_OF_MONTH));

        return calTrunc.getTime();
    }

    /**
     * 日付を加算した日付を取得する
     * @param date      指定日付
     * @param year      加算年
     * @param month     加算月
     * @param day       加算日
     * @return          加算後の日付
     */
    public static Date addDate(Date date, Integer year, Integer month, Integer day) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // The Integer arguments are unboxed, so a null throws a NullPointerException. Years are
        // added first, then months, then days: 2016-02-29 plus one year and one day becomes
        // 2017-02-28, then 2017-03-01.
        calendar.add(Calendar.YEAR, year);
        calendar.add(Calendar.MONTH, month);
        calendar.add(Calendar.DATE, day);

        return calendar.getTime();
    }

    /**
     * 日本標準時間(JST)の取得
     * @return 日本標準時間(JST)
     */
    public static String getJst() {
        Date date = new Date();

        TimeZone tokyoTimeZone =  TimeZone.getTimeZone("Asia/Tokyo");
        // The no-argument formatter uses the default locale's short date and time pattern, so the
        // text layout varies by device; only the time zone is fixed to Tokyo.
        SimpleDateFormat sdf = new SimpleDateFormat();
        sdf.setTimeZone(tokyoTimeZone);
        return sdf.format(date);
    }
}
