/*
 * Pure checks for the fields of a transfer form, an email and a password; each method takes a
 * string and returns a Boolean with no shared state, so callers may run them in any order.
 */
package jp.co.briratia.ninarubaby.models.transfer

import android.util.Patterns
import kotlin.text.Regex

class TransferFieldValidationModel {

    fun validatePattern(email: String): Boolean {
        return email.isNotEmpty() && Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }

    fun hasOnlyValidLetters(password: String): Boolean {
        // The anchors and the + mean the whole password must be ASCII letters or digits, so an
        // empty string fails.
        val pattern = Regex("^[A-Za-z0-9]+$")
        return pattern.containsMatchIn(password)
    }

    fun isRequiredLength(password: String): Boolean {
        return password.length >= PASSWORD_VALID_MIN_LENGTH
    }

    fun hasUppercase(password: String): Boolean {
        val pattern = Regex("[A-Z]+")
        return pattern.containsMatchIn(password)
    }

    fun matchConformation(password: String, conformation: String): Boolean {
        return password == conformation
    }

    fun isEmptyField(text: String): Boolean {
        return text.isEmpty()
    }

    companion object {
        private const val PASSWORD_VALID_MIN_LENGTH = 6
    }
}
