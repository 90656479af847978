/*
 * Robolectric test of the reminders stored in Realm as VaccinationScheduleNotificationEntity. It
 * opens the schedule, sets a planned date ten days ahead for one dose, and checks that no reminder
 * exists yet. Only after the home button finishes the schedule and the controller has paused,
 * stopped and destroyed it does it expect the age-based and planned-date reminders. reminders()
 * flattens each entity to "alarmAt title" so that hasItems can match whole strings, and day()
 * builds the matching yyyy-MM-dd dates around the planned day.
 */
package jp.co.briratia.ninarubaby.vaccination;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import io.realm.Realm;
import jp.co.briratia.ninarubaby.AppDriver;
import jp.co.briratia.ninarubaby.R;
import jp.co.briratia.ninarubaby.entities.vaccination.VaccinationScheduleNotificationEntity;
import jp.co.briratia.ninarubaby.ui.vaccination.VaccinationScheduleActivity;

import static jp.co.briratia.ninarubaby.vaccination.VaccinationScheduleTest.date;
import static jp.co.briratia.ninarubaby.vaccination.VaccinationScheduleTest.openSchedule;
import static jp.co.briratia.ninarubaby.vaccination.VaccinationScheduleTest.row;
import static org.hamcrest.MatcherAssert.assertThat;
import static org.hamcrest.CoreMatchers.hasItems;
import static org.hamcrest.CoreMatchers.not;
import static org.junit.Assert.assertTrue;

/** Job: leaving the schedule rebuilds the vaccination reminders from the birthday and the dates entered. */
@RunWith(RobolectricTestRunner.class)
public class VaccinationRemindersTest {

    @Test
    public void leavingTheScheduleRebuildsTheReminders() {
        AppDriver.startServers();
        Activity main = AppDriver.startWithChild("はなこ", VaccinationScheduleTest.DAYS_OLD);
        ActivityController<VaccinationScheduleActivity> controller = openSchedule(main);
        Activity schedule = controller.get();

        // Hib's 4th dose (age 1) is planned ten days from now and not yet vaccinated.
        row(schedule, "4回目（1歳0ヶ月）").findViewById(R.id.vaccination_date_button).performClick();
        AppDriver.idle();
        Calendar planned = Calendar.getInstance();
        planned.add(Calendar.DAY_OF_MONTH, 10);
        // The latest dialog is the picker that the date button opened. Calendar.MONTH is
        // zero-based, as updateDate expects, so the fields of planned pass straight through.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(planned.get(Calendar.YEAR), planned.get(Calendar.MONTH), planned.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.idle();
        // Picking a date stores no reminder by itself; the checks below show that reminders appear
        // once the schedule has been left.
        assertTrue(reminders().isEmpty());

        schedule.findViewById(R.id.vaccination_move_to_home_button).performClick();
        assertTrue(schedule.isFinishing());
        // Under Robolectric, finish() only marks the activity; the remaining lifecycle steps are
        // driven here by hand before the stored reminders are read.
        controller.pause().stop().destroy();

        // date(4, 0) is the birthday plus four months, with its slashes turned into hyphens to
        // match the alarmAt text. For example, a birthday on the 10th gives the 10th of the month
        // four months later.
        String inFourMonths = date(4, 0).replace('/', '-');
        // The planned date yields two reminders: one two days before it and one the day after it.
        assertThat(reminders(), hasItems(
                inFourMonths + " 今月の予防接種は？",
                inFourMonths + " 予防接種の計画は立てましたか？",
                day(planned, -2) + " 予防接種の予定日が近づいています",
                day(planned, 1) + " 予防接種は無事終わりましたか？"));
        // Ages already past get none.
        assertThat(reminders(), not(hasItems(date(2, 0).replace('/', '-') + " 今月の予防接種は？")));
    }

    /**
     * Works on a clone, so the caller's calendar is not moved. A negative count goes back; for
     * example, day(planned, -2) is two days earlier, and month and year roll over as needed.
     */
    private static String day(Calendar from, int days) {
        Calendar c = (Calendar) from.clone();
        c.add(Calendar.DAY_OF_MONTH, days);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(c.getTime());
    }

    /**
     * Reads every notification entity from the default Realm and renders each one as its alarmAt,
     * a space and its title, the form the assertions above match.
     */
    private static List<String> reminders() {
        List<String> out = new ArrayList<>();
        for (VaccinationScheduleNotificationEntity e : Realm.getDefaultInstance().where(VaccinationScheduleNotificationEntity.class).findAll()) {
            out.add(e.getAlarmAt() + " " + e.getTitle());
        }
        return out;
    }
}
