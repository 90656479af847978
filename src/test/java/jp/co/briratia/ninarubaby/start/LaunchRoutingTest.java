/*
 * Starts a fresh install and checks that the launch lands on TutorialActivity, schedules two
 * repeating alarms and records today's first launch. It then steps the tutorial pager with next
 * and skip and picks the before-birth path. Finally it checks that a later launch goes to
 * BeforeBirthActivity again. alarms turns each scheduled alarm into "action hour:minute" in the
 * default time zone and asserts that each one repeats daily.
 */
package jp.co.briratia.ninarubaby.start;

import android.app.Activity;
import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import jp.co.briratia.ninarubaby.AppDriver;
import jp.co.briratia.ninarubaby.R;
import jp.co.briratia.ninarubaby.models.UserModel;
import jp.co.briratia.ninarubaby.ui.beforebirth.BeforeBirthActivity;
import jp.co.briratia.ninarubaby.ui.tutorial.TutorialActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job: the app's start sets the two daily alarms and routes a fresh install through the tutorial. */
@RunWith(RobolectricTestRunner.class)
public class LaunchRoutingTest {

    @Test
    public void freshInstallSetsTheAlarmsAndGoesThroughTheTutorialToBeforeBirth() {
        AppDriver.startServers();
        Activity tutorial = AppDriver.launch();
        assertTrue(tutorial instanceof TutorialActivity);
        // Comparing the sorted list's string makes the check independent of the order in which the
        // alarms were set. Minutes print without padding, so 08:00 appears as 8:0.
        assertEquals("[jp.co.briratia.ninarubaby.ChildNotification 8:0, jp.co.briratia.ninarubaby.VaccinationNotification 20:0]", alarms().toString());
        // Today's launch is recorded, so later launches today are not the first.
        assertFalse(UserModel.isTodaysFirstLaunch());

        ViewPager pager = tutorial.findViewById(R.id.tutorial_view_pager);
        tutorial.findViewById(R.id.tutorial_next_button).performClick();
        AppDriver.idle();
        // next moves one page, from 0 to 1.
        assertEquals(1, pager.getCurrentItem());
        tutorial.findViewById(R.id.tutorial_skip_button).performClick();
        AppDriver.idle();
        // skip jumps from page 1 straight to page 3, where the next button is hidden with
        // INVISIBLE.
        assertEquals(3, pager.getCurrentItem());
        assertEquals(View.INVISIBLE, tutorial.findViewById(R.id.tutorial_next_button).getVisibility());

        tutorial.findViewById(R.id.initial_before_birth_button).performClick();
        assertTrue(AppDriver.follow(tutorial) instanceof BeforeBirthActivity);
        // The tutorial is finished, before birth is not: the next start opens before birth again.
        assertTrue(AppDriver.launch() instanceof BeforeBirthActivity);
    }

    private static List<String> alarms() {
        List<ScheduledAlarm> scheduled = shadowOf((AlarmManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms();
        List<String> out = new ArrayList<>();
        for (ScheduledAlarm alarm : scheduled) {
            Intent intent = shadowOf(alarm.operation).getSavedIntent();
            Calendar at = Calendar.getInstance();
            at.setTimeInMillis(alarm.triggerAtTime);
            // Every scheduled alarm must repeat with INTERVAL_DAY.
            assertEquals(AlarmManager.INTERVAL_DAY, alarm.interval);
            out.add(intent.getAction() + " " + at.get(Calendar.HOUR_OF_DAY) + ":" + at.get(Calendar.MINUTE));
        }
        // Sorting orders the entries by action, so ChildNotification comes before
        // VaccinationNotification.
        Collections.sort(out);
        return out;
    }
}
