/*
 * Realm-persisted category that can form a tree. Each node has an int primary key, a name, a
 * nullable top-level flag, and lists of child categories and articles. The create factory checks
 * id and name with DebugAssert and sets only the scalar fields, leaving both lists as the empty
 * ones made by the constructor.
 */
package jp.co.briratia.ninarubaby.entities;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import jp.co.briratia.ninarubaby.utils.DebugAssert;

public class CategoryEntity extends RealmObject
{
	@PrimaryKey
	private int id;
	private String name;
	private Boolean isTopLevel;
	private RealmList<CategoryEntity> childCategories;
	private RealmList<ArticleEntity> articles;

	/**
	 * Both lists start empty rather than null, so code holding a new instance can add to
	 * getChildCategories or getArticles straight away.
	 */
	public CategoryEntity()
	{
		childCategories = new RealmList<>();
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

	public String getName()
	{
		return name;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public Boolean getTopLevel()
	{
		return isTopLevel;
	}

	public void setTopLevel(Boolean topLevel)
	{
		isTopLevel = topLevel;
	}

	public RealmList<CategoryEntity> getChildCategories()
	{
		return childCategories;
	}

	public void setChildCategories(RealmList<CategoryEntity> childCategories)
	{
		this.childCategories = childCategories;
	}

	public RealmList<ArticleEntity> getArticles()
	{
		return articles;
	}

	public void setArticles(RealmList<ArticleEntity> articles)
	{
		this.articles = articles;
	}


	public static CategoryEntity create(int id, String name, Boolean isTopLevel)
	{
		// バリデーション
		DebugAssert.assertTrue(id > 0, "id不正");
		DebugAssert.assertTrue(name.isEmpty() == false, "データ空");

		CategoryEntity model = new CategoryEntity();
		model.setId(id);
		model.setName(name);
		model.setTopLevel(isTopLevel);
		return model;
	}
}
