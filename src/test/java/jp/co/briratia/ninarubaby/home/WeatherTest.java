/*
 * Tests the weather screen with Geocoder replaced by PostalCodeGeocoder, so address lookups
 * resolve only two fixed postal codes. The test opens the screen from Home's nav-bar button and
 * closes the initial postal code dialog, which finishes the screen. It opens it again and enters
 * 1500001, then enters 5300001 through the change dialog. After each entry it checks the stored
 * area, the WebView's last loaded URL and the action bar title. The helpers idle the looper before
 * they look dialogs up by tag in the activity's framework FragmentManager.
 */
package jp.co.briratia.ninarubaby.home;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.location.Address;
import android.location.Geocoder;
import android.webkit.WebView;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import jp.co.briratia.ninarubaby.AppDriver;
import jp.co.briratia.ninarubaby.R;
import jp.co.briratia.ninarubaby.models.UserModel;
import jp.co.briratia.ninarubaby.ui.home.weather.WeatherInfoWebViewActivity;

import static jp.co.briratia.ninarubaby.home.DayCounterTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The weather screen: asks for a postal code when no area is stored, stores it, loads its page; the change dialog updates it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = WeatherTest.PostalCodeGeocoder.class)
public class WeatherTest {

    /** Test shadow for the device's geocoding backend: knows two postal codes. */
    @Implements(Geocoder.class)
    public static class PostalCodeGeocoder {
        @Implementation
        protected List<Address> getFromLocationName(String name, int max, double a, double b, double c, double d) {
            List<Address> found = new ArrayList<>();
            Address address = new Address(Locale.JAPAN);
            // The fields are filled for any name, but the address is added only for the two known
            // codes, so any other input yields an empty list.
            address.setAdminArea(name.equals("1500001") ? "東京都" : "大阪府");
            address.setLocality(name.equals("1500001") ? "渋谷区" : "大阪市");
            if (name.equals("1500001") || name.equals("5300001")) found.add(address);
            return found;
        }
    }

    @Test
    public void asksForThePostalCodeStoresItAndLoadsItsPage() {
        AppDriver.startServers();
        Activity main = AppDriver.startWithChild("はなこ", 100);
        // months comes from the stored child, and every expected URL ends in /<months>.html.
        int months = UserModel.getCurrentChild().monthsOld();

        Activity weather = openWeather(main);
        // Before any postal code is entered, the page loads under 1030000.
        assertTrue(url(weather).startsWith("https://weather.example/1030000/" + months + ".html"));
        postalCodeDialog(weather, "startPostalCodeInitDialogFragment").findViewById(R.id.dialog_close_button).performClick();
        // Closing the initial dialog without entering a code must finish the weather screen.
        assertTrue(weather.isFinishing());

        weather = openWeather(main);
        enter(postalCodeDialog(weather, "startPostalCodeInitDialogFragment"), "1500001");
        assertEquals("1500001", UserModel.getCurrentArea().getPostalCode());
        assertTrue(url(weather).startsWith("https://weather.example/1500001/" + months + ".html"));
        // The title joins the admin area and the locality with a space, using the values
        // PostalCodeGeocoder sets for 1500001.
        assertEquals("東京都 渋谷区", text(weather, R.id.action_bar_title));

        weather.findViewById(R.id.change_postalcode_button).performClick();
        enter(postalCodeDialog(weather, "startPostalCodeChangeDialogFragment"), "5300001");
        assertEquals("5300001", UserModel.getCurrentArea().getPostalCode());
        assertTrue(url(weather).startsWith("https://weather.example/5300001/" + months + ".html"));
        assertEquals("大阪府 大阪市", text(weather, R.id.action_bar_title));
    }

    private static Activity openWeather(Activity main) {
        main.findViewById(R.id.weatherGuideButtonOpenInNaviBar).performClick();
        Activity weather = AppDriver.follow(main);
        assertTrue(weather instanceof WeatherInfoWebViewActivity);
        return weather;
    }

    private static Dialog postalCodeDialog(Activity weather, String tag) {
        ShadowLooper.idleMainLooper(2000, TimeUnit.MILLISECONDS);
        // The cast targets android.app.DialogFragment, matching the lookup through
        // getFragmentManager. If no fragment has the tag, the call on null throws.
        return ((DialogFragment) weather.getFragmentManager().findFragmentByTag(tag)).getDialog();
    }

    private static void enter(Dialog dialog, String postalCode) {
        ((EditText) dialog.findViewById(R.id.postalcode_input)).setText(postalCode);
        // Typing 1500001 must display 150-0001: the first three digits, a hyphen, then the
        // remaining four.
        assertEquals(postalCode.substring(0, 3) + "-" + postalCode.substring(3),
                ((EditText) dialog.findViewById(R.id.postalcode_input)).getText().toString());
        dialog.findViewById(R.id.finish_postalcode_button).performClick();
        AppDriver.idle();
    }

    private static String url(Activity weather) {
        // getLastLoadedUrl gives the most recent load on the shadowed WebView; the checks use
        // startsWith, so anything after the page name is accepted.
        return shadowOf((WebView) weather.findViewById(R.id.weather_info_webview)).getLastLoadedUrl();
    }
}
