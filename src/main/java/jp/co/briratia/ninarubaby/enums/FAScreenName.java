/*
 * Logs fragment screen views to Firebase Analytics under the single constant's fixed event name.
 * Each send stores the FirebaseAnalytics instance in the constant's shared mFirebase field, then
 * refreshes user properties, then logs the event. The properties refreshed are fewer than in
 * FAEventName: only the child's ages, sex and launch count, plus the stored area.
 */
package jp.co.briratia.ninarubaby.enums;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.HashMap;
import java.util.Map;

import jp.co.briratia.ninarubaby.entities.ChildEntity;
import jp.co.briratia.ninarubaby.entities.UserAreaEntity;
import jp.co.briratia.ninarubaby.models.UserModel;

/**
 * ＜仕様＞
 * FragmentのScreenViewをトラックする。イベント名は Fragment_View_ で、フラグメント名はパラメータ fragmentName として送る
 */

public enum FAScreenName {

    Fragment_View_("Fragment_View_"),
    ;

    private String mScreenName;
    private FirebaseAnalytics mFirebase;

    FAScreenName(String screenName){
        mScreenName = screenName;
    }


    private String getScreenName() {
        return mScreenName;
    }

    /**
     * Unlike FAEventName, there is no null check here, so context and paramsMap must both be
     * non-null. mFirebase is assigned before setUserInfo reads it.
     */
    public void sendScreenView(Context context, Map<String, String> paramsMap) {
        mFirebase = FirebaseAnalytics.getInstance(context);
        setUserInfo(context);

        Bundle bundle = new Bundle();
        for (Map.Entry<String, String> params : paramsMap.entrySet()) {
            bundle.putString(params.getKey(), params.getValue());
        }
        mFirebase.logEvent(getScreenName(), bundle);
    }

    /**
     * Wraps fragmentName in a one-entry map under the key "fragmentName" and delegates, so the
     * event name stays fixed and only the parameter varies.
     */
    public void sendScreenView(Context context, String fragmentName) {
        Map<String, String> paramsMap = new HashMap<String, String>();
        paramsMap.put("fragmentName",fragmentName);
        sendScreenView(context, paramsMap);
    }


    /**
     * Child properties are written only when a current child exists, and area properties only when
     * an area is stored; neither group is cleared otherwise.
     */
    private void setUserInfo(Context context) {
        // ユーザー属性
        ChildEntity child = UserModel.getCurrentChild();
        if (child != null) {
            mFirebase.setUserProperty("daysOld", String.valueOf(child.daysOld()));
            mFirebase.setUserProperty("monthsOld", String.valueOf(child.monthsOld()));
            mFirebase.setUserProperty("sex", String.valueOf(child.getSex()));
            mFirebase.setUserProperty("launchTimes",String.valueOf(UserModel.getLaunchAppCount()));
        }

        // ユーザーエリア属性
        UserAreaEntity userAreaEntity = UserModel.getCurrentArea();
        if (userAreaEntity != null) {
            mFirebase.setUserProperty("prefecture", userAreaEntity.getPrefecture());
            mFirebase.setUserProperty("postalCode", userAreaEntity.getPostalCode());
            mFirebase.setUserProperty("city", userAreaEntity.getCity());
        }
    }

}
