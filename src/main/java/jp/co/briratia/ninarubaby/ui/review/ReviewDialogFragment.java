/*
 * Displays a full-screen review prompt with a transparent window background, a positive button and
 * a close button. Each button dismisses the dialog and then notifies a listener. The listener is
 * the target fragment set by newInstance if there is one, otherwise the host activity; it is
 * resolved in onAttach and cleared in onDetach. Creating the view widens the window to the screen,
 * sends screen-view analytics and calls setReviewFinish on the review model.
 */
package jp.co.briratia.ninarubaby.ui.review;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import jp.co.briratia.ninarubaby.ContextManager;
import jp.co.briratia.ninarubaby.R;
import jp.co.briratia.ninarubaby.di.DaggerAppComponent;
import jp.co.briratia.ninarubaby.enums.FAScreenName;
import jp.co.briratia.ninarubaby.enums.GAScreenName;
import jp.co.briratia.ninarubaby.models.RequestReviewModel;

public class ReviewDialogFragment extends DialogFragment {

    @Inject public RequestReviewModel requestReviewModel;

    public ReviewDialogFragment() {
        DaggerAppComponent.create().inject(this);
    }

    /**
     * Request code 0 is not read here; the target fragment only decides which listener onAttach
     * picks.
     */
    public static ReviewDialogFragment newInstance(Fragment fragment){
        ReviewDialogFragment frag = new ReviewDialogFragment();
        frag.setTargetFragment(fragment, 0);
        return frag;
    }

    NoticeDialogListener mListener;
    /**
     * Taken from ContextManager when the fragment is constructed, not from onAttach, and used for
     * analytics and the review model.
     */
    Context mContext = ContextManager.Companion.getInstance().getContext();

    public interface NoticeDialogListener {
        void onStartPositiveReviewClick();
        void onStartCloseReviewClick();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity());
        // requestFeature must be called before setContentView, or the platform throws.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        dialog.setContentView(R.layout.review_custom_dialog);
        setupDialogResourceStyle(dialog);

        // A transparent background lets the layout's own shapes define the visible dialog.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        Button btnPositive = dialog.findViewById(R.id.review_positive_button);
        btnPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                mListener.onStartPositiveReviewClick();
            }
        });
        View btnClose = dialog.findViewById(R.id.review_close_button);
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                mListener.onStartCloseReviewClick();
            }
        });

        return dialog;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        Fragment fragment = getTargetFragment();
        try {
           // A target fragment takes priority, and the activity is used only when none was set.
           mListener = (fragment != null) ?
                   (NoticeDialogListener)fragment :
                   (NoticeDialogListener)context;   // ...and activity if exists
        } catch (ClassCastException e) {
          // Rethrows with a message naming the interface the listener must implement.
          throw new ClassCastException("Don't implement NoticeDialogListener.");
        }

    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping the listener here stops a detached dialog from holding its fragment or
        // activity.
        mListener = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // DialogFragment builds the dialog before onCreateView runs, so getDialog returns the one
        // from onCreateDialog.
        Dialog dialog = getDialog();

        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // Stretches the dialog to the full display width in pixels.
        params.width = metrics.widthPixels;
        dialog.getWindow().setAttributes(params);

        GAScreenName.REQUEST_REVIEW_DIALOG.sendPageview(getActivity());
        Map<String, String> params_fa = new HashMap<>();
        params_fa.put("fragmentName", ReviewDialogFragment.class.getName());
        FAScreenName.Fragment_View_.sendScreenView(mContext, params_fa);

        // Runs on every view creation, including recreation after a configuration change.
        requestReviewModel.setReviewFinish(mContext);

        // Only the content set in onCreateDialog is used, because the superclass supplies no
        // separate view here.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * ダイアログのリソース・スタイル再設定
     */
    private void setupDialogResourceStyle(Dialog dialog) {
        // Replaces the positive button's background with the five-star image.
        Button btnPositive = dialog.findViewById(R.id.review_positive_button);
        btnPositive.setBackgroundResource(R.drawable.review_button_5star);
    }
}
