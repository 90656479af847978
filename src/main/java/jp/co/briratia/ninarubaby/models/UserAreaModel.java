/*
 * Stores user areas (postal code, name, prefecture, city) as Realm objects in the default Realm
 * and reads them back. New rows get the next id after the largest one stored, while updateCurrent
 * edits whichever row UserModel names as the current area. findAll hands out detached copies, and
 * deleteAll clears the whole table in one transaction that is cancelled if any step throws.
 */
package jp.co.briratia.ninarubaby.models;

import android.content.Context;
import android.util.Log;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

import jp.co.briratia.ninarubaby.entities.UserAreaEntity;

public class UserAreaModel {

    private static final String TAG = UserAreaModel.class.getName();

    /**
     * The second createObject argument is the primary key value, taken as the largest stored id
     * plus one: with ids 1, 2 and 5 stored the new row gets 6, and on an empty table it gets 1.
     */
    public static UserAreaEntity create(String postal_code, String name, String prefecture, String city) {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();

        UserAreaEntity user_area = realm.createObject(UserAreaEntity.class, getMaxId() + 1);
        user_area.setPostalCode(postal_code);
        user_area.setName(name);
        user_area.setPrefecture(prefecture);
        user_area.setCity(city);
        realm.commitTransaction();

        Log.d(TAG, user_area.getPostalCode());

        return user_area;
    }

    /**
     * Edits the row that UserModel.getCurrentArea returns, so a current area id must already be
     * saved and match a stored row; the setters sit inside the transaction because Realm only
     * allows changes to managed objects there.
     */
    public static UserAreaEntity updateCurrent(String postal_code, String name, String prefecture, String city) {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();

        UserAreaEntity user_area = UserModel.getCurrentArea();
        user_area.setPostalCode(postal_code);
        user_area.setName(name);
        user_area.setPrefecture(prefecture);
        user_area.setCity(city);
        realm.commitTransaction();

        return user_area;
    }

    public static UserAreaEntity findById(Context context, int id) {
        Realm realm = Realm.getDefaultInstance();
        return realm.where(UserAreaEntity.class).equalTo("id", id).findFirst();
    }

    /**
     * Sorts all rows by id in descending order and takes the first, which gives the largest id, or
     * 0 when the table is empty.
     */
    private static int getMaxId() {
        Realm realm = Realm.getDefaultInstance();
        try {
            RealmResults<UserAreaEntity> user_areas = realm.where(UserAreaEntity.class).findAll().sort("id", Sort.DESCENDING);

            if (user_areas.size() > 0) {
                return user_areas.first().getId();
            }

            return 0;
        } finally {
            realm.close();
        }
    }

    /**
     * Copies every field into new unmanaged entities so the returned list can still be read after
     * the Realm is closed below.
     */
    public static List<UserAreaEntity> findAll() {

        Realm realm = Realm.getDefaultInstance();
        RealmResults<UserAreaEntity> user_areas = realm.where(UserAreaEntity.class).findAll();

        List<UserAreaEntity> user_area_list = new ArrayList<>();

        for (int i = 0; i < user_areas.size(); i++) {
            UserAreaEntity user_area = new UserAreaEntity();
            user_area.setId(user_areas.get(i).getId());
            user_area.setPostalCode(user_areas.get(i).getPostalCode());
            user_area.setName(user_areas.get(i).getName());
            user_area.setPrefecture(user_areas.get(i).getPrefecture());
            user_area.setCity(user_areas.get(i).getCity());
            user_area_list.add(user_area);
        }
        realm.close();

        return user_area_list;
    }

    public static void deleteAll() {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        try {
            RealmResults<UserAreaEntity> result = realm.where(UserAreaEntity.class).findAll();
            result.deleteAllFromRealm();
            realm.commitTransaction();
        } finally {
            if (realm.isInTransaction()) {
                realm.cancelTransaction();
            }
            realm.close();
        }
    }
}
