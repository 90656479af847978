/*
 * A full-screen dialog that the user cannot cancel, pointing the user to the vaccination schedule.
 * It is inflated through data binding with itself as the binding's listener. The
 * OnFragmentInteractionListener arrives through the constructor.
 * dismissWithMovingToVaccinationSchedule notifies it after dismissing, while
 * dismissVaccinationGuideDialog only dismisses. A screen-view event is sent each time the view is
 * created.
 */
package jp.co.briratia.ninarubaby.ui.home.guide

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment

import jp.co.briratia.ninarubaby.R
import jp.co.briratia.ninarubaby.databinding.FragmentVaccinationGuideDialogBinding
import jp.co.briratia.ninarubaby.enums.FAEventName

class VaccinationGuideDialogFragment(
    private val listener: OnFragmentInteractionListener? = null
) : DialogFragment() {

    interface OnFragmentInteractionListener {
        fun onOpenVaccinationButtonClick()
    }

    companion object {
        @JvmStatic
        fun newInstance(listener: OnFragmentInteractionListener): VaccinationGuideDialogFragment {
            // The listener is held only in the constructor property, and no argument bundle is
            // set.
            return VaccinationGuideDialogFragment(listener)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Back presses and outside taps are ignored, leaving the layout's own controls as the only
        // way to close.
        isCancelable = false
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        FAEventName.VACCINATION_GUIDE_SCREENVIEW.sendEvent(context)
        val binding: FragmentVaccinationGuideDialogBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_vaccination_guide_dialog, container, false)
        // The layout's listener variable gets this fragment, not the
        // OnFragmentInteractionListener, so the layout can reach the two public dismiss methods.
        binding.listener = this
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        setFullScreen()
    }

    fun dismissWithMovingToVaccinationSchedule() {
        dismiss()
        // This runs after dismiss, and with a null listener the method is a plain dismiss.
        listener?.onOpenVaccinationButtonClick()
    }

    fun dismissVaccinationGuideDialog() { dismiss() }

    private fun setFullScreen() {
        // When dialog is null, nothing is resized.
        dialog?.let {
            it.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }
}
