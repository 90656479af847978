/*
 * Robolectric test that opens the vaccination schedule for a child set up through AppDriver and
 * taps its list button. It checks that the started screen is VaccinationListPdfActivity, that its
 * PDF viewer names the asset vaccination_schedule.pdf, and that this asset can be opened and read.
 * It then taps the schedule's home button and checks that the schedule activity is finishing.
 */
package jp.co.briratia.ninarubaby.vaccination;

import android.app.Activity;

import com.github.barteksc.pdfviewer.PDFView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import jp.co.briratia.ninarubaby.AppDriver;
import jp.co.briratia.ninarubaby.R;
import jp.co.briratia.ninarubaby.ui.vaccination.VaccinationListPdfActivity;

import static jp.co.briratia.ninarubaby.vaccination.VaccinationScheduleTest.openSchedule;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job: the list button shows the bundled schedule PDF; the home button goes back to Home. */
@RunWith(RobolectricTestRunner.class)
public class VaccinationListPdfTest {

    @Test
    public void listButtonShowsTheBundledPdfAndHomeButtonGoesBack() throws Exception {
        AppDriver.startServers();
        Activity main = AppDriver.startWithChild("はなこ", VaccinationScheduleTest.DAYS_OLD);
        Activity schedule = openSchedule(main).get();

        schedule.findViewById(R.id.vaccination_list_button).performClick();
        Activity list = AppDriver.follow(schedule);
        assertTrue(list instanceof VaccinationListPdfActivity);
        PDFView pdf = list.findViewById(R.id.pdfView);
        // PDFView is asked for no getter here; ReflectionHelpers reads its field named assetName
        // and throws if the viewer has no such field.
        String asset = ReflectionHelpers.getField(pdf, "assetName");
        assertEquals("vaccination_schedule.pdf", asset);
        // read() returns -1 only at end of stream, so a result of 0 or more proves the asset holds
        // at least one byte.
        assertTrue(list.getAssets().open(asset).read() >= 0);

        schedule.findViewById(R.id.vaccination_move_to_home_button).performClick();
        assertTrue(schedule.isFinishing());
    }
}
