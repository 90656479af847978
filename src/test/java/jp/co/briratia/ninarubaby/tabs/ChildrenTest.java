/*
 * Exercises the children settings, reached through the menu tab's second row, starting from one
 * child aged 200 days. One test adds a second child, switches the current child, edits one child
 * and deletes one. Another changes a birthday and checks that the stored vaccination reminders
 * follow it. A third recreates the edit form while its date picker is open. start sets main before
 * every test. The helpers cover opening the list, reading rows and status icons, picking a
 * birthday, and submitting and then waiting for the form to finish.
 */
package jp.co.briratia.ninarubaby.tabs;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import androidx.appcompat.app.AlertDialog;

import io.realm.Realm;
import jp.co.briratia.ninarubaby.AppDriver;
import jp.co.briratia.ninarubaby.R;
import jp.co.briratia.ninarubaby.entities.vaccination.VaccinationScheduleNotificationEntity;
import jp.co.briratia.ninarubaby.models.ChildModel;
import jp.co.briratia.ninarubaby.models.UserModel;
import jp.co.briratia.ninarubaby.ui.home.MainFragment;
import jp.co.briratia.ninarubaby.ui.setting.SettingChildInfoActivity;
import jp.co.briratia.ninarubaby.ui.setting.SettingFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ChildrenTest {
    /**
     * Main screen of the current test; every helper that opens a tab or the child list goes
     * through it.
     */
    private Activity main;

    @Before
    public void start() {
        AppDriver.startServers();
        // 200 days is six full months, the "6" the home tab shows once this child is current
        // again.
        main = AppDriver.startWithChild("はなこ", 200);
    }

    /** Job: add a second child (the form's own checks first), switch between them, edit one, delete one. */
    @Test
    public void addSwitchEditAndDeleteChildren() {
        Activity list = openChildList();
        // One row at the start: the child made in start.
        assertEquals(1, rows(list).getAdapter().getCount());
        shadowOf(list).clickMenuItem(R.id.setting_child_list_add_button);
        Activity form = AppDriver.follow(list);
        // An empty form leaves the submit button off.
        assertFalse(form.findViewById(R.id.submit_button).isEnabled());
        SimpleDateFormat shown = new SimpleDateFormat("yyyy年M月d日", Locale.ENGLISH);
        // The birthday field defaults to today in the form's date pattern; Locale.ENGLISH keeps
        // the digits plain ASCII.
        assertEquals(shown.format(daysAgo(0).getTime()), text(form, R.id.birthday_text));
        // pickBirthday returns the picker's max date, and it formats as today, so the picker
        // allows no date after today.
        assertEquals(shown.format(daysAgo(0).getTime()), shown.format(new Date(pickBirthday(form, 45))));
        // Still off after picking a birthday, because a nickname is needed too.
        assertFalse(form.findViewById(R.id.submit_button).isEnabled());
        ((EditText) form.findViewById(R.id.nickname_text)).setText("じろう");
        form.findViewById(R.id.radio_girl).performClick();
        submit(form);
        assertEquals("じろう", UserModel.getCurrentChild().getNickname());
        // Sex is stored as 2 after the girl radio button is tapped.
        assertEquals(2, UserModel.getCurrentChild().getSex());
        // The new child becomes current; 45 days is one full month, so the home tab shows "1".
        assertEquals("1", homeMonthsOld());

        list = openChildList();
        // One status icon per row, checked by the drawable's resource id: the new second row is
        // active and the first inactive.
        assertEquals(Arrays.asList(R.drawable.setting_child_status_inactive, R.drawable.setting_child_status_active), statuses(list));
        Tabs.tapRow(rows(list), 0);
        // Switching shows a dialog; the loop waits up to 50 × 100 ms, five seconds, for it to
        // close before idling.
        for (int i = 0; i < 50 && ShadowDialog.getLatestDialog().isShowing(); i++) AppDriver.sleep(100);
        AppDriver.idle();
        assertEquals(Arrays.asList(R.drawable.setting_child_status_active, R.drawable.setting_child_status_inactive), statuses(list));
        // The first child, 200 days old, is current again: six months.
        assertEquals("6", homeMonthsOld());

        // getView with a null convertView builds a new row view from the adapter, and its edit
        // button is clicked directly without laying out the list.
        rows(list).getAdapter().getView(1, null, rows(list)).findViewById(R.id.child_edit_button).performClick();
        form = AppDriver.follow(list);
        ((EditText) form.findViewById(R.id.nickname_text)).setText("じろちゃん");
        submit(form);
        // Index 1 of ChildModel.all() is the second child, the same as row 1.
        assertEquals("じろちゃん", ChildModel.all().get(1).getNickname());

        rows(list).getAdapter().getView(0, null, rows(list)).findViewById(R.id.child_edit_button).performClick();
        form = AppDriver.follow(list);
        shadowOf(form).clickMenuItem(R.id.setting_child_info_remove_button);
        // Row 0's child is current after the switch, and deleting it is refused: the dialog says
        // it cannot be deleted and both children stay.
        assertTrue(((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString().contains("削除できません"));
        assertEquals(2, ChildModel.all().size());

        rows(list).getAdapter().getView(1, null, rows(list)).findViewById(R.id.child_edit_button).performClick();
        form = AppDriver.follow(list);
        // Row 1's child is no longer current, so it can be deleted once the dialog is confirmed.
        shadowOf(form).clickMenuItem(R.id.setting_child_info_remove_button);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.idle();
        // A newly opened list has one row, and the child left is the first one made.
        assertEquals(1, rows(openChildList()).getAdapter().getCount());
        assertEquals("はなこ", ChildModel.all().get(0).getNickname());
        // The action bar's Up button closes the list.
        shadowOf(list).clickMenuItem(android.R.id.home);
        // list still points at the list opened earlier in this test, and that list is the one
        // checked for finishing.
        assertTrue(list.isFinishing());
    }

    /** A new birthday is confirmed first, and the vaccination reminders follow the new birthday. */
    @Test
    public void birthdayChangeAsksAndRebuildsRemindersFromIt() {
        // Edits the only child, so the current child is the one whose birthday changes.
        Activity list = openChildList();
        rows(list).getAdapter().getView(0, null, rows(list)).findViewById(R.id.child_edit_button).performClick();
        Activity form = AppDriver.follow(list);
        pickBirthday(form, 45);
        // Submitting a changed birthday for an existing child opens a confirmation dialog instead
        // of saving at once.
        form.findViewById(R.id.submit_button).performClick();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitForFinish(form);
        // daysOld of 45 shows the new birthday was saved on the current child.
        assertEquals(45, UserModel.getCurrentChild().daysOld());

        // The expected reminder day is the birthday plus two calendar months; for example, if the
        // birthday is 24 January, the day is 24 March.
        Calendar twoMonths = daysAgo(45);
        twoMonths.add(Calendar.MONTH, 2);
        List<String> alarms = new ArrayList<>();
        // All stored reminders are read from the default Realm, and only the alarm date strings of
        // those with this title are kept.
        for (VaccinationScheduleNotificationEntity reminder : Realm.getDefaultInstance().where(VaccinationScheduleNotificationEntity.class).findAll()) {
            if (reminder.getTitle().equals("今月の予防接種は？")) alarms.add(reminder.getAlarmAt());
        }
        // Dates are compared as yyyy-MM-dd strings; the collected list is the failure message.
        assertTrue(alarms.toString(), alarms.contains(new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(twoMonths.getTime())));
    }

    /** The birthday picker stays open through a rotation of the form, still on the child's birthday. */
    @Test
    public void birthdayPickerSurvivesRotation() {
        Activity list = openChildList();
        rows(list).getAdapter().getView(0, null, rows(list)).findViewById(R.id.child_edit_button).performClick();
        Intent edit = shadowOf(list).getNextStartedActivity();
        // A controller is used so the form can be recreated, which Robolectric uses for a
        // configuration change such as rotation.
        ActivityController<SettingChildInfoActivity> form = Robolectric.buildActivity(SettingChildInfoActivity.class, edit).setup();
        form.get().findViewById(R.id.calendar_button).performClick();
        AppDriver.idle();
        // The picker is already open when the activity is recreated.
        form.recreate();
        AppDriver.idle();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        assertTrue(picker.isShowing());
        // Only the day of the year is compared, so this check does not look at the year.
        assertEquals(daysAgo(200).get(Calendar.DAY_OF_YEAR), dayOfYear(picker));
    }

    /**
     * DatePicker's month is zero-based like Calendar's, so it goes into set unchanged.
     */
    private static int dayOfYear(DatePickerDialog picker) {
        Calendar day = Calendar.getInstance();
        day.set(picker.getDatePicker().getYear(), picker.getDatePicker().getMonth(), picker.getDatePicker().getDayOfMonth());
        return day.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * Row 1 of the menu is the children entry; follow returns the activity the main screen
     * started.
     */
    private Activity openChildList() {
        ListView menu = Tabs.open(main, R.id.bottom_menu, SettingFragment.class).requireView().findViewById(R.id.settingsListView);
        Tabs.tapRow(menu, 1);
        return AppDriver.follow(main);
    }

    /**
     * Opens the home tab on each call, so the value is for whichever child is current now.
     */
    private String homeMonthsOld() {
        return ((TextView) Tabs.open(main, R.id.bottom_home, MainFragment.class).requireView().findViewById(R.id.months_text)).getText().toString();
    }

    private static ListView rows(Activity list) {
        return list.findViewById(R.id.setting_child_list);
    }

    /**
     * One drawable resource id per row, in row order, read from newly built row views.
     */
    private static List<Integer> statuses(Activity list) {
        List<Integer> out = new ArrayList<>();
        ListView rows = rows(list);
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            ImageView status = rows.getAdapter().getView(i, null, rows).findViewById(R.id.child_status);
            out.add(shadowOf(status.getDrawable()).getCreatedFromResId());
        }
        return out;
    }

    /**
     * A negative add crosses month and year boundaries; for example, 45 days before 10 March is 24
     * January in a non-leap year.
     */
    private static Calendar daysAgo(int days) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, -days);
        return day;
    }

    /** Picks the date in the form's date picker; gives the latest date the picker allows. */
    private static long pickBirthday(Activity form, int daysAgo) {
        // Idling after the tap lets the dialog show before getLatestDialog reads it.
        form.findViewById(R.id.calendar_button).performClick();
        AppDriver.idle();
        Calendar day = daysAgo(daysAgo);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.idle();
        // The return value is the picker's max date, not the date picked; callers compare it with
        // today.
        return picker.getDatePicker().getMaxDate();
    }

    private static void submit(Activity form) {
        // Checking enabled first makes a disabled button fail here rather than as a timeout in
        // waitForFinish.
        assertTrue(form.findViewById(R.id.submit_button).isEnabled());
        form.findViewById(R.id.submit_button).performClick();
        waitForFinish(form);
    }

    /**
     * Polls up to 50 rounds of idle plus a 100 ms sleep, about five seconds, for the form to
     * finish after saving, and fails if it never does.
     */
    private static void waitForFinish(Activity form) {
        for (int i = 0; i < 50 && !form.isFinishing(); i++) {
            AppDriver.idle();
            AppDriver.sleep(100);
        }
        assertTrue(form.isFinishing());
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
