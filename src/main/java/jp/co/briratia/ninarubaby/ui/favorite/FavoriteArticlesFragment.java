/*
 * Lists favorite articles from FavoriteArticleModel, showing an empty message when there are none.
 * The constructor injects viewModel through a new Dagger component. onCreateView inflates, binds
 * and creates the adapter along with its click listener. onResume queries again and refills the
 * adapter, so the list reflects favorites changed while the fragment was away. A tap opens the
 * article and logs an FA event built from the item's domain and path.
 */
package jp.co.briratia.ninarubaby.ui.favorite;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.realm.RealmResults;
import io.realm.Sort;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import jp.co.briratia.ninarubaby.R;
import jp.co.briratia.ninarubaby.di.DaggerAppComponent;
import jp.co.briratia.ninarubaby.entities.FavoriteArticleEntity;
import jp.co.briratia.ninarubaby.enums.FAEventName;
import jp.co.briratia.ninarubaby.enums.GAScreenName;
import jp.co.briratia.ninarubaby.models.FavoriteArticleModel;
import jp.co.briratia.ninarubaby.views.adapters.articleAdapter.ArticleAdapter;
import jp.co.briratia.ninarubaby.views.objects.ArticleItemObject;

public class FavoriteArticlesFragment extends Fragment {
    private static final String TAG = FavoriteArticlesFragment.class.getName();

    @BindView(R.id.empty_message)
    TextView mEmptyMessage;
    @BindView(R.id.basic_article_listview)
    ListView mBasicArticleListview;

    private View mView;
    private ArticleAdapter mArticleAdapter;

    @Inject
    public FavoriteViewModel viewModel;

    /**
     * The framework recreates fragments through this no-argument constructor, so injection also
     * happens on recreation; each call builds a fresh component.
     */
    public FavoriteArticlesFragment() {
        // inject dependencies
        DaggerAppComponent.create().inject(this);
    }

    public static FavoriteArticlesFragment newInstance() {
        return new FavoriteArticlesFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        mView = inflater.inflate(R.layout.fragment_favorite_articles, container, false);
        ButterKnife.bind(this, mView);
        Log.d(TAG, "onCreateView");

        mArticleAdapter = new ArticleAdapter(getActivity());
        mBasicArticleListview.setAdapter(mArticleAdapter);
        mBasicArticleListview.setOnItemClickListener(mOnItemClickListener);

        return mView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The query runs on every resume, in descending sort order.
        RealmResults<FavoriteArticleEntity> favoriteArticleEntities = FavoriteArticleModel.getFavoriteArticleEntities(Sort.DESCENDING);

        // With zero favorites the message shows and the list background is set to 0, which is
        // transparent; otherwise the message is removed from layout and the list turns white.
        if(favoriteArticleEntities.size() == 0){
            mEmptyMessage.setVisibility(View.VISIBLE);
            mBasicArticleListview.setBackgroundColor(0);
        }else{
            mEmptyMessage.setVisibility(View.GONE);
            mBasicArticleListview.setBackgroundColor(Color.WHITE);
        }
        // The adapter is refilled even when the result is empty, which clears rows left from an
        // earlier resume.
        mArticleAdapter.setupByFavoriteArticleEntities(favoriteArticleEntities);
        mArticleAdapter.notifyDataSetChanged();
    }

    private AdapterView.OnItemClickListener mOnItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            ArticleItemObject item = (ArticleItemObject) parent.getAdapter().getItem(position);
            item.openLink(getActivity(), GAScreenName.ARTICLE_WEBVIEW__FAVORITE_, view, null);

            String domain = item.getDomain();
            String path = item.getPath();
            Map<String, String> fabp = new HashMap<>();
            // The URL is the plain concatenation of domain and path, so domain "host" with path
            // "/a" gives "host/a"; no separator is inserted.
            fabp.put("url", domain + path);
            FAEventName.ARTICLEWEBVIEW_FAVORITE_.sendEvent(getActivity(), fabp);
        }
    };
}
