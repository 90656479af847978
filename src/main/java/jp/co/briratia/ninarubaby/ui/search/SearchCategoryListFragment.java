/*
 * Lists the top-level categories by name in a non-scrolling list and opens the next screen on a
 * tap. onCreateView inflates the layout, binds the list view, fills an ArrayAdapter from
 * CategoryModel.getTopLevelItems and installs the click listener. Clicks map their row position
 * back into mCategoryEntities, which works because the adapter was filled in that list's order. A
 * category with articles opens CategoryArticlesActivity and sends one analytics event. The others
 * open CategoryListActivity and send a different event; both events carry the tapped category's
 * name as title.
 */
package jp.co.briratia.ninarubaby.ui.search;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.realm.RealmResults;

import java.util.HashMap;
import java.util.Map;

import jp.co.briratia.ninarubaby.R;
import jp.co.briratia.ninarubaby.entities.CategoryEntity;
import jp.co.briratia.ninarubaby.enums.FAEventName;
import jp.co.briratia.ninarubaby.models.CategoryModel;
import jp.co.briratia.ninarubaby.views.extensions.NonScrollListView;

public class SearchCategoryListFragment extends Fragment {
    private static final String TAG = SearchCategoryListFragment.class.getName();

    @BindView(R.id.category_listview)
    NonScrollListView mCategoryListview;

    private View mView;
    /**
     * Top-level categories in adapter order; the click listener reads them again to resolve a
     * position.
     */
    private RealmResults<CategoryEntity> mCategoryEntities;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_search_category_list, container, false);
        // Binding must happen before getTopLebelCategory, which sets the adapter on the bound list
        // view.
        ButterKnife.bind(this, mView);

        getTopLebelCategory();
        setupOnItemClickListener();

        return mView;
    }

    private void getTopLebelCategory() {
        mCategoryEntities = CategoryModel.getTopLevelItems();
        // The adapter's context comes from getActivity, which is available here because the
        // fragment is attached during onCreateView.
        ArrayAdapter<String> listAdapter = new ArrayAdapter<>(getActivity(), R.layout.view_basic_listview_cell, R.id.basic_listview_title);

        for (CategoryEntity categoryEntity : mCategoryEntities) {
            listAdapter.add(categoryEntity.getName());
        }

        mCategoryListview.setAdapter(listAdapter);
    }

    private void setupOnItemClickListener() {
        mCategoryListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent;
                CategoryEntity categoryEntity = mCategoryEntities.get(position);

                // FirebaseAnalytics 送信処理
                Map<String, String> params = new HashMap<>();
                params.put("title", categoryEntity.getName());

                // One or more articles selects the article screen; an empty article list selects
                // the subcategory screen.
                if (categoryEntity.getArticles().size() > 0) {
                    intent = new Intent(getActivity(), CategoryArticlesActivity.class);
                    intent.putExtra(CategoryArticlesActivity.EXTRA_CATEGORY_ID, categoryEntity.getId());
                    FAEventName.CATEGORYARTICLES_.sendEvent(getActivity(), params);
                } else {
                    intent = new Intent(getActivity(), CategoryListActivity.class);
                    intent.putExtra(CategoryListActivity.EXTRA_CATEGORY_ID, categoryEntity.getId());
                    FAEventName.CATEGORY_.sendEvent(getActivity(), params);
                }

                startActivity(intent);
            }
        });
    }
}
