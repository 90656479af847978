/*
 * Shows a screen before birth with three article lists and three buttons, and sends analytics for
 * the screen view, button taps and opened articles. onCreate inflates the layout and binds views
 * through ButterKnife. It then sets up the action bar, queues a scroll to the top and creates one
 * adapter per list, all sharing a single item-click listener, before asking RemoteConfigManager to
 * fetch. onStart runs after onCreate and again each time the screen returns to the foreground, and
 * it refills every adapter from BeforeBirthArticleModel. The adapters therefore have to exist
 * before onStart, which the order set up in onCreate ensures.
 */
package jp.co.briratia.ninarubaby.ui.beforebirth;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ScrollView;

import androidx.appcompat.app.ActionBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.HashMap;
import java.util.Map;

import jp.co.briratia.ninarubaby.R;
import jp.co.briratia.ninarubaby.enums.FAEventName;
import jp.co.briratia.ninarubaby.enums.GAEventName;
import jp.co.briratia.ninarubaby.enums.GAScreenName;
import jp.co.briratia.ninarubaby.models.BeforeBirthArticleModel;
import jp.co.briratia.ninarubaby.ui.NinarubabyBaseActivity;
import jp.co.briratia.ninarubaby.ui.NinarubabyWebViewActivity;
import jp.co.briratia.ninarubaby.ui.tutorial.TutorialActivity;
import jp.co.briratia.ninarubaby.utils.RemoteConfigManager;
import jp.co.briratia.ninarubaby.views.adapters.articleAdapter.ArticleAdapter;
import jp.co.briratia.ninarubaby.views.extensions.NonScrollListView;
import jp.co.briratia.ninarubaby.views.objects.ArticleItemObject;

public class BeforeBirthActivity extends NinarubabyBaseActivity {
    private static final String TAG = BeforeBirthActivity.class.getName();

    /**
     * These fields are filled when ButterKnife.bind runs in onCreate; before that call they are
     * null.
     */
    @BindView(R.id.flow_of_birth_article_list_view)
    NonScrollListView mFlowOfBirthArticleListView;
    @BindView(R.id.preparation_birth_article_list_view)
    NonScrollListView mPreparationBirthArticleListView;
    @BindView(R.id.postpartum_preparation_article_list_view)
    NonScrollListView mPostpartumPreparationArticleListView;
    @BindView(R.id.before_birth_scroll_view)
    ScrollView mBeforeBirthScrollView;

    /**
     * Each adapter is created for one list view in setupArticleLists during onCreate and refilled
     * in updateArticleLists during onStart.
     */
    private ArticleAdapter mPreparationBirthArticlesAdapter;
    private ArticleAdapter mFlowOfBirthArticlesAdapter;
    private ArticleAdapter mPostpartumPreparationArticlesAdapter;

    /**
     * One handler serves all three buttons, chosen by the clicked view's id; the binding wires it
     * only to these ids, so the default branch is reached only by a direct call with another view.
     */
    @OnClick({R.id.input_birthday_button, R.id.birth_date_flow_button, R.id.readmore_before_birth_articles})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.input_birthday_button:
                Intent intentTutorial = new Intent(getApplicationContext(), TutorialActivity.class);
                // A boolean extra under a package-qualified key marks the launch as coming from
                // this screen; TutorialActivity has to read the same key.
                intentTutorial.putExtra("jp.co.briratia.ninarubaby.EXTRA_FROM_BEFORE_BIRTH_FLG", true);
                startActivity(intentTutorial);
                // Taps are logged to both the GA and FA enums here, the read-more button logs only
                // GA, and the timeline button logs nothing.
                GAEventName.BEFOREBIRTH_BIRTH_BUTTON_TAP.sendEvent(this);
                FAEventName.BEFOREBIRTH_BIRTH_BUTTON_TAP.sendEvent(this);
                break;

            case R.id.birth_date_flow_button:
                Intent intentBirthTimeline = new Intent(getApplicationContext(), BirthTimelineActivity.class);
                startActivity(intentBirthTimeline);
                break;

            case R.id.readmore_before_birth_articles:
                // The URL is joined from a base and a path, and the same string goes both to the
                // web view extra and to the GA event, so the two always match.
                String URL = new StringBuilder().append("https://articles.example").append("/pregnancy/birth").toString();
                Intent intentArticleWebView = new Intent(getApplicationContext(), NinarubabyWebViewActivity.class);
                intentArticleWebView.putExtra("jp.co.briratia.ninarubaby.EXTRA_ARTICLE_WEBVIEW_URL", URL);
                startActivity(intentArticleWebView);
                GAEventName.BEFOREBIRTH_HACKTOP.sendEvent(this, URL);
                break;

            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_before_birth);
        ButterKnife.bind(this);

        setUpActionBar();
        scrollToTop();
        setupArticleLists();

        // The fetch is requested once per onCreate, after the views are bound and the lists are
        // set up.
        RemoteConfigManager.fetch(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        GAScreenName.BEFORE_BIRTH.sendPageview(this);
        // Lists are refilled here rather than in onCreate so that returning to the screen reloads
        // them; this relies on the adapters built in onCreate.
        updateArticleLists();
    }

    private void setupArticleLists() {
        setupPreparationBirthArticlesView();
        setupFlowOfBirthArticlesView();
        setupPostpartumPreparationArticlesView();
    }

    private void updateArticleLists() {
        updatePreparationBirthArticles();
        updateFlowOfBirthArticles();
        updatePostpartumPreparationArticles();
    }

    private void setupPreparationBirthArticlesView() {
        mPreparationBirthArticlesAdapter = new ArticleAdapter(getApplicationContext());
        mPreparationBirthArticleListView.setAdapter(mPreparationBirthArticlesAdapter);
        mPreparationBirthArticleListView.setOnItemClickListener(mOnItemClickListener);
    }

    private void setupFlowOfBirthArticlesView() {
        mFlowOfBirthArticlesAdapter = new ArticleAdapter(getApplicationContext());
        mFlowOfBirthArticleListView.setAdapter(mFlowOfBirthArticlesAdapter);
        mFlowOfBirthArticleListView.setOnItemClickListener(mOnItemClickListener);
    }

    private void setupPostpartumPreparationArticlesView() {
        mPostpartumPreparationArticlesAdapter = new ArticleAdapter(getApplicationContext());
        mPostpartumPreparationArticleListView.setAdapter(mPostpartumPreparationArticlesAdapter);
        mPostpartumPreparationArticleListView.setOnItemClickListener(mOnItemClickListener);
    }

    /**
     * Each update replaces the adapter's contents with the model's list and then calls
     * notifyDataSetChanged; without that call the list view would keep drawing its old rows.
     */
    private void updatePreparationBirthArticles() {
        mPreparationBirthArticlesAdapter.setupByArticleEntities(BeforeBirthArticleModel.getPreparationBirthArticles());
        mPreparationBirthArticlesAdapter.notifyDataSetChanged();
    }

    private void updateFlowOfBirthArticles() {
        mFlowOfBirthArticlesAdapter.setupByArticleEntities(BeforeBirthArticleModel.getFlowOfBirthArticles());
        mFlowOfBirthArticlesAdapter.notifyDataSetChanged();
    }

    private void updatePostpartumPreparationArticles() {
        mPostpartumPreparationArticlesAdapter.setupByArticleEntities(BeforeBirthArticleModel.getPostpartumPreparationArticles());
        mPostpartumPreparationArticlesAdapter.notifyDataSetChanged();
    }

    /**
     * All three lists share this listener: parent is whichever list was tapped, so the item comes
     * from that list's own adapter, and the cast throws unless each row is an ArticleItemObject.
     */
    private AdapterView.OnItemClickListener mOnItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            ArticleItemObject item = (ArticleItemObject) parent.getAdapter().getItem(position);
            item.openLink(getApplicationContext(), GAScreenName.ARTICLE_WEBVIEW__BEFORE_BIRTH_, view, null);

            // The FA event carries the item URL under the key "url", while the GA screen name is
            // handed to openLink.
            Map<String, String> fabp = new HashMap<>();
            fabp.put("url", item.getUrl());
            FAEventName.ARTICLEWEBVIEW_BEFORE_BIRTH_.sendEvent(getApplicationContext(), fabp);
        }
    };

    /**
     * Shows the action bar with only the custom view enabled, so the logo layout replaces the
     * title and home icon; the show/hide animation is switched off first so that show() does not
     * animate.
     */
    private void setUpActionBar() {
        ActionBar actionBar = getSupportActionBar();
        actionBar.setShowHideAnimationEnabled(false);
        actionBar.show();
        int options = ActionBar.DISPLAY_SHOW_CUSTOM;
        actionBar.setDisplayOptions(options);
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setCustomView(R.layout.view_basic_logo_actionbar);
    }

    private void scrollToTop(){
        // The scroll is posted to the view's queue so it runs after the pending layout pass;
        // scrolling directly in onCreate would act before the content has a size.
        mBeforeBirthScrollView.post(new Runnable() {
            @Override
            public void run() {
                mBeforeBirthScrollView.scrollTo(0, 0);
            }
        });
    }
}
