/*
 * Defines analytics events as fixed tuples of category, action, label and value, one per constant,
 * readable through the four getters. Constants that share a category, such as the four
 * ReviewRequestDaysOld ones, differ only in label. Both sendEvent overloads have empty bodies and
 * ignore their arguments, so a label passed to the two-argument form never replaces the stored
 * one.
 */
package jp.co.briratia.ninarubaby.enums;

import android.content.Context;

public enum GAEventName {

    /**
     * category / action / label
     *      Favorite（お気に入り）: Add, Remove
     *      BeforeBirth（妊娠中情報）: HackTop, BirthButtonTap（label: Start）
     *      ChildSetting（赤ちゃんの情報設定）: Init
     *      ChildInfo（赤ちゃんの情報）: MonthsOld, DayOfYMDsOld, DateEvent
     *      ReviewRequest（レビュー促し）: ReviewRequestOK（label: Review）, ReviewRequestCancel（label: After）
     *      ReviewRequestDaysOld（日齢のレビュー促し）: Tapped（label: Support, Close, MoveToStore, NotMoveToStore）
     *      LocalNotification（ローカル通知）: Received
     *      PapaIntroduction（パパ向け情報）: Download, Share
     *      PostalCodeSetting（郵便番号設定）: Init, Change
     *      WeatherGuide（暑さ指数通知ガイド）: NaviButtonTap, Try, Close
     *      WeatherInfo（天気情報画面）: ToFAQ, BackToHome
     */


    FAVORITE_ADD("Favorite","Add","",1),
    /**
     * The only constant with value -1, while every other constant carries 1; getValue() returns
     * -1L here.
     */
    FAVORITE_REMOVE("Favorite","Remove","",-1),
    BEFOREBIRTH_HACKTOP("BeforeBirth","HackTop","",1),
    /**
     * Seven constants carry a non-empty label, and the rest use an empty string, so getLabel never
     * returns null.
     */
    BEFOREBIRTH_BIRTH_BUTTON_TAP("BeforeBirth","BirthButtonTap","Start",1),
    CHILDSETTING_INIT("ChildSetting","Init","",1),
    CHILDINFO_MONTHSOLD_MONTH("ChildInfo","MonthsOld","",1),
    CHILDINFO_DAYOFYMDSOLD("ChildInfo","DayOfYMDsOld","",1),
    CHILDINFO_DATEEVENT_MONTH("ChildInfo","DateEvent","",1),
    REVIEWREQUEST_OK("ReviewRequest","ReviewRequestOK","Review",1),
    REVIEWREQUEST_CANCEL("ReviewRequest","ReviewRequestCancel","After",1),
    REVIEWREQUEST_DAYSOLD_SUPPORT("ReviewRequestDaysOld","Tapped","Support",1),
    REVIEWREQUEST_DAYSOLD_CLOSE("ReviewRequestDaysOld","Tapped","Close",1),
    REVIEWREQUEST_DAYSOLD_MOVE_TO_STORE("ReviewRequestDaysOld","Tapped","MoveToStore",1),
    REVIEWREQUEST_DAYSOLD_NOT_MOVE_TO_STORE("ReviewRequestDaysOld","Tapped","NotMoveToStore",1),
    LOCALNOTIFICATION_RECEIVED("LocalNotification","Received","",1),
    PAPA_INTRODUCTION_DOWNLOAD("PapaIntroduction","Download","",1),
    PAPA_INTRODUCTION_SHARE("PapaIntroduction","Share","",1),
    POSTALCODE_SETTING_INIT("PostalCodeSetting","Init","",1),
    POSTALCODE_SETTING_CHANGE("PostalCodeSetting","Change","",1),
    WEATHER_GUIDE_NAVI_TAP("WeatherGuide","NaviButtonTap","",1),
    WEATHER_GUIDE_TRY("WeatherGuide","Try","",1),
    WEATHER_GUIDE_CLOSE("WeatherGuide","Close","",1),
    WEATHER_INFO_TO_FAQ_TAP("WeatherInfo","ToFAQ","",1),
    WEATHER_INFO_BACK_TO_HOME_TAP("WeatherInfo","BackToHome","",1)
    ;

    /**
     * Set once by the constructor and exposed only through the getters below.
     */
    private String mCategory;
    private String mAction;
    private String mLabel;
    private int mValue;

    GAEventName(final String category, final String action,final String label,final int value) {
        this.mCategory = category;
        this.mAction = action;
        this.mLabel = label;
        this.mValue = value;
    }

    public String getCategery() {
        return mCategory;
    }

    public String getAction() {
        return mAction;
    }

    public String getLabel() {
        return mLabel;
    }

    /**
     * Widens the stored int to long; for example, FAVORITE_ADD gives 1L.
     */
    public long getValue() {
        return mValue;
    }

    // 送信処理は行わない
    public void sendEvent(Context context) {

    }

    // 送信処理は行わない
    public void sendEvent(Context context, String label) {

    }
}
