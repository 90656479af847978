/*
 * Reads category records from the read-only Realm: either the set flagged as top level, or one
 * category by numeric id.
 */
package jp.co.briratia.ninarubaby.models;

import android.content.Context;

import io.realm.RealmResults;

import jp.co.briratia.ninarubaby.entities.CategoryEntity;
import jp.co.briratia.ninarubaby.utils.RealmSupport;

public class CategoryModel {

  private static final String TAG = CategoryModel.class.getName();

  private Context mContext;

  private CategoryModel(Context context) {
    mContext = context;
  }

  /**
   * Instances only hold the given Context; the query methods are static and need no instance.
   */
  public static CategoryModel createInstance(Context context) {
    return new CategoryModel(context);
  }

  public static RealmResults<CategoryEntity> getTopLevelItems() {
    RealmResults<CategoryEntity> categoryEntities = RealmSupport.getReadonlyInstance()
      .where(CategoryEntity.class)
      .equalTo("isTopLevel", true)
      .findAll();
    return categoryEntities;
  }

  /**
   * Returns null when no category has this id, since this is what Realm's findFirst does.
   */
  public static CategoryEntity getCategoryEntity(int id) {
    CategoryEntity categoryEntity = RealmSupport.getReadonlyInstance()
      .where(CategoryEntity.class)
      .equalTo("id", id)
      .findFirst();
    return categoryEntity;
  }

}
