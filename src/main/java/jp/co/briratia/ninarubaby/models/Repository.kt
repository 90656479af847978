/*
 * Gives callers one entry point for account actions and user data transfer. Dagger injects
 * FirebaseApi and TransferApi in init, before any method can run. Each account method starts a
 * call on FirebaseApi, then observes that API's result LiveData with the caller's LifecycleOwner
 * and copies each value into this class's own LiveData. The transfer methods return the
 * TransferApi Single unchanged, so the caller subscribes.
 */
package jp.co.briratia.ninarubaby.models

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import com.google.gson.JsonObject

import io.reactivex.Single

import javax.inject.Inject

import jp.co.briratia.ninarubaby.Event
import jp.co.briratia.ninarubaby.di.DaggerAppComponent
import jp.co.briratia.ninarubaby.enums.TransferRequestType
import jp.co.briratia.ninarubaby.models.remote.FirebaseApi
import jp.co.briratia.ninarubaby.models.remote.TransferApi

class Repository {

    @Inject
    lateinit var firebase: FirebaseApi
    @Inject
    lateinit var transfer: TransferApi

    init {
        DaggerAppComponent.create().inject(this)
    }

    /**
     * Remembers the forwarding observer so that the next doLogin removes it before adding a new
     * one; otherwise every earlier observer would stay attached and forward each later result
     * again.
     */
    private var loginObserver: Observer<Event<Boolean>>? = null

    private val _canLogin = MutableLiveData<Event<Boolean>>()
    val canLogin : LiveData<Event<Boolean>>
        get() = _canLogin

    private val _isSuccessAccountCreation = MutableLiveData<Event<Boolean>>()
    val isSuccessAccountCreation: LiveData<Event<Boolean>>
        get() = _isSuccessAccountCreation

    private val _isSuccessEmailChange = MutableLiveData<Event<Boolean>>()
    val isSuccessEmailChange: LiveData<Event<Boolean>>
        get() = _isSuccessEmailChange

    private val _isSuccessPasswordProcedure = MutableLiveData<Event<Boolean>>()
    val isSuccessPasswordProcedure: LiveData<Event<Boolean>>
    get() = _isSuccessPasswordProcedure

    private val _isSuccessFirebaseAccountTermination = MutableLiveData<Event<Boolean>>()
    val isSuccessFirebaseAccountTermination: LiveData<Event<Boolean>>
        get() = _isSuccessFirebaseAccountTermination

    /**
     * ログイン処理
     */
    fun doLogin(email: String, password: String, lo: LifecycleOwner) {
        firebase.doLogin(email, password)
        loginObserver?.let { firebase.canLogin.removeObserver(it) }
        firebase.canLogin.observe(
                lo,
                Observer<Event<Boolean>> { success ->
                    _canLogin.value = success
                }.also { loginObserver = it }
        )
    }

    /**
     * ユーザーアカウント作成処理
     */
    fun createUserAccount(email: String, password: String, lo: LifecycleOwner) {
        firebase.createUserAccount(email, password)
        // No earlier observer is removed here, so repeated calls with one owner add more
        // forwarding observers; LiveData drops them when lo is destroyed.
        firebase.isSuccessAccountCreation.observe(
                lo,
                { success ->
                    _isSuccessAccountCreation.value = success
                }
        )
    }

    /**
     * パスワード再発行処理
     */
    fun reissuePassword(email: String, lo: LifecycleOwner) {
        firebase.reissuePassword(email)
        firebase.isSuccessPasswordProcedure.observe(
            lo,
            {
                _isSuccessPasswordProcedure.value = it
            }
        )
    }

    /**
     * Firebaseアカウント退会処理
     */
    fun terminateFirebaseAccount(lo: LifecycleOwner) {
        firebase.terminateAccount()
        firebase.isSuccessAccountTermination.observe(
                lo,
                { success ->
                    _isSuccessFirebaseAccountTermination.value = success
                }
        )
    }

    /**
     * ユーザーデータを追加 or 上書き
     */
    fun sendTransferUserData(userData: JsonObject, requestType: TransferRequestType): Single<JsonObject> {
        // The when has no else branch, so a new TransferRequestType constant must get a branch
        // here before this compiles.
        return when (requestType) {
            TransferRequestType.DATA_UPDATE -> transfer.insertOrUpdate(userData)
            TransferRequestType.ACCOUNT_TERMINATION -> transfer.terminateAccount(userData)
        }
    }

    /**
     * 最新のユーザーデータ取得
     */
    fun getLatestUserData(query: JsonObject): Single<JsonObject> {
        return transfer.get(query)
    }

    /**
     * メールアドレス変更処理
     */
    fun changeEmail(email: String, lo: LifecycleOwner) {

        // Here the observer is attached before the request starts, the reverse of the other
        // account methods.
        firebase.isSuccessEmailChange.observe(
                lo,
                {
                    _isSuccessEmailChange.value = it
                }
        )

        firebase.changeEmail(email)

    }

    /**
     * ログを送信する
     *
     * @param eventName Firebase上のイベント名
     * @param params ログDetail（Optional）
     */
    fun sendFirebaseLog(eventName: String, params: Map<String, String>) {

        // An empty map calls the overload without params instead of sending an empty map.
        if (params.isNotEmpty()) {
            firebase.sendFirebaseLog(eventName, params)
        } else {
            firebase.sendFirebaseLog(eventName)
        }

    }

}
