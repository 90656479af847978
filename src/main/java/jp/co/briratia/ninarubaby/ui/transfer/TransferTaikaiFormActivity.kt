/*
 * Runs the account-termination form. The user enters an email and password, and the button handler
 * checks that neither is empty before showing the progress bar and calling viewModel.doLogin. The
 * canLogin observer then opens either a confirmation dialog or a message dialog. A positive tap on
 * the confirmation dialog calls terminateAccount, and the isSuccessAccountTerminationRequest
 * observer opens MainActivity with the result and closes this screen. The field dialogType is
 * shared between the up button, the canLogin observer and onClickPositive, so a positive tap acts
 * on whichever dialog was shown last.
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

import jp.co.briratia.ninarubaby.Event
import jp.co.briratia.ninarubaby.R
import jp.co.briratia.ninarubaby.di.DaggerAppComponent
import jp.co.briratia.ninarubaby.enums.FAEventName
import jp.co.briratia.ninarubaby.ui.ActionConformationDialog
import jp.co.briratia.ninarubaby.ui.MainActivity
import jp.co.briratia.ninarubaby.ui.MessageDialog

class TransferTaikaiFormActivity : AppCompatActivity(), ActionConformationDialog.OnFragmentInteractionListener {

    @Inject
    lateinit var viewModel: TransferViewModel

    /**
     * Records which confirmation dialog is open, because both dialogs report taps through the same
     * onClickPositive callback.
     */
    enum class DialogType {
        BACK,
        TAIKAI
    }

    /**
     * Starts as BACK and is overwritten each time a confirmation dialog is shown.
     */
    private var dialogType = DialogType.BACK

    /**
     * Injection runs in the constructor, before onCreate, so viewModel is already set when the
     * observers and click listener use it.
     */
    init {
        DaggerAppComponent.create().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_transfer_taikai_form)
        setActionBar()
        setObserver()
        setClickListener()
    }

    override fun onSupportNavigateUp(): Boolean {
        val title = getString(R.string.transfer_action_conformation_title)
        val message = getString(R.string.transfer_action_conformation_message)

        viewModel.getActionConformationDialog(title, message)
            .show(
                this.supportFragmentManager,
                TransferTaikaiFormActivity::class.java.simpleName
            )

        // This is set after show(), but no dialog button can be tapped until this method returns
        // on the main thread, so onClickPositive always sees the new value.
        dialogType = DialogType.BACK
        return super.onSupportNavigateUp()
    }

    /**
     * BACK closes the form without changes, while TAIKAI starts the termination request and logs
     * the popup tap.
     */
    override fun onClickPositive() {
        when (dialogType) {
            DialogType.BACK -> finish()
            DialogType.TAIKAI -> {
                // The progress bar stays visible until the isSuccessAccountTerminationRequest
                // observer hides it.
                findViewById<ProgressBar>(R.id.taikaiProgressBar).visibility = View.VISIBLE
                viewModel.terminateAccount(this)
                viewModel.sendFirebaseLog(FAEventName.REGISTRATION_TAIKAI_POPUP_TAP.eventName, mapOf())
            }
            else -> {
                /** 処理なし */
            }
        }
    }

    override fun onClickNegative() {
        /** 何もしない */
    }

    private fun setActionBar() {
        supportActionBar?.apply {
            title = "アカウント登録解除"
            setDisplayHomeAsUpEnabled(true)
        }
    }

    private fun setObserver() {
        viewModel.isValidEmail.observe(this, Observer { isValidEmail ->
            if (isValidEmail) showValidStateForEmailField()
            else showErrorStateForEmailField()
        })

        viewModel.isValidPassword.observe(this, Observer { isPasswordValid ->
            if (isPasswordValid) showValidStateForPasswordFields()
            else showErrorStateForPasswordFields()
        })

        // The observer acts only when contentIfNotHandled returns a non-null value. For example,
        // true opens the termination confirmation and sets TAIKAI, and false shows a message
        // dialog instead.
        viewModel.canLogin.observe(this, Observer { event: Event<Boolean> ->
            event.contentIfNotHandled?.let { canLogin ->
                if (canLogin) {
                    val title = getString(R.string.transfer_action_conformation_title_taikai)
                    val message = getString(R.string.transfer_action_conformation_message_taikai)
                    viewModel.getActionConformationDialog(title, message)
                        .show(
                            this.supportFragmentManager,
                            TransferTaikaiFormActivity::class.java.simpleName
                        )
                    dialogType = DialogType.TAIKAI
                } else {
                    MessageDialog.newInstance("入力された情報のアカウントがありません。","メールアドレスかパスワードが違います。")
                            .show(this.supportFragmentManager, TransferTaikaiFormActivity::class.java.toString())
                }
                // The button handler showed the progress bar before doLogin, so it is hidden here
                // in both outcomes.
                findViewById<ProgressBar>(R.id.taikaiProgressBar).visibility = View.INVISIBLE
            }
        })

        viewModel.isSuccessAccountTerminationRequest.observe(this, Observer { event ->
            findViewById<ProgressBar>(R.id.taikaiProgressBar).visibility = View.INVISIBLE
            event.contentIfNotHandled?.let { result ->
                val intent = Intent(applicationContext, MainActivity::class.java)
                if (result) {
                    // The result is passed as the String "true" or "false", not as a Boolean
                    // extra, so the receiver must read it as a string.
                    intent.putExtra("isTransferAccountTermination", "true")
                } else {
                    intent.putExtra("isTransferAccountTermination", "false")
                }
                startActivity(intent)
                // Finishing removes the form from the back stack, so going back from MainActivity
                // does not return here.
                finish()
            }
        })
    }

    private fun setClickListener() {
        findViewById<Button>(R.id.taikaiButton).setOnClickListener {
            val email = findViewById<TextInputEditText>(R.id.taikaiEmailField).text.toString()
            val password = findViewById<TextInputEditText>(R.id.taikaiPasswordField).text.toString()

            // When this returns false, the handler stops without showing progress or calling
            // doLogin.
            val isFormNotEmpty = viewModel.validateNotEmpty(email,password)
            if (isFormNotEmpty) {
                findViewById<ProgressBar>(R.id.taikaiProgressBar).visibility = View.VISIBLE
                // Both fields are reset to valid styling so that error styling from an earlier
                // attempt does not remain while logging in.
                showValidStateForEmailField()
                showValidStateForPasswordFields()
                // The activity itself is passed as lo.
                val lifecycleScope = this
                viewModel.doLogin(
                    email,
                    password,
                    lo = lifecycleScope
                )
            }
        }

    }

    private fun showValidStateForEmailField() {
        // INVISIBLE hides the message but keeps its space, so the layout does not shift when
        // errors toggle.
        findViewById<TextView>(R.id.taikaiEmailErrorMessage).visibility = View.INVISIBLE
        findViewById<TextInputEditText>(R.id.taikaiEmailField)
            .setBackgroundResource(R.drawable.transfer_input_valid)
    }

    private fun showErrorStateForEmailField() {
        findViewById<TextView>(R.id.taikaiEmailErrorMessage).visibility = View.VISIBLE
        findViewById<TextInputEditText>(R.id.taikaiEmailField)
            .setBackgroundResource(R.drawable.transfer_input_error)
    }

    private fun showValidStateForPasswordFields() {
        findViewById<TextView>(R.id.taikaiPasswordErrorMessage).visibility = View.INVISIBLE
        findViewById<TextInputEditText>(R.id.taikaiPasswordField)
            .setBackgroundResource(R.drawable.transfer_input_valid)
    }

    private fun showErrorStateForPasswordFields() {
        findViewById<TextView>(R.id.taikaiPasswordErrorMessage).visibility = View.VISIBLE
        findViewById<TextInputEditText>(R.id.taikaiPasswordField)
            .setBackgroundResource(R.drawable.transfer_input_error)
    }

}
