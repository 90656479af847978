/*
 * Wraps account operations and analytics logging behind LiveData. Each auth call forwards to
 * ESFirebaseAuth with success and failure callbacks that post Event(true) or Event(false) to a
 * private MutableLiveData, exposed read-only through the matching getter. sendFirebaseLog first
 * asks for a verified user, records whether one exists as a user property, then logs the event.
 */
package jp.co.briratia.ninarubaby.models.remote

import android.os.Bundle

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.google.firebase.analytics.FirebaseAnalytics

import javax.inject.Inject

import jp.co.briratia.es.authentication.ESFirebaseAuth
import jp.co.briratia.es.authentication.User
import jp.co.briratia.ninarubaby.ContextManager
import jp.co.briratia.ninarubaby.Event
import jp.co.briratia.ninarubaby.di.DaggerAppComponent
import jp.co.briratia.ninarubaby.models.FirebaseUserPropertyModel

class FirebaseApi {

    @Inject
    lateinit var userProerties: FirebaseUserPropertyModel
    /**
     * Each private mutable holder backs one public read-only LiveData, and only this class posts
     * to them.
     */
    private val _canLogin: MutableLiveData<Event<Boolean>> = MutableLiveData()
    private val _isSuccessAccountCreation: MutableLiveData<Event<Boolean>> = MutableLiveData()
    private val _isSuccessEmailChange: MutableLiveData<Event<Boolean>> = MutableLiveData()
    private val _isSuccessPasswordProcedure: MutableLiveData<Event<Boolean>> = MutableLiveData()
    private val _isSuccessAccountTermination: MutableLiveData<Event<Boolean>> = MutableLiveData()

    private val auth: ESFirebaseAuth
    private val analytics: FirebaseAnalytics

    val canLogin: LiveData<Event<Boolean>> get() = _canLogin

    val isSuccessAccountCreation: LiveData<Event<Boolean>> get() = _isSuccessAccountCreation

    val isSuccessEmailChange: LiveData<Event<Boolean>> get() = _isSuccessEmailChange

    val isSuccessPasswordProcedure: LiveData<Event<Boolean>> get() = _isSuccessPasswordProcedure

    val isSuccessAccountTermination: LiveData<Event<Boolean>> get() = _isSuccessAccountTermination

    /**
     * Injection runs first, so userProerties is set before any log call; auth and analytics both
     * use the context held by ContextManager.
     */
    init {
        DaggerAppComponent.create().inject(this)
        auth = ESFirebaseAuth.getInstance(ContextManager.instance.context)
        analytics = FirebaseAnalytics.getInstance(ContextManager.instance.context)
    }

    fun doLogin(email: String, password: String) {
        auth.signIn(
                email,
                password,
                {
                    // The LiveData value setter must run on the main thread.
                    _canLogin.value = Event(true)
                },
                {
                    _canLogin.value = Event(false)
                }
        )
    }

    fun createUserAccount(email: String, password: String) {
        // The same MAIL_LINK is passed to account creation, password reissue and email change.
        auth.sendCreateUserMailLink(
                email,
                password,
                MAIL_LINK,
                {
                    _isSuccessAccountCreation.value = Event(true)
                },
                {
                    _isSuccessAccountCreation.value = Event(false)
                }
        )
    }

    fun reissuePassword(email: String) {
        auth.changePassword(
                email,
                MAIL_LINK,
                {
                    _isSuccessPasswordProcedure.value = Event(true)
                },
                {
                    _isSuccessPasswordProcedure.value = Event(false)
                }
        )
    }

    fun changeEmail(email: String) {
        auth.changeMailAddress(
                email,
                MAIL_LINK,
                {
                    _isSuccessEmailChange.value = Event(true)
                },
                {
                    _isSuccessEmailChange.value = Event(false)
                }
        )
    }

    fun terminateAccount() {
        auth.deleteAccount(
                {
                    _isSuccessAccountTermination.value = Event(true)
                },
                {
                    _isSuccessAccountTermination.value = Event(false)
                }
        )
    }

    fun sendFirebaseLog(eventName: String) {
        auth.getUserIfVerified { user: User? ->
            if (user == null) {
                // The user property becomes false without a verified user and true with one, and
                // it is set before logEvent so it is in place when the event is recorded.
                userProerties.set(analytics, false)
            } else {
                userProerties.set(analytics, true)
            }
            // Logging happens only inside the callback, so nothing is sent until getUserIfVerified
            // answers.
            analytics.logEvent(eventName, Bundle())
        }
    }

    fun sendFirebaseLog(eventName: String, params: Map<String, String>) {
        auth.getUserIfVerified { user: User? ->
            if (user == null) {
                userProerties.set(analytics, false)
            } else {
                userProerties.set(analytics, true)
            }
            val bundle = Bundle()
            // Every param becomes a string extra; an empty map logs the same empty bundle as the
            // one-argument overload.
            params.forEach { entry ->
                bundle.putString(entry.key, entry.value)
            }
            analytics.logEvent(eventName, bundle)
        }
    }

    companion object {
        private const val MAIL_LINK = "https://links.example/finishedSignUp"
    }
}
