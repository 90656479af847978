/*
 * Checks that Home shows the timeline popup to a 75-day-old child after four earlier starts of the
 * process, and that the popup's open button leads to TimelineActivity.
 */
package jp.co.briratia.ninarubaby.timeline;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;


import jp.co.briratia.ninarubaby.AppDriver;
import jp.co.briratia.ninarubaby.R;
import jp.co.briratia.ninarubaby.ui.timeline.TimelineActivity;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Job: for a child 70-88 days old, after the fifth start, Home shows the timeline popup, which opens the timeline. */
@RunWith(RobolectricTestRunner.class)
public class TimelinePopupTest {

    @Test
    public void showsForAChildOfSeventyFiveDaysAndOpensTheTimeline() {
        AppDriver.startServers();
        // Four earlier starts of the app's process.
        for (int i = 0; i < 4; i++) RuntimeEnvironment.getApplication().onCreate();
        Activity main = AppDriver.startWithChild("はなこ", 75);
        // Advances the main looper by ten seconds of simulated time, so that work Home has
        // delayed, such as showing the popup, gets to run.
        ShadowLooper.idleMainLooper(10, java.util.concurrent.TimeUnit.SECONDS);

        DialogFragment popup = null;
        // The popup is a child fragment of one of the activity's fragments, so each child manager
        // is searched by tag; if more than one matches, the last one found is kept.
        for (Fragment f : ((AppCompatActivity) main).getSupportFragmentManager().getFragments()) {
            Fragment found = f.getChildFragmentManager().findFragmentByTag("TimelinePopupFragment");
            if (found != null) popup = (DialogFragment) found;
        }
        assertNotNull(popup);
        assertTrue(popup.getDialog().isShowing());
        popup.getDialog().findViewById(R.id.timeline_popup_open_button).performClick();
        assertTrue(AppDriver.follow(main) instanceof TimelineActivity);
    }
}
