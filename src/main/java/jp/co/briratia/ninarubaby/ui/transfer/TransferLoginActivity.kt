/*
 * Runs the account-transfer login screen: the login button reads both text fields, checks them
 * with viewModel.validateNotEmpty, shows a progress bar and calls viewModel.doLogin. Results come
 * back through view-model LiveData observed in setObserver. canLogin either loads saved user data
 * through getLatestSavedUserData or shows a failure dialog. isSuccessGetRequest handles the
 * no-data case, and isCompleteRestore finishes the restore and opens MainActivity.
 * setLoginButtonClickable blocks repeat taps from the tap until a result arrives, and paired
 * valid/error helpers style each field.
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
import jp.co.briratia.ninarubaby.R
import jp.co.briratia.ninarubaby.di.DaggerAppComponent
import jp.co.briratia.ninarubaby.enums.FAEventName
import jp.co.briratia.ninarubaby.enums.TransferClassNameEnum
import jp.co.briratia.ninarubaby.ui.ActionConformationDialog
import jp.co.briratia.ninarubaby.ui.MainActivity
import jp.co.briratia.ninarubaby.ui.MessageDialog
import javax.inject.Inject

class TransferLoginActivity : AppCompatActivity(),
    ActionConformationDialog.OnFragmentInteractionListener {

    @Inject
    lateinit var viewModel: TransferViewModel

    init {
        // Injection runs in the constructor, before onCreate, so viewModel is already set when
        // observers and listeners are attached; as a lateinit property it would throw if read
        // unset.
        DaggerAppComponent.create().inject(this)
    }

    // Activityライフサイクル - onCreate
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_transfer_login)

        // セットアップ
        setActionBar()
        setObserver()
        setClickListener()
    }

    // 戻るボタンをタップ
    override fun onSupportNavigateUp(): Boolean {
        val title = getString(R.string.transfer_action_conformation_title)
        val message = getString(R.string.transfer_action_conformation_message)
        // This activity implements the dialog's OnFragmentInteractionListener, whose two callbacks
        // follow below.
        val modalDialog = viewModel.getActionConformationDialog(title, message)
        modalDialog.show(
            supportFragmentManager,
            TransferNewUserRegistrationActivity::class.java.simpleName
        )
        return super.onSupportNavigateUp()
    }

    // インタフェース(仮)
    override fun onClickNegative() {}
    /**
     * Only the positive choice closes the screen; the negative callback is empty, leaving the form
     * as it was.
     */
    override fun onClickPositive() {
        finish()
    }

    // アクションバーのセットアップ
    private fun setActionBar() {
        supportActionBar?.apply {
            title = "ログイン"
            setDisplayHomeAsUpEnabled(true)
        }
    }

    // 変数セットアップ
    private fun setObserver() {
        // バリデーション結果が変化した場合の処理
        viewModel.isValidEmail.observe(this) { isValid ->
            if (isValid) {
                // isValidEmail and isValidPassword drive only field styling; they do not touch the
                // progress bar or the login button.
                showValidStateForEmailField()
            } else {
                showErrorStateForEmailField()
            }
        }
        viewModel.isValidPassword.observe(this) { isValid ->
            if (isValid) {
                showValidStateForPasswordFields()
            } else {
                showErrorStateForPasswordFields()
            }
        }
        // ログインユーザーステータスの処理
        viewModel.canLogin.observe(this) { result ->
            result.getContentIfNotHandled()?.let { status ->
                if (status) {
                    // ログインチェック成功
                    viewModel.getLatestSavedUserData(this)
                } else {
                    // ログインチェック失敗
                    val pbLogin = findViewById<ProgressBar>(R.id.loginProgressBar)
                    // A failed check ends the attempt here: the spinner is hidden, the failure
                    // event is logged, the button takes taps again and a dialog is shown. On
                    // success the spinner instead stays up while saved user data loads.
                    pbLogin.visibility = View.INVISIBLE

                    // ログイン失敗ログ
                    val eventName = FAEventName.USERLOGIN_FAIL.eventName
                    viewModel.sendFirebaseLog(eventName, emptyMap())

                    // 連続タップ防止解除
                    setLoginButtonClickable(true)
                    // エラーを表示
                    MessageDialog.newInstance(
                        "ログインに失敗しました。",
                        "メールアドレスかパスワードが違います。"
                    ).show(
                        supportFragmentManager,
                        TransferEmailChangeLoginActivity::class.java.toString()
                    )
                }
            }
        }
        // リモートユーザーデータ取得成功・失敗時の処理
        viewModel.isSuccessGetRequest.observe(this) { result ->
            result.getContentIfNotHandled()?.let { isSuccess ->
                // ProgressBarを隠す
                val pbLogin = findViewById<ProgressBar>(R.id.loginProgressBar)
                // The spinner is hidden for both outcomes, but only the false branch navigates. A
                // true result just re-enables the button, leaving navigation in this file to the
                // isCompleteRestore observer.
                pbLogin.visibility = View.INVISIBLE

                // 取得失敗時
                if (!isSuccess) {
                    // メイン画面に遷移
                    val intent = Intent(this, MainActivity::class.java)
                    // The LOGIN class name under transferSourceActivityName marks this screen as
                    // the source; the restore path below puts the same key and value.
                    intent.putExtra(
                        "transferSourceActivityName",
                        TransferClassNameEnum.LOGIN.className
                    )
                    // チュートリアル済にし、ご誕生前の設定を終了する
                    viewModel.finishTutorialAndBeforeBirthIfNeeded()

                    // APIから子供のデータが取得できなかったことを記録
                    val eventName = FAEventName.USERLOGIN_SUCCESS_WITH_NO_DATA.eventName
                    viewModel.sendFirebaseLog(eventName, emptyMap())

                    // 遷移
                    startActivity(intent)
                    // Finishing removes the login screen from the back stack, so Back from
                    // MainActivity does not return here.
                    finish()
                }
                // 連続タップ防止解除
                setLoginButtonClickable(true)
            }
        }
        // リモートユーザーデータ復元完了の処理
        viewModel.isCompleteRestore.observe(this) {
            // メイン画面に遷移
            val intent = Intent(this, MainActivity::class.java)
            // Unlike the no-data path, a completed restore also makes the last child the current
            // one before the success event is logged and MainActivity opens.
            intent.putExtra(
                "transferSourceActivityName",
                TransferClassNameEnum.LOGIN.className
            )

            // チュートリアル済にする
            viewModel.finishTutorialAndBeforeBirthIfNeeded()
            // 最新の子供を現在の子供に設定する
            viewModel.setLastChildAsCurrentChild()

            // ログイン成功ログ
            val eventName = FAEventName.USERLOGIN_SUCCESS.eventName
            viewModel.sendFirebaseLog(eventName, emptyMap())

            // 遷移
            startActivity(intent)
            finish()
        }
    }

    // クリックリスナーのセットアップ
    private fun setClickListener() {
        // パスワードを忘れた方タップ時
        findViewById<Button>(R.id.loginPasswordReissueButton).setOnClickListener {
            // 連続タップの場合早期終了
            if (!viewModel.isClickable) return@setOnClickListener

            // パスワード再発行画面に遷移
            val intent = Intent(this, TransferPasswordReissueActivity::class.java)

            // テキストフィールドをクリア、エラーメッセージを隠す
            val loginEmailField = findViewById<TextInputEditText>(R.id.loginEmailField)
            // Both fields are cleared before leaving for password reissue, so no typed password
            // remains when the user comes back.
            loginEmailField.text!!.clear()
            val loginPasswordField = findViewById<TextInputEditText>(R.id.loginPasswordField)
            loginPasswordField.text!!.clear()

            // 遷移
            startActivity(intent)
            // These resets still run within this click after startActivity, so the error labels
            // are already hidden when this screen shows again.
            showValidStateForEmailField()
            showValidStateForPasswordFields()
        }
        // ログインボタンタップ時
        findViewById<Button>(R.id.loginButton).setOnClickListener {
            // 連続タップ防止
            setLoginButtonClickable(false)

            // テキストフィールドに入力されている内容を取得
            var email =
                findViewById<TextInputEditText>(R.id.loginEmailField).text.toString()
            var password =
                findViewById<TextInputEditText>(R.id.loginPasswordField).text.toString()

            // 入力値が空の場合
            if (!viewModel.validateNotEmpty(email, password)) {
                // 連続タップ防止解除
                setLoginButtonClickable(true)
                // An empty field ends the tap with the button unblocked again. Every later path
                // must also unblock it, which the canLogin failure and isSuccessGetRequest
                // observers do.
                return@setOnClickListener
            }

            // ProgressBar表示
            val pbLogin = findViewById<ProgressBar>(R.id.loginProgressBar)
            pbLogin.visibility = View.VISIBLE

            // バリデーション結果関連の表示を初期化
            showValidStateForEmailField()
            // Old error styling is cleared once the input passes the empty check, so the fields
            // look valid while the request runs unless the view model reports otherwise.
            showValidStateForPasswordFields()

            // ログインを実行する
            viewModel.doLogin(email, password, this)
        }
    }

    // ログインボタンの連続タップ防止機能
    private fun setLoginButtonClickable(clickable: Boolean) {
        // ログインボタン
        val registerButton = findViewById<Button>(R.id.loginButton)
        // Setting isClickable to false makes the button ignore taps without changing its enabled
        // state or look. The password-reissue button checks viewModel.isClickable instead, which
        // this method does not change.
        registerButton.isClickable = clickable
    }

    // バリデーション結果を反映する
    private fun showValidStateForEmailField() {
        // エラーメッセージ
        val emailErrorMessage = findViewById<TextView>(R.id.loginEmailErrorMessage)
        emailErrorMessage.visibility = View.INVISIBLE
        // 背景色
        val emailField = findViewById<TextInputEditText>(R.id.loginEmailField)
        // The valid and error helpers are exact opposites: each sets the label visibility and the
        // background drawable together, so calling either fully overrides the other.
        emailField.setBackgroundResource(R.drawable.transfer_input_valid)
    }

    private fun showErrorStateForEmailField() {
        // エラーメッセージ
        val emailErrorMessage = findViewById<TextView>(R.id.loginEmailErrorMessage)
        emailErrorMessage.visibility = View.VISIBLE
        // 背景色
        val emailField = findViewById<TextInputEditText>(R.id.loginEmailField)
        emailField.setBackgroundResource(R.drawable.transfer_input_error)
    }

    private fun showValidStateForPasswordFields() {
        // エラーメッセージ
        val passwordErrorMessage = findViewById<TextView>(R.id.loginPasswordErrorMessage)
        passwordErrorMessage.visibility = View.INVISIBLE
        // 背景色
        val passwordField = findViewById<TextInputEditText>(R.id.loginPasswordField)
        passwordField.setBackgroundResource(R.drawable.transfer_input_valid)
    }

    private fun showErrorStateForPasswordFields() {
        // エラーメッセージ
        val passwordErrorMessage = findViewById<TextView>(R.id.loginPasswordErrorMessage)
        passwordErrorMessage.visibility = View.VISIBLE
        // 背景色
        val passwordField = findViewById<TextInputEditText>(R.id.loginPasswordField)
        passwordField.setBackgroundResource(R.drawable.transfer_input_error)
    }
}
