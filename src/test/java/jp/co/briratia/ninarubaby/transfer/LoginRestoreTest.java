/*
 * Covers signing in on the login screen and what happens to local data: a full restore from saved
 * server data, a wrong password, an account with no saved data, an unverified account, and saved
 * data whose children list is empty. Saved data is placed on the test server under the account's
 * uid before logging in, and the assertions then read the app's local models to see what the login
 * restored or kept.
 */
package jp.co.briratia.ninarubaby.transfer;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import jp.co.briratia.ninarubaby.AppDriver;
import jp.co.briratia.ninarubaby.R;
import jp.co.briratia.ninarubaby.entities.ChildEntity;
import jp.co.briratia.ninarubaby.models.ChildModel;
import jp.co.briratia.ninarubaby.models.FavoriteArticleModel;
import jp.co.briratia.ninarubaby.models.UserModel;
import jp.co.briratia.ninarubaby.models.vaccination.VaccinationStatusModel;
import jp.co.briratia.ninarubaby.ui.MainActivity;
import jp.co.briratia.ninarubaby.ui.transfer.TransferLoginActivity;

import static jp.co.briratia.ninarubaby.transfer.TransferFlow.PASSWORD;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job: log in on a fresh install and restore the saved data; no saved data; a wrong password. */
@RunWith(RobolectricTestRunner.class)
public class LoginRestoreTest {

    @Test
    public void aFreshInstallRestoresTheSavedDataAndOpensMainWithTheLastChild() {
        // Only the servers are started, with no child set up, so the app opens as a fresh install
        // at the tutorial.
        TransferFlow.useServer();
        Activity tutorial = AppDriver.launch();
        // Skipping the tutorial reveals its registration button, which leads to the registration
        // form and, from there, to login.
        tutorial.findViewById(R.id.tutorial_skip_button).performClick();
        AppDriver.idle();
        tutorial.findViewById(R.id.registration_button).performClick();
        Activity form = AppDriver.follow(tutorial);
        form.findViewById(R.id.newUserToLoginButton).performClick();
        Activity login = AppDriver.follow(form);

        // The saved set holds two children with ids 1 and 2, plus one area, one vaccination status
        // for child 2, and one bookmark, all keyed by the uid of an account made and verified
        // elsewhere.
        JsonObject saved = JsonParser.parseString("{\"firebase_uid\":\"" + TransferFlow.accountMadeElsewhere("mama@example.com").getUid() + "\","
                + "\"children\":[{\"id\":1,\"birthdayString\":\"2022-04-01\",\"nickname\":\"あに\",\"sex\":1},"
                + "{\"id\":2,\"birthdayString\":\"2024-06-01\",\"nickname\":\"いもうと\",\"sex\":2}],"
                + "\"weather\":[{\"id\":1,\"postalCode\":\"1000001\",\"name\":\"千代田区\",\"prefecture\":\"東京都\",\"city\":\"千代田区\"}],"
                + "\"vaccinations\":[{\"childId\":2,\"vaccineDetailId\":3,\"vaccinationDate\":\"1717200000000\",\"numberOfVaccination\":1,\"isVaccinated\":true}],"
                + "\"bookmarks\":[{\"path\":\"/sp/123\",\"thumbnailUrl\":\"https://articles.example/t.png\",\"title\":\"記事\",\"domain\":\"articles.example\",\"createdAt\":\"1717200000000\"}],"
                + "\"last_logout_time\":\"2024/06/01 10:00\"}").getAsJsonObject();
        // Placed on the server before login so the login finds it and restores it.
        AppDriver.transfer.saveData(saved);
        TransferFlow.submitLogin(login, "mama@example.com", PASSWORD);

        assertTrue(AppDriver.follow(login) instanceof MainActivity);
        List<String> names = new ArrayList<>();
        for (ChildEntity child : ChildModel.all()) names.add(child.getNickname());
        assertEquals(List.of("あに", "いもうと"), names);
        // The current child after restore is いもうと, the last entry in the saved children list, not
        // the first.
        assertEquals("いもうと", UserModel.getCurrentChild().getNickname());
        assertEquals("1000001", UserModel.getCurrentArea().getPostalCode());
        // The status saved with childId 2 is found again under child id 2, so restored children
        // keep their saved ids.
        assertEquals(1, new VaccinationStatusModel().findVaccinationStatusListByChildId(2).size());
        // The bookmark is looked up by its domain and path as saved.
        assertTrue(FavoriteArticleModel.hasFavorite("articles.example", "/sp/123"));
    }

    @Test
    public void aWrongPasswordShowsTheErrorAndNoSavedDataKeepsTheLocalChild() {
        Activity main = TransferFlow.start("たろう");
        Activity form = TransferFlow.openAccountMenu(main);
        // The account exists and is verified, but no data is saved for it on the server.
        TransferFlow.accountMadeElsewhere("papa@example.com");
        form.findViewById(R.id.newUserToLoginButton).performClick();
        Activity login = AppDriver.follow(form);

        // A wrong password shows the login failure dialog and keeps the login screen.
        TransferFlow.submitLogin(login, "papa@example.com", "Wrong1");
        assertEquals("ログインに失敗しました。", TransferFlow.dialogTitle());

        TransferFlow.submitLogin(login, "papa@example.com", PASSWORD);
        assertTrue(AppDriver.follow(login) instanceof MainActivity);
        assertEquals("たろう", UserModel.getCurrentChild().getNickname());
        // With nothing saved on the server, the local child stays and no others are added.
        assertEquals(1, ChildModel.all().size());
    }

    /** An account whose address is not verified yet: Main opens with the local data, as with no saved data. */
    @Test
    public void anUnverifiedAccountOpensMainWithTheLocalChild() {
        Activity form = TransferFlow.openAccountMenu(TransferFlow.start("たろう"));
        // Login succeeds, but the account's sign-up link is never opened, so it is not verified.
        TransferFlow.unverifiedAccountMadeElsewhere("papa@example.com");
        form.findViewById(R.id.newUserToLoginButton).performClick();
        Activity login = AppDriver.follow(form);
        TransferFlow.submitLogin(login, "papa@example.com", PASSWORD);
        assertTrue(AppDriver.follow(login) instanceof MainActivity);
        assertEquals("たろう", UserModel.getCurrentChild().getNickname());
    }

    /** Saved data with an empty children list: the local child stays, and Main opens with it. */
    @Test
    public void anEmptyChildrenListOpensMain() {
        Activity form = TransferFlow.openAccountMenu(TransferFlow.start("たろう"));
        String uid = TransferFlow.accountMadeElsewhere("papa@example.com").getUid();
        // Saved data with an empty children list is treated like no saved data, so the local child
        // is kept.
        AppDriver.transfer.saveData(JsonParser.parseString("{\"firebase_uid\":\"" + uid + "\",\"children\":[]}").getAsJsonObject());
        form.findViewById(R.id.newUserToLoginButton).performClick();
        Activity login = AppDriver.follow(form);
        TransferFlow.submitLogin(login, "papa@example.com", PASSWORD);
        assertTrue(AppDriver.follow(login) instanceof MainActivity);
        assertEquals("たろう", UserModel.getCurrentChild().getNickname());
    }
}
