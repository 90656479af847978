/*
 * Shows a weather page for the user's area in a WebView under a custom action bar, and lets the
 * user set or change the postal code through dialog fragments that call back into this activity.
 * onCreate binds the views, registers the post-result observer, configures the WebView and loads
 * it. If no area is stored yet, it also opens the init dialog after a two-second delay. Whenever
 * the area is set or changed, the callbacks resend user data, rebuild the URL from the stored area
 * and child, reload the page and refresh the title. The WebViewClient routes each tapped link to
 * an in-app article screen, drops it, or hands it to an external viewer.
 */
package jp.co.briratia.ninarubaby.ui.home.weather;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.webkit.URLUtil;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import jp.co.briratia.ninarubaby.Event;
import jp.co.briratia.ninarubaby.R;
import jp.co.briratia.ninarubaby.di.DaggerAppComponent;
import jp.co.briratia.ninarubaby.entities.ChildEntity;
import jp.co.briratia.ninarubaby.entities.UserAreaEntity;
import jp.co.briratia.ninarubaby.enums.FAEventName;
import jp.co.briratia.ninarubaby.models.UserModel;
import jp.co.briratia.ninarubaby.models.WeatherInfoGuideModel;
import jp.co.briratia.ninarubaby.ui.NinarubabyBaseActivity;
import jp.co.briratia.ninarubaby.ui.NinarubabyWebViewActivity;
import jp.co.briratia.ninarubaby.ui.home.HomeViewModel;
import jp.co.briratia.ninarubaby.utils.DFPManager;
import jp.co.briratia.ninarubaby.utils.NinarubabyUtil;

/**
 * Implements both dialog listener interfaces so the init and change dialogs can report back to
 * this activity.
 */
public class WeatherInfoWebViewActivity extends NinarubabyBaseActivity
        implements PostalCodeInitDialogFragment.NoticeDialogListener, PostalCodeChangeDialogFragment.NoticeDialogListener {

    private static final String TAG = WeatherInfoWebViewActivity.class.getName();

    @BindView(R.id.weather_info_webview) WebView mWebView;
    private String mUrl;

    /**
     * Filled by the constructor's injection, so it is already set when onCreate calls setObserver
     * and when the postal-code callbacks use it.
     */
    @Inject public HomeViewModel viewModel;

    private FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();

    /**
     * getURL appends the postal code, the months-old value and ".html" to this base.
     */
    private static final String TENKI_API_ROOT = "https://weather.example/";
    /**
     * Used by getURL when no area is stored, so the page can still load before the user picks a
     * postal code.
     */
    private static final String DEFAULT_POSTAL_CODE = "1030000";

    public WeatherInfoWebViewActivity() {
        // Injection runs in the constructor, before any lifecycle method.
        DaggerAppComponent.create().inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_weather_info_web_view);
        // Binding must happen before setupWebView and loadWebView, both of which dereference
        // mWebView.
        ButterKnife.bind(this);
        // Must run before setTitle, which reads the title view from the custom view installed
        // here.
        setupActionBar();
        setObserver();
        setupWebviewDebug();

        setupWebView();
        // Loads even when no area is stored, using the default postal code.
        loadWebView();

        if (UserModel.getCurrentArea() == null) {
            // Showing a fragment after the activity has saved its state throws
            // IllegalStateException, which can happen if the user leaves within the two-second
            // delay.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        new PostalCodeInitDialogFragment().show(getFragmentManager(), "startPostalCodeInitDialogFragment");
                    } catch (IllegalStateException e) {
                        // 表示できない場合は何もしない
                    }
                }
            }, 2000);
        }

        setTitle();
        // Every open is counted, and an open while the guide is still due marks the guide as
        // finished.
        UserModel.countUpWeatherInfoOpenCount();
        FAEventName.WEATHERINFO_SCREENVIEW.sendEvent(this);
        if ( (new WeatherInfoGuideModel()).needsToDisplayGuide() ) {
            UserModel.finishWeatherInfoGuide();
        }
    }

    @Override
    public void onFinishPostalCodeInit() {
        // Sends the updated user data, then rebuilds the URL from the newly stored area and
        // reloads before retitling.
        viewModel.sendCurrentUserData(this);
        loadWebView();
        setTitle();
    }

    @Override
    public void onClosePostalCodeInit() {
        // Dismissing the init dialog without setting a postal code leaves this screen.
        finish();
    }

    @Override
    public void onFinishPostalCodeChange() {
        viewModel.sendCurrentUserData(this);
        loadWebView();
        setTitle();
    }

    public void onClickMoveBackToHomeButton(View v) {
        FAEventName.WEATHERINFO_TAP_HOME.sendEvent(getApplicationContext());
        finish();
    }
    public void onClickChangePostalcodeButton(View v) {
        // The change dialog is offered only once an area exists; before that, first-time setup
        // goes through the init dialog.
        if (UserModel.getCurrentArea() != null) {
            new PostalCodeChangeDialogFragment().show(getFragmentManager(), "startPostalCodeChangeDialogFragment");
        }
    }

    /*
     * private method
     */
    private void setObserver() {
        // Sends a transfer-failure analytics event tagged "weather" when the event's unhandled
        // content is false.
        Observer<Event<Boolean>> observer = (event) -> {
            if (!event.getContentIfNotHandled()) {
                Map<String, String> params = new HashMap<>();
                params.put("function", "weather");
                FAEventName.TRANSFER_POST_DATA_FAILED.sendEvent(this, params);
            }
        };

        // Bound to this activity's lifecycle, so the observer is removed automatically when the
        // activity is destroyed.
        viewModel.isSuccessPostRequest().observe(this, observer);
    }

    // ActionBarを使う
    private void setupActionBar() {
        ActionBar actionBar = getSupportActionBar();
        actionBar.setShowHideAnimationEnabled(false);
        actionBar.show();
        // DISPLAY_SHOW_CUSTOM replaces the standard title and home areas with the custom layout
        // set below.
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setCustomView(R.layout.view_weather_info_web_actionbar);
    }

    /**
     * Builds "prefecture city" from the stored area (prefecture A and city B give "A B"), or uses
     * the fixed label when no area exists, and writes it into the custom bar's title view.
     */
    private void setTitle() {
        UserAreaEntity currentArea = UserModel.getCurrentArea();

        // 地域が未設定のときの表示
        String title = "東京都 中央区";

        if (currentArea != null) {
            String prefecture = currentArea.getPrefecture();
            String city = currentArea.getCity();

            title = prefecture + " " + city;
        }

        ActionBar actionBar = getSupportActionBar();
        View customBarView = actionBar.getCustomView();
        TextView title_view = customBarView.findViewById(R.id.action_bar_title);

        title_view.setText(title);
    }

    // WebViewのセッティング
    private void setupWebView() {
        WebSettings ws = mWebView.getSettings();

        String ua = ws.getUserAgentString();
        // The suffix is appended straight onto the default user agent with no separator.
        String newUAString = ua + "jp.co.briratia.ninaru-baby/3.9";
        ws.setUserAgentString(newUAString);
        // The page needs JavaScript to run.
        ws.setJavaScriptEnabled(true);

        // Android 7系ではフォームデータを保存しない
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N || Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
            ws.setSaveFormData(false);
        }
    }

    /*
     * private method
     */
    private void loadWebView()
    {
        // mUrl keeps the base URL without the ad parameters or the sex fragment, and the link
        // handler later reads its host and path.
        mUrl = getURL();
        // Ad parameters are added to the URL first, and the sex fragment is then appended to the
        // result.
        StringBuilder urlWithSex = new StringBuilder(DFPManager.getURLWithParams(getApplicationContext(), mUrl));
        appendSexQueryString(urlWithSex);
        Log.d(TAG, "Open URL: " + urlWithSex);
        mWebView.loadUrl(urlWithSex.toString());
        // Both overloads feed the same handler: the String form is used on older API levels and
        // the WebResourceRequest form on newer ones.
        mWebView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return handleOverrideUrlLoading(view, Uri.parse(url));
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return handleOverrideUrlLoading(view, request.getUrl());
            }

            private boolean handleOverrideUrlLoading(WebView view, Uri paramsUrl) {

                String params = paramsUrl.toString();

                // Ad click-through links open in the in-app article screen and are flagged as ads.
                if (NinarubabyUtil.isDoubleClickHackUrl(params)) {
                    Intent intent = new Intent(getApplicationContext(), NinarubabyWebViewActivity.class);
                    intent.putExtra("jp.co.briratia.ninarubaby.EXTRA_ARTICLE_WEBVIEW_URL", params);
                    intent.putExtra("EXTRA_IS_AD_ARTICLE",true);
                    startActivity(intent);
                    return true;
                }

                // Links with this scheme carry the real target in their "url" query parameter and
                // open in-app with the source page recorded.
                if (params.startsWith("ninarubaby://weather-info-web")) {
                    String url = paramsUrl.getQueryParameter("url");

                    // 遷移元を示すため、表示中ページのホストとパスを取得
                    Uri uri = Uri.parse(mUrl);
                    String host = uri.getHost();
                    String path = uri.getPath();

                    Intent intent = new Intent(getApplicationContext(), NinarubabyWebViewActivity.class);
                    intent.putExtra("jp.co.briratia.ninarubaby.EXTRA_ARTICLE_WEBVIEW_URL", url);
                    // For an mUrl with host h and path /p/q.html, the source extra is
                    // "h/p/q.html".
                    intent.putExtra("EXTRA_FROM_URL_IN_WEBVIEW", host + path);
                    intent.putExtra("EXTRA_IS_AD_ARTICLE",false);
                    startActivity(intent);

                    return true;
                }

                // その他のスキーム対策
                if (!URLUtil.isValidUrl(params)) {
                    // 例外を投げてはいるが、アプリがCrashするわけではない
                    crashlytics.recordException(new RuntimeException("不正なURLを検知しました" + " // [url = " + params + "]"));
                    // Returning true stops the WebView from loading the rejected URL; only a
                    // non-fatal report is sent to Crashlytics.
                    return true;
                }

                // Any other valid URL goes to an external app through ACTION_VIEW, and returning
                // true keeps the WebView on the current page.
                Intent intent = new Intent(Intent.ACTION_VIEW, paramsUrl);
                startActivity(intent);
                return true;
            }
        });
    }

    /**
     * Appends the child's sex as a fragment parameter, defaulting to "1" when no child is
     * registered. It uses "#" if the URL has no fragment yet and "&" otherwise, so "x.html"
     * becomes "x.html#sex=1" and "x.html#a=b" becomes "x.html#a=b&sex=1".
     */
    private void appendSexQueryString(StringBuilder url) {
        ChildEntity child = UserModel.getCurrentChild();
        String sex = "1";
        if (child != null) {
            sex = String.valueOf(child.getSex());
        }
        url.append(url.toString().contains("#") ? "&" : "#");
        url.append("sex=");
        url.append(sex);
    }

    /**
     * Builds root + postalCode + "/" + monthsOld + ".html". For example, a 5-month-old child in
     * postal code P gives root + "P/5.html", and with no child and no area the result is root +
     * DEFAULT_POSTAL_CODE + "/12.html".
     */
    private String getURL() {
        // NOTE: 登録されてなければ12ヶ月を入れる
        ChildEntity child = UserModel.getCurrentChild();
        String monthsOld = "12";
        if (child != null) {
            monthsOld = String.valueOf(child.monthsOld());
        }

        UserAreaEntity currentArea = UserModel.getCurrentArea();

        // NOTE: currentAreaがnullの場合、1030000を入れる（dummy）
        String postalCode = DEFAULT_POSTAL_CODE;
        if (currentArea != null) {
            postalCode = currentArea.getPostalCode();
        }

        return TENKI_API_ROOT + postalCode + "/" + monthsOld + ".html";
    }

    private void setupWebviewDebug() {
    }
}
