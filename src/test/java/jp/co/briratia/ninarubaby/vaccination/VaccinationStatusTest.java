/*
 * Robolectric test of the status and date controls on one row, Hib's first dose, checking both how
 * the row looks and what Realm holds. A click on the status area marks the dose vaccinated and
 * stores one VaccinationStatusEntity. A second click opens a popup whose unvaccinated item reverts
 * the row and removes that entity. The date button first opens a date picker; once a date is set,
 * a click opens a popup to change or delete it. pick and setDate drive the latest popup or dialog,
 * then let queued work run.
 */
package jp.co.briratia.ninarubaby.vaccination;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.util.List;

import io.realm.Realm;
import jp.co.briratia.ninarubaby.AppDriver;
import jp.co.briratia.ninarubaby.R;
import jp.co.briratia.ninarubaby.entities.vaccination.VaccinationStatusEntity;
import jp.co.briratia.ninarubaby.models.UserModel;

import static jp.co.briratia.ninarubaby.vaccination.VaccinationScheduleTest.openSchedule;
import static jp.co.briratia.ninarubaby.vaccination.VaccinationScheduleTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job: the status switch, its undo popup, and the vaccination date set, changed and deleted. */
@RunWith(RobolectricTestRunner.class)
public class VaccinationStatusTest {
    private static final String DOSE = "1回目（生後2ヶ月）"; // Hib, the first vaccine listed

    @Test
    public void statusAndDateChangesShowAtOnceAndAreStoredForTheChild() {
        AppDriver.startServers();
        Activity main = AppDriver.startWithChild("はなこ", VaccinationScheduleTest.DAYS_OLD);
        Activity schedule = openSchedule(main).get();

        row(schedule, DOSE).findViewById(R.id.status_click_area).performClick();
        AppDriver.idle();
        // background() expects the row's background to be a ColorDrawable and throws
        // ClassCastException otherwise.
        assertEquals(schedule.getColor(R.color.vaccination_checked_cell_background), background(row(schedule, DOSE)));
        VaccinationStatusEntity status = stored().get(0);
        assertEquals(UserModel.getCurrentChildId(), status.getChildId());
        assertEquals(101, status.getVaccineDetailId());
        assertEquals(1, status.getNumberOfVaccination());
        assertTrue(status.isVaccinated());

        row(schedule, DOSE).findViewById(R.id.status_click_area).performClick();
        pick(R.id.unvaccinated);
        assertEquals(schedule.getColor(R.color.vaccination_unchecked_cell_background), background(row(schedule, DOSE)));
        // Marking the dose unvaccinated deletes the entity rather than keeping it with
        // isVaccinated false.
        assertEquals(0, stored().size());

        dateButton(schedule).performClick();
        // updateDate takes zero-based months, so (2024, 0, 15) shows as 2024/01/15 and (2024, 1,
        // 20) as 2024/02/20.
        setDate(2024, 0, 15);
        assertEquals("2024/01/15", dateButton(schedule).getText().toString());
        // With a date set, the button opens a popup rather than the picker; its update_date item
        // then opens the picker that setDate drives.
        dateButton(schedule).performClick();
        pick(R.id.update_date);
        setDate(2024, 1, 20);
        assertEquals("2024/02/20", dateButton(schedule).getText().toString());

        // Opening a new schedule activity shows the same date, so it was read back from storage
        // and not only kept by the first screen.
        schedule = openSchedule(main).get();
        assertEquals("2024/02/20", dateButton(schedule).getText().toString());
        dateButton(schedule).performClick();
        pick(R.id.delete_date);
        assertEquals(schedule.getString(R.string.vaccination_date_default_text), dateButton(schedule).getText().toString());
        // Deleting the date also leaves no stored entity for the dose.
        assertEquals(0, stored().size());
    }

    private static List<VaccinationStatusEntity> stored() {
        return Realm.getDefaultInstance().where(VaccinationStatusEntity.class).findAll();
    }

    private static int background(View row) {
        return ((ColorDrawable) row.getBackground()).getColor();
    }

    private static TextView dateButton(Activity schedule) {
        return row(schedule, DOSE).findViewById(R.id.vaccination_date_button);
    }

    /**
     * Calls the popup's listener directly through its shadow instead of clicking a shown menu
     * item. findItem gives null if the id is not in this menu.
     */
    private static void pick(int itemId) {
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(itemId));
        AppDriver.idle();
    }

    private static void setDate(int year, int month, int day) {
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.idle();
    }
}
