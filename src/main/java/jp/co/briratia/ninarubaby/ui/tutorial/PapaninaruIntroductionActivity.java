/*
 * Shows one screen with three click targets. One opens the link from app_link_papaninaru_setting
 * with ACTION_VIEW, one sends the app title and that same link as plain text with ACTION_SEND, and
 * one finishes the activity.
 */
package jp.co.briratia.ninarubaby.ui.tutorial;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.OnClick;

import jp.co.briratia.ninarubaby.R;

/**
 * Introduces the papa app: download it from the store, share it, or go back.
 */
public class PapaninaruIntroductionActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_papaninaru);
        // Must follow setContentView, because ButterKnife wires the @OnClick targets by finding
        // their IDs in the inflated layout.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.papaninaru_download_button, R.id.papaninaru_share_button, R.id.papaninaru_back_button})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.papaninaru_download_button:
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.app_link_papaninaru_setting)));
                startActivity(intent);
                break;
            case R.id.papaninaru_share_button:
                // The title and the link are joined by a single space, so the shared text reads as
                // the title, a space, then the link.
                String shareTarget = getString(R.string.app_title_papaninaru) + " " + getString(R.string.app_link_papaninaru_setting);
                startActivity(new Intent(Intent.ACTION_SEND)
                        .setType("text/plain")
                        .putExtra(Intent.EXTRA_TEXT, shareTarget));
                break;
            // Closing only finishes this activity and returns to whatever screen started it.
            case R.id.papaninaru_back_button:
                finish();
                break;
        }
    }
}
