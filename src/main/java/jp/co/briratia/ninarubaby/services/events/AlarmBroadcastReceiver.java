/*
 * Turns a fired alarm into at most one system notification. onReceive hands the intent action to a
 * lookup that opens Realm, requires a current child, and uses today's formatted date as the key
 * into stored notification data. The vaccination action queries vaccination schedule entries, and
 * any other action goes to the child notification lookup. Either hit is converted to a
 * PushNotificationEntity and passed to sendNotification, which picks a builder path by API level.
 * Notification IDs come from LaunchActivity, so each kind replaces only its own earlier
 * notification.
 */
package jp.co.briratia.ninarubaby.services.events;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import java.util.Date;

import jp.co.briratia.ninarubaby.R;
import jp.co.briratia.ninarubaby.entities.ChildEntity;
import jp.co.briratia.ninarubaby.entities.ChildNotificationEntity;
import jp.co.briratia.ninarubaby.entities.PushNotificationEntity;
import jp.co.briratia.ninarubaby.entities.vaccination.VaccinationScheduleNotificationEntity;
import jp.co.briratia.ninarubaby.models.ChildNotificationModel;
import jp.co.briratia.ninarubaby.models.UserModel;
import jp.co.briratia.ninarubaby.models.vaccination.VaccinationScheduleNotificationModel;
import jp.co.briratia.ninarubaby.ui.LaunchActivity;
import jp.co.briratia.ninarubaby.utils.NinarubabyDateUtils;
import jp.co.briratia.ninarubaby.utils.RealmSupport;

/**
 * Receives the daily repeating alarms scheduled by LaunchActivity and posts today's child
 * notification, or for the vaccination alarm today's vaccination reminder, if one is stored for
 * the current date.
 */
public class AlarmBroadcastReceiver extends BroadcastReceiver {

  private static final String TAG = AlarmBroadcastReceiver.class.getCanonicalName();

  @Override
  public void onReceive(Context context, Intent intent) {
    Log.i(TAG, "onReceive");
    Log.i(TAG, "action:" + intent.getAction());

    //今日のローカルプッシュ通知必要か調達
    setChildNotificationIfNeeded(context, intent.getAction());
  }

  /**
   * Ends silently when there is no current child or no entry keyed by today's date string, so most
   * days may post nothing.
   */
  private void setChildNotificationIfNeeded(Context context, String action) {
    // setup realm
    RealmSupport.setupRealm(context);

    // get current child
    ChildEntity child = UserModel.getCurrentChild();
    // The child is not used afterwards; only its absence blocks the notification.
    if (child == null) return;
    child.getId();

    // get childNotificationEntity
    String alarmAt = NinarubabyDateUtils.dateToString(new Date());
    // Exact match on the action LaunchActivity sets for the vaccination alarm; the child action,
    // or a null action, takes the child path below.
    if ("jp.co.briratia.ninarubaby.VaccinationNotification".equals(action)) {
      VaccinationScheduleNotificationEntity vaccinationEntity = new VaccinationScheduleNotificationModel(context).findByAlarmAt(alarmAt);
      if (vaccinationEntity != null) {
        sendNotification(context, vaccinationEntity.toPushNotificationEntity(), LaunchActivity.VACCINATION_SCHEDULE_NOTIFICATION_ID);
      }
      // Returns even when no vaccination entry exists, so the vaccination alarm never falls back
      // to a child notification.
      return;
    }
    // Uses the same date key as the vaccination lookup, so both kinds can fire on one day under
    // different IDs.
    ChildNotificationEntity childNotificationEntity = ChildNotificationModel.findByAlarmAt(alarmAt);
    if (childNotificationEntity == null) return;
    PushNotificationEntity pushEntity = childNotificationEntity.toPushNotificationEntity();

    // ID 0 matches the child alarm's request code; notifying again with it replaces a still-shown
    // earlier child notification.
    int notificationId = LaunchActivity.CHILD_DAILY_NOTIFICATION_ID;

    // set local notification
    sendNotification(context, pushEntity, notificationId);
  }

  private void sendNotification(Context context, PushNotificationEntity pushEntity, int notificationId) {
    // 26 is Android O, the first level where notifications need a channel.
    if (Build.VERSION.SDK_INT < 26) {
      sendNotificationUnderOreo(context, pushEntity, notificationId);
    } else {
      sendNotificationOverOreo(context, pushEntity, notificationId);
    }
  }

  private void sendNotificationUnderOreo(Context context, PushNotificationEntity pushEntity, int notificationId) {
    // NotificationCompat.Builderのインスタンス生成
    NotificationCompat.Builder builder = new NotificationCompat.Builder(context);

    // PendingIntentでタップ時のアクションを設定する
    Intent localNotificationIntent = new Intent(context, LaunchActivity.class);
    localNotificationIntent.putExtra(LaunchActivity.EXTRA_FROM_LOCAL_NOTIFICATION_FLG, true);
    // With request code 0 and no flags, an existing matching PendingIntent is reused without
    // updating extras; the extra is always true here, so the reused one carries the same value.
    PendingIntent contentIntent = PendingIntent.getActivity(context, 0, localNotificationIntent, 0);

    String appName = context.getResources().getString(R.string.app_name);
    String title = pushEntity.getTitle();
    String message = pushEntity.getMessage();

    // 各項目に値を設定する
    builder.setSmallIcon(R.drawable.notification_small_icon)
        .setTicker(appName)
        .setContentTitle(title)
        .setContentText(message)
        .setWhen(System.currentTimeMillis())
        .setAutoCancel(true)
        .setDefaults(Notification.DEFAULT_SOUND)
        .setContentIntent(contentIntent);

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
      Bitmap largeIcon = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher);
      builder.setLargeIcon(largeIcon);
    }

    // NotificationManagerのインスタンス生成
    NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    // 通知を行う
    notificationManager.notify(notificationId, builder.build());
  }

  /**
   * Channels exist from API 26, which sendNotification guarantees before calling this.
   */
  @TargetApi(Build.VERSION_CODES.O)
  private void sendNotificationOverOreo(Context context, PushNotificationEntity pushEntity, int notificationId) {
    // PendingIntent でタップ時のアクションを設定する
    Intent localNotificationIntent = new Intent(context, LaunchActivity.class);
    localNotificationIntent.putExtra(LaunchActivity.EXTRA_FROM_LOCAL_NOTIFICATION_FLG, true);
    // FLAG_UPDATE_CURRENT refreshes the extras of a reused PendingIntent with request code 0.
    PendingIntent contentIntent = PendingIntent.getActivity(context, 0, localNotificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);

    String channelId = context.getResources().getString(R.string.notification_channel_id);
    String appName = context.getResources().getString(R.string.notification_channel_title);
    String description = context.getResources().getString(R.string.notification_channel_description);

    // Re-creating an existing channel ID on every alarm does not reset the importance or other
    // settings a user has changed; only name and description are updated.
    NotificationChannel channel = new NotificationChannel(channelId, appName, NotificationManager.IMPORTANCE_DEFAULT);
    channel.setDescription(description);
    // Private visibility hides the title and text on a secure lock screen.
    channel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
    // Badges are turned off on the channel and again on the notification through BADGE_ICON_NONE.
    channel.setShowBadge(false);

    NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    // If the manager is unavailable, nothing is posted and no error is raised.
    if (notificationManager != null) {
      String title = pushEntity.getTitle();
      String message = pushEntity.getMessage();

      notificationManager.createNotificationChannel(channel);
      Bitmap largeIcon = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher);
      Notification notification = new Notification.Builder(context, channelId)
          .setContentTitle(title)
          .setSmallIcon(R.drawable.notification_small_icon)
          .setContentText(message)
          .setAutoCancel(true)
          .setContentIntent(contentIntent)
          .setWhen(System.currentTimeMillis())
          .setLargeIcon(largeIcon)
          .setBadgeIconType(Notification.BADGE_ICON_NONE)
          .build();
      notificationManager.notify(notificationId, notification);
    }
  }
}
