/*
 * Dialog that changes the stored area from a postal code typed in NNN-NNNN form. The fragment is
 * its own TextWatcher. As the user types, afterTextChanged keeps a dash after the third character
 * and caps the text at eight characters. At eight, it looks the code up through
 * PostalcodeInputSupporter to preview the prefecture and city and set the submit button's state.
 * On submit, registerArea repeats the lookup, saves the area on UserModel and logs analytics; only
 * then does the click handler notify the listener and close. The back and close buttons simply
 * dismiss.
 */
package jp.co.briratia.ninarubaby.ui.home.weather;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.Fragment;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.util.HashMap;
import java.util.Map;

import jp.co.briratia.ninarubaby.R;
import jp.co.briratia.ninarubaby.entities.UserAreaEntity;
import jp.co.briratia.ninarubaby.enums.FAEventName;
import jp.co.briratia.ninarubaby.enums.FAScreenName;
import jp.co.briratia.ninarubaby.enums.GAEventName;
import jp.co.briratia.ninarubaby.enums.GAScreenName;
import jp.co.briratia.ninarubaby.models.UserAreaModel;
import jp.co.briratia.ninarubaby.models.UserModel;
import jp.co.briratia.ninarubaby.utils.PostalcodeInputSupporter;

public class PostalCodeChangeDialogFragment extends DialogFragment implements TextWatcher {

    public static PostalCodeChangeDialogFragment newInstance() {
        return new PostalCodeChangeDialogFragment();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Features are requested before setContentView, as the window requires. The cancelable
        // default is kept, so back press also closes this dialog.
        Dialog dialog = new Dialog(getActivity());
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        dialog.setContentView(R.layout.fragment_postalcode_change);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));

        EditText input = dialog.findViewById(R.id.postalcode_input);
        // Registering the fragment itself routes every edit of the field through the three
        // TextWatcher methods below.
        input.addTextChangedListener(this);

        UserAreaEntity currentArea = UserModel.getCurrentArea();
        // With no stored area, the hint and current-area text stay as the layout defines them.
        if (currentArea != null) {
            StringBuilder text = new StringBuilder();
            text.append(currentArea.getPostalCode());
            // Builds the hint in display form, e.g. a stored "1234567" becomes "123-4567",
            // matching what afterTextChanged produces. registerArea stores codes without the dash.
            text.insert(3, "-");
            input.setHint(text.toString());

            TextView currentAreaText = dialog.findViewById(R.id.current_area_text);
            text = new StringBuilder();
            text.append("選択中の地域: ");
            text.append(currentArea.getPrefecture()).append(" ").append(currentArea.getCity());
            currentAreaText.setText(text.toString());
        }

        dialog.findViewById(R.id.go_back_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        dialog.findViewById(R.id.dialog_close_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        dialog.findViewById(R.id.finish_postalcode_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is notified and the dialog closed only when registerArea found and
                // saved a valid area; otherwise the dialog stays open behind its toast.
                if (registerArea()) {
                    mListener.onFinishPostalCodeChange();
                    dismiss();
                }
            }
        });

        return dialog;
    }

    public interface NoticeDialogListener {
        void onFinishPostalCodeChange();
    }
    NoticeDialogListener mListener;

    @Override
    public void onAttach(Activity activity) {
        // On this framework Fragment, super.onAttach(Context) invokes this overload when an
        // activity hosts the fragment. So this cast runs first, and the host activity must
        // implement the listener even when a target fragment later becomes the listener.
        super.onAttach(activity);
        try{
            mListener = (NoticeDialogListener) activity;
        }
        catch(ClassCastException e){
            throw new ClassCastException(activity.toString() +
                    " must implement NoticeDialogListener");
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Runs after the Activity overload, so its choice wins: the target fragment if one is set,
        // else the context.
        final Fragment parent = getTargetFragment();
        try
        {
            mListener = (parent != null)
                    ? (NoticeDialogListener) parent
                    : (NoticeDialogListener) context;
        }
        catch (ClassCastException e)
        {
            throw new ClassCastException("Don't implement NoticeDialogListener.");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropped on detach so no reference to the former parent outlives the attachment.
        mListener = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        // Widens the dialog to the display's full pixel width.
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        dialog.getWindow().setAttributes(layoutParams);

        // Focuses the postal-code field and asks for the soft keyboard to be visible when the
        // window appears.
        setFocusOnInput();

        FAScreenName.Fragment_View_.sendScreenView(getActivity(), PostalCodeChangeDialogFragment.class.getName());
        GAScreenName.POSTALCODE_CHANGE.sendPageview(getActivity());

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    // TextWatcher

    private CharSequence mBeforeText = "";

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Snapshots the text while it is still eight characters long, e.g. "123-4567", just before
        // an edit; afterTextChanged restores it when the edit pushes the text past eight. Until an
        // eight-character state has been seen, the snapshot is the empty string.
        if (s.toString().length() == 8) { // 8文字の時点の入力を保持
            mBeforeText = (s.subSequence(0, s.length()));
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // 入力があれば送信ボタンを有効にする
        if (s.length() > 0) {
            // Any non-empty text enables submit, even after setCurrentArea disabled it for an
            // unknown code, so registerArea has to check the code again on submit.
            enableSubmitButton();
        } else {
            disableSubmitButton();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Inserting into the Editable from inside afterTextChanged re-runs the watchers for that
        // change; e.g. typing a fourth digit after "123" yields "123-4".
        if (s.toString().length() > 3 && !String.valueOf(s.charAt(3)).equals("-")) {
            // 地域指定文字数の後、"-"が入っていない場合
            s.insert(3, "-"); // いれる
        }

        if (s.toString().length() > 8) {
            // 8文字を超える入力が行われた場合

            int len = s.length();
            // Replaces the whole text with the snapshot, e.g. "123-45678" reverts to "123-4567".
            // If no eight-character state was snapshotted yet, the replacement text is empty.
            s.replace(0, len, mBeforeText, 0, mBeforeText.length());
        }

        // Checked after the rollback above, so both a completed eighth character and a reverted
        // overflow trigger the lookup.
        if (s.toString().length() == 8) {
            // 8文字入力後に地域プレビューを表示させに行く
            setCurrentArea();
        }
    }

    private void setFocusOnInput() {
        EditText input = getDialog().findViewById(R.id.postalcode_input);
        input.requestFocus();
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    private void enableSubmitButton() {
        Button submitButton = getDialog().findViewById(R.id.finish_postalcode_button);
        submitButton.setEnabled(true);
        submitButton.setBackgroundResource(R.drawable.postalcode_change_button);
    }

    private void disableSubmitButton() {
        Button submitButton = getDialog().findViewById(R.id.finish_postalcode_button);
        submitButton.setEnabled(false);
        submitButton.setBackgroundResource(R.drawable.postalcode_change_out_button);
    }

    private Map<String, String> postalToPrefCityMap() {
        EditText input = getDialog().findViewById(R.id.postalcode_input);
        String postalCode = input.getText().toString();
        // Removes the dash so the lookup gets bare digits, e.g. "123-4567" becomes "1234567".
        postalCode = postalCode.replace("-", "");

        // Callers read the keys "prefecture" and "city" from this map and treat a null in either
        // as no match.
        return PostalcodeInputSupporter.getPrefCityNames(getActivity(), postalCode);
    }

    private void setCurrentArea() {
        Map<String, String> pref_city = postalToPrefCityMap();
        String pref = pref_city.get("prefecture");
        String city = pref_city.get("city");

        String areaText;
        TextView currentAreaText = getDialog().findViewById(R.id.current_area_text);
        // A match shows the area in grey and enables submit. A miss shows a red notice and
        // disables submit until the next edit re-enables it in onTextChanged.
        if (pref != null && city != null) {
            areaText = "選択中の地域: " + pref + " " + city;
            currentAreaText.setTextColor(Color.rgb(112, 112, 112));
            enableSubmitButton();
        } else {
            areaText = "該当地域がありません";
            currentAreaText.setTextColor(Color.RED);

            disableSubmitButton();
        }
        currentAreaText.setText(areaText);
    }

    private Boolean registerArea() {
        EditText input = getDialog().findViewById(R.id.postalcode_input);
        String postalCode = input.getText().toString();
        // Re-reads and looks up the current text instead of trusting the preview, since submit can
        // be enabled for any non-empty input.
        postalCode = postalCode.replace("-", "");

        Map<String, String> pref_city = PostalcodeInputSupporter.getPrefCityNames(getActivity(), postalCode);
        String prefecture = pref_city.get("prefecture");
        String city = pref_city.get("city");

        // On a match, the area is saved through UserAreaModel.updateCurrent and set on UserModel
        // before any event is sent, so analytics go out only for an area that was stored.
        if (prefecture != null && city != null) {
            // 存在する地域である場合
            UserModel.setCurrentArea(UserAreaModel.updateCurrent(
                    postalCode, "", prefecture, city));

            Map<String, String> params = new HashMap<>();
            params.put("postalCode", postalCode);
            params.put("prefecture", prefecture);
            FAEventName.POSTALCODE_CHANGE_.sendEvent(getActivity(), params);

            // GA receives one string, e.g. prefecture "P", city "C" and code "1234567" give
            // "P_C__1234567".
            String param = prefecture + "_" + city + "__" + postalCode;
            GAEventName.POSTALCODE_SETTING_CHANGE.sendEvent(getActivity(), param);

            return true;
        } else {
            // 存在しない地域の場合

            Toast.makeText(getActivity(), "正しい郵便番号を入力してください", Toast.LENGTH_SHORT).show();

            // A false result keeps the dialog open; the click handler then neither notifies the
            // listener nor dismisses.
            return false;
        }
    }
}
