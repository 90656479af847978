/*
 * Entry activity that schedules two daily repeating alarms, child at 8:00 and vaccination at
 * 20:00, stores remote-push extras in static fields, sends once-a-day analytics, and forwards to
 * the next screen on window focus. Its constants tie together the alarm request codes, the intent
 * actions and the notification IDs: 0 for child and 1 for vaccination, with AlarmBroadcastReceiver
 * reading the same values. onResume sets up Realm before the analytics read UserModel. Focus
 * normally arrives after resume, so routing also sees an opened Realm.
 */
package jp.co.briratia.ninarubaby.ui;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import jp.co.briratia.ninarubaby.entities.ChildEntity;
import jp.co.briratia.ninarubaby.enums.FAEventName;
import jp.co.briratia.ninarubaby.enums.GAEventName;
import jp.co.briratia.ninarubaby.enums.GAScreenName;
import jp.co.briratia.ninarubaby.models.UserModel;
import jp.co.briratia.ninarubaby.services.events.AlarmBroadcastReceiver;
import jp.co.briratia.ninarubaby.ui.beforebirth.BeforeBirthActivity;
import jp.co.briratia.ninarubaby.ui.tutorial.TutorialActivity;
import jp.co.briratia.ninarubaby.utils.RealmSupport;

import org.joda.time.DateTime;

public class LaunchActivity extends AppCompatActivity {

  private static final String TAG = LaunchActivity.class.getCanonicalName();

  /**
   * Set to true by AlarmBroadcastReceiver on the tap intent and reset to false after the opened
   * event is sent.
   */
  public static final String EXTRA_FROM_LOCAL_NOTIFICATION_FLG = "jp.co.briratia.ninarubaby.EXTRA_FROM_LOCAL_NOTIFICATION_FLG";

  private static final int ALARM_HOUR = 8;
  private static final int ALARM_MINUTE = 0;
  private static final int VACCINATION_SCHEDULE_ALARM_HOUR = 20;
  private static final int VACCINATION_SCHEDULE_ALARM_MINUTE = 0;

  /**
   * Serves as both the alarm request code and the notification ID, and setAlarm maps it to the
   * action the receiver checks.
   */
  public static final int CHILD_DAILY_NOTIFICATION_ID = 0;
  public static final int VACCINATION_SCHEDULE_NOTIFICATION_ID = 1;

  private Intent intent;

  /**
   * Static and never cleared here, so a value from one push stays until a later intent carries a
   * new one.
   */
  public static String remoteNotificationTypeValue = "";
  public static String remoteNotificationUrlValue = "";

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs on each creation. setAlarm's FLAG_CANCEL_CURRENT cancels the earlier PendingIntent with
    // the same request code, so alarms replace rather than stack.
    setByTime(this.getApplicationContext(), ALARM_HOUR, ALARM_MINUTE, CHILD_DAILY_NOTIFICATION_ID);
    setByTime(this.getApplicationContext(), VACCINATION_SCHEDULE_ALARM_HOUR, VACCINATION_SCHEDULE_ALARM_MINUTE, VACCINATION_SCHEDULE_NOTIFICATION_ID);

    // Remote Push Notification
    getExtraParams(getIntent());
  }

  @Override
  protected void onResume() {
    super.onResume();
    setVersionCode();
    RealmSupport.setupRealm(getApplicationContext());
    sendLaunchScreen(getApplicationContext());
  }

  @Override
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    sendEventFromLocalNotificationIfNeeded();

    if (intent != null) {
      getExtraParams(intent);
    }
  }

  @Override
  public void onWindowFocusChanged(boolean hasFocus) {
    super.onWindowFocusChanged(hasFocus);
    // Runs on every focus gain, so coming back to this activity starts the next screen again.
    if (hasFocus) {
      // All three conditions lead to MainActivity. A finished tutorial without the rest leads to
      // BeforeBirthActivity, and anything else leads to TutorialActivity.
      if (canLaunchMainActivity(this)) {
        intent = new Intent(LaunchActivity.this, MainActivity.class);
      } else {
        if (UserModel.isTutorialFinished()) {
          intent = new Intent(LaunchActivity.this, BeforeBirthActivity.class);
        } else {
          intent = new Intent(LaunchActivity.this, TutorialActivity.class);
        }
      }
      startActivity(intent);
    }
  }

  private void getExtraParams(Intent intent) {
    if (intent == null) return;
    // Missing extras leave earlier values in place rather than clearing them.
    if (intent.getStringExtra("type") != null) {
      remoteNotificationTypeValue = intent.getStringExtra("type");
    }
    if(intent.getStringExtra("url") != null) {
      remoteNotificationUrlValue = intent.getStringExtra("url");
    }
  }

  private boolean canLaunchMainActivity(Context context) {
    return UserModel.getCurrentChild() != null &&
        UserModel.isTutorialFinished() &&
        UserModel.isBeforeBirthFinished();
  }

  private void sendLaunchScreen(final Context context) {
    // Daily analytics run only when this is today's first launch, which stores today's midnight
    // as the last launch date.
    if (!UserModel.isTodaysFirstLaunch()) {
      return;
    }
    // Storing midnight makes every later launch on the same day fail the first-launch check.
    UserModel.setLastLaunchDate(DateTime.now().withTimeAtStartOfDay().toDate());

    // GAScreenName : Launched bcz. there is meaning only one time per day.
    ChildEntity child = UserModel.getCurrentChild();
    if (child != null) {
      GAScreenName.LAUNCHED_.sendPageview(this, String.valueOf(child.daysOld()));
      GAEventName.CHILDINFO_MONTHSOLD_MONTH.sendEvent(this, String.valueOf(child.monthsOld())); //1ヶ月ごとのカウント
      //1ヶ月ごとの日の値
      String dayOfMonth = String.valueOf(child.getYMDsOld().get(Calendar.DAY_OF_MONTH));
      // For example, 3 months and day 12 give the label "3__12".
      String monthsAndDay = String.valueOf(child.monthsOld()) + "__" + dayOfMonth;
      GAEventName.CHILDINFO_DAYOFYMDSOLD.sendEvent(this, monthsAndDay);
      //日付ごとのカウント
      Date date = new Date(System.currentTimeMillis());
      // Yields eight digits. Joined below with years and sex as date__years__sex, for instance 1
      // year and sex 2 end in "__1__2".
      String dateString = new SimpleDateFormat("yyyyMMdd", Locale.JAPANESE).format(date);
      String eventLabel = dateString + "__" + child.yearsOld() + "__" + String.valueOf(child.getSex());
      GAEventName.CHILDINFO_DATEEVENT_MONTH.sendEvent(this, eventLabel);
    }
  }

  private void setAlarm(Context context, long time, int request_code) {
    //BroadcastReceiverへの通知インテントを作成する
    Intent intentReceiver = new Intent(context, AlarmBroadcastReceiver.class);
    if (request_code == CHILD_DAILY_NOTIFICATION_ID) {
      intentReceiver.setAction("jp.co.briratia.ninarubaby.ChildNotification");
    } else if (request_code == VACCINATION_SCHEDULE_NOTIFICATION_ID) {
      intentReceiver.setAction("jp.co.briratia.ninarubaby.VaccinationNotification");
    }

    // Distinct request codes 0 and 1 keep the two alarms' PendingIntents separate, so scheduling
    // one does not cancel the other.
    PendingIntent pendingIntent = PendingIntent.getBroadcast(context, request_code, intentReceiver, PendingIntent.FLAG_CANCEL_CURRENT);

    //アプリが終了している場合でも、一定の時間でブロードキャストレシーバーを起動するようにする
    AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

    // RTC does not wake a sleeping device, and inexact repeating lets the system shift delivery,
    // so alarms may fire later than the set hour.
    am.setInexactRepeating(AlarmManager.RTC, time, AlarmManager.INTERVAL_DAY, pendingIntent);
  }

  private void setByTime(Context context, int hour, int minute, int id) {
    Calendar calendar = Calendar.getInstance();
    calendar.set(Calendar.HOUR_OF_DAY, hour);
    calendar.set(Calendar.MINUTE, minute);
    calendar.set(Calendar.SECOND, 0);
    calendar.set(Calendar.MILLISECOND, 0);

    Calendar calendar_now = Calendar.getInstance();   // 現在日時

    long time = calendar.getTimeInMillis();
    // At 9:30 the 8:00 target is already past and moves to tomorrow, while 20:00 is still ahead
    // and stays today. An exact match with now counts as today.
    if (time >= calendar_now.getTimeInMillis()) {
      this.setAlarm(context, time, id);
    } else {
      calendar.add(Calendar.DAY_OF_MONTH, 1);
      this.setAlarm(context, calendar.getTimeInMillis(), id);
    }
  }

  /**
   * send event if needed
   */
  private void sendEventFromLocalNotificationIfNeeded() {
    Intent intent = getIntent();
    // Defaults to false, so launches not started from a local notification send no events.
    final boolean isLocalNotification = intent.getBooleanExtra(EXTRA_FROM_LOCAL_NOTIFICATION_FLG, false);
    if (isLocalNotification) {
      // send Analytics
      Log.d(TAG, "sendEventFromLocalNotification");
      GAEventName.LOCALNOTIFICATION_RECEIVED.sendEvent(this);
      FAEventName.LOCALNOTIFICATION_OPENED.sendEvent(this);

      // initialize flg
      intent.putExtra(EXTRA_FROM_LOCAL_NOTIFICATION_FLG, false);
    }
  }

  private void setVersionCode() {
    // Records the version only once, while no positive value is stored, so later updates keep the
    // first install's code.
    if (UserModel.getFirstInstallVersionCode() > 0) return;
    UserModel.setFirstInstallVersionCode();
  }

}
