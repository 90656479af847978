/*
 * Lets a user request a password reissue by entering an email address. The view model is injected
 * at construction, and onCreate then loads the verified user's uid and email and wires the action
 * bar, result observer and button. A button tap validates the typed address and calls
 * reissuePassword; the observer receives the outcome as an Event and either forwards to the email
 * confirmation screen or shows an error dialog. Up navigation asks for confirmation first, and
 * only the positive choice closes the screen.
 */
package jp.co.briratia.ninarubaby.ui.transfer

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import javax.inject.Inject
import jp.co.briratia.ninarubaby.Event
import jp.co.briratia.ninarubaby.R
import jp.co.briratia.ninarubaby.di.DaggerAppComponent
import jp.co.briratia.ninarubaby.enums.FAEventName
import jp.co.briratia.ninarubaby.enums.TransferClassNameEnum
import jp.co.briratia.ninarubaby.ui.ActionConformationDialog
import jp.co.briratia.ninarubaby.ui.MessageDialog
import kotlinx.android.synthetic.main.activity_transfer_password_reissue.*

class TransferPasswordReissueActivity : AppCompatActivity(),
    ActionConformationDialog.OnFragmentInteractionListener {

    // Injected in init, so it is set before onCreate or any callback uses it.
    @Inject
    lateinit var viewModel: TransferViewModel

    // Filled by getFirebaseData and later passed to the confirmation screen; keeps its initial
    // value if no verified user is returned.
    private var uid: String = ""
    private var email: String = ""

    init {
        DaggerAppComponent.create().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_transfer_password_reissue)
        // Runs before setObserver, so uid and email can be filled before a success result forwards
        // them.
        getFirebaseData()
        setActionBar()
        setObserver()
        setClickListener()
    }

    override fun onSupportNavigateUp(): Boolean {
        val actionTitle = getString(R.string.transfer_action_conformation_title)
        val actionMessage = getString(R.string.transfer_action_conformation_message)
        val dialog =
            viewModel.getActionConformationDialog(actionTitle, actionMessage)
        dialog.show(supportFragmentManager, TransferNewUserRegistrationActivity::class.java.simpleName)

        return super.onSupportNavigateUp()
    }

    override fun onClickPositive() {
        finish()
    }

    override fun onClickNegative() {}

    private fun setActionBar() {
        supportActionBar?.apply {
            title = "パスワード再発行・変更"
            setDisplayHomeAsUpEnabled(true)
        }
    }

    private fun setClickListener() {
        passwordReissueProcedureButton.setOnClickListener {
            // Taps do nothing while the view model reports isClickable as false.
            if (viewModel.isClickable) {
                val email = passwordReissueEmailField.text.toString()
                if (viewModel.isValid(email)) {
                    passwordReissueProgressBar.visibility = View.VISIBLE
                    showValidStateForEmailField()
                    // The Activity is passed as the lifecycle owner for whatever the view model
                    // observes during the request.
                    viewModel.reissuePassword(email, this as LifecycleOwner)
                } else {
                    showErrorStateForEmailField()
                }
            }
        }
    }

    private fun setObserver() {
        viewModel.isSuccessPasswordProcedure.observe(this, Observer<Event<Boolean>> { event ->
            event.getContentIfNotHandled()?.let {
                passwordReissueProgressBar.visibility = View.INVISIBLE
                if (it) {
                    val nextIntent = Intent(this, TransferEmailConformationActivity::class.java)
                    nextIntent.putExtra(
                        "transferSourceActivityName",
                        TransferClassNameEnum.PASSWORD_REISSUE.className
                    )
                    nextIntent.putExtra("uid", uid)
                    // Sends the email loaded by getFirebaseData, not the address typed into the
                    // field.
                    nextIntent.putExtra("email", email)

                    val fbLogName = FAEventName.PASSWORDRESET_SUBMIT.eventName
                    viewModel.sendFirebaseLog(fbLogName, mapOf())

                    startActivity(nextIntent)
                    // Finishing removes this screen, so going back from the confirmation screen
                    // skips it.
                    finish()
                } else {
                    val dialog = MessageDialog.newInstance(
                        "メールアドレスが存在しません。",
                        "お手数ですが、もう一度メールアドレスをお確かめの上、再発行手続きボタンを押してください。"
                    )
                    dialog.show(
                        supportFragmentManager,
                        TransferEmailChangeLoginActivity::class.java.toString()
                    )
                }
            }
        })
    }

    private fun showValidStateForEmailField() {
        passwordReissueEmailErrorMessage.visibility = View.INVISIBLE
        passwordReissueEmailField.setBackgroundResource(R.drawable.transfer_input_valid)
    }

    private fun showErrorStateForEmailField() {
        passwordReissueEmailErrorMessage.visibility = View.VISIBLE
        passwordReissueEmailField.setBackgroundResource(R.drawable.transfer_input_error)
    }

    private fun getFirebaseData() {
        // The fields are only overwritten when the callback receives a non-null user.
        viewModel.getFirebaseAuth().getUserIfVerified { user ->
            user?.let {
                uid = it.uid
                email = it.email
            }
        }
    }
}
