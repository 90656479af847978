/*
 * Reads app settings from the shared FirebaseRemoteConfig instance. fetch installs the bundled XML
 * defaults, asks for fresh values, and activates them only when the fetch succeeds. The getters
 * look up the enum's key on that same instance, so they return whatever was last activated, or the
 * defaults. getValueReviewEnabled is a shortcut for one boolean key.
 */
package jp.co.briratia.ninarubaby.utils;

import android.app.Activity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import jp.co.briratia.ninarubaby.R;
import jp.co.briratia.ninarubaby.enums.RemoteConfigKey;

/**
 * Firebase RemoteConfigを取り扱うクラス
 */
public class RemoteConfigManager {

  public static void fetch(Activity activity) {
    final FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
    remoteConfig.setDefaultsAsync(R.xml.fa_remote_config_defaults);

    // 12 * 60 * 60 is 43200 seconds, so a fetch within twelve hours of the last successful one may
    // be answered from the cache instead of the server.
    remoteConfig
            .fetch(12 * 60 * 60 /* 半日間キャッシュ */)
            .addOnCompleteListener(activity,
                    new OnCompleteListener<Void>() {
                      @Override
                      public void onComplete(Task<Void> task) {
                        if (task.isSuccessful()) {
                          // Fetched values stay invisible to the getters until they are activated;
                          // after a failed fetch the getters keep returning the earlier or default
                          // values.
                          remoteConfig.activate();
                        }
                      }
                    });
  }

  public static Boolean getBooleanValue(RemoteConfigKey remoteConfigKey) {
    FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();

    return remoteConfig.getBoolean(remoteConfigKey.getKey());
  }

  public static String getStringValue(RemoteConfigKey remoteConfigKey) {
    FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();

    return remoteConfig.getString(remoteConfigKey.getKey());
  }

  public static Integer getIntegerValue(RemoteConfigKey remoteConfigKey) {
    FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();

    // The double is truncated toward zero, so a configured 2.9 comes back as 2.
    return (int) remoteConfig.getDouble(remoteConfigKey.getKey());
  }

  public static Boolean getValueReviewEnabled() {
    return getBooleanValue(RemoteConfigKey.REVIEW_ENABLED);
  }
}
