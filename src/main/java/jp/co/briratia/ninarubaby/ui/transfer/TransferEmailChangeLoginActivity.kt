/*
 * Asks the user for the current email address and password before the registered email is changed.
 * The Next button reads both fields, stops if the view model's empty check fails, shows the
 * progress bar, clears error highlights and asks the view model to log in. Results come back
 * through three LiveData values watched in setObserver. A true login result opens
 * TransferNewEmailRegistrationActivity and a false one shows a failure dialog. Up navigation asks
 * for confirmation through ActionConformationDialog, whose positive answer finishes the screen,
 * and both buttons ignore taps while viewModel.isClickable is false.
 */
package jp.co.briratia.ninarubaby.ui.transfer

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer

import com.google.android.material.textfield.TextInputEditText

import javax.inject.Inject

import jp.co.briratia.ninarubaby.R
import jp.co.briratia.ninarubaby.di.DaggerAppComponent
import jp.co.briratia.ninarubaby.ui.ActionConformationDialog
import jp.co.briratia.ninarubaby.ui.MessageDialog

/**
 * 引き継ぎ情報入力画面
 */
class TransferEmailChangeLoginActivity : AppCompatActivity(), ActionConformationDialog.OnFragmentInteractionListener {

    @Inject
    lateinit var viewModel: TransferViewModel

    init {
        // Runs at construction, so viewModel is set before onCreate installs the listeners and
        // observers that read it.
        DaggerAppComponent.create().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_transfer_email_change)

        setActionBar()
        setClickListener()
        // Must follow setContentView, because the listeners and observer callbacks look up views
        // by id in this layout.
        setObserver()
    }

    override fun onSupportNavigateUp(): Boolean {
        // 確認ダイアログを表示
        val title: String = getString(R.string.transfer_action_conformation_title)
        val message: String = getString(R.string.transfer_action_conformation_message)
        // The dialog answers through onClickPositive or onClickNegative of this activity, which
        // implements its listener; only the positive answer leaves the screen.
        val dialogInstance: ActionConformationDialog = viewModel.getActionConformationDialog(title, message)
        dialogInstance.show(supportFragmentManager, TransferNewUserRegistrationActivity::class.java.simpleName)

        return super.onSupportNavigateUp()
    }

    /**
     * 確認ダイアログの「はい」を選択時のイベント
     */
    override fun onClickPositive() {
        // 画面終了
        finish()
    }

    /**
     * 何もしない
     */
    override fun onClickNegative() { }

    /**
     * アクションバーを設定
     */
    private fun setActionBar() {
        supportActionBar?.apply {
            title = "登録メールアドレス変更"
            setDisplayHomeAsUpEnabled(true)
        }
    }

    /**
     * ボタンのクリックリスナーを設定
     */
    private fun setClickListener() {
        // 「次へ」ボタン
        val nextButton: Button = findViewById(R.id.emailChangeNextButton)
        nextButton.setOnClickListener {
            // クリック可能かチェック
            if (viewModel.isClickable) {
                // アドレス/パスワードを取得
                val email: TextInputEditText = findViewById(R.id.emailChangeCurrentEmail)
                val inputEmail: String = email.text.toString()
                val password: TextInputEditText = findViewById(R.id.emailChangeCurrentPassword)
                val inputPass: String = password.text.toString()

                // 空チェック
                if (!viewModel.validateNotEmpty(inputEmail, inputPass)) {
                    // Returning here leaves the progress bar hidden, makes no login call and does
                    // not clear existing highlights.
                    return@setOnClickListener
                }

                // プログレスバー表示
                val progressBar: ProgressBar = findViewById(R.id.emailChangeProgressBar)
                progressBar.visibility = View.VISIBLE

                // エラーのハイライト消去
                showValidStateForEmailField()
                // Clearing both highlights before the request keeps an error from an earlier
                // attempt off screen while the login runs; the isValid observers can still set
                // them again.
                showValidStateForPasswordFields()

                // 現在のユーザーでログイン
                viewModel.doLogin(inputEmail, inputPass, this)
            }
        }

        // 「パスワード再発行手順」ボタン
        val passwordButton = findViewById<Button>(R.id.emailChangePasswordReissueProcedureButton)
        passwordButton.setOnClickListener {
            // クリック可能かチェック
            if (viewModel.isClickable) {
                // パスワード再発行画面に遷移
                val intent = Intent(this, TransferPasswordReissueActivity::class.java)
                startActivity(intent)
            }
        }
    }

    private fun setObserver() {
        // Emailフィールドのバリデーションチェック
        viewModel.isValidEmail.observe(this, Observer {
            if (it) {
                showValidStateForEmailField()
            } else {
                showErrorStateForEmailField()
            }
        })

        // パスワードのバリデーションチェック
        viewModel.isValidPassword.observe(this, Observer {
            if (it) {
                // パスワード欄を正常扱い
                showValidStateForPasswordFields()
            } else {
                // パスワード欄をエラー扱い
                showErrorStateForPasswordFields()
            }
        })

        // ログイン可否判定の監視
        viewModel.canLogin.observe(this, Observer { event ->
            event.getContentIfNotHandled()?.let {
                // フィールドは正常に変更
                showValidStateForEmailField()
                // プログレスバー非表示
                val progressBar: ProgressBar = findViewById(R.id.emailChangeProgressBar)
                // The ?.let body runs only when getContentIfNotHandled returns a value, so an
                // event it reports as handled neither hides the bar nor navigates; INVISIBLE keeps
                // the bar's layout space.
                progressBar.visibility = View.INVISIBLE

                // true moves on to entering the new address; false keeps the user here with a
                // fixed failure message, and the input fields stay as typed for another try.
                if (it) {
                    // ログインstatusがOKなら登録新メールアドレス/パスワード入力画面へ
                    val intent = Intent(this, TransferNewEmailRegistrationActivity::class.java)
                    startActivity(intent)
                } else {
                    // ログイン失敗ダイアログ
                    val dialogInstance: MessageDialog = MessageDialog.newInstance("ログインに失敗しました。", "メールアドレスかパスワードが違います。")
                    dialogInstance.show(supportFragmentManager, TransferEmailChangeLoginActivity::class.java.toString())
                }
            }
        })
    }

    /**
     * メールアドレスフィールドのバリデーションOKの際のUIを設定する
     */
    private fun showValidStateForEmailField() {
        val message: TextView = findViewById(R.id.emailChangeCurrentEmailErrorMessage)
        message.visibility = View.INVISIBLE
        val input: TextInputEditText = findViewById(R.id.emailChangeCurrentEmail)
        // The valid and error helpers for each field differ only in the message visibility and the
        // background drawable, so the two states always switch together.
        input.setBackgroundResource(R.drawable.transfer_input_valid)
    }

    /**
     * メールアドレスフィールドのバリデーションエラーの際のUIを設定する
     */
    private fun showErrorStateForEmailField() {
        val message: TextView = findViewById(R.id.emailChangeCurrentEmailErrorMessage)
        message.visibility = View.VISIBLE
        val input: TextInputEditText = findViewById(R.id.emailChangeCurrentEmail)
        input.setBackgroundResource(R.drawable.transfer_input_error)
    }

    /**
     * パスワードフィールドのバリデーションOKの際のUIを設定する
     */
    private fun showValidStateForPasswordFields() {
        val message: TextView = findViewById(R.id.emailChangeCurrentPasswordErrorMessage)
        message.visibility = View.INVISIBLE
        val input: TextInputEditText = findViewById(R.id.emailChangeCurrentPassword)
        input.setBackgroundResource(R.drawable.transfer_input_valid)
    }

    /**
     * パスワードフィールドのバリデーションエラーの際のUIを設定する
     */
    private fun showErrorStateForPasswordFields() {
        val message: TextView = findViewById(R.id.emailChangeCurrentPasswordErrorMessage)
        message.visibility = View.VISIBLE
        val input: TextInputEditText = findViewById(R.id.emailChangeCurrentPassword)
        input.setBackgroundResource(R.drawable.transfer_input_error)
    }
}
