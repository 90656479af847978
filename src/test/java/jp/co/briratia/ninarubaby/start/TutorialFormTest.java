/*
 * Skips the first-run tutorial to reach the first-child form, then checks that the start button
 * follows the nickname field. A filled nickname enables the button and puts the name in its label.
 * An emptied field turns the button off and restores the plain label. A second test checks that
 * the form's registration banner and text link each start their screens. childForm is the shared
 * set-up, so each test starts from a fresh tutorial showing the form.
 */
package jp.co.briratia.ninarubaby.start;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import jp.co.briratia.ninarubaby.AppDriver;
import jp.co.briratia.ninarubaby.R;
import jp.co.briratia.ninarubaby.ui.transfer.TransferNewUserRegistrationActivity;
import jp.co.briratia.ninarubaby.ui.tutorial.PapaninaruIntroductionActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs: the first-child form's own nickname check, and its registration banner and papa-ninaru link. */
@RunWith(RobolectricTestRunner.class)
public class TutorialFormTest {

    /**
     * Idling after the skip tap lets the queued UI work run, so the form's views exist before the
     * caller looks them up.
     */
    private static Activity childForm() {
        AppDriver.startServers();
        Activity tutorial = AppDriver.launch();
        tutorial.findViewById(R.id.tutorial_skip_button).performClick();
        AppDriver.idle();
        return tutorial;
    }

    @Test
    public void anEmptyNicknameKeepsTheStartButtonOff() {
        Activity tutorial = childForm();
        Button submit = tutorial.findViewById(R.id.initial_submit_button);
        EditText nickname = tutorial.findViewById(R.id.initial_nickname_text);
        assertFalse(submit.isEnabled());
        assertEquals("はじめる", submit.getText().toString());
        // setText runs the field's text watchers at once, so the button can be checked without
        // idling.
        nickname.setText("はなこ");
        assertTrue(submit.isEnabled());
        assertEquals("はなこママではじめる", submit.getText().toString());
        // Clearing the field is checked too, so the button must follow every change, not only the
        // first one.
        nickname.setText("");
        assertFalse(submit.isEnabled());
        assertEquals("はじめる", submit.getText().toString());
    }

    @Test
    public void theBannerOpensRegistrationAndTheLinkOpensThePapaIntroduction() {
        Activity tutorial = childForm();
        tutorial.findViewById(R.id.registration_button).performClick();
        Intent registration = shadowOf(tutorial).getNextStartedActivity();
        assertEquals(TransferNewUserRegistrationActivity.class.getName(), registration.getComponent().getClassName());
        // The value "tutorial" is checked here, while the settings tab test expects "menu" under
        // the same key, so the value tells the two entry points apart.
        assertEquals("tutorial", registration.getStringExtra("Registration_success"));
        assertTrue(AppDriver.open(registration) instanceof TransferNewUserRegistrationActivity);

        tutorial.findViewById(R.id.papaninaru_text_button).performClick();
        Activity papa = AppDriver.follow(tutorial);
        assertTrue(papa instanceof PapaninaruIntroductionActivity);
        // isFinishing turns true as soon as finish() is called, even before the activity is
        // destroyed.
        papa.findViewById(R.id.papaninaru_back_button).performClick();
        AppDriver.idle();
        assertTrue(papa.isFinishing());
    }
}
