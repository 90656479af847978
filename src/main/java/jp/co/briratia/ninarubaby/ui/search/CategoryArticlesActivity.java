/*
 * Shows the articles of one category as a list and opens the tapped article. onCreate reads the
 * category id from the launching intent, loads that category and makes its name the screen title.
 * It then binds the list to an ArticleAdapter and installs the click listener. onStart sends a
 * pageview with the category name and refills the adapter from the category's articles. Because
 * onStart dereferences mCategoryEntity, getCategoryInfo must already have run in onCreate. A tap
 * opens the item's link and sends an analytics event whose url is the item's domain followed by
 * its path.
 */
package jp.co.briratia.ninarubaby.ui.search;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.realm.RealmList;

import java.util.HashMap;
import java.util.Map;

import jp.co.briratia.ninarubaby.R;
import jp.co.briratia.ninarubaby.entities.ArticleEntity;
import jp.co.briratia.ninarubaby.entities.CategoryEntity;
import jp.co.briratia.ninarubaby.enums.FAEventName;
import jp.co.briratia.ninarubaby.enums.GAScreenName;
import jp.co.briratia.ninarubaby.models.CategoryModel;
import jp.co.briratia.ninarubaby.ui.NinarubabyBaseActivity;
import jp.co.briratia.ninarubaby.views.adapters.articleAdapter.ArticleAdapter;
import jp.co.briratia.ninarubaby.views.objects.ArticleItemObject;

public class CategoryArticlesActivity extends NinarubabyBaseActivity {
    /**
     * Intent extra key for the category id; CategoryListActivity's key holds the same string, so
     * that class can launch this one using its own constant.
     */
    public static final String EXTRA_CATEGORY_ID = "categoryId";

    private static final String TAG = CategoryArticlesActivity.class.getName();

    @BindView(R.id.basic_article_listview)
    ListView mBasicArticleListview;

    /**
     * Articles of mCategoryEntity, taken once in setupArticleList and pushed into the adapter
     * again on every onStart.
     */
    private RealmList<ArticleEntity> mArticleEntities;

    private ArticleAdapter mArticleAdapter;
    private CategoryEntity mCategoryEntity;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.view_basic_article_listview);

        // Binding has to come before the setup calls below, since they use mBasicArticleListview.
        ButterKnife.bind(this);

        getCategoryInfo();
        setupArticleList();
        setupOnItemClickListener();
    }

    @Override
    public void onStart(){
        super.onStart();

        GAScreenName.CATEGORY_ARTICLES_.sendPageview(this, mCategoryEntity.getName());

        // This runs on every start, not only on creation, so returning to the screen rebuilds the
        // adapter from the article list.
        updateArticleList();
    }

    private void getCategoryInfo() {
        // getIntExtra returns its default of 0 when the extra is absent.
        int categoryId = getIntent().getIntExtra(CategoryArticlesActivity.EXTRA_CATEGORY_ID, 0);
        mCategoryEntity = CategoryModel.getCategoryEntity(categoryId);

        setTitle(mCategoryEntity.getName());
    }

    private void setupArticleList() {
        mArticleEntities = mCategoryEntity.getArticles();

        mArticleAdapter = new ArticleAdapter(this);
        mBasicArticleListview.setAdapter(mArticleAdapter);
    }

    private void updateArticleList() {
        mArticleAdapter.setupByArticleEntities(mArticleEntities);
        mArticleAdapter.notifyDataSetChanged();
    }

    private void setupOnItemClickListener() {
        mBasicArticleListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The cast relies on the ArticleAdapter holding ArticleItemObject items, which
                // setupByArticleEntities provides.
                ArticleItemObject articleItemObject = (ArticleItemObject) parent.getAdapter().getItem(position);
                articleItemObject.openLink(parent.getContext(), GAScreenName.ARTICLE_WEBVIEW__CATEGORY_, view, null);

                // FirebaseAnalytics 送信処理
                String domain = articleItemObject.getDomain();
                String path = articleItemObject.getPath();
                Map<String, String> params = new HashMap<>();
                // The url is a plain concatenation with no separator added: domain "host" and path
                // "/a/1" give "host/a/1".
                params.put("url", domain + path);
                FAEventName.ARTICLEWEBVIEW_CATEGORY_.sendEvent(parent.getContext(), params);
            }
        });
    }
}
