/*
 * Logs Firebase Cloud Messaging callbacks and does nothing else: each refreshed token, and for
 * each message its notification body and data map.
 */
package jp.co.briratia.ninarubaby.services

import android.util.Log

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

class NinarubabyFirebaseMessagingService : FirebaseMessagingService() {

    override fun onNewToken(token: String) {
        Log.d(TAG, "Refreshed token: " + token)
    }

    override fun onMessageReceived(message: RemoteMessage) {
        val payload = message.notification
        // Data-only messages have no notification part, so only the data map is logged for them.
        if (payload != null) {
            Log.d(TAG, "FCM payload: " + payload!!.getBody())
        }
        val data = message.getData()
        Log.d(TAG, data.toString())
    }

    companion object {

        private val TAG = NinarubabyFirebaseMessagingService::class.java!!.getName()
    }
}
