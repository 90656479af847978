/*
 * Runs the account-creation screen used during data transfer. onCreate reads logging values from
 * the intent and remote config, sets up the action bar, click listeners and LiveData observers,
 * then logs a screen view. The register button checks the fields through the view model, shows a
 * spinner and stops if a verified user already exists. Otherwise it asks the view model to create
 * the account. The isSuccessAccountCreation observer then either opens the email confirmation
 * screen and finishes, or hides the spinner and shows an error dialog. The validity LiveData
 * switch the fields between valid and error styling, and Up navigation asks for confirmation
 * before leaving.
 */
package jp.co.briratia.ninarubaby.ui.transfer

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import javax.inject.Inject
import jp.co.briratia.ninarubaby.Event
import jp.co.briratia.ninarubaby.R
import jp.co.briratia.ninarubaby.di.DaggerAppComponent
import jp.co.briratia.ninarubaby.enums.FAEventName
import jp.co.briratia.ninarubaby.enums.RemoteConfigKey
import jp.co.briratia.ninarubaby.enums.TransferClassNameEnum
import jp.co.briratia.ninarubaby.ui.ActionConformationDialog
import jp.co.briratia.ninarubaby.ui.MessageDialog
import jp.co.briratia.ninarubaby.ui.NinarubabyWebViewActivity
import jp.co.briratia.ninarubaby.utils.RemoteConfigManager
import kotlinx.android.synthetic.main.activity_transfer_new_user_registration.*

class TransferNewUserRegistrationActivity : AppCompatActivity(), ActionConformationDialog.OnFragmentInteractionListener {
    // Injection runs in the initializer, before onCreate, so viewModel is set before any lifecycle
    // callback reads it; reading a lateinit property before injection would throw.
    init {
        val component = DaggerAppComponent.create()
        component.inject(this)
    }

    @Inject
    lateinit var viewModel: TransferViewModel

    // Both values are filled only by fetchParamsForLog and read only when building the
    // REGISTRATION_SUCCESS log parameters.
    private var sourceName = ""
    private var tutorialRegistrationButtonPattern = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_transfer_new_user_registration)

        // Runs first so both log values are in place before any observer can log a success.
        fetchParamsForLog()

        setActionBar()
        setClickListener()
        setObserver()
        viewModel.sendFirebaseLog(FAEventName.REGISTRATION_SCREENVIEW.eventName, emptyMap())
    }

    override fun onSupportNavigateUp(): Boolean {
        val title = getString(R.string.transfer_action_conformation_title)
        val message = getString(R.string.transfer_action_conformation_message)
        viewModel.getActionConformationDialog(title, message).show(
            supportFragmentManager,
            TransferNewUserRegistrationActivity::class.java.simpleName
        )
        // The confirmation dialog is only shown here; the screen closes later through
        // onClickPositive.
        return super.onSupportNavigateUp()
    }

    // Choosing the positive button in the confirmation dialog closes the screen; the negative
    // handler below does nothing, so the user stays on the form.
    override fun onClickPositive() {
        finish()
    }

    override fun onClickNegative() {}


    private fun setActionBar(){
        val actionBar : ActionBar? = supportActionBar
        actionBar?.apply {
            title = "無料アカウント登録・ログイン"
            setDisplayHomeAsUpEnabled(true)
        }
    }

    private fun setClickListener() {
        newUserRegistrationButton.setOnClickListener {
            // Taps are ignored while the view model reports the screen as not clickable.
            if(!viewModel.isClickable) return@setOnClickListener

            val email = newUserEmailField.text.toString()
            // Email and password are checked in separate statements before the combined test, so
            // the password check still runs when the email is invalid.
            val isInvalidEmail = !viewModel.isValid(email)

            val password = newUserPasswordField.text.toString()
            val passwordConfirmation = newUserPasswordConfirmationField.text.toString()
            val isInvalidPassword =
                    !viewModel.isValid(password, passwordConfirmation)

            if (isInvalidPassword || isInvalidEmail) return@setOnClickListener

            // The spinner is hidden again on the failure branch and when a verified user is
            // present; on success the activity finishes instead.
            newUserProgressBar.visibility = View.VISIBLE

            // Only create a new account when no verified user is present
            viewModel.getFirebaseAuth().getUserIfVerified { user ->
                if(user != null) { newUserProgressBar.visibility = View.INVISIBLE; return@getUserIfVerified }
                // Clears any earlier error styling before the request is sent.
                showValidStateForEmailField()
                showValidStateForPasswordFields()
                // The isSuccessAccountCreation observer in setObserver either hides the spinner or
                // leaves the screen.
                viewModel.createUserAccount(email, password, this)
            }
        }

        newUserToLoginButton.setOnClickListener {
            if(!viewModel.isClickable) return@setOnClickListener

            val intent =  Intent(this, TransferLoginActivity::class.java)
            // The fields are cleared before opening the login screen, so the typed values are gone
            // when the user returns; the !! asserts the text is non-null.
            newUserEmailField.text!!.clear()
            newUserPasswordField.text!!.clear()
            newUserPasswordConfirmationField.text!!.clear()
            startActivity(intent)
            showValidStateForEmailField()
            showValidStateForPasswordFields()
            viewModel.sendFirebaseLog(
                FAEventName.REGISTRATION_LOGIN_TAP.eventName, emptyMap())
        }

        // The terms, privacy and data-transfer buttons all open the same web view activity and
        // pass the page URL under the same extra key.
        newUserTermsOfService.setOnClickListener {
            val intent = Intent(this, NinarubabyWebViewActivity::class.java)
            intent.putExtra(
                "jp.co.briratia.ninarubaby.EXTRA_ARTICLE_WEBVIEW_URL",
                "https://vendor.example/product/app/policy"
            )
            startActivity(intent)
        }

        newUserPrivacyPolicy.setOnClickListener{
            val intent = Intent(this, NinarubabyWebViewActivity::class.java)
            intent.putExtra(
                "jp.co.briratia.ninarubaby.EXTRA_ARTICLE_WEBVIEW_URL",
                "https://vendor.example/product/app/privacy"
            )
            startActivity(intent)
        }

        newUserDataTransferInfoButton.setOnClickListener{
            val intent = Intent(this, NinarubabyWebViewActivity::class.java)
            intent.putExtra(
                "jp.co.briratia.ninarubaby.EXTRA_ARTICLE_WEBVIEW_URL",
                "https://articles.example/sp/373806"
            )
            startActivity(intent)
        }
    }

    private fun setObserver() {
        // These observers are bound to this activity's lifecycle, so they stop receiving updates
        // once it is destroyed.
        viewModel.isValidEmail.observe(this, Observer<Boolean> { isValid ->
            if (isValid) showValidStateForEmailField()
            else showErrorStateForEmailField()
        })

        viewModel.isValidPassword.observe(this, Observer<Boolean> { isValid ->
            if (isValid) showValidStateForPasswordFields()
            else showErrorStateForPasswordFields()
        })

        // The result is unwrapped with getContentIfNotHandled, and nothing happens when it yields
        // null.
        viewModel.isSuccessAccountCreation.observe(this, Observer<Event<Boolean>> { event ->
            event.getContentIfNotHandled()?.let { isSuccess ->
                if (isSuccess) {
                    val intent = Intent(this, TransferEmailConformationActivity::class.java)
                    // Tells the confirmation screen which screen started it, using the
                    // NEW_USER_REGISTRATION class name.
                    intent.putExtra(
                        "transferSourceActivityName",
                        TransferClassNameEnum.NEW_USER_REGISTRATION.className
                    )

                    val param = mapOf(
                        "from" to sourceName,
                        "tutorialRegistrationPattern" to tutorialRegistrationButtonPattern
                    )
                    viewModel.sendFirebaseLog(
                        FAEventName.REGISTRATION_SUCCESS.eventName, param)

                    startActivity(intent)
                    // Finishing after startActivity takes this form off the back stack, so Back
                    // from the confirmation screen does not return here.
                    finish()
                } else {
                    // On failure the spinner is hidden, the failure is logged and a dialog asks
                    // for the email and password again; the fields keep their contents.
                    newUserProgressBar.visibility = View.INVISIBLE

                    viewModel.sendFirebaseLog(
                        FAEventName.REGISTRATION_FAIL.eventName, emptyMap())

                    val tile = "アカウント作成に失敗しました。"
                    val message = "もう一度メールアドレスとパスワードを入力してください。"
                    MessageDialog.newInstance(tile, message).show(
                        supportFragmentManager,
                        TransferEmailChangeLoginActivity::class.java.toString()
                    )
                }
            }
        })
    }

    // The valid state uses INVISIBLE rather than GONE, so the error text keeps its layout space
    // and the form does not shift when errors appear.
    fun showValidStateForEmailField() {
        newUserEmailErrorMessage.visibility = View.INVISIBLE
        newUserEmailField.setBackgroundResource(R.drawable.transfer_input_valid)
    }

    private fun showErrorStateForEmailField() {
        newUserEmailErrorMessage.visibility = View.VISIBLE
        newUserEmailField.setBackgroundResource(R.drawable.transfer_input_error)
    }

    fun showValidStateForPasswordFields() {
        newUserPasswordErrorMessage.visibility = View.INVISIBLE
        newUserPasswordField.setBackgroundResource(R.drawable.transfer_input_valid)

        newUserPasswordConfirmationErrorMessage.visibility = View.INVISIBLE
        newUserPasswordConfirmationField.setBackgroundResource(R.drawable.transfer_input_valid)
    }

    private fun showErrorStateForPasswordFields() {
        newUserPasswordErrorMessage.visibility = View.VISIBLE
        newUserPasswordField.setBackgroundResource(R.drawable.transfer_input_error)

        newUserPasswordConfirmationErrorMessage.visibility = View.VISIBLE
        newUserPasswordConfirmationField.setBackgroundResource(R.drawable.transfer_input_error)
    }

    private fun fetchParamsForLog(){
        // The extra is looked up with the REGISTRATION_SUCCESS event name as its key; when it is
        // missing, getStringExtra returns null and toString() turns that into the text "null",
        // which is then logged as "from".
        sourceName = intent.getStringExtra(FAEventName.REGISTRATION_SUCCESS.eventName).toString()
        tutorialRegistrationButtonPattern = RemoteConfigManager.getStringValue(RemoteConfigKey.TUTORIAL_REGISTRATION_BUTTON)
    }

}
