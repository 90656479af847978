/*
 * Shows a confirmation dialog with a title, a message, and OK and cancel buttons, and reports the
 * choice to a listener. newInstance stores the texts in the fragment arguments, and the lazy
 * fields read them when onCreateDialog builds the dialog. onAttach resolves the listener from the
 * target fragment, parent fragment or context. onDetach clears it, so a click that arrives after
 * detach only closes the dialog.
 */
package jp.co.briratia.ninarubaby.ui

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.os.Bundle

import androidx.fragment.app.DialogFragment

class ActionConformationDialog : DialogFragment() {

    private var listener: OnFragmentInteractionListener? = null
    /**
     * Read once, on first access. A missing key or a missing arguments bundle gives an empty
     * string.
     */
    private val title by lazy { arguments?.getString(DIALOG_TITLE, "") ?: "" }
    private val message by lazy { arguments?.getString(DIALOG_MESSAGE, "") ?: "" }

    interface OnFragmentInteractionListener {
        fun onClickPositive()
        fun onClickNegative()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // If that owner does not implement the interface, the result is null and the buttons
        // report nothing.
        listener = getTarget()
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return activity.let { AlertDialog.Builder(it)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("OK") { _, _ -> this.listener?.onClickPositive() }
                .setNegativeButton("キャンセル") { _, _ -> this.listener?.onClickNegative() }
                .create()
        }
    }

    companion object {

        private const val DIALOG_TITLE = "DIALOG_TITLE"
        private const val DIALOG_MESSAGE = "DIALOG_MESSAGE"

        fun newInstance(title: String, message: String): ActionConformationDialog {

            return ActionConformationDialog().apply {
                arguments = Bundle().apply {
                    putString(DIALOG_TITLE, title)
                    putString(DIALOG_MESSAGE, message)
                }
            }
        }
    }
}
