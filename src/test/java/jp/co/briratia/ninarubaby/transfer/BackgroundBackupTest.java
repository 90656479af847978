/*
 * Checks that, once a verified user is signed in, every kind of local edit ends with the whole
 * data set posted again under that user's uid. Each step makes one change through the real
 * screens, then uses TransferFlow.awaitSaved to poll the server until its copy shows that change.
 * The test needs this order because every later wait checks the newest state, and the final
 * birthday edit depends on the vaccination status saved just before it. The postal-code step
 * relies on the geocoder shadow named in the config.
 */
package jp.co.briratia.ninarubaby.transfer;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.TimeUnit;

import jp.co.briratia.ninarubaby.AppDriver;
import jp.co.briratia.ninarubaby.R;
import jp.co.briratia.ninarubaby.home.WeatherTest;

import static org.robolectric.Shadows.shadowOf;

/** Job: with a verified user, each change of the local data posts the whole data set to the server. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = WeatherTest.PostalCodeGeocoder.class)
public class BackgroundBackupTest {

    /**
     * Adding a second child must post a children list holding both nicknames, in the order they
     * were added.
     */
    @Test
    public void addingAChildIsBackedUp() {
        Activity main = TransferFlow.registerVerified(TransferFlow.start("たろう"), "mama@example.com");
        // Waiting for the initial upload first keeps the later check from matching data posted
        // before the add.
        TransferFlow.awaitSaved(s -> TransferFlow.nicknames(s).equals(List.of("たろう")));

        Activity children = openChildList(main);
        shadowOf(children).clickMenuItem(R.id.setting_child_list_add_button);
        Activity add = AppDriver.follow(children);
        ((TextView) add.findViewById(R.id.birthday_text)).setText("2024年1月2日");
        TransferFlow.type(add, R.id.nickname_text, "じろう");
        add.findViewById(R.id.submit_button).performClick();
        // The list must be exactly the old child followed by the new one; the poll keeps going
        // while the server still holds only the first.
        TransferFlow.awaitSaved(s -> TransferFlow.nicknames(s).equals(List.of("たろう", "じろう")));
    }

    /** Editing the child, a bookmark, the postal code and a vaccination status, in turn: each is on the server next. */
    @Test
    public void eachEditIsBackedUp() throws Exception {
        Activity main = TransferFlow.registerVerified(TransferFlow.start("たろう"), "mama@example.com");
        // Starts from the known first upload, so each later wait can only pass because of the edit
        // before it.
        TransferFlow.awaitSaved(s -> TransferFlow.nicknames(s).equals(List.of("たろう")));

        Activity children = openChildList(main);
        ((ListView) children.findViewById(R.id.setting_child_list)).getChildAt(0).findViewById(R.id.child_edit_button).performClick();
        Activity edit = AppDriver.follow(children);
        TransferFlow.type(edit, R.id.nickname_text, "たろちゃん");
        edit.findViewById(R.id.submit_button).performClick();
        TransferFlow.awaitSaved(s -> TransferFlow.nicknames(s).equals(List.of("たろちゃん")));

        tab(main, R.id.bottom_search);
        tapFirstRow(main.findViewById(R.id.category_listview));
        Activity articles = AppDriver.follow(main);
        tapFirstRow(articles.findViewById(R.id.basic_article_listview));
        Activity article = AppDriver.follow(articles);
        // The web view's JavaScript bridge is taken from the shadow so the thumbnail URL can be
        // supplied the way the article page would supply it.
        Object page = shadowOf((WebView) article.findViewById(R.id.ninarubabywebview_webview)).getJavascriptInterface("ninarubabyJSInterfaceName");
        Method fetch = page.getClass().getMethod("fetchThumbnailUrl", String.class);
        fetch.setAccessible(true);
        // Reflection is used because the bridge's class is not visible to the test; the thumbnail
        // has to be known before the bookmark is saved.
        fetch.invoke(page, "https://192abc.com/images/eyecatch.jpg");
        shadowOf(article).clickMenuItem(R.id.action_favorite);
        TransferFlow.awaitSaved(s -> s.getAsJsonArray("bookmarks").size() == 1);

        tab(main, R.id.bottom_home);
        main.findViewById(R.id.weatherGuideButtonOpenInNaviBar).performClick();
        Activity weather = AppDriver.follow(main);
        // Lets two seconds of delayed main-looper work run so the postal-code dialog fragment has
        // been shown before it is looked up by tag.
        ShadowLooper.idleMainLooper(2000, TimeUnit.MILLISECONDS);
        Dialog postalCode = ((DialogFragment) weather.getFragmentManager().findFragmentByTag("startPostalCodeInitDialogFragment")).getDialog();
        ((TextView) postalCode.findViewById(R.id.postalcode_input)).setText("1500001");
        postalCode.findViewById(R.id.finish_postalcode_button).performClick();
        // The server's weather entry is matched on the quoted postal code within its JSON text.
        TransferFlow.awaitSaved(s -> s.has("weather") && s.get("weather").toString().contains("\"1500001\""));

        tab(main, R.id.bottom_tools);
        main.findViewById(R.id.tool_vaccination_schedule_clickable_view).performClick();
        Activity schedule = AppDriver.follow(main);
        schedule.findViewById(R.id.status_click_area).performClick();
        // Tapping the status area of the first schedule row records one vaccination status, so the
        // server's vaccinations list grows to one.
        TransferFlow.awaitSaved(s -> s.getAsJsonArray("vaccinations").size() == 1);

        // A new birthday, once confirmed, drops the child's vaccination statuses here and on the server.
        ((ListView) children.findViewById(R.id.setting_child_list)).getChildAt(0).findViewById(R.id.child_edit_button).performClick();
        // The child list activity opened earlier is still live, so its edit button can be tapped
        // again.
        edit = AppDriver.follow(children);
        ((TextView) edit.findViewById(R.id.birthday_text)).setText("2024年1月2日");
        edit.findViewById(R.id.submit_button).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Both conditions must hold in the same upload: no statuses left and the birthday stored
        // as 2024-01-02, parsed from the on-screen form 2024年1月2日.
        TransferFlow.awaitSaved(s -> s.getAsJsonArray("vaccinations").size() == 0
                && s.getAsJsonArray("children").get(0).getAsJsonObject().get("birthdayString").getAsString().equals("2024-01-02"));
    }

    /**
     * Row index 1 of the Menu's settings list opens the child list; openAccountMenu is called
     * first only to switch to the Menu tab.
     */
    private static Activity openChildList(Activity main) {
        TransferFlow.openAccountMenu(main);
        ListView menu = main.findViewById(R.id.settingsListView);
        menu.performItemClick(menu.getChildAt(1), 1, 1);
        return AppDriver.follow(main);
    }

    /**
     * Switching tabs through the bottom navigation, then idling so the new tab's views exist
     * before the test reads them.
     */
    private static void tab(Activity main, int item) {
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(item);
        AppDriver.idle();
    }

    private static void tapFirstRow(ListView list) {
        // The row view is built from the adapter rather than taken from the list, so this works
        // even if the list has not laid out its children yet.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, list.getAdapter().getItemId(0));
        AppDriver.idle();
    }
}
