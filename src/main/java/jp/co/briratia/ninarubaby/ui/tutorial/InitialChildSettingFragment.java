/*
 * Builds the tutorial's last page, where the user enters a child's sex, birthday and nickname,
 * then either starts the app, registers, or switches to the before-birth flow. onCreate starts a
 * background thread that stores a placeholder child when none exists, so later updates always have
 * a current child to write to. onCreateView binds the views, reads a remote config pattern that
 * picks the registration button image, and sets the defaults. The birthday TextView also holds the
 * value: it is written with DATE_FORMAT and parsed back with the same pattern whenever the picker
 * opens or the child is saved. Submit and registration both save the form through updateChild
 * before starting another activity.
 */
package jp.co.briratia.ninarubaby.ui.tutorial;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import jp.co.briratia.ninarubaby.R;
import jp.co.briratia.ninarubaby.entities.ChildEntity;
import jp.co.briratia.ninarubaby.enums.FAEventName;
import jp.co.briratia.ninarubaby.enums.FAScreenName;
import jp.co.briratia.ninarubaby.enums.RemoteConfigKey;
import jp.co.briratia.ninarubaby.enums.SexEnum;
import jp.co.briratia.ninarubaby.models.ChildModel;
import jp.co.briratia.ninarubaby.models.UserModel;
import jp.co.briratia.ninarubaby.ui.MainActivity;
import jp.co.briratia.ninarubaby.ui.beforebirth.BeforeBirthActivity;
import jp.co.briratia.ninarubaby.ui.setting.DatePickerFragment;
import jp.co.briratia.ninarubaby.ui.transfer.TransferNewUserRegistrationActivity;
import jp.co.briratia.ninarubaby.utils.ImageUtilKt;
import jp.co.briratia.ninarubaby.utils.NinarubabyUtil;
import jp.co.briratia.ninarubaby.utils.RemoteConfigManager;

public class InitialChildSettingFragment extends Fragment
        implements DatePickerFragment.OnDatePickerListener, TextWatcher {
    private final static String TAG = InitialChildSettingFragment.class.getName();
    private final static String DATEPICKER_FRAGMENT_TAG = "datePicker";
    /**
     * Used for both display and parsing of the birthday text, so any change must keep stringToDate
     * able to read what displayBirthdayString writes; single-digit months and days have no leading
     * zero.
     */
    private final static String DATE_FORMAT = "yyyy年M月d日";

    @BindView(R.id.initial_scrollView)
    ScrollView mScrollView;
    @BindView(R.id.initial_radio_boy)
    RadioButton mInitialRadioBoy;
    @BindView(R.id.initial_radio_girl)
    RadioButton mInitialRadioGirl;
    @BindView(R.id.initial_sex_select)
    RadioGroup mInitialSexSelect;
    @BindView(R.id.initial_birthday_text)
    TextView mInitialBirthdayText;
    @BindView(R.id.initial_calendar_button)
    Button mInitialCalendarButton;
    @BindView(R.id.initial_nickname_text)
    EditText mInitialNicknameText;
    @BindView(R.id.initial_submit_button)
    Button mInitialSubmitButton;
    @BindView(R.id.initial_before_birth_button)
    ImageButton mInitialBeforeBirthButton;
    @BindView(R.id.registration_button)
    ImageButton mRegistrationButton;

    /**
     * Built in setupProgressDialog during onCreateView and shown while submitChildInfo's worker
     * thread saves the child.
     */
    private ProgressDialog mProgressDialog;
    /**
     * Lets the layout listener skip the scroll view's first layout pass and react only to later
     * ones.
     */
    private boolean mIsScrollViewResize = false;
    private View mView;
    /**
     * Filled by fetchRemoteConfigValue; it becomes part of the registration image URL and is sent
     * as the tutorialRegistrationPattern event parameter. Until then it is the empty string.
     */
    private String mRegistrationButtonPattern = "";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before any view exists and on its own thread, so the placeholder child may be
        // stored after onCreateView has finished.
        createDummyChildIfNeeded();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_initial_child_setting_info, container, false);
        ButterKnife.bind(this, mView);

        // Must run before updateRegistrationButton, because the image URI is built from
        // mRegistrationButtonPattern; in the other order the URL would use the empty initial
        // pattern.
        fetchRemoteConfigValue();
        updateRegistrationButton();

        setupLayoutChangeListener();
        setupSexSelect();
        // The birthday defaults to today until the user picks a date.
        setupBirthdayString();
        setupNicknameField();
        // The submit button starts disabled; only onTextChanged re-enables it once the nickname
        // field is non-empty.
        setupSubmitButton();
        setupProgressDialog();

        Map<String, String> params = new HashMap<>();
        params.put("fragmentName", InitialChildSettingFragment.class.getName());
        FAScreenName.Fragment_View_.sendScreenView(this.getContext(), params);

        return mView;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // getInstance starts from the current time and only the date fields are replaced; month
        // arrives zero-based from DatePicker, which is what Calendar.set expects.
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, dayOfMonth);
        displayBirthdayString(calendar);
    }

    @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Checked on every edit, so the button label follows the nickname as it is typed, and
        // clearing the field disables the button again.
        if (s.length() > 0) {
            enabledSubmitButton(s.toString());
        } else {
            disabledSubmitButton();
        }
    }

    @Override public void afterTextChanged(Editable s) {}

    @OnClick({R.id.initial_before_birth_button, R.id.initial_calendar_button, R.id.initial_submit_button, R.id.papaninaru_text_button, R.id.registration_button})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.initial_before_birth_button:
                // Opens the before-birth screen and marks the tutorial finished without saving any
                // of the form values.
                Intent intent = new Intent(getActivity().getApplicationContext(), BeforeBirthActivity.class);
                startActivity(intent);
                UserModel.finishTutorial();
                break;
            case R.id.initial_calendar_button:
                changeBirthday();
                break;
            case R.id.initial_submit_button:
                submitChildInfo();
                break;
            case R.id.papaninaru_text_button:
                Intent intentPapaninaru = new Intent(getActivity(), PapaninaruIntroductionActivity.class);
                startActivity(intentPapaninaru);
                break;
            case R.id.registration_button:
                // Sends the remote config pattern with the tap event, so each button variant can
                // be counted separately.
                Map<String, String> params = new HashMap<>();
                params.put("tutorialRegistrationPattern", mRegistrationButtonPattern);
                FAEventName.TUTORIAL_REGISTRATION_TAP.sendEvent(getActivity().getApplicationContext(), params);

                // Saves the form synchronously on the UI thread before the registration screen
                // opens; the extra is keyed by the REGISTRATION_SUCCESS event name with the value
                // "tutorial".
                updateChild();
                Intent intentStart = new Intent(getActivity().getApplicationContext(), TransferNewUserRegistrationActivity.class);
                intentStart.putExtra(FAEventName.REGISTRATION_SUCCESS.getEventName(), "tutorial");
                startActivity(intentStart);
                break;
        }
    }

    private void setupLayoutChangeListener() {
        // 初回以降にスクロールビューのサイズが変わった時（ソフトキーボード表示など）は一番下までスクロールする
        mIsScrollViewResize = false;
        // The listener compares no bounds, so every layout pass after the first scrolls to the
        // bottom, not only keyboard resizes.
        mScrollView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                if (mIsScrollViewResize) {
                    mScrollView.fullScroll(ScrollView.FOCUS_DOWN);
                }
                mIsScrollViewResize = true;
            }
        });
    }

    private void setupSexSelect() {
        // Preselects boy, so the group has a checked button even if the user never touches it.
        mInitialSexSelect.check(R.id.initial_radio_boy);
    }

    private void setupBirthdayString() {
        Date today = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(today);
        displayBirthdayString(calendar);
    }

    private void setupNicknameField() {
        mInitialNicknameText.addTextChangedListener(this);
    }

    private void setupSubmitButton() {
        disabledSubmitButton();
        mInitialSubmitButton.setAllCaps(false);
    }

    private void changeBirthday() {
        // The picker opens at the date currently shown; if the text does not match DATE_FORMAT,
        // stringToDate yields null and that null is passed to newInstance.
        DatePickerFragment fragment = DatePickerFragment.newInstance(this, stringToDate(mInitialBirthdayText.getText().toString()));
        fragment.show(getFragmentManager(), DATEPICKER_FRAGMENT_TAG);
    }

    private void displayBirthdayString(Calendar calendar) {
        SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT, Locale.ENGLISH);
        String dateString = sdf.format(calendar.getTime());
        mInitialBirthdayText.setText(dateString);
    }

    private void enabledSubmitButton(String nickname) {
        mInitialSubmitButton.setEnabled(true);
        // A nickname of "abc" gives the label "abcママではじめる".
        mInitialSubmitButton.setText(nickname +"ママではじめる");
        mInitialSubmitButton.setTextColor(ContextCompat.getColor(getContext(), R.color.dark_brown_for_text));
        mInitialSubmitButton.setBackgroundResource(R.drawable.setting_child_start_btn_varies_from_version);
    }

    private void disabledSubmitButton() {
        mInitialSubmitButton.setEnabled(false);
        mInitialSubmitButton.setText("はじめる");
        mInitialSubmitButton.setTextColor(ContextCompat.getColor(getContext(), R.color.start_button_out_text));
        mInitialSubmitButton.setBackgroundResource(R.drawable.start_button_out);
    }

    /**
     * Parses with the same pattern and locale as displayBirthdayString; on a ParseException it
     * returns null instead of throwing, and updateChild passes that null on to ChildModel.
     */
    private Date stringToDate(String dateString) {
        SimpleDateFormat df = new SimpleDateFormat(DATE_FORMAT, Locale.ENGLISH);
        try {
            return df.parse(dateString);
        } catch (ParseException e) {}
        return null;
    }

    // 選択中のラジオボタンの位置を1始まりで返す
    private int getCheckedRadioButtonId() {
        int checkedRadioButtonId = mInitialSexSelect.getCheckedRadioButtonId();
        View checkedRadioButton = mInitialSexSelect.findViewById(checkedRadioButtonId);
        // Counts all children of the group, so the stored value depends on the order of views in
        // the layout: the first child gives 1, the second 2. If nothing is checked, findViewById
        // finds no view, indexOfChild returns -1 and the result is 0.
        return mInitialSexSelect.indexOfChild(checkedRadioButton) + 1;
    }

    private void submitChildInfo() {
        InputMethodManager inputMethodManager =
                (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The window token comes from the focused view, so the keyboard is hidden only when
        // something has focus.
        if (getActivity().getCurrentFocus() != null) {
            inputMethodManager.hideSoftInputFromWindow(
                    getActivity().getCurrentFocus().getWindowToken(), 0);
        }

        // Non-cancelable, so the user cannot leave the dialog while the save is running.
        mProgressDialog.show();

        Thread thread = new Thread(() -> {
            // Order matters: the form values are written first, then the re-read child is set as
            // current, and both the tutorial and before-birth flags are cleared before
            // MainActivity starts.
            updateChild();
            ChildEntity currentChild = UserModel.getCurrentChild();
            UserModel.updateCurrentChild(currentChild);
            UserModel.finishTutorial();
            UserModel.finishBeforeBirth();

            Intent intent = new Intent(getContext(), MainActivity.class);
            mProgressDialog.dismiss();
            startActivity(intent);

            Map<String, String> params = new HashMap<>();
            // daysOld comes from the child as it was read after the update.
            params.put("daysOld", String.valueOf(currentChild.daysOld()));
            FAEventName.CHILDSETTING_INIT_.sendEvent(getActivity(), params);
        });

        thread.start();
    }

    private void setupProgressDialog() {
        // Needs an attached activity, which is why it is called from onCreateView and not from a
        // field initializer.
        mProgressDialog = new ProgressDialog(getActivity());
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        mProgressDialog.setMessage("登録中");
        mProgressDialog.setCancelable(false);
    }

    private void createDummyChildIfNeeded() {
        // The database check and insert run on a new thread each time the fragment is created; the
        // placeholder is stored only when the child table is empty.
        Thread thread = new Thread(() -> {
            // 子供が未登録なら仮のデータで登録しておく
            if (ChildModel.all().isEmpty()) {
                ChildEntity child = createChildWithDummyData();
                UserModel.updateCurrentChild(child);
            }
        });
        thread.start();
    }

    private ChildEntity createChildWithDummyData() {
        // The placeholder uses today's date, an empty nickname and the boy index; updateChild
        // later overwrites all three with the form values.
        return ChildModel.create(new Date(), "", SexEnum.BOY.getIndex());
    }

    private void updateChild() {
        // Reads the three form fields at the moment of the call and writes them to whichever child
        // UserModel reports as current.
        ChildModel.updateCurrentChild(
                getContext(),
                stringToDate(mInitialBirthdayText.getText().toString()),
                mInitialNicknameText.getText().toString(),
                getCheckedRadioButtonId(),
                UserModel.getCurrentChildId());
    }

    private void fetchRemoteConfigValue() {
        // Read once per view creation; TutorialActivity starts the remote config fetch in its
        // onCreate.
        mRegistrationButtonPattern = RemoteConfigManager.getStringValue(RemoteConfigKey.TUTORIAL_REGISTRATION_BUTTON);
    }

    private void updateRegistrationButton() {
        // Loads the remote image into the registration button.
        ImageUtilKt.loadImage(getRegistrationButtonImageUri(), mRegistrationButton);
    }

    private Uri getRegistrationButtonImageUri() {
        String assetHost = NinarubabyUtil.getAssetHost();
        String deviceString = NinarubabyUtil.getDensityString();
        // With pattern "b" and density string "d", the URL is the asset host followed by
        // /images/android/tutorial_registration_button/bd.png.
        return Uri.parse(assetHost + "/images/android/tutorial_registration_button/" + mRegistrationButtonPattern + deviceString + ".png");
    }
}
