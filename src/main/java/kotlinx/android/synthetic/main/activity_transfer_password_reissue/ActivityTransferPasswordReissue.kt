// Stand-in for the Kotlin Android Extensions synthetic views of layout activity_transfer_password_reissue: each property is a findViewById of the view id (non-null, as the callers use it).
package kotlinx.android.synthetic.main.activity_transfer_password_reissue

import android.app.Activity
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import com.google.android.material.textfield.TextInputEditText

import jp.co.briratia.ninarubaby.R

val Activity.passwordReissueEmailErrorMessage: TextView
    get() = findViewById<TextView>(R.id.passwordReissueEmailErrorMessage)!!

val Activity.passwordReissueEmailField: TextInputEditText
    get() = findViewById<TextInputEditText>(R.id.passwordReissueEmailField)!!

val Activity.passwordReissueProcedureButton: Button
    get() = findViewById<Button>(R.id.passwordReissueProcedureButton)!!

val Activity.passwordReissueProgressBar: ProgressBar
    get() = findViewById<ProgressBar>(R.id.passwordReissueProgressBar)!!
