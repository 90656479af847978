/*
 * Runs the screen where a signed-in user submits a new email address during account transfer. On
 * creation it reads uid and email from the verified Firebase user. The submit button then
 * validates the typed address with viewModel.isValid, shows a progress bar and calls
 * viewModel.changeEmail. The isSuccessEmailChange observer hides the bar and either opens the
 * email confirmation screen with the stored uid and email or shows a failure dialog. isValidEmail
 * only switches the field between valid and error styling.
 */
package jp.co.briratia.ninarubaby.ui.transfer

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.textfield.TextInputEditText
import jp.co.briratia.es.authentication.User
import jp.co.briratia.ninarubaby.R
import jp.co.briratia.ninarubaby.di.DaggerAppComponent
import jp.co.briratia.ninarubaby.enums.FAEventName
import jp.co.briratia.ninarubaby.enums.TransferClassNameEnum
import jp.co.briratia.ninarubaby.ui.ActionConformationDialog
import jp.co.briratia.ninarubaby.ui.MessageDialog
import javax.inject.Inject

class TransferNewEmailRegistrationActivity : AppCompatActivity(),
    ActionConformationDialog.OnFragmentInteractionListener {

    @Inject
    lateinit var viewModel: TransferViewModel
    /**
     * uid and email are filled only when getUserIfVerified passes a non-null user; otherwise they
     * keep their initial values and are forwarded that way.
     */
    private var uid: String = ""
    private var email: String = ""

    init {
        DaggerAppComponent.create().inject(this)
    }

    // Activityライフサイクル - onCreate
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_transfer_new_email_registration)

        // セットアップ
        getFirebaseData()
        setActionBar()
        setObserver()
        setClickListener()
    }

    // 戻るボタンをタップ
    override fun onSupportNavigateUp(): Boolean {
        val title = getString(R.string.transfer_action_conformation_title)
        val message = getString(R.string.transfer_action_conformation_message)
        val modalDialog = viewModel.getActionConformationDialog(title, message)
        modalDialog.show(
            supportFragmentManager,
            TransferNewUserRegistrationActivity::class.java.simpleName
        )
        return super.onSupportNavigateUp()
    }

    // インタフェース(仮)
    override fun onClickNegative() {}
    override fun onClickPositive() {
        finish()
    }

    // Firebaseのデータを取得
    private fun getFirebaseData() {
        viewModel.getFirebaseAuth().getUserIfVerified { user: User? ->
            if (user == null) return@getUserIfVerified

            // uid, email を取得
            uid = user.uid
            // This is the account's address at lookup time, not the one typed into newEmailField,
            // and it is the one the confirmation screen is sent.
            email = user.email
        }
    }

    // アクションバーのセットアップ
    private fun setActionBar() {
        supportActionBar?.apply {
            title = "登録メールアドレス変更"
            setDisplayHomeAsUpEnabled(true)
        }
    }

    // 変数セットアップ
    private fun setObserver() {
        // バリデーション結果が変化した場合の処理
        viewModel.isValidEmail.observe(this) { isValid ->
            if (isValid) {
                showValidStateForEmailField()
            } else {
                showErrorStateForEmailField()
            }
        }
        // メールアドレス変更結果の処理
        viewModel.isSuccessEmailChange.observe(this) { result ->
            result.getContentIfNotHandled()?.let { isSuccess ->
                // プログレスバーを隠す
                val pbNewEmail = findViewById<ProgressBar>(R.id.newEmailProgressBar)
                pbNewEmail.visibility = View.INVISIBLE

                // The spinner is hidden before branching, so it disappears on both success and
                // failure. The block runs only when getContentIfNotHandled returns a non-null
                // value.
                if (isSuccess) {
                    // 送信が成功した場合
                    // メアド変更コンファメーション画面に遷移
                    val intent = Intent(this, TransferEmailConformationActivity::class.java)
                    intent.putExtra(
                        "transferSourceActivityName",
                        TransferClassNameEnum.EMAIL_CHANGE.className
                    )
                    // uid and email are the values captured in getFirebaseData; the EMAIL_CHANGE
                    // name marks this screen as the source.
                    intent.putExtra("uid", uid)
                    intent.putExtra("email", email)

                    // FA（メアド変更を送信ボタンタップ）
                    val eventName = FAEventName.MAILCHANGE_SUBMITBUTTON_TAP.eventName
                    // The submit-tap event is logged only after a successful change. This screen
                    // is not finished, so it remains beneath the confirmation screen.
                    viewModel.sendFirebaseLog(eventName, emptyMap())
                    // 遷移
                    startActivity(intent)
                } else {
                    // 送信が失敗した場合
                    // エラーを表示
                    MessageDialog.newInstance(
                        "メールアドレス変更に失敗しました。",
                        "メニューページの「アカウント情報の確認・変更」から再度アドレス変更を行ってください。"
                    ).show(
                        supportFragmentManager,
                        TransferNewEmailRegistrationActivity::class.java.toString()
                    )
                }
            }
        }
    }

    // クリックリスナーのセットアップ
    private fun setClickListener() {
        // メアドを送信タップ時
        findViewById<Button>(R.id.newEmailRegistrationButton).setOnClickListener {
            // 連続タップの場合早期終了
            if (!viewModel.isClickable) return@setOnClickListener

            // テキストフィールドに入力されている内容を取得・バリデーション
            val newEmail = findViewById<TextInputEditText>(R.id.newEmailField).text.toString()
            // An invalid address stops the tap here with no progress bar. Otherwise the error
            // styling is reset and changeEmail is called with this activity.
            val isValidResult = viewModel.isValid(newEmail)

            // 入力値が不正な場合早期終了
            if (!isValidResult) return@setOnClickListener

            // プログレスバーを表示
            val pbNewEmail = findViewById<ProgressBar>(R.id.newEmailProgressBar)
            // Double taps during the request are filtered only by viewModel.isClickable. The
            // button itself is never disabled.
            pbNewEmail.visibility = View.VISIBLE

            // バリデーション結果関連の表示を初期化
            showValidStateForEmailField()

            // メールアドレスを変更
            viewModel.changeEmail(newEmail, this)
        }
    }

    // バリデーション結果を反映する
    private fun showValidStateForEmailField() {
        // エラーメッセージ
        val emailErrorMessage = findViewById<TextView>(R.id.newEmailErrorMessage)
        // Each helper sets both the label visibility and the background, so the valid and error
        // states fully replace each other.
        emailErrorMessage.visibility = View.INVISIBLE
        // 背景色
        val emailField = findViewById<TextInputEditText>(R.id.newEmailField)
        emailField.setBackgroundResource(R.drawable.transfer_input_valid)
    }

    private fun showErrorStateForEmailField() {
        // エラーメッセージ
        val emailErrorMessage = findViewById<TextView>(R.id.newEmailErrorMessage)
        emailErrorMessage.visibility = View.VISIBLE
        // 背景色
        val emailField = findViewById<TextInputEditText>(R.id.newEmailField)
        emailField.setBackgroundResource(R.drawable.transfer_input_error)
    }
}
