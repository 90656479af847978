/*
 * Feeds a ListView with timeline rows, each built from one TimelineObject. getView inflates or
 * recycles a row, and the row's ViewHolder then sets its text, date labels, "now" marker and end
 * marker. Items linked to an article are looked up in Realm; a found article makes the text
 * underlined and clickable. The click opens the article in a web view, records it as read and
 * sends analytics.
 */
package jp.co.briratia.ninarubaby.views.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.co.briratia.ninarubaby.R;
import jp.co.briratia.ninarubaby.entities.ArticleEntity;
import jp.co.briratia.ninarubaby.enums.FAEventName;
import jp.co.briratia.ninarubaby.enums.GAScreenName;
import jp.co.briratia.ninarubaby.models.ArticleModel;
import jp.co.briratia.ninarubaby.models.ReadTimelineArticleModel;
import jp.co.briratia.ninarubaby.models.TimelineModel;
import jp.co.briratia.ninarubaby.models.UserModel;
import jp.co.briratia.ninarubaby.ui.NinarubabyWebViewActivity;
import jp.co.briratia.ninarubaby.ui.timeline.TimelineActivity;
import jp.co.briratia.ninarubaby.utils.NinarubabyUtil;
import jp.co.briratia.ninarubaby.utils.RealmSupport;
import jp.co.briratia.ninarubaby.views.objects.TimelineObject;

public class TimelineAdapter extends BaseAdapter {
  private static final String TAG = TimelineAdapter.class.getName();

  private Context mContext;
  /**
   * This is the adapter's own copy of the items, so later changes to the caller's list do not
   * reach the rows.
   */
  private List<TimelineObject> mItems;
  private LayoutInflater mLayoutInflater = null;

  /**
   * A single static Crashlytics instance is shared by every holder, and its logs record missing
   * article data.
   */
  private static FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();

  public TimelineAdapter(Context context, List<TimelineObject> items) {

    // Items are copied one by one into a new list. A null items argument throws here.
    mItems = new ArrayList<TimelineObject>();

    mContext = context;
    for (TimelineObject object : items) {
      mItems.add(object);
    }

    mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
  }

  @Override
  public int getCount() {
    return mItems.size();
  }

  @Override
  public Object getItem(int position) {
    return mItems.get(position);
  }

  @Override
  public long getItemId(int position) {
    // Positions double as ids, so ids are not stable when the list changes.
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {

    ViewHolder holder;

    // Rows are inflated only when the ListView has no recycled view to offer. Otherwise the holder
    // stored in the view's tag is reused.
    if (convertView == null) {
      convertView = mLayoutInflater.inflate(R.layout.view_timeline_listview_cell, parent, false);
      holder = new ViewHolder(convertView, mContext);
      // The tag is what lets a recycled row skip the view lookups on its next bind.
      convertView.setTag(holder);
    } else {
      holder = (ViewHolder) convertView.getTag();
    }

    // Binding must fully overwrite the holder's state, because a recycled row still shows the
    // previous item.
    holder.setAttribute(mItems.get(position));

    return convertView;
  }

  @Override
  public boolean isEnabled(int position) {
    // Every row is disabled at list level. Taps reach only the click listeners that setText puts
    // on the text views.
    return false;
  }

  /**
   * Holds one row's views and redraws them from a TimelineObject on each bind.
   */
  public static class ViewHolder {
    private Context mContext;

    @BindView(R.id.timeline_listview_title)
    TextView mTextView;

    @BindView(R.id.timeline_listview_event_title)
    TextView mEventView;

    @BindView(R.id.timeline_event_wrap)
    LinearLayout mEventWrapView;

    @BindView(R.id.timeline_month)
    TextView mMonthView;

    @BindView(R.id.timeline_year)
    TextView mYearView;

    @BindView(R.id.timeline_monthsold)
    TextView mMonthsOldView;

    @BindView(R.id.timeline_now)
    ImageView mNowImage;

    @BindView(R.id.timeline_bar)
    ImageView mBarImage;

    @BindView(R.id.timeline_last)
    LinearLayout mLastImage;

    @BindView(R.id.timeline_link_icon)
    ImageView mLinkIcon;

    @BindView(R.id.timeline_event_link_icon)
    ImageView mEventLinkIcon;

    /**
     * ButterKnife.bind fills the annotated fields through TimelineAdapter$ViewHolder_ViewBinding.
     * It throws if any of those ids is missing from the row.
     */
    ViewHolder(View view, Context context) {
      ButterKnife.bind(this, view);
      mContext = context;
    }

    public void setAttribute(TimelineObject itemObject) {
      setText(itemObject);
      setMonth(itemObject);
      setYear(itemObject);
      setMonthsOld(itemObject);
      setNow(itemObject);
      setLast(itemObject);
    }

    /**
     * Chooses between two outputs. Event items use the event view, a wrapper plus an event link
     * icon. Other items use the plain text view with a bullet. An empty text leaves both hidden.
     */
    private void setText(TimelineObject itemObject) {
      // Both text areas are hidden first, because a recycled row may still show either one.
      mEventWrapView.setVisibility(View.GONE);
      mTextView.setVisibility(View.GONE);

      // デフォルトを設定
      Realm readonlyInstance = RealmSupport.getReadonlyInstance();
      // The plain link icon defaults to INVISIBLE, which keeps its space. The event icon defaults
      // to GONE, which removes it from layout.
      mLinkIcon.setVisibility(View.INVISIBLE);
      // The image is reset because an earlier bind may have switched it to the read variant.
      mLinkIcon.setImageResource(R.drawable.icn_schedule_link);

      // デフォルトを設定
      mEventLinkIcon.setVisibility(View.GONE);
      mEventLinkIcon.setImageResource(R.drawable.icn_schedule_link);

      // A null text would throw here, since isEmpty is called directly.
      if (!itemObject.getText().isEmpty()) {
        // 記事イベントか通常イベントか判定して正しい方のViewに入力
        if (itemObject.getEventFlg()) {

          // Article_idから記事を取得
          if (itemObject.getArticleId() != null) {
            // This runs a synchronous Realm query on the bind path, once for each article-linked
            // row drawn.
            ArticleEntity entity = readonlyInstance.where(ArticleEntity.class).equalTo("id", itemObject.getArticleId()).findFirst();

            // 万が一Realmにデータがないときはsharedpreferencesを作り直す
            if (entity == null) {
              // This rebuilds the timeline data for the current child. The entity checked next is
              // the same null result, not a new query, so this bind still shows the row without a
              // link.
              TimelineModel.prepareTimelineObject(UserModel.getCurrentChild(), mContext);
              crashlytics.log("記事情報が取得できなかったので、sharedpreferencesを作り直します");
            }

            // 記事情報が取得できないものはリンクなしで表示
            if (entity == null) {
              mEventView.setLinksClickable(false);
              // AND with the inverted flag clears only the underline bit and keeps the other paint
              // flags.
              mEventView.setPaintFlags(mEventView.getPaintFlags() & (~Paint.UNDERLINE_TEXT_FLAG));
              mEventView.setOnClickListener(null);
              crashlytics.log("sharedpreferencesを作り直しても記事情報が取得できないタイムラインがあります /// timeline.article_id = "
                      + itemObject.getArticleId());
            } else {
              mEventView.setLinksClickable(true);
              // OR sets the underline bit while keeping the other paint flags.
              mEventView.setPaintFlags(mEventView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
              // 記事リンクアイコンを表示
              mEventLinkIcon.setVisibility(View.VISIBLE);

              // Read articles get the "off" icon. Unread ones keep the default set above.
              if (ReadTimelineArticleModel.isRead(entity)) {
                mEventLinkIcon.setImageResource(R.drawable.icn_schedule_link_off);
              }
              mEventView.setOnClickListener(new TimelineClickListener(entity, mContext));
            }
          } else {
            mEventView.setLinksClickable(false);
            mEventView.setPaintFlags(mEventView.getPaintFlags() & (~Paint.UNDERLINE_TEXT_FLAG));
            mEventView.setOnClickListener(null);
          }

          // Unlike plain items, event text is shown without the bullet prefix.
          mEventView.setText(itemObject.getText());
          mEventWrapView.setVisibility(View.VISIBLE);

        } else {
          // Article_idから記事を取得
          if (itemObject.getArticleId() != null) {
            ArticleEntity entity = readonlyInstance.where(ArticleEntity.class).equalTo("id", itemObject.getArticleId()).findFirst();

            // 万が一Realmにデータがないときはsharedpreferencesを作り直す
            if (entity == null) {
              TimelineModel.prepareTimelineObject(UserModel.getCurrentChild(), mContext);
              crashlytics.log("記事情報が取得できなかったので、sharedpreferencesを作り直します");
            }

            // 記事情報が取得できないものはリンクなしで表示
            if (entity == null) {
              mTextView.setLinksClickable(false);
              mTextView.setPaintFlags(mTextView.getPaintFlags() & (~Paint.UNDERLINE_TEXT_FLAG));
              mTextView.setOnClickListener(null);
              crashlytics.log("sharedpreferencesを作り直しても記事情報が取得できないタイムラインがあります /// timeline.article_id = "
                      + itemObject.getArticleId());
            } else {
              mTextView.setLinksClickable(true);
              mTextView.setPaintFlags(mTextView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
              // 記事リンクアイコンを表示
              mLinkIcon.setVisibility(View.VISIBLE);

              if (ReadTimelineArticleModel.isRead(entity)) {
                mLinkIcon.setImageResource(R.drawable.icn_schedule_link_off);
              }
              mTextView.setOnClickListener(new TimelineClickListener(entity, mContext));
            }
          } else {
            mTextView.setLinksClickable(false);
            mTextView.setPaintFlags(mTextView.getPaintFlags() & (~Paint.UNDERLINE_TEXT_FLAG));
            mTextView.setOnClickListener(null);
          }

          // The bullet is prepended only for non-event items, so a text of "abc" shows as "・abc".
          mTextView.setText("・" + itemObject.getText());
          mTextView.setVisibility(View.VISIBLE);
        }
      }
    }

    private void setMonth(TimelineObject itemObject) {
      if (itemObject.getShowMonthFlg()) {
        // The month number is joined with a localized suffix from string resources.
        mMonthView.setText(itemObject.getTheMonth() + mContext.getString(R.string.month_suffix));
        mMonthView.setVisibility(View.VISIBLE);
      } else {
        // INVISIBLE rather than GONE keeps the column width, so the rows stay aligned.
        mMonthView.setVisibility(View.INVISIBLE);
      }
    }

    private void setYear(TimelineObject itemObject) {
      if (itemObject.getShowYearFlg()) {
        mYearView.setText(itemObject.getTheYear() + mContext.getString(R.string.year_suffix));
        mYearView.setVisibility(View.VISIBLE);
      } else {
        mYearView.setVisibility(View.INVISIBLE);
      }
    }

    private void setMonthsOld(TimelineObject itemObject) {
      if (itemObject.getShowMonthsOldFlg()) {
        // The month count is turned into display text by NinarubabyUtil.
        mMonthsOldView.setText(NinarubabyUtil.getYearsAndMonthsOldText(itemObject.getMonthsOld()));
        mMonthsOldView.setVisibility(View.VISIBLE);
      } else {
        mMonthsOldView.setVisibility(View.INVISIBLE);
      }
    }

    private void setNow(TimelineObject itemObject) {
      if (itemObject.getShowNowFlog()) {
        mNowImage.setVisibility(View.VISIBLE);
      } else {
        mNowImage.setVisibility(View.INVISIBLE);
      }
    }

    private void setLast(TimelineObject itemObject) {
      // The last row swaps the connecting bar for an end marker. Every other row shows the bar and
      // hides the marker.
      if (itemObject.getIsLastFlg()) {
        mBarImage.setVisibility(View.INVISIBLE);
        mLastImage.setVisibility(View.VISIBLE);
      } else {
        mBarImage.setVisibility(View.VISIBLE);
        mLastImage.setVisibility(View.INVISIBLE);
      }
    }
  }

  /**
   * Handles a tap on an article-linked row. It marks the article read before anything else, so the
   * row's next bind shows the read icon. The context must be a TimelineActivity, since onClick
   * casts it to stop the scroll.
   */
  public static class TimelineClickListener implements View.OnClickListener {
    private ArticleEntity mArticle;
    private Context mContext;

    public TimelineClickListener(ArticleEntity article, Context context) {
      mArticle = article;
      mContext = context;
    }

    @Override
    public void onClick(View v) {
      // 開封済みに更新
      ReadTimelineArticleModel.setRead(mArticle);

      // Firebase Analytics用
      String domain = mArticle.getDomain();
      String path = mArticle.getPath();

      // The analytics "url" parameter is the domain and path joined with no separator between
      // them.
      Map eventParams = new HashMap<>();
      eventParams.put("url", domain + path);

      // Screen View
      GAScreenName.ARTICLE_WEBVIEW__TIMELINE_.sendPageview(mContext, ArticleModel.getUrl(mArticle));

      // Firebase Analytics送信
      FAEventName.ARTICLEWEBVIEW_TIMELINE_.sendEvent(mContext, eventParams);

      // タイムラインのスクロールをストップ
      ((TimelineActivity) mContext).stopScroll();

      // webview表示
      Intent switchActivityIntent = new Intent(mContext, NinarubabyWebViewActivity.class);
      // The extra carries the full article URL from ArticleModel.getUrl, the same value sent with
      // the page view above.
      switchActivityIntent.putExtra("jp.co.briratia.ninarubaby.EXTRA_ARTICLE_WEBVIEW_URL", ArticleModel.getUrl(mArticle));
      mContext.startActivity(switchActivityIntent);
    }
  }
}
