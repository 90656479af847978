/*
 * Checks the return through the sign-up mail's link: the link must open Main, which confirms the
 * account, shows the registered dialog, and uploads the local data with the address and child
 * nickname.
 */
package jp.co.briratia.ninarubaby.transfer;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import jp.co.briratia.ninarubaby.ui.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job: the sign-up mail's link opens Main, which verifies the account, uploads the data and says so. */
@RunWith(RobolectricTestRunner.class)
public class EmailLinkReturnTest {

    @Test
    public void theLinkVerifiesUploadsAndShowsTheRegisteredDialog() {
        // registerVerified returns whatever activity the link resolves to, so this also checks
        // that the link is routed to Main.
        assertTrue(TransferFlow.registerVerified(TransferFlow.start("はなこ"), "papa@example.com") instanceof MainActivity);
        assertEquals("アカウント登録完了しました。", TransferFlow.dialogTitle());
        // The always-true check returns the first copy the server holds for the new uid.
        JsonObject saved = TransferFlow.awaitSaved(s -> true);
        assertEquals("papa@example.com", saved.get("email").getAsString());
        assertEquals(List.of("はなこ"), TransferFlow.nicknames(saved));
    }
}
