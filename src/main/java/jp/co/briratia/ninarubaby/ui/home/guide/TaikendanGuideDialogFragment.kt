/*
 * A full-screen dialog that the user cannot cancel, promoting the taikendan tab, with a background
 * image chosen by app launch count. The open button asks the host activity to switch tabs through
 * OnFragmentInteractionListener. Both buttons dismiss the dialog and log a tap event naming their
 * target. onAttach requires the host to implement the listener, and onDetach clears the reference.
 * A screen-view event is logged each time the view is created.
 */
package jp.co.briratia.ninarubaby.ui.home.guide

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView

import androidx.fragment.app.DialogFragment

import jp.co.briratia.ninarubaby.R
import jp.co.briratia.ninarubaby.enums.FAEventName
import jp.co.briratia.ninarubaby.models.UserModel

class TaikendanGuideDialogFragment : DialogFragment() {

    private var listener: OnFragmentInteractionListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The transparent window background leaves only the inflated layout visible.
        dialog.window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        // Back presses and outside taps are ignored, so the two buttons are the only way to close
        // it.
        isCancelable = false
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val dialog = inflater.inflate(R.layout.fragment_taikendan_guide_dialog, container, false)

        setupDialog(dialog)

        // openTaikendanTab runs before dismiss, while the listener is still attached.
        dialog.findViewById<ImageButton>(R.id.taikendan_guide_open_button).setOnClickListener {
            onTaikendanGuideLinkButtonTapped()
            dismiss()
            // GA
            FAEventName.TAIKENDANGUIDE_TAP_.sendEvent(activity, mapOf(getString(R.string.fa_event_key_target) to "open"))
        }
        dialog.findViewById<ImageButton>(R.id.taikendan_guide_close_button).setOnClickListener {
            dismiss()
            // GA
            FAEventName.TAIKENDANGUIDE_TAP_.sendEvent(activity, mapOf(getString(R.string.fa_event_key_target) to "close"))

        }
        FAEventName.TAIKENDANGUIDE_SCREENVIEW.sendEvent(context)
        return dialog
    }

    @Throws(RuntimeException::class)
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Attaching to a host that does not implement the listener fails with this exception.
        if (context !is OnFragmentInteractionListener) {
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }
        listener = context
    }

    override fun onStart() {
        super.onStart()
        // This runs after super.onStart(), which shows the dialog, so the MATCH_PARENT size
        // applies to the window as it is displayed.
        setFullScreen()
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    private fun onTaikendanGuideLinkButtonTapped() {
        listener?.openTaikendanTab()
    }

    private fun setupDialog(dialog: View) {
        val launchAppCount = UserModel.getLaunchAppCount()
        // Example: a count of 4 picks the new-user image and 5 or more picks the existing-user
        // image. A count of 3 or less matches no branch and keeps the layout's default background.
        when {
            launchAppCount == APP_LAUNCH_COUNT_THRESHOLD -> {
                dialog.findViewById<ImageView>(R.id.taikendan_guide_base).setBackgroundResource(R.drawable.taikendan_guide_base_new_user)
            }
            launchAppCount > APP_LAUNCH_COUNT_THRESHOLD -> {
                dialog.findViewById<ImageView>(R.id.taikendan_guide_base).setBackgroundResource(R.drawable.taikendan_guide_base_existing_user)
            }
        }
    }

    private fun setFullScreen() {
        dialog?.let {
            it.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    interface OnFragmentInteractionListener {
        fun openTaikendanTab()
    }

    companion object {
        /**
         * The launch count at which the new-user image is shown; higher counts get the
         * existing-user image.
         */
        const val APP_LAUNCH_COUNT_THRESHOLD = 4

        @JvmStatic
        fun newInstance() = TaikendanGuideDialogFragment()
    }
}
