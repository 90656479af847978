/*
 * Shows a full-screen, non-cancelable dialog with a transparent background and two buttons: open
 * tells the host activity through OnTimelinePopupFragmentListener and then dismisses, close only
 * dismisses. The host must implement that interface, or onAttach throws. Creating the view swaps
 * in the image pair with the child-setting button, logs a screen-view event and marks the popup as
 * displayed in UserModel, so that mark is set whenever the view is built, not on a click. The
 * full-screen size is applied in onCreateView and again in onStart.
 */
package jp.co.briratia.ninarubaby.ui.timeline

import android.app.Dialog
import android.content.Context
import android.graphics.Color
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

class TimelinePopupFragment : DialogFragment() {

    /**
     * Holds the host from onAttach to onDetach and is null outside that span, so the click handler
     * uses a safe call.
     */
    private var listener: OnTimelinePopupFragmentListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog: Dialog = super.onCreateDialog(savedInstanceState)
        setDialog(dialog)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view: View = inflater.inflate(R.layout.fragment_timeline_popup, container, false)
        setListener(view)
        this.setFullScreen()
        this.changePopupImageIfNeeded(view)
        FAEventName.HOME_TIMELINE_POPUP_SCREENVIEW.sendEvent(this.context)
        UserModel.setTimelinePopupStateToDisplayed()
        return view
    }

    /**
     * Replaces both backgrounds whenever a context is present; with none, the layout's own
     * drawables stay.
     */
    private fun changePopupImageIfNeeded(view: View) {
        val ctx = this.context
        if (ctx != null) {
            val timelinePopupImageView = view.findViewById<ImageView>(R.id.timeline_popup)
            timelinePopupImageView.background = ctx.getDrawable(R.drawable.timeline_popup_with_setting_child_button)
            val timelinePopupOpenButton = view.findViewById<ImageButton>(R.id.timeline_popup_open_button)
            timelinePopupOpenButton.background = ctx.getDrawable(R.drawable.timeline_popup_open_with_setting_child_button)
        }
    }

    // region life cycle
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnTimelinePopupFragmentListener) {
            listener = context
        } else {
            throw RuntimeException(context.toString()
                    + " must implement OnTimelinePopupFragmentListener")
        }
    }

    override fun onStart() {
        super.onStart()
        setFullScreen()
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }
    // endregion

    // region public
    interface OnTimelinePopupFragmentListener {
        fun onClickTimelinePopup()
    }

    companion object {
        /**
         * Static for Java callers; it takes no arguments and sets none on the fragment.
         */
        @JvmStatic
        fun newInstance(): TimelinePopupFragment {
            return TimelinePopupFragment()
        }
    }
    // endregion

    // region private
    private fun setDialog(dialog: Dialog) {
        val window = dialog.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // With cancel turned off, back presses and outside touches leave the dialog open, so only
        // the two buttons close it.
        this.isCancelable = false
    }

    private fun setListener(view: View) {
        view.findViewById<ImageButton>(R.id.timeline_popup_open_button)
                .setOnClickListener(object: View.OnClickListener {
                    override fun onClick(v: View?) {
                        // The host is told before the dialog is dismissed, and the open event is
                        // logged last with the fragment's context.
                        listener?.onClickTimelinePopup()
                        dismiss()
                        FAEventName.HOME_TIMELINE_POPUP_OPEN.sendEvent(this@TimelinePopupFragment.context);
                    }
                })

        view.findViewById<ImageButton>(R.id.timeline_popup_close_button)
                .setOnClickListener(object: View.OnClickListener{
                    override fun onClick(v: View?) {
                        dismiss()
                    }
                })
    }

    private fun setFullScreen() {
        val d = dialog
        // Stretches the dialog window in both directions; with no dialog or window yet, nothing
        // happens.
        d?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }
    // endregion
}
