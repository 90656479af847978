/*
 * Shows the signed-in user's email and offers a button that logs an analytics event and opens the
 * email-change login screen. The up button simply finishes the activity.
 */
package jp.co.briratia.ninarubaby.ui.transfer

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import javax.inject.Inject

import jp.co.briratia.ninarubaby.R
import jp.co.briratia.ninarubaby.di.DaggerAppComponent
import jp.co.briratia.ninarubaby.enums.FAEventName

class TransferUserInfoActivity : AppCompatActivity() {

    @Inject
    lateinit var viewModel: TransferViewModel

    init {
        // Injection runs in the constructor, so viewModel is set before onCreate uses it.
        DaggerAppComponent.create().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_transfer_user_info)
        setActionBar()
        setClickListener()
        showUserInfo()
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return super.onSupportNavigateUp()
    }

    private fun setActionBar() {
        supportActionBar?.apply {
            title = "アカウント情報の確認・変更"
            setDisplayHomeAsUpEnabled(true)
        }
    }

    private fun setClickListener() {
        findViewById<Button>(R.id.userInfoEmailChangeButton).setOnClickListener { view ->
            viewModel.sendFirebaseLog(FAEventName.USERINFO_MAILCHANGE_TAP.eventName, mapOf())
            val intent = Intent(this, TransferEmailChangeLoginActivity::class.java)
            startActivity(intent)
        }
    }

    private fun showUserInfo(){
        // When getUserIfVerified passes null, the callback returns early and the email view keeps
        // its layout text.
        viewModel.getFirebaseAuth().getUserIfVerified { user ->
            user?:return@getUserIfVerified //nnはしない
            val email = findViewById<TextView>(R.id.userInfoEmail)
            email.text = user.email
        }
    }
}
