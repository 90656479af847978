package jp.co.briratia.ninarubaby.ui;

import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the app's activities. The Up button of the action bar closes the screen.
 */
public class NinarubabyBaseActivity extends AppCompatActivity {
    protected final String TAG = getClass().getName();

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
