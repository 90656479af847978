/*
 * One long scenario checks that the stories tab reloads when the current child changes in
 * Settings. First a girl is added through the child form, and then the boy is picked again from
 * the child list. The scenario then checks the view types of the story list and of the recommended
 * list in the detail screen, and requires that no DFP or GMO row is present. Rows are found with
 * TaikendanListTest's row and waitForRow. Loops that idle and sleep wait for replies that arrive
 * off the main thread. row only sees rows that are laid out, so the 4000dp-tall screen keeps many
 * of them laid out.
 */
package jp.co.briratia.ninarubaby.taikendan;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import jp.co.briratia.ninarubaby.AppDriver;
import jp.co.briratia.ninarubaby.R;
import jp.co.briratia.ninarubaby.enums.SettingItem;
import jp.co.briratia.ninarubaby.enums.TaikendanListViewType;
import jp.co.briratia.ninarubaby.enums.TaikendanRecommendedListViewType;
import jp.co.briratia.ninarubaby.models.UserModel;

import static jp.co.briratia.ninarubaby.taikendan.TaikendanListTest.row;
import static jp.co.briratia.ninarubaby.taikendan.TaikendanListTest.waitForRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The stories tab follows the child chosen in Settings; its ad rows end in no-fill. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h4000dp")
public class TaikendanChildSwitchTest {

    @Test
    public void childChangesInSettingsRefetchTheTabForTheNewChild() {
        Activity main = TaikendanListTest.openStoriesTab();
        // This row is expected for the boy from openStoriesTab; it is the baseline before the
        // switch.
        waitForRow(main, "人見知りが始まりました");

        // A girl of 2 months 15 days added in Settings becomes the current child.
        Activity list = openChildList(main);
        // The menu's add button opens the child form, which AppDriver.follow then returns.
        shadowOf(list).clickMenuItem(R.id.setting_child_list_add_button);
        Activity form = AppDriver.follow(list);
        form.findViewById(R.id.calendar_button).performClick();
        AppDriver.idle();
        LocalDate birthday = LocalDate.now().minusMonths(2).minusDays(15);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months start at 0, so a birthday in March (monthValue 3) is passed as 2.
        picker.updateDate(birthday.getYear(), birthday.getMonthValue() - 1, birthday.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.idle();
        ((EditText) form.findViewById(R.id.nickname_text)).setText("はなこ");
        form.findViewById(R.id.radio_girl).performClick();
        form.findViewById(R.id.submit_button).performClick();
        // The form finishes on its own after it saves. The loop polls up to 50 times at 100 ms,
        // about five seconds, and stops as soon as the form is finishing.
        for (int i = 0; i < 50 && !form.isFinishing(); i++) {
            AppDriver.idle();
            AppDriver.sleep(100);
        }
        // Tapping the bottom item brings the stories tab back. Its first row for the girl appears,
        // and the boy's row is gone.
        main.findViewById(R.id.bottom_taikendan).performClick();
        waitForRow(main, "笑った！と思ったら");
        assertNull(row(main, "人見知りが始まりました"));

        // Tapping the boy in the child list switches back: the tab fetches his list again.
        list = openChildList(main);
        ListView children = list.findViewById(R.id.setting_child_list);
        // Row 0 is expected to be the boy; the nickname check below confirms that.
        children.performItemClick(children.getAdapter().getView(0, null, children), 0, children.getAdapter().getItemId(0));
        // Switching children shows a dialog. The loop waits up to about five seconds for it to
        // close before the current child is read.
        for (int i = 0; i < 50 && ShadowDialog.getLatestDialog().isShowing(); i++) AppDriver.sleep(100);
        AppDriver.idle();
        assertEquals("たろう", UserModel.getCurrentChild().getNickname());
        main.findViewById(R.id.bottom_taikendan).performClick();
        // The row that is found is also tapped. The detail screen it opens is followed further
        // down.
        waitForRow(main, "人見知りが始まりました").performClick();
        assertNull(row(main, "笑った！と思ったら"));

        // The DFP and GMO requests ended in no-fill: the list holds no ad row, only the posts.
        List<Integer> types = types(main.findViewById(R.id.taikendanRecycleView));
        // The message prints the whole type list, so a failure shows which row types were present.
        assertFalse(types.toString(), types.contains(TaikendanListViewType.DFP.getRawValue()) || types.contains(TaikendanListViewType.GMO.getRawValue()));
        // So do the recommended list's DFP and GMO; its AdMob row stays in place before Entry.
        Activity detail = AppDriver.follow(main);
        RecyclerView recommended = detail.findViewById(R.id.taikendanRecommendedRecycleView);
        // The recommended list fills in later. The loop polls for up to about ten seconds until at
        // least one POST row exists.
        for (int i = 0; i < 100 && !types(recommended).contains(TaikendanRecommendedListViewType.POST.getRawValue()); i++) {
            AppDriver.idle();
            AppDriver.sleep(100);
        }
        types = types(recommended);
        // Example: types [POST, POST, POST, ADMOB, ENTRY] give admob = 3. The tail subList(3, 5)
        // is then [ADMOB, ENTRY], and the head before 3 is all POST. With no ADMOB row, indexOf
        // gives -1 and subList throws, which also fails the test.
        int admob = types.indexOf(TaikendanRecommendedListViewType.ADMOB.getRawValue());
        assertEquals(types.toString(), List.of(TaikendanRecommendedListViewType.ADMOB.getRawValue(), TaikendanRecommendedListViewType.ENTRY.getRawValue()),
                types.subList(admob, types.size()));
        assertTrue(types.toString(), admob > 0 && types.subList(0, admob).stream().allMatch(t -> t == TaikendanRecommendedListViewType.POST.getRawValue()));
    }

    /**
     * Opens the settings tab and taps the child-info row. The row position is taken from the
     * SettingItem ordinal, so this relies on the list showing the enum values in declaration
     * order.
     */
    private static Activity openChildList(Activity main) {
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.bottom_menu);
        AppDriver.idle();
        ListView menu = main.findViewById(R.id.settingsListView);
        int position = SettingItem.CHANGE_CHILD_INFO.ordinal();
        menu.performItemClick(menu.getAdapter().getView(position, null, menu), position, menu.getAdapter().getItemId(position));
        return AppDriver.follow(main);
    }

    /**
     * Collects getItemViewType for every adapter position, including rows that are not laid out.
     */
    private static List<Integer> types(RecyclerView list) {
        List<Integer> types = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) types.add(list.getAdapter().getItemViewType(i));
        return types;
    }
}
