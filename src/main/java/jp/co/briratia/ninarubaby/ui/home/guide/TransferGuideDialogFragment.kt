/*
 * Shows a dialog with a transparent background built from the transfer guide layout. Its
 * registration button notifies a NoticeDialogListener and then dismisses the dialog. The listener
 * is found on attach through getTarget and cleared on detach. The injected TransferViewModel logs
 * a screen-view event each time the dialog is created.
 */
package jp.co.briratia.ninarubaby.ui.home.guide

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View

import androidx.fragment.app.DialogFragment

import javax.inject.Inject

import jp.co.briratia.ninarubaby.R
import jp.co.briratia.ninarubaby.di.DaggerAppComponent
import jp.co.briratia.ninarubaby.enums.FAEventName
import jp.co.briratia.ninarubaby.ui.transfer.TransferViewModel

class TransferGuideDialogFragment : DialogFragment() {

    companion object {
        @JvmStatic
        fun newInstance(): TransferGuideDialogFragment = TransferGuideDialogFragment()
    }

    @Inject
    lateinit var viewModel: TransferViewModel

    init {
        // Injecting in init means viewModel is set before any lifecycle callback uses it. Each
        // instance builds its own DaggerAppComponent.
        DaggerAppComponent.create().inject(this)
    }

    private var listener: NoticeDialogListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // This is null when the object getTarget checks does not implement NoticeDialogListener.
        listener = getTarget()
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext()).apply {
            setContentView(R.layout.fragment_transfer_guide_dialog)

            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            findViewById<View>(R.id.popupTransferRegistrationButton).setOnClickListener {
                // The !! throws here if no listener was found on attach.
                listener!!.onClickRegistrationButton()
                this@TransferGuideDialogFragment.dismiss()
            }
        }.also {
            // ガイド画面表示時
            viewModel.sendFirebaseLog(FAEventName.REGISTRATION_GUIDE_SCREENVIEW.eventName, mapOf())
        }
    }

    interface NoticeDialogListener {
        fun onClickRegistrationButton()
    }
}
