/*
 * Finds a scheduled alarm by its intent action, hands its intent straight to a new
 * AlarmBroadcastReceiver, and reads back what NotificationManager posted as "title / text"
 * strings. For a child 7 days old, one notification is expected. Its content intent, opened as an
 * activity, lands on LaunchActivity with the local-notification flag and moves on to MainActivity
 * once the window gains focus. For a child 8 days old, nothing is posted. fire and posted are
 * package-private statics.
 */
package jp.co.briratia.ninarubaby.start;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jp.co.briratia.ninarubaby.AppDriver;
import jp.co.briratia.ninarubaby.services.events.AlarmBroadcastReceiver;
import jp.co.briratia.ninarubaby.ui.LaunchActivity;
import jp.co.briratia.ninarubaby.ui.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job: the 08:00 alarm posts the child's notification for today; a tap opens the app from it. */
@RunWith(RobolectricTestRunner.class)
public class DailyNotificationTest {

    /** Delivers the alarm LaunchActivity set with {@code action} to the receiver it names. */
    static void fire(String action) {
        Context app = RuntimeEnvironment.getApplication();
        // Scans every scheduled alarm and uses the first one whose saved intent, read from the
        // alarm's PendingIntent through the shadow, has the action.
        for (ScheduledAlarm alarm : shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms()) {
            Intent intent = shadowOf(alarm.operation).getSavedIntent();
            if (action.equals(intent.getAction())) {
                assertEquals(AlarmBroadcastReceiver.class.getName(), intent.getComponent().getClassName());
                // onReceive is called directly on the test thread instead of sending a broadcast.
                new AlarmBroadcastReceiver().onReceive(app, intent);
                return;
            }
        }
        // Reached only when no scheduled alarm has the action.
        throw new AssertionError("no alarm " + action);
    }

    /** Title and text of each posted notification. */
    static List<String> posted() {
        List<String> out = new ArrayList<>();
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        for (Notification n : shadowOf(manager).getAllNotifications()) {
            // Each entry reads "title / text"; a missing extra appears as the word null in the
            // string.
            out.add(n.extras.getString(Notification.EXTRA_TITLE) + " / " + n.extras.getString(Notification.EXTRA_TEXT));
        }
        return out;
    }

    @Test
    public void theMorningAlarmPostsTodaysNotificationAndItsTapOpensTheApp() {
        AppDriver.startServers();
        AppDriver.startWithChild("はなこ", 7);
        fire("jp.co.briratia.ninarubaby.ChildNotification");
        // At seven days old, exactly one notification is expected, with 生後7日 in both its title and
        // its text.
        assertEquals(Arrays.asList("今日で生後7日 / 生後7日の赤ちゃんに役立つ記事を用意しました。"), posted());

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // The tap is simulated by reading the intent saved in the notification's content
        // PendingIntent and opening it.
        Intent tap = shadowOf(shadowOf(manager).getAllNotifications().get(0).contentIntent).getSavedIntent();
        Activity launch = AppDriver.open(tap);
        assertTrue(launch instanceof LaunchActivity);
        assertTrue(launch.getIntent().getBooleanExtra(LaunchActivity.EXTRA_FROM_LOCAL_NOTIFICATION_FLG, false));
        // Window focus is reported by hand, and the move to MainActivity is checked only after it.
        launch.onWindowFocusChanged(true);
        assertTrue(AppDriver.follow(launch) instanceof MainActivity);
    }

    @Test
    public void noNotificationOnADayWithoutOne() {
        AppDriver.startServers();
        AppDriver.startWithChild("はなこ", 8);
        fire("jp.co.briratia.ninarubaby.ChildNotification");
        // The posted list is the failure message, so any unexpected notification is shown if this
        // fails.
        assertTrue(posted().toString(), posted().isEmpty());
    }
}
