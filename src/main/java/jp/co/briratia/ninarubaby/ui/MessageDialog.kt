/*
 * Shows a dialog with a title, a message and an OK button that only closes it. newInstance puts
 * the texts in the fragment arguments so they are kept with the fragment. The lazy fields read
 * them once when onCreateDialog builds the dialog, and fall back to empty strings when they are
 * absent.
 */
package jp.co.briratia.ninarubaby.ui

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle

import androidx.fragment.app.DialogFragment

class MessageDialog : DialogFragment() {

    private val title by lazy { arguments?.getString(DIALOG_TITLE, "") ?: "" }
    private val message by lazy { arguments?.getString(DIALOG_MESSAGE, "") ?: "" }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return activity.let { AlertDialog.Builder(it)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("OK") { _, _ -> }
                .create()
        }
    }

    companion object {

        private const val DIALOG_TITLE = "DIALOG_TITLE"
        private const val DIALOG_MESSAGE = "DIALOG_MESSAGE"

        fun newInstance(title: String, message: String): MessageDialog {

            return MessageDialog().apply {
                arguments = Bundle().apply {
                    putString(DIALOG_TITLE, title)
                    putString(DIALOG_MESSAGE, message)
                }
            }
        }
    }
}
