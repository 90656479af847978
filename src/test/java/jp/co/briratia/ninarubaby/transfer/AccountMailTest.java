/*
 * Exercises the account-info screen end to end: changing the address behind a fresh sign-in, and
 * requesting a password reissue both with a verified user signed in and with none. Each test
 * drives the real screens through AppDriver.follow, and reads the outgoing mail's link back from
 * the sign-in service's log through TransferFlow.mailLink. Server-side effects are polled with
 * TransferFlow.await rather than checked at once, because uploads run in the background.
 */
package jp.co.briratia.ninarubaby.transfer;

import android.app.Activity;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


import jp.co.briratia.ninarubaby.AppDriver;
import jp.co.briratia.ninarubaby.R;

import static jp.co.briratia.ninarubaby.transfer.TransferFlow.PASSWORD;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Jobs: account info, email change and password reissue. */
@RunWith(RobolectricTestRunner.class)
public class AccountMailTest {

    /** Account info → sign in again → new address → its mail's link makes it the account's address. */
    @Test
    public void changesTheEmailAddress() {
        // registerVerified leaves a verified, signed-in user, so the first Menu row now opens
        // account info rather than the registration form.
        Activity main = TransferFlow.registerVerified(TransferFlow.start("たろう"), "old@example.com");
        Activity info = TransferFlow.openAccountMenu(main);
        assertEquals("old@example.com", ((TextView) info.findViewById(R.id.userInfoEmail)).getText().toString());
        info.findViewById(R.id.userInfoEmailChangeButton).performClick();
        // The email-change path first asks for the current address and password again before the
        // new address can be entered.
        Activity login = AppDriver.follow(info);
        TransferFlow.type(login, R.id.emailChangeCurrentEmail, "old@example.com");
        TransferFlow.type(login, R.id.emailChangeCurrentPassword, PASSWORD);
        login.findViewById(R.id.emailChangeNextButton).performClick();
        Activity form = AppDriver.follow(login);
        TransferFlow.type(form, R.id.newEmailField, "new@example.com");
        form.findViewById(R.id.newEmailRegistrationButton).performClick();
        Activity confirmation = AppDriver.follow(form);
        // Only the confirmation screen's hint text is checked here; the address itself does not
        // change until the mail's link is opened.
        assertTrue(AppDriver.texts(confirmation).contains("しばらくしてもメールが届かない場合は、迷惑メールフォルダをご確認ください。"));

        // Opening the link through the package manager, as a tap in the mail app would, lets the
        // app's own link handling apply the change to the signed-in user.
        TransferFlow.openLink(TransferFlow.mailLink("new@example.com"));
        assertEquals("new@example.com", TransferFlow.user().getEmail());
    }

    /** Signed in: the reissue mail goes out, the data is posted with the logout time, and Main asks to change the password. */
    @Test
    public void reissuesThePasswordAndSignsOut() {
        Activity main = TransferFlow.registerVerified(TransferFlow.start("たろう"), "mama@example.com");
        // The uid is captured now because the reissue signs the user out, after which
        // TransferFlow.user() no longer returns this account.
        String uid = TransferFlow.user().getUid();
        Activity info = TransferFlow.openAccountMenu(main);
        info.findViewById(R.id.userInfoEmailChangeButton).performClick();
        Activity login = AppDriver.follow(info);
        login.findViewById(R.id.emailChangePasswordReissueProcedureButton).performClick();
        Activity reissue = AppDriver.follow(login);
        TransferFlow.type(reissue, R.id.passwordReissueEmailField, "mama@example.com");
        reissue.findViewById(R.id.passwordReissueProcedureButton).performClick();
        Activity confirmation = AppDriver.follow(reissue);
        assertEquals("パスワード再発行", ((AppCompatActivity) confirmation).getSupportActionBar().getTitle());
        assertTrue(TransferFlow.mailLink("mama@example.com").contains("mode=resetPassword"));
        // Polls up to 100 times, 100 ms apart, until the server's copy has a non-empty
        // last_logout_time; the lambda returns null to keep waiting and true to stop.
        TransferFlow.await(() -> AppDriver.transfer.savedData(uid).get("last_logout_time").getAsString().isEmpty() ? null : true);

        // Going back from the confirmation lands on Main, which then shows the dialog asking for a
        // password change through the mail.
        confirmation.onBackPressed();
        AppDriver.follow(confirmation);
        assertEquals("確認メールからパスワードを変更してください。", TransferFlow.dialogTitle());
    }

    /** With no verified user signed in (here one not verified yet), the reissue mail goes out and no data is posted. */
    @Test
    public void reissuesWithoutAVerifiedUserAndPostsNothing() {
        Activity form = TransferFlow.openAccountMenu(TransferFlow.start("たろう"));
        // The account exists at the sign-in service but its sign-up link is never opened, so
        // getUserIfVerified reports no user while the reissue runs.
        TransferFlow.unverifiedAccountMadeElsewhere("mama@example.com");
        form.findViewById(R.id.newUserToLoginButton).performClick();
        Activity login = AppDriver.follow(form);
        login.findViewById(R.id.loginPasswordReissueButton).performClick();
        Activity reissue = AppDriver.follow(login);
        TransferFlow.type(reissue, R.id.passwordReissueEmailField, "mama@example.com");
        reissue.findViewById(R.id.passwordReissueProcedureButton).performClick();
        AppDriver.follow(reissue);
        assertTrue(TransferFlow.mailLink("mama@example.com").contains("mode=resetPassword"));
        // One second of wall time plus an idle pass gives any background post a chance to reach
        // the server before checking that nothing arrived.
        AppDriver.sleep(1000);
        AppDriver.idle();
        // With no verified user there is no uid to look up, so the check is made under an empty id
        // and expects no stored data.
        assertNull(AppDriver.transfer.savedData(""));
    }
}
