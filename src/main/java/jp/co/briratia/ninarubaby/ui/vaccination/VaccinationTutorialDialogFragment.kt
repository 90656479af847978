/*
 * Shows a tutorial dialog for the vaccination schedule that cannot be cancelled and has two
 * buttons, both of which dismiss it. The host must implement OnFragmentInteractionListener;
 * onAttach enforces this and onDetach drops the reference.
 */
package jp.co.briratia.ninarubaby.ui.vaccination

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import jp.co.briratia.ninarubaby.R
import jp.co.briratia.ninarubaby.databinding.FragmentVaccinationTutorialDialogBinding

class VaccinationTutorialDialogFragment : DialogFragment() {

    private var listener: OnFragmentInteractionListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        // Transparent window, so only the inflated layout's own background shows around the
        // content.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // 戻るボタンで閉じれないように
        this.isCancelable = false

        return dialog
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val binding = DataBindingUtil.inflate<FragmentVaccinationTutorialDialogBinding>(inflater, R.layout.fragment_vaccination_tutorial_dialog, container, false)

        // Notifies the host before dismissing, while the listener is still attached.
        binding.detailUsageButton.setOnClickListener {
            onVaccinationScheduleUsageButtonTapped()
            dismiss()
        }

        binding.useButton.setOnClickListener {
            dismiss()
        }

        return binding.root
    }

    /**
     * Throws at attach time when the host lacks the interface, so the listener is never missing
     * once attached.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnFragmentInteractionListener) {
            listener = context
        } else {
            throw RuntimeException(context.toString() + " must implement OnFragmentInteractionListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared so the fragment holds no reference to a detached host. Later calls do nothing
        // because of the safe call.
        listener = null
    }

    private fun onVaccinationScheduleUsageButtonTapped() {
        listener?.openVacinationScheduleUsage()
    }

    interface OnFragmentInteractionListener {
        fun openVacinationScheduleUsage()
    }
}
