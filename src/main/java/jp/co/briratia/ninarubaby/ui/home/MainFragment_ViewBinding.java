/*
 * Links a MainFragment's view fields to views found under an inflated layout and routes clicks on
 * six of those views to handler methods on the fragment; unbind undoes both. The constructor looks
 * up each id under source, checks its type, and stores it in the matching fragment field. For each
 * clickable view it also keeps the untyped View in a private field of its own, so that unbind can
 * later remove the click listener. The object is good for one unbind: target is cleared there, and
 * any later call throws.
 */
package jp.co.briratia.ninarubaby.ui.home;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;

import jp.co.briratia.ninarubaby.R;
import jp.co.briratia.ninarubaby.views.extensions.NonScrollRecyclerView;

public class MainFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here as its sign that the bindings
   * were already cleared.
   */
  private MainFragment target;

  /**
   * Only the six views that get a click listener are kept here, and only so unbind can detach
   * them; views without a handler are not kept, since the fragment fields are enough to clear
   * those.
   */
  private View view7f0a024b;

  private View view7f0a019e;

  private View view7f0a0248;

  private View view7f0a0249;

  private View view7f0a01c1;

  private View view7f0a01c2;

  /**
   * Every lookup is required, so a missing id or a view of the wrong class makes the constructor
   * throw; the quoted text only names the field and method in that error message.
   */
  public MainFragment_ViewBinding(final MainFragment target, View source) {
    this.target = target;

    // Reused as a scratch slot: each clickable view is first fetched untyped, then cast for the
    // fragment field, and the untyped reference goes into one of the view fields above.
    View view;
    target.mMainScrollView = Utils.findRequiredViewAsType(source, R.id.home_main_scrollview, "field 'mMainScrollView'", ScrollView.class);
    target.mMonthsOldMessageTitle = Utils.findRequiredViewAsType(source, R.id.months_old_message_title, "field 'mMonthsOldMessageTitle'", TextView.class);
    target.mMonthsOldMessageText = Utils.findRequiredViewAsType(source, R.id.months_old_message_text, "field 'mMonthsOldMessageText'", TextView.class);
    target.mDateMessageTitle = Utils.findRequiredViewAsType(source, R.id.date_message_title, "field 'mDateMessageTitle'", TextView.class);
    target.mDateMessageText = Utils.findRequiredViewAsType(source, R.id.date_message_text, "field 'mDateMessageText'", TextView.class);
    target.mDaysOldMessageText = Utils.findRequiredViewAsType(source, R.id.days_old_message_text, "field 'mDaysOldMessageText'", TextView.class);
    target.mDaysOldMessageTitle = Utils.findRequiredViewAsType(source, R.id.days_old_message_title, "field 'mDaysOldMessageTitle'", TextView.class);
    target.mUpdatePopupText = Utils.findRequiredViewAsType(source, R.id.update_popup_text, "field 'mUpdatePopupText'", TextView.class);
    target.mUpdatePopupLayout = Utils.findRequiredViewAsType(source, R.id.update_popup_layout, "field 'mUpdatePopupLayout'", FrameLayout.class);
    target.mCalendarBackImage = Utils.findRequiredViewAsType(source, R.id.calendar_backImage, "field 'mCalendarBackImage'", ImageView.class);
    target.mCalendarAnimation = Utils.findRequiredViewAsType(source, R.id.calendar_animation, "field 'mCalendarAnimation'", ImageView.class);
    target.mMainNewArticleListView = Utils.findRequiredViewAsType(source, R.id.main_new_article_list_view, "field 'mMainNewArticleListView'", NonScrollRecyclerView.class);
    target.mMainPastArticleListView = Utils.findRequiredViewAsType(source, R.id.main_past_article_list_view, "field 'mMainPastArticleListView'", NonScrollRecyclerView.class);
    // The message names both the field and the click method, since this one view serves both and a
    // lookup failure affects both.
    view = Utils.findRequiredView(source, R.id.readmore_achived_articles, "field 'mReadmoreAchivedArticles' and method 'onClickReadmore'");
    target.mReadmoreAchivedArticles = Utils.castView(view, R.id.readmore_achived_articles, "field 'mReadmoreAchivedArticles'", ImageButton.class);
    view7f0a024b = view;
    // Clicks are debounced: after one is delivered, further clicks on any view bound this way are
    // dropped until the main thread runs its next posted task, so a quick double tap calls the
    // handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view p0 is ignored because the handler takes no arguments; the call goes to
        // the final constructor parameter that this listener captured.
        target.onClickReadmore();
      }
    });
    target.mDaysOldMessageView = Utils.findRequiredViewAsType(source, R.id.view_main_daysoldmessage, "field 'mDaysOldMessageView'", LinearLayout.class);
    target.mMonthsOldMessageView = Utils.findRequiredViewAsType(source, R.id.view_main_monthsoldmessage, "field 'mMonthsOldMessageView'", LinearLayout.class);
    target.mDateMessageView = Utils.findRequiredViewAsType(source, R.id.view_main_datemessage, "field 'mDateMessageView'", LinearLayout.class);
    target.mViewMainPastarticles = Utils.findRequiredViewAsType(source, R.id.view_main_pastarticles, "field 'mViewMainPastarticles'", LinearLayout.class);
    // Same pattern as above, with a Button cast and onClickTimeline as the handler.
    view = Utils.findRequiredView(source, R.id.move_to_timeline_btn, "field 'mMoveToTimelineBtn' and method 'onClickTimeline'");
    target.mMoveToTimelineBtn = Utils.castView(view, R.id.move_to_timeline_btn, "field 'mMoveToTimelineBtn'", Button.class);
    view7f0a019e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTimeline();
      }
    });
    // The popup and the button below share a layout area but have separate handlers,
    // onClickSettingChildPopup and onClickSettingChildButton.
    view = Utils.findRequiredView(source, R.id.home_setting_child_popup, "field 'mSettingChildPopup' and method 'onClickSettingChildPopup'");
    target.mSettingChildPopup = Utils.castView(view, R.id.home_setting_child_popup, "field 'mSettingChildPopup'", Button.class);
    view7f0a0248 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSettingChildPopup();
      }
    });
    view = Utils.findRequiredView(source, R.id.home_setting_child_button, "field 'mSettingChildButton' and method 'onClickSettingChildButton'");
    target.mSettingChildButton = Utils.castView(view, R.id.home_setting_child_button, "field 'mSettingChildButton'", Button.class);
    view7f0a0249 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSettingChildButton();
      }
    });
    target.mPastArticlesLogo = Utils.findRequiredViewAsType(source, R.id.home_past_articles_logo, "field 'mPastArticlesLogo'", ImageView.class);
    target.mCurrentDateText = Utils.findRequiredViewAsType(source, R.id.current_date_text, "field 'mCurrentDateText'", TextView.class);
    target.mYearsText = Utils.findRequiredViewAsType(source, R.id.years_text, "field 'mYearsText'", TextView.class);
    target.mAgeLabel = Utils.findRequiredViewAsType(source, R.id.age_label, "field 'mAgeLabel'", ImageView.class);
    target.mBirthLabel = Utils.findRequiredViewAsType(source, R.id.birth_label, "field 'mBirthLabel'", ImageView.class);
    target.mMonthsText = Utils.findRequiredViewAsType(source, R.id.months_text, "field 'mMonthsText'", TextView.class);
    target.mDaysText = Utils.findRequiredViewAsType(source, R.id.days_text, "field 'mDaysText'", TextView.class);
    target.mPostnatalDaysText = Utils.findRequiredViewAsType(source, R.id.postnatal_days_text, "field 'mPostnatalDaysText'", TextView.class);
    // This layout and the ymd one below both call onClickBirthLabel, so a tap on either runs the
    // same handler; each still needs its own stored view so both listeners can be removed.
    view = Utils.findRequiredView(source, R.id.postnatal_birth_date_layout, "field 'mPostnatalBirthDateLayout' and method 'onClickBirthLabel'");
    target.mPostnatalBirthDateLayout = Utils.castView(view, R.id.postnatal_birth_date_layout, "field 'mPostnatalBirthDateLayout'", FrameLayout.class);
    view7f0a01c1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBirthLabel();
      }
    });
    view = Utils.findRequiredView(source, R.id.ymd_birth_date_layout, "field 'mYmdBirthDateLayout' and method 'onClickBirthLabel'");
    target.mYmdBirthDateLayout = Utils.castView(view, R.id.ymd_birth_date_layout, "field 'mYmdBirthDateLayout'", FrameLayout.class);
    view7f0a01c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBirthLabel();
      }
    });
    // Last lookup; if it throws, the fields and listeners set above stay in place, but no binding
    // object is returned, so there is nothing to call unbind on.
    target.mAdmobBelowPastArticle = Utils.findRequiredViewAsType(source, R.id.admob_below_past_article, "field 'mAdmobBelowPastArticle'", AdView.class);
  }

  /**
   * Must run at most once, after the fragment's views are no longer used; steps run in this order:
   * check and clear target, null the fragment's view fields, then detach listeners.
   */
  @Override
  public void unbind() {
    MainFragment target = this.target;
    // A second call lands here because target was set to null during the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields below, so if a later step throws, a repeat call still fails fast
    // here instead of running the steps again.
    this.target = null;

    // Nulling every bound field means the fragment no longer holds views from a layout that is
    // being discarded; any later access to one of these fields gets null, not a stale view.
    target.mMainScrollView = null;
    target.mMonthsOldMessageTitle = null;
    target.mMonthsOldMessageText = null;
    target.mDateMessageTitle = null;
    target.mDateMessageText = null;
    target.mDaysOldMessageText = null;
    target.mDaysOldMessageTitle = null;
    target.mUpdatePopupText = null;
    target.mUpdatePopupLayout = null;
    target.mCalendarBackImage = null;
    target.mCalendarAnimation = null;
    target.mMainNewArticleListView = null;
    target.mMainPastArticleListView = null;
    target.mReadmoreAchivedArticles = null;
    target.mDaysOldMessageView = null;
    target.mMonthsOldMessageView = null;
    target.mDateMessageView = null;
    target.mViewMainPastarticles = null;
    target.mMoveToTimelineBtn = null;
    target.mSettingChildPopup = null;
    target.mSettingChildButton = null;
    target.mPastArticlesLogo = null;
    target.mCurrentDateText = null;
    target.mYearsText = null;
    target.mAgeLabel = null;
    target.mBirthLabel = null;
    target.mMonthsText = null;
    target.mDaysText = null;
    target.mPostnatalDaysText = null;
    target.mPostnatalBirthDateLayout = null;
    target.mYmdBirthDateLayout = null;
    target.mAdmobBelowPastArticle = null;

    // The listeners captured the constructor's target parameter, not this field, so clearing
    // this.target alone would not stop clicks from reaching the fragment; removing each listener
    // does, and also drops the view's reference to the fragment.
    view7f0a024b.setOnClickListener(null);
    view7f0a024b = null;
    view7f0a019e.setOnClickListener(null);
    view7f0a019e = null;
    view7f0a0248.setOnClickListener(null);
    view7f0a0248 = null;
    view7f0a0249.setOnClickListener(null);
    view7f0a0249 = null;
    view7f0a01c1.setOnClickListener(null);
    view7f0a01c1 = null;
    view7f0a01c2.setOnClickListener(null);
    view7f0a01c2 = null;
  }
}
