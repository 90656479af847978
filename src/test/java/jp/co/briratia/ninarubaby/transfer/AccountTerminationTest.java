/*
 * Follows account termination from the Menu's settings page through its web link to the
 * termination form, then checks both the wrong-password path and the confirmed deletion. The test
 * first waits until the server holds this user's data, so the final null lookup shows a deletion
 * rather than an upload that never happened.
 */
package jp.co.briratia.ninarubaby.transfer;

import android.app.Activity;
import android.content.DialogInterface;
import android.webkit.WebView;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import jp.co.briratia.ninarubaby.AppDriver;
import jp.co.briratia.ninarubaby.R;

import static jp.co.briratia.ninarubaby.transfer.TransferFlow.PASSWORD;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Job: the settings page's termination link, the form, the account deleted here and on the server. */
@RunWith(RobolectricTestRunner.class)
public class AccountTerminationTest {

    @Test
    public void terminatesTheAccountAndTheServerDropsTheData() {
        Activity main = TransferFlow.registerVerified(TransferFlow.start("たろう"), "mama@example.com");
        String uid = TransferFlow.user().getUid();
        // The always-true check only waits for the first upload after verification to exist on the
        // server.
        TransferFlow.awaitSaved(s -> true);

        TransferFlow.openAccountMenu(main);
        ListView list = main.findViewById(R.id.settingsListView);
        // Row index 2 of the Menu's settings list opens the settings web page that carries the
        // termination link.
        list.performItemClick(list.getChildAt(2), 2, 2);
        Activity page = AppDriver.follow(main);
        WebView web = page.findViewById(R.id.activity_setting_web_view);
        // Calls the web view client directly with the custom-scheme URL, which is what a tap on
        // the page's termination link would hand it.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "ninarubaby://transfer-taikai");
        Activity taikai = AppDriver.follow(page);
        taikai.findViewById(R.id.taikaiNextButton).performClick();
        Activity form = AppDriver.follow(taikai);

        TransferFlow.type(form, R.id.taikaiEmailField, "mama@example.com");
        // A wrong password must stop at an error dialog and leave the account and its server data
        // in place.
        TransferFlow.type(form, R.id.taikaiPasswordField, "Wrong1");
        form.findViewById(R.id.taikaiButton).performClick();
        AppDriver.idle();
        assertEquals("入力された情報のアカウントがありません。", TransferFlow.dialogTitle());

        TransferFlow.type(form, R.id.taikaiPasswordField, PASSWORD);
        form.findViewById(R.id.taikaiButton).performClick();
        AppDriver.idle();
        // The positive button of the confirmation dialog is what actually starts the deletion.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.follow(form);
        assertEquals("登録情報を削除しました。", TransferFlow.dialogTitle());
        // The server data is dropped, and getUserIfVerified no longer reports a user, so the local
        // sign-in is gone as well.
        assertNull(AppDriver.transfer.savedData(uid));
        assertNull(TransferFlow.user());
    }
}
