/*
 * Builds ad targeting from the currently selected child, either as an ad request carrying
 * key-value pairs or as a URL with the same values appended after a '#'. Both methods read the
 * child from UserModel at call time. When there is no child, they fall back to an untargeted
 * request or to the URL unchanged. Install flags come from an ESAppsInfo that each call creates
 * from the given context.
 */
package jp.co.briratia.ninarubaby.utils;

import android.content.Context;

import com.google.android.gms.ads.doubleclick.PublisherAdRequest;

import java.util.Calendar;

import jp.co.briratia.esappsinfo_android.ESApp;
import jp.co.briratia.esappsinfo_android.ESAppsInfo;
import jp.co.briratia.ninarubaby.entities.ChildEntity;
import jp.co.briratia.ninarubaby.enums.DFPKeyValueEnum;
import jp.co.briratia.ninarubaby.models.UserModel;

public class DFPManager {
    private static final String TAG = DFPManager.class.getName();
    private static final String VALUE_TRUE = "true";

    /**
     * With a child present, adds days, months and years old, sex, the day-of-month field of
     * getYMDsOld, and install flags for two apps. Counts are decimal strings such as "45", and the
     * flags are "true" or "false".
     */
    public static PublisherAdRequest getRequest(Context context) {
        ChildEntity child = UserModel.getCurrentChild();
        PublisherAdRequest.Builder builder = new PublisherAdRequest.Builder();

        ESAppsInfo appsInfo = new ESAppsInfo(context);

        if (child != null) {
            String daysOld = Integer.toString(child.daysOld());
            String monthsOld = Integer.toString(child.monthsOld());
            String yearsOld = Integer.toString(child.yearsOld());
            String sex = Integer.toString(child.getSex());
            String monthDay = Integer.toString(child.getYMDsOld().get(Calendar.DAY_OF_MONTH));
            String daysOldOfYear = Integer.toString(child.daysOldOfYear());

            builder.addCustomTargeting(DFPKeyValueEnum.DAYS_OLD.getKeyName(), daysOld)
                    .addCustomTargeting(DFPKeyValueEnum.MONTHS_OLD.getKeyName(), monthsOld)
                    .addCustomTargeting(DFPKeyValueEnum.YEARS_OLD.getKeyName(), yearsOld)
                    .addCustomTargeting(DFPKeyValueEnum.SEX.getKeyName(), sex)
                    .addCustomTargeting(DFPKeyValueEnum.MONTH_DAY.getKeyName(), monthDay)
                    .addCustomTargeting(ESApp.NINARU.getAdManagerKeyOfAppInstalled(), Boolean.toString(appsInfo.isInstalled(ESApp.NINARU)))
                    .addCustomTargeting(ESApp.NINARUPOCKE.getAdManagerKeyOfAppInstalled(), Boolean.toString(appsInfo.isInstalled(ESApp.NINARUPOCKE)));
        }
        return builder.build();
    }

    /**
     * Appends values in the order days, months, years, day of month, sex, then install flags for
     * three apps, including this one. For example, "page" with a 45-day-old child starts
     * "page#<days key>=45&<months key>=..." and ends with three "=true" or "=false" pairs. Values
     * are not URL-encoded, which works because all of them are integers or booleans.
     */
    public static String getURLWithParams(Context context, String targetURL) {
        ChildEntity child = UserModel.getCurrentChild();
        if (child != null) {
            String daysOld = Integer.toString(child.daysOld());
            String monthsOld = Integer.toString(child.monthsOld());
            String yearsOld = Integer.toString(child.yearsOld());
            String sex = Integer.toString(child.getSex());
            String monthDay = Integer.toString(child.getYMDsOld().get(Calendar.DAY_OF_MONTH));
            StringBuilder builder = new StringBuilder();
            builder.append(targetURL)
                    .append(String.format("#%s=%s", DFPKeyValueEnum.DAYS_OLD.getKeyName(), daysOld))
                    .append(String.format("&%s=%s", DFPKeyValueEnum.MONTHS_OLD.getKeyName(), monthsOld))
                    .append(String.format("&%s=%s", DFPKeyValueEnum.YEARS_OLD.getKeyName(), yearsOld))
                    .append(String.format("&%s=%s", DFPKeyValueEnum.MONTH_DAY.getKeyName(), monthDay))
                    .append(String.format("&%s=%s", DFPKeyValueEnum.SEX.getKeyName(), sex));
            ESAppsInfo appsInfo = new ESAppsInfo(context);
            for(ESApp esApp : new ESApp[] {ESApp.NINARU, ESApp.NINARUBABY, ESApp.NINARUPOCKE}) {
                builder.append(String.format("&%s=%s", esApp.getAdManagerKeyOfAppInstalled(), Boolean.toString(appsInfo.isInstalled(esApp))));
            }
            return builder.toString();
        }
        else {
            // With no current child nothing is appended, not even the '#'.
            return targetURL;
        }
    }
}
