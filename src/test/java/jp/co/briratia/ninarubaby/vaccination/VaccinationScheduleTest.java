/*
 * Holds one Robolectric test for the vaccination schedule screen and the static helpers that the
 * other tests in this package import. openSchedule reaches the screen from Home's Tools tab and
 * returns its controller. date turns month and day offsets from the birthday, taken as DAYS_OLD
 * days before today, into the yyyy/MM/dd text the screen shows. row and find locate a list row by
 * the text it displays. The test checks that the tutorial shows on the first open only, and it
 * checks the content of both tabs.
 */
package jp.co.briratia.ninarubaby.vaccination;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import jp.co.briratia.ninarubaby.AppDriver;
import jp.co.briratia.ninarubaby.R;
import jp.co.briratia.ninarubaby.ui.vaccination.VaccinationScheduleActivity;

import static org.hamcrest.MatcherAssert.assertThat;
import static org.hamcrest.CoreMatchers.hasItems;
import static org.hamcrest.CoreMatchers.not;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job: the vaccination schedule by vaccine and by months old, with the tutorial on first open. */
@RunWith(RobolectricTestRunner.class)
public class VaccinationScheduleTest {
    /**
     * The same number goes to AppDriver.startWithChild and is subtracted from today in date();
     * every expected date assumes both describe the same birthday.
     */
    static final int DAYS_OLD = 100;
    /**
     * Fragment tag under which the schedule activity's tutorial dialog is looked up.
     */
    static final String TUTORIAL = "startVaccinationTutorialDialogFragment";

    /** Home, Tools tab, vaccination tile: the schedule screen the tile starts, with its controller. */
    static ActivityController<VaccinationScheduleActivity> openSchedule(Activity main) {
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.bottom_tools);
        main.findViewById(R.id.tool_vaccination_schedule_clickable_view).performClick();
        // Under Robolectric, the tile click only records the intent. The activity is then built
        // from that intent and taken through setup: create, start, resume and visible.
        Intent intent = shadowOf(main).getNextStartedActivity();
        ActivityController<VaccinationScheduleActivity> controller =
                Robolectric.buildActivity(VaccinationScheduleActivity.class, intent).setup();
        AppDriver.idle();
        return controller;
    }

    /** The birthday moved by (months, days) pairs in turn, as "yyyy/MM/dd". */
    static String date(int... monthsAndDays) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, -DAYS_OLD);
        // Offsets come in (months, days) pairs, so an odd count throws
        // ArrayIndexOutOfBoundsException at i + 1. Months are added before days, so Calendar
        // clamps the month end first. For example, date(2, 0, 1, -1) is the birthday plus three
        // months minus one day, the last day of the two-month range.
        for (int i = 0; i < monthsAndDays.length; i += 2) {
            c.add(Calendar.MONTH, monthsAndDays[i]);
            c.add(Calendar.DAY_OF_MONTH, monthsAndDays[i + 1]);
        }
        return new SimpleDateFormat("yyyy/MM/dd", Locale.ENGLISH).format(c.getTime());
    }

    /** The first list row that shows {@code text}. */
    static View row(Activity activity, String text) {
        // Only rows the RecyclerView has laid out can be found. If no view shows the text, find
        // returns null and the climb below fails with a NullPointerException. Otherwise the climb
        // stops at the RecyclerView's direct child, the row item.
        View found = find(activity.findViewById(R.id.container), text);
        while (!(found.getParent() instanceof RecyclerView)) found = (View) found.getParent();
        return found;
    }

    /**
     * Searches depth-first, children in index order, and needs an exact match of the whole text;
     * the first match wins.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void showsBothTabsForTheChildsBirthdayAndTheTutorialOnce() {
        AppDriver.startServers();
        Activity main = AppDriver.startWithChild("はなこ", DAYS_OLD);
        VaccinationScheduleActivity schedule = openSchedule(main).get();
        // The dialog fragment is looked up by TUTORIAL, and its use button is pressed so that the
        // texts are read with the tutorial gone.
        DialogFragment tutorial = (DialogFragment) schedule.getSupportFragmentManager().findFragmentByTag(TUTORIAL);
        assertTrue(tutorial.getDialog().isShowing());
        tutorial.getDialog().findViewById(R.id.use_button).performClick();
        AppDriver.idle();

        List<String> texts = AppDriver.texts(schedule);
        // On the by-vaccine tab, Hib's first dose spans from two months old to two months and 27
        // days, both taken from the birthday.
        assertThat(texts, hasItems("ヒブ", "定期 / 全4回 / 不活化ワクチン", "1回目（生後2ヶ月）", date(2, 0) + "〜" + date(2, 27)));

        schedule.findViewById(R.id.vaccination_radio_right).performClick();
        AppDriver.idle();
        texts = AppDriver.texts(schedule);
        // The months-old tab groups doses by age. It shows the range from date(2, 0) to the day
        // before three months old, with a per-dose count in place of the by-vaccine summary line.
        assertThat(texts, hasItems("生後2ヶ月", date(2, 0) + "〜" + date(2, 0, 1, -1), "ヒブ", "定期", "1回 / 全4回"));
        assertThat(texts, not(hasItems("定期 / 全4回 / 不活化ワクチン")));

        schedule.findViewById(R.id.vaccination_radio_left).performClick();
        AppDriver.idle();
        assertThat(AppDriver.texts(schedule), hasItems("定期 / 全4回 / 不活化ワクチン"));

        // A second open finds no fragment under TUTORIAL, so the tutorial is not shown again after
        // it was dismissed.
        assertNull(openSchedule(main).get().getSupportFragmentManager().findFragmentByTag(TUTORIAL));
    }
}
