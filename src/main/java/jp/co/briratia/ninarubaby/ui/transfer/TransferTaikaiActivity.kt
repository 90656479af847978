/*
 * Shows an introductory screen for account deregistration: its next button opens
 * TransferTaikaiFormActivity, and the up arrow closes the screen.
 */
package jp.co.briratia.ninarubaby.ui.transfer

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import jp.co.briratia.ninarubaby.R
import kotlinx.android.synthetic.main.activity_transfer_taikai.*

class TransferTaikaiActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_transfer_taikai)
        setActionBar()
        setNextButton()
    }

    override fun onSupportNavigateUp(): Boolean {
        // Closes without a confirmation dialog, since this screen only explains the next step.
        finish()
        return super.onSupportNavigateUp()
    }

    private fun setActionBar() {
        supportActionBar?.apply {
            title = "アカウント登録解除"
            setDisplayHomeAsUpEnabled(true)
        }
    }

    private fun setNextButton() {
        taikaiNextButton.setOnClickListener {
            // This screen is not finished here, so going back from the form returns to it.
            val nextIntent = Intent(this, TransferTaikaiFormActivity::class.java)
            startActivity(nextIntent)
        }
    }
}
