/*
 * Runs the tutorial in a ViewPager: three image pages followed by InitialChildSettingFragment as
 * the final page. onCreate builds the pages, wires the back, next and skip arrows, turns off
 * Firebase in-app messages until onDestroy and starts a remote config fetch. onStart jumps
 * straight to the child setting page when the activity was launched with
 * EXTRA_FROM_BEFORE_BIRTH_FLG. Arrow visibility is recomputed on each page selection: all three
 * are hidden on the last page, and back is also hidden on the first.
 */
package jp.co.briratia.ninarubaby.ui.tutorial;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.firebase.inappmessaging.FirebaseInAppMessaging;

import jp.co.briratia.ninarubaby.R;
import jp.co.briratia.ninarubaby.enums.FAEventName;
import jp.co.briratia.ninarubaby.enums.GAScreenName;
import jp.co.briratia.ninarubaby.utils.RemoteConfigManager;
import jp.co.briratia.ninarubaby.views.adapters.TutorialFragmentAdapter;

public class TutorialActivity extends AppCompatActivity {
    private static final String TAG = TutorialActivity.class.getName();
    private static final String TUTORIAL_IMAGE_PREFIX_NAME = "tutorial_";
    /**
     * Also the index of the child setting page, since that page is added right after the images:
     * indices 0 to 2 hold images and index 3 holds the settings.
     */
    private static final int NUMBER_OF_IMAGE_PAGE = 3;

    /**
     * Boolean extra read in onStart; when it is true the activity opens on the child setting page.
     */
    public static final String EXTRA_FROM_BEFORE_BIRTH_FLG = "jp.co.briratia.ninarubaby.EXTRA_FROM_BEFORE_BIRTH_FLG";

    @BindView(R.id.tutorial_view_pager)
    ViewPager mTutorialViewPager;
    @BindView(R.id.tutorial_back_button)
    ImageView mTutorialBackButton;
    @BindView(R.id.tutorial_next_button)
    ImageView mTutorialNextButton;
    @BindView(R.id.tutorial_skip_button)
    ImageView mTutorialSkipButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tutorial);
        ButterKnife.bind(this);
        hideActionBar();
        setPage();
        // Paired with the call in onDestroy, so in-app messages stay hidden for the whole life of
        // the tutorial.
        FirebaseInAppMessaging.getInstance().setMessagesSuppressed(true);
        // InitialChildSettingFragment later reads its registration button pattern through
        // RemoteConfigManager.
        RemoteConfigManager.fetch(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs in onStart, so each return to the activity with the flag set goes back to the
        // setting page.
        showChildSettingIfFromBeforeBirth();
        GAScreenName.TUTORIAL.sendPageview(this);
    }

    @Override
    public void onDestroy() {
      super.onDestroy();
      FirebaseInAppMessaging.getInstance().setMessagesSuppressed(false);
    }

    private void hideActionBar() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
    }

    private void setPage() {
        final TutorialFragmentAdapter adapter = new TutorialFragmentAdapter(getSupportFragmentManager());

        // i runs from 1 to 3, so drawables tutorial_1 to tutorial_3 are looked up by name;
        // getIdentifier returns 0 when no drawable has that name.
        for (int i = 1; i < NUMBER_OF_IMAGE_PAGE + 1; i++) {
            String imageId = TUTORIAL_IMAGE_PREFIX_NAME + String.valueOf(i);
            int id = getApplicationContext().getResources().getIdentifier(
                    imageId, "drawable", getApplicationContext().getPackageName());
            adapter.add(TutorialFragment.newInstance(id));
        }
        adapter.add(new InitialChildSettingFragment());

        mTutorialViewPager.setAdapter(adapter);
        mTutorialViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // With four pages, positions 0 to 2 show the arrows and position 3 hides them; the
                // position 0 check runs afterwards, so it overrides the visible back arrow on the
                // first page.
                if (position != adapter.getCount() - 1) {
                    mTutorialNextButton.setVisibility(View.VISIBLE);
                    mTutorialBackButton.setVisibility(View.VISIBLE);
                    mTutorialSkipButton.setVisibility(View.VISIBLE);
                } else {
                    mTutorialNextButton.setVisibility(View.INVISIBLE);
                    mTutorialBackButton.setVisibility(View.INVISIBLE);
                    mTutorialSkipButton.setVisibility(View.INVISIBLE);
                }
                if (position == 0) { mTutorialBackButton.setVisibility(View.INVISIBLE); }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

            @Override
            public void onPageScrollStateChanged(int state) {}
        });

        mTutorialNextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FAEventName.TUTORIAL_NEXT_BUTTON.sendEvent(TutorialActivity.this);
                mTutorialViewPager.setCurrentItem(mTutorialViewPager.getCurrentItem() + 1, true);
            }
        });
        mTutorialBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTutorialViewPager.setCurrentItem(mTutorialViewPager.getCurrentItem() - 1, true);
            }
        });
        mTutorialSkipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FAEventName.TUTORIAL_SKIP_BUTTON.sendEvent(TutorialActivity.this);
                // Jumps to adapter.getCount() - 1, which is index 3, the child setting page.
                mTutorialViewPager.setCurrentItem(adapter.getCount() - 1, true);
            }
        });
    }

    private void showChildSettingIfFromBeforeBirth() {
        Intent intent = getIntent();
        // Defaults to false when the extra is absent.
        Boolean fromBeforeBirth = intent.getBooleanExtra(EXTRA_FROM_BEFORE_BIRTH_FLG, false);

        if (fromBeforeBirth) {
            mTutorialViewPager.setCurrentItem(NUMBER_OF_IMAGE_PAGE);
        }
    }
}
