/*
 * Realm-persisted link from a child to an article, with no primary key. It holds the article type
 * as an ArticleTypeEnum index, the article id as a string, a publication date and a sort number.
 */
package jp.co.briratia.ninarubaby.entities;

import io.realm.RealmObject;

import java.util.Date;

import jp.co.briratia.ninarubaby.enums.ArticleTypeEnum;

public class ChildArticleEntity extends RealmObject
{
	private int articleType;
	private String articleId;
	private Date publishedOn;
	private int sortNum;

	/**
	 * Defaults are the DAYS_OLD_EVENT index, id "0" and sort 0, while publishedOn stays null.
	 */
	public ChildArticleEntity()
	{
		this.articleType = ArticleTypeEnum.DAYS_OLD_EVENT.getIndex();
		this.articleId = "0";
		this.sortNum = 0;
	}

	public int getArticleType()
	{
		return articleType;
	}

	public void setArticleType(int articleType)
	{
		this.articleType = articleType;
	}

	public String getArticleId()
	{
		return articleId;
	}

	public void setArticleId(String articleId)
	{
		this.articleId = articleId;
	}

	public Date getPublishedOn()
	{
		return publishedOn;
	}

	public void setPublishedOn(Date publishedOn)
	{
		this.publishedOn = publishedOn;
	}

	public int getSortNum()
	{
		return sortNum;
	}

	public void setSortNum(int sortNum)
	{
		this.sortNum = sortNum;
	}
}
