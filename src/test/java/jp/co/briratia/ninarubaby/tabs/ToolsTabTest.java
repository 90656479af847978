/*
 * Robolectric tests of the Tools tab. Each test starts MainActivity with one child of a given age
 * in days and switches to the tab with Tabs.open. It then taps a tile, the banner or an app row
 * and checks the intent that the tap started. Tabs.started takes intents from Robolectric's queue
 * of started activities in order, so each tap is checked before the next tap. The recommended apps
 * are compared as the ToolRecommendAppItem values in the list's adapter, which the items helper
 * reads.
 */
package jp.co.briratia.ninarubaby.tabs;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jp.co.briratia.ninarubaby.AppDriver;
import jp.co.briratia.ninarubaby.R;
import jp.co.briratia.ninarubaby.enums.ToolRecommendAppItem;
import jp.co.briratia.ninarubaby.ui.MainActivity;
import jp.co.briratia.ninarubaby.ui.favorite.FavoriteArticlesActivity;
import jp.co.briratia.ninarubaby.ui.home.MainFragment;
import jp.co.briratia.ninarubaby.ui.timeline.TimelineActivity;
import jp.co.briratia.ninarubaby.ui.tools.ToolFragment;
import jp.co.briratia.ninarubaby.ui.transfer.TransferNewUserRegistrationActivity;
import jp.co.briratia.ninarubaby.ui.vaccination.VaccinationScheduleActivity;

import static jp.co.briratia.ninarubaby.enums.ToolRecommendAppItem.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ToolsTabTest {

    @Before
    public void setUp() {
        // JUnit runs this before each test. The browser is registered every time because
        // Robolectric gives each test a fresh package manager.
        AppDriver.startServers();
        Tabs.installBrowser();
    }

    /** Job: header, the three tiles, the registration banner and the recommended apps for a 3-month-old. */
    @Test
    public void toolsTabOpensItsScreens() {
        // At 100 days the child is 3 months old, the age for which the six apps below are
        // expected.
        Activity main = AppDriver.startWithChild("はなこ", 100);
        View page = Tabs.open(main, R.id.bottom_tools, ToolFragment.class).requireView();
        // The header is the child's nickname followed by the suffix の記録.
        assertEquals("はなこの記録", ((TextView) page.findViewById(R.id.tool_view_head_name)).getText().toString());

        // Each tile's click is checked straight away, because Tabs.started takes the oldest intent
        // still in the queue; it does not take the latest one.
        page.findViewById(R.id.tool_vaccination_schedule_clickable_view).performClick();
        assertEquals(VaccinationScheduleActivity.class.getName(), Tabs.started(main).getComponent().getClassName());
        page.findViewById(R.id.tool_timeline_clickable_view).performClick();
        assertEquals(TimelineActivity.class.getName(), Tabs.started(main).getComponent().getClassName());
        page.findViewById(R.id.tool_favorite_article_clickable_view).performClick();
        assertEquals(FavoriteArticlesActivity.class.getName(), Tabs.started(main).getComponent().getClassName());

        // The banner is visible here because nobody has signed in; bannerHiddenForASignedInUser
        // covers the opposite case.
        View banner = page.findViewById(R.id.too_view_footer_banner);
        assertEquals(View.VISIBLE, banner.getVisibility());
        banner.performClick();
        Intent registration = Tabs.started(main);
        assertEquals(TransferNewUserRegistrationActivity.class.getName(), registration.getComponent().getClassName());
        // When registration starts from this tab, the extra is "tool".
        assertEquals("tool", registration.getStringExtra("Registration_success"));

        ListView apps = page.findViewById(R.id.recommend_apps_listview);
        // The adapter's order at 100 days; row 4, which is tapped next, is NAKIYAMI (0 PAPANINARU,
        // 1 NINARUPOCKE, 2 SOFUBO_NINARU, 3 BABYFOOD).
        assertEquals(Arrays.asList(PAPANINARU, NINARUPOCKE, SOFUBO_NINARU, BABYFOOD, NAKIYAMI, KIDS_DOCTOR), items(apps));
        Tabs.tapRow(apps, 4);
        // The app row does not start an activity in the app. It starts a plain ACTION_VIEW on the
        // app's web address with from=tool added, and that address resolves only because of the
        // browser installed in setUp.
        Intent link = Tabs.started(main);
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://vendor.example/app/nakiyami?from=tool", link.getDataString());
    }

    /** From 12 months the baby apps go, and an installed sister app is not offered but is reported. */
    @Test
    public void recommendedAppsFollowAgeAndInstalledApps() {
        // The package is installed before the activity starts, so that the app's check of
        // installed apps already sees it at launch.
        Tabs.installApp("jp.co.briratia.ninarupocke");
        // At 400 days the child is past 12 months.
        Activity main = AppDriver.startWithChild("はなこ", 400);
        View page = Tabs.open(main, R.id.bottom_tools, ToolFragment.class).requireView();
        // Against the 100-day list, BABYFOOD and NAKIYAMI drop out because of age, and NINARUPOCKE
        // drops out because it is now installed.
        assertEquals(Arrays.asList(PAPANINARU, SOFUBO_NINARU, KIDS_DOCTOR), items(page.findViewById(R.id.recommend_apps_listview)));
        // The installed sister apps also reach the analytics user properties.
        assertTrue(ShadowLog.getLogsForTag("FA").stream().anyMatch(log -> log.msg.equals("Setting user property: installed_apps, nb,np")));
    }

    /** Signed in with a verified address, the Tools tab hides the registration banner. */
    @Test
    public void bannerHiddenForASignedInUser() {
        Activity main = AppDriver.startWithChild("はなこ", 100);
        // The banner tap starts the registration activity, and AppDriver.follow opens it.
        Tabs.open(main, R.id.bottom_tools, ToolFragment.class).requireView().findViewById(R.id.too_view_footer_banner).performClick();
        // Tabs.signUp returns the new MainActivity opened from the mail's link. The checks below
        // run on that activity and not on the first one.
        Activity signedIn = Tabs.signUp(AppDriver.follow(main));
        View page = Tabs.open(signedIn, R.id.bottom_tools, ToolFragment.class).requireView();
        assertEquals(View.GONE, page.findViewById(R.id.too_view_footer_banner).getVisibility());
    }

    /** The home popup's "open the schedule" opens it once; later visits to the Tools tab don't. */
    @Test
    public void vaccinationScheduleFromThePopupOpensOnce() {
        Activity main = AppDriver.startWithChild("はなこ", 100);
        // What the home tab's vaccination popup button calls (the popup itself waits for a sixth launch).
        ((MainActivity) main).openVaccinationSchedule();
        // Idling lets the start posted by openVaccinationSchedule run before the queue is read.
        AppDriver.idle();
        // This also empties the queue of started intents, so any intent found at the final
        // assertNull must come from the later tab visits.
        assertEquals(VaccinationScheduleActivity.class.getName(), Tabs.started(main).getComponent().getClassName());
        // The test goes to Home and back to Tools, the visit that must not open the schedule a
        // second time.
        Tabs.open(main, R.id.bottom_home, MainFragment.class);
        Tabs.open(main, R.id.bottom_tools, ToolFragment.class);
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    /**
     * Reads adapter items and not rows on screen, so rows that are not laid out count too. It
     * assumes that every item is a ToolRecommendAppItem; any other item type makes the cast throw.
     */
    private static List<ToolRecommendAppItem> items(ListView list) {
        List<ToolRecommendAppItem> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) out.add((ToolRecommendAppItem) list.getAdapter().getItem(i));
        return out;
    }
}
