/*
 * Hosts the app's main screen: a pager of five tab fragments that a bottom navigation bar drives,
 * plus the action-bar buttons for announcements and weather info. onCreate builds the layout and
 * stops early until the tutorial is finished. Otherwise it handles an incoming dynamic link or
 * intent extras, starts the ad SDKs, then wires tabs, pager and the home fragment's listener in
 * that order, since the listener lookup needs the adapter built while setting up the tabs.
 * onResume sends the user to the tutorial when needed, reselects the current tab to rebuild the
 * action bar, and opens any push-notification URL left in LaunchActivity's static fields. The home
 * tab fetches the announcement list over HTTP and sets the bell badge from the child's age, a
 * saved display time and publish dates.
 */
package jp.co.briratia.ninarubaby.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.google.android.gms.ads.MobileAds;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import jp.co.briratia.es.authentication.ESFirebaseAuth;
import jp.co.briratia.ninarubaby.Event;
import jp.co.briratia.ninarubaby.R;
import jp.co.briratia.ninarubaby.databinding.ActivityMainBinding;
import jp.co.briratia.ninarubaby.di.DaggerAppComponent;
import jp.co.briratia.ninarubaby.enums.FAEventName;
import jp.co.briratia.ninarubaby.enums.PrefKeysEnum;
import jp.co.briratia.ninarubaby.models.UserModel;
import jp.co.briratia.ninarubaby.models.WeatherInfoGuideModel;
import jp.co.briratia.ninarubaby.ui.home.MainFragment;
import jp.co.briratia.ninarubaby.ui.home.announcement.AnnouncementListWebViewActivity;
import jp.co.briratia.ninarubaby.ui.home.guide.TaikendanGuideDialogFragment;
import jp.co.briratia.ninarubaby.ui.home.guide.WeatherInfoGuideDialogFragment;
import jp.co.briratia.ninarubaby.ui.home.weather.WeatherInfoWebViewActivity;
import jp.co.briratia.ninarubaby.ui.search.SearchFragment;
import jp.co.briratia.ninarubaby.ui.setting.SettingFragment;
import jp.co.briratia.ninarubaby.ui.taikendan.TaikendanListFragment;
import jp.co.briratia.ninarubaby.ui.timeline.TimelineActivity;
import jp.co.briratia.ninarubaby.ui.timeline.TimelinePopupFragment;
import jp.co.briratia.ninarubaby.ui.tools.ToolFragment;
import jp.co.briratia.ninarubaby.ui.tutorial.TutorialActivity;
import jp.co.briratia.ninarubaby.utils.NinarubabyDateUtils;
import jp.co.briratia.ninarubaby.utils.RemoteConfigManager;
import jp.co.briratia.ninarubaby.utils.TaikendanUtil;
import jp.co.briratia.ninarubaby.views.adapters.MainPagerFragmentAdapter;
import jp.co.briratia.ninarubaby.views.extensions.NonSwipeableViewPager;
import jp.gmossp_sp.GSAdManager;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.joda.time.DateTime;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pl.droidsonroids.gif.GifDrawable;

/**
 * Acts as the callback target for the weather and story guide dialogs, the timeline popup and the
 * home fragment; the home fragment's listener is assigned directly in setupListener.
 */
public class MainActivity extends NinarubabyBaseActivity
        implements WeatherInfoGuideDialogFragment.NoticeDialogListener, TaikendanGuideDialogFragment.OnFragmentInteractionListener, TimelinePopupFragment.OnTimelinePopupFragmentListener, MainFragment.OnFragmentInteractionListener {

    /**
     * Used as the log tag when reading a dynamic link fails.
     */
    private final static String TAG = MainActivity.class.getName();

    @Inject public MainViewModel viewModel;

    /**
     * Collects the JSON, date and number errors hit while scanning the announcement list in
     * setBellIcon.
     */
    private FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();

    NonSwipeableViewPager mMainNavigationPager;
    private MainPagerFragmentAdapter mAdapter;
    BottomNavigationView mBottomNavigation;
    /**
     * Parallel to mMenuItemIds: index i in both lists, and page i of the pager, must refer to the
     * same tab, so the order built in setupMenuItemObjects has to match the menu's item order.
     */
    private List<MenuItemObject> mMenuItemObjects = new ArrayList<>();
    /**
     * Filled from the bottom menu in menu order; indexOf on a menu item id gives the pager page
     * and MenuItemObject for that tab, or -1 for an id not in the menu.
     */
    private List<Integer> mMenuItemIds = new ArrayList<>();

    /**
     * Set by the first back press and cleared only in onResume, so the second press may come at
     * any time before the activity is resumed again.
     */
    private boolean mDoubleBackToExitPressedOnce = false;

    /**
     * True while the animated badge icon is on the story tab; the first selection of that tab puts
     * back the plain icon and clears it.
     */
    private boolean isDisplayedTaikendanNotificationBadge = false;
    /**
     * Sent as the announcement parameter of analytics events; it keeps its initial text until
     * setBellIcon finds an announcement that matches the child's age.
     */
    private String mLatestAnnouncementId = "null";
    ActivityMainBinding binding;
    /**
     * True while the bell shows the red badge; the bell tap reports it as badge on or off and then
     * clears it.
     */
    Boolean isRedBadge = false;

    /**
     * Taken from the injected view model in the constructor, so the same auth object serves every
     * verified-user check in this activity.
     */
    private ESFirebaseAuth auth;

    public MainActivity(){
        super();
        // Injection runs in the constructor so viewModel is already set on the next line and
        // before onCreate; each activity instance builds its own component.
        DaggerAppComponent.create().inject(this);
        auth = viewModel.getFirebaseAuth();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setBindView();

        // 赤ちゃん登録がまだ済んでいない場合は処理を抜ける
        if (!UserModel.isTutorialFinished()) {
            // Leaves the activity with only the inflated layout: no tabs, adapter or listeners.
            // onResume checks the same condition before touching mAdapter and opens the tutorial
            // instead.
            return;
        }

        // Handle dynamic links
        handleDynamicLinks();
        // after authentication, show a message if needed
        showMessageDialogIfNeeded();

        // データ送信失敗時のイベント監視
        setObserver();
        // Initialise GMO SSP SDK
        GSAdManager.init(getApplicationContext());
        // Initialise AdMob
        MobileAds.initialize(this);
        // Bottom Navigation View
        setupBottomNavigation();
        // タブ「ツール」のガイド
        setupToolGuideView();
        // Must follow setupBottomNavigation, because it looks up the home fragment through
        // mMenuItemIds and mAdapter, which are filled there.
        setupListener();
        // Fetch Remote-Config
        RemoteConfigManager.fetch(this);
        // update FCM Token
        UserModel.getFirebaseCloudMessagingToken();
        // Sends user data only when a verified user exists; the first time, it also records a
        // login time.
        sendCurrentUserDataIfLogin();
    }


    /**
     * Keeps the binding and the pager and navigation views in fields, because later methods reach
     * the guide banner and buttons through it.
     */
    private void setBindView() {
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        mMainNavigationPager = binding.mainNavigationPager;
        mBottomNavigation = binding.bottomNavigation;
        setContentView(binding.getRoot());
    }

    /**
     * Shows the tool-tab guide banner and its open button only when the view model allows it. They
     * are raised to elevation 10 and the navigation bar dropped to 0 so they sit on top; tapping
     * either one sets the bar back to 8.
     */
    private void setupToolGuideView() {
        if(!viewModel.canShowToolGuideView()){
            return;
        }
        viewModel.setToolGuideFirstDisplay();
        binding.toolBanner.setVisibility(View.VISIBLE);
        binding.toolBanner.setElevation(10.0f);
        binding.toolViewOpenButton.setVisibility(View.VISIBLE);
        binding.toolViewOpenButton.setElevation(10.0f);
        mBottomNavigation.setElevation(0.0f);
        viewModel.saveAsToolGuideIfExpired();
        setupToolGuideListener();
    }

    private void setToolGuideLayout(){
        // A fifth of the screen width is treated as one tab's width, since the bar holds five
        // tabs. On a 1080-pixel-wide screen this gives 216, so the end margin becomes 226 pixels.
        int numberOfPixelsToBeDeveloped = getResources().getDisplayMetrics().widthPixels/5;
        int margin = 10 + numberOfPixelsToBeDeveloped;
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) binding.toolViewOpenButton.getLayoutParams();
        params.setMarginEnd(margin);
        binding.toolViewOpenButton.setLayoutParams(params);
    }

    /**
     * Both views react the same way: they hide the guide, restore the navigation bar's elevation,
     * switch to the tools tab and mark the guide as used.
     */
    private void setupToolGuideListener(){
        binding.toolBanner.setOnClickListener( v -> {
            // ガイドの紹介は終わり、ガイド表示を利用済みとして保存
            binding.toolBanner.setVisibility(View.GONE);
            binding.toolViewOpenButton.setVisibility(View.GONE);
            mBottomNavigation.setElevation(8.0f);
            // ツールタブを表示
            mBottomNavigation.setSelectedItemId(R.id.bottom_tools);
            // ガイドが表示され、ツールタブに遷移したため利用済みとして保存する
            viewModel.saveAsToolGuideUsed();
        });
        binding.toolViewOpenButton.setOnClickListener( v->{
            binding.toolBanner.setVisibility(View.GONE);
            binding.toolViewOpenButton.setVisibility(View.GONE);
            mBottomNavigation.setElevation(8.0f);
            mBottomNavigation.setSelectedItemId(R.id.bottom_tools);
            viewModel.saveAsToolGuideUsed();
        });
    }

    private void sendCurrentUserDataIfLogin(){
        // The callback returns null because its callback type requires a return value; a null user
        // means no verified login, so nothing is sent.
        auth.getUserIfVerified( (verifiedUser) -> {
            if (verifiedUser == null) {
                return null;
            }
            // An empty stored time means no login time has been saved yet; only then is one set,
            // so an existing time is kept.
            if (viewModel.getLastLoginTime().equals("")) {
                viewModel.setLastLoginTime();
            }
            viewModel.sendCurrentUserData(this);
            return null;
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Must come first: when onCreate returned early, mAdapter is still null and the code below
        // would fail.
        if (!UserModel.isTutorialFinished()) {
            Intent intent = new Intent(this, TutorialActivity.class);
            startActivity(intent);
            return;
        }
        mDoubleBackToExitPressedOnce = false;
        // When the home page is showing, it is asked to show its calendar update if needed.
        if (mAdapter.getCurrentFragment() instanceof MainFragment) {
            MainFragment fragment = (MainFragment) mAdapter.getCurrentFragment();
            if (fragment != null) {
                fragment.showUpdateCalendarIfNeeded();
            }
        }
         // Selecting the item that is already selected goes through the selection listener again,
         // since no reselection listener is set, which rebuilds the action bar for the current tab
         // and reruns its analytics and home checks.
         mBottomNavigation.setSelectedItemId(mBottomNavigation.getSelectedItemId());
         // Runs on every resume, whether or not the tool guide is visible.
         setToolGuideLayout();
        handlePushNotificationIfNeeded();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The first back press only shows a toast and arms the flag. The second one moves the
        // whole task to the background instead of finishing the activity, so this screen stays
        // alive.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mDoubleBackToExitPressedOnce) {
                moveTaskToBack(true);
                return true;
            }
            mDoubleBackToExitPressedOnce = true;
            Toast.makeText(this, "もう一度バックボタンを押すとアプリが終了します", Toast.LENGTH_LONG).show();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    // 気象情報ガイド画面 NoticeDialogListenerの実装
    @Override
    public void onWannaSeeWeatherInfo() {
        Intent intent = new Intent(getApplicationContext(), WeatherInfoWebViewActivity.class);
        startActivity(intent);
        removeRedBadgeFromWeatherButton();
    }

    // 気象情報ボタン
    public void onClickMoveToWeatherButton(View v) {
        startActivity(new Intent(getApplicationContext(), WeatherInfoWebViewActivity.class));
        removeRedBadgeFromWeatherButton();
    }

    // お知らせ一覧ボタン
    public void onClickAnnouncementBellButton(View v) {
        startActivity(new Intent(getApplicationContext(), AnnouncementListWebViewActivity.class));
        overridePendingTransition(0, 0);
        Button bellButton = findViewById(R.id.announcement_bell_icon);
        bellButton.setBackgroundResource(R.drawable.announcement_open_icon);

        Map<String, String> eventParameters = new HashMap<>();
        eventParameters.put("badge", "off");
        eventParameters.put("announcement", mLatestAnnouncementId);
        if(isRedBadge){
            eventParameters.put("badge", "on");
            isRedBadge = false;
        }

        FAEventName.HOME_ANNOUNCEMENT_TAP.sendEvent(this, eventParameters);
    }

    @Override
    public void openTaikendanTab() {
        // Moves the pager without animation, then syncs the bottom bar; selecting the item also
        // runs the navigation listener, which sets the action bar for that tab.
        int menuIndex = mMenuItemIds.indexOf(R.id.bottom_taikendan);

        mMainNavigationPager.setCurrentItem(menuIndex, false);
        mBottomNavigation.setSelectedItemId(R.id.bottom_taikendan);
    }

    @Override
    public void onClickTimelinePopup() {
        Intent intent = new Intent(getApplicationContext(), TimelineActivity.class);
        startActivity(intent);
    }

    @Override
    public void openVaccinationSchedule() {
        int menuIndex = mMenuItemIds.indexOf(R.id.bottom_tools);
        // The adapter holds the same ToolFragment instance the pager shows, so the arguments set
        // below reach the live tools tab.
        ToolFragment toolFragment = (ToolFragment) mAdapter.getItem(menuIndex);

        // ワクチンスケジュールのボトムシートを表示するためのフラグをセットする
        Bundle data = new Bundle();
        data.putBoolean("movedFromVaccinationPopup", true);
        toolFragment.setArguments(data);

        // The index is looked up again with the same id, so it has the same value as above.
        menuIndex = mMenuItemIds.indexOf(R.id.bottom_tools);
        mMainNavigationPager.setCurrentItem(menuIndex, false);
        mBottomNavigation.setSelectedItemId(R.id.bottom_tools);
    }

    /**
     * Watches the result of the view model's post requests and logs an analytics failure event
     * tagged with the main function for each unsuccessful one.
     */
    private void setObserver() {
        Observer<Event<Boolean>> observer = (event) -> {
            boolean isSuccess = event.getContentIfNotHandled();

            if (!isSuccess) {
                Map<String, String> parameter = new HashMap<>();
                parameter.put("function", "main");
                FAEventName.TRANSFER_POST_DATA_FAILED.sendEvent(MainActivity.this, parameter);
            }
        };

        viewModel.isSuccessPostRequest().observe(this, observer);
    }

    /** BottomNavigation Methods */

    private void setupBottomNavigation() {
        // Order matters: tab objects and ids are filled before the badge check and the pager, and
        // setupViewPager fills the adapter from mMenuItemObjects.
        setupMenuItemObjects();
        setupMenuItemIds();
        setupTabNotificationBadgeIfNeeded();
        setupViewPager();
        mBottomNavigation.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {

                viewModel.handleLogin();

                ActionBar actionBar = getSupportActionBar();
                // Turning off the animation makes the hide and show calls below take effect at
                // once when switching tabs.
                actionBar.setShowHideAnimationEnabled(false);

                int menuItemId = item.getItemId();
                int menuIndex = mMenuItemIds.indexOf(menuItemId);
                MenuItemObject menuItemObject = mMenuItemObjects.get(menuIndex);

                // Move view-pager
                mMainNavigationPager.setCurrentItem(menuIndex, false);

                // FA Push Event
                Map<String, String> eventParameters = new HashMap<>();
                eventParameters.put(getString(R.string.fa_event_key_target), menuItemObject.getEnName());
                eventParameters.put(getString(R.string.fa_event_key_is_displayed_badge), "false");

                // Bottom-Navigation Tapped
                switch (item.getItemId()) {
                    // Home uses the custom action-bar layout and an empty title, so
                    // setupBaseSettingsForActionBar leaves the title as it was; the bell and
                    // weather buttons are then refreshed from that layout.
                    case R.id.bottom_home:
                        setupBaseSettingsForActionBar(actionBar, ActionBar.DISPLAY_SHOW_CUSTOM, true, false, "");
                        actionBar.setCustomView(R.layout.view_main_actionbar);

                        // The pager was just moved to home, so the adapter's current fragment is
                        // the home fragment.
                        MainFragment fragment = (MainFragment) mAdapter.getCurrentFragment();
                        if (fragment != null) {
                            fragment.showUpdateCalendarIfNeeded();
                        }
                        setBellIcon();
                        setWeatherButton();
                        FAEventName.HOME_SCREENVIEW.sendEvent(getApplicationContext());
                        return true;

                    case R.id.bottom_search:
                        // The search tab shows no action bar; the other tabs call show() again
                        // through setupBaseSettingsForActionBar.
                        actionBar.hide();
                        FAEventName.SEARCH_SCREENVIEW.sendEvent(getApplicationContext());
                        return true;

                    case R.id.bottom_taikendan:
                        // Story-tab selection clears the animated badge icon the first time after
                        // it was shown and marks the badge as seen in the event parameters.
                        String title = TaikendanUtil.INSTANCE.getActionBarTitle(MainActivity.this, null);
                        setupBaseSettingsForActionBar(actionBar, ActionBar.DISPLAY_SHOW_TITLE, false, true, title);
                        // ナビゲーションバー 体験談・コラムアイコンのバッジ消去
                        if (isDisplayedTaikendanNotificationBadge) {
                            isDisplayedTaikendanNotificationBadge = false;
                            mBottomNavigation.getMenu().findItem(R.id.bottom_taikendan).setIcon(R.drawable.icon_taikendan);
                            eventParameters.put(getString(R.string.fa_event_key_is_displayed_badge), "true");
                        }
                        return true;

                    case R.id.bottom_tools:
                        setupBaseSettingsForActionBar(actionBar, ActionBar.DISPLAY_SHOW_TITLE, false, true, menuItemObject.getTitle());
                        FAEventName.TOOL_SCREENVIEW.sendEvent(getApplicationContext());
                        return true;

                    case R.id.bottom_menu:
                        setupBaseSettingsForActionBar(actionBar, ActionBar.DISPLAY_SHOW_TITLE, false, true, menuItemObject.getTitle());
                        FAEventName.MENU_SCREENVIEW.sendEvent(getApplicationContext());
                        return true;
                }

                // Any id not handled above returns false, so the bottom bar does not mark that
                // item as selected.
                return false;
            }
        });
    }



    private void setupViewPager() {
        mAdapter = new MainPagerFragmentAdapter(getSupportFragmentManager());

        for (MenuItemObject menuItemObject: mMenuItemObjects) {
            mAdapter.add(menuItemObject.getFragment());
        }

        // A limit of size minus one (4 for five tabs) keeps every page alive, so tab state
        // survives switching and mAdapter.getItem returns fragments that are attached.
        mMainNavigationPager.setOffscreenPageLimit(mMenuItemObjects.size() - 1);
        mMainNavigationPager.setAdapter(mAdapter);
    }

    /**
     * Setup actionbar settings
     *
     * @param actionBar ActionBar
     * @param option ActionBar.DisplayOptions int
     * @param showCustomEnabled ActionBar.setDisplayShowCustomEnabled
     * @param showHomeEnabled ActionBar.setDisplayShowHomeEnabled
     * @param title Actionbar. title
     */
    private void setupBaseSettingsForActionBar(ActionBar actionBar, int option, boolean showCustomEnabled, boolean showHomeEnabled, String title) {
        // Always shows the bar first, since the search tab hides it.
        actionBar.show();
        actionBar.setDisplayOptions(option);
        actionBar.setDisplayShowCustomEnabled(showCustomEnabled);
        actionBar.setDisplayShowHomeEnabled(showHomeEnabled);

        // An empty title keeps the title already set rather than clearing it.
        if (!title.isEmpty()) {
            actionBar.setTitle(title);
        }
    }

    /**
     * Add R.id.xxx from mBottomNavigation.getMenu() to mMenuItemIds in increasing order.
     */
    private void setupMenuItemIds() {
        // The index of each id in the resulting list is its position in the menu, which must line
        // up with mMenuItemObjects.
        Menu menu = mBottomNavigation.getMenu();

        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            mMenuItemIds.add(item.getItemId());
        }
    }

    /**
     * Add MenuItemObject in increasing order to mMenuItemObjects.
     */
    private void setupMenuItemObjects() {
        // Added in tab order: home, search, stories, tools, settings. The bottom menu's items must
        // come in this same order.
        mMenuItemObjects.add(new MenuItemObject(
                getString(R.string.tab_main_en),
                getString(R.string.tab_main),
                MainFragment.newInstance()
        ));
        mMenuItemObjects.add(new MenuItemObject(
                getString(R.string.tab_search_en),
                getString(R.string.tab_search),
                SearchFragment.newInstance()
        ));
        mMenuItemObjects.add(new MenuItemObject(
                getString(R.string.tab_taikendan_en),
                getString(R.string.tab_taikendan),
                TaikendanListFragment.newInstance()
        ));
        mMenuItemObjects.add(new MenuItemObject(
                getString(R.string.tab_tool_en),
                getString(R.string.tab_tool),
                ToolFragment.newInstance()
        ));
        mMenuItemObjects.add(new MenuItemObject(
                getString(R.string.tab_setting_en),
                getString(R.string.tab_setting),
                SettingFragment.newInstance()
        ));
    }
    private void setupListener() {
        int mainMenuIndex = mMenuItemIds.indexOf(R.id.bottom_home);
        // Page lookup by menu id assumes the home tab's fragment is a MainFragment, as set up in
        // setupMenuItemObjects.
        MainFragment mainFragment = (MainFragment) mAdapter.getItem(mainMenuIndex);
        mainFragment.mListener = this;
    }

    /**
     * タブにバッジつける処理
     */
    private void setupTabNotificationBadgeIfNeeded() {
        // Each time the badge is shown, the display count and end date are updated first, then the
        // tab icon is swapped for the animated GIF and a display event is logged.
        if (needTaikendanNotificationBadge()) {
            try {
                updateTaikendanNotificationBadgeInfo();

                isDisplayedTaikendanNotificationBadge = true;

                mBottomNavigation.getMenu().findItem(R.id.bottom_taikendan).setIcon(new GifDrawable(getResources(), R.drawable.icon_taikendan_with_badge));
                FAEventName.TAIKENDAN_DISPLAY_BADGE.sendEvent(this);
            } catch (IOException e) {
                // ignore
            }
        }
    }

    /**
     * 体験談 new アイコン　表示するか判断
     */
    private Boolean needTaikendanNotificationBadge() {
        // 子供の年齢が2歳以下
        if (UserModel.getCurrentChild().yearsOld() > 2) {
            return false;
        }
        // 体験談の更新が、最後起動したタイミングより新しい
        if (!UserModel.isTaikendanUpdatedAfterLastOpen()) {
            return false;
        }
        // launch回数　4回以上
        if (UserModel.getLaunchAppCount() < 4) {
            return false;
        }
        // end-date 設定されていない場合は -1
        long endDateMillis = UserModel.getTaikendanTabBadgeNotificationEndDate();
        if (endDateMillis != -1) {
            // The end date is compared with midnight today, so an end date stamped at or after
            // today's midnight still allows the badge today.
            Date now = DateTime.now().withTimeAtStartOfDay().toDate();
            // end-date 設定されている、表示期間が終わった
            if (endDateMillis < now.getTime()) {
                return false;
            }
        }
        // タブバッジ表示回数終わっている　5回
        if (UserModel.getTaikendanTabBadgeNotificationCount() >= 5) {
            return false;
        }

        return true;
    }

    private void updateTaikendanNotificationBadgeInfo() {
        UserModel.setTaikendanTabBadgeNotificationCount();
        UserModel.setTaikendanTabBadgeNotificationEndDate();
    }

    /**
     * お知らせ・タイムラインPush通知からアプリが起動した場合の処理
     */
    private void handlePushNotificationIfNeeded() {

        // 取得タイプ「お知らせ」、または「タイムライン」
        boolean isIfNeededTransitionTypeMatch = LaunchActivity.remoteNotificationTypeValue.equals("announcement")
                || LaunchActivity.remoteNotificationTypeValue.equals("post");
        if (isIfNeededTransitionTypeMatch) {
            // URLが取得できたタイミングで処理実施
            if (!LaunchActivity.remoteNotificationUrlValue.isEmpty()) {
                startWebViewActivity(LaunchActivity.remoteNotificationUrlValue);
                LaunchActivity.remoteNotificationTypeValue = "";
                LaunchActivity.remoteNotificationUrlValue = "";
            }
        }

    }

    /**
     * webviewへの遷移
     * @param url: Push通知またはダイナミックリンクより渡されたurl
     */
    private void startWebViewActivity(String url) {
        Intent thisIntent = new Intent(this, NinarubabyWebViewActivity.class);
        // The URL is passed to the web-view activity under this extra key.
        String extraKey = "jp.co.briratia.ninarubaby.EXTRA_ARTICLE_WEBVIEW_URL";
        thisIntent.putExtra(extraKey, url);
        startActivity(thisIntent);
    }

    private void setBellIcon() {
        final String REQUEST_URL = System.getProperty("ninarubaby.announcementsApi", "https://announcements.example") + "/wp-json/wp/v2/baby_announcement";
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder()
                .url(REQUEST_URL)
                .header("User-Agent", "jp.co.briratia.ninaru-baby/3.9")
                .build();

        // The request runs on OkHttp's background thread. The response is read there, and all view
        // changes are posted with runOnUiThread.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Closing the failed response releases its connection; the bell icon is left as it
                // is.
                if (!response.isSuccessful()) {
                    response.close();
                    return;
                }

                if (response.body() == null) {
                    return;
                }

                // Reading the body as a string consumes it, so it can be read only once.
                String responseData = response.body().string();
                SharedPreferences sharedPref = getSharedPreferences("jp.co.briratia.ninarubaby", Context.MODE_PRIVATE);
                // A stored time of 0 means the announcement list has never been shown, which the
                // scan below treats as a first launch.
                long lastDisplayTimeMillis = sharedPref.getLong(
                        PrefKeysEnum.LAST_ANNOUNCEMENT_LIST_DISPLAY_TIME.getKey(), 0);
                int babyDaysOldToday = UserModel.getCurrentChild().daysOld();

                try {
                    JSONArray jsonArray = new JSONArray(responseData);
                    runOnUiThread( () -> {
                        Button bellButton = findViewById(R.id.announcement_bell_icon);
                        // Entries are checked in array order; the first entry that matches the
                        // child's age, or any Android entry on a first launch, decides the bell
                        // icon and ends the scan with return.
                        for (int i = 0; i < jsonArray.length(); i++) {
                            try {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                String announcementPublishedDateStr = jsonObject.getString("date");
                                // The pattern has no time-zone field, so the text is read in the
                                // device's default zone, and any characters after the seconds are
                                // ignored.
                                @SuppressLint("SimpleDateFormat") SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                                Date announcementPublishedDate = format.parse(announcementPublishedDateStr);
                                // A null date ends the whole scan, not just this entry.
                                if (announcementPublishedDate == null) {
                                    return;
                                }
                                int diffDay = getDiffDayBetweenTodayAndAnnouncementPublishedDate(
                                        NinarubabyDateUtils.truncateTime(announcementPublishedDate)
                                );
                                // The child's age in days when the announcement was published,
                                // diffDay being the days since publishing. Example: 100 days
                                // old today, published 30 days ago, gives 70, which is a target if
                                // min <= 70 <= max.
                                int babyDaysOldMin = babyDaysOldToday - diffDay;
                                // Only entries aimed at Android or at both platforms take part;
                                // others are skipped.
                                String babyTargetOS = jsonObject.getString("baby_target_os");
                                if (babyTargetOS.equals("android") || babyTargetOS.equals("both")) {
                                    int babyDayOldMin = Integer.parseInt(jsonObject.getString("baby_days_old_min"));
                                    int babyDayOldMax = Integer.parseInt(jsonObject.getString("baby_days_old_max"));
                                    // 端末保存データがない場合 = 初回起動判定
                                    if (lastDisplayTimeMillis == 0) {
                                        setRedBadge(bellButton);
                                        sendFAForAnnouncement();
                                        return;
                                    }
                                    // 今日の日付で対象となるお知らせの判定
                                    boolean isAnnouncementTarget =
                                            babyDaysOldMin >= babyDayOldMin && babyDaysOldMin <= babyDayOldMax;
                                    if (isAnnouncementTarget) {
                                        mLatestAnnouncementId = jsonObject.getString("id");
                                        long lastPublishedDateMillis = announcementPublishedDate.getTime();
                                        // 赤丸を表示するかどうかの条件式
                                        boolean isNeedDisplayRedBadgeIcon = lastPublishedDateMillis > lastDisplayTimeMillis;
                                        if (isNeedDisplayRedBadgeIcon) {
                                            setRedBadge(bellButton);
                                            sendFAForAnnouncement();
                                        } else {
                                            if (bellButton != null) {
                                                bellButton.setBackgroundResource(R.drawable.announcement_open_icon);
                                            }
                                        }
                                        return;
                                    }
                                }
                            } catch (JSONException e) {
                                crashlytics.log(String.format("お知らせJson取得エラー：%s", e.getMessage()));
                                crashlytics.recordException(e);
                            } catch (ParseException e) {
                                crashlytics.log(String.format("お知らせ公開日パースエラー：%s", e.getMessage()));
                                crashlytics.recordException(e);
                            } catch (NullPointerException e) {
                                crashlytics.log(String.format("お知らせjsonのパースでnullエラー：%s", e.getMessage()));
                                crashlytics.recordException(e);
                            } catch (NumberFormatException e) {
                                crashlytics.log(String.format("お知らせJson取得エラー：%s", e.getMessage()));
                                crashlytics.recordException(e);
                            }
                        }
                    } );
                } catch (JSONException e) {
                    crashlytics.log(String.format("お知らせJson変換エラー：%s", e.getMessage()));
                    crashlytics.recordException(e);
                } catch (NullPointerException e) {
                    crashlytics.log(String.format("お知らせjsonのnullエラー：%s", e.getMessage()));
                    crashlytics.recordException(e);
                }
            }
        });
    }

    /**
     * Both dates are cut to midnight, so the result counts whole calendar days no matter the time
     * of day.
     */
    private int getDiffDayBetweenTodayAndAnnouncementPublishedDate(Date announcementPublishedDate) {
        Date today = NinarubabyDateUtils.truncateTime(new Date());
        return NinarubabyDateUtils.getDiffDays(announcementPublishedDate, today);
    }

    /**
     * The flag is set only when the button exists, so isRedBadge matches what is on screen.
     */
    private void setRedBadge(Button button) {
        if (button != null) {
            button.setBackgroundResource(R.drawable.announcement_open_with_badge_icon);
            isRedBadge = true;
        }
    }

    /**
     * Reports whatever announcement id is stored at the moment it is called, which may be the
     * initial text.
     */
    private void sendFAForAnnouncement() {
        Map<String, String> eventParameters = new HashMap<>();
        eventParameters.put("announcement", mLatestAnnouncementId);
        FAEventName.HOME_ANNOUNCEMENT_DISPLAYBADGE.sendEvent(this, eventParameters);
    }
    /**
     * The saved flag is what setWeatherButton reads to stop showing the badge after the guide is
     * finished.
     */
    private void removeRedBadgeFromWeatherButton() {
        // hide red badge icon from this button since weather icon button has been tapped even once.
        SharedPreferences sharedPref = this.getSharedPreferences("jp.co.briratia.ninarubaby", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putBoolean(PrefKeysEnum.IS_WEATHER_BUTTON_WITH_BADGE_TAPPED.getKey(), true).apply();
    }

    /**
     * 気象情報ボタン表示差し替え
     */
    private void setWeatherButton() {
        Button weatherButton = findViewById(R.id.weatherGuideButtonOpenInNaviBar);
        WeatherInfoGuideModel weatherInfoGuideModel = new WeatherInfoGuideModel();
        // ガイド表示が必要な場合は、表示差し替え有
        Boolean needsToDisplayGuide = weatherInfoGuideModel.needsToDisplayGuide();
        // The badge icon is used either while the guide still needs to be shown, or after the
        // guide is finished until the weather button is tapped once; otherwise the plain icon is
        // used.
        if (needsToDisplayGuide) {
            weatherButton.setBackgroundResource(R.drawable.weather_guide_button_open_in_navi_bar_badge);
        } else {
            // 既にガイドページにアクセスを行っているか
            SharedPreferences weatherButtonTappedPref = this.getSharedPreferences("jp.co.briratia.ninarubaby", Context.MODE_PRIVATE);
            Boolean isWeatherButtonWithBadgeTapped = weatherButtonTappedPref.getBoolean(PrefKeysEnum.IS_WEATHER_BUTTON_WITH_BADGE_TAPPED.getKey(), false);
            if (UserModel.isWeatherInfoGuideFinished() && !isWeatherButtonWithBadgeTapped) {
                weatherButton.setBackgroundResource(R.drawable.weather_guide_button_open_in_navi_bar_badge);
            } else {
                weatherButton.setBackgroundResource(R.drawable.weather_guide_button_open_in_navi_bar);
            }
        }
    }

    /** Firebase Authentication */
    private void handleDynamicLinks() {
        // Transfer-confirmation links trigger a check for a verified user and a dialog with the
        // result, while any other deep link is opened in the web view.
        FirebaseDynamicLinks.getInstance()
            .getDynamicLink(getIntent())
            .addOnSuccessListener(this, pendingDynamicLinkData -> {
                if (pendingDynamicLinkData == null) {
                    return;
                }

                Uri deepLink = pendingDynamicLinkData.getLink();
                if (deepLink == null) {
                    return;
                }

                if (viewModel.isTransferValidLinkTapped(deepLink.toString())) {
                    auth.getUserIfVerified( (verifiedUser) -> {
                        if (verifiedUser != null) {
                            // A verified user after a transfer link means registration is
                            // complete, so the login time is always overwritten here, unlike in
                            // sendCurrentUserDataIfLogin.
                            viewModel.setLastLoginTime();
                            viewModel.sendCurrentUserData(this);
                            showMessageDialog("アカウント登録完了しました。", "パスワードを変更した場合、再度ログインをお願いします。引き続きninaru babyをお楽しみください。");
                            //FB Log
                            HashMap<String, String> params = new HashMap<>();
                            viewModel.sendFirebaseLog(FAEventName.REGISTRATIONCOMPLETE_POPUP_SHOW.getEventName(), params);
                        } else {
                            showMessageDialog("ログアウト状態です。", "メニュー画面から再度ログインをお願いします。引き続きninaru babyをお楽しみください。");
                        }
                        return null;
                    } );
                } else {
                    startWebViewActivity(deepLink.toString());
                }
            })
            .addOnFailureListener(this, e -> Log.w(TAG, "getDynamicLink:onFailure", e));
    }

    private void showMessageDialogIfNeeded() {
        // The account-termination extra takes priority: when it is present, one dialog for success
        // or failure is shown and the login checks below are skipped.
        String extraTransferAccountTermination = getIntent().getStringExtra("isTransferAccountTermination");
        if (extraTransferAccountTermination != null) {
            if (extraTransferAccountTermination.equals("true")) {
                showMessageDialog("登録情報を削除しました。", "引き続きninaru babyをお楽しみください。");
            } else {
                showMessageDialog("登録情報の削除に失敗しました。", "通信状態をご確認の上、時間をあけてもう一度お試しください。\n何度も失敗するときはお問い合わせください。");
            }
            return;
        }

        String extraTransferSourceActivityName = getIntent().getStringExtra("transferSourceActivityName");
        if (extraTransferSourceActivityName == null) {
            return;
        }

        // Three cases follow: a verified user gets the logged-in dialog and a fresh login time; no
        // sign-in gets the password-change notice; a signed-in but unverified user gets the
        // confirmation-mail notice when the view model allows it.
        auth.getUserIfVerified((verifiedUser) -> {
            if (verifiedUser != null) {
                showMessageDialog("ログインしました。", "引き続きninaru babyをお楽しみください。");
                viewModel.setLastLoginTime();
                return null;
            }

            if (!auth.isSignIn()) {
                showMessageDialog("確認メールからパスワードを変更してください。", "パスワード変更後、メニューページから新しいパスワードでログインし直してください。");
                return null;
            }

            if (viewModel.canShowNotCompleteRegistrationDialog()) {
                showMessageDialog("確認メールをお送りしました。", "登録されたメールアドレスに確認メールが送られています。24時間以内にリンクをタップし手続きを完了させてください。");
                //FB Log
                HashMap<String, String> params = new HashMap<>();
                viewModel.sendFirebaseLog(FAEventName.CONFORMATIONEMAIL_POPUP_NOTTAP.getEventName(), params);
            }

            return null;
        });
    }

    private void showMessageDialog(String title, String message) {
        // After the state is saved, showing a fragment dialog would throw, so the message is
        // skipped rather than queued.
        if (!getSupportFragmentManager().isStateSaved()) {
            MessageDialog.Companion
                .newInstance(title, message)
                .show(getSupportFragmentManager(), MainActivity.class.toString());
        }
    }

    /** MenuItemObject class */
    @SuppressWarnings("UnusedDeclaration")
    private class MenuItemObject {

        private String enName;
        private String title;
        private Fragment fragment;

        private MenuItemObject(String enName, String title, Fragment fragment) {
            this.enName = enName;
            this.title =  title;
            this.fragment = fragment;
        }

        private String getEnName() {
            return enName;
        }

        public String getTitle() {
            return title;
        }

        public Fragment getFragment() {
            return fragment;
        }
    }
}
