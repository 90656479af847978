/*
 * Maps each constant to the event name string logged to Firebase Analytics, and sends that event
 * together with the current user's attributes. A send first stores the FirebaseAnalytics instance
 * for the given context in the constant's mFirebase field. setUserInfo then writes user properties
 * for the current child, the stored area and the ages of all children. Only after that is the
 * event logged, with an empty Bundle or one filled from the caller's map. The property step reads
 * UserModel, ChildModel, VaccinationStatusModel and ESAppsInfo, so these must be usable whenever
 * an event is sent.
 */
package jp.co.briratia.ninarubaby.enums;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.co.briratia.esappsinfo_android.ESAppsInfo;
import jp.co.briratia.ninarubaby.entities.ChildEntity;
import jp.co.briratia.ninarubaby.entities.UserAreaEntity;
import jp.co.briratia.ninarubaby.entities.vaccination.VaccinationStatusEntity;
import jp.co.briratia.ninarubaby.models.ChildModel;
import jp.co.briratia.ninarubaby.models.UserModel;
import jp.co.briratia.ninarubaby.models.vaccination.VaccinationStatusModel;

public enum FAEventName {

    /**
     * 定義済の値
     * ホーム画面：Home_ScreenView
     * ホーム画面/時系列にある「時系列へ」ボタンのタップ：Home_Timeline_Button
     * ホーム画面の「登録」ボタン：Home_SettingChildButton_tap
     * お気に入り追加：Favorite_Add_記事ID
     * お気に入り削除：Favorite_Remove_記事ID
     * お気に入り画面：Favorite_ScreenView
     * ツール画面/時系列にある「登録」ボタンのタップ：Menu_Timeline_Tap
     * ツール画面：Tool_ScreenView
     * ツール画面/赤ちゃん登録ボックスにある「赤ちゃんの情報を設定」ボタン：Tool_Registration_Tap
     * 妊娠中情報画面/赤ちゃん登録ボックスにある「赤ちゃんを登録」ボタン：BeforeBirth_Birth_Button_Tap
     * 赤ちゃんの情報設置画面※初回起動時のみ：ChildSetting_Init_赤ちゃんの名前
     * 赤ちゃん登録：ChildSetting_Change_赤ちゃんの名前
     * 新しい赤ちゃんの追加：Add_Siblings_Info
     * 兄弟赤ちゃんの切り替え：Change_Siblings
     * 赤ちゃんの削除：Delete_Children_Info
     * 兄弟登録：SiblingsInfo_Registration_Tap
     * ローカル通知：LocalNotification_Opened
     * 記事詳細画面：ArticleWebView_ScreenView
     * 新着：ArticleWebView_New_記事ID
     * 過去すべてから：ArticleWebView_Past_記事ID
     * アーカイブから：ArticleWebView_Archive_記事ID
     * 検索から：ArticleWebView_Search_記事ID
     * おすすめ検索から：ArticleWebView_Recommend_Search_記事ID
     * カテゴリーから：ArticleWebView_Category_記事ID
     * お気に入りから：ArticleWebView_Favorite_記事ID
     * 妊娠中の実践情報から：ArticleWebView_Before_Birth_記事ID,
     * タイムラインから：ArticleWebView_Timeline_記事ID,
     * 天気情報から：ArticleWebView_WeatherInfo_記事ID
     * 検索画面：Search_ScreenView
     * カテゴリー画面：Category_カテゴリー名
     * カテゴリー記事一覧画面：CategoryArticles_カテゴリー名
     * ツール画面/アプリを探すにある各アプリバナーのタップ：Recommend_App_アプリ名
     * チュートリアルの「SKIP」ボタンのタップ：Tutorial_Skip_Button
     * チュートリアルの「次へ」ボタンのタップ：Tutorial_Next_Button
     * チュートリアルの「登録」ボタンのタップ：Tutorial_Registration_Tap
     * パパ向け情報の「ダウンロード」ボタンのタップ：PapaIntroduction_Download
     * パパ向け情報の「シェア」ボタンのタップ：PapaIntroduction_Share
     * レビューリクエスト（日齢）の「応援する」ボタンのタップ：ReviewRequest_DaysOld_Support
     * レビューリクエスト（日齢）の「✖」ボタンのタップ：ReviewRequest_DaysOld_Close
     * 体験談画面 ScreenView：TaikendanList_ScreenView
     * 体験談画面 タップ：TaikendanList_Tap_体験談ID
     * 体験談詳細画面 ScreenView：TaikendanDetail_ScreenView
     * 体験談詳細画面 応募ボタンのタップ：TaikendanDetail_TapEntry
     * 体験談詳細画面 おすすめ体験談 ロード時のイベント：TaikendanDetail_Recommend_Loaded
     * 体験談詳細画面 おすすめ体験談 タップ時のイベント：TaikendanDetail_Recommend_TapPost
     * 体験談ガイド ボタン押下時のタップ：TaikendanGuide_Tap_Buttonの種別
     * 体験談ガイド ScreenView：TaikendanGuide_ScreenView
     * 体験談バッジ表示時：Taikendan_DisplayBadge
     * 天気画面 ScreenView：WeatherInfo_ScreenView
     * 天気画面 ホームボタン タップ：WeatherInfo_TapHome
     * 天気ガイドモーダル ScreenView：WeatherGuide_ScreenView
     * 天気ガイドモーダル ボタン押下時：WeatherGuide_Tap_Button種別
     * 郵便番号設定画面※初回起動時のみ：PostalCodeSetting_Init_郵便番号
     * 郵便番号設定：PostalCodeSetting_Change_郵便番号
     * ホーム画面お知らせタップ：Home_announcement_tap
     * ホーム画面お知らせBadge表示時：Home_Announcement_DisplayBadge
     * ポップアップ表示時：Home_TimelinePopup_ScreenView
     * ポップアップ保存ボタンタップ時：Home_TimelinePopup_Open
     * ワクチン画面：Vaccination_ScreenView
     * ワクチン画面のワクチンタップ時：Vaccination_Vaccine_Tap
     * ワクチン画面の月齢タップ：Vaccination_MonthOld_Tap
     * 接種状況変更モーダルでステータス変更：Vaccination_Change_Status_(ok_start, ok_done 等, 何をタップしたかがわかればよい)
     * 接種状況変更モーダルで日付変更：Vaccination_Change_Date_(ok_done, ok_plan,　ok_future)
     * 接種状況変更モーダルで記事誘導ボタンタップ：ArticleWebView_VaccineName_(roba, hib, bcg 等数種でよい)
     * ワクチン記事：ArticleWebView_Vaccination_Article_(a0, a1, a2 等記事でよい)
     * ワクチン接種表PDF画面：Vaccination_Schedule_PDF_ScreenView
     * ワクチンガイド画面：Vaccination_Guide_ScreenView
     * ワクチンチュートリアル画面：Vaccination_Tutorial_ScreenView
     * 登録ガイドの登録タップ：Registration_Guide_Tap
     * 登録ガイド：Registration_Guide_ScreenView
     * ツール機能-登録ボタンを押下した場合：Menu_Registration_Tap
     * ツール機能-兄弟情報ボタンを押下した場合：Menu_SiblingsInfo_Tap
     * ツール画面：Menu_ScreenView
     * 新規ユーザー登録画面：Registration_ScreenView
     * 新規ユーザー登録成功時：Registration_success
     * 新規ユーザー登録失敗時：Registration_fail
     * 新規ユーザー登録画面⇨ログイン画面タップ：Registration_Login_Tap
     * 新規登録完了モーダル：RegistrationComplete_Popup_Show
     * ユーザーログイン成功時（データあり）：UserLogin_success
     * ユーザーログイン成功時（データなし）：UserLogin_success_with_no_data
     * ユーザーログイン失敗時：UserLogin_fail
     * パスワードリセット画面送信ボタン押下時：PasswordReset_submit
     * 未認証ユーザーへのメール確認ポップアップ：ConformationEmail_Popup_NotTap
     * 未認証ユーザーへの「登録」ポップアップのタップ：RegistrationTaikai_Popup_Tap
     * データ送信失敗時：transfer_post_data_failed
     * ツール画面/ユーザー情報：Menu_UserInfo_Tap
     * 親ユーザー情報設定/メールアドレス変更 : UserInfo_MailChange_Tap
     * メールアドレス変更画面/変更ボタン：MailChange_submitButton_Tap
     */

    HOME_SCREENVIEW("Home_ScreenView"),
    HOME_TIMELINE_BUTTON("Home_Timeline_Button"),
    HOME_SETTING_CHILD_BUTTON_TAP("Home_SettingChildButton_tap"),
    /**
     * getEventName and both sendEvent overloads use this string exactly as declared, so it is
     * logged with the trailing underscore included.
     */
    FAVORITE_ADD_("Favorite_Add_"),
    FAVORITE_REMOVE_("Favorite_Remove_"),
    FAVORITE_SCREENVIEW("Favorite_ScreenView"),
    /**
     * The constant name starts with TOOL_, but the string logged is "Menu_Timeline_Tap"; analytics
     * queries must use the string.
     */
    TOOL_TIMELINE_TAP("Menu_Timeline_Tap"),
    TOOL_SCREENVIEW("Tool_ScreenView"),
    TOOL_REGISTRATION_TAP("Tool_Registration_Tap"),
    BEFOREBIRTH_BIRTH_BUTTON_TAP("BeforeBirth_Birth_Button_Tap"),
    CHILDSETTING_INIT_("ChildSetting_Init_"),
    CHILDSETTING_CHANGE_("ChildSetting_Change_"),
    ADD_SIBLINGS_INFO("Add_Siblings_Info"),
    CHANGE_SIBLINGS("Change_Siblings"),
    DELETE_CHILDREN_INFO("Delete_Children_Info"),
    SIBLINGSINFO_REGISTRATION_TAP("SiblingsInfo_Registration_Tap"),
    LOCALNOTIFICATION_OPENED("LocalNotification_Opened"),
    ARTICLEWEBVIEW_SCREENVIEW("ArticleWebView_ScreenView"),
    ARTICLEWEBVIEW_NEW_("ArticleWebView_New_"),
    ARTICLEWEBVIEW_PAST_("ArticleWebView_Past_"),
    ARTICLEWEBVIEW_ARCHIVE_("ArticleWebView_Archive_"),
    ARTICLEWEBVIEW_SEARCH_("ArticleWebView_Search_"),
    ARTICLEWEBVIEW_RECOMMEND_SEARCH_("ArticleWebView_Recommend_Search_"),
    ARTICLEWEBVIEW_CATEGORY_("ArticleWebView_Category_"),
    ARTICLEWEBVIEW_FAVORITE_("ArticleWebView_Favorite_"),
    ARTICLEWEBVIEW_BEFORE_BIRTH_("ArticleWebView_Before_Birth_"),
    ARTICLEWEBVIEW_TIMELINE_("ArticleWebView_Timeline_"),
    ARTICLEWEBVIEW_WEATHER_INFO_("ArticleWebView_WeatherInfo_"),
    SEARCH_SCREENVIEW("Search_ScreenView"),
    CATEGORY_("Category_"),
    CATEGORYARTICLES_("CategoryArticles_"),
    RECOMMEND_APP_("Recommend_App_"),
    TUTORIAL_SKIP_BUTTON("Tutorial_Skip_Button"),
    TUTORIAL_NEXT_BUTTON("Tutorial_Next_Button"),
    TUTORIAL_REGISTRATION_TAP("Tutorial_Registration_Tap"),
    PAPAINTRODUCTION_DOWNLOAD("PapaIntroduction_Download"),
    PAPAINTRODUCTION_SHARE("PapaIntroduction_Share"),
    REVIEWREQUEST_DAYSOLD_SUPPORT("ReviewRequest_DaysOld_Support"),
    REVIEWREQUEST_DAYSOLD_CLOSE("ReviewRequest_DaysOld_Close"),
    TAIKENDANLIST_SCREENVIEW("TaikendanList_ScreenView"),
    TAIKENDANLIST_TAP_("TaikendanList_Tap_"),
    TAIKENDANDETAIL_SCREENVIEW("TaikendanDetail_ScreenView"),
    TAIKENDANDETAIL_TAP_ENTRY("TaikendanDetail_TapEntry"),
    TAIKENDANDETAIL_RECOMMEND_LOADED("TaikendanDetail_Recommend_Loaded"),
    TAIKENDANDETAIL_RECOMMEND_TAP_POST("TaikendanDetail_Recommend_TapPost"),
    TAIKENDANGUIDE_TAP_("TaikendanGuide_Tap_"),
    TAIKENDANGUIDE_SCREENVIEW("TaikendanGuide_ScreenView"),
    TAIKENDAN_DISPLAY_BADGE("Taikendan_DisplayBadge"),
    WEATHERINFO_SCREENVIEW("WeatherInfo_ScreenView"),
    WEATHERINFO_TAP_HOME("WeatherInfo_TapHome"),
    WEATHERGUIDE_SCREENVIEW("WeatherGuide_ScreenView"),
    WEATHERGUIDE_TAP_("WeatherGuide_Tap_"),
    POSTALCODE_INIT_("PostalCodeSetting_Init_"), //+郵便番号
    POSTALCODE_CHANGE_("PostalCodeSetting_Change_"), //+郵便番号
    HOME_ANNOUNCEMENT_TAP("Home_announcement_tap"),
    HOME_ANNOUNCEMENT_DISPLAYBADGE("Home_Announcement_DisplayBadge"),
    HOME_TIMELINE_POPUP_SCREENVIEW("Home_TimelinePopup_ScreenView"),
    HOME_TIMELINE_POPUP_OPEN("Home_TimelinePopup_Open"),
    VACCINATION_SCREENVIEW("Vaccination_ScreenView"),
    VACCINATION_VACCINE_TAP("Vaccination_Vaccine_Tap"),
    VACCINATION_MONTHOLD_TAP("Vaccination_MonthOld_Tap"),
    VACCINATION_CHANGE_DATE_("Vaccination_Change_Date_"),
    VACCINATION_CHANGE_STATUS_("Vaccination_Change_Status_"),
    ARTICLEWEBVIEW_VACCINENAME_("ArticleWebView_VaccineName_"),
    ARTICLEWEBVIEW_VACCINATION_ARTICLE_("ArticleWebView_Vaccination_Article_"),
    VACCINATION_SCHEDULE_PDF_SCREENVIEW("Vaccination_Schedule_PDF_ScreenView"),
    VACCINATION_GUIDE_SCREENVIEW("Vaccination_Guide_ScreenView"),
    VACCINATION_TUTORIAL_SCREENVIEW("Vaccination_Tutorial_ScreenView"),
    REGISTRATION_GUIDE_SCREENVIEW("Registration_Guide_ScreenView"),
    REGISTRATION_GUIDE_TAP("Registration_Guide_Tap"),
    MENU_REGISTRATION_TAP("Menu_Registration_Tap"),
    MENU_SIBLINGSINFO_TAP("Menu_SiblingsInfo_Tap"),
    MENU_SCREENVIEW("Menu_ScreenView"),
    REGISTRATION_SCREENVIEW("Registration_ScreenView"),
    REGISTRATION_SUCCESS("Registration_success"),
    REGISTRATION_FAIL("Registration_fail"),
    REGISTRATION_LOGIN_TAP("Registration_Login_Tap"),
    REGISTRATIONCOMPLETE_POPUP_SHOW("RegistrationComplete_Popup_Show"),
    USERLOGIN_SUCCESS("UserLogin_success"),
    USERLOGIN_SUCCESS_WITH_NO_DATA("UserLogin_success_with_no_data"),
    USERLOGIN_FAIL("UserLogin_fail"),
    PASSWORDRESET_SUBMIT("PasswordReset_submit"),
    CONFORMATIONEMAIL_POPUP_NOTTAP("ConformationEmail_Popup_NotTap"),
    MENU_USERINFO_TAP("Menu_UserInfo_Tap"),
    USERINFO_MAILCHANGE_TAP("UserInfo_MailChange_Tap"),
    MAILCHANGE_SUBMITBUTTON_TAP("MailChange_submitButton_Tap"),
    TRANSFER_POST_DATA_FAILED("transfer_post_data_failed"),
    REGISTRATION_TAIKAI_POPUP_TAP("RegistrationTaikai_Popup_Tap");

    /**
     * Fixed for each constant by the constructor and returned unchanged by getEventName.
     */
    private String mEventName;
    /**
     * Assigned on every send, before setUserInfo runs. An enum constant is a single shared
     * instance, so every caller of that constant shares this field, including callers running at
     * the same time.
     */
    private FirebaseAnalytics mFirebase;

    FAEventName(String eventName) {
        mEventName = eventName;
    }

    public String getEventName() {
        return mEventName;
    }

    /**
     * Sends the event with an empty Bundle after refreshing user properties. A null context skips
     * everything silently, so nothing is logged and no property is updated.
     */
    public void sendEvent(Context context) {
        if (context != null) {
            // This assignment must come before setUserInfo, which writes through mFirebase; with
            // the order swapped, the first send on a constant would reach a null field.
            mFirebase = FirebaseAnalytics.getInstance(context);
            setUserInfo(context);
            Bundle bundle = new Bundle();
            // User properties are written before this call so that the logged event carries the
            // values just set.
            mFirebase.logEvent(getEventName(), bundle);
        }
    }

    /**
     * Follows the same flow as the one-argument overload but copies each map entry into the Bundle
     * as a string parameter. paramsMap must be non-null whenever context is non-null, and an empty
     * map gives the same result as the other overload.
     */
    public void sendEvent(Context context, Map<String, String> paramsMap) {
        if (context != null) {
            mFirebase = FirebaseAnalytics.getInstance(context);
            setUserInfo(context);

            Bundle bundle = new Bundle();
            // Example: a map holding key "id" with value "42" yields a Bundle whose
            // getString("id") is "42".
            for (Map.Entry<String, String> params : paramsMap.entrySet()) {
                bundle.putString(params.getKey(), params.getValue());
            }
            mFirebase.logEvent(getEventName(), bundle);
        }
    }

    /**
     * Writes three independent groups of user properties. Child-derived properties are written
     * only when a current child exists, area properties only when an area is stored, and
     * childrenMonthsOld only when at least one child exists. Nothing here clears a group that is
     * skipped.
     */
    private void setUserInfo(Context context) {
        // ユーザー属性
        ChildEntity child = UserModel.getCurrentChild();
        ESAppsInfo appsInfo = new ESAppsInfo(context);
        // Every property up to and including vaccination_user depends on this child, so with no
        // current child none of them is updated.
        if (child != null) {

            // The three get calls unbox directly, so the map must contain the YEAR, MONTH and
            // DAY_OF_MONTH keys; otherwise a NullPointerException is thrown before any property is
            // set.
            HashMap<Integer, Integer> ymdMap = child.getYMDsOld();
            int yearsOld = ymdMap.get(Calendar.YEAR).intValue();
            int monthsOld = ymdMap.get(Calendar.MONTH).intValue();
            int dayOfMonthOld = ymdMap.get(Calendar.DAY_OF_MONTH).intValue();
            // This value comes from a separate method on the child rather than from the YMD map.
            int daysOldOfYear = child.daysOldOfYear();

            // Values are converted with String.valueOf because user properties take strings; for
            // example, a daysOld of 45 is sent as "45".
            mFirebase.setUserProperty("daysOld", String.valueOf(child.daysOld()));
            mFirebase.setUserProperty("monthsOld", String.valueOf(child.monthsOld()));
            mFirebase.setUserProperty("sex", String.valueOf(child.getSex()));
            mFirebase.setUserProperty("launchTimes",
                    String.valueOf(UserModel.getLaunchAppCount()));
            mFirebase.setUserProperty("yearsOld",
                    String.valueOf(yearsOld));
            mFirebase.setUserProperty("monthsOfYearOld",
                    String.valueOf(monthsOld));
            mFirebase.setUserProperty("daysOfMonthOld",
                    String.valueOf(dayOfMonthOld));
            mFirebase.setUserProperty("daysOldOfYear",
                    String.valueOf(daysOldOfYear));
            // Both the key and the value come from ESAppsInfo built on the passed context, so the
            // property name is not fixed in this enum.
            mFirebase.setUserProperty(
                    appsInfo.getFirebaseUserPropertyKeyOfInstalledApps(),
                    appsInfo.installedAppsAsShortCodeByCommaSeparated());
            // Queried before the branch. It must be non-null, because size() is called on it once
            // the schedule has been opened.
            List<VaccinationStatusEntity> vaccinationStatusEntityList = new VaccinationStatusModel().findVaccinationStatusOfAllChildren();
            // vaccination_user takes one of three values. It is "neither" when the schedule was
            // never opened, and "registered" when the schedule was opened and at least one
            // vaccination status exists for any child. Otherwise it is "opened"; for example, an
            // opened schedule with an empty status list gives "opened".
            if (!UserModel.isVaccinationScheduleOpened()) {
                mFirebase.setUserProperty("vaccination_user", "neither");
            } else if (UserModel.isVaccinationScheduleOpened() && vaccinationStatusEntityList.size() != 0) {
                mFirebase.setUserProperty("vaccination_user", "registered");
            } else {
                mFirebase.setUserProperty("vaccination_user", "opened");
            }
        }

        // ユーザーエリア属性
        UserAreaEntity userAreaEntity = UserModel.getCurrentArea();
        // Runs whether or not a current child exists, so area properties are still refreshed for
        // users with no child.
        if (userAreaEntity != null) {
            mFirebase.setUserProperty("prefecture", userAreaEntity.getPrefecture());
            mFirebase.setUserProperty("postalCode", userAreaEntity.getPostalCode());
            mFirebase.setUserProperty("city", userAreaEntity.getCity());
        }

        //全赤ちゃん情報属性
        List<ChildEntity> childList = ChildModel.all();
        // Joins every child's monthsOld from ChildModel.all() with commas, in list order; for
        // example, children of 3 and 15 months build "3,15," which is trimmed to "3,15". The
        // non-empty check guarantees a trailing comma for setLength to remove, so the length never
        // goes negative.
        if (childList.size() > 0) {
            StringBuilder builder = new StringBuilder();
            for (ChildEntity childEntity : childList) {
                builder.append(childEntity.monthsOld() + ",");
            }
            //末尾のカンマを削除
            builder.setLength(builder.length() - 1);
            mFirebase.setUserProperty("childrenMonthsOld", builder.toString());
        }
    }
}
