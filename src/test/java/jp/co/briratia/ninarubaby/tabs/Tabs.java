package jp.co.briratia.ninarubaby.tabs;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.widget.EditText;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import jp.co.briratia.ninarubaby.AppDriver;
import jp.co.briratia.ninarubaby.R;
import jp.co.briratia.ninarubaby.ui.MainActivity;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import static org.robolectric.Shadows.shadowOf;

/** Steps the tab tests share: a tab chosen in the bottom navigation, a row tapped, the next screen. */
final class Tabs {

    /** Selects the tab as a tap on the bottom navigation does and gives the pager's page. */
    static <F extends Fragment> F open(Activity main, int itemId, Class<F> page) {
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(itemId);
        AppDriver.idle();
        for (Fragment fragment : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (page.isInstance(fragment)) return page.cast(fragment);
        }
        throw new AssertionError("no " + page.getSimpleName());
    }

    static void tapRow(ListView list, int position) {
        list.performItemClick(list.getAdapter().getView(position, null, list), position, list.getAdapter().getItemId(position));
        AppDriver.idle();
    }

    /** The intent the activity started last; fails when it started none. */
    static Intent started(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        if (intent == null) throw new AssertionError(activity.getClass().getSimpleName() + " started nothing");
        return intent;
    }

    static String url(Intent intent) {
        return intent.getStringExtra("jp.co.briratia.ninarubaby.EXTRA_ARTICLE_WEBVIEW_URL");
    }

    /** A browser on the device, so that web links resolve. */
    static void installBrowser() {
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Browser");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("https");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(browser, filter);
    }

    static void installApp(String packageName) {
        PackageInfo app = new PackageInfo();
        app.packageName = packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(app);
    }

    /**
     * Signs up on the registration screen, then opens the mail's link in the app as the link would
     * (the stand-in sign-in writes the mail to the log); gives the MainActivity the link opened.
     */
    static Activity signUp(Activity registration) {
        ((EditText) registration.findViewById(R.id.newUserEmailField)).setText("mama@example.com");
        ((EditText) registration.findViewById(R.id.newUserPasswordField)).setText("Mama12345");
        ((EditText) registration.findViewById(R.id.newUserPasswordConfirmationField)).setText("Mama12345");
        registration.findViewById(R.id.newUserRegistrationButton).performClick();
        AppDriver.idle();
        String link = null;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("ESFirebaseAuth")) link = item.msg.substring(item.msg.indexOf(": ") + 2);
        return AppDriver.open(new Intent(Intent.ACTION_VIEW, Uri.parse(link)).setClass(registration, MainActivity.class));
    }
}
