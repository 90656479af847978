/*
 * Lets the user edit a child's sex, birthday and nickname, or enter a new child, and saves the
 * result. Intent extras choose add or edit mode and the child id; onCreate then loads that child
 * and fills the form, and in add mode it blanks the form afterwards. The birthday is picked
 * through DatePickerFragment, whose callback lands in onDateSet here, while a TextWatcher on the
 * nickname switches the submit button on and off. Submitting saves through ChildModel on a worker
 * thread, posts sendCurrentUserData back to the main thread and closes the screen. In edit mode a
 * changed birthday first needs confirmation and clears the vaccination statuses, and a delete menu
 * can remove any child except the current one.
 */
package jp.co.briratia.ninarubaby.ui.setting;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

import jp.co.briratia.ninarubaby.Event;
import jp.co.briratia.ninarubaby.R;
import jp.co.briratia.ninarubaby.di.DaggerAppComponent;
import jp.co.briratia.ninarubaby.entities.ChildEntity;
import jp.co.briratia.ninarubaby.enums.FAEventName;
import jp.co.briratia.ninarubaby.enums.GAScreenName;
import jp.co.briratia.ninarubaby.enums.SexEnum;
import jp.co.briratia.ninarubaby.models.ChildModel;
import jp.co.briratia.ninarubaby.models.UserModel;
import jp.co.briratia.ninarubaby.models.vaccination.VaccinationScheduleNotificationModel;
import jp.co.briratia.ninarubaby.models.vaccination.VaccinationStatusModel;
import jp.co.briratia.ninarubaby.services.events.BusHolder;
import jp.co.briratia.ninarubaby.services.events.ChildPropertiesChangedEvent;
import jp.co.briratia.ninarubaby.ui.NinarubabyBaseActivity;

public class SettingChildInfoActivity extends NinarubabyBaseActivity implements
        DatePickerFragment.OnDatePickerListener, TextWatcher {

    private static final String TAG = SettingChildInfoActivity.class.getCanonicalName();
    private static final String DATEPICKER_FRAGMENT_TAG = "datePicker";
    /**
     * The display formatter and the parser share this pattern, so the birthday text must stay in
     * this form for stringToDate to read it back. For example, 5 March 2020 is shown as 2020年3月5日.
     */
    private static final String DATE_FORMAT = "yyyy年M月d日";

    /**
     * Filled by the injection in the constructor, which runs before onCreate, so setObserver can
     * already use it.
     */
    @Inject
    public SettingViewModel viewModel;
    @BindView(R.id.scroll_view)
    ScrollView mScrollView;
    // 性別選択表示欄
    @BindView(R.id.sex_select)
    RadioGroup mSexSelect;
    @BindView(R.id.radio_boy)
    RadioButton mRadioBoyButton;
    @BindView(R.id.radio_girl)
    RadioButton mRadioGirlButton;
    // 生年月日表示欄
    @BindView(R.id.birthday_text)
    TextView mBirthdayText;
    // カレンダー表示ボタン
    @BindView(R.id.calendar_button)
    Button mCalendarButton;
    // ニックネーム入力欄
    @BindView(R.id.nickname_text)
    EditText mNicknameText;
    // キャンセルボタン
    @BindView(R.id.cancel_button)
    ImageButton mCancelButton;
    // 開始・決定ボタン
    @BindView(R.id.submit_button)
    Button mSubmitButton;

    private ProgressDialog mProgressDialog;
    /**
     * Stays false until the scroll view's first layout pass and is true for every later pass.
     */
    private boolean isScrollViewResize = false;
    private boolean isAddChildPage = false;
    private boolean isEditChildPage = false;
    /**
     * Id of the child being edited, taken from the intent; it is 0 when the extra is absent.
     */
    private int selectedChildId = 0;
    private ChildEntity mCurrentChildInfo;
    /**
     * One formatter serves both format and parse, so the displayed text and the parsed Date always
     * use the same pattern.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT, Locale.ENGLISH);

    public SettingChildInfoActivity() {
        // Injection runs at construction time rather than in onCreate, so viewModel is set before
        // any lifecycle method uses it.
        DaggerAppComponent.create().inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        setContentView(R.layout.activity_setting_child_info);
        ButterKnife.bind(this);

        // The order matters. The flags and child id must be read before the child is loaded, and
        // the child must be loaded before the sex, birthday, nickname and title setup read it. The
        // nickname listener is attached before the saved text is set, and setupSubmitButton then
        // leaves the button disabled. resetViewIfNeeded runs last so that add mode overwrites the
        // loaded values and the edit title.
        setObserver();
        setupIntentExtraData();
        getCurrentChildInfo();
        setupLayoutChangeListener();
        setupSexSelect();
        setupBirthdayString();
        setupNicknameField();
        setupSubmitButton();
        setupActionBar();
        setupProgressDialog();
        resetViewIfNeeded();

    }

    @Override
    public void onStart() {
        super.onStart();
        GAScreenName.SETTINGS_CHILD_INFO.sendPageview(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides any progress spinner still showing when the activity leaves the foreground;
        // finish() also leads here.
        mProgressDialog.dismiss();
    }

    @OnClick({R.id.calendar_button, R.id.cancel_button, R.id.submit_button})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.calendar_button:
                changeBirthday();
                break;
            case R.id.cancel_button:
                finish();
                break;
            case R.id.submit_button:
                submitChildInfo();
                break;
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Submit is enabled exactly when the nickname is non-empty. Clearing the nickname disables
        // the button again even after other edits.
        if (s.length() > 0) {
            enabledSubmitButton();
        } else {
            disabledSubmitButton();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        Calendar cal = Calendar.getInstance();
        // Only the date fields are replaced and the time of day stays at the current time, which
        // the display pattern drops anyway.
        cal.set(year, month, day);
        displayBirthdayString(cal);

        // A new date enables submit only while a nickname is present, and it never disables the
        // button.
        if (mNicknameText.getText().length() > 0) {
            enabledSubmitButton();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The delete menu appears only in edit mode and only when more than one child exists, so
        // the last child cannot be removed from this screen.
        if (isEditChildPage && ChildModel.all().size() > 1) {
            getMenuInflater().inflate(R.menu.menu_setting_child_info, menu);
        } else {
            return super.onCreateOptionsMenu(menu);
        }

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == R.id.setting_child_info_remove_button) {

            // The child currently shown in the app cannot be deleted; a warning tells the user to
            // switch first, and any other child goes through a delete confirmation.
            if (UserModel.isCurrentChild(mCurrentChildInfo.getId())) {
                showWarningAlert();
            } else {
                confirmBeforeDelete();
            }
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * 送信結果を監視し、失敗時にイベントを送信する
     */
    private void setObserver() {
        final Observer<Event<Boolean>> postEvent = event -> {
            boolean isSuccess = event.getContentIfNotHandled();
            // Only failed posts are logged, as an analytics event tagged with the function name
            // settingChildInfo.
            if (!isSuccess) {
                Map newParams = new HashMap<>();
                newParams.put("function", "settingChildInfo");
                FAEventName.TRANSFER_POST_DATA_FAILED.sendEvent(this, newParams);
            }
        };
        viewModel.isSuccessPostRequest().observe(this, postEvent);
    }

    /**
     * LayoutChangeListener
     * キーボードが表示されたときに、画面をスクロールさせるためのイベントリスナ
     */
    private void setupLayoutChangeListener() {
        mScrollView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View view, int l, int t, int r, int b, int oldL, int oldT, int oldR, int oldB) {
                // 初回のレイアウト以降、レイアウトが変化した際に画面を最下部までスクロールさせる
                if (isScrollViewResize) {
                    // The first layout only sets the flag. Every later layout change, such as the
                    // keyboard shrinking the view, scrolls to the bottom so that the lower fields
                    // and the submit button stay visible.
                    mScrollView.fullScroll(View.FOCUS_DOWN);
                }
                isScrollViewResize = true;
            }
        });
    }

    /**
     * 性別選択の初期設定
     */
    private void setupSexSelect() {
        SexEnum sexEnum = SexEnum.getSexEnum(mCurrentChildInfo.getSex());
        // Any stored value other than boy or girl falls back to the boy button.
        switch (sexEnum) {
            case BOY:
                mSexSelect.check(R.id.radio_boy);
                break;
            case GIRL:
                mSexSelect.check(R.id.radio_girl);
                break;
            default:
                mSexSelect.check(R.id.radio_boy);
                break;
        }

        mSexSelect.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Changing the sex enables submit only while a nickname exists, and it never
                // disables the button.
                if (mNicknameText.getText().length() > 0) {
                    enabledSubmitButton();
                }
            }
        });
    }

    /**
     * 生年月日の初期設定
     */
    private void setupBirthdayString() {
        Date birthday = mCurrentChildInfo.getBirthday();
        Calendar cal = Calendar.getInstance();
        cal.setTime(birthday);

        displayBirthdayString(cal);
    }

    /**
     * ニックネームの初期設定
     */
    private void setupNicknameField() {
        // The listener is attached before setText, so filling in the saved nickname already runs
        // onTextChanged; setupSubmitButton runs later and disables the button again.
        mNicknameText.addTextChangedListener(this);
        mNicknameText.setText(mCurrentChildInfo.getNickname());
    }

    /**
     * 開始・決定ボタンの初期状態
     */
    private void setupSubmitButton() {
        mSubmitButton.setText(R.string.setting_child_info_edit_submit_title);
        disabledSubmitButton();
    }

    private void getCurrentChildInfo() {
        // In add mode the current child is loaded only so that the setup methods have values to
        // read, and resetViewIfNeeded replaces those values afterwards.
        if (isAddChildPage) {
            mCurrentChildInfo = UserModel.getCurrentChild();
        } else {
            mCurrentChildInfo = ChildModel.findById(this, selectedChildId);
        }

    }

    /**
     * カレンダー変更
     */
    private void changeBirthday() {
        // Parses the displayed text instead of the stored birthday, so the picker reopens on the
        // date last chosen here. No target fragment is given, so DatePickerFragment takes this
        // activity as its listener.
        DatePickerFragment dateDialog =
                DatePickerFragment.newInstance(stringToDate(mBirthdayText.getText().toString()));
        dateDialog.show(getSupportFragmentManager(), DATEPICKER_FRAGMENT_TAG);
    }

    /**
     * 生年月日の表示設定
     */
    private void displayBirthdayString(Calendar cal) {
        mBirthdayText.setText(sdf.format(cal.getTime()));
    }

    /**
     * 開始ボタンを有効化
     */
    private void enabledSubmitButton() {
        mSubmitButton.setEnabled(true);
        mSubmitButton.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.dark_brown_for_text));
        mSubmitButton.setBackgroundResource(R.drawable.setting_child_start_btn_varies_from_version);
    }

    /**
     * 開始ボタンを無効化
     */
    private void disabledSubmitButton() {
        mSubmitButton.setEnabled(false);
        mSubmitButton.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.start_button_out_text));
        mSubmitButton.setBackgroundResource(R.drawable.start_button_out);
    }

    /**
     * yyyy年M月d日 の文字列から Date に変換する（失敗時は null）
     */
    private Date stringToDate(String s) {
        final Date parsedDate;
        try {
            parsedDate = sdf.parse(s);
        } catch (ParseException e) {
            return null;
        }
        return parsedDate;
    }

    /**
     * 性別選択の値（選択中のボタンの位置 + 1）を取得する
     */
    private int getCheckedRadioButtonId() {
        // Turns the checked button into a 1-based position: the group's first child yields 1 and
        // the second yields 2. That number is what ChildModel receives as the sex value.
        int radioGroupId = mSexSelect.getCheckedRadioButtonId();
        View button = mSexSelect.findViewById(radioGroupId);
        int radioButtonId = mSexSelect.indexOfChild(button);
        return radioButtonId + 1;
    }

    /**
     * 開始・決定ボタンを押した時のイベント
     */
    private void submitChildInfo() {
        // The bus event is posted before the mode branch, so it goes out even when a confirmation
        // dialog is still pending.
        BusHolder.get().post(new ChildPropertiesChangedEvent());
        // キーボードを閉じる
        if (getCurrentFocus() != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }

        // With neither flag set, only the bus event and the keyboard hiding happen.
        if (isAddChildPage) {
            showProgressDialog("追加中");
            createChild();
        } else if (isEditChildPage) {
            // In edit mode a changed birthday goes through the confirmation dialog first;
            // otherwise the update starts at once.
            if (shouldShowVaccinationStatusAlertDialog()) {
                showVaccinationStatusAlertDialog();
            } else {
                showProgressDialog("変更中");
                updateChild();
            }
        }

    }

    private Boolean shouldShowVaccinationStatusAlertDialog() {
        // 生年月日が変更された場合のみ確認ダイアログを表示する
        return !sdf.format(mCurrentChildInfo.getBirthday()).equals(mBirthdayText.getText().toString());
    }

    private void deleteVaccinationStatus() {
        // Removes the vaccination statuses of the edited child, then sends the user data through
        // the view model.
        new VaccinationStatusModel().deleteVaccinationStatusByChildId(mCurrentChildInfo.getId());
        viewModel.sendCurrentUserData(this);
    }

    private void updateVaccinationNotification() {
        VaccinationScheduleNotificationModel vaccinationScheduleNotificationModel =
                new VaccinationScheduleNotificationModel(this);
        // Refreshes the notifications for the current child only, passed in as a one-element list.
        vaccinationScheduleNotificationModel.refreshNotifications(
                new ArrayList<>(Arrays.asList(UserModel.getCurrentChild())));
    }

    private void showVaccinationStatusAlertDialog() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder
                .setTitle(R.string.vaccination_alert_dialog_title)
                .setMessage(R.string.vaccination_status_alert_dialog_msg)
                .setPositiveButton(R.string.vaccination_alert_dialog_update, (dialog, which) -> {
                    // Runs only after confirmation. Statuses are deleted before updateChild starts
                    // its thread, which refreshes the notifications once the birthday is saved.
                    showProgressDialog("変更中");
                    deleteVaccinationStatus();
                    updateChild();
                })
                .setNegativeButton(getString(R.string.vaccination_alert_dialog_cancel), (dialog, which) -> {
                });

        alertDialogBuilder.show();
    }

    /**
     * Viewの初期化（追加時のみ）
     */
    private void resetViewIfNeeded() {
        if (isAddChildPage) {
            // Add mode starts from the boy button, today's date, an empty nickname and the add
            // titles; clearing the nickname here leaves submit disabled.
            mSexSelect.check(R.id.radio_boy);

            mBirthdayText.setText(sdf.format(Calendar.getInstance().getTime()));

            mNicknameText.setText("");

            mSubmitButton.setText(R.string.setting_child_info_add_submit_title);

            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setTitle(getString(R.string.setting_child_info_add_header_title));
            }
        }
    }

    /**
     * 子供情報の作成
     */
    private void createChild() {

        // Created on the main thread, where submitChildInfo runs, so the worker uses this handler
        // to call sendCurrentUserData on the main thread.
        final Handler mHandler = new Handler();
        final Runnable myTask = new Runnable() {
            @Override
            public void run() {
                // The birthday is parsed back from the displayed text, and the sex is the 1-based
                // button position.
                ChildEntity child = ChildModel.create(
                        stringToDate(mBirthdayText.getText().toString()),
                        mNicknameText.getText().toString(),
                        getCheckedRadioButtonId()
                );

                mHandler.post(() -> {
                    viewModel.sendCurrentUserData(SettingChildInfoActivity.this);
                });

                // The new child becomes the current child before the screen closes.
                UserModel.updateCurrentChild(child); //追加した兄弟情報をCurrentChildエンティティにする。

                FAEventName.ADD_SIBLINGS_INFO.sendEvent(SettingChildInfoActivity.this);
                finish();
            }
        };

        Thread task = new Thread(myTask);
        task.start();
    }

    /**
     * 子供情報の更新
     */
    private void updateChild() {

        final Handler mHandler = new Handler();

        final Runnable myTask = new Runnable() {
            @Override
            public void run() {
                // Days old is read before and after saving and logged as fromDaysOld and
                // toDaysOld. Both readings come from UserModel.getCurrentChild, which is not
                // necessarily the child being edited.
                int selectedChildDaysOld = UserModel.getCurrentChild().daysOld();
                Map params = new HashMap<>();
                params.put("fromDaysOld", String.valueOf(selectedChildDaysOld));
                // Read before the save. When true, the vaccination notifications are refreshed
                // after the new birthday is written.
                boolean isBirthdayChanged = shouldShowVaccinationStatusAlertDialog();

                ChildModel.updateCurrentChild(getApplicationContext(),
                        stringToDate(mBirthdayText.getText().toString()),
                        mNicknameText.getText().toString(),
                        getCheckedRadioButtonId(),
                        selectedChildId);
                if (isBirthdayChanged) {
                    updateVaccinationNotification();
                }

                mHandler.post(() -> {
                    viewModel.sendCurrentUserData(SettingChildInfoActivity.this);
                });

                // Latest contents are refreshed only when the edited child is the current child.
                if (selectedChildId == UserModel.getCurrentChildId()) {
                    ChildModel.updateToLatestContents(getApplicationContext());
                }

                selectedChildDaysOld = UserModel.getCurrentChild().daysOld();
                params.put("toDaysOld", String.valueOf(selectedChildDaysOld));

                FAEventName.CHILDSETTING_CHANGE_.sendEvent(SettingChildInfoActivity.this, params);
                finish();
            }
        };
        Thread task = new Thread(myTask);
        task.start();
    }

    /**
     * 削除実行直前に確認させる
     */
    private void confirmBeforeDelete() {

        String messageBase = mCurrentChildInfo.getNickname() + "の情報をリストから削除します。";

        AlertDialog.Builder confirmDialog = new AlertDialog.Builder(this);
        confirmDialog.setMessage(messageBase);

        confirmDialog.setPositiveButton(R.string.setting_child_info_confirm_dialog_ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // The deletion runs only after OK is pressed, and then the screen closes.
                ChildModel.delete(SettingChildInfoActivity.this, mCurrentChildInfo.getId());
                FAEventName.DELETE_CHILDREN_INFO.sendEvent(SettingChildInfoActivity.this);
                finish();
            }
        });

        confirmDialog.setNegativeButton(R.string.setting_child_info_confirm_dialog_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        confirmDialog.create().show();
    }

    /**
     * 現在表示中のため削除できないことを伝える
     */
    private void showWarningAlert() {
        String messageBase = mCurrentChildInfo.getNickname()
                + "は現在表示中のため削除できません。ほかの兄弟・姉妹に切り替えてから削除してください。";

        AlertDialog.Builder warningDialog = new AlertDialog.Builder(this);
        warningDialog.setMessage(messageBase);

        warningDialog.setPositiveButton(R.string.setting_child_info_warning_dialog_ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        warningDialog.create().show();
    }

    //Intentから値を受け取る
    private void setupIntentExtraData() {
        Intent intent = getIntent();
        // The extra keys are string resources. Missing extras give false, false and 0, in which
        // case neither add nor edit mode is active and submitting saves nothing.
        isAddChildPage = intent.getBooleanExtra(getString(R.string.setting_child_info_add_page_flg), false);
        isEditChildPage = intent.getBooleanExtra(getString(R.string.setting_child_info_edit_page_flg), false);
        selectedChildId = intent.getIntExtra(getString(R.string.setting_child_info_selected_child_id), 0);
    }

    //ActionBarを設定
    private void setupActionBar() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // In add mode resetViewIfNeeded replaces this title later in onCreate.
            actionBar.setTitle(mCurrentChildInfo.getNickname() + "の情報を変更");
        }
    }

    //ProgressDialogを設定
    private void setupProgressDialog() {
        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // Not cancellable, so the spinner stays until onPause dismisses it, which finish() also
        // triggers.
        mProgressDialog.setCancelable(false);
    }

    //ProgressDialogを表示
    private void showProgressDialog(String text) {
        // The message is set on each call, so one dialog can show either 追加中 or 変更中.
        mProgressDialog.setMessage(text);
        mProgressDialog.show();
    }

}
