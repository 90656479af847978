// Stand-in for the Kotlin Android Extensions synthetic views of layout activity_transfer_new_user_registration: each property is a findViewById of the view id (non-null, as the callers use it).
package kotlinx.android.synthetic.main.activity_transfer_new_user_registration

import android.app.Activity
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import com.google.android.material.textfield.TextInputEditText

import jp.co.briratia.ninarubaby.R

/**
 * Each property runs findViewById on every read, with no caching. It can be read only once the
 * activity's content view holding this id is set. The !! turns a missing view into a
 * NullPointerException at the read rather than a null.
 */
val Activity.newUserDataTransferInfoButton: Button
    get() = findViewById<Button>(R.id.newUserDataTransferInfoButton)!!

val Activity.newUserEmailErrorMessage: TextView
    get() = findViewById<TextView>(R.id.newUserEmailErrorMessage)!!

/**
 * The generic findViewById casts to the requested type, so a view of another class under this id
 * makes the read throw a ClassCastException.
 */
val Activity.newUserEmailField: TextInputEditText
    get() = findViewById<TextInputEditText>(R.id.newUserEmailField)!!

val Activity.newUserPasswordConfirmationErrorMessage: TextView
    get() = findViewById<TextView>(R.id.newUserPasswordConfirmationErrorMessage)!!

val Activity.newUserPasswordConfirmationField: TextInputEditText
    get() = findViewById<TextInputEditText>(R.id.newUserPasswordConfirmationField)!!

val Activity.newUserPasswordErrorMessage: TextView
    get() = findViewById<TextView>(R.id.newUserPasswordErrorMessage)!!

val Activity.newUserPasswordField: TextInputEditText
    get() = findViewById<TextInputEditText>(R.id.newUserPasswordField)!!

val Activity.newUserPrivacyPolicy: TextView
    get() = findViewById<TextView>(R.id.newUserPrivacyPolicy)!!

val Activity.newUserProgressBar: ProgressBar
    get() = findViewById<ProgressBar>(R.id.newUserProgressBar)!!

val Activity.newUserRegistrationButton: Button
    get() = findViewById<Button>(R.id.newUserRegistrationButton)!!

val Activity.newUserTermsOfService: TextView
    get() = findViewById<TextView>(R.id.newUserTermsOfService)!!

/**
 * All twelve properties follow the same pattern, so adding a view to this screen means one more id
 * lookup written the same way.
 */
val Activity.newUserToLoginButton: Button
    get() = findViewById<Button>(R.id.newUserToLoginButton)!!
