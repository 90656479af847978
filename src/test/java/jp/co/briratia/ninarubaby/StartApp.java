package jp.co.briratia.ninarubaby;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import jp.co.briratia.ninarubaby.ui.MainActivity;
import jp.co.briratia.ninarubaby.ui.tutorial.TutorialActivity;

import static org.junit.Assert.assertTrue;

/**
 * The README's start command: a fresh install started from the launcher, through the tutorial and
 * the first child's form, to the home screen, then a second start. It prints what each screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void startsAndShowsTheFirstChildsHome() {
        AppDriver.startServers();
        Activity tutorial = AppDriver.launch();
        print(tutorial);
        assertTrue(tutorial instanceof TutorialActivity);

        Activity main = AppDriver.registerChild(tutorial, "はなこ", 40);
        print(main);
        assertTrue(main instanceof MainActivity);
        assertTrue(AppDriver.texts(main).toString().contains("1ヶ月"));

        Activity again = AppDriver.launch();
        print(again);
        assertTrue(again instanceof MainActivity);
    }

    private static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName());
        for (String text : AppDriver.texts(activity)) System.out.println("  " + text);
    }
}
