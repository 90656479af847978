/*
 * Builds the state in which Home shows the review request: a child 10 days old, three taps on the
 * first new article and nineteen extra process starts. It then launches Home, taps the dialog's
 * positive button and checks that an ACTION_VIEW intent for the store URL was started; one further
 * launch must not show the dialog. The review helper looks the dialog fragment up in the
 * activity's support fragment manager by the class's full name.
 */
package jp.co.briratia.ninarubaby.home;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import jp.co.briratia.ninarubaby.AppDriver;
import jp.co.briratia.ninarubaby.R;
import jp.co.briratia.ninarubaby.models.UserModel;
import jp.co.briratia.ninarubaby.ui.review.ReviewDialogFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The review request: shown on Home once its conditions hold, its button opens the store, and never again. */
@RunWith(RobolectricTestRunner.class)
public class ReviewDialogTest {

    @Test
    public void showsOnceWhenConditionsHoldAndOpensTheStore() {
        AppDriver.startServers();
        Activity main = AppDriver.startWithChild("はなこ", 10);
        // Two seconds of looper time let the list and any delayed work settle before rows are
        // tapped.
        ShadowLooper.idleMainLooper(2000, TimeUnit.MILLISECONDS);
        RecyclerView list = main.findViewById(R.id.main_new_article_list_view);
        // Each pass taps whatever row sits at position 0 and then idles, so three taps are counted
        // whether or not they hit the same article.
        for (int i = 0; i < 3; i++) {
            list.getChildAt(0).performClick();
            AppDriver.idle();
        }
        // Nineteen more starts of the app's process, as NinarubabyApplication counts them.
        for (int i = 0; i < 19; i++) UserModel.setLaunchAppCount();
        // A ResolveInfo is registered for the ACTION_VIEW intent on this store URL, so the shadow
        // package manager can resolve an activity for it.
        String store = main.getString(R.string.google_play_url);
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "com.android.vending";
        browser.activityInfo.name = "Store";
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(store)), browser);

        Activity home = AppDriver.launch();
        ShadowLooper.idleMainLooper(2000, TimeUnit.MILLISECONDS);
        // If no review fragment was added, review(home) is null and this line throws, so the test
        // fails here.
        Dialog review = ((DialogFragment) review(home)).getDialog();
        review.findViewById(R.id.review_positive_button).performClick();
        AppDriver.idle();
        // getNextStartedActivity returns the oldest started intent not yet taken from this
        // activity, and here that intent must be the store view.
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(store, opened.getDataString());

        Activity again = AppDriver.launch();
        ShadowLooper.idleMainLooper(2000, TimeUnit.MILLISECONDS);
        assertNull(review(again));
    }

    private static Fragment review(Activity main) {
        return ((FragmentActivity) main).getSupportFragmentManager().findFragmentByTag(ReviewDialogFragment.class.getName());
    }
}
