/*
 * Sets up process-wide services once when the app process starts. attachBaseContext runs first and
 * installs MultiDex. onCreate then, in order, hands the application context to ContextManager,
 * turns on Crashlytics with custom keys describing the user's progress and current child, updates
 * the launch counter, initialises Realm and prepares Fuel for the TaikendanApi client.
 */
package jp.co.briratia.ninarubaby;

import android.app.Application;
import android.content.Context;

import androidx.multidex.MultiDex;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.Calendar;
import java.util.HashMap;

import jp.co.briratia.ninarubaby.entities.ChildEntity;
import jp.co.briratia.ninarubaby.models.UserModel;
import jp.co.briratia.ninarubaby.utils.RealmSupport;
import jp.co.briratia.ninarubaby.utils.TaikendanApi;

public class NinarubabyApplication extends Application {
    private static final String TAG = NinarubabyApplication.class.getName();

    /**
     * ContextManager gets the context before any other step runs. The Crashlytics keys are
     * recorded before setLaunchAppCount runs, so they hold the values read before this launch's
     * counter update.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        ContextManager.Companion.onCreateApplication(getApplicationContext());
        setUpCrashlytics();
        Context context = getApplicationContext();
        // アプリ起動回数を更新する
        UserModel.setLaunchAppCount();
        // Realm用の初期化
        RealmSupport.setupRealm(context);
        // 体験談API用のFuel設定
        TaikendanApi.INSTANCE.setUpFuel();
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs before onCreate so that classes split into secondary dex files can be loaded on
        // platform versions without built-in multidex support.
        MultiDex.install(this);
    }

    /**
     * Turns on crash report collection and attaches user-state values as custom keys, so each
     * later report carries them.
     */
    private void setUpCrashlytics() {
        FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
        crashlytics.setCrashlyticsCollectionEnabled(true);
        crashlytics.setCustomKey("isTutorialFinished", UserModel.isTutorialFinished());
        crashlytics.setCustomKey("isBeforeBirthFinished", UserModel.isBeforeBirthFinished());
        crashlytics.setCustomKey("isTodaysFirstLaunch", UserModel.isTodaysFirstLaunch());
        crashlytics.setCustomKey("getLastDaysOldEventId", UserModel.getLastDaysOldEventId());
        crashlytics.setCustomKey("getCurrentChildId", UserModel.getCurrentChildId());
        ChildEntity childEntity = UserModel.getCurrentChild();
        // The three age keys are set only when a current child exists; with no child, only the
        // five user-state keys are recorded.
        if (childEntity != null) {
            // The map is keyed by Calendar field constants. YEAR, MONTH and DAY_OF_MONTH must each
            // be present, because unboxing a missing entry into an int throws
            // NullPointerException.
            HashMap<Integer, Integer> ymd = childEntity.getYMDsOld();
            int yearsOld = ymd.get(Calendar.YEAR);
            int monthsOfYearOld = ymd.get(Calendar.MONTH);
            int daysOfMonthOld = ymd.get(Calendar.DAY_OF_MONTH);
            crashlytics.setCustomKey("yearsOld", yearsOld);
            crashlytics.setCustomKey("monthsOfYearOld", monthsOfYearOld);
            crashlytics.setCustomKey("daysOfMonthOld", daysOfMonthOld);
        }
    }
}
