package jp.co.briratia.ninarubaby.transfer;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonObject;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.function.Supplier;

import jp.co.briratia.es.authentication.ESFirebaseAuth;
import jp.co.briratia.es.authentication.User;
import jp.co.briratia.ninarubaby.AppDriver;
import jp.co.briratia.ninarubaby.R;

/** Steps the transfer tests share: a transfer server of their own, the menu, and sign-up through the app's screens. */
class TransferFlow {
    static final String PASSWORD = "Abc123";

    /** A fresh install with one child, talking to this class's transfer server; returns Main. */
    static Activity start(String nickname) {
        useServer();
        return AppDriver.startWithChild(nickname, 40);
    }

    static void useServer() {
        AppDriver.startServers();
    }

    /** Taps the first row of the Menu tab (account registration, or account info when verified). */
    static Activity openAccountMenu(Activity main) {
        ((com.google.android.material.bottomnavigation.BottomNavigationView) main.findViewById(R.id.bottom_navigation))
                .setSelectedItemId(R.id.bottom_menu);
        AppDriver.idle();
        ListView list = main.findViewById(R.id.settingsListView);
        list.performItemClick(list.getChildAt(0), 0, 0);
        return AppDriver.follow(main);
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Fills the registration form and taps Register. */
    static void submitRegistration(Activity form, String email, String password, String confirmation) {
        type(form, R.id.newUserEmailField, email);
        type(form, R.id.newUserPasswordField, password);
        type(form, R.id.newUserPasswordConfirmationField, confirmation);
        form.findViewById(R.id.newUserRegistrationButton).performClick();
        AppDriver.idle();
    }

    /** The link of the last mail the sign-in service sent to the address. */
    static String mailLink(String email) {
        String link = null;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("ESFirebaseAuth")) {
            if (item.msg.startsWith("Mail to " + email + ": ")) link = item.msg.substring(item.msg.indexOf(": ") + 2);
        }
        return link;
    }

    /** Opens the mail's link as tapping it in the mail does: the package manager picks the activity. */
    static Activity openLink(String link) {
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE);
        ResolveInfo target = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(view, PackageManager.MATCH_DEFAULT_ONLY);
        if (target == null) throw new AssertionError("nothing opens " + link);
        return AppDriver.open(view.setClassName(target.activityInfo.packageName, target.activityInfo.name));
    }

    /** From Main: registers an account through the menu's form and opens its mail link; returns the Main it opens. */
    static Activity registerVerified(Activity main, String email) {
        Activity form = openAccountMenu(main);
        submitRegistration(form, email, PASSWORD, PASSWORD);
        AppDriver.follow(form);
        return openLink(mailLink(email));
    }

    /** An account made and verified at the sign-in service itself, as one made on another phone; signed in. */
    static User accountMadeElsewhere(String email) {
        unverifiedAccountMadeElsewhere(email).isEmailVerificationLinkUrl(mailLink(email));
        return user();
    }

    /** The same, with the sign-up mail's link not opened yet. */
    static ESFirebaseAuth unverifiedAccountMadeElsewhere(String email) {
        ESFirebaseAuth auth = ESFirebaseAuth.getInstance(RuntimeEnvironment.getApplication());
        auth.sendCreateUserMailLink(email, PASSWORD, "https://links.example/finishedSignUp", () -> kotlin.Unit.INSTANCE, () -> kotlin.Unit.INSTANCE);
        return auth;
    }

    /** Fills the login form and taps Log in. */
    static void submitLogin(Activity login, String email, String password) {
        type(login, R.id.loginEmailField, email);
        type(login, R.id.loginPasswordField, password);
        login.findViewById(R.id.loginButton).performClick();
        AppDriver.idle();
    }

    static User user() {
        User[] user = new User[1];
        ESFirebaseAuth.getInstance(RuntimeEnvironment.getApplication()).getUserIfVerified(u -> {
            user[0] = u;
            return null;
        });
        return user[0];
    }

    /** Waits until the server holds data for the signed-in user that passes the check. */
    static JsonObject awaitSaved(java.util.function.Predicate<JsonObject> check) {
        String uid = user().getUid();
        return await(() -> {
            JsonObject saved = AppDriver.transfer.savedData(uid);
            return saved != null && check.test(saved) ? saved : null;
        });
    }

    /** The title of the dialog shown last. */
    static String dialogTitle() {
        android.app.AlertDialog dialog = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        return dialog == null ? null : String.valueOf(org.robolectric.Shadows.shadowOf(dialog).getTitle());
    }

    static <T> T await(Supplier<T> value) {
        for (int i = 0; i < 100; i++) {
            AppDriver.idle();
            T result = value.get();
            if (result != null) return result;
            AppDriver.sleep(100);
        }
        throw new AssertionError("timed out");
    }

    static List<String> nicknames(JsonObject saved) {
        List<String> names = new java.util.ArrayList<>();
        saved.getAsJsonArray("children").forEach(c -> names.add(c.getAsJsonObject().get("nickname").getAsString()));
        return names;
    }
}
