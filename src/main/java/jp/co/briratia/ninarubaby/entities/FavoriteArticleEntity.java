/*
 * Realm row describing an article, keyed by its path and carrying a thumbnail URL, title, domain
 * and creation time. The class exposes these through ProvideOwnedUrlInfoEntityInterface. It has no
 * factory and no checks, so callers set each field directly.
 */
package jp.co.briratia.ninarubaby.entities;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;

import java.util.Date;

import jp.co.briratia.ninarubaby.entities.interfaces.ProvideOwnedUrlInfoEntityInterface;

public class FavoriteArticleEntity extends RealmObject implements ProvideOwnedUrlInfoEntityInterface {
    /**
     * path is the primary key, so a second row with the same path collides with the first instead
     * of being stored twice.
     */
    @PrimaryKey
    private String path;

    private String thumbnailUrl;
    private String title;
    @Required
    private String domain;
    /**
     * createdAt has no default and stays null until set.
     */
    private Date createdAt;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }
}
