// Stand-in for the Kotlin Android Extensions synthetic views of layout activity_transfer_taikai: each property is a findViewById of the view id (non-null, as the callers use it).
package kotlinx.android.synthetic.main.activity_transfer_taikai

import android.app.Activity
import android.widget.Button

import jp.co.briratia.ninarubaby.R

val Activity.taikaiNextButton: Button
    get() = findViewById<Button>(R.id.taikaiNextButton)!!
