/*
 * Shows a date-picker dialog that opens on a given birthday, blocks every day after today, and
 * passes the chosen date to a listener. A factory stores the birthday in the fragment arguments,
 * and onCreateDialog reads it back to seed the dialog. onAttach takes the listener from the target
 * fragment when one is set, otherwise from the host context, and onDetach clears it again. The
 * dialog's own callback only forwards to that listener, so the listener has to be resolved in
 * onAttach before a date can be picked.
 */
package jp.co.briratia.ninarubaby.ui.setting;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.widget.DatePicker;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class DatePickerFragment extends DialogFragment {

    private static final String TAG = DatePickerFragment.class.getCanonicalName();
    private static final String ARG_BIRTHDAY = "birthday";

    private Date mBirthday;
    private OnDatePickerListener mListener;

    public interface OnDatePickerListener {
        // 日付が選択された時に呼び出されるリスナーイベント
        void onDateSet(DatePicker view, int year, int month, int day);
    }

    /**
     * Keeps the birthday in the field and in the arguments bundle. The bundle copy is the one that
     * matters, because onCreateDialog reloads the field from the arguments, which also survive
     * when the system recreates the fragment.
     */
    public static DatePickerFragment newInstance(Date birthday) {
        DatePickerFragment datePicker = new DatePickerFragment();
        datePicker.mBirthday = birthday;
        Bundle args = new Bundle();
        args.putSerializable(ARG_BIRTHDAY, birthday);
        datePicker.setArguments(args);
        return datePicker;
    }

    /**
     * Works like the single-argument factory but also registers target, which onAttach then
     * prefers over the host context as the listener.
     */
    public static DatePickerFragment newInstance(Fragment target, Date birthday) {
        DatePickerFragment datePicker = new DatePickerFragment();
        datePicker.setTargetFragment(target, 0);
        datePicker.mBirthday = birthday;
        Bundle args = new Bundle();
        args.putSerializable(ARG_BIRTHDAY, birthday);
        datePicker.setArguments(args);
        return datePicker;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Context dialogContext = getActivity();

        // Devices matched by isBrokenSamsungDevice get the dialog built on a Holo Light dialog
        // theme instead of the activity's own theme.
        if(isBrokenSamsungDevice()) {
            dialogContext = new ContextThemeWrapper(getActivity(), android.R.style.Theme_Holo_Light_Dialog);
        }else{
            dialogContext = getActivity();
        }

        if (getArguments() != null) {
            mBirthday = (Date) getArguments().getSerializable(ARG_BIRTHDAY);
        }
        // Calendar.MONTH is zero-based, which is the same convention DatePickerDialog uses, so the
        // values pass through unchanged; a March birthday gives month 2.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(mBirthday);
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog dateDialog = new DatePickerDialog(dialogContext,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int day) {
                        // Forwards the picked date, with the month still zero-based, to the
                        // listener that onAttach resolved.
                        mListener.onDateSet(view, year, month, day);
                    }
                },
                year, month, day);

        DatePicker datePicker = dateDialog.getDatePicker();
        if (datePicker != null) {
            GregorianCalendar c = new GregorianCalendar();
            Calendar today = Calendar.getInstance();
            today.add(Calendar.DATE, 0);
            // Pushes today to its last instant, using the maxima 23, 59, 59 and 999 for
            // 23:59:59.999. Today itself stays selectable, and every later day is blocked.
            today.set(Calendar.HOUR_OF_DAY, today.getMaximum(Calendar.HOUR_OF_DAY));
            today.set(Calendar.MINUTE, today.getMaximum(Calendar.MINUTE));
            today.set(Calendar.SECOND, today.getMaximum(Calendar.SECOND));
            today.set(Calendar.MILLISECOND, today.getMaximum(Calendar.MILLISECOND));
            c.setTime(today.getTime());
            datePicker.setMaxDate(c.getTimeInMillis());
        }
        return dateDialog;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        Fragment targetFragment = getTargetFragment();
        try {
            // The target fragment wins when one is set; otherwise the hosting activity must
            // implement the interface, and a failed cast is rethrown with a fixed message.
            mListener = (targetFragment != null)
                    ? (OnDatePickerListener) targetFragment
                    : (OnDatePickerListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException("Don't implement OnDatePickerListener.");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();

        mListener = null;
    }

    /**
     * 日付ピッカーが正しく表示されない Samsung 製の Android 5.0, 5.1 端末かを判定する
     */
    private static boolean isBrokenSamsungDevice() {
        // True only when the manufacturer string matches the literal ignoring case and the SDK
        // level lies between LOLLIPOP and LOLLIPOP_MR1 inclusive.
        return (Build.MANUFACTURER.equalsIgnoreCase("samsung") &&
                isBetweenAndroidVersions(Build.VERSION_CODES.LOLLIPOP, Build.VERSION_CODES.LOLLIPOP_MR1));
    }

    /**
     * 引数の最小, 最大バージョンの間にあるか返す
     */
    private static boolean isBetweenAndroidVersions(int min, int max) {
        // Both bounds count as inside the range.
        return Build.VERSION.SDK_INT >= min && Build.VERSION.SDK_INT <= max;
    }
}
