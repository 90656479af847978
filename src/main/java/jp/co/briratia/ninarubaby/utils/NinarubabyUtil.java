/*
 * Static helpers for the app. Regex tests sort URLs into the two site hosts, a local dev server,
 * ad-click redirect URLs and the bookmark scheme. Other helpers cut the path or host from a site
 * URL, read a stream into a string, and build search and article URLs. Others format an age given
 * in months as Japanese text, pick an image density suffix and return the asset host.
 * isInternalUrl and the path and host extractors build on the single-URL predicates, so changing a
 * pattern changes all of them. Parse failures go to the shared Crashlytics instance and are not
 * thrown to the caller.
 */
package jp.co.briratia.ninarubaby.utils;

import android.content.Context;
import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;

import jp.co.briratia.ninarubaby.ContextManager;
import jp.co.briratia.ninarubaby.R;

public class NinarubabyUtil {
    private static final String TAG = NinarubabyUtil.class.getName();

    private static final int MONTHS_OF_YEAR = 12;

    private static final String REGEX_HACK_URL = "^https?://192abc\\.com/.*$";
    private static final String REGEX_HACK_ROOT = "^https?://192abc\\.com";
    private static final String REGEX_BABY_URL = "^https?://ninaru-baby\\.net/.*$";
    private static final String REGEX_BABY_ROOT = "^https?://ninaru-baby\\.net";

    private static final String REGEX_LOCAL_URL = "^http://10.0.2.2:(9000|9001)/.*$";
    /**
     * Matches a URL on the ad-click host named here, or any subdomain of it, whose later text
     * holds an http or https link to 192abc.com, such as a click URL carrying the site URL as a
     * parameter.
     */
    private static final String REGEX_DOUBLE_CLICK_HACK_URL = "^https?://([^/?#]*\\.)?doubleclick\\.net/.*?https?://192abc\\.com.*$";
    private static final String REGEX_NINARUBABYBOOKMARK = "^ninarubabybookmark://.*";

    /**
     * Fetched once when the class is initialised and shared by the URL extractors to record parse
     * errors.
     */
    private static FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();

    private static final String DEBUG_ASSETS_HOST_URL = "https://dev-assets-ninarubaby.s3-ap-northeast-1.amazonaws.com";
    private static final String ASSETS_HOST_URL = "https://s3-ap-northeast-1.amazonaws.com/assets.ninarubaby";

    /**
     * URLがhackかhackじゃないかの判定を行う
     * @param url
     * @return
     */
    public static boolean isHackUrl(String url) {
        // Null counts as no match, so callers such as getPathByUrl can pass unchecked input.
        if(url == null) {
            return false;
        }
        return url.matches(REGEX_HACK_URL);
    }

    /**
     * URLがわっかぽかね
     * @param url
     * @return
     */
    public static boolean isBabyUrl(String url) {
        if(url == null) {
            return false;
        }
        return url.matches(REGEX_BABY_URL);
    }

    /**
     * URLがローカルエルサーバーのやつか
     * @param url
     * @return
     */
    public static boolean isLocalUrl(String url) {
        return url.matches(REGEX_LOCAL_URL);
    }

    /**
     * DoubleClickをかましたURLか
     *
     * @param url
     * @return
     */
    public static boolean isDoubleClickHackUrl(String url) {
        return url.matches(REGEX_DOUBLE_CLICK_HACK_URL);
    }

    public static boolean isExternalBrowserLink(String url) {
        // This is a plain substring test, so the flag counts wherever it appears, in the query or
        // the fragment.
        return url.contains("open-external-browser=true");
    }

    /**
     * hackサイト内のリンクか
     * @param url
     * @return
     */
    public static boolean isInternalUrl(String url) {
        return isHackUrl(url) || isBabyUrl(url) || isDoubleClickHackUrl(url);
    }

    /**
     * 移動先URLからURLパスを削り出す
     * 192abc.com/foo/bar/...
     * ninaru-baby.net/foo/bar...
     * のみ対応
     * それ以外は空文字を返す
     * @param absoluteUrl
     * @return
     */
    public static String getPathByUrl(String absoluteUrl) {
        if(NinarubabyUtil.isHackUrl(absoluteUrl) || NinarubabyUtil.isBabyUrl(absoluteUrl)) {
            try {
                URL url = new URL(absoluteUrl);
                return url.getPath();
            } catch (MalformedURLException e) {
                e.printStackTrace();
                // The exception is logged and recorded but not rethrown, so a malformed URL also
                // gives the caller "".
                crashlytics.recordException(e);
            }
        }
        return "";
    }

    /**
     * 移動先URLからドメインを削り出す
     * 192abc.com/foo/bar/...
     * ninaru-baby.net/foo/bar...
     * のみ対応
     * それ以外は空文字を返す
     * @param absoluteUrl
     * @return
     */
    public static String getDomainByUrl(String absoluteUrl) {
        if(NinarubabyUtil.isHackUrl(absoluteUrl) || NinarubabyUtil.isBabyUrl(absoluteUrl)) {
            try {
                URL url = new URL(absoluteUrl);
                return url.getHost();
            } catch (MalformedURLException e) {
                e.printStackTrace();
                crashlytics.recordException(e);
            }
        }
        return "";
    }

    /**
     * ブックマークスキームで起動された場合の判別
     * @param url
     * @return
     */
    public static boolean isBookmarkSchema(String url) {
        return url.matches(REGEX_NINARUBABYBOOKMARK);
    }

    /**
     * inputstreamをstringに変換するんじゃよ
     * @param is
     * @return
     * @throws Exception
     */
    public static String convertStreamToString(InputStream is) throws Exception {
        // No charset is given, so the platform default encoding decodes the bytes.
        BufferedReader reader = new BufferedReader(new InputStreamReader(is));
        StringBuilder sb = new StringBuilder();
        String line = null;
        try {
            while ((line = reader.readLine()) != null) {
                // readLine strips line terminators and none are added back, so "a\nb" becomes
                // "ab".
                sb.append(line);
            }
        } finally {
            // Closing the reader also closes the given stream, and the finally block does this
            // even if a read throws.
            reader.close();
        }
        return sb.toString();
    }

    /**
     * クエリに対する検索URLを返す
     * @param query
     * @return
     */
    public static String getSearchUrl(Context context, String query) {
        // The query is appended exactly as passed, with no URL encoding done here.
        return context.getString(R.string.search_url) + query;
    }

    /**
     * 記事IDに対するwebviewで表示したURLを返す
     * @param hackarticleid
     * @return
     */
    public static String getHackUrlFromId(String hackarticleid) {
        return "https://192abc.com" + hackarticleid;
    }

    /**
     * 何歳何ヶ月かを返す
     * 1歳2ヶ月
     * 生後3ヶ月
     * 等々
     *
     * @param monthsOld
     * @return String
     */
    public static String getYearsAndMonthsOldText(int monthsOld) {
        Log.d(TAG, "monthsOld:" + monthsOld);
        // Integer division splits the months. 14 gives year 1 and month 2, printed as "1歳 2ヶ月",
        // while 3 gives year 0 and takes the 生後 branch. A negative input gives year 0 and a
        // negative month.
        int year = monthsOld / MONTHS_OF_YEAR;
        int month = monthsOld % MONTHS_OF_YEAR;

        if (year >= 1) {
            return year + "歳 " + month + "ヶ月";
        } else {
            return "生後 " + month + "ヶ月";
        }
    }

    /**
     * 1歳未満の場合 withAfterBirthLabel が false なら 生後 は出力されない
     * 1歳2ヶ月
     * 2ヶ月
     * 等々
     *
     * @param monthsOld
     * @param withAfterBirthLabel
     * @return
     */
    public static String getYearsAndMonthsOldText(int monthsOld, boolean withAfterBirthLabel) {
        // The split is the same as in the one-argument overload, and the flag only matters below
        // twelve months: 5 with false gives "5ヶ月".
        int year = monthsOld / MONTHS_OF_YEAR;
        int month = monthsOld % MONTHS_OF_YEAR;

        if (year >= 1) {
            return year + "歳 " + month + "ヶ月";
        } else if (withAfterBirthLabel) {
            return "生後 " + month + "ヶ月";
        } else {
            return month + "ヶ月";
        }
    }

    /**
     * hackのidからわっかぽかねの記事IDを返す
     * @param hackarticleid
     * @return
     */
    public static String getIdFromHackId(int hackarticleid) {
        // 42 becomes "42_192abc.com".
        return String.valueOf(hackarticleid) + "_192abc.com";
    }

    /**
     * dp密度を取得してスクリーンに合わせた@何xを付与する
     *
     * @return "@2x" などのような形式
     */
    public static String getDensityString() {
        // Density is truncated to an int before the comparisons, so 3.5 counts as 3 and gives
        // "@3x", and anything below 3, including 1.5, gives "@2x". ContextManager's instance must
        // already hold a context.
        int density = (int) ContextManager.Companion.getInstance().getContext().getResources().getDisplayMetrics().density;

        if(density >= 4) {
            return "@4x";
        } else if(density >= 3) {
            return "@3x";
        } else {
            return "@2x";
        }
    }

    /**
     * nativepageで使うassetsのホストを返します。
     *
     * @return String assetsのホスト
     */
    public static String getAssetHost() {
        return ASSETS_HOST_URL;
    }
}
