/*
 * Keeps two Realm databases: a default one for data the user creates and a read-only one shipped
 * as a raw resource and copied into app storage. setupRealm runs at startup: it configures the
 * default Realm, then compares the stored versionCode and the MD5 of the bundled file with values
 * kept in SharedPreferences to decide whether to overwrite readonly.realm on disk. importResources
 * rebuilds the read-only contents from a JSON asset, clearing the database and then importing
 * section by section. That order matters because events, category relations and timeline rows look
 * up ArticleEntity rows by id, and category relations look up CategoryEntity rows. Both Realm
 * configurations are built lazily once and cached in static fields shared by all callers.
 */
package jp.co.briratia.ninarubaby.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmList;
import io.realm.annotations.RealmModule;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import jp.co.briratia.ninarubaby.R;
import jp.co.briratia.ninarubaby.entities.ArticleEntity;
import jp.co.briratia.ninarubaby.entities.CategoryEntity;
import jp.co.briratia.ninarubaby.entities.ChildArticleEntity;
import jp.co.briratia.ninarubaby.entities.ChildEntity;
import jp.co.briratia.ninarubaby.entities.ChildNotificationEntity;
import jp.co.briratia.ninarubaby.entities.DateEventEntity;
import jp.co.briratia.ninarubaby.entities.DaysOldEventEntity;
import jp.co.briratia.ninarubaby.entities.DaysOldNotificationEntity;
import jp.co.briratia.ninarubaby.entities.FavoriteArticleEntity;
import jp.co.briratia.ninarubaby.entities.MonthsOldEventEntity;
import jp.co.briratia.ninarubaby.entities.MonthsOldNotificationEntity;
import jp.co.briratia.ninarubaby.entities.ReadArticleEntity;
import jp.co.briratia.ninarubaby.entities.ReadTaikendanEntity;
import jp.co.briratia.ninarubaby.entities.ReadTimelineArticleEntity;
import jp.co.briratia.ninarubaby.entities.SuggestSearchWordEntity;
import jp.co.briratia.ninarubaby.entities.TimelineEntity;
import jp.co.briratia.ninarubaby.entities.UserAreaEntity;
import jp.co.briratia.ninarubaby.entities.vaccination.VaccinationScheduleNotificationEntity;
import jp.co.briratia.ninarubaby.entities.vaccination.VaccinationStatusEntity;
import jp.co.briratia.ninarubaby.enums.ResourceItem;
import jp.co.briratia.ninarubaby.models.ChildModel;
import jp.co.briratia.ninarubaby.models.UserModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RealmSupport {

    private static final String TAG = RealmSupport.class.getName();

    /**
     * Built on the first setupDefaultRealm call and reused afterwards, so later calls only
     * re-register it as the default.
     */
    private static RealmConfiguration mDefaultConfig;

    /**
     * Built on the first getReadonlyInstance call; every importer and getArticleList opens its
     * instance through this one configuration.
     */
    private static RealmConfiguration mReadOnlyConfig;

    /**
     * Must match the name copyBundledRealmFile writes under getFilesDir(), Realm's default
     * directory, so the read-only configuration opens the copied file.
     */
    private static final String READ_ONLY_FILE_NAME = "readonly.realm";
    /**
     * Realm runs MigrationReadOnly when the file on disk has a lower schema version than this.
     */
    private static final long READONLY_CURRENT_SCHEME_VERSION = 4;

    /**
     * Realm runs MigrationDefault when the user's database file has a lower schema version than
     * this.
     */
    private static final long DEFAULT_CURRENT_SCHEME_VERSION = 8;

    /**
     * Asset read by importResources; its top-level keys come from ResourceItem.getJsonKey().
     */
    private static final String JSON_FILE_NAME = "ninarubaby_datasource.json";

    /**
     * Holds the versionCode seen on the last setup; a missing key reads as 0, which setupRealm
     * treats as a fresh install.
     */
    private static final String KEY_VERSION_CODE = "KEY_VERSION_CODE";

    /**
     * Holds the hex MD5 of the bundled read-only file as last computed, compared on the next app
     * update.
     */
    private static final String KEY_READ_ONLY_FILE_MD5 = "KEY_READ_ONLY_FILE_MD5";

    /**
     * Limits the read-only configuration's schema to the content tables filled from the bundled
     * file or JSON, so the user tables never appear in readonly.realm.
     */
    @RealmModule(classes = {
        ArticleEntity.class,
        CategoryEntity.class,
        DateEventEntity.class,
        DaysOldEventEntity.class,
        DaysOldNotificationEntity.class,
        MonthsOldEventEntity.class,
        MonthsOldNotificationEntity.class,
        SuggestSearchWordEntity.class,
        TimelineEntity.class
    })
    public static class ReadOnlyModule { }

    /**
     * Limits the default configuration's schema to the user-side tables, keeping them out of the
     * replaceable read-only file.
     */
    @RealmModule(classes = {
            ChildArticleEntity.class,
            ChildEntity.class,
            ChildNotificationEntity.class,
            FavoriteArticleEntity.class,
            ReadArticleEntity.class,
            ReadTimelineArticleEntity.class,
            ReadTaikendanEntity.class,
            UserAreaEntity.class,
            VaccinationStatusEntity.class,
            VaccinationScheduleNotificationEntity.class
    })
    public static class DefaultModule { }

    /**
     * The default Realm is set up before the version check, so it is ready even on the early
     * return; the read-only file is only reconsidered when versionCode changes.
     */
    public static void setupRealm(Context context) {
        Log.i(TAG, "SETUP REALM");
        setupDefaultRealm(context);
        Log.i(TAG, "Version check");
        SharedPreferences pref = context.getSharedPreferences(
                "jp.co.briratia.ninarubaby", Context.MODE_PRIVATE);
        // 0 when nothing has been stored, i.e. the first launch after install.
        int oldVersion = pref.getInt(KEY_VERSION_CODE, 0);
        // Stays -1 if the package lookup fails; -1 is then stored and compared like any other
        // version.
        int newVersion = -1;
        try {
            newVersion = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // Same build as last time: skip the copy and the MD5 work entirely.
        if (oldVersion == newVersion) {
            return;
        }
        // The new version is recorded before copying, so a copy that fails is not retried on later
        // launches until versionCode changes again.
        pref.edit().putInt(KEY_VERSION_CODE, newVersion).apply();
        String oldMD5 = pref.getString(KEY_READ_ONLY_FILE_MD5, null);
        // Fresh install: the bundled file is copied without any hash comparison and
        // updateChildModel is not run.
        if (oldVersion == 0) {
            Log.d(TAG, "Copy readonly.realm to this device");
            // 新規インストール
            RealmSupport.copyBundledRealmFile(
                    context.getResources().openRawResource(R.raw.readonly), READ_ONLY_FILE_NAME, context);
        } else {
            // Update path: copy when no hash was stored or the bundled file's hash differs. Each
            // openRawResource call yields a new stream, needed because checkSameMd5 reads its
            // stream to the end and closes it.
            if (TextUtils.isEmpty(oldMD5)
                    || !RealmSupport.checkSameMd5(oldMD5,
                    context.getResources().openRawResource(R.raw.readonly))) {
                Log.d(TAG, "Copy readonly.realm to this device");
                // データの内容が変更されている場合は、コピーする。
                RealmSupport.copyBundledRealmFile(
                        context.getResources().openRawResource(R.raw.readonly), READ_ONLY_FILE_NAME, context);
                // Children are refreshed only when the content data actually changed during an
                // update.
                Log.d(TAG, "update childmodel");
                updateChildModel(context);
            }
        }

        // Recomputed from a fresh stream and stored on both install and update, so the next update
        // compares against the file now in place. If the hash is null, putString with null removes
        // the key, and the next update copies unconditionally.
        String newMD5 = RealmSupport.calculateMD5(context.getResources().openRawResource(R.raw.readonly));
        pref.edit().putString(KEY_READ_ONLY_FILE_MD5, newMD5).apply();
    }

    /**
     * Realm.init runs on each call; the configuration is built only once and then installed as the
     * default for Realm.getDefaultInstance().
     */
    public static void setupDefaultRealm(Context context) {
        // デフォルトRealmを設定する
        Realm.init(context);
        if (mDefaultConfig == null) {
            mDefaultConfig = new RealmConfiguration.Builder()
                    .schemaVersion(DEFAULT_CURRENT_SCHEME_VERSION)
                    .allowWritesOnUiThread(true)
                    .migration(new MigrationDefault())
                    .modules(new DefaultModule())
                    .build();
        }
        Realm.setDefaultConfiguration(mDefaultConfig);
    }

    /**
     * Each call opens a Realm instance that the caller must close; Realm counts opens per thread,
     * so nested open and close pairs on one thread share one underlying instance.
     */
    public static Realm getReadonlyInstance() {
        // ReadOnlyモデルのみのRealmを生成する
        if (mReadOnlyConfig == null) {
            mReadOnlyConfig = new RealmConfiguration.Builder()
                    .name(READ_ONLY_FILE_NAME)
                    .schemaVersion(READONLY_CURRENT_SCHEME_VERSION)
                    .migration(new MigrationReadOnly())
                    .modules(new ReadOnlyModule())
                    .build();
        }

        return Realm.getInstance(mReadOnlyConfig);
    }

    /**
     * Clears every read-only table in its own committed transaction before importing, so the
     * per-table count checks in the importers compare against tables that start empty. ARTICLE is
     * imported first because events, categories and timeline resolve article ids against it, and
     * CATEGORY precedes CATEGORY_RELATION, which only updates existing categories.
     */
    public static void importResources(Context context) {
        // REMIND:念のため、いったんリソースデータベースのデータをクリアする。
        Log.i(TAG, "Start importResources");
        // This instance stays open until the finally block, keeping the thread's Realm open while
        // each importer opens and closes its own.
        Realm readonlyRealm = RealmSupport.getReadonlyInstance();
        readonlyRealm.beginTransaction();

        // クリアする。
        readonlyRealm.deleteAll();

        // Transaction（commit）する。
        readonlyRealm.commitTransaction();

        String jsonString = RealmSupport.loadJSONFromAsset(JSON_FILE_NAME, context);

        try {
            // A missing key makes getJSONArray throw, which skips every later section; sections
            // already imported stay committed.
            JSONObject jsonObj = new JSONObject(jsonString);

            Log.i(TAG, "Import ARTICLE");
            importArticleEntity(jsonObj.getJSONArray(ResourceItem.ARTICLE.getJsonKey()));
            Log.i(TAG, "Import MONTHS_OLD_EVENT");
            importMonthsOldEventEntity(jsonObj.getJSONArray(ResourceItem.MONTHS_OLD_EVENT.getJsonKey()));
            Log.i(TAG, "Import DATE_EVENT");
            importDateEventEntity(jsonObj.getJSONArray(ResourceItem.DATE_EVENT.getJsonKey()));
            Log.i(TAG, "Import DAYS_OLD_EVENT");
            importDaysOldEventEntity(jsonObj.getJSONArray(ResourceItem.DAYS_OLD_EVENT.getJsonKey()));
            Log.i(TAG, "Import MONTHS_OLD_NOTIFICATION");
            importMonthsOldNotificationEntity(jsonObj.getJSONArray(ResourceItem.MONTHS_OLD_NOTIFICATION.getJsonKey()));
            Log.i(TAG, "Import DAYS_OLD_NOTIFICATION");
            importDaysOldNotificationEntity(jsonObj.getJSONArray(ResourceItem.DAYS_OLD_NOTIFICATION.getJsonKey()));
            Log.i(TAG, "Import CATEGORY");
            importCategoryEntity(jsonObj.getJSONArray(ResourceItem.CATEGORY.getJsonKey()));
            Log.i(TAG, "Import CATEGORY_RELATION");
            importCategoryRelationEntity(jsonObj.getJSONArray(ResourceItem.CATEGORY_RELATION.getJsonKey()));
            Log.i(TAG, "Import SUGGEST_SEARCH_WORD");
            importSuggestSearchWordEntity(jsonObj.getJSONArray(ResourceItem.SUGGEST_SEARCH_WORD.getJsonKey()));
            Log.i(TAG, "Import TIMELINE");
            importTimelineEntity(jsonObj.getJSONArray(ResourceItem.TIMELINE.getJsonKey()));
        } catch (JSONException e) {
            DebugAssert.assertionError(e.getMessage());
            e.printStackTrace();
        } finally {
            readonlyRealm.close();
        }
    }

    /**
     * Sizes the buffer from available() and fills it with a single read, then decodes the bytes as
     * UTF-8; returns null when the asset cannot be opened or read.
     */
    public static String loadJSONFromAsset(String jsonFileName, Context context) {
        String json = null;
        try {
            InputStream is = context.getAssets().open(jsonFileName);
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException e) {
            DebugAssert.assertionError(e.getMessage());
            e.printStackTrace();
            return null;
        }
        return json;
    }

    /**
     * Imports all articles in one transaction. copyToRealmOrUpdate upserts by primary key, so
     * duplicate ids collapse: three JSON objects with two sharing an id leave two rows, and the
     * count check then fires.
     */
    private static void importArticleEntity(JSONArray jsonArray) {
        Realm realm = RealmSupport.getReadonlyInstance();

        try {
            // Transactionする。
            realm.beginTransaction();
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObj = jsonArray.getJSONObject(i);
                ArticleEntity entity = ArticleEntity.create(
                        jsonObj.getString("id"),
                        jsonObj.getString("title"),
                        jsonObj.getString("path"),
                        jsonObj.getString("domain"),
                        jsonObj.getString("thumbnailUrl")
                );
                realm.copyToRealmOrUpdate(entity);
            }

            // Transaction（commit）する。
            realm.commitTransaction();
        } catch (JSONException e) {
            // Rolls back the whole section, so a single malformed object leaves no articles from
            // this array stored.
            realm.cancelTransaction();
            DebugAssert.assertionError(e.getMessage());
            e.printStackTrace();
        }

        // 件数チェック
        DebugAssert.assertTrue(jsonArray.length() ==
                realm.where(ArticleEntity.class).count(),
                "件数不一致");
        // Closing after the count query keeps the instance open while it is still being read.
        realm.close();
    }

    /**
     * Same one-transaction pattern as importArticleEntity, plus linking each event to articles
     * that must already exist in the read-only Realm.
     */
    private static void importMonthsOldEventEntity(JSONArray jsonArray) {
        Realm realm = RealmSupport.getReadonlyInstance();

        try {
            // Transactionする。
            realm.beginTransaction();
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObj = jsonArray.getJSONObject(i);
                MonthsOldEventEntity entity = MonthsOldEventEntity.create(
                        jsonObj.getInt("id"),
                        jsonObj.getInt("monthsOld"),
                        jsonObj.getString("title"),
                        jsonObj.getString("message")
                );

                // articleIds is a comma-separated id string, e.g. "a1,a2" links two articles in
                // that order; an empty string links none.
                entity.setArticles(
                        getArticleList(jsonObj.getString("articleIds"))
                );
                realm.copyToRealmOrUpdate(entity);
            }

            // Transaction（commit）する。
            realm.commitTransaction();
        } catch (JSONException e) {
            // Rolls back every months-old event of this array, including objects parsed before the
            // failing one.
            realm.cancelTransaction();
            DebugAssert.assertionError(e.getMessage());
            e.printStackTrace();
        }

        // 件数チェック
        DebugAssert.assertTrue(jsonArray.length() ==
                        realm.where(MonthsOldEventEntity.class).count(),
                "件数不一致");
        realm.close();
    }

    /**
     * Upserts date events with month, day, years-old and sex fields and links each to its listed
     * articles, all inside one transaction.
     */
    private static void importDateEventEntity(JSONArray jsonArray) {
        Realm realm = RealmSupport.getReadonlyInstance();

        try {
            // Transactionする。
            realm.beginTransaction();
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObj = jsonArray.getJSONObject(i);
                DateEventEntity entity = DateEventEntity.create(
                        jsonObj.getInt("id"),
                        jsonObj.getInt("theMonth"),
                        jsonObj.getInt("theDay"),
                        jsonObj.getInt("yearsOld"),
                        jsonObj.getInt("sex"),
                        jsonObj.getString("title"),
                        jsonObj.getString("message")
                );

                entity.setArticles(
                        getArticleList(jsonObj.getString("articleIds"))
                );
                // getArticleList runs inside this open transaction, so its lookups see articles
                // committed by importArticleEntity.
                realm.copyToRealmOrUpdate(entity);
            }

            // Transaction（commit）する。
            realm.commitTransaction();
        } catch (JSONException e) {
            realm.cancelTransaction();
            DebugAssert.assertionError(e.getMessage());
            e.printStackTrace();
        }

        // 件数チェック
        DebugAssert.assertTrue(jsonArray.length() ==
                        realm.where(DateEventEntity.class).count(),
                "件数不一致");
        realm.close();
    }

    /**
     * Days-old events follow the same pattern, keyed by years-old plus days-old and linked to
     * articles through getArticleList.
     */
    private static void importDaysOldEventEntity(JSONArray jsonArray) {
        Realm realm = RealmSupport.getReadonlyInstance();

        try {
            // Transactionする。
            realm.beginTransaction();
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObj = jsonArray.getJSONObject(i);
                DaysOldEventEntity entity = DaysOldEventEntity.create(
                        jsonObj.getInt("id"),
                        jsonObj.getInt("yearsOld"),
                        jsonObj.getInt("daysOld"),
                        jsonObj.getString("message")
                );

                entity.setArticles(
                        getArticleList(jsonObj.getString("articleIds"))
                );
                realm.copyToRealmOrUpdate(entity);
            }

            // Transaction（commit）する。
            realm.commitTransaction();
        } catch (JSONException e) {
            realm.cancelTransaction();
            DebugAssert.assertionError(e.getMessage());
            e.printStackTrace();
        }

        // 件数チェック
        DebugAssert.assertTrue(jsonArray.length() ==
                        realm.where(DaysOldEventEntity.class).count(),
                "件数不一致");
        realm.close();
    }

    /**
     * Months-old notifications carry no article links, so each object maps directly onto one
     * entity.
     */
    private static void importMonthsOldNotificationEntity(JSONArray jsonArray) {
        Realm realm = RealmSupport.getReadonlyInstance();

        try {
            // Transactionする。
            realm.beginTransaction();
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObj = jsonArray.getJSONObject(i);
                MonthsOldNotificationEntity entity = MonthsOldNotificationEntity.create(
                        jsonObj.getInt("id"),
                        jsonObj.getInt("monthsOld"),
                        jsonObj.getString("title"),
                        jsonObj.getString("message")
                );

                realm.copyToRealmOrUpdate(entity);
            }

            // Transaction（commit）する。
            realm.commitTransaction();
        } catch (JSONException e) {
            realm.cancelTransaction();
            DebugAssert.assertionError(e.getMessage());
            e.printStackTrace();
        }

        // 件数チェック
        DebugAssert.assertTrue(jsonArray.length() ==
                        realm.where(MonthsOldNotificationEntity.class).count(),
                "件数不一致");
        realm.close();
    }

    /**
     * Days-old notifications likewise have no article links; rows are upserted by id and counted
     * afterwards.
     */
    private static void importDaysOldNotificationEntity(JSONArray jsonArray) {
        Realm realm = RealmSupport.getReadonlyInstance();

        try {
            // Transactionする。
            realm.beginTransaction();
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObj = jsonArray.getJSONObject(i);
                DaysOldNotificationEntity entity = DaysOldNotificationEntity.create(
                        jsonObj.getInt("id"),
                        jsonObj.getInt("yearsOld"),
                        jsonObj.getInt("daysOld"),
                        jsonObj.getString("title"),
                        jsonObj.getString("message")
                );

                realm.copyToRealmOrUpdate(entity);
            }

            // Transaction（commit）する。
            realm.commitTransaction();
        } catch (JSONException e) {
            realm.cancelTransaction();
            DebugAssert.assertionError(e.getMessage());
            e.printStackTrace();
        }

        // 件数チェック
        DebugAssert.assertTrue(jsonArray.length() ==
                        realm.where(DaysOldNotificationEntity.class).count(),
                "件数不一致");
        realm.close();
    }

    /**
     * Creates the category rows without links; article and child-category links are added later by
     * importCategoryRelationEntity, which needs these rows to exist.
     */
    private static void importCategoryEntity(JSONArray jsonArray) {
        Realm realm = RealmSupport.getReadonlyInstance();

        try {
            // Transactionする。
            realm.beginTransaction();
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObj = jsonArray.getJSONObject(i);
                CategoryEntity entity = CategoryEntity.create(
                        jsonObj.getInt("id"),
                        jsonObj.getString("name"),
                        jsonObj.getBoolean("isTopLevel")
                );
                realm.copyToRealmOrUpdate(entity);
            }

            // Transaction（commit）する。
            realm.commitTransaction();
        } catch (JSONException e) {
            realm.cancelTransaction();
            DebugAssert.assertionError(e.getMessage());
            e.printStackTrace();
        }

        // 件数チェック
        DebugAssert.assertTrue(jsonArray.length() ==
                        realm.where(CategoryEntity.class).count(),
                "件数不一致");
        realm.close();
    }

    /**
     * Adds links to categories that importCategoryEntity already created instead of inserting
     * rows, so there is no count check here. Each entry should fill exactly one of articleIds or
     * childCategoryIds; the assertions flag entries with both or neither.
     */
    private static void importCategoryRelationEntity(JSONArray jsonArray) {
        Realm realm = RealmSupport.getReadonlyInstance();

        try {
            // Transactionする。
            realm.beginTransaction();
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObj = jsonArray.getJSONObject(i);
                Integer catgoryId = jsonObj.getInt("id");
                String articleIds = jsonObj.getString("articleIds");
                String childCategoryIds = jsonObj.getString("childCategoryIds");

                if (childCategoryIds.isEmpty()) {
                    DebugAssert.assertTrue(!articleIds.isEmpty(), "どちらか一方が埋まっているのが正しい");
                } else {
                    DebugAssert.assertTrue(articleIds.isEmpty(), "どちらか一方が埋まっているのが正しい");
                }

                // Looks up the target category by its numeric id; the row must come from the
                // CATEGORY section.
                CategoryEntity categoryEntity = realm.where(CategoryEntity.class)
                        .equalTo("id", catgoryId).findFirst();

                DebugAssert.assertTrue(categoryEntity != null, "category is not null");

                categoryEntity.setArticles(
                        getArticleList(articleIds)
                );

                // A new list replaces any previous children, so running the relation import twice
                // does not duplicate links.
                RealmList<CategoryEntity> childCategories = new RealmList<>();
                if (!childCategoryIds.isEmpty()) {
                    // Ids are parsed with Integer.parseInt after splitting on commas, so they must
                    // be bare digits such as "3,5", giving children 3 and 5 in that order.
                    for (String childId : childCategoryIds.split(",")) {
                        CategoryEntity childEntity = realm.where(CategoryEntity.class)
                                .equalTo("id", Integer.parseInt(childId)).findFirst();
                        DebugAssert.assertTrue(childEntity != null,
                                "categoryEntity:" + childId + "がありません");
                        childCategories.add(childEntity);
                    }
                }
                categoryEntity.setChildCategories(childCategories);
                realm.copyToRealmOrUpdate(categoryEntity);
            }

            // Transaction（commit）する。
            realm.commitTransaction();
        } catch (JSONException e) {
            realm.cancelTransaction();
            DebugAssert.assertionError(e.getMessage());
            e.printStackTrace();
        }
        realm.close();
    }

    /**
     * Suggested search words are plain rows of id, months-old and query text, upserted in one
     * transaction.
     */
    private static void importSuggestSearchWordEntity(JSONArray jsonArray) {
        Realm realm = RealmSupport.getReadonlyInstance();

        try {
            // Transactionする。
            realm.beginTransaction();
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObj = jsonArray.getJSONObject(i);
                SuggestSearchWordEntity entity =
                        SuggestSearchWordEntity.create(
                                jsonObj.getInt("id"),
                                jsonObj.getInt("monthsOld"),
                                jsonObj.getString("query")
                );
                realm.copyToRealmOrUpdate(entity);
            }

            // Transaction（commit）する。
            realm.commitTransaction();
        } catch (JSONException e) {
            realm.cancelTransaction();
            DebugAssert.assertionError(e.getMessage());
            e.printStackTrace();
        }

        // 件数チェック
        DebugAssert.assertTrue(jsonArray.length() ==
                        realm.where(SuggestSearchWordEntity.class).count(),
                "件数不一致");
        realm.close();
    }

    /**
     * Each timeline row links to one article by linkArticleId. The article must already be
     * imported; an unknown id yields a null link, with no assertion here.
     */
    private static void importTimelineEntity(JSONArray jsonArray) {
        Realm realm = RealmSupport.getReadonlyInstance();

        try {
            // Transactionする。
            realm.beginTransaction();
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObj = jsonArray.getJSONObject(i);
                String linkArticleId = jsonObj.getString("linkArticleId");
                ArticleEntity linkArticle = realm.where(ArticleEntity.class)
                        .equalTo("id", linkArticleId).findFirst();
                TimelineEntity entity =
                        TimelineEntity.create(
                                jsonObj.getInt("id"),
                                jsonObj.getInt("timeSpan"),
                                jsonObj.getString("text"),
                                linkArticle
                        );
                realm.copyToRealmOrUpdate(entity);
            }

            // Transaction（commit）する。
            realm.commitTransaction();
        } catch (JSONException e) {
            realm.cancelTransaction();
            DebugAssert.assertionError(e.getMessage());
            e.printStackTrace();
        }

        // 件数チェック
        DebugAssert.assertTrue(jsonArray.length() ==
                        realm.where(TimelineEntity.class).count(),
                "件数不一致");
        realm.close();
    }

    /**
     * Splits the id string on commas and looks each id up in order, so "a1,a2,a1" yields three
     * entries with a1 twice; an empty string yields an empty list without any query.
     */
    private static RealmList<ArticleEntity> getArticleList(String articleIdsString) {
        Realm realm = RealmSupport.getReadonlyInstance();
        String[] articleIds = null;
        ArticleEntity articleEntity;
        RealmList<ArticleEntity> articles = new RealmList<>();
        if (!articleIdsString.isEmpty()) {
            articleIds = articleIdsString.split(",");
            for (String articleId : articleIds) {
                articleEntity = realm.where(ArticleEntity.class).equalTo("id", articleId).findFirst();
                // The assertion reports a missing id, but the lookup result is still added to the
                // list.
                DebugAssert.assertTrue(articleEntity != null,
                        "ArticleEntity:" + articleId + "がありません");
                articles.add(articleEntity);
            }
        }
        // Only releases this method's open count; the caller's own instance on the same thread
        // stays open, so the returned objects remain usable inside its transaction.
        realm.close();
        return articles;
    }

    /**
     * Runs the child refresh on a new thread, so setupRealm returns without waiting for it to
     * finish.
     */
    private static void updateChildModel(final Context context) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                ChildModel.updateToLatestContents(context);
            }
        }).start();
    }

    /**
     * Creates a child with a fixed birth date, name and number, and makes it the current child.
     */
    public static void setUpChildDataForDebug(Context context) {
        ChildEntity sampleChild = ChildModel.create(NinarubabyDateUtils.stringToDate("2016-01-31"), "テスト太郎", 1);
        UserModel.updateCurrentChild(sampleChild);
    }

    /**
     * Overwrites the file of that name under getFilesDir() in 1024-byte chunks, stopping when read
     * returns -1 at end of stream; the finally block closes both streams even when a read or write
     * throws.
     */
    private static void copyBundledRealmFile(InputStream inputStream, String outFileName, Context context) {
        FileOutputStream outputStream = null;
        try {
            File file = new File(context.getFilesDir(), outFileName);

            outputStream = new FileOutputStream(file);
            byte[] buf = new byte[1024];
            int bytesRead;
            while ((bytesRead = inputStream.read(buf)) > 0) {
                outputStream.write(buf, 0, bytesRead);
            }
            outputStream.close();
            inputStream.close();
        } catch (IOException e) {
            DebugAssert.assertionError(e.getMessage());
            e.printStackTrace();
        } finally {
            closeQuietly(outputStream);
            closeQuietly(inputStream);
        }
    }

    /**
     * Accepts null so the finally blocks can pass a stream that was never opened; close errors are
     * only printed.
     */
    private static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Make check MD5.
     * @param md5 MD5
     * @param updateFromFile inputStream of updated file
     * @return true:no need update file
     */
    private static boolean checkSameMd5(String md5, InputStream updateFromFile) {
        // No stored hash or no stream counts as "different", which makes setupRealm copy the
        // bundled file.
        if (TextUtils.isEmpty(md5) || updateFromFile == null) {
            return false;
        }
        String calculatedDigest = RealmSupport.calculateMD5(updateFromFile);
        // A digest that could not be computed also counts as "different".
        if (calculatedDigest == null) {
            return false;
        }
        // Ignores case; both sides come from calculateMD5, so the padding format matches as well.
        return calculatedDigest.equalsIgnoreCase(md5);
    }

    /**
     * Returns MD5 of the file.
     * @param updateFile InputStream of updated file
     * @return MD5 String
     */
    private static String calculateMD5(InputStream updateFile) {
        // Reads the stream to the end and always closes it, so each call needs a freshly opened
        // stream.
        if (updateFile == null) {
            return null;
        }

        MessageDigest digest;
        try {
            digest = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            DebugAssert.assertionError(e.getMessage());
            Log.d(TAG, "Exception while getting MessageDigest", e);
            return null;
        }

        byte[] buffer = new byte[1024];
        int bytesRead = -1;
        String output = null;

        try {
            // Feeds the stream in 1024-byte chunks until read reports end of stream.
            while ((bytesRead = updateFile.read(buffer)) > 0) {
                digest.update(buffer, 0, bytesRead);
            }
            byte[] md5sum = digest.digest();
            // Signum 1 keeps the 16-byte digest positive, so toString(16) gives plain hex without
            // a minus sign.
            BigInteger bigInt = new BigInteger(1, md5sum);
            output = bigInt.toString(16);
            // toString(16) drops leading zeros, and %32s pads back to 32 characters with spaces,
            // not zeros: a digest starting with byte 0x0a gives 31 hex digits plus one leading
            // space.
            output = String.format("%32s", output);
        } catch (IOException e) {
            // A read failure leaves output null, because it is assigned only after the loop
            // completes.
            DebugAssert.assertionError(e.getMessage());
            Log.d(TAG, "Unable to process file for MD5", e);
        } finally {
            try {
                updateFile.close();
            } catch (IOException e) {
                DebugAssert.assertionError(e.getMessage());
                Log.d(TAG, "Exception on closing MD5 input stream", e);
            }
        }
        return output;
    }
}
