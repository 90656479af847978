/*
 * Builds a child's article timeline and splits it for display. refresh wipes every
 * ChildArticleEntity row and regenerates the rows from the months-old, date and days-old event
 * templates, dating each row from the child's birthday. The update methods then fill three static
 * caches read by the getters: today's new articles, a recent past window and an older archive
 * window, both cut from the sorted rows published up to now. Call refresh before the updates, and
 * call updatePastArticleCellObjects before reading isPastArticlesOverMaxSize.
 */
package jp.co.briratia.ninarubaby.models;

import android.util.Log;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.co.briratia.ninarubaby.entities.ArticleEntity;
import jp.co.briratia.ninarubaby.entities.ChildArticleEntity;
import jp.co.briratia.ninarubaby.entities.ChildEntity;
import jp.co.briratia.ninarubaby.entities.DateEventEntity;
import jp.co.briratia.ninarubaby.entities.DaysOldEventEntity;
import jp.co.briratia.ninarubaby.entities.MonthsOldEventEntity;
import jp.co.briratia.ninarubaby.enums.ArticleTypeEnum;
import jp.co.briratia.ninarubaby.enums.SexEnum;
import jp.co.briratia.ninarubaby.utils.RealmSupport;

public class ChildArticleModel {

  private static final String TAG = ChildArticleModel.class.getName();

  /**
   * Size of the past window beyond today's new articles; with 3 new articles, the past list
   * examines the first 19 sorted rows.
   */
  private static int HISTORY_NUM_TOP = 16;

  /**
   * Size of the archive window that follows the past window, counted from index HISTORY_NUM_TOP
   * plus the new article count.
   */
  private static int HISTORY_NUM_MORE = 90;

  private static List<ArticleEntity> mNewArticleEntities;

  private static List<ArticleEntity> mPastArticleEntities;

  private static List<ArticleEntity> mArchivedArticleEntities;

  /**
   * True when getPastArticles stopped at the window limit with rows left over; it is reset to
   * false at the start of each such call.
   */
  private static Boolean mIsPastArticlesOverMaxSize = false;

  public static List<ArticleEntity> getNewArticleEntity() {
    return mNewArticleEntities;
  }

  public static List<ArticleEntity> getPastArticleEntities() {
    return mPastArticleEntities;
  }

  public static List<ArticleEntity> getArchivedArticleEntities() {
    return mArchivedArticleEntities;
  }

  public static Boolean isPastArticlesOverMaxSize() {
    return mIsPastArticlesOverMaxSize;
  }

  /**
   * Deleting first means reCreate starts from an empty table, so rows never pile up across
   * refreshes or across children.
   */
  public static void refresh(ChildEntity child) {
    Log.d(TAG, "refresh");
    deleteIfExist();
    reCreate(child);
  }

  public static void updateNewArticleCellObjects(ChildEntity child) {
    mNewArticleEntities = new ArrayList<ArticleEntity>();
    mNewArticleEntities = getNewArticles(child);
  }

  public static void updatePastArticleCellObjects(ChildEntity child) {
    mPastArticleEntities = new ArrayList<ArticleEntity>();
    mPastArticleEntities = getPastArticles(child);
  }

  public static void updateArchivedArticleCellObjects(ChildEntity child) {
    mArchivedArticleEntities = new ArrayList<ArticleEntity>();
    mArchivedArticleEntities = getArchivedArticles(child);
  }


  /**
   * Collects the articles of today's months-old, date and days-old events, in that order. A
   * days-old article is dropped when the first two events already added its id, but those two are
   * not checked against each other; a null event is skipped.
   */
  private static List<ArticleEntity> getNewArticles(ChildEntity child) {
    List<ArticleEntity> new_articles = new ArrayList<ArticleEntity>();
    MonthsOldEventEntity monthsOldEvent = MonthsOldEventModel.getEvent(child);
    DateEventEntity dateEvent = DateEventModel.getEvent(child);
    DaysOldEventEntity daysOldEvent = DaysOldEventModel.getTodayEvent(child);
    List<String> new_article_ids = new ArrayList<String>();
    if (monthsOldEvent != null) {
      for (ArticleEntity article : monthsOldEvent.getArticles()) {
        new_articles.add(article);
        new_article_ids.add(article.getId());
      }
    }
    if (dateEvent != null) {
      for (ArticleEntity article : dateEvent.getArticles()) {
        new_articles.add(article);
        new_article_ids.add(article.getId());
      }
    }
    if (daysOldEvent != null) {
      for (ArticleEntity article : daysOldEvent.getArticles()) {
        if (!new_article_ids.contains(article.getId())) {
          new_articles.add(article);
        }
      }
    }
    return  new_articles;
  }

  /**
   * Walks the sorted rows up to index HISTORY_NUM_TOP plus the new article count. Ids among
   * today's new articles are left out but still count toward the limit. Example: with 2 new
   * articles and 25 rows, it examines indices 0 to 17 and sets the flag.
   */
  private static List<ArticleEntity> getPastArticles(ChildEntity child) {
    List<ArticleEntity> past_articles = new ArrayList<ArticleEntity>();
    List<String> past_article_ids = new ArrayList<String>();
    List<ChildArticleEntity> child_articles = getChildArticlesTilTheDate(new Date());
    List<ArticleEntity> new_articles = getNewArticles(child);
    List<String> new_article_ids = new ArrayList<String>();
    for (ArticleEntity article : new_articles) {
      new_article_ids.add(article.getId());
    }
    mIsPastArticlesOverMaxSize = false;
    if (child_articles != null) {
      for (int i = 0; i < child_articles.size(); i++) {
        if (i >= HISTORY_NUM_TOP + new_articles.size()) {
          mIsPastArticlesOverMaxSize = true;
          break;
        }
        ChildArticleEntity child_article = child_articles.get(i);
        if (!new_article_ids.contains(child_article.getArticleId())) {
          past_article_ids.add(child_article.getArticleId());
        }
      }
      past_articles = ArticleModel.getArticlesByIds(past_article_ids);
    }
    return past_articles;
  }

  /**
   * Takes the rows just past the past window. With 2 new articles, that is indices 18 through 107,
   * at most 90 rows, and the result is empty when there are 18 or fewer rows. New article ids are
   * not filtered out here.
   */
  private static List<ArticleEntity> getArchivedArticles(ChildEntity child) {
    List<ArticleEntity> archived_articles = new ArrayList<ArticleEntity>();
    List<String> archived_article_ids = new ArrayList<String>();
    List<ChildArticleEntity> child_articles = getChildArticlesTilTheDate(new Date());
    List<ArticleEntity> new_articles = getNewArticles(child);
    if (child_articles != null) {
      for (int i = HISTORY_NUM_TOP + new_articles.size(); i < child_articles.size(); i++) {
        if (i >= HISTORY_NUM_MORE+ HISTORY_NUM_TOP + new_articles.size()) {
          break;
        }
        ChildArticleEntity child_article = child_articles.get(i);
        archived_article_ids.add(child_article.getArticleId());
      }
      archived_articles = ArticleModel.getArticlesByIds(archived_article_ids);
    }
    return archived_articles;
  }

  /**
   * Keeps only rows published at or before the_date and copies them into a plain list so they can
   * be sorted in place. The latest publishedOn comes first; ties go to the higher articleType
   * index, then to the lower sortNum.
   */
  private static List<ChildArticleEntity> getChildArticlesTilTheDate(Date the_date) {
    Realm realm = Realm.getDefaultInstance();
    RealmResults<ChildArticleEntity> child_articles = realm.where(ChildArticleEntity.class)
      .lessThanOrEqualTo("publishedOn", the_date)
      .findAll();
    List<ChildArticleEntity> articles = new ArrayList<ChildArticleEntity>();
    for (ChildArticleEntity article : child_articles) {
      articles.add(article);
    }
    Comparator<ChildArticleEntity> comparator = new Comparator<ChildArticleEntity>() {
      @Override
      public int compare(
          ChildArticleEntity childArticle1, ChildArticleEntity childArticle2) {
        int result = childArticle2.getPublishedOn().compareTo(childArticle1.getPublishedOn());
        if (result == 0) {
          result = childArticle2.getArticleType() - childArticle1.getArticleType();
        }
        if (result == 0) {
          result = childArticle1.getSortNum() - childArticle2.getSortNum();
        }
        return result;
      }
    };
    Collections.sort(articles, comparator);
    return articles;
  }

  /**
   * Removes every row in one write transaction, whichever child it was built for.
   */
  private static void deleteIfExist() {
    Realm realm = Realm.getDefaultInstance();
    RealmResults<ChildArticleEntity> child_articles = realm.where(ChildArticleEntity.class).findAll();
    realm.beginTransaction();
    for (ChildArticleEntity article : child_articles) {
      article.deleteFromRealm();
    }
    realm.commitTransaction();
  }

  /**
   * Writes the rows in three transactions: months-old, then date events, then days-old. The order
   * matters because the days-old pass reads article_id_map, which the first two passes fill.
   */
  private static void reCreate(ChildEntity child) {
    Realm realm = Realm.getDefaultInstance();
    Realm realmReadOnly = RealmSupport.getReadonlyInstance();
    Log.d(TAG, "reCreate");
    Date birthday = child.getBirthday();
    Calendar calendar = Calendar.getInstance();

    RealmResults<DaysOldEventEntity> daysOldEvents = realmReadOnly.where(DaysOldEventEntity.class)
      .findAll();
    RealmResults<MonthsOldEventEntity> monthsOldEvents = realmReadOnly.where(MonthsOldEventEntity.class).findAll();
    // Date events are limited to those for the child's sex or for either sex.
    RealmResults<DateEventEntity> dateEvents = realmReadOnly.where(DateEventEntity.class)
      .in("sex", new Integer[]{child.getSex(), SexEnum.NONE.getIndex()})
      .findAll();

    // Maps each article id to the last publish date a months-old or date event gave it; a later
    // event for the same id overwrites the earlier date.
    Map article_id_map = new HashMap();

    // nか月齢
    realm.beginTransaction();
    for (MonthsOldEventEntity monthsOldEvent : monthsOldEvents) {
      // The calendar is reset to the birthday for each event, so offsets do not add up across
      // events; 6 months old publishes on the birthday plus 6 calendar months.
      calendar.setTime(birthday);
      calendar.add(Calendar.MONTH, monthsOldEvent.getMonthsOld());
      Date lc_date = calendar.getTime();
      int sort_num = 0;
      for (ArticleEntity article : monthsOldEvent.getArticles()) {
        ChildArticleEntity child_article = realm.createObject(ChildArticleEntity.class);
        child_article.setArticleId(article.getId());
        child_article.setArticleType(ArticleTypeEnum.MONTHS_OLD_EVENT.getIndex());
        child_article.setPublishedOn(lc_date);
        child_article.setSortNum(sort_num);
        sort_num++;
        article_id_map.put(article.getId(), lc_date);
      }
    }
    realm.commitTransaction();

    // 日付イベント
    realm.beginTransaction();
    for (DateEventEntity dateEventEntity : dateEvents) {
      Date lc_date = child.nextDateOf(
        dateEventEntity.getYearsOld(),
        dateEventEntity.getTheMonth(),
        dateEventEntity.getTheDay());
      int sort_num = 0;
      for (ArticleEntity article : dateEventEntity.getArticles()) {
        ChildArticleEntity child_article = realm.createObject(ChildArticleEntity.class);
        child_article.setArticleId(article.getId());
        child_article.setArticleType(ArticleTypeEnum.DATE_EVENT.getIndex());
        child_article.setPublishedOn(lc_date);
        child_article.setSortNum(sort_num);
        sort_num++;
        article_id_map.put(article.getId(), lc_date);
      }
    }
    realm.commitTransaction();

    // n日齢
    realm.beginTransaction();
    for (DaysOldEventEntity daysOldEvent : daysOldEvents) {
      // The publish instant is the birthday plus yearsOld years, then plus daysOld days; yearsOld
      // 1 with daysOld 10 lands ten days after the first birthday.
      calendar.setTime(birthday);
      calendar.add(Calendar.YEAR, daysOldEvent.getYearsOld());
      calendar.add(Calendar.DATE, daysOldEvent.getDaysOld());
      Date lc_date = calendar.getTime();

      // Clears days-old rows already written at this exact instant, so when two days-old events
      // resolve to the same date, only the later event's articles remain.
      RealmResults<ChildArticleEntity> currentChildArticles = realm.where(ChildArticleEntity.class)
        .equalTo("publishedOn", lc_date)
        .equalTo("articleType", ArticleTypeEnum.DAYS_OLD_EVENT.getIndex())
        .findAll();

      for (ChildArticleEntity currentChildArticle : currentChildArticles) {
        currentChildArticle.deleteFromRealm();
      }

      int sort_num = 0;
      for (ArticleEntity article : daysOldEvent.getArticles()) {
        // skip articles already published on the same date by another event
        if (article_id_map.get(article.getId()) != null && article_id_map.get(article.getId()).equals(lc_date)) {
          continue;
        }
        ChildArticleEntity child_article = realm.createObject(ChildArticleEntity.class);
        child_article.setArticleId(article.getId());
        child_article.setArticleType(ArticleTypeEnum.DAYS_OLD_EVENT.getIndex());
        child_article.setPublishedOn(lc_date);
        child_article.setSortNum(sort_num);
        sort_num++;
      }
    }
    realm.commitTransaction();
  }

}
