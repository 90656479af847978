/*
 * Runs login, account termination, upload of the user's data and restore of saved data, and
 * reports each outcome as an Event<Boolean> LiveData. The collection model builds each payload.
 * setObserver watches its postJson, sends it through the repository on a new thread and writes the
 * result on the main thread to the LiveData that matches the request type. A restore fetches the
 * latest data, passes the JSON to the restoration model, and signals completion through
 * restoreObserver. Every Rx subscription goes into disposable, which is cleared in onCleared.
 */
package jp.co.briratia.ninarubaby

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.google.gson.JsonObject
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import jp.co.briratia.es.authentication.ESFirebaseAuth
import jp.co.briratia.ninarubaby.di.DaggerAppComponent
import jp.co.briratia.ninarubaby.enums.TransferRequestType
import jp.co.briratia.ninarubaby.models.Repository
import jp.co.briratia.ninarubaby.models.UserModel
import jp.co.briratia.ninarubaby.models.transfer.TransferUserDataCollectionModel
import jp.co.briratia.ninarubaby.models.transfer.TransferUserDataRestorationModel
import jp.co.briratia.ninarubaby.ui.ActionConformationDialog

open class AppViewModel: ViewModel() {

    @Inject
    lateinit var repo: Repository
    @Inject
    lateinit var transferCollectionModel: TransferUserDataCollectionModel
    @Inject
    lateinit var transferRestorationModel: TransferUserDataRestorationModel

    private val _canLogin: MutableLiveData<Event<Boolean>> = MutableLiveData()
    val canLogin: LiveData<Event<Boolean>> get() = _canLogin
    private val _isSuccessPostRequest: MutableLiveData<Event<Boolean>> = MutableLiveData()
    val isSuccessPostRequest: LiveData<Event<Boolean>> get() = _isSuccessPostRequest
    private val _isSuccessGetRequest: MutableLiveData<Event<Boolean>> = MutableLiveData()
    val isSuccessGetRequest: LiveData<Event<Boolean>> get() = _isSuccessGetRequest
    private val _isSuccessAccountTerminationRequest: MutableLiveData<Event<Boolean>> = MutableLiveData()
    val isSuccessAccountTerminationRequest: LiveData<Event<Boolean>> get() = _isSuccessAccountTerminationRequest
    private val _isCompleteRestore: MutableLiveData<Event<Boolean>> = MutableLiveData()
    val isCompleteRestore: LiveData<Event<Boolean>> get() = _isCompleteRestore
    /**
     * Gates restoreObserver so isCompleteRestore emits true only once per restore started in
     * getLatestSavedUserData, not for values the restoration model emits at other times.
     */
    private var isRestoring = false
    private val restoreObserver = Observer<Any?> {
        if (isRestoring) {
            isRestoring = false
            _isCompleteRestore.value = Event(true)
        }
    }
    val disposable: CompositeDisposable
    /**
     * getInstance throws RuntimeException until ContextManager.onCreateApplication has run, so
     * this view model can only be built after the application has set the context.
     */
    private val auth: ESFirebaseAuth = ESFirebaseAuth.getInstance(ContextManager.getInstance().context)

    init {
        // Fills the three lateinit fields; any method reading repo or the models relies on this
        // having run in the constructor.
        DaggerAppComponent.create().inject(this)
        disposable = CompositeDisposable()
    }

    override fun onCleared() {
        super.onCleared()
        // Disposing pending requests here stops their callbacks from writing to LiveData after the
        // view model is gone; clear keeps the container usable.
        disposable.clear()
    }

    /**
     * Builds the update payload from the stored login and logout times, then registers setObserver
     * to send it as DATA_UPDATE once postJson emits.
     */
    fun sendCurrentUserData(lo: LifecycleOwner) {
        transferCollectionModel.collectPostData(
            false,
            lastLoginTime,
            lastLogoutTime
        )
        setObserver(lo, TransferRequestType.DATA_UPDATE)
    }

    /**
     * Same as sendCurrentUserData, but the uid and email come from the caller instead of being
     * resolved by the collection model.
     */
    fun sendCurrentUserDataAfterLogout(lo: LifecycleOwner, uid: String, email: String) {
        transferCollectionModel.collectPostData(
            false,
            lastLoginTime,
            lastLogoutTime,
            uid,
            email
        )
        setObserver(lo, TransferRequestType.DATA_UPDATE)
    }

    /**
     * Termination has two steps: the repository deletes the verified user's Firebase account, and
     * only if that succeeds is the termination payload built and sent. No verified user, a failed
     * deletion or a failed send each post false to isSuccessAccountTerminationRequest.
     */
    fun terminateAccount(lo: LifecycleOwner) {
        getFirebaseAuth().getUserIfVerified { user ->
            user?.let {
                //このuserからFirebaseAuthenticationからのアカウント消去
                repo.terminateFirebaseAccount(lo)
                // Inside this observer, it is still the verified user from the outer let, so its
                // uid and email go into the payload.
                repo.isSuccessFirebaseAccountTermination.observe(lo) { event ->
                    event.getContentIfNotHandled()?.let { isSuccessTermination ->
                        if (isSuccessTermination) {
                            transferCollectionModel.collectAccountTerminationData(
                                false,
                                it.uid,
                                it.email
                            )
                            setObserver(lo, TransferRequestType.ACCOUNT_TERMINATION)
                        } else {
                            _isSuccessAccountTerminationRequest.value = Event(false)
                        }
                    }
                }
            } ?: kotlin.run {
                _isSuccessAccountTerminationRequest.value = Event(false)
            }
        }
    }

    /**
     * Fetching uses the query the collection model produces. Each query with content triggers one
     * request, and success starts the restore before reporting true.
     */
    fun getLatestSavedUserData(lo: LifecycleOwner) {
        // With no verified user there is no query to send: report it as a failed fetch.
        auth.getUserIfVerified { if (it == null) _isSuccessGetRequest.value = Event(false) }
        transferCollectionModel.collectGetData(false)
        transferCollectionModel.query.observe(lo) { event ->
            event.getContentIfNotHandled()?.let {
                disposable.add(
                    repo.getLatestUserData(it)
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(object : DisposableSingleObserver<JsonObject>(){
                            override fun onSuccess(json: JsonObject) {
                                //全ての復元処理が完了した時にLiveDataを発報する
                                transferRestorationModel.isCompleteRestore.removeObserver(restoreObserver)
                                transferRestorationModel.isCompleteRestore.observe(lo, restoreObserver)
                                // The flag is set after observe, so a value that observe delivers
                                // at once from an earlier restore finds isRestoring false and is
                                // ignored. Only emissions caused by restore(json) below complete
                                // this restore.
                                isRestoring = true
                                //JSONObjectから復元処理を開始する
                                transferRestorationModel.restore(json)
                                // This is posted after restore returns, so if restore finishes
                                // synchronously, isCompleteRestore can fire before
                                // isSuccessGetRequest.
                                _isSuccessGetRequest.value = Event(true)
                            }
                            override fun onError(e: Throwable) {
                                _isSuccessGetRequest.value = Event(false)
                            }
                        })
                )
            }
        }
    }

    fun isTransferValidLinkTapped(url: String): Boolean {
        return auth.isEmailVerificationLinkUrl(url)
    }

    fun getFirebaseAuth(): ESFirebaseAuth {
        return auth
    }

    fun doLogin(email: String, password: String, lo: LifecycleOwner) {
        // Dropping this owner's earlier observers keeps repeated login attempts from forwarding
        // each canLogin event more than once.
        repo.canLogin.removeObservers(lo)
        repo.doLogin(email = email, password = password, lo = lo)
        // The repository's event object is passed on unchanged, so handled state is shared with
        // the repository's LiveData.
        repo.canLogin.observe(lo) { event ->
            _canLogin.value = event
        }
    }

    fun getActionConformationDialog(title: String, message: String): ActionConformationDialog {
        return ActionConformationDialog.newInstance(title = title, message = message)
    }

    fun handleLogin() {
        // Calls getUserIfVerified only for its side effects inside ESFirebaseAuth; the result is
        // ignored.
        getFirebaseAuth().getUserIfVerified {
            //何もしない
        }
    }

    /** Firebaseへのログ送信 */
    fun sendFirebaseLog(eventName: String, params: Map<String, String>) {
        repo.sendFirebaseLog(eventName, params)
    }

    /** 最終ログイン時刻を保存する */
    fun setLastLoginTime() {
        UserModel.setLastLoginTime()
    }

    /** 最終ログイン時刻を返す */
    val lastLoginTime: String get() = UserModel.getLastLoginTime()

    /** 最終ログアウト時刻を保存する */
    fun setLastLogoutTime(lastLogoutTime: String) {
        UserModel.setLastLogoutTime(lastLogoutTime)
    }

    /** 最終ログアウト時刻を返す */
    private val lastLogoutTime: String get() = UserModel.getLastLogoutTime()

    /** 送信用JSONが用意されたらリクエスト種別ごとに送信し、結果を対応するLiveDataに流す */
    fun setObserver(lo: LifecycleOwner, requestType: TransferRequestType) {
        // requestType is captured per call, so every observer sends with the type it was
        // registered with. Work runs on a new thread and results return to the main thread,
        // because LiveData.value may only be set there.
        transferCollectionModel.postJson.observe(lo) { requestData ->
            requestData.getContentIfNotHandled()?.let { jsonObject ->
                disposable.add(
                    repo.sendTransferUserData(jsonObject, requestType)
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(object : DisposableSingleObserver<JsonObject>(){
                            override fun onSuccess(t: JsonObject) {
                                when (requestType) {
                                    TransferRequestType.DATA_UPDATE -> _isSuccessPostRequest.value = Event(true)
                                    TransferRequestType.ACCOUNT_TERMINATION -> _isSuccessAccountTerminationRequest.value = Event(true)
                                }
                            }

                            override fun onError(e: Throwable) {
                                when (requestType) {
                                    TransferRequestType.DATA_UPDATE -> _isSuccessPostRequest.value = Event(false)
                                    TransferRequestType.ACCOUNT_TERMINATION -> _isSuccessAccountTerminationRequest.value = Event(false)
                                }
                            }
                        })
                )
            }
        }
    }

}
