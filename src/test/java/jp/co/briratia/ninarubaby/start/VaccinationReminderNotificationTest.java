/*
 * Checks that the evening vaccination alarm posts only the reminder stored for today. A child aged
 * 100 days is registered, and one dose's planned date is set two days ahead through the schedule
 * screen's date picker. The schedule screen is torn down before the alarm fires.
 * DailyNotificationTest's helpers fire the alarms and read back the posted notifications. Firing
 * the child alarm afterwards shows that both notifications stay posted together.
 */
package jp.co.briratia.ninarubaby.start;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Calendar;

import jp.co.briratia.ninarubaby.AppDriver;
import jp.co.briratia.ninarubaby.R;
import jp.co.briratia.ninarubaby.ui.vaccination.VaccinationScheduleActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job: the 20:00 alarm posts the vaccination reminder stored for today. */
@RunWith(RobolectricTestRunner.class)
public class VaccinationReminderNotificationTest {

    @Test
    public void theEveningAlarmPostsTodaysVaccinationReminder() {
        AppDriver.startServers();
        // 100 days old: a child notification is stored for today too, which this alarm must not post.
        Activity main = AppDriver.startWithChild("はなこ", 100);
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.bottom_tools);
        main.findViewById(R.id.tool_vaccination_schedule_clickable_view).performClick();
        // The schedule screen is built through a controller from the intent the main screen
        // started, so its lifecycle can be ended explicitly further down.
        ActivityController<VaccinationScheduleActivity> controller =
                Robolectric.buildActivity(VaccinationScheduleActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        AppDriver.idle();
        // A vaccination planned in two days: its reminder is stored for today.
        View dose = find(controller.get().findViewById(R.id.container), "4回目（1歳0ヶ月）");
        while (!(dose.getParent() instanceof RecyclerView)) dose = (View) dose.getParent();
        // The dose is found by its exact label, and the walk up to the RecyclerView's direct child
        // makes dose the whole row, so this date button belongs to that dose; a missing label
        // gives null and a NullPointerException.
        dose.findViewById(R.id.vaccination_date_button).performClick();
        AppDriver.idle();
        // Calendar.getInstance uses the current clock, so the planned date is always two days
        // after the test runs; Calendar.MONTH is already zero-based as updateDate expects.
        Calendar planned = Calendar.getInstance();
        planned.add(Calendar.DAY_OF_MONTH, 2);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(planned.get(Calendar.YEAR), planned.get(Calendar.MONTH), planned.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.idle();
        // The screen is paused, stopped and destroyed, so the alarm runs with the schedule screen
        // gone.
        controller.pause().stop().destroy();

        DailyNotificationTest.fire("jp.co.briratia.ninarubaby.VaccinationNotification");
        String reminder = "予防接種の予定日が近づいています / 明後日はワクチンの接種日です。予防接種スケジュールから接種内容を確認しておきましょう！";
        // Exactly one notification is posted: the child notification also stored for today is left
        // out by this alarm.
        assertEquals(Arrays.asList(reminder), DailyNotificationTest.posted());
        // The morning's notification of the same day is posted beside it, under its own id.
        DailyNotificationTest.fire("jp.co.briratia.ninarubaby.ChildNotification");
        // Two notifications after the second alarm, and the vaccination reminder is still one of
        // them.
        assertEquals(2, DailyNotificationTest.posted().size());
        assertTrue(DailyNotificationTest.posted().contains(reminder));
    }

    /**
     * Depth-first search for a TextView whose text equals text exactly; returns the first match in
     * child order, or null, and the loop condition is false at once for views that are not groups.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }
}
