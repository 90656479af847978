package jp.co.briratia.ninarubaby;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

import jp.co.briratia.ninarubaby.ui.MainActivity;
import jp.co.briratia.ninarubaby.ui.tutorial.TutorialActivity;

import static org.junit.Assert.assertTrue;

/**
 * The README's start command: a fresh install started from the launcher, through the tutorial and
 * the first child's form, to the home screen. It prints what each screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    /** Registers a child born {@code daysAgo} days ago through the tutorial's form; returns Main. */
    public static Activity registerChild(Activity tutorial, String nickname, int daysAgo) {
        tutorial.findViewById(R.id.tutorial_skip_button).performClick();
        AppDriver.idle();
        tutorial.findViewById(R.id.initial_calendar_button).performClick();
        AppDriver.idle();
        Calendar birthday = Calendar.getInstance();
        birthday.add(Calendar.DAY_OF_MONTH, -daysAgo);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(birthday.get(Calendar.YEAR), birthday.get(Calendar.MONTH), birthday.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.idle();
        ((EditText) tutorial.findViewById(R.id.initial_nickname_text)).setText(nickname);
        tutorial.findViewById(R.id.initial_submit_button).performClick();
        return AppDriver.follow(tutorial);
    }

    @Test
    public void startsAndShowsTheFirstChildsHome() {
        AppDriver.startServers();
        Activity tutorial = AppDriver.launch();
        print(tutorial);
        assertTrue(tutorial instanceof TutorialActivity);

        Activity main = registerChild(tutorial, "はなこ", 40);
        print(main);
        assertTrue(main instanceof MainActivity);
        assertTrue(AppDriver.texts(main).toString().contains("1ヶ月"));
    }

    private static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName());
        for (String text : AppDriver.texts(activity)) System.out.println("  " + text);
    }
}
