/*
 * Checks the announcement bell against the local announcements server. One test opens the list
 * from the badged bell, checks that the page is told the child's age in days, and checks that the
 * badge stays cleared. The other backdates the last list view and publishes an entry, then checks
 * that a new launch shows the badge again. bell polls until one of the two bell icons is set.
 */
package jp.co.briratia.ninarubaby.home;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import jp.co.briratia.ninarubaby.AppDriver;
import jp.co.briratia.ninarubaby.R;
import jp.co.briratia.ninarubaby.enums.PrefKeysEnum;
import jp.co.briratia.ninarubaby.ui.home.announcement.AnnouncementListWebViewActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The bell: its badge from the announcements server, its list page with the child's days, the badge cleared by a view. */
@RunWith(RobolectricTestRunner.class)
public class AnnouncementsTest {

    /**
     * One day in milliseconds, kept as a long; 10 * DAY is 864,000,000 ms.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;

    @Test
    public void bellShowsBadgeOpensListWithChildsDaysAndClearsBadge() {
        AppDriver.startServers();
        // The child is 100 days old, the figure expected later in the injected script call.
        Activity main = AppDriver.startWithChild("はなこ", 100);
        assertEquals(R.drawable.announcement_open_with_badge_icon, bell(main));

        main.findViewById(R.id.announcement_bell_icon).performClick();
        Activity list = AppDriver.follow(main);
        assertTrue(list instanceof AnnouncementListWebViewActivity);
        // The badge is already cleared on the main screen as soon as the list opens, before the
        // page has loaded.
        assertEquals(R.drawable.announcement_open_icon, bell(main));
        WebView page = list.findViewById(R.id.announcementWebView);
        assertEquals("https://baby-info.example/baby_announcement", page.getUrl());
        // The shadow WebView fires no client callbacks, so the test calls onPageFinished itself;
        // only after it does the app load the javascript: URL carrying the age.
        shadowOf(page).getWebViewClient().onPageFinished(page, page.getUrl());
        assertEquals("javascript:runNinarubabyAnnouncement(100, 'android');", shadowOf(page).getLastLoadedUrl());

        // A fresh launch through LaunchActivity still shows the plain icon, so the cleared state
        // outlives the first main screen.
        assertEquals(R.drawable.announcement_open_icon, bell(AppDriver.launch()));
    }

    @Test
    public void badgeTargetsTheChildsAgeOnThePublishingDay() {
        AppDriver.startServers();
        Activity main = AppDriver.startWithChild("はなこ", 100);
        // Moves the last list view to 10 days ago, so an entry published 5 days ago counts as
        // newer than it.
        main.getSharedPreferences("jp.co.briratia.ninarubaby", Context.MODE_PRIVATE).edit()
                .putLong(PrefKeysEnum.LAST_ANNOUNCEMENT_LIST_DISPLAY_TIME.getKey(), System.currentTimeMillis() - 10 * DAY).apply();
        // Published 5 days ago for children 95 days old: this child then. The server's own entries
        // do not target it on a day newer than the last view.
        AppDriver.announcements.publish("95", 5, "android", 95, 95);
        // A relaunch makes the new main screen fetch the list again, now holding the published
        // entry.
        assertEquals(R.drawable.announcement_open_with_badge_icon, bell(AppDriver.launch()));
    }

    /** The bell's icon once the announcements list has come back. */
    private static int bell(Activity main) {
        // Polls up to 50 times with a 100 ms sleep, about five seconds in all, because the list
        // arrives after the screen is set up.
        for (int i = 0; i < 50; i++) {
            AppDriver.idle();
            Drawable background = main.findViewById(R.id.announcement_bell_icon).getBackground();
            // A null background, or one from another resource, means the bell has not been set
            // yet, and polling goes on.
            int icon = background == null ? 0 : shadowOf(background).getCreatedFromResId();
            if (icon == R.drawable.announcement_open_icon || icon == R.drawable.announcement_open_with_badge_icon) return icon;
            AppDriver.sleep(100);
        }
        throw new AssertionError("the bell was never set");
    }
}
