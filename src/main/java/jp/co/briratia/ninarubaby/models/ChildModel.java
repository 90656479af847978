/*
 * Creates, edits, deletes and looks up ChildEntity records in the default Realm, and rebuilds the
 * current child's derived content after a change. updateToLatestContents refreshes the article
 * schedule and the notifications on the calling thread, then prepares the timeline on a new
 * thread. findById sets up the default Realm, and initializes it if needed, before querying. The
 * edit and delete methods call findById inside their own write transaction.
 */
package jp.co.briratia.ninarubaby.models;

import android.content.Context;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.briratia.ninarubaby.entities.ChildEntity;
import jp.co.briratia.ninarubaby.utils.RealmSupport;

public class ChildModel {

  private static final String TAG = ChildModel.class.getName();

  private static FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();

  public static ChildEntity create(Date birthday, String nickname, int sex){
    Realm realm = Realm.getDefaultInstance();
    realm.beginTransaction();

    // The new primary key is one above the current highest id, so the first child gets 1. A freed
    // id is reused only when it was the highest.
    ChildEntity child = realm.createObject(ChildEntity.class, getMaxId() + 1);
    child.setNickname(nickname);
    child.setBirthdayString(birthday);
    child.setSex(sex);
    realm.commitTransaction();
    return  child;
  }

  public static void updateCurrentChild(Context context, Date birthday, String nickname, int sex, int current_child_id) {
    Realm realm = Realm.getDefaultInstance();
    realm.beginTransaction();
    // Expects a stored child with current_child_id.
    ChildEntity child = findById(context, current_child_id);
    child.setNickname(nickname);
    child.setBirthdayString(birthday);
    child.setSex(sex);
    realm.commitTransaction();
    realm.close();
  }

  public static void delete(Context context, int id) {
    Realm realm = Realm.getDefaultInstance();
    realm.beginTransaction();
    // Expects a stored child with this id.
    ChildEntity child = findById(context, id);
    child.deleteFromRealm();
    realm.commitTransaction();
    realm.close();
  }

  public static void deleteAll() {
    Realm realm = Realm.getDefaultInstance();
    realm.beginTransaction();
    realm.where(ChildEntity.class).findAll().deleteAllFromRealm();
    realm.commitTransaction();
    realm.close();
  }

  public static void updateToLatestContents(final Context context) {
    ChildEntity child = UserModel.getCurrentChild();
    if (child != null) {
      ChildArticleModel.refresh(child);
      ChildNotificationModel.refresh(child);
      // The thread reads the current child again instead of reusing the outer object, since Realm
      // objects may only be used on the thread that loaded them.
      Thread thread = new Thread(new Runnable() {
        @Override
        public void run() {
          ChildEntity child = UserModel.getCurrentChild();
          if (child != null) {
            TimelineModel.prepareTimelineObject(child, context);
          }
        }
      });
      thread.start();
    }
  }

  /**
   * If getting the default Realm throws IllegalStateException, Realm is initialized and the call
   * is retried. If that retry throws IllegalArgumentException, the user's tutorial and launch
   * state is logged to Crashlytics along with the exception, then one final attempt is made.
   * Returns null when no child has the id.
   */
  public static ChildEntity findById(Context context, int id) {
    RealmSupport.setupDefaultRealm(context);
    Realm realm;
    try {
      realm = Realm.getDefaultInstance();
    } catch (IllegalStateException e) {
      Realm.init(context);
      try {
        realm = Realm.getDefaultInstance();
      } catch (IllegalArgumentException ee) {
        String message = "";
        message += "isTutorialFinished: " + String.valueOf(UserModel.isTutorialFinished()) + ", ";
        message += "isBeforeBirthFinished: " + String.valueOf(UserModel.isBeforeBirthFinished()) + ", ";
        message += "isTodaysFirstLaunch: " + String.valueOf(UserModel.isTodaysFirstLaunch()) + ", ";
        message += "getLastDaysOldEventId: " + String.valueOf(UserModel.getLastDaysOldEventId()) + ", ";
        message += "getCurrentChildId: " + String.valueOf(UserModel.getCurrentChildId());
        crashlytics.log(message);
        crashlytics.recordException(ee);
        realm = Realm.getDefaultInstance();
      }
    }
    ChildEntity item = realm.where(ChildEntity.class)
            .equalTo("id", id)
            .findFirst();
    return item;
  }

  public static int getMaxId() {
    Realm realm = Realm.getDefaultInstance();
    // Sorting by id descending puts the highest id first; an empty table gives 0.
    RealmResults<ChildEntity> children = realm.where(ChildEntity.class).findAll().sort("id", Sort.DESCENDING);
    int max_id = 0;
    if (children.size() > 0) {
      ChildEntity last_child = children.first();
      max_id = last_child.getId();
    }
    realm.close();
    return max_id;
  }

  public static List<ChildEntity> all() {
    RealmResults<ChildEntity> childEntities = Realm.getDefaultInstance()
      .where(ChildEntity.class)
      .findAll();
    List<ChildEntity> children = new ArrayList<>(childEntities.size());
    children.addAll(childEntities);
    return children;
  }

}
