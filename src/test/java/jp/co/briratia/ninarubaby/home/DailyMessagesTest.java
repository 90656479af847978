/*
 * Checks home's three message cards for a child whose birthday falls on today's date two months
 * back. An event for today's month and day is inserted into the read-only Realm first. The test
 * then registers the child and asserts the titles, the event text and the visibility of each card.
 */
package jp.co.briratia.ninarubaby.home;

import android.app.Activity;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import io.realm.Realm;
import jp.co.briratia.ninarubaby.AppDriver;
import jp.co.briratia.ninarubaby.R;
import jp.co.briratia.ninarubaby.entities.DateEventEntity;
import jp.co.briratia.ninarubaby.utils.RealmSupport;

import static jp.co.briratia.ninarubaby.home.DayCounterTest.text;
import static org.junit.Assert.assertEquals;

/** Home's message cards from the bundled events: days-old always, months-old on a month birthday, date on its day. */
@RunWith(RobolectricTestRunner.class)
public class DailyMessagesTest {

    @Test
    public void showsDaysMonthsAndDateCardsOnAMonthBirthday() {
        AppDriver.startServers();
        Calendar today = Calendar.getInstance();
        // The read-only Realm holds the bundled events. The extra event is written there before
        // the child is registered, so home reads it on first display.
        Realm readonly = RealmSupport.getReadonlyInstance();
        readonly.executeTransaction(realm -> {
            DateEventEntity event = realm.createObject(DateEventEntity.class, 100);
            // Calendar.MONTH counts from zero, so one is added to match a 1-to-12 month.
            event.setTheMonth(today.get(Calendar.MONTH) + 1);
            event.setTheDay(today.get(Calendar.DAY_OF_MONTH));
            event.setTitle("今日の行事");
            event.setMessage("今日は行事の日です。");
        });
        Calendar birthday = (Calendar) today.clone();
        // Two calendar months back gives a month birthday today, whatever the months' lengths.
        birthday.add(Calendar.MONTH, -2);
        // The extra hour (3,600,000 ms) keeps toDays from losing a day when a daylight-saving
        // shift makes the span an hour short. For example, 61 days minus an hour would truncate to
        // 60, but adding the hour brings it back to 61.
        int daysAgo = (int) TimeUnit.MILLISECONDS.toDays(today.getTimeInMillis() - birthday.getTimeInMillis() + 3600000);

        Activity main = AppDriver.startWithChild("はなこ", daysAgo);

        assertEquals("はなこちゃんのママへ", text(main, R.id.days_old_message_title));
        assertEquals(View.VISIBLE, main.findViewById(R.id.view_main_daysoldmessage).getVisibility());
        // The months-old card appears because today is the child's two-month birthday.
        assertEquals("生後2か月のお誕生日おめでとう", text(main, R.id.months_old_message_title));
        assertEquals(View.VISIBLE, main.findViewById(R.id.view_main_monthsoldmessage).getVisibility());
        assertEquals("今日の行事", text(main, R.id.date_message_title));
        assertEquals("今日は行事の日です。", text(main, R.id.date_message_text));
        assertEquals(View.VISIBLE, main.findViewById(R.id.view_main_datemessage).getVisibility());
    }
}
