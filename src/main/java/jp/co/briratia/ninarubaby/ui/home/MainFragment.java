/*
 * Builds the home screen for the current child: it binds the layout and fills in a day counter,
 * age labels, days-old, months-old and date messages, and lists of new and past articles with DFP
 * and AdMob ads mixed in. Content is rebuilt only when the day has changed since the last build or
 * a ChildPropertiesChangedEvent has arrived on the bus; showUpdateCalendarIfNeeded checks this
 * from onCreateView. When today's days-old event id differs from the stored one and no review
 * request is due, a flip-calendar animation plays first, and the guide popups are queued only
 * after it ends; otherwise they are queued at once. Guide checks post a popup or scroll id to the
 * injected HomeViewModel, and observers registered in onCreate open the matching dialog. A review
 * dialog is tried two seconds after the view is created, and while resumed the age label switches
 * between years-months-days and total days every 6.5 seconds.
 */
package jp.co.briratia.ninarubaby.ui.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.NativeCustomTemplateAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.squareup.otto.Subscribe;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

import jp.co.briratia.ninarubaby.ContextManager;
import jp.co.briratia.ninarubaby.R;
import jp.co.briratia.ninarubaby.di.DaggerAppComponent;
import jp.co.briratia.ninarubaby.entities.ChildEntity;
import jp.co.briratia.ninarubaby.entities.DateEventEntity;
import jp.co.briratia.ninarubaby.entities.DaysOldEventEntity;
import jp.co.briratia.ninarubaby.entities.MonthsOldEventEntity;
import jp.co.briratia.ninarubaby.enums.FAEventName;
import jp.co.briratia.ninarubaby.enums.GAScreenName;
import jp.co.briratia.ninarubaby.enums.HomePopupEnum;
import jp.co.briratia.ninarubaby.enums.HomePopupScrollEnum;
import jp.co.briratia.ninarubaby.models.ChildArticleModel;
import jp.co.briratia.ninarubaby.models.DateEventModel;
import jp.co.briratia.ninarubaby.models.DaysOldEventModel;
import jp.co.briratia.ninarubaby.models.MonthsOldEventModel;
import jp.co.briratia.ninarubaby.models.RequestReviewModel;
import jp.co.briratia.ninarubaby.models.SettingChildPopupModel;
import jp.co.briratia.ninarubaby.models.TaikendanGuideModel;
import jp.co.briratia.ninarubaby.models.TimelinePopupModel;
import jp.co.briratia.ninarubaby.models.UserModel;
import jp.co.briratia.ninarubaby.models.WeatherInfoGuideModel;
import jp.co.briratia.ninarubaby.models.transfer.TransferGuideModel;
import jp.co.briratia.ninarubaby.models.vaccination.VaccinationGuideModel;
import jp.co.briratia.ninarubaby.services.events.BusHolder;
import jp.co.briratia.ninarubaby.services.events.ChildPropertiesChangedEvent;
import jp.co.briratia.ninarubaby.ui.home.ads.AdMobAdvertisement;
import jp.co.briratia.ninarubaby.ui.home.guide.TaikendanGuideDialogFragment;
import jp.co.briratia.ninarubaby.ui.home.guide.TransferGuideDialogFragment;
import jp.co.briratia.ninarubaby.ui.home.guide.VaccinationGuideDialogFragment;
import jp.co.briratia.ninarubaby.ui.home.guide.WeatherInfoGuideDialogFragment;
import jp.co.briratia.ninarubaby.ui.review.ReviewDialogFragment;
import jp.co.briratia.ninarubaby.ui.setting.SettingChildListActivity;
import jp.co.briratia.ninarubaby.ui.timeline.TimelineActivity;
import jp.co.briratia.ninarubaby.ui.timeline.TimelinePopupFragment;
import jp.co.briratia.ninarubaby.ui.transfer.TransferNewUserRegistrationActivity;
import jp.co.briratia.ninarubaby.utils.DFPManager;
import jp.co.briratia.ninarubaby.utils.NinarubabyDateUtils;
import jp.co.briratia.ninarubaby.utils.NinarubabyUtil;
import jp.co.briratia.ninarubaby.views.adapters.articleAdapter.NewArticleAdapter;
import jp.co.briratia.ninarubaby.views.adapters.articleAdapter.PastArticleAdapter;
import jp.co.briratia.ninarubaby.views.extensions.NonScrollRecyclerView;
import jp.co.briratia.ninarubaby.views.objects.ArticleItemObject;

/**
 * Implements the review, vaccination guide and transfer guide dialog listeners, so those dialogs
 * (shown with this fragment as their listener) call back into the handlers below.
 */
public class MainFragment extends Fragment implements ReviewDialogFragment.NoticeDialogListener, VaccinationGuideDialogFragment.OnFragmentInteractionListener, TransferGuideDialogFragment.NoticeDialogListener {

    /**
     * Callback for opening the vaccination schedule; onOpenVaccinationButtonClick forwards to it
     * only when mListener has been set by code outside this class.
     */
    public interface OnFragmentInteractionListener {
        void openVaccinationSchedule();
    }

    private static final String TAG = MainFragment.class.getName();

    /**
     * Background images for the daily calendar popup; setRandomBackgroundImage picks one of these
     * six per showing.
     */
    private final int[] CALENDAR_BACK_IMAGES = new int[] {
            R.drawable.calendar_back_1,
            R.drawable.calendar_back_2,
            R.drawable.calendar_back_3,
            R.drawable.calendar_back_4,
            R.drawable.calendar_back_5,
            R.drawable.calendar_back_6
    };
    /**
     * Set by receiveChildPropertiesChanged and cleared by checkCurrentViewChildProperties, so one
     * event causes one rebuild.
     */
    private Boolean mChangedChildPropertiesFlg = false;
    /**
     * True while the daily calendar animation is due; onCreateView then skips queueing guides and
     * onFinishDailyCalendarAnimation queues them instead.
     */
    private Boolean shouldWaitForHimekuriCalendar;
    /**
     * Schedules the age label toggles; mBirthLabelRunnable is posted in onResume and removed in
     * onPause and on each toggle.
     */
    private Handler mBirthLabelHandler = new Handler();
    /**
     * Delay in milliseconds between automatic age label toggles.
     */
    private final int CHANGE_BIRTH_LABEL_INTERVAL = 6500;
    /**
     * True while the years-months-days layout is showing; changeBirthLabel flips it on each
     * toggle.
     */
    private boolean mIsDisplayYmdBirthLabel = true;

    private PastArticleAdapter mPastArticlesAdapter;
    private NewArticleAdapter mNewArticlesAdapter;
    private Runnable mBirthLabelRunnable;
    private Context mContext;
    private ChildEntity mChild;
    /**
     * Day of the last content rebuild; null until the first check, which forces the first rebuild.
     */
    private Date mCurrentViewContentsDate;
    private View mView;
    private UnifiedNativeAdView unifiedNativeAdView;
    /**
     * Public and never assigned in this class; while null the vaccination guide button has no
     * effect.
     */
    public OnFragmentInteractionListener mListener;
    private FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();

    /**
     * The injected models are filled in by the Dagger injection in the constructor, so they are
     * ready before onCreate uses viewModel.
     */
    @Inject
    public RequestReviewModel requestReviewModel;
    @Inject
    public HomeViewModel viewModel;
    @Inject
    public TimelinePopupModel timelinePopupModel;
    @Inject
    public WeatherInfoGuideModel weatherInfoGuideModel;
    @Inject
    public TaikendanGuideModel taikendanGuideModel;
    @Inject
    public VaccinationGuideModel vaccinationGuideModel;
    @Inject
    public TransferGuideModel transferGuideModel;


    /**
     * These views are bound by ButterKnife in onCreateView and are not set before it.
     */
    @BindView(R.id.view_main_datemessage) LinearLayout mDateMessageView;
    @BindView(R.id.date_message_text) TextView mDateMessageText;
    @BindView(R.id.date_message_title) TextView mDateMessageTitle;
    @BindView(R.id.view_main_daysoldmessage) LinearLayout mDaysOldMessageView;
    @BindView(R.id.days_old_message_title) TextView mDaysOldMessageTitle;
    @BindView(R.id.days_old_message_text) TextView mDaysOldMessageText;
    @BindView(R.id.view_main_monthsoldmessage) LinearLayout mMonthsOldMessageView;
    @BindView(R.id.months_old_message_title) TextView mMonthsOldMessageTitle;
    @BindView(R.id.months_old_message_text) TextView mMonthsOldMessageText;
    @BindView(R.id.postnatal_days_text) TextView mPostnatalDaysText;
    @BindView(R.id.days_text) TextView mDaysText;
    @BindView(R.id.months_text) TextView mMonthsText;
    @BindView(R.id.current_date_text) TextView mCurrentDateText;
    @BindView(R.id.years_text) TextView mYearsText;
    @BindView(R.id.postnatal_birth_date_layout) FrameLayout mPostnatalBirthDateLayout;
    @BindView(R.id.ymd_birth_date_layout) FrameLayout mYmdBirthDateLayout;
    @BindView(R.id.age_label) ImageView mAgeLabel;
    @BindView(R.id.birth_label) ImageView mBirthLabel;
    @BindView(R.id.main_new_article_list_view) NonScrollRecyclerView mMainNewArticleListView;
    @BindView(R.id.main_past_article_list_view) NonScrollRecyclerView mMainPastArticleListView;
    @BindView(R.id.calendar_backImage) ImageView mCalendarBackImage;
    @BindView(R.id.calendar_animation) ImageView mCalendarAnimation;
    @BindView(R.id.update_popup_text) TextView mUpdatePopupText;
    @BindView(R.id.update_popup_layout) FrameLayout mUpdatePopupLayout;
    @BindView(R.id.view_main_pastarticles) LinearLayout mViewMainPastarticles;
    @BindView(R.id.move_to_timeline_btn) Button mMoveToTimelineBtn;
    @BindView(R.id.home_past_articles_logo) ImageView mPastArticlesLogo;
    @BindView(R.id.home_setting_child_popup) Button mSettingChildPopup;
    @BindView(R.id.home_setting_child_button) Button mSettingChildButton;

    @BindView(R.id.readmore_achived_articles) ImageButton mReadmoreAchivedArticles;
    @BindView(R.id.home) ScrollView mMainScrollView;
    @BindView(R.id.admob_below_past_article) AdView mAdmobBelowPastArticle;

    //! DFPのadUnitIdsを詰めた配列
    int[] mDFPAdUnitIds;

    /**
     * The new-article handler opens the link with the current child, counts the read for the
     * review gate in canShowRequestReview, logs non-ad taps, and then reloads the list.
     */
    private void setNewArticleClickListener(NewArticleAdapter newArticleAdapter) {
        newArticleAdapter.setOnItemClickListener(new NewArticleAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position, ArticleItemObject articleItemObject) {
                articleItemObject.openLink(getActivity(), GAScreenName.ARTICLE_WEBVIEW__NEW_, itemView, mChild);
                UserModel.increaseNewArticleReadCount();
                boolean isAd = articleItemObject.isAd();
                String domain = articleItemObject.getDomain();
                String path = articleItemObject.getPath();
                Map<String, String> eventValue = new HashMap<>();
                eventValue.put("url", domain + path);
                eventValue.put("position", String.valueOf(articleItemObject.getPosition()));
                // Ad cells open their link but send no analytics event.
                if (!isAd) FAEventName.ARTICLEWEBVIEW_NEW_.sendEvent(getActivity(),eventValue);
                // Refetches the new-article entities from ChildArticleModel for the current child
                // after each tap.
                updateNewArticlesTable();
            }
        });
    }

    /**
     * Unlike the new-article handler, this passes a null child to openLink, does not count reads
     * and logs no position.
     */
    private void setPastArticleClickListener(PastArticleAdapter pastArticleAdapter) {
        pastArticleAdapter.setOnItemClickListener(new PastArticleAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position, ArticleItemObject articleItemObject) {
                articleItemObject.openLink(getActivity(), GAScreenName.ARTICLE_WEBVIEW__PAST_, itemView, null);
                boolean isAd = articleItemObject.isAd();
                String domain = articleItemObject.getDomain();
                String path = articleItemObject.getPath();
                Map<String, String> eventValue = new HashMap<>();
                eventValue.put("url", domain + path);
                if (!isAd) FAEventName.ARTICLEWEBVIEW_PAST_.sendEvent(getActivity(),eventValue);
                updatePastArticlesTable();
            }
        });
    }

    /**
     * Creates the fragment with no arguments bundle; all state comes from the models and
     * UserModel.
     */
    public static Fragment newInstance() {
        MainFragment fragment = new MainFragment();
        return fragment;
    }

    /**
     * Takes an application context from ContextManager so mContext is set before attach; onAttach
     * later replaces it with the host context.
     */
    public MainFragment() {
        // Required empty public constructor
        mContext = ContextManager.Companion.getInstance().getContext();
        shouldWaitForHimekuriCalendar = false;
        // Four DFP units are requested; requestDFP sends the two past-infeed units to the
        // past-article adapter and the other two to the new-article adapter.
        mDFPAdUnitIds = new int[]{R.string.dfp_ad_unit_id_main_infeed, R.string.dfp_ad_unit_id_main_new2nd_infeed, R.string.dfp_ad_unit_id_main_past_infeed_2_android, R.string.dfp_ad_unit_id_main_past_infeed_android};
        // Injection runs here so that every @Inject field is set before any lifecycle callback.
        DaggerAppComponent.create().inject(this);
    }

    /**
     * Registers on the bus (unregistered in onDetach), creates both adapters before any view
     * exists, and attaches the popup and scroll observers for the fragment's lifetime.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BusHolder.get().register(this);
        mNewArticlesAdapter = new NewArticleAdapter(getActivity());
        mPastArticlesAdapter = new PastArticleAdapter(getActivity());
        setObserver();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // mView is kept so setupAdmob can find the bottom banner inside it.
        mView = inflater.inflate(R.layout.fragment_main, container, false);
        mChild = UserModel.getCurrentChild();
        unifiedNativeAdView = (UnifiedNativeAdView) inflater.inflate(R.layout.view_admob_infeed, container, false);

        // Binding must come before any step below that touches a bound view.
        ButterKnife.bind(this, mView);

        // The review check runs two seconds later on the main thread; an IllegalStateException
        // while showing the dialog is ignored so the late callback cannot crash the screen.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    showReviewIfNeeded();
                } catch (IllegalStateException e) { }
            }
        }, 2000);

        // Must run before the guide checks below, because it decides shouldWaitForHimekuriCalendar
        // and also rebuilds the content if needed.
        showUpdateCalendarIfNeeded();

        setupNewArticlesView();
        setupPastArticlesView();

        // Requests the bottom banner inside mView and an AdMob infeed for the past-article
        // adapter.
        setupAdmob();

        setSettingChildPopupIfNeeded();

        // With no calendar animation the guides are queued now; otherwise the animation end queues
        // them.
        if (!shouldWaitForHimekuriCalendar) {
            showWeatherInfoGuideIfNeeded();
            showTaikendanGuideIfNeeded();
            showVaccinationGuideIfNeeded();
            showTransferGuideIfNeeded();
        }

        return mView;
    }

    /**
     * Creates a fresh runnable on each resume, so the first automatic toggle comes 6.5 seconds
     * after the screen returns.
     */
    @Override
    public void onResume() {
        super.onResume();
        mBirthLabelRunnable = new Runnable() {
            @Override
            public void run() {
                changeBirthLabel();
            }
        };

        mBirthLabelHandler.postDelayed(mBirthLabelRunnable, CHANGE_BIRTH_LABEL_INTERVAL);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    /**
     * Balances the bus registration made in onCreate.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        BusHolder.get().unregister(this);
    }

    /**
     * Removes the pending toggle so no label change runs while the fragment is paused.
     */
    @Override
    public void onPause() {
        super.onPause();
        mBirthLabelHandler.removeCallbacks(mBirthLabelRunnable);
    }

    /**
     * A tap toggles the label at once and restarts the 6.5-second timer through changeBirthLabel.
     */
    @OnClick({R.id.birth_label, R.id.days_text})
    public void onClickBirthLabel() {
        changeBirthLabel();
    }

    @OnClick({R.id.home_past_articles_readmore_button})
    public void onClickReadmore() {
        startActivity(new Intent(getActivity(), ArchivedArticlesActivity.class));
    }

    @OnClick({R.id.move_to_timeline_btn})
    public void onClickTimeline() {
        FAEventName.HOME_TIMELINE_BUTTON.sendEvent(getActivity());
        startActivity(new Intent(getActivity(), TimelineActivity.class));
    }

    @OnClick({R.id.home_setting_child_popup})
    public void onClickSettingChildPopup() {
        changeSettingChildResourceState();
    }

    @OnClick({R.id.home_setting_child_button})
    public void onClickSettingChildButton() {
        sendEventLogOnClickSettingChildButton();
        changeSettingChildResourceState();
        startActivity(new Intent(getActivity(), SettingChildListActivity.class));
    }

    /**
     * Does not redraw; it only marks the content stale and clears both adapters' DFP data, and the
     * rebuild happens on the next showUpdateCalendarIfNeeded.
     */
    @Subscribe
    public void receiveChildPropertiesChanged(ChildPropertiesChangedEvent event) {
        mChangedChildPropertiesFlg = true;
        mNewArticlesAdapter.resetDfpData();
        mPastArticlesAdapter.resetDfpData();
    }

    /**
     * Rebuilds the content if stale, then plays the calendar when isNecessaryToShowCalendar says
     * so; that check stores the new event id, so the calendar plays once per new days-old event.
     */
    public void showUpdateCalendarIfNeeded() {
        updateMainContentsIfNeeded();
        if(isNecessaryToShowCalendar()) {
            shouldWaitForHimekuriCalendar = true;
            showUpdateCalendar();
        } else {
            shouldWaitForHimekuriCalendar = false;
        }
    }

    /**
     * Logs the tap, then opens the store URL only if some installed activity can handle the VIEW
     * intent, avoiding an ActivityNotFoundException.
     */
    @Override
    public void onStartPositiveReviewClick() {
        viewModel.sendFirebaseLog(FAEventName.REVIEWREQUEST_DAYSOLD_SUPPORT.getEventName(),new HashMap<String, String>());
        Uri uriUrl = Uri.parse(getResources().getString(R.string.google_play_url));
        Intent intent = new Intent(Intent.ACTION_VIEW, uriUrl);
        if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
            startActivity(intent);
        }
    }

    @Override
    public void onStartCloseReviewClick() {
        viewModel.sendFirebaseLog(FAEventName.REVIEWREQUEST_DAYSOLD_CLOSE.getEventName(),new HashMap<String, String>());
    }

    @Override
    public void onOpenVaccinationButtonClick() {
        if (mListener != null) mListener.openVaccinationSchedule();
    }

    /**
     * The extra is keyed by the REGISTRATION_SUCCESS event name with the value "popup", marking
     * that registration was opened from this guide.
     */
    @Override
    public void onClickRegistrationButton() {
        Intent intent = new Intent(getActivity(), TransferNewUserRegistrationActivity.class);
        intent.putExtra(FAEventName.REGISTRATION_SUCCESS.getEventName(), "popup");
        startActivity(intent);
        viewModel.sendFirebaseLog(FAEventName.REGISTRATION_GUIDE_TAP.getEventName(), new HashMap<String, String>());
    }

    /**
     * Maps each popup id posted to the view model to its dialog; ids with no match are ignored.
     * The observers use the fragment itself as lifecycle owner.
     */
    private void setObserver(){
        Observer<Integer> popupObserver = new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer targetPopupId) {
                if (targetPopupId == HomePopupEnum.WEATHER.getPopupId()) {
                    showWeatherPopup();
                } else if (targetPopupId == HomePopupEnum.TAIKENDAN.getPopupId()) {
                    showTaikendanPopup();
                } else if (targetPopupId == HomePopupEnum.VACCINATION.getPopupId()) {
                    showVaccinationPopup();
                } else if (targetPopupId == HomePopupEnum.TIMELINE.getPopupId()) {
                    showTimelinePopup();
                } else if (targetPopupId == HomePopupEnum.TRANSFER.getPopupId()) {
                    showTransferGuide();
                }
            }
        };
        viewModel.getTargetPopupId().observe(this, popupObserver);

        Observer<Integer> scrollObserver = new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer targetScrollId) {
                // Only the timeline scroll id has a handler; it scrolls and then posts the
                // timeline popup id.
                if(targetScrollId == HomePopupScrollEnum.SCROLL_TIMELINE.getScrollId()){
                    scrollToTimelineButton();
                }
            }
        };
        viewModel.getTargetScrollId().observe(this, scrollObserver);
    }

    /**
     * The weather guide is queued when the full guide is due or when only the separate popup may
     * be shown.
     */
    private void showWeatherInfoGuideIfNeeded(){
        if(weatherInfoGuideModel.needsToDisplayGuide() ||
                weatherInfoGuideModel.canShowSeparatePopUp()) {
            viewModel.setPopupAsync(HomePopupEnum.WEATHER.getPopupId());
        }
    }

    /**
     * Shows the dialog and records it as displayed; when checkSeigoRangeForSeparatePopUp is true
     * the separate popup is also recorded, so both conditions in showWeatherInfoGuideIfNeeded are
     * cleared.
     */
    private void showWeatherPopup(){
        new WeatherInfoGuideDialogFragment().show(getChildFragmentManager(),
                "startWeatherInfoGuideDialogFragment");
        weatherInfoGuideModel.saveAsDisplayed(getContext());
        if(weatherInfoGuideModel.checkSeigoRangeForSeparatePopUp()){
            weatherInfoGuideModel.saveAsSeparateDisplayed();
        }
    }

    private void showTaikendanGuideIfNeeded() {
        if(taikendanGuideModel.needsToDisplayGuide()) {
            viewModel.setPopupAsync(HomePopupEnum.TAIKENDAN.getPopupId());
        }
    }

    private void showTaikendanPopup() {
        TaikendanGuideDialogFragment.newInstance()
                .show(getChildFragmentManager(), "startTaikendanGuideDialogFragment");
        taikendanGuideModel.saveAsDisplayed();
    }

    private void showVaccinationGuideIfNeeded(){
        if(vaccinationGuideModel.needsToDisplayGuide()){
            viewModel.setPopupAsync(HomePopupEnum.VACCINATION.getPopupId());
        }
    }

    /**
     * Passes this fragment as listener so the dialog's vaccination button reaches
     * onOpenVaccinationButtonClick.
     */
    private void showVaccinationPopup(){
        new VaccinationGuideDialogFragment(this)
                .show(getChildFragmentManager(), "startVaccinationGuideDialogFragment");
        vaccinationGuideModel.saveAsDisplayed();
    }

    /**
     * Posts a scroll id rather than a popup id: the chain is scroll id, then
     * scrollToTimelineButton, then the TIMELINE popup id, then showTimelinePopup.
     */
    private void showTimelinePopupIfNeeded() {
        if(timelinePopupModel.shouldShowPopup()){
            viewModel.setPopupScrollAsync(HomePopupScrollEnum.SCROLL_TIMELINE.getScrollId());
        }
    }

    /**
     * Smooth-scrolls to the point the model computes for the timeline button, then asks for the
     * timeline popup.
     */
    private void scrollToTimelineButton() {
        int point = timelinePopupModel.getTimelineButtonPoint(mMainScrollView);
        mMainScrollView.smoothScrollTo(0, point);
        viewModel.setPopupAsync(HomePopupEnum.TIMELINE.getPopupId());
    }

    private void showTimelinePopup(){
        TimelinePopupFragment.newInstance().show(getChildFragmentManager(), "TimelinePopupFragment");
    }

    private void showTransferGuideIfNeeded(){
        if(transferGuideModel.canDisplay()){
            viewModel.setPopupAsync(HomePopupEnum.TRANSFER.getPopupId());
        }
    }

    /**
     * The dialog tag is the fragment's class name string; the guide is recorded as displayed right
     * after show.
     */
    private void showTransferGuide(){
        TransferGuideDialogFragment.newInstance()
                .show(getChildFragmentManager(), this.getClass().toString());
        transferGuideModel.saveAsDisplayed();
    }

    /**
     * Removes any pending toggle first so a tap does not leave two posts queued. For example,
     * after resuming at 0 s a toggle is due at 6.5 s; a tap at 3 s toggles at once and moves the
     * next toggle to 9.5 s.
     */
    private void changeBirthLabel(){
        mBirthLabelHandler.removeCallbacks(mBirthLabelRunnable);
        if (mIsDisplayYmdBirthLabel) {
            showPostnatalDays();
            mIsDisplayYmdBirthLabel = false;
        } else {
            setupYMDsOldLabels();
            mIsDisplayYmdBirthLabel = true;
        }
        mBirthLabelHandler.postDelayed(mBirthLabelRunnable, CHANGE_BIRTH_LABEL_INTERVAL);
    }

    // 最後にviewを更新してからのmCurrentViewDateからの日数で画面が変わる（カレンダー、更新されるコンテンツ...etc）ところは日数が変わったら更新
    private Boolean checkCurrentViewContentsDate() {
        Date current = new Date();
        // Returns true and records now on the first call or when getDiffDays reports a different
        // day since the last rebuild; the date is updated as a side effect.
        if (mCurrentViewContentsDate == null || NinarubabyDateUtils.getDiffDays(mCurrentViewContentsDate, current) != 0 ) {
            mCurrentViewContentsDate = current;
            return true;
        }
        return false;
    }

    // 最後にviewを更新してから子供の情報が変更されていれば画面を更新する
    private Boolean checkCurrentViewChildProperties() {
        // Reading the flag clears it, so each properties change causes only one rebuild.
        if (mChangedChildPropertiesFlg) {
            mChangedChildPropertiesFlg = false;
            return true;
        }
        return false;
    }

    /**
     * Refreshes every dated section for the current child, then issues the four DFP requests
     * against the refreshed adapters.
     */
    private void updateView() {
        setupDayCounter();
        setupYMDsOldLabels();
        setDaysOldMessage();
        setMonthsOldMessage();
        setDateMessage();
        updateNewArticlesTable();
        updatePastArticlesTable();
        requestDFP();
    }

    /**
     * The days-old card shows only when DaysOldEventModel has an event for today; otherwise it is
     * removed from layout with GONE.
     */
    private void setDaysOldMessage() {
        DaysOldEventEntity event = DaysOldEventModel.getTodayEvent(mChild);
        if (event != null) {
            // The title is the child's nickname followed by the forMom string.
            mDaysOldMessageTitle.setText(mChild.getNickname() + getString(R.string.forMom));
            mDaysOldMessageText.setText(event.getMessage());
            mDaysOldMessageView.setVisibility(View.VISIBLE);
        } else {
            mDaysOldMessageView.setVisibility(View.GONE);
        }
    }

    private void setMonthsOldMessage() {
        MonthsOldEventEntity event = MonthsOldEventModel.getEvent(mChild);
        if (event != null) {
            mMonthsOldMessageTitle.setText(event.getTitle());
            mMonthsOldMessageText.setText(event.getMessage());
            mMonthsOldMessageView.setVisibility(View.VISIBLE);
        } else {
            mMonthsOldMessageView.setVisibility(View.GONE);
        }
    }

    private void setDateMessage() {
        Date today = new Date();
        DateEventEntity event = DateEventModel.getEvent(mChild, today);
        // The date card needs an event with both a non-empty title and a non-empty message;
        // otherwise it is hidden.
        if (event != null && !TextUtils.isEmpty(event.getMessage()) && !TextUtils.isEmpty(event.getTitle())) {
            mDateMessageTitle.setText(event.getTitle());
            mDateMessageText.setText(event.getMessage());
            mDateMessageView.setVisibility(View.VISIBLE);
        } else {
            mDateMessageView.setVisibility(View.GONE);
        }
    }

    private void setupDayCounter() {
        // Pattern gives month and day without leading zeros plus the abbreviated Japanese weekday
        // in parentheses.
        SimpleDateFormat sdf = new SimpleDateFormat("M月d日(EEE)", Locale.JAPANESE);
        Calendar today = Calendar.getInstance();
        String todayString = sdf.format(today.getTime());
        mCurrentDateText.setText(todayString);
    }

    /**
     * Shows total days since birth and cross-fades from the years-months-days layout over 400 ms.
     */
    private void showPostnatalDays(){
        mPostnatalDaysText.setText(String.valueOf(mChild.daysOld()));
        mYmdBirthDateLayout.startAnimation(fadeout());
        mYmdBirthDateLayout.setVisibility(View.GONE);
        mPostnatalBirthDateLayout.startAnimation(fadein());
        mPostnatalBirthDateLayout.setVisibility(View.VISIBLE);
    }

    // 年月日齢を設定
    private void setupYMDsOldLabels(){
        // The map is keyed by Calendar field constants: YEAR for whole years, MONTH for months and
        // DAY_OF_MONTH for days.
        HashMap<Integer, Integer> ymdsOld = mChild.getYMDsOld();
        int year = ymdsOld.get(Calendar.YEAR);
        int month = ymdsOld.get(Calendar.MONTH);
        int day = ymdsOld.get(Calendar.DAY_OF_MONTH);


        mMonthsText.setText(String.valueOf(month));
        mDaysText.setText(String.valueOf(day));

        // From one year on, the years text and age label replace the birth label; e.g. 1 year 2
        // months 3 days shows "1", "2", "3", while 0 years 5 months 10 days hides the year and
        // shows "5" and "10".
        if (year >= 1) {
            mYearsText.setVisibility(View.VISIBLE);
            mYearsText.setText(String.valueOf(year));
            mAgeLabel.setVisibility(View.VISIBLE);
            mBirthLabel.setVisibility(View.GONE);
        } else {
            mYearsText.setVisibility(View.GONE);
            mAgeLabel.setVisibility(View.GONE);
            mBirthLabel.setVisibility(View.VISIBLE);
        }

        // Cross-fades back from the total-days layout, the reverse of showPostnatalDays.
        mPostnatalBirthDateLayout.startAnimation(fadeout());
        mPostnatalBirthDateLayout.setVisibility(View.GONE);
        mYmdBirthDateLayout.startAnimation(fadein());
        mYmdBirthDateLayout.setVisibility(View.VISIBLE);
    }

    /**
     * A new 400 ms animation per call, so each view runs its own instance.
     */
    private AlphaAnimation fadeout() {
        AlphaAnimation anim = new AlphaAnimation(1.0f, 0.0f);
        anim.setDuration(400);
        return anim;
    }

    private AlphaAnimation fadein() {
        AlphaAnimation anim = new AlphaAnimation(0.0f, 1.0f);
        anim.setDuration(400);
        return anim;
    }

    /**
     * Vertical list using the adapter made in onCreate, with the tap handler attached.
     */
    private void setupNewArticlesView(){
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mMainNewArticleListView.setLayoutManager(layoutManager);
        mMainNewArticleListView.setAdapter(mNewArticlesAdapter);
        setNewArticleClickListener(mNewArticlesAdapter);
    }

    private void setupPastArticlesView(){
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mMainPastArticleListView.setLayoutManager(layoutManager);
        mMainPastArticleListView.setAdapter(mPastArticlesAdapter);
        setPastArticleClickListener(mPastArticlesAdapter);
    }


    /**
     * The model recomputes the cells for the current child first, then the adapter reloads and
     * redraws everything.
     */
    private void updateNewArticlesTable() {
        ChildArticleModel.updateNewArticleCellObjects(mChild);
        mNewArticlesAdapter.setupByArticleEntities(ChildArticleModel.getNewArticleEntity());
        mNewArticlesAdapter.notifyDataSetChanged();
    }

    private void updatePastArticlesTable() {
        ChildArticleModel.updatePastArticleCellObjects(mChild);
        // The past-article section is hidden when there are no past articles, and the adapter
        // keeps its previous data in that case.
        if (ChildArticleModel.getPastArticleEntities().size() > 0) {
            mPastArticlesAdapter.setupByArticleEntities(ChildArticleModel.getPastArticleEntities());
            mPastArticlesAdapter.notifyDataSetChanged();
            mViewMainPastarticles.setVisibility(View.VISIBLE);
        } else {
            mViewMainPastarticles.setVisibility(View.GONE);
        }


        // The read-more button shows only when the model reports more past articles than the home
        // list holds.
        if (ChildArticleModel.isPastArticlesOverMaxSize()) {
            mReadmoreAchivedArticles.setVisibility(View.VISIBLE);
        } else {
            mReadmoreAchivedArticles.setVisibility(View.GONE);
        }
    }

    //! DFPのリクエストとadapterに広告を設定してnotifyDataSetChanged()を行う
    private void requestDFP() {
        try {
            // One AdLoader per unit id, so each call issues four loads; each loaded ad is routed
            // by the unit id captured in the loop.
            for (final int adUnitId : mDFPAdUnitIds) {
                new AdLoader.Builder(getActivity(), getString(adUnitId))
                        .forCustomTemplateAd(getString(R.string.dfp_custom_template_id),
                                new NativeCustomTemplateAd.OnCustomTemplateAdLoadedListener() {
                                    @Override
                                    public void onCustomTemplateAdLoaded(@NonNull NativeCustomTemplateAd nativeCustomTemplateAd) {

                                        // The two past-infeed units go to the past-article adapter
                                        // and every other unit goes to the new-article adapter,
                                        // each followed by a full redraw.
                                        if (adUnitId == R.string.dfp_ad_unit_id_main_past_infeed_android || adUnitId == R.string.dfp_ad_unit_id_main_past_infeed_2_android) {
                                            mPastArticlesAdapter.setupDFP(nativeCustomTemplateAd, adUnitId);
                                            mPastArticlesAdapter.notifyDataSetChanged();
                                        } else {
                                            mNewArticlesAdapter.setupDFP(nativeCustomTemplateAd, adUnitId);
                                            mNewArticlesAdapter.notifyDataSetChanged();
                                        }

                                        // 取得後インプレッションとしてカウントする場合はここでリクエストを送る。
                                        nativeCustomTemplateAd.recordImpression();
                                    }
                                }, new NativeCustomTemplateAd.OnCustomClickListener() {
                                    @Override
                                    public void onCustomClick(@NonNull NativeCustomTemplateAd nativeCustomTemplateAd, @NonNull String s) {
                                        // もし枠全体自体でクリックを受け取りたい場合。
                                        // ここでGA等を送る直接ボタンを押されたのかと切り分け可能
                                    }
                                })
                        .withAdListener(new AdListener(){
                            @Override
                            public void onAdFailedToLoad(int errorCode) {
                                // Only internal-error and invalid-request failures are reported to
                                // Crashlytics; other failure codes are ignored.
                                if(errorCode == AdRequest.ERROR_CODE_INTERNAL_ERROR || errorCode == AdRequest.ERROR_CODE_INVALID_REQUEST){
                                    crashlytics.recordException(new Exception("DFPリクエストでエラーが発生しました。errorCode = " + errorCode));
                                }
                            }
                        })
                        .withNativeAdOptions(new NativeAdOptions.Builder().build())
                        .build()
                        .loadAd(DFPManager.getRequest(getActivity().getApplicationContext()));
            }
        } catch (NullPointerException e) {
            // A null activity, for instance, makes getActivity().getApplicationContext() throw;
            // the loop stops at that unit and the exception is logged instead of crashing the
            // screen.
            crashlytics.log("ninarubabyホームのDFPでnullPointerExceptionが発生");
            crashlytics.recordException(e);
        }
    }

    /**
     * Stores today's event id before returning, so the calendar shows only on the first check
     * after the id changes. For example, stored 12 and today 13 with no review due gives true and
     * stores 13; the next check sees 13 == 13 and gives false. A due review suppresses the
     * calendar but still consumes the new id.
     */
    private Boolean isNecessaryToShowCalendar(){
        int newDaysOldEventId = DaysOldEventModel.getTodayDaysOldEventId(mChild);
        int currentLastDaysOldEventId = UserModel.getLastDaysOldEventId();
        UserModel.setLastDaysOldEventId(newDaysOldEventId);
        return (currentLastDaysOldEventId == newDaysOldEventId || canShowRequestReview()) ? false : true;
    }

    private void showUpdateCalendar(){
        // Scrolling to the top is posted so it runs after the pending layout pass.
        mMainScrollView.post(new Runnable() {
            @Override
            public void run() {
                mMainScrollView.scrollTo(0,0);
            }
        });
        setRandomBackgroundImage();
        setCalendarLabel();
        moveCalendarAnimation();
    }

    /**
     * Label is the years-and-months text for monthsOld, then the day count, then the days string.
     */
    private void setCalendarLabel(){
        int month = mChild.monthsOld();
        int day = mChild.getYMDsOld().get(Calendar.DAY_OF_MONTH);
        String monthText = NinarubabyUtil.getYearsAndMonthsOldText(month);
        mUpdatePopupText.setText(monthText + day + getString(R.string.days));
    }

    /**
     * Fill-after keeps the popup at its final animated state, and the end callback queues the
     * deferred guides; the calendar frame animation starts alongside.
     */
    private void moveCalendarAnimation(){
        mUpdatePopupLayout.setVisibility(View.VISIBLE);
        Animation anim = AnimationUtils.loadAnimation(getActivity(), R.anim.update_popup_layout_anim);
        anim.setFillAfter(true);
        anim.setFillEnabled(true);
        anim.setAnimationListener(new Animation.AnimationListener(){
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                onFinishDailyCalendarAnimation();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        mUpdatePopupLayout.startAnimation(anim);
        ((AnimationDrawable)mCalendarAnimation.getBackground()).start();
    }

    /**
     * Queues the checks that onCreateView skipped while the calendar played, starting with the
     * timeline scroll.
     */
    private void onFinishDailyCalendarAnimation(){
        showTimelinePopupIfNeeded();
        showWeatherInfoGuideIfNeeded();
        showTaikendanGuideIfNeeded();
        showVaccinationGuideIfNeeded();
        showTransferGuideIfNeeded();
    }

    private void setRandomBackgroundImage(){
        // Math.random is in [0, 1), so the index is 0 to 5; e.g. 0.99 * 6 = 5.94 truncates to 5.
        int randNum = (int)(Math.random() * CALENDAR_BACK_IMAGES.length);
        mCalendarBackImage.setImageResource(CALENDAR_BACK_IMAGES[randNum]);
    }

    private void showReviewIfNeeded() {
        // Repeats the attachment checks because this runs two seconds after the view was created.
        if (!isDetached() && getActivity() != null && canShowRequestReview()) {
            showReviewForDaysOldRange();
        }
    }

    private void showReviewForDaysOldRange() {
        showDialogReview();
    }

    private void showDialogReview() {
        // Shown through getFragmentManager, with this fragment as listener for the review dialog
        // callbacks.
        ReviewDialogFragment.newInstance(this).show(getFragmentManager(), ReviewDialogFragment.class.getName());
    }

    /**
     * The review is allowed only while attached, and depends on days old, app launch count and
     * new-article read count as judged by RequestReviewModel.
     */
    private Boolean canShowRequestReview(){
        if (!isDetached() && getActivity() != null) {
            int daysOld = mChild.daysOld();
            int launchAppCount = UserModel.getLaunchAppCount();
            int newArticleReadCount = UserModel.getNewArticleReadCount();
            return requestReviewModel.canShowRequestReview(daysOld,launchAppCount,newArticleReadCount);
        }
        return false;
    }

    private void updateMainContentsIfNeeded() {
        // Reloads the current child each call so a switched child is used by the rebuild.
        mChild = UserModel.getCurrentChild();
        // The || short-circuits: when the day changed, the property flag is not read and stays
        // set, so the next call rebuilds once more.
        if (checkCurrentViewContentsDate() || checkCurrentViewChildProperties()) {
            updateView();
        }
    }

    private void setupAdmob() {
        AdMobAdvertisement admob = new AdMobAdvertisement();
        admob.requestBottomRectangleBanner(mView);
        admob.requestPastArticleInfeed(mPastArticlesAdapter);
    }

    // お子さま設定を促す吹き出しを、表示すべき場合に表示する
    private void setSettingChildPopupIfNeeded() {
        // When shown, the setting-child balloon takes the place of the past-articles logo and its
        // first display time is stored.
        SettingChildPopupModel popupModel = SettingChildPopupModel.newInstance(getActivity());
        if (!popupModel.shouldShowPopup()) return;

        mSettingChildPopup.setVisibility(View.VISIBLE);
        mPastArticlesLogo.setVisibility(View.GONE);
        popupModel.setPopupFirstDisplayTime(); //初回表示時間の保存
    }

    // お子さま設定を促す吹き出しを閉じた状態にする
    private void changeSettingChildResourceState() {
        // Hides the balloon, restores the logo and stores the closed state through the model.
        mSettingChildPopup.setVisibility(View.GONE);
        mPastArticlesLogo.setVisibility(View.VISIBLE);
        SettingChildPopupModel settingChildPopupModel = SettingChildPopupModel.newInstance(getActivity());
        settingChildPopupModel.setPopupStateToClosed();
    }

    // 設定ボタンタップ時の吹き出し表示状態をイベントログとして送る
    private void sendEventLogOnClickSettingChildButton() {
        SettingChildPopupModel model = SettingChildPopupModel.newInstance(getActivity());
        // Read before onClickSettingChildButton closes the balloon, so the logged value is the
        // balloon state at tap time.
        boolean flg = model.shouldShowPopup();
        Map<String, String> valueMap = new HashMap<>();
        valueMap.put("popupDisplayed", String.valueOf(flg));
        FAEventName.HOME_SETTING_CHILD_BUTTON_TAP.sendEvent(getActivity(), valueMap);
    }
}
