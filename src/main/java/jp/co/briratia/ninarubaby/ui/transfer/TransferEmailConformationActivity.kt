/*
 * Completion screen shown at the end of a transfer flow; the caller's class name, passed in the
 * transferSourceActivityName extra, picks the action bar title, the extra mail hint and whether
 * logout data is sent. For the email change and password reissue flows it records the logout time
 * and sends user data when both uid and email extras arrived. Every source then gets the tutorial
 * and pre-birth flag check and the confirmation email time update. Back and Up both open
 * MainActivity with the same source name and then finish.
 */
package jp.co.briratia.ninarubaby.ui.transfer

import android.content.Intent
import android.os.Bundle
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import javax.inject.Inject

import jp.co.briratia.ninarubaby.R
import jp.co.briratia.ninarubaby.di.DaggerAppComponent
import jp.co.briratia.ninarubaby.enums.TransferClassNameEnum
import jp.co.briratia.ninarubaby.ui.MainActivity
import jp.co.briratia.ninarubaby.utils.NinarubabyDateUtils

/**
 * 引き継ぎ処理完了画面
 * 新規ユーザー登録/メールアドレス変更/パスワード再発行
 */
class TransferEmailConformationActivity : AppCompatActivity() {

    @Inject
    lateinit var viewModel: TransferViewModel

    init {
        DaggerAppComponent.create().inject(this)
    }

    private var sourceActivityName: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_transfer_email_conformation)

        // Read before setActionBar and the checks below, which all compare against it; a missing
        // extra becomes the text "null" here.
        sourceActivityName = intent.getStringExtra("transferSourceActivityName").toString()

        setActionBar()

        if (sourceActivityName == TransferClassNameEnum.EMAIL_CHANGE.className) { setMessage() }

        if (sourceActivityName == TransferClassNameEnum.EMAIL_CHANGE.className || sourceActivityName == TransferClassNameEnum.PASSWORD_REISSUE.className) {
            // メールアドレス変更、パスワード再発行の場合はログアウト時刻を記録し、ログアウト後のユーザーデータを送信
            val uid: String = intent.getStringExtra("uid").toString()
            val email: String = intent.getStringExtra("email").toString()

            // An absent extra reads as "null" (toString()), and the sending screens pass "" when no
            // verified user is signed in. Logout data is sent only when both values arrived.
            if (uid != "null" && email != "null" && uid != "" && email != "") {
                val time = NinarubabyDateUtils.getJst()
                viewModel.setLastLogoutTime(time)
                viewModel.sendCurrentUserDataAfterLogout(this, uid, email)
            }
        }

        // 必要に応じてチュートリアルを終わらせる、産前フラグをOFFにする
        viewModel.finishTutorialAndBeforeBirthIfNeeded()

        // 確認メール送信日時を更新
        viewModel.setConfirmationEmailTime()
    }

    override fun onSupportNavigateUp(): Boolean {
        goBackToMainActivity()
        finish()

        return super.onSupportNavigateUp()
    }

    /**
     * Back finishes this screen after opening MainActivity.
     */
    override fun onBackPressed() {
        goBackToMainActivity()
        finish()
    }

    /**
     * メイン画面に遷移する
     */
    private fun goBackToMainActivity() {
        val intent = Intent(this, MainActivity::class.java)
        // Passes the value on under the same extra key, so MainActivity receives exactly what this
        // screen got.
        intent.putExtra("transferSourceActivityName", sourceActivityName)
        startActivity(intent)
    }

    /**
     * アクションバーの設定
     */
    private fun setActionBar() {
        supportActionBar?.apply {
            val actionBarTitle = when (sourceActivityName) {
                // Example: EMAIL_CHANGE shares the new-registration title, PASSWORD_REISSUE gets
                // its own, and a missing or unknown source gives an empty title.
                TransferClassNameEnum.NEW_USER_REGISTRATION.className, TransferClassNameEnum.EMAIL_CHANGE.className -> "無料アカウント登録"
                TransferClassNameEnum.PASSWORD_REISSUE.className -> "パスワード再発行"
                else -> ""
            }

            title = actionBarTitle
            setDisplayHomeAsUpEnabled(true)
        }
    }

    /**
     * 確認メッセージのテキストを設定
     */
    private fun setMessage() {
        val message: TextView = findViewById(R.id.emailConfirmationMessage)
        // Set only for EMAIL_CHANGE; other sources keep the text from the layout.
        message.text = "しばらくしてもメールが届かない場合は、迷惑メールフォルダをご確認ください。"
    }
}
