/*
 * Realm-persisted event tied to a month and day at a given age in years, optionally restricted by
 * a sex value. It carries an optional title and message pair and a list of related articles. The
 * create factory checks every scalar argument with DebugAssert, then fills a fresh instance, and
 * the article list stays as the empty one made by the constructor.
 */
package jp.co.briratia.ninarubaby.entities;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import jp.co.briratia.ninarubaby.utils.DebugAssert;

public class DateEventEntity extends RealmObject
{
	@PrimaryKey
	private int id;
	private int theMonth;
	private int theDay;
	private int yearsOld;
	private int sex;
	private String title;
	private String message;
	private RealmList<ArticleEntity> articles;

	public DateEventEntity()
	{
		articles = new RealmList<>();
	}

	public int getId()
	{
		return id;
	}

	public void setId(int id)
	{
		this.id = id;
	}

	public int getTheMonth()
	{
		return theMonth;
	}

	public void setTheMonth(int theMonth)
	{
		this.theMonth = theMonth;
	}

	public int getTheDay()
	{
		return theDay;
	}

	public void setTheDay(int theDay)
	{
		this.theDay = theDay;
	}

	public int getYearsOld()
	{
		return yearsOld;
	}

	public void setYearsOld(int yearsOld)
	{
		this.yearsOld = yearsOld;
	}

	public int getSex()
	{
		return sex;
	}

	public void setSex(int sex)
	{
		this.sex = sex;
	}

	public String getTitle()
	{
		return title;
	}

	public void setTitle(String title)
	{
		this.title = title;
	}

	public String getMessage()
	{
		return message;
	}

	public void setMessage(String message)
	{
		this.message = message;
	}

	public RealmList<ArticleEntity> getArticles()
	{
		return articles;
	}

	public void setArticles(RealmList<ArticleEntity> articles)
	{
		this.articles = articles;
	}


	public static DateEventEntity create(int id, int theMonth, int theDay, int yearsOld, int sex, String title, String message)
	{
		// バリデーション
		DebugAssert.assertTrue(id > 0, "id不正");
		// The asserted ranges are month 1 to 12, day 1 to 31, yearsOld 0 to 5, and sex 0, 1 or 2,
		// which the assertion message labels none, boy and girl.
		DebugAssert.assertTrue((1 <= theMonth) && (theMonth <= 12), "月");
		DebugAssert.assertTrue((1 <= theDay) && (theDay <= 31), "日");
		DebugAssert.assertTrue((yearsOld >= 0) && (yearsOld <= 5), "5歳まで");
		DebugAssert.assertTrue((sex == 0) || (sex == 1) || (sex == 2), "0:なし/1:男/2:女");
		// Title and message must be both empty or both non-empty. For example, a title with an
		// empty message trips the assertion in the else branch.
		if (title.isEmpty()) {
			DebugAssert.assertTrue(message.isEmpty(), "titleとmessageの有無が一致しない");
		}
		else {
			DebugAssert.assertTrue(message.isEmpty() == false, "titleとmessageの有無が一致しない");
		}

		DateEventEntity model = new DateEventEntity();
		model.setId(id);
		model.setTheMonth(theMonth);
		model.setTheDay(theDay);
		model.setYearsOld(yearsOld);
		model.setSex(sex);
		model.setTitle(title);
		model.setMessage(message);
		return model;
	}
}
