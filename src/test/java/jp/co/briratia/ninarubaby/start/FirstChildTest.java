/*
 * Runs once for each row of children(). Each row gives a nickname, how many days ago the birthday
 * is, the sex radio button, the sex index expected in storage and an age string expected on Home.
 * The test skips the tutorial, picks the birthday in the date picker, chooses the sex, enters the
 * nickname and submits. It then checks that MainActivity shows the age, that the stored current
 * child matches the row, and that a later launch opens MainActivity showing the nickname.
 */
package jp.co.briratia.ninarubaby.start;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;

import jp.co.briratia.ninarubaby.AppDriver;
import jp.co.briratia.ninarubaby.R;
import jp.co.briratia.ninarubaby.entities.ChildEntity;
import jp.co.briratia.ninarubaby.models.UserModel;
import jp.co.briratia.ninarubaby.ui.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job: the tutorial's first-child form registers the child and opens its Home; the next start opens Main again. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class FirstChildTest {

    /**
     * name = "{0}" labels each run with its nickname.
     */
    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static Collection<Object[]> children() {
        // Home is expected to show 1ヶ月 for 40 days and 1歳 1ヶ月 for 400 days; the girl radio is
        // expected to store sex 2 and the boy radio sex 1.
        return Arrays.asList(new Object[][] {
                {"はなこ", 40, R.id.initial_radio_girl, 2, "1ヶ月"},
                {"たろう", 400, R.id.initial_radio_boy, 1, "1歳 1ヶ月"}});
    }

    private final String nickname;
    private final int daysAgo;
    private final int sexButton;
    private final int sex;
    private final String age;

    /**
     * The runner calls this constructor with one row's values in column order.
     */
    public FirstChildTest(String nickname, int daysAgo, int sexButton, int sex, String age) {
        this.nickname = nickname;
        this.daysAgo = daysAgo;
        this.sexButton = sexButton;
        this.sex = sex;
        this.age = age;
    }

    @Test
    public void registersTheChildAndOpensItsHome() {
        AppDriver.startServers();
        Activity tutorial = AppDriver.launch();
        tutorial.findViewById(R.id.tutorial_skip_button).performClick();
        AppDriver.idle();
        tutorial.findViewById(R.id.initial_calendar_button).performClick();
        AppDriver.idle();
        Calendar birthday = Calendar.getInstance();
        // Subtracting days from DAY_OF_MONTH rolls back across months and years; for example, 40
        // days back lands in an earlier month.
        birthday.add(Calendar.DAY_OF_MONTH, -daysAgo);
        // The latest dialog is expected to be the one opened by the calendar button, and the cast
        // fails if it is another kind.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // updateDate takes a zero-based month, the same as Calendar.MONTH, so the value passes
        // straight through.
        picker.updateDate(birthday.get(Calendar.YEAR), birthday.get(Calendar.MONTH), birthday.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.idle();
        tutorial.findViewById(sexButton).performClick();
        ((EditText) tutorial.findViewById(R.id.initial_nickname_text)).setText(nickname);
        tutorial.findViewById(R.id.initial_submit_button).performClick();
        Activity main = AppDriver.follow(tutorial);

        assertTrue(main instanceof MainActivity);
        // The list of texts is also the failure message, so it shows what Home displays if the age
        // is missing.
        assertTrue(AppDriver.texts(main).toString(), AppDriver.texts(main).toString().contains(age));
        ChildEntity child = UserModel.getCurrentChild();
        assertEquals(nickname, child.getNickname());
        assertEquals(sex, child.getSex());
        // daysOld() with no argument must equal the number of days subtracted above.
        assertEquals(daysAgo, child.daysOld());

        Activity again = AppDriver.launch();
        assertTrue(again instanceof MainActivity);
        assertTrue(AppDriver.texts(again).toString().contains(nickname));
    }
}
