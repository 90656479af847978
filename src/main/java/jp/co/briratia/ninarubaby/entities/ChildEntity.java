/*
 * Realm-persisted child profile whose birthday is stored as a string and parsed back into a Date
 * through NinarubabyDateUtils on every read. The age helpers all start from getBirthday, either
 * through the date utilities or through getBirthDayCalendar, which builds a new Calendar on each
 * call so callers can shift it freely. Ages are measured against the current time unless a date is
 * passed in, and getYMDsOld feeds isMonthBirthday. Sex is an int compared against SexEnum indexes.
 */
package jp.co.briratia.ninarubaby.entities;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import jp.co.briratia.ninarubaby.enums.SexEnum;
import jp.co.briratia.ninarubaby.utils.NinarubabyDateUtils;

import org.joda.time.DateTime;
import org.joda.time.Period;
import org.joda.time.PeriodType;

public class ChildEntity extends RealmObject
{
	private static final String TAG = ChildEntity.class.getName();

	@PrimaryKey
	private int id;
	private String birthdayString;
	@Required
	private String nickname;
	private int sex;

	public int getId()
	{
		return id;
	}

	public void setId(int id)
	{
		this.id = id;
	}

	public String getBirthdayString()
	{
		return birthdayString;
	}

	/**
	 * Takes a Date but persists only the string made by dateToString, so getBirthday returns
	 * whatever stringToDate parses back from that string.
	 */
	public void setBirthdayString(Date birthday)
	{
		this.birthdayString = NinarubabyDateUtils.dateToString(birthday);
	}

	public String getNickname()
	{
		return nickname;
	}

	public void setNickname(String nickname)
	{
		this.nickname = nickname;
	}

	public int getSex()
	{
		return sex;
	}

	public void setSex(int sex)
	{
		this.sex = sex;
	}


	/**
	 * アクセサメソッド
	 */
	public Date getBirthday()
	{
		return NinarubabyDateUtils.stringToDate(getBirthdayString());
	}

	public int getBirthYear()
	{
		return getBirthDayCalendar().get(Calendar.YEAR);
	}

	public int getBirthMonth()
	{
		// Calendar.MONTH is zero-based, so March comes back as 2 and is returned as 3.
		return (getBirthDayCalendar().get(Calendar.MONTH) + 1);
	}

	public int getBirthDate()
	{
		return getBirthDayCalendar().get(Calendar.DAY_OF_MONTH);
	}

	public int daysOld()
	{
		Date today = new Date();

		return NinarubabyDateUtils.getDiffDays(getBirthday(), today);
	}

	public int daysOld(Date theDate)
	{
		return NinarubabyDateUtils.getDiffDays(getBirthday(), theDate);
	}

	public int daysOldOfYear()
	{
		Date today = new Date();

		return NinarubabyDateUtils.getDiffDaysOfYear(getBirthday(), today);
	}

	public int monthsOld()
	{
		Date today = new Date();

		return NinarubabyDateUtils.getDiffMonths(getBirthday(), today);
	}

	public int monthsOld(Date theDate)
	{
		return NinarubabyDateUtils.getDiffMonths(getBirthday(), theDate);
	}

	public int yearsOld()
	{
		Date today = new Date();

		return NinarubabyDateUtils.getDiffYears(getBirthday(), today);
	}

	/**
	 * The map keys are Calendar field constants. Joda counts whole years, then months, then days
	 * between the two midnights, e.g. born 2020-01-10 with today 2021-03-15 gives 1, 2 and 5.
	 */
	public HashMap<Integer, Integer> getYMDsOld()
	{
		HashMap<Integer, Integer> result = new HashMap<>();

		DateTime today = (new DateTime(new Date())).withTimeAtStartOfDay();
		DateTime birthday = (new DateTime(getBirthday())).withTimeAtStartOfDay();

		Period p = new Period(birthday, today, PeriodType.yearMonthDay());

		result.put(Calendar.YEAR, p.getYears());
		result.put(Calendar.MONTH, p.getMonths());
		result.put(Calendar.DAY_OF_MONTH, p.getDays());

		return result;
	}

	/**
	 * True when the day part of the age is zero, e.g. born 2020-01-10 with today 2020-05-10 gives
	 * 4 months and 0 days. The birth day itself also counts.
	 */
	public Boolean isMonthBirthday()
	{
		Boolean isMonthBirthday = false;

		final HashMap<Integer, Integer> ymds = getYMDsOld();
		Integer days = ymds.get(Calendar.DAY_OF_MONTH);

		if (days == 0) {
			isMonthBirthday = true;
		}

		return isMonthBirthday;
	}

	public Date nextDateOf(int yearsOld, int theMonth, int theDay)
	{
		// yearsOld 歳の誕生日以降で最初の theMonth/theDay を求める
		Calendar next = getBirthDayCalendar();
		next.add(Calendar.YEAR, yearsOld);
		// now refers to the same Calendar object as next, not a copy.
		Calendar now = next;
		int nowYear = now.get(Calendar.YEAR);
		String theDateString =
				String.format("%04d", nowYear)
						+ "-"
						+ String.format("%02d", theMonth)
						+ "-"
						+ String.format("%02d", theDay);
		Date nextDateTemp = NinarubabyDateUtils.stringToDate(theDateString);
		// Example: born 2020-03-10, yearsOld 1, month 1 and day 5 build "2021-01-05". When
		// getDiffDays returns a negative value against 2021-03-10, the year moves on to 2022.
		int diffDays = NinarubabyDateUtils.getDiffDays(now.getTime(), nextDateTemp);
		if (diffDays < 0) {
			// 誕生日より前なら翌年の日付にする
			int nextYear = nowYear + 1;
			nextDateTemp = NinarubabyDateUtils.stringToDate(String.format("%04d", nextYear)
					+ "-"
					+ String.format("%02d", theMonth)
					+ "-"
					+ String.format("%02d", theDay));
		}

		return nextDateTemp;
	}

	public Date dateOfDaysOld(int daysOld)
	{
		Calendar daysBirthday = getBirthDayCalendar();
		// Example: born 2020-01-10 with daysOld 100 gives 2020-04-19.
		daysBirthday.add(Calendar.DATE, daysOld);

		return daysBirthday.getTime();
	}

	public Date dateOfMonthsOld(int monthsOld)
	{
		Calendar daysBirthday = getBirthDayCalendar();
		// Calendar.add clamps to the last day of the month, so born 2020-01-31 plus one month
		// gives 2020-02-29.
		daysBirthday.add(Calendar.MONTH, monthsOld);

		return daysBirthday.getTime();
	}

	public Boolean isGirl()
	{
		return (getSex() == SexEnum.GIRL.getIndex());
	}

	public Boolean isBoy()
	{
		return (getSex() == SexEnum.BOY.getIndex());
	}

	private Calendar getBirthDayCalendar()
	{
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(getBirthday());
		return calendar;
	}
}
