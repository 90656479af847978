/*
 * Shows the child categories of one category as a list of names and drills down on a tap. onCreate
 * reads the category id from the intent, loads that category and titles the screen with its name.
 * It then fills an ArrayAdapter with the children's names and installs the click listener. onStart
 * sends a pageview with the category name. A tapped child that has articles opens
 * CategoryArticlesActivity, otherwise another CategoryListActivity, so the tree is walked one
 * level per screen.
 */
package jp.co.briratia.ninarubaby.ui.search;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.realm.RealmList;

import java.util.HashMap;
import java.util.Map;

import jp.co.briratia.ninarubaby.R;
import jp.co.briratia.ninarubaby.entities.CategoryEntity;
import jp.co.briratia.ninarubaby.enums.FAEventName;
import jp.co.briratia.ninarubaby.enums.GAScreenName;
import jp.co.briratia.ninarubaby.models.CategoryModel;
import jp.co.briratia.ninarubaby.ui.NinarubabyBaseActivity;

public class CategoryListActivity extends NinarubabyBaseActivity {
    public static final String EXTRA_CATEGORY_ID = "categoryId";

    private static final String TAG = CategoryListActivity.class.getName();

    @BindView(R.id.basic_article_listview)
    ListView mBasicArticleListview;

    /**
     * Children of mCategoryEntity, kept so a clicked row position can be mapped back to its
     * entity.
     */
    private RealmList<CategoryEntity> mCategoryEntities;

    private CategoryEntity mCategoryEntity;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.view_basic_article_listview);

        ButterKnife.bind(this);

        getCategoryInfo();
        createCategoryList();
        setupOnItemClickListener();
    }

    @Override
    public void onStart(){
        super.onStart();

        GAScreenName.CATEGORY_.sendPageview(this, mCategoryEntity.getName());
    }

    private void getCategoryInfo() {
        // Defaults to 0 when the extra is absent.
        int categoryId = getIntent().getIntExtra(CategoryListActivity.EXTRA_CATEGORY_ID, 0);
        mCategoryEntity = CategoryModel.getCategoryEntity(categoryId);

        setTitle(mCategoryEntity.getName());
    }

    private void createCategoryList() {
        // Each row inflates view_basic_listview_cell and shows its string in the
        // basic_listview_title text view.
        ArrayAdapter<String> listAdapter = new ArrayAdapter<>(this, R.layout.view_basic_listview_cell, R.id.basic_listview_title);

        mCategoryEntities = mCategoryEntity.getChildCategories();

        // Names are added in list order, which keeps row positions aligned with indexes in
        // mCategoryEntities.
        for (CategoryEntity categoryEntity : mCategoryEntities) {
            listAdapter.add(categoryEntity.getName());
        }

        mBasicArticleListview.setAdapter(listAdapter);
    }

    private void setupOnItemClickListener() {
        mBasicArticleListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent;

                // Position indexes the same list the adapter was filled from, so the third row
                // maps to the third child.
                CategoryEntity categoryEntity = mCategoryEntities.get(position);

                // FirebaseAnalytics 送信処理
                Map<String, String> params = new HashMap<>();
                // The title sent is the name of this screen's category, not of the tapped child.
                params.put("title", mCategoryEntity.getName());

                // Any article at all, even one, leads to the article list; a child with zero
                // articles opens another category level.
                if (categoryEntity.getArticles().size() > 0) {
                    intent = new Intent(getApplicationContext(), CategoryArticlesActivity.class);
                    // This key string equals CategoryArticlesActivity.EXTRA_CATEGORY_ID, so the
                    // target activity reads the id correctly.
                    intent.putExtra(CategoryListActivity.EXTRA_CATEGORY_ID, categoryEntity.getId());
                    // FirebaseAnalytics 送信処理
                    FAEventName.CATEGORYARTICLES_.sendEvent(getApplicationContext(), params);
                } else {
                    intent = new Intent(getApplicationContext(), CategoryListActivity.class);
                    intent.putExtra(CategoryListActivity.EXTRA_CATEGORY_ID, categoryEntity.getId());
                }

                startActivity(intent);
            }
        });
    }
}
