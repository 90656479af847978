/*
 * Pairs each kind of resource with its key in JSON and the entity class its records map to, both
 * fixed at construction and read through getJsonKey and getClassOfEntity. Every value has an
 * entity class except CATEGORY_RELATION, whose class is null, so code that picks a class by item
 * must handle that case.
 */
package jp.co.briratia.ninarubaby.enums;

import jp.co.briratia.ninarubaby.entities.ArticleEntity;
import jp.co.briratia.ninarubaby.entities.CategoryEntity;
import jp.co.briratia.ninarubaby.entities.DateEventEntity;
import jp.co.briratia.ninarubaby.entities.DaysOldEventEntity;
import jp.co.briratia.ninarubaby.entities.DaysOldNotificationEntity;
import jp.co.briratia.ninarubaby.entities.MonthsOldEventEntity;
import jp.co.briratia.ninarubaby.entities.MonthsOldNotificationEntity;
import jp.co.briratia.ninarubaby.entities.SuggestSearchWordEntity;
import jp.co.briratia.ninarubaby.entities.TimelineEntity;
import jp.co.briratia.ninarubaby.entities.vaccination.NumberOfVaccinationMasterEntity;
import jp.co.briratia.ninarubaby.entities.vaccination.VaccineDetailMasterEntity;

public enum ResourceItem {
  ARTICLE("Article", ArticleEntity.class),
  MONTHS_OLD_EVENT("MonthsOldEvent", MonthsOldEventEntity.class),
  DATE_EVENT("DateEvent", DateEventEntity.class),
  DAYS_OLD_EVENT("DaysOldEvent", DaysOldEventEntity.class),
  MONTHS_OLD_NOTIFICATION("MonthsOldNotification", MonthsOldNotificationEntity.class),
  DAYS_OLD_NOTIFICATION("DaysOldNotification", DaysOldNotificationEntity.class),
  CATEGORY("Category", CategoryEntity.class),
  /**
   * The only value with no entity class, so getClassOfEntity returns null for it.
   */
  CATEGORY_RELATION("CategoryRelation", null),
  SUGGEST_SEARCH_WORD("SuggestSearchWord", SuggestSearchWordEntity.class),
  TIMELINE("Timeline", TimelineEntity.class),
  NUMBER_OF_VACCINATION_MASTER("NumberOfVaccinationMaster", NumberOfVaccinationMasterEntity.class),
  VACCINE_DETAIL_MASTER("VaccineDetailMaster", VaccineDetailMasterEntity.class);

  private final String jsonKey;
  /**
   * Raw Class type, so callers get no compile-time check of the entity type; it is not final, yet
   * only the constructor assigns it.
   */
  private Class classOfEntity;

  ResourceItem(final String jsonKey, Class classOfEntity) {
    this.jsonKey = jsonKey;
    this.classOfEntity = classOfEntity;
  }

  public String getJsonKey() {
    return jsonKey;
  }

  public Class getClassOfEntity() {
    return classOfEntity;
  }
}
