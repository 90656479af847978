/*
 * Helpers shared by the stories tests, followed by two tests of the stories tab. openStoriesTab
 * starts the servers and MainActivity for a boy and switches to the tab. waitForRow and row find a
 * row by its title or section header among the RecyclerView's laid-out children; isBold and isNew
 * read a row's unread and new-arrival marks. The first test pages through the list to its end and
 * opens the entry form; the second stops the stories server and expects the network error dialog.
 */
package jp.co.briratia.ninarubaby.taikendan;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.List;

import jp.co.briratia.ninarubaby.AppDriver;
import jp.co.briratia.ninarubaby.R;
import jp.co.briratia.ninarubaby.ui.taikendan.TaikendanWebViewActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J14: the stories tab, against the local stories server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h4000dp")
public class TaikendanListTest {

    /** A boy of 6 months 15 days: the server's post 13 is for that very age. */
    static Activity openStoriesTab() {
        // The servers must be running before the activity starts, because the tab fetches as soon
        // as it opens.
        AppDriver.startServers();
        LocalDate today = LocalDate.now();
        // The age is counted in days from calendar dates, so it always comes to 6 months 15 days
        // in the calendar, whatever the month lengths are.
        Activity main = AppDriver.startWithChild("たろう", (int) ChronoUnit.DAYS.between(today.minusMonths(6).minusDays(15), today));
        // The tap only opens the tab; its rows arrive later, which is why callers use waitForRow.
        main.findViewById(R.id.bottom_taikendan).performClick();
        return main;
    }

    /** Idles the main looper until the list shows a row with this text (Fuel answers on its own thread). */
    static View waitForRow(Activity activity, String text) {
        return waitForRow(activity, R.id.taikendanRecycleView, text);
    }

    static View waitForRow(Activity activity, int listId, String text) {
        // Each round idles first, so a reply that has already been posted is bound before the
        // check. There are up to 100 rounds of 100 ms, about ten seconds. On failure the message
        // lists every text on screen.
        for (int i = 0; i < 100; i++) {
            AppDriver.idle();
            View row = row(activity, listId, text);
            if (row != null) return row;
            AppDriver.sleep(100);
        }
        throw new AssertionError("no row " + text + " in " + AppDriver.texts(activity));
    }

    static View row(Activity activity, String text) {
        return row(activity, R.id.taikendanRecycleView, text);
    }

    static View row(Activity activity, int listId, String text) {
        RecyclerView list = activity.findViewById(listId);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView title = row.findViewById(R.id.taikendanListTitle);
            TextView section = row.findViewById(R.id.taikendanListSectionHeader);
            // && binds tighter than ||, so a row matches if its title or its section header equals
            // the text. Only children that are laid out are checked; if none match, the result is
            // null.
            if (title != null && text.contentEquals(title.getText()) || section != null && text.contentEquals(section.getText())) return row;
        }
        return null;
    }

    static boolean isBold(View row) {
        // Compares the typeface by identity with Typeface.DEFAULT_BOLD, so a bold face set any
        // other way does not count as bold.
        return ((TextView) row.findViewById(R.id.taikendanListTitle)).getTypeface() == Typeface.DEFAULT_BOLD;
    }

    static boolean isNew(View row) {
        return row.findViewById(R.id.taikendanListNewArrivalMark).getVisibility() == View.VISIBLE;
    }

    @Test
    public void showsSectionsCardsAndPagesToTheEnd() {
        Activity main = openStoriesTab();
        View large = waitForRow(main, "人見知りが始まりました");
        // Only the large card has a body view, so this checks the card's layout as well as its
        // text.
        assertNotNull(large.findViewById(R.id.taikendanListBody));
        assertTrue(isNew(large));
        assertTrue(isBold(large));
        // The date post for today is NEW; a post of another age is not.
        assertTrue(isNew(row(main, "今日は家族で公園デビュー")));
        assertFalse(isNew(row(main, "寝返りに初挑戦")));
        assertTrue(isBold(row(main, "寝返りに初挑戦")));
        List<String> texts = AppDriver.texts(main);
        // The first page has the section headers for months 6 down to 3, and nothing from month 1
        // yet.
        assertTrue(texts.toString(), texts.containsAll(List.of("生後 6ヶ月", "生後 5ヶ月", "生後 4ヶ月", "生後 3ヶ月", "よだれとの戦いが始まった")));
        assertNull(row(main, "初めての予防接種"));

        // Each Read more loads one more page. Two pages reach the first story, after which the
        // button is gone from the layout.
        main.findViewById(R.id.taikendanListReadMore).performClick();
        waitForRow(main, "初めての予防接種");
        assertNotNull(row(main, "生後 1ヶ月"));
        main.findViewById(R.id.taikendanListReadMore).performClick();
        waitForRow(main, "産まれてきてくれてありがとう");
        assertNull(main.findViewById(R.id.taikendanListReadMore));

        main.findViewById(R.id.taikendanListEntryButton).performClick();
        // The entry button's intent is read from the queue and then opened by hand, so that the
        // WebView's loaded URL can be checked.
        Intent entry = shadowOf(main).getNextStartedActivity();
        assertEquals(TaikendanWebViewActivity.class.getName(), entry.getComponent().getClassName());
        Activity form = AppDriver.open(entry);
        assertEquals("https://stories.example/post_form", shadowOf(form.<android.webkit.WebView>findViewById(R.id.taikendan_webview)).getLastLoadedUrl());
    }

    @Test
    public void showsTheNetworkErrorDialogWhenTheServerIsDown() {
        AppDriver.startServers();
        // Only the stories server is stopped, so only the tab's own fetch fails.
        AppDriver.stopStoriesServer();
        Activity main = AppDriver.startWithChild("たろう", 30);
        main.findViewById(R.id.bottom_taikendan).performClick();
        String title = main.getString(R.string.dialog_nw_error_title);
        // Polls for up to about ten seconds until the latest alert dialog has the error title.
        // String.valueOf makes a null title compare as the text "null" and not throw.
        for (int i = 0; i < 100 && !title.equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle())); i++) {
            AppDriver.idle();
            AppDriver.sleep(100);
        }
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(title, String.valueOf(shadowOf(dialog).getTitle()));
        assertTrue(dialog.isShowing());
    }
}
