/*
 * Wraps one entry of an article list, built from an article entity, a saved favorite, or one of
 * two kinds of native ad, into a single set of display fields. Each constructor first resets the
 * fields to empty or default values, then copies whatever its source supplies, so a null source
 * leaves a blank item. openLink later reads these fields. It marks a plain article read or reports
 * a click on a custom template ad, opens the url in the in-app web view or an external viewer, and
 * sends a page view when a screen name is given.
 */
package jp.co.briratia.ninarubaby.views.objects

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View

import com.google.android.gms.ads.formats.NativeCustomTemplateAd
import com.google.android.gms.ads.formats.UnifiedNativeAd

import jp.co.briratia.ninarubaby.entities.ArticleEntity
import jp.co.briratia.ninarubaby.entities.ChildEntity
import jp.co.briratia.ninarubaby.entities.FavoriteArticleEntity
import jp.co.briratia.ninarubaby.enums.GAScreenName
import jp.co.briratia.ninarubaby.enums.IconColorType
import jp.co.briratia.ninarubaby.enums.IconTypeEnum
import jp.co.briratia.ninarubaby.models.ArticleModel
import jp.co.briratia.ninarubaby.models.FavoriteArticleModel
import jp.co.briratia.ninarubaby.models.ReadArticleModel
import jp.co.briratia.ninarubaby.ui.NinarubabyWebViewActivity

/**
 * Item of article  object.
 */
class ArticleItemObject {

    /**
     * openLink opens this url; it stays empty when the source supplies no link.
     */
    var url: String
        private set
    var thumbnailUrl: String
        private set
    var domain: String
        private set
    var path: String
        private set
    /**
     * Only the custom template ad constructor changes this, and openLink uses it to choose between
     * the in-app web view and an ACTION_VIEW intent.
     */
    var isBrowseInApp = true
        private set
    var iconType: IconTypeEnum
        private set
    var iconColor: IconColorType
        private set
    var title: CharSequence?
        private set
    /**
     * The two ad constructors set this to true, and only when their ad is non-null.
     */
    var isAd: Boolean = false
        private set
    var isAdGMO: Boolean = false
        private set
    var isRead: Boolean = false
        private set
    var position: Int
        private set
    var nativeCustomTemplateAd: NativeCustomTemplateAd? = null
        private set
    /**
     * Unlike the other fields, this one has a public setter.
     */
    var unifiedNativeAd: UnifiedNativeAd? = null
    var articleEntity: ArticleEntity? = null
        private set

    /**
     * Instantiates a new Article item object.
     *
     * @param articleEntity  the article entity
     * @param isShowingNewIcon set display icon new
     */
    constructor(articleEntity: ArticleEntity?, isShowingNewIcon: Boolean, context: Context?, position: Int) {
        this.url = ""
        this.thumbnailUrl = ""
        this.domain = ""
        this.path = ""
        this.iconType = IconTypeEnum.BASIC
        this.iconColor = IconColorType.GRAY
        this.title = null
        this.isAd = false
        this.position = 0
        // With a null entity every field keeps its default and articleEntity stays null, so
        // openLink will not mark anything read.
        articleEntity?.let { it ->
            this.title = articleEntity.getTitle()
            this.url = ArticleModel.getUrl(articleEntity)
            this.thumbnailUrl = articleEntity.getThumbnailUrl()
            this.domain = articleEntity.getDomain()
            this.path = articleEntity.getPath()
            this.position = position
            this.isRead = ReadArticleModel.isRead(articleEntity)
            // The NEW icon is applied only when an entity is present, so a null entity keeps
            // BASIC.
            if (isShowingNewIcon) {
                this.iconType = IconTypeEnum.NEW
            }
            this.articleEntity = articleEntity
        }
    }

    constructor(favoriteArticleEntity: FavoriteArticleEntity, context: Context?) {
        this.url = ""
        this.thumbnailUrl = ""
        this.domain = ""
        this.path = ""
        this.iconType = IconTypeEnum.BASIC
        this.iconColor = IconColorType.GRAY
        this.title = null
        this.isAd = false
        this.position = 0
        // Favorites never set position or articleEntity, so position remains 0 and openLink skips
        // the read marking for them.
        this.title = favoriteArticleEntity.getTitle()
        this.url = FavoriteArticleModel.getUrl(favoriteArticleEntity)
        this.thumbnailUrl = favoriteArticleEntity.getThumbnailUrl()
        this.domain = favoriteArticleEntity.getDomain()
        this.path = favoriteArticleEntity.getPath()
        this.isRead = false
    }

    constructor(nativeCustomTemplateAd: NativeCustomTemplateAd?) {
        this.url = ""
        this.thumbnailUrl = ""
        this.domain = ""
        this.path = ""
        this.iconType = IconTypeEnum.BASIC
        this.iconColor = IconColorType.GRAY
        this.title = null
        this.isAd = false
        this.position = 0
        // Each asset is read by name, and a missing asset leaves its default; for example, an ad
        // without "MainImage" keeps an empty thumbnailUrl. Domain and path are never set for ads.
        nativeCustomTemplateAd?.let { it ->
            nativeCustomTemplateAd.getText("Headline")?.let { it ->
                this.title = it
            }
            nativeCustomTemplateAd.getText("LinkURL")?.let { it ->
                this.url = it.toString()
            }
            nativeCustomTemplateAd.getImage("MainImage")?.let { it ->
                this.thumbnailUrl = it.getUri().toString()
            }
            this.isAd = true
            this.isRead = false

            nativeCustomTemplateAd.getText("IconText")?.let { it ->
                this.iconType = IconTypeEnum.getIconType(it.toString())
            }

            nativeCustomTemplateAd.getText("IconColor")?.let { it ->
                this.iconColor = IconColorType.fromString(it.toString())
            }

            // When this asset is present, isBrowseInApp is true only if its text equals "true";
            // without the asset it stays true.
            nativeCustomTemplateAd.getText("IsBrowseInApp")?.let { it ->
                this.isBrowseInApp = (java.lang.
                String.valueOf(true) == it)
            }
            this.nativeCustomTemplateAd = nativeCustomTemplateAd
        }
    }

    constructor(unifiedNativeAd: UnifiedNativeAd?) {
        this.url = ""
        this.thumbnailUrl = ""
        this.domain = ""
        this.path = ""
        this.iconType = IconTypeEnum.BASIC
        this.iconColor = IconColorType.GRAY
        this.title = null
        this.isAd = false
        this.position = 0
        // Only the headline is copied, so url and thumbnailUrl stay empty for unified ads and
        // isBrowseInApp stays true.
        unifiedNativeAd?.let { it ->
            unifiedNativeAd.headline?.let { it ->
                this.title =
                    it
            }
            this.isAd = true
            this.isRead = false
            this.unifiedNativeAd = unifiedNativeAd
        }
    }

    /**
     * Open link.
     *
     * @param context the context
     */
    fun openLink(context: Context, screenName: GAScreenName?, view: View?, childEntity: ChildEntity?) {
        // Read state is recorded only for non-ad items backed by an article entity; favorites and
        // items built from a null entity are skipped.
        if (!isAd && articleEntity != null) {
            ReadArticleModel.setRead(articleEntity!!)
        }
        else if (isAd) {
            // This reports the click on the "Headline" asset; a unified native ad item has no
            // template ad, so the safe call does nothing.
            nativeCustomTemplateAd?.performClick("Headline")
        }

        if (isBrowseInApp) {

            val i = Intent(context, NinarubabyWebViewActivity::class.java)
            i.putExtra("jp.co.briratia.ninarubaby.EXTRA_ARTICLE_WEBVIEW_URL", url)
            i.putExtra("EXTRA_IS_AD_ARTICLE", isAd)
            // startActivity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK, and the
            // caller's context may be of either kind.
            i.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            val list =
                context.packageManager.queryIntentActivities(i, 0)
            // Starting only when a matching activity exists avoids ActivityNotFoundException;
            // otherwise the tap opens nothing, but the page view below is still sent.
            if (list.size > 0) {
                context.startActivity(i)
            }
        } else {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            val list =
                context.packageManager.queryIntentActivities(intent, 0)
            // The same check applies here, so an external url that no installed app can handle is
            // silently ignored.
            if (list.size > 0) {
                context.startActivity(intent)
            }
        }
        screenName?.let {
            // Only this screen with a known child sends the child's age in days along with the
            // url; every other screen, or a null child, takes the shorter call.
            if(it == GAScreenName.ARTICLE_WEBVIEW__NEW_ && childEntity != null) {
                it.sendPageview(context, childEntity.daysOld(), url)
            } else {
                it.sendPageview(context, url)
            }
        }
    }

    companion object {
        private val TAG = ArticleItemObject::class.java.name
    }
}
