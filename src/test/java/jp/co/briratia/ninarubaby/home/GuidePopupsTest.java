/*
 * Drives Home through successive app starts by raising the stored launch count and launching
 * again. At each count it checks which guide dialog the home tab's child fragment manager holds,
 * and that the guide's button opens the expected screen or bottom tab. guide lets main-looper time
 * pass before it looks a dialog up by tag. homeTab finds the MainFragment among the activity's
 * fragments. launchAt only raises the count, so calls to it within one test must use rising
 * counts.
 */
package jp.co.briratia.ninarubaby.home;

import android.app.Activity;
import android.app.Dialog;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import jp.co.briratia.ninarubaby.AppDriver;
import jp.co.briratia.ninarubaby.R;
import jp.co.briratia.ninarubaby.models.UserModel;
import jp.co.briratia.ninarubaby.ui.MainActivity;
import jp.co.briratia.ninarubaby.ui.home.MainFragment;
import jp.co.briratia.ninarubaby.ui.home.guide.TaikendanGuideDialogFragment;
import jp.co.briratia.ninarubaby.ui.home.weather.WeatherInfoWebViewActivity;
import jp.co.briratia.ninarubaby.ui.setting.SettingChildListActivity;
import jp.co.briratia.ninarubaby.ui.transfer.TransferNewUserRegistrationActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Home's guide popups at their launch counts, each once (also when two qualify together), with buttons opening their targets; the children bubble. */
@RunWith(RobolectricTestRunner.class)
public class GuidePopupsTest {

    @Test
    public void guidesAppearAtTheirLaunchCountsOnceAndOpenTheirTargets() {
        AppDriver.startServers();
        Activity main = AppDriver.startWithChild("はなこ", 40);
        // On the first start made by startWithChild, no weather guide is expected.
        assertNull(guide(main, "startWeatherInfoGuideDialogFragment"));

        main = launchAt(2);
        guide(main, "startWeatherInfoGuideDialogFragment").findViewById(R.id.weatherGuideButtonOpenInGuide).performClick();
        assertTrue(AppDriver.follow(main) instanceof WeatherInfoWebViewActivity);
        // Launching again without raising the count must not show the weather guide a second time.
        assertNull(guide(AppDriver.launch(), "startWeatherInfoGuideDialogFragment"));

        main = launchAt(4);
        guide(main, "startTaikendanGuideDialogFragment").findViewById(R.id.taikendan_guide_open_button).performClick();
        // The stories guide's button does not start an activity; it switches the bottom navigation
        // to the bottom_taikendan item.
        assertEquals(R.id.bottom_taikendan, ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).getSelectedItemId());

        main = launchAt(6);
        guide(main, "startVaccinationGuideDialogFragment").findViewById(R.id.vaccination_schedule_open_button).performClick();
        assertEquals(R.id.bottom_tools, ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).getSelectedItemId());

        main = launchAt(7);
        // The transfer popup's tag is MainFragment.class.toString(), which is "class " followed by
        // the fully qualified name, not the simple class name.
        guide(main, MainFragment.class.toString()).findViewById(R.id.popupTransferRegistrationButton).performClick();
        assertTrue(AppDriver.follow(main) instanceof TransferNewUserRegistrationActivity);

        main = launchAt(10);
        // At count 10 the children button on Home is expected to open the child list settings.
        main.findViewById(R.id.home_setting_child_button).performClick();
        assertTrue(AppDriver.follow(main) instanceof SettingChildListActivity);
    }

    @Test
    public void twoGuidesQualifyingInOneStartEachShowOnce() {
        AppDriver.startServers();
        AppDriver.startWithChild("はなこ", 40);
        // The 4th start with no guide seen yet: the weather and the stories guides both qualify.
        Activity main = launchAt(4);
        assertNotNull(guide(main, "startWeatherInfoGuideDialogFragment"));
        // Instances are counted by type instead of looked up by one tag, so a second copy added
        // under any tag would make the count 2.
        int stories = 0;
        for (Fragment fragment : homeTab(main).getChildFragmentManager().getFragments()) {
            if (fragment instanceof TaikendanGuideDialogFragment) stories++;
        }
        assertEquals(1, stories);
    }

    /** A rotation while the vaccination guide shows brings the guide back. */
    @Test
    public void vaccinationGuideSurvivesRotation() {
        AppDriver.startServers();
        AppDriver.startWithChild("はなこ", 40);
        Activity main = launchAt(6);
        assertNotNull(guide(main, "startVaccinationGuideDialogFragment"));
        // recreate replaces the activity instance, so the old reference no longer sees the
        // restored fragments, and the resumed MainActivity is looked up again below.
        main.recreate();
        AppDriver.idle();
        // Keeps the MainActivity that reached RESUMED after the recreation; if none is found, main
        // still points to the old instance.
        for (Activity resumed : ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED)) {
            if (resumed instanceof MainActivity) main = resumed;
        }
        assertNotNull(guide(main, "startVaccinationGuideDialogFragment"));
    }

    /** The app's process started for the {@code count}th time, then the launcher tapped. */
    private static Activity launchAt(int count) {
        while (UserModel.getLaunchAppCount() < count) UserModel.setLaunchAppCount();
        // The loop above calls setLaunchAppCount until getLaunchAppCount reaches count. It does
        // nothing when the count is already there or past it.
        return AppDriver.launch();
    }

    private static Dialog guide(Activity main, String tag) {
        // Runs up to 500 ms of main-looper time first, so guides posted with a delay after the
        // launch are added before the lookup.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        DialogFragment guide = (DialogFragment) homeTab(main).getChildFragmentManager().findFragmentByTag(tag);
        // Returns null both when no fragment has the tag and when the fragment holds no dialog, so
        // assertNull covers either case.
        return guide == null ? null : guide.getDialog();
    }

    private static Fragment homeTab(Activity main) {
        for (Fragment fragment : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MainFragment) return fragment;
        }
        // Throwing AssertionError makes a missing home tab fail the test at this point, instead of
        // a NullPointerException later.
        throw new AssertionError("no home tab");
    }
}
