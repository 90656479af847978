package jp.co.briratia.ninarubaby.transfer;

import android.app.Activity;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import jp.co.briratia.ninarubaby.AppDriver;
import jp.co.briratia.ninarubaby.R;

import static org.robolectric.Shadows.shadowOf;

/** Job: with a verified user, each change of the local data posts the whole data set to the server. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundBackupTest {

    @Test
    public void addingAChildIsBackedUp() {
        Activity main = TransferFlow.registerVerified(TransferFlow.start("たろう"), "mama@example.com");
        TransferFlow.awaitSaved(s -> TransferFlow.nicknames(s).equals(List.of("たろう")));

        TransferFlow.openAccountMenu(main);
        ListView menu = main.findViewById(R.id.settingsListView);
        menu.performItemClick(menu.getChildAt(1), 1, 1);
        Activity children = AppDriver.follow(main);
        shadowOf(children).clickMenuItem(R.id.setting_child_list_add_button);
        Activity add = AppDriver.follow(children);
        ((TextView) add.findViewById(R.id.birthday_text)).setText("2024年1月2日");
        TransferFlow.type(add, R.id.nickname_text, "じろう");
        add.findViewById(R.id.submit_button).performClick();
        TransferFlow.awaitSaved(s -> TransferFlow.nicknames(s).equals(List.of("たろう", "じろう")));
    }
}
