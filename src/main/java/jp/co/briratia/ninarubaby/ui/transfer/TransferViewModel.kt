/*
 * Backs an account transfer screen. It checks email and password input through the injected
 * transferValidation, forwards account creation, email change and password reissue to repo, and
 * copies repo's result Events into its own LiveData, so the screen observes only this ViewModel.
 * Validation verdicts are also published to isValidEmail and isValidPassword. isClickable
 * throttles button taps. A few helpers update UserModel and ChildModel directly for steps that
 * follow a transfer.
 */
package jp.co.briratia.ninarubaby.ui.transfer

import android.os.Handler
import android.os.Looper

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import javax.inject.Inject

import jp.co.briratia.ninarubaby.AppViewModel
import jp.co.briratia.ninarubaby.Event
import jp.co.briratia.ninarubaby.di.DaggerAppComponent
import jp.co.briratia.ninarubaby.models.ChildModel
import jp.co.briratia.ninarubaby.models.UserModel
import jp.co.briratia.ninarubaby.models.transfer.TransferFieldValidationModel

class TransferViewModel : AppViewModel() {
    @Inject lateinit var transferValidation : TransferFieldValidationModel

    private val _isValidEmail                 = MutableLiveData<Boolean>()
    private val _isValidPassword              = MutableLiveData<Boolean>()
    private val _isSuccessAccountCreation     = MutableLiveData<Event<Boolean>>()
    private val _isSuccessEmailChange         = MutableLiveData<Event<Boolean>>()
    private val _isSuccessPasswordProcedure   = MutableLiveData<Event<Boolean>>()
    /**
     * Cleared by isClickable and set back by runnable on the main looper; it is not synchronized,
     * so it is only read and written from the main thread here.
     */
    private var _isClickable                  = true

    val isValidEmail: LiveData<Boolean>
        get() = _isValidEmail

    val isValidPassword: LiveData<Boolean>
        get() = _isValidPassword

    val isSuccessAccountCreation: LiveData<Event<Boolean>>
        get() = _isSuccessAccountCreation

    val isSuccessEmailChange: LiveData<Event<Boolean>>
        get() = _isSuccessEmailChange

    val isSuccessPasswordProcedure: LiveData<Event<Boolean>>
        get() = _isSuccessPasswordProcedure

    // ボタンがクリックできる状態か?
    val isClickable: Boolean
        get() {
            // Reading this property has a side effect: an accepted read closes the gate and
            // schedules it to reopen after DISABLED_CLICK_DURATION. For example, taps at 0 ms and
            // 500 ms give true then false, and a tap at 2100 ms gives true again.
            if (_isClickable) {
                _isClickable = false
                Handler(Looper.getMainLooper()).postDelayed(runnable, DISABLED_CLICK_DURATION)
                return true
            }
            return false
        }

    init {
        // Runs at construction, so transferValidation is set before any isValid call; reading it
        // uninjected would throw UninitializedPropertyAccessException.
        DaggerAppComponent.create().inject(this)
    }

    companion object {
        private const val DISABLED_CLICK_DURATION = 2000L
    }

    /**
     * Posted only by isClickable; it does nothing but reopen the gate.
     */
    private val runnable = Runnable {
        try {
            _isClickable = true
        } catch (e: IllegalStateException) {}
    }


    // 引越し処理用

    fun reissuePassword(email: String, lo: LifecycleOwner) {
        repo.reissuePassword(email, lo)

        // Each call registers a new observer on repo's LiveData that lives as long as lo, and
        // relays each Event unchanged.
        repo.isSuccessPasswordProcedure.observe(lo) {
            _isSuccessPasswordProcedure.value = it
        }
    }

    fun setConfirmationEmailTime() {
        UserModel.setTransferConformationEmailTime()
    }

    fun createUserAccount(email: String, password: String, lo: LifecycleOwner) {
        repo.createUserAccount(email, password, lo)

        repo.isSuccessAccountCreation.observe(lo) {
           _isSuccessAccountCreation.value = it
        }
    }

    fun changeEmail(email: String, lo: LifecycleOwner) {
        repo.changeEmail(email, lo)

        repo.isSuccessEmailChange.observe(lo) {
            _isSuccessEmailChange.value = it
        }
    }

    fun isValid(email: String) : Boolean {
        val validation = transferValidation
        // setValue is synchronous on the calling thread, so the value read back on the next line
        // is the one just stored.
        _isValidEmail.value = validation.validatePattern(email)

        return _isValidEmail.value!!
    }

    /**
     * Checks run in a fixed order and stop at the first failure: empty fields, confirmation
     * mismatch, length, allowed letters, uppercase. For example, two different non-empty strings
     * fail at the mismatch check before length is looked at.
     */
    fun isValid(password: String, passwordConformation: String) : Boolean {
        // パスワードフィールドの入力チェック
        val validation = transferValidation

        if (validation.isEmptyField(password) || validation.isEmptyField(passwordConformation)) {
            _isValidPassword.value = false
            return _isValidPassword.value!!
        }
        if (!validation.matchConformation(password, passwordConformation)) {
            _isValidPassword.value = false
            return _isValidPassword.value!!
        }
        if (!validation.isRequiredLength(password)) {
            _isValidPassword.value = false
            return _isValidPassword.value!!
        }
        if (!validation.hasOnlyValidLetters(password)) {
            _isValidPassword.value = false
            return _isValidPassword.value!!
        }
        if (!validation.hasUppercase(password)) {
            _isValidPassword.value = false
            return _isValidPassword.value!!
        }
        _isValidPassword.value = true
        return _isValidPassword.value!!
    }

    // 空白の入力チェックのみを行う
    fun validateNotEmpty(email: String, password: String): Boolean {
        val validation = transferValidation

        // Both fields being empty is tested first so that both flags go false. Otherwise each
        // field is flagged on its own; for example, email "" with password "x" gives email false,
        // password true, result false.
        if (validation.isEmptyField(email) && validation.isEmptyField(password)) {
            _isValidEmail.value = false
            _isValidPassword.value = false
            return false
        }
        if (validation.isEmptyField(email)) {
            _isValidEmail.value = false
            _isValidPassword.value = true
            return false
        }
        if (validation.isEmptyField(password)) {
            _isValidEmail.value = true
            _isValidPassword.value = false
            return false
        }
        _isValidEmail.value = true
        _isValidPassword.value = true
        return true
    }

    /**
     * Each stage is finished only if not already finished, so repeated calls leave finished stages
     * alone.
     */
    fun finishTutorialAndBeforeBirthIfNeeded() {
        if (!UserModel.isTutorialFinished()) {
            UserModel.finishTutorial()
        }
        if (!UserModel.isBeforeBirthFinished()) {
            UserModel.finishBeforeBirth()
        }
    }

    fun setLastChildAsCurrentChild() {
        val allChildren = ChildModel.all()
        // Picks the child with the highest id; last() throws NoSuchElementException when
        // ChildModel.all() is empty.
        val lastChild = allChildren.sortedBy { it.id }.last()
        UserModel.updateCurrentChild(lastChild)
    }
}
