/*
 * Checks the push path inside Robolectric in three steps. First, the manifest must resolve the
 * messaging event to the app's service. Next, the service must log a new token and an incoming
 * message's body and data. Last, a notification tap, made as an intent to the launch screen with
 * the message data as extras, must lead through the main screen to the web view for the
 * announcement's page.
 */
package jp.co.briratia.ninarubaby.start;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import jp.co.briratia.ninarubaby.AppDriver;
import jp.co.briratia.ninarubaby.services.NinarubabyFirebaseMessagingService;
import jp.co.briratia.ninarubaby.ui.LaunchActivity;
import jp.co.briratia.ninarubaby.ui.MainActivity;
import jp.co.briratia.ninarubaby.ui.NinarubabyWebViewActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job: push messages reach the declared service, and a tap on an announcement push opens its page. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    @Test
    public void theServiceRunsAndAnAnnouncementTapOpensTheWebView() {
        AppDriver.startServers();
        AppDriver.startWithChild("はなこ", 40);

        // Pinning the intent to the app's own package limits the query to services this app
        // declares for the action.
        Intent event = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // get(0) needs at least one match; with none, the test stops on an
        // IndexOutOfBoundsException before the assertion runs.
        assertEquals(NinarubabyFirebaseMessagingService.class.getName(),
                RuntimeEnvironment.getApplication().getPackageManager().queryIntentServices(event, 0).get(0).serviceInfo.name);
        // setupService creates the service and runs its onCreate, so the callbacks below reach a
        // started instance.
        NinarubabyFirebaseMessagingService service = Robolectric.setupService(NinarubabyFirebaseMessagingService.class);
        service.onNewToken("token-1");
        Bundle message = new Bundle();
        // The body goes under the notification key and "type" stays a plain data entry, which is
        // why the log is expected to show it in map form, type=announcement.
        message.putString("gcm.notification.body", "新しいお知らせ");
        message.putString("type", "announcement");
        service.onMessageReceived(new RemoteMessage(message));
        // The tag is the service's full class name, and the whole log list becomes one string so a
        // single contains check covers the token, the body and the data.
        String log = ShadowLog.getLogsForTag(NinarubabyFirebaseMessagingService.class.getName()).toString();
        assertTrue(log, log.contains("token-1") && log.contains("新しいお知らせ") && log.contains("type=announcement"));

        // The system's notification tap: the launcher activity with the message's data as extras.
        Intent tap = new Intent(RuntimeEnvironment.getApplication(), LaunchActivity.class)
                .putExtra("type", "announcement").putExtra("url", "https://baby-info.example/baby_announcement/1");
        Activity launch = AppDriver.open(tap);
        // Window focus is given by hand before the launch screen is followed to the activity it
        // starts.
        launch.onWindowFocusChanged(true);
        Activity main = AppDriver.follow(launch);
        assertTrue(main instanceof MainActivity);
        // The URL extra must come through the tap, the launch screen and the main screen
        // unchanged.
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(NinarubabyWebViewActivity.class.getName(), page.getComponent().getClassName());
        // The extra key comes from BeforeBirthTest, so both tests read the web view URL under the
        // same name.
        assertEquals("https://baby-info.example/baby_announcement/1", page.getStringExtra(BeforeBirthTest.URL));
    }
}
