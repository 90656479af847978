/*
 * Feeds an Android list with article cells, mixing in native ads at fixed positions. Article
 * entities and ads are kept separately, and each setter rebuilds mItemObjects from them through
 * refreshItemObjects. getView then binds the rebuilt list through ViewHolder, recycling inflated
 * rows. The favorites setter builds mItemObjects directly, so a later ad or article setter
 * replaces that list with one built from mArticleEntities.
 */
package jp.co.briratia.ninarubaby.views.adapters.articleAdapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.formats.NativeCustomTemplateAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.squareup.picasso.Picasso;

import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import jp.co.briratia.ninarubaby.R;
import jp.co.briratia.ninarubaby.entities.ArticleEntity;
import jp.co.briratia.ninarubaby.entities.FavoriteArticleEntity;
import jp.co.briratia.ninarubaby.enums.IconColorType;
import jp.co.briratia.ninarubaby.views.objects.ArticleItemObject;
import jp.wasabeef.picasso.transformations.RoundedCornersTransformation;

public class ArticleAdapter extends BaseAdapter {
    private final static String TAG = ArticleAdapter.class.getName();
    private Context mContext;
    private LayoutInflater mLayoutInflater = null;
    private List<ArticleItemObject> mItemObjects;
    private List<ArticleEntity> mArticleEntities;
    /**
     * Keyed by ad unit string resource id; a TreeMap visits keys in ascending numeric order, so
     * placement order follows the ids, not the order in which ads arrived. Putting the same key
     * again replaces the earlier ad.
     */
    private Map<Integer, NativeCustomTemplateAd> mDfpListForArticleList = new TreeMap<>();
    //List用のMap

    public ArticleAdapter(Context context) {
        super();
        mContext = context;
        mLayoutInflater=(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    /**
     * Drops all stored ads; the item list keeps them until the next rebuild.
     */
    public void resetDfpData(){
        this.mDfpListForArticleList = new TreeMap<>();
    }

    public void setupByArticleEntities(List<ArticleEntity>articleEntity){
        this.mArticleEntities = articleEntity;
        refreshItemObjects();
    }

    /**
     * Does not touch mArticleEntities or the ad map, and does not call refreshItemObjects.
     */
    public void setupByFavoriteArticleEntities(RealmResults<FavoriteArticleEntity> articleEntities){
        mItemObjects = new ArrayList<>();
        for(FavoriteArticleEntity entity: articleEntities) {
            mItemObjects.add(new ArticleItemObject(entity, mContext));
        }
    }

    /**
     * A null ad is ignored and causes no rebuild.
     */
    public void setupByCustomTemplateAd(NativeCustomTemplateAd ad, int code) {
        if(ad == null){
            return;
        }
        mDfpListForArticleList.put(code, ad);
        refreshItemObjects();
    }

    private List<UnifiedNativeAd> admob = new ArrayList<>();
    /**
     * Appends to admob and rebuilds the item list.
     */
    public void setAdMobNativeAdvance(UnifiedNativeAd ad){
        admob.add(ad);
        refreshItemObjects();
    }

    public int getCount() {
        return mItemObjects != null ? mItemObjects.size() : 0;
    }

    public Object getItem(int position) {
        return mItemObjects.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    /**
     * Reuses convertView and its tagged holder when the list offers one, inflating only for new
     * rows.
     */
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.view_basic_article_cell, parent, false);
            holder = new ViewHolder(convertView, mContext);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.setAttribute(mItemObjects.get(position));

        return convertView;
    }

    /**
     * Rebuilds from scratch on every call, so ads never pile up across repeated setups.
     */
    private void refreshItemObjects(){
        mItemObjects = new ArrayList<>();
        // With no articles the list stays empty, even when ads are stored.
        if(mArticleEntities == null || mArticleEntities.size() <= 0) {
            return;
        }

        // Numbers non-null articles from 1; a null entry is skipped without using up a number.
        int articleIndex = 1;
        for(ArticleEntity article: mArticleEntities) {
            if (article != null) {
                mItemObjects.add(new ArticleItemObject(article, false, mContext, articleIndex));
                articleIndex++;
            }
        }

        if(mDfpListForArticleList.isEmpty()) return;

        for (Map.Entry<Integer, NativeCustomTemplateAd> entry : mDfpListForArticleList.entrySet()) {
            switch (entry.getKey()) {
                // Both keys use the third-slot rule, so when both are present, the second placed
                // ad ends up at index 2 ahead of the first.
                case R.string.dfp_ad_unit_id_main_infeed:
                case R.string.dfp_ad_unit_id_main_past_infeed_android:
                    insertFirstDFPtoArticleList(entry.getValue());
                    break;

                // This ad always goes after all items placed so far.
                case R.string.dfp_ad_unit_id_main_new2nd_infeed:
                    mItemObjects.add(new ArticleItemObject(entry.getValue()));
                    break;
                case R.string.dfp_ad_unit_id_main_past_infeed_2_android:
                    insertSecondDFPtoArticleList(entry.getValue());
                    break;
            }
        }
    }

    /**
     * With at least two items the ad takes index 2, after two articles; e.g. five articles give
     * article, article, ad, article, article, article. With zero or one item it is appended.
     */
    private void insertFirstDFPtoArticleList(NativeCustomTemplateAd customTemplateAd) {
        if (mItemObjects.size() > 1) {
            mItemObjects.add(2, new ArticleItemObject(customTemplateAd));
            return;
        }
        mItemObjects.add(new ArticleItemObject(customTemplateAd));
    }

    /**
     * With at least four items the ad takes index 4; e.g. five articles plus a first ad at index 2
     * (six items) put this ad after three articles and the first ad. With three or fewer items it
     * is appended.
     */
    private void insertSecondDFPtoArticleList(NativeCustomTemplateAd customTemplateAd) {
        if (mItemObjects.size() >= 4) {
            mItemObjects.add(4, new ArticleItemObject(customTemplateAd));
            return;
        }
        mItemObjects.add(new ArticleItemObject(customTemplateAd));
    }

    public static class ViewHolder {
        @BindView(R.id.article_thumbnail_image)
        ImageView mArticleThumbnailImage;
        @BindView(R.id.article_new_icon)
        ImageView mArticleNewIcon;
        @BindView(R.id.article_prIcon)
        ImageView mArticlePrIcon;
        @BindView(R.id.article_title)
        TextView mArticleTitle;
        @BindView(R.id.article_sp_icon)
        ImageView mArticleSpIcon;

        private Context mContext;

        ViewHolder(View view, Context context) {
            ButterKnife.bind(this, view);
            mContext = context;
        }

        /**
         * Every visual state is set on each call, because a recycled holder still shows the
         * previous row.
         */
        public void setAttribute(ArticleItemObject object){
            mArticleTitle.setText(object.getTitle());

            // 画像処理
            final String thumbnailUrl = object.getThumbnailUrl();
            if (!TextUtils.isEmpty(thumbnailUrl)) {
                this.mArticleThumbnailImage.setVisibility(View.VISIBLE);
                this.makeImageRoundedCorner(thumbnailUrl, this);
            }else{
                // INVISIBLE rather than GONE keeps the thumbnail's space, so titles stay aligned
                // across rows.
                this.mArticleThumbnailImage.setVisibility(View.INVISIBLE);
            }

            this.setIcon(this, object);

            if (object.isRead()) {
                mArticleTitle.setTextColor(ContextCompat.getColor(this.mContext, R.color.read_title_color));
            }else{
                mArticleTitle.setTextColor(ContextCompat.getColor(this.mContext, R.color.un_read_title_color));
            }
        }

        private void makeImageRoundedCorner(String thumbnailImageUrl, final ViewHolder holder){
            // Corner radius 10 with zero margin.
            RoundedCornersTransformation transformation = new RoundedCornersTransformation(10,  0);
            Picasso.get()
                    .load(thumbnailImageUrl)
                    .transform(transformation)
                    .into(holder.mArticleThumbnailImage);

        }

        private void setIcon(ViewHolder holder, ArticleItemObject object){
            // All icons are hidden first, so only the icon matching this item's type shows; other
            // types show none.
            holder.mArticleNewIcon.setVisibility(View.INVISIBLE);
            holder.mArticlePrIcon.setVisibility(View.INVISIBLE);
            holder.mArticleSpIcon.setVisibility(View.INVISIBLE);

            switch (object.getIconType()){
                case NEW:
                    holder.mArticleNewIcon.setVisibility(View.VISIBLE);
                    break;
                case PR:
                    // Gray is the fallback when the color matches neither case below.
                    Drawable drawable = mContext.getDrawable(R.drawable.article_pr_icon_gray);

                    switch (IconColorType.fromString(object.getIconColor().getValue())) {
                        case RED:
                            drawable = mContext.getDrawable(R.drawable.article_pr_icon_red);
                            break;
                        case GRAY:
                            drawable = mContext.getDrawable(R.drawable.article_pr_icon_gray);
                            break;
                    }

                    holder.mArticlePrIcon.setBackground(drawable);
                    holder.mArticlePrIcon.setVisibility(View.VISIBLE);
                    break;
                case SP:
                    holder.mArticleSpIcon.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }

}
