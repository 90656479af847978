/*
 * Starts the app with a child 40 days old and checks Home's date line and its age in months. It
 * then taps the y/m/d layout to switch to the day count, and lets 6.5 seconds of main-looper time
 * pass to see it switch back. The text helper reads a TextView's text by id; WeatherTest also uses
 * it.
 */
package jp.co.briratia.ninarubaby.home;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import jp.co.briratia.ninarubaby.AppDriver;
import jp.co.briratia.ninarubaby.R;

import static org.junit.Assert.assertEquals;

/** Home's day counter: today's date and the age, switching between y/m/d and days on tap and timer. */
@RunWith(RobolectricTestRunner.class)
public class DayCounterTest {

    @Test
    public void showsDateAndAgeAndSwitchesOnTapAndOnTimer() {
        AppDriver.startServers();
        Activity main = AppDriver.startWithChild("はなこ", 40);
        View ymd = main.findViewById(R.id.ymd_birth_date_layout);
        View days = main.findViewById(R.id.postnatal_birth_date_layout);
        // The expected date is formatted from the current clock with the Japanese locale, so the
        // weekday is expected in Japanese.
        assertEquals(new SimpleDateFormat("M月d日(EEE)", Locale.JAPANESE).format(new Date()), text(main, R.id.current_date_text));
        // At 40 days old the months field is expected to show 1.
        assertEquals("1", text(main, R.id.months_text));
        assertEquals(View.VISIBLE, ymd.getVisibility());
        assertEquals(View.GONE, days.getVisibility());

        ymd.performClick();
        AppDriver.idle();
        assertEquals(View.VISIBLE, days.getVisibility());
        assertEquals(View.GONE, ymd.getVisibility());
        assertEquals("40", text(main, R.id.postnatal_days_text));

        // Advancing the main looper by 6500 ms runs the delayed callbacks due in that window, and
        // the layouts must have swapped back within it.
        ShadowLooper.idleMainLooper(6500, TimeUnit.MILLISECONDS);
        assertEquals(View.VISIBLE, ymd.getVisibility());
        assertEquals(View.GONE, days.getVisibility());
    }

    /**
     * The cast is unchecked, so an id whose view is not a TextView throws ClassCastException.
     */
    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
