/*
 * Realm-persisted article record keyed by id, holding a title, a site-relative path, one of two
 * allowed domains and a thumbnail URL. The path and domain accessors implement
 * ProvideOwnedUrlInfoEntityInterface, so code working through that interface can read and set
 * them. The create factory runs DebugAssert checks on every argument except title, then fills a
 * fresh instance through the setters.
 */
package jp.co.briratia.ninarubaby.entities;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;

import jp.co.briratia.ninarubaby.entities.interfaces.ProvideOwnedUrlInfoEntityInterface;
import jp.co.briratia.ninarubaby.utils.DebugAssert;

public class ArticleEntity extends RealmObject implements ProvideOwnedUrlInfoEntityInterface
{
	/**
	 * Primary key that create expects to be digits, an underscore and one of the two domains, e.g.
	 * "123_articles-one.example".
	 */
	@PrimaryKey
	private String id;
	@Required
	private String title;
	@Required
	private String path;
	@Required
	private String domain;
	@Required
	private String thumbnailUrl;

	public String getId()
	{
		return id;
	}

	public void setId(String id)
	{
		this.id = id;
	}

	public String getTitle()
	{
		return title;
	}

	public void setTitle(String title)
	{
		this.title = title;
	}

	@Override
	public String getPath()
	{
		return path;
	}

	@Override
	public void setPath(String path)
	{
		this.path = path;
	}

	@Override
	public String getDomain()
	{
		return domain;
	}

	@Override
	public void setDomain(String domain)
	{
		this.domain = domain;
	}

	public String getThumbnailUrl()
	{
		return thumbnailUrl;
	}

	public void setThumbnailUrl(String thumbnailUrl)
	{
		this.thumbnailUrl = thumbnailUrl;
	}

	public static ArticleEntity create(String id, String title, String path, String domain, String thumbnailUrl)
	{
		// バリデーション
		DebugAssert.assertTrue(id.matches(String.format("^[0-9]+_(%s|%s)$", "articles-one.example", "articles-two.example")), "ID不一致");
		// The path must begin with a slash, e.g. "/foo". The thumbnail must match Android's
		// WEB_URL pattern, and the domain must equal one of the two hosts exactly.
		DebugAssert.assertTrue(path.startsWith("/"), "スラッシュから始まるチェック");
		DebugAssert.assertTrue(android.util.Patterns.WEB_URL.matcher(thumbnailUrl).matches(), "url不正");
		DebugAssert.assertTrue(domain.matches(String.format("^(%s|%s)$", "articles-one.example", "articles-two.example")), "ドメイン不正");

		ArticleEntity model = new ArticleEntity();
		model.setId(id);
		model.setTitle(title);
		model.setPath(path);
		model.setDomain(domain);
		model.setThumbnailUrl(thumbnailUrl);
		return model;
	}
}
