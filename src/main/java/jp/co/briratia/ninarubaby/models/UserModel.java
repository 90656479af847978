/*
 * Keeps per-user settings and one-off UI state in the app's private SharedPreferences file, with
 * the current child and current area stored only as ids that ChildModel and UserAreaModel resolve
 * into entities. Most values are flags set once to true, counters raised by one, or days stored as
 * the milliseconds of local midnight, so comparing two values tests for the same calendar day.
 * Every accessor opens the same named preferences file, some through the lazily cached
 * mSharedPref, so reads and writes agree whichever path is used. Writes use apply, which updates
 * the in-memory values at once and saves to disk in the background.
 */
package jp.co.briratia.ninarubaby.models;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;

import java.util.Calendar;
import java.util.Date;

import jp.co.briratia.ninarubaby.ContextManager;
import jp.co.briratia.ninarubaby.entities.ChildEntity;
import jp.co.briratia.ninarubaby.entities.UserAreaEntity;
import jp.co.briratia.ninarubaby.enums.PrefKeysEnum;
import jp.co.briratia.ninarubaby.utils.NinarubabyDateUtils;

import org.joda.time.DateTime;

/**
 * NOTE
 * 一部のユーザ情報はSharedPreferencesに保存する。
 */

public class UserModel {

    private static final String TAG = UserModel.class.getName();

    /**
     * Every key below carries the 'UserModel:' prefix and names a value already saved on installed
     * devices; changing a key string makes the stored value unreachable, and its getter then falls
     * back to its default.
     */
    private static final String CURRENT_CHILD_KEY = "UserModel:currentChildId";

    private static final String CURRENT_AREA_KEY = "UserModel:currentAreaId";

    private static final String TAIKENDAN_LAST_OPEN_DATE_KEY = "UserModel:taikendanLastOpenDate";

    private static final String END_TAIKENDAN_GUIDE_V2_KEY = "UserModel:endTaikendanGuideV2";

    private static final String TAIKENDAN_TAB_BADGE_NOTIFICATION_COUNT_KEY = "UserModel:taikendanTabBadgeNotificationCount";

    private static final String TAIKENDAN_TAB_BADGE_NOTIFICATION_END_DATE_KEY = "UserModel:taikendanTabBadgeNotificationEndDate";

    private static final String END_TUTORIAL_KEY = "UserModel:endTutorial";

    private static final String END_BEFORE_BIRTH_KEY = "UserModel:endBeforeBirth";

    private static final String END_WEATHER_INFO_GUIDE_KEY = "UserModel:endWeatherInfoGuide";

    private static final String END_TRANSFER_GUIDE_KEY = "UserModel:endTransferGuide";

    private static final String WEATHER_INFO_OPEN_COUNT_KEY = "UserModel:weatherInfoOpenCount";

    private static final String IS_SETTING_CHILD_POPUP_CLOSED = "UserModel:isSettingChildPopupClosed";

    private static final String IS_TIMELINE_POPUP_DISPLAYED = "UserModel:isTimelinePopupDisplayed";

    private static final String IS_TIMELINE_OPENED = "UserModel:isTimelineOpened";

    private static final String IS_VACCINATION_SCHEDULE_POPUP_DISPLAYED = "UserModel:isVaccinationSchedulePopupDisplayed";

    private static final String IS_VACCINATION_SCHEDULE_OPENED = "UserModel:isVaccinationScheduleOpened";

    private static final String SETTING_CHILD_POPUP_FIRST_DISPLAY_DATE = "UserModel:settingChildPopupFirstDisplayDate";

    private static final String TOOL_GUIDE_FIRST_DISPLAY_DATE = "UserModel:toolGuideFirstDisplayDate";

    private static final String FIRST_INSTALL_VERSION_CODE = "UserModel:firstInstallVersion";

    /**
     * The stored key text differs from the constant name, and that text is what identifies the
     * saved flag, so keep it as it is.
     */
    private static final String IS_TOOL_GUIDE_EXPIRED = "UserModel:isToolGuideDisplayed";

    private static final String LAST_DAYS_OLD_EVENT_ID_KEY = "UserModel:lastDaysOldEventId";

    private static final String TRANSFER_CONFORMATION_EMAIL_TIME = "UserModel:transferConformationEmailTime";

    private static final String LAST_LAUNCH_DATE = "UserModel:lastLaunchDate";

    /**
     * Filled on first use by the launch-count and weather-count methods and by
     * getNewArticleReadCount; the other methods open the preferences file on each call instead.
     */
    private static SharedPreferences mSharedPref;

    /**
     * Captured once when the class loads, so ContextManager must already hold a context before any
     * UserModel method is first used.
     */
    private static Context context = ContextManager.Companion.getInstance().getContext();

    /**
     * Returns 0 when no child has been chosen yet, and getCurrentChild then passes that 0 to
     * ChildModel.findById as the lookup id.
     */
    public static int getCurrentChildId() {
        SharedPreferences preferences = context.getSharedPreferences("jp.co.briratia.ninarubaby", Context.MODE_PRIVATE);
        return preferences.getInt(CURRENT_CHILD_KEY, 0);
    }

    /**
     * Resolves the saved id through ChildModel.findById; what comes back when the id is 0 or no
     * longer matches a row depends on that method.
     */
    public static ChildEntity getCurrentChild() {
        int id = getCurrentChildId();
        ChildEntity child = ChildModel.findById(context, id);

        return child;
    }

    /**
     * Unboxes the argument, so a null id throws NullPointerException instead of returning false.
     */
    public static Boolean isCurrentChild(Integer id) {
        return ((int)id == getCurrentChildId());
    }

    /**
     * Saves the id before calling ChildModel.updateToLatestContents; because apply updates the
     * in-memory preferences at once, any read of the current child id during that call already
     * sees the new child.
     */
    public static void updateCurrentChild(ChildEntity child) {
        setCurrentChild(child);
        ChildModel.updateToLatestContents(context);
    }

    private static void setCurrentChild(ChildEntity child) {
        SharedPreferences preferences = context.getSharedPreferences("jp.co.briratia.ninarubaby", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(CURRENT_CHILD_KEY, child.getId());
        editor.apply();
    }

    /**
     * Returns 0 when no area has been selected; UserAreaModel.updateCurrent relies on
     * getCurrentArea resolving this id to a stored row.
     */
    private static int getCurrentAreaId() {
        SharedPreferences preferences = context.getSharedPreferences("jp.co.briratia.ninarubaby", Context.MODE_PRIVATE);
        return preferences.getInt(CURRENT_AREA_KEY, 0);
    }

    public static UserAreaEntity getCurrentArea() {
        int id = getCurrentAreaId();
        UserAreaEntity user_area = UserAreaModel.findById(context, id);
        return user_area;
    }

    /**
     * Stores only the id, so the entity must already carry its id, as rows made by
     * UserAreaModel.create do.
     */
    public static void setCurrentArea(UserAreaEntity user_area) {
        SharedPreferences preferences = context.getSharedPreferences("jp.co.briratia.ninarubaby", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(CURRENT_AREA_KEY, user_area.getId());
        editor.apply();
    }

    /**
     * Returns 0 until setLastDaysOldEventId has stored an id.
     */
    public static int getLastDaysOldEventId() {
        SharedPreferences preferences = context.getSharedPreferences("jp.co.briratia.ninarubaby", Context.MODE_PRIVATE);
        int id = preferences.getInt(LAST_DAYS_OLD_EVENT_ID_KEY, 0);
        return id;
    }

    public static void setLastDaysOldEventId(int id) {
        SharedPreferences preferences = context.getSharedPreferences("jp.co.briratia.ninarubaby", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(LAST_DAYS_OLD_EVENT_ID_KEY, id);
        editor.apply();
    }

    /**
     * Flags such as this one are only ever set to true; nothing in this class clears them, and the
     * matching getter defaults to false.
     */
    public static void finishTutorial() {
        SharedPreferences preferences = context.getSharedPreferences("jp.co.briratia.ninarubaby", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(END_TUTORIAL_KEY, true);
        editor.apply();
    }

    /**
     * Reads as false until finishTutorial has run.
     */
    public static boolean isTutorialFinished() {
        SharedPreferences preferences = context.getSharedPreferences("jp.co.briratia.ninarubaby", Context.MODE_PRIVATE);
        return preferences.getBoolean(END_TUTORIAL_KEY, false);
    }

    /**
     * Sets the flag that isBeforeBirthFinished reads further down.
     */
    public static void finishBeforeBirth() {
        SharedPreferences preferences = context.getSharedPreferences("jp.co.briratia.ninarubaby", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(END_BEFORE_BIRTH_KEY, true);
        editor.apply();
    }

    public static boolean isWeatherInfoGuideFinished() {
        SharedPreferences preferences = context.getSharedPreferences("jp.co.briratia.ninarubaby", Context.MODE_PRIVATE);
        return preferences.getBoolean(END_WEATHER_INFO_GUIDE_KEY, false);
    }
    public static void finishWeatherInfoGuide() {
        SharedPreferences preferences = context.getSharedPreferences("jp.co.briratia.ninarubaby", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(END_WEATHER_INFO_GUIDE_KEY, true);
        editor.apply();
    }

    /**
     * Uses a key from PrefKeysEnum instead of the constants above, and no getter for that key
     * lives in this class.
     */
    public static void finishSeparateWeatherInfoGuide() {
        SharedPreferences preferences = context.getSharedPreferences("jp.co.briratia.ninarubaby", Context.MODE_PRIVATE);
        preferences.edit().putBoolean(PrefKeysEnum.IS_WEATHER_SEPARATE_POPUP_FINISHED.getKey(), true).apply();
    }

    public static boolean isTransferGuideFinished() {
        SharedPreferences preferences = context.getSharedPreferences("jp.co.briratia.ninarubaby", Context.MODE_PRIVATE);
        return preferences.getBoolean(END_TRANSFER_GUIDE_KEY, false);
    }

    public static void finishTransferGuide() {
        SharedPreferences preferences = context.getSharedPreferences("jp.co.briratia.ninarubaby", Context.MODE_PRIVATE);
        preferences.edit().putBoolean(END_TRANSFER_GUIDE_KEY, true).apply();
    }

    public static boolean isTaikendanGuideV2Finished() {
        SharedPreferences preferences = context.getSharedPreferences("jp.co.briratia.ninarubaby", Context.MODE_PRIVATE);
        return preferences.getBoolean(END_TAIKENDAN_GUIDE_V2_KEY, false);
    }

    /**
     * Writes the same V2 key that isTaikendanGuideV2Finished reads, even though the method name
     * has no V2.
     */
    public static void finishTaikendanGuide() {
        SharedPreferences preferences = context.getSharedPreferences("jp.co.briratia.ninarubaby", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(END_TAIKENDAN_GUIDE_V2_KEY, true);
        editor.apply();
    }

    /**
     * Compares today's local midnight in milliseconds with the stored last-open day; with nothing
     * stored the default -1 never matches, so the result stays true until
     * setLastOpenDateOfTaikendan runs today.
     */
    public static boolean isTaikendanUpdatedAfterLastOpen() {
        Date today = DateTime.now().withTimeAtStartOfDay().toDate();
        boolean result = today.getTime() != getTaikendanLastOpenDate();
        return result;
    }

    /**
     * Writes today's midnight only when it differs from the stored day, so repeated calls on the
     * same day cause no write.
     */
    public static void setLastOpenDateOfTaikendan() {
        Date today = DateTime.now().withTimeAtStartOfDay().toDate();
        long todayTime = today.getTime();

        if (todayTime == getTaikendanLastOpenDate()) {
            return;
        }

        SharedPreferences preferences = context.getSharedPreferences("jp.co.briratia.ninarubaby", Context.MODE_PRIVATE);
        preferences.edit().putLong(TAIKENDAN_LAST_OPEN_DATE_KEY, todayTime).apply();
    }

    /**
     * Goes on only while no end date is stored (-1), so the first call fixes the end date and
     * later calls keep it: called at 10:00 on 1 March, it stores midnight of 15 March.
     */
    public static void setTaikendanTabBadgeNotificationEndDate() {
        if (getTaikendanTabBadgeNotificationEndDate() != -1) {
            return;
        }

        Date today = DateTime.now().withTimeAtStartOfDay().toDate();
        Calendar calender = Calendar.getInstance();
        calender.setTime(today);
        // 追加する項目に数値を追加
        // 14日後に設定
        calender.add(Calendar.DATE, 14);

        long setDate = calender.getTimeInMillis();

        SharedPreferences preferences = context.getSharedPreferences("jp.co.briratia.ninarubaby", Context.MODE_PRIVATE);
        preferences.edit().putLong(TAIKENDAN_TAB_BADGE_NOTIFICATION_END_DATE_KEY, setDate).apply();
    }

    /**
     * Reads the current count, 0 when unset, and stores it plus one, so the first call stores 1.
     */
    public static void setTaikendanTabBadgeNotificationCount() {
        int count = getTaikendanTabBadgeNotificationCount();
        SharedPreferences preferences = context.getSharedPreferences("jp.co.briratia.ninarubaby", Context.MODE_PRIVATE);
        preferences.edit().putInt(TAIKENDAN_TAB_BADGE_NOTIFICATION_COUNT_KEY, count + 1).apply();
    }

    /**
     * -1 means setTaikendanTabBadgeNotificationEndDate has not run yet.
     */
    public static long getTaikendanTabBadgeNotificationEndDate() {
        SharedPreferences preferences = context.getSharedPreferences("jp.co.briratia.ninarubaby", Context.MODE_PRIVATE);
        return preferences.getLong(TAIKENDAN_TAB_BADGE_NOTIFICATION_END_DATE_KEY, -1);
    }

    public static int getTaikendanTabBadgeNotificationCount() {
        SharedPreferences preferences = context.getSharedPreferences("jp.co.briratia.ninarubaby", Context.MODE_PRIVATE);
        return preferences.getInt(TAIKENDAN_TAB_BADGE_NOTIFICATION_COUNT_KEY, 0);
    }

    /**
     * The timeline and vaccination-schedule pairs below each keep two separate one-way flags, one
     * for the popup having been shown and one for the screen having been opened.
     */
    public static boolean isTimelinePopupDisplayed() {
        SharedPreferences preferences = context.getSharedPreferences("jp.co.briratia.ninarubaby", Context.MODE_PRIVATE);
        return preferences.getBoolean(IS_TIMELINE_POPUP_DISPLAYED, false);
    }

    public static void setTimelinePopupStateToDisplayed() {
        SharedPreferences preferences = context.getSharedPreferences("jp.co.briratia.ninarubaby", Context.MODE_PRIVATE);
        preferences.edit().putBoolean(IS_TIMELINE_POPUP_DISPLAYED, true).apply();
    }

    public static boolean isTimelineOpened() {
        SharedPreferences preferences = context.getSharedPreferences("jp.co.briratia.ninarubaby", Context.MODE_PRIVATE);
        return preferences.getBoolean(IS_TIMELINE_OPENED, false);
    }

    public static void setTimelineStateToOpened() {
        SharedPreferences preferences = context.getSharedPreferences("jp.co.briratia.ninarubaby", Context.MODE_PRIVATE);
        preferences.edit().putBoolean(IS_TIMELINE_OPENED, true).apply();
    }

    public static boolean isVaccinationSchedulePopupDisplayed() {
        SharedPreferences preferences = context.getSharedPreferences("jp.co.briratia.ninarubaby", Context.MODE_PRIVATE);
        return preferences.getBoolean(IS_VACCINATION_SCHEDULE_POPUP_DISPLAYED, false);
    }

    public static void setVaccinationSchedulePopupAsDisplayed() {
        SharedPreferences preferences = context.getSharedPreferences("jp.co.briratia.ninarubaby", Context.MODE_PRIVATE);
        preferences.edit().putBoolean(IS_VACCINATION_SCHEDULE_POPUP_DISPLAYED, true).apply();
    }

    public static boolean isVaccinationScheduleOpened() {
        SharedPreferences preferences = context.getSharedPreferences("jp.co.briratia.ninarubaby", Context.MODE_PRIVATE);
        return preferences.getBoolean(IS_VACCINATION_SCHEDULE_OPENED, false);
    }

    public static void setVaccinationScheduleAsOpened() {
        SharedPreferences preferences = context.getSharedPreferences("jp.co.briratia.ninarubaby", Context.MODE_PRIVATE);
        preferences.edit().putBoolean(IS_VACCINATION_SCHEDULE_OPENED, true).apply();
    }

    public static boolean isSettingChildPopupClosed() {
        SharedPreferences preferences = context.getSharedPreferences("jp.co.briratia.ninarubaby", Context.MODE_PRIVATE);
        return preferences.getBoolean(IS_SETTING_CHILD_POPUP_CLOSED, false);
    }

    public static void setSettingChildPopupStateToClosed() {
        SharedPreferences preferences = context.getSharedPreferences("jp.co.briratia.ninarubaby", Context.MODE_PRIVATE);
        preferences.edit().putBoolean(IS_SETTING_CHILD_POPUP_CLOSED, true).apply();
    }

    /**
     * With nothing stored the default is today's midnight, so until
     * setSettingChildPopupFirstDisplayTime saves a day, any day difference from today computed
     * from this value is zero.
     */
    public static long getSettingChildPopupFirstDisplayTime() {
        SharedPreferences preferences = context.getSharedPreferences("jp.co.briratia.ninarubaby", Context.MODE_PRIVATE);
        return preferences.getLong(SETTING_CHILD_POPUP_FIRST_DISPLAY_DATE, DateTime.now().withTimeAtStartOfDay().toDate().getTime());
    }

    /**
     * Overwrites any earlier value, so each call moves the stored first-display day forward to
     * today.
     */
    public static void setSettingChildPopupFirstDisplayTime() {
        SharedPreferences preferences = context.getSharedPreferences("jp.co.briratia.ninarubaby", Context.MODE_PRIVATE);
        long time = DateTime.now().withTimeAtStartOfDay().toDate().getTime();
        preferences.edit().putLong(SETTING_CHILD_POPUP_FIRST_DISPLAY_DATE, time).apply();
    }

    /**
     * Returns 0 until setFirstInstallVersionCode has run.
     */
    public static int getFirstInstallVersionCode() {
        SharedPreferences preferences = context.getSharedPreferences("jp.co.briratia.ninarubaby", Context.MODE_PRIVATE);
        return preferences.getInt(FIRST_INSTALL_VERSION_CODE, 0);
    }

    /**
     * Chooses the code from getLastLaunchDate, whose default is 0, so it must run before
     * setLastLaunchDate stores a first launch, or a new install takes the branch meant for users
     * who have launched before; it also overwrites any code saved earlier.
     */
    public static void setFirstInstallVersionCode() {
        SharedPreferences pref = context.getSharedPreferences("jp.co.briratia.ninarubaby", Context.MODE_PRIVATE);

        long lastLaunchDate = getLastLaunchDate();
        long time = DateTime.now().withTimeAtStartOfDay().toDate().getTime();

        int code = 0;

        // 未起動なら現バージョン、起動済みなら既存ユーザとして旧バージョンを記録
        if(lastLaunchDate == 0) {
            code = 263;
        } else {
            code = 239;
        }

        pref.edit().putInt(FIRST_INSTALL_VERSION_CODE, code).apply();
    }

    /**
     * Like the setting-child popup time, this stores today's midnight and replaces any earlier
     * day, and getToolGuideFirstDisplayTime falls back to today's midnight when nothing is stored.
     */
    public static void setToolGuideFirstDisplayTime() {
        SharedPreferences preferences = context.getSharedPreferences("jp.co.briratia.ninarubaby", Context.MODE_PRIVATE);
        long time = DateTime.now().withTimeAtStartOfDay().toDate().getTime();
        preferences.edit().putLong(TOOL_GUIDE_FIRST_DISPLAY_DATE, time).apply();
    }

    public static long getToolGuideFirstDisplayTime() {
        SharedPreferences preferences = context.getSharedPreferences("jp.co.briratia.ninarubaby", Context.MODE_PRIVATE);
        return preferences.getLong(TOOL_GUIDE_FIRST_DISPLAY_DATE, DateTime.now().withTimeAtStartOfDay().toDate().getTime());
    }

    public static void setToolGuideExpired() {
        SharedPreferences preferences = context.getSharedPreferences("jp.co.briratia.ninarubaby", Context.MODE_PRIVATE);
        preferences.edit().putBoolean(IS_TOOL_GUIDE_EXPIRED, true).apply();
    }

    public static boolean isToolGuideExpired() {
        SharedPreferences preferences = context.getSharedPreferences("jp.co.briratia.ninarubaby", Context.MODE_PRIVATE);
        return preferences.getBoolean(IS_TOOL_GUIDE_EXPIRED, false);
    }

    public static boolean isBeforeBirthFinished() {
        SharedPreferences preferences = context.getSharedPreferences("jp.co.briratia.ninarubaby", Context.MODE_PRIVATE);
        return preferences.getBoolean(END_BEFORE_BIRTH_KEY, false);
    }

    /**
     * True when the stored last-launch value differs from today's local midnight. A match needs
     * setLastLaunchDate to have been given a start-of-day Date, since a Date with a time of day
     * never equals midnight, and the default 0 makes the very first launch count as today's first.
     */
    public static Boolean isTodaysFirstLaunch() {
        long today = DateTime.now().withTimeAtStartOfDay().toDate().getTime();
        long lastLaunchDate = getLastLaunchDate();
        boolean isFirst = today != lastLaunchDate;
        return isFirst;
    }

    /**
     * Reads through getLaunchAppCount and writes the value plus one, so the count is 1 after the
     * first call.
     */
    public static void setLaunchAppCount() {
        if(mSharedPref == null) {
            mSharedPref = context.getSharedPreferences("jp.co.briratia.ninarubaby", Context.MODE_PRIVATE);
        }

        mSharedPref.edit().putInt(PrefKeysEnum.LAUNCH_APP_COUNT_KEY.getKey(), getLaunchAppCount() + 1).apply();
    }

    /**
     * Defaults to 0 when no count is stored yet.
     */
    public static int getLaunchAppCount() {
        if(mSharedPref == null) {
            mSharedPref = context.getSharedPreferences("jp.co.briratia.ninarubaby", Context.MODE_PRIVATE);
        }

        return mSharedPref.getInt(PrefKeysEnum.LAUNCH_APP_COUNT_KEY.getKey(), 0);
    }

    /**
     * -1 is the never-opened default that isTaikendanUpdatedAfterLastOpen and
     * setLastOpenDateOfTaikendan compare against.
     */
    private static long getTaikendanLastOpenDate() {
        SharedPreferences preferences = context.getSharedPreferences("jp.co.briratia.ninarubaby", Context.MODE_PRIVATE);
        long date = preferences.getLong(TAIKENDAN_LAST_OPEN_DATE_KEY, -1);
        return date;
    }

    /**
     * Same read-then-add-one pattern as setLaunchAppCount, through the cached mSharedPref.
     */
    public static void countUpWeatherInfoOpenCount() {
        if(mSharedPref == null) {
            mSharedPref = context.getSharedPreferences("jp.co.briratia.ninarubaby", Context.MODE_PRIVATE);
        }

        mSharedPref.edit().putInt(WEATHER_INFO_OPEN_COUNT_KEY, getWeatherInfoOpenCount() + 1).apply();
    }

    public static int getWeatherInfoOpenCount() {
        if(mSharedPref == null) {
            mSharedPref = context.getSharedPreferences("jp.co.briratia.ninarubaby", Context.MODE_PRIVATE);
        }

        return mSharedPref.getInt(WEATHER_INFO_OPEN_COUNT_KEY, 0);
    }

    /**
     * Asks Firebase for the instance id asynchronously and returns at once; the callback only
     * writes the token to the log, and nothing stores or returns it.
     */
    public static void getFirebaseCloudMessagingToken() {
        FirebaseInstanceId.getInstance().getInstanceId()
                .addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
                    @Override
                    public void onComplete(Task<InstanceIdResult> task) {
                        // On failure the exception is logged as a warning and the callback ends
                        // there.
                        if (!task.isSuccessful()) {
                            Log.w(TAG, "getInstanceId failed", task.getException());
                            return;
                        }

                        String token = task.getResult().getToken();

                        String msg = String.format("InstanceID Token: %s", token);
                        Log.d(TAG, msg);
                    }
                });
    }

    /**
     * Returns 0 when setTransferConformationEmailTime has never run.
     */
    public static long getTransferConformationEmailTime() {
        SharedPreferences prefs = context.getSharedPreferences("jp.co.briratia.ninarubaby", Context.MODE_PRIVATE);
        long time = prefs.getLong(TRANSFER_CONFORMATION_EMAIL_TIME, 0);
        return time;
    }

    /**
     * Stores the full current time in milliseconds, not local midnight like the other dates here,
     * so the value keeps the time of day.
     */
    public static void setTransferConformationEmailTime() {
        SharedPreferences prefs = context.getSharedPreferences("jp.co.briratia.ninarubaby", Context.MODE_PRIVATE);
        Date now = new Date();
        prefs.edit().putLong(TRANSFER_CONFORMATION_EMAIL_TIME, now.getTime()).apply();
    }

    public static String getLastLoginTime() {
        SharedPreferences preferences = context.getSharedPreferences("jp.co.briratia.ninarubaby", Context.MODE_PRIVATE);
        return preferences.getString(PrefKeysEnum.LAST_LOGIN_TIME.getKey(), "");
    }

    /**
     * Stores the string that NinarubabyDateUtils.getJst returns, and getLastLoginTime hands it
     * back unchanged.
     */
    public static void setLastLoginTime() {
        SharedPreferences preferences = context.getSharedPreferences("jp.co.briratia.ninarubaby", Context.MODE_PRIVATE);
        preferences.edit().putString(PrefKeysEnum.LAST_LOGIN_TIME.getKey(), NinarubabyDateUtils.getJst()).apply();
    }

    public static String getLastLogoutTime() {
        SharedPreferences preferences = context.getSharedPreferences("jp.co.briratia.ninarubaby", Context.MODE_PRIVATE);
        return preferences.getString(PrefKeysEnum.LAST_LOGOUT_TIME.getKey(), "");
    }

    /**
     * Unlike setLastLoginTime, this stores whatever string the caller supplies.
     */
    public static void setLastLogoutTime(String time) {
        SharedPreferences preferences = context.getSharedPreferences("jp.co.briratia.ninarubaby", Context.MODE_PRIVATE);
        preferences.edit().putString(PrefKeysEnum.LAST_LOGOUT_TIME.getKey(), time).apply();
    }

    /**
     * Writes through a freshly opened preferences object but reads the old count through
     * getNewArticleReadCount and the cached mSharedPref; both point at the same file, so each call
     * raises the count by one.
     */
    public static void increaseNewArticleReadCount() {
        SharedPreferences preferences = context.getSharedPreferences("jp.co.briratia.ninarubaby", Context.MODE_PRIVATE);
        preferences.edit().putInt(PrefKeysEnum.NEW_ARTICLE_READ_COUNT.getKey(), getNewArticleReadCount() + 1).apply();
    }

    public static int getNewArticleReadCount() {
        if(mSharedPref == null) {
            mSharedPref = context.getSharedPreferences("jp.co.briratia.ninarubaby", Context.MODE_PRIVATE);
        }

        return mSharedPref.getInt(PrefKeysEnum.NEW_ARTICLE_READ_COUNT.getKey(), 0);
    }

    /**
     * Returns 0 when no launch has been stored; setFirstInstallVersionCode and isTodaysFirstLaunch
     * both read this value.
     */
    public static long getLastLaunchDate() {
        SharedPreferences preferences = context.getSharedPreferences("jp.co.briratia.ninarubaby", Context.MODE_PRIVATE);
        return preferences.getLong(LAST_LAUNCH_DATE, 0);
    }

    /**
     * Stores date.getTime() as given, without rounding to midnight, so the day test in
     * isTodaysFirstLaunch depends on what the caller passes.
     */
    public static void setLastLaunchDate(Date date) {
        SharedPreferences preferences = context.getSharedPreferences("jp.co.briratia.ninarubaby", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong(LAST_LAUNCH_DATE, date.getTime());
        editor.apply();
    }
}
