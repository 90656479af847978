// Stand-in for the maker's ESFirebaseAuth (e-mail sign-in on Firebase Authentication): accounts live in memory, one set per running application; no mail is sent, each mail's link is written to the log (tag "ESFirebaseAuth") and takes effect when the app receives it.
package jp.co.briratia.es.authentication

import android.content.Context
import android.net.Uri
import android.util.Log
import java.security.SecureRandom

class ESFirebaseAuth private constructor(private val application: Context) {

    private class Account(val uid: String, var email: String, var password: String) {
        var verified = false
    }

    /** What a mail's link does once opened: verify the address, or verify and switch to a new one. */
    private class MailAction(val mode: String, val account: Account, val email: String)

    private val lock = Any()
    private val accounts = HashMap<String, Account>()
    private val mailActions = HashMap<String, MailAction>()
    private val appliedCodes = HashSet<String>()
    private var currentAccount: Account? = null

    fun isSignIn(): Boolean = synchronized(lock) { currentAccount != null }

    /** Gives the signed-in account if its address is verified, otherwise null, at once. */
    fun getUserIfVerified(callback: (User?) -> Unit) {
        val user = synchronized(lock) {
            currentAccount?.takeIf { it.verified }?.let { User(it.uid, it.email) }
        }
        callback(user)
    }

    /**
     * True for the link of a verification mail sent here (mode verifyEmail or verifyAndChangeEmail);
     * the first time, the link is applied, as opening it in a mail client would have done.
     */
    fun isEmailVerificationLinkUrl(url: String): Boolean {
        val uri = Uri.parse(url)
        val code = uri.getQueryParameter(PARAM_CODE) ?: return false
        synchronized(lock) {
            val action = mailActions[code] ?: return false
            if (action.mode != MODE_VERIFY_EMAIL && action.mode != MODE_VERIFY_AND_CHANGE_EMAIL) {
                return false
            }
            if (appliedCodes.add(code)) {
                val account = action.account
                if (action.mode == MODE_VERIFY_AND_CHANGE_EMAIL) {
                    accounts.remove(account.email)
                    account.email = action.email
                    accounts[account.email] = account
                }
                account.verified = true
            }
            return true
        }
    }

    fun signIn(email: String, password: String, onSuccess: () -> Unit, onFailure: () -> Unit) {
        val ok = synchronized(lock) {
            val account = accounts[email]
            if (account != null && account.password == password) {
                currentAccount = account
                true
            } else {
                false
            }
        }
        if (ok) onSuccess() else onFailure()
    }

    /** Creates the account, signs it in and "sends" the mail whose link verifies the address. */
    fun sendCreateUserMailLink(email: String, password: String, link: String, onSuccess: () -> Unit, onFailure: () -> Unit) {
        val ok = synchronized(lock) {
            if (accounts.containsKey(email) || password.length < MIN_PASSWORD_LENGTH || !email.contains('@')) {
                false
            } else {
                val account = Account(newUid(), email, password)
                accounts[email] = account
                currentAccount = account
                sendMail(MailAction(MODE_VERIFY_EMAIL, account, email), link)
                true
            }
        }
        if (ok) onSuccess() else onFailure()
    }

    /** "Sends" a password reset mail to the account's address and signs out. */
    fun changePassword(email: String, link: String, onSuccess: () -> Unit, onFailure: () -> Unit) {
        val ok = synchronized(lock) {
            val account = accounts[email]
            if (account == null) {
                false
            } else {
                sendMail(MailAction(MODE_RESET_PASSWORD, account, email), link)
                currentAccount = null
                true
            }
        }
        if (ok) onSuccess() else onFailure()
    }

    /** "Sends" a mail to the new address; its link verifies the address and makes it the account's. */
    fun changeMailAddress(newEmail: String, link: String, onSuccess: () -> Unit, onFailure: () -> Unit) {
        val ok = synchronized(lock) {
            val account = currentAccount
            if (account == null || accounts.containsKey(newEmail) || !newEmail.contains('@')) {
                false
            } else {
                sendMail(MailAction(MODE_VERIFY_AND_CHANGE_EMAIL, account, newEmail), link)
                true
            }
        }
        if (ok) onSuccess() else onFailure()
    }

    /** Deletes the signed-in account and signs out. */
    fun deleteAccount(onSuccess: () -> Unit, onFailure: () -> Unit) {
        val ok = synchronized(lock) {
            val account = currentAccount
            if (account == null) {
                false
            } else {
                accounts.remove(account.email)
                currentAccount = null
                true
            }
        }
        if (ok) onSuccess() else onFailure()
    }

    private fun sendMail(action: MailAction, link: String) {
        val code = newCode()
        mailActions[code] = action
        val url = Uri.parse(link).buildUpon()
            .appendQueryParameter(PARAM_MODE, action.mode)
            .appendQueryParameter(PARAM_CODE, code)
            .build()
            .toString()
        Log.i(TAG, "Mail to ${action.email}: $url")
    }

    companion object {
        private const val TAG = "ESFirebaseAuth"
        private const val PARAM_MODE = "mode"
        private const val PARAM_CODE = "oobCode"
        private const val MODE_VERIFY_EMAIL = "verifyEmail"
        private const val MODE_VERIFY_AND_CHANGE_EMAIL = "verifyAndChangeEmail"
        private const val MODE_RESET_PASSWORD = "resetPassword"
        private const val MIN_PASSWORD_LENGTH = 6
        private const val ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789"

        private val random = SecureRandom()
        private var instance: ESFirebaseAuth? = null

        /** Like Firebase's default app, the instance belongs to the running application. */
        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): ESFirebaseAuth {
            val application = context.applicationContext
            val current = instance
            if (current != null && current.application === application) {
                return current
            }
            return ESFirebaseAuth(application).also { instance = it }
        }

        private fun randomString(length: Int): String =
            (1..length).map { ALPHABET[random.nextInt(ALPHABET.length)] }.joinToString("")

        private fun newUid(): String = randomString(28)

        private fun newCode(): String = randomString(40)
    }
}
