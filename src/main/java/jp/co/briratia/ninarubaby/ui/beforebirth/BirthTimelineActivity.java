/*
 * Shows the birth timeline layout and sends the BEFORE_BIRTH_TIMELINE pageview each time the
 * screen starts; onCreate only inflates and binds.
 */
package jp.co.briratia.ninarubaby.ui.beforebirth;

import android.os.Bundle;

import butterknife.ButterKnife;

import jp.co.briratia.ninarubaby.R;
import jp.co.briratia.ninarubaby.enums.GAScreenName;
import jp.co.briratia.ninarubaby.ui.NinarubabyBaseActivity;

public class BirthTimelineActivity extends NinarubabyBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_birth_timeline);
        ButterKnife.bind(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Sent in onStart so each return to the screen is logged, not only the first creation.
        GAScreenName.BEFORE_BIRTH_TIMELINE.sendPageview(this);
    }
}
