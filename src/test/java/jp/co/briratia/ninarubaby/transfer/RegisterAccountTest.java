/*
 * Exercises the registration form reached from the Menu: a successful sign-up that mails a link
 * and shows a message on Main, the form's validation errors, and sign-up started from the siblings
 * banner while a verified user is already signed in. The form is filled and submitted through
 * TransferFlow.submitRegistration, and the outgoing mail is read back with TransferFlow.mailLink.
 */
package jp.co.briratia.ninarubaby.transfer;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import jp.co.briratia.ninarubaby.AppDriver;
import jp.co.briratia.ninarubaby.R;
import jp.co.briratia.ninarubaby.ui.MainActivity;

import static jp.co.briratia.ninarubaby.transfer.TransferFlow.PASSWORD;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job: create an account from the menu; the confirmation screen; Main's message when back. */
@RunWith(RobolectricTestRunner.class)
public class RegisterAccountTest {

    @Test
    public void createsTheAccountAndMainShowsTheMailMessage() {
        Activity form = TransferFlow.openAccountMenu(TransferFlow.start("たろう"));
        // Submitting the empty form must show both the email error and the password error.
        form.findViewById(R.id.newUserRegistrationButton).performClick();
        assertEquals(View.VISIBLE, form.findViewById(R.id.newUserEmailErrorMessage).getVisibility());
        assertEquals(View.VISIBLE, form.findViewById(R.id.newUserPasswordErrorMessage).getVisibility());
        // Runs two seconds of delayed main-looper work before the next submission.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        TransferFlow.submitRegistration(form, "mama@example.com", PASSWORD, PASSWORD);
        Activity confirmation = AppDriver.follow(form);
        assertEquals("無料アカウント登録", ((AppCompatActivity) confirmation).getSupportActionBar().getTitle());
        // The sign-up mail's link carries finishedSignUp, the path that EmailLinkReturnTest
        // follows back into Main.
        assertTrue(TransferFlow.mailLink("mama@example.com").contains("finishedSignUp"));

        confirmation.onBackPressed();
        // Back from the confirmation goes to Main, which shows the message that the confirmation
        // mail was sent.
        assertTrue(AppDriver.follow(confirmation) instanceof MainActivity);
        assertEquals("確認メールをお送りしました。", TransferFlow.dialogTitle());
    }

    @Test
    public void eachBrokenRuleKeepsTheFormWithItsError() {
        Activity form = TransferFlow.openAccountMenu(TransferFlow.start("たろう"));
        // Each row differs from a valid entry in one way: an incomplete address, a confirmation
        // that does not match, a five-character password, a password with a symbol, and one with
        // no capital letter.
        String[][] cases = {
                {"mama@", PASSWORD, PASSWORD},
                {"mama@example.com", PASSWORD, "Abc124"},
                {"mama@example.com", "Abc12", "Abc12"},
                {"mama@example.com", "Abc12!", "Abc12!"},
                {"mama@example.com", "abc123", "abc123"}};
        for (String[] c : cases) {
            TransferFlow.submitRegistration(form, c[0], c[1], c[2]);
            // Only the first case breaks the address, so it expects the email error; the others
            // expect the password error.
            int error = c[0].equals("mama@") ? R.id.newUserEmailErrorMessage : R.id.newUserPasswordErrorMessage;
            assertEquals(c[0] + " " + c[1], View.VISIBLE, form.findViewById(error).getVisibility());
            // A rejected form starts no activity, so the user stays on the form.
            assertNull(shadowOf(form).getNextStartedActivity());
            // Idles two seconds so delayed work from one case runs before the next case is
            // submitted.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        }
    }

    /** The siblings banner opens the form for a verified user too: Register then takes the spinner down again. */
    @Test
    public void registeringWhileAVerifiedUserIsSignedInTakesTheSpinnerDown() {
        // The account is verified first, so this Menu path would show account info rather than the
        // form.
        Activity main = TransferFlow.registerVerified(TransferFlow.start("たろう"), "mama@example.com");
        TransferFlow.openAccountMenu(main);
        ListView menu = main.findViewById(R.id.settingsListView);
        menu.performItemClick(menu.getChildAt(1), 1, 1);
        Activity children = AppDriver.follow(main);
        // The banner on the child list opens the registration form even for a verified user.
        children.findViewById(R.id.siblings_info_registration_banner).performClick();
        Activity form = AppDriver.follow(children);
        TransferFlow.submitRegistration(form, "papa@example.com", PASSWORD, PASSWORD);
        // After Register, the progress bar must be hidden again rather than left spinning.
        assertEquals(View.INVISIBLE, form.findViewById(R.id.newUserProgressBar).getVisibility());
    }
}
