/*
 * Checks the menu tab for a child aged 200 days: row titles and the version label, the six rows
 * that open the settings web view with their page and title, and the share row. It also checks the
 * registration and child-list rows and the recommended apps list. A second test signs up from the
 * first row and checks that the row becomes account info once the main screen is resumed. setUp
 * starts the servers and calls Tabs.installBrowser before each test.
 */
package jp.co.briratia.ninarubaby.tabs;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jp.co.briratia.ninarubaby.AppDriver;
import jp.co.briratia.ninarubaby.R;
import jp.co.briratia.ninarubaby.enums.SettingRecommendAppItem;
import jp.co.briratia.ninarubaby.ui.MainActivity;
import jp.co.briratia.ninarubaby.ui.setting.SettingChildListActivity;
import jp.co.briratia.ninarubaby.ui.setting.SettingFragment;
import jp.co.briratia.ninarubaby.ui.setting.SettingWebViewActivity;
import jp.co.briratia.ninarubaby.ui.transfer.TransferNewUserRegistrationActivity;
import jp.co.briratia.ninarubaby.ui.transfer.TransferUserInfoActivity;

import static jp.co.briratia.ninarubaby.enums.SettingRecommendAppItem.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingsTabTest {

    @Before
    public void setUp() {
        AppDriver.startServers();
        Tabs.installBrowser();
    }

    /** Job: the menu rows, their web pages, share, registration, children, version and recommended apps. */
    @Test
    public void menuTabOpensItsScreens() {
        Activity main = AppDriver.startWithChild("はなこ", 200);
        View page = Tabs.open(main, R.id.bottom_menu, SettingFragment.class).requireView();
        ListView menu = page.findViewById(R.id.settingsListView);
        List<String> titles = rows(menu);
        assertEquals(Arrays.asList("データの引き継ぎ", "子どもの情報を変更", "よくある質問", "お問い合わせ", "利用規約",
                "このアプリについて", "監修者", "天気情報についてのよくある質問", "友だちに教える"), titles);
        // Version name and code as shown in the settings footer; this string must change with the
        // build's version.
        assertEquals("version:3.9(263)", ((TextView) page.findViewById(R.id.settingsVersion)).getText().toString());

        // Rows 2 to 7 match these page names in order, so row 2 + i opens pages[i].
        String[] pages = {"faq", "contact", "policy", "about_app", "supervisor", "weather-faq"};
        for (int i = 0; i < pages.length; i++) {
            Tabs.tapRow(menu, 2 + i);
            Intent web = Tabs.started(main);
            assertEquals(SettingWebViewActivity.class.getName(), web.getComponent().getClassName());
            // Each address must start with the site's base, the page name and a plain-theme
            // parameter; startsWith leaves room for more parameters after it.
            assertTrue(web.getStringExtra("EXTRA_SETTINGS_WEBVIEW_URL").startsWith("https://vendor.example/product/baby-app/" + pages[i] + "?es-theme-switcher=es-plain"));
            // The title extra is the tapped row's own title.
            assertEquals(titles.get(2 + i), web.getStringExtra("EXTRA_SETTINGS_WEBVIEW_TITLE"));
        }
        // Opening the FAQ screen itself checks that its web view loads the address it was given.
        Tabs.tapRow(menu, 2);
        Activity faq = AppDriver.follow(main);
        assertTrue(shadowOf((WebView) faq.findViewById(R.id.activity_setting_web_view)).getLastLoadedUrl().startsWith("https://vendor.example/product/baby-app/faq?"));

        // Row 8, the last, builds a send intent whose text is the app's name and download address.
        Tabs.tapRow(menu, 8);
        Intent share = Tabs.started(main);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("ninarubaby 子育てアプリ https://vendor.example/product/baby-app/download", share.getStringExtra(Intent.EXTRA_TEXT));

        // Before sign-in, row 0 opens registration with "menu" as the Registration_success extra.
        Tabs.tapRow(menu, 0);
        Intent registration = Tabs.started(main);
        assertEquals(TransferNewUserRegistrationActivity.class.getName(), registration.getComponent().getClassName());
        assertEquals("menu", registration.getStringExtra("Registration_success"));
        Tabs.tapRow(menu, 1);
        assertEquals(SettingChildListActivity.class.getName(), Tabs.started(main).getComponent().getClassName());

        // The recommended apps are enum items in this fixed order.
        ListView apps = page.findViewById(R.id.recommend_apps_listview);
        List<Object> items = new ArrayList<>();
        for (int i = 0; i < apps.getAdapter().getCount(); i++) items.add(apps.getAdapter().getItem(i));
        assertEquals(Arrays.<Object>asList(PAPANINARU, NINARUPOCKE, SOFUBO_NINARU, BABYFOOD, KIDS_DOCTOR), items);
        // Index 3 is BABYFOOD, which starts an intent whose data address carries from=setting.
        Tabs.tapRow(apps, 3);
        assertEquals("https://vendor.example/app/babyfood?from=setting", Tabs.started(main).getDataString());
    }

    /** After signing in, the menu's first row becomes the account info when the user comes back to it. */
    @Test
    public void firstRowFollowsSignIn() {
        // The returned activity is not used; this call only registers the child before a separate
        // main screen is built below.
        AppDriver.startWithChild("はなこ", 200);
        // The main screen kept as an activity the test can leave and come back to.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_MAIN).setClassName("jp.co.briratia.ninarubaby", MainActivity.class.getName())).setup();
        // The same ListView object is read again after the resume, so the check sees the kept
        // screen's updated rows.
        ListView menu = Tabs.open(main.get(), R.id.bottom_menu, SettingFragment.class).requireView().findViewById(R.id.settingsListView);
        Tabs.tapRow(menu, 0);
        // Tabs.signUp completes registration on the screen row 0 started.
        Tabs.signUp(AppDriver.follow(main.get()));

        // Pausing and resuming makes the test leave the main screen and come back to it, which is
        // when the first row is expected to change.
        main.pause().resume();
        AppDriver.idle();
        // After the resume, the first row has the account-info title and opens the user info
        // screen instead of registration.
        assertEquals("引き継ぎアカウント情報", rows(menu).get(0));
        Tabs.tapRow(menu, 0);
        assertEquals(TransferUserInfoActivity.class.getName(), Tabs.started(main.get()).getComponent().getClassName());
    }

    /**
     * One string per adapter item, in order, from each item's toString.
     */
    private static List<String> rows(ListView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) names.add(String.valueOf(list.getAdapter().getItem(i)));
        return names;
    }
}
