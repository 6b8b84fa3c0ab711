package com.renmerel.trueads.fcm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

/**
 * An application channel for receiving FCM messages.
 *
 */
class TrueFirebaseMessageService : FirebaseMessagingService() {

    private val pictureKey = "picture"
    private val logTag = "FCM"
    private val serviceName = "Firebase Cloud Messaging"


    /**
     * A hub that can be used to receive a message.
     */
    class MessageHub private constructor() {

        private val messages = MutableLiveData<RemoteMessage>()

        fun postMessage(remoteMessage: RemoteMessage) {
            messages.postValue(remoteMessage)
        }

        /**
         * Callers see the hub's messages only as LiveData, so new messages can only be posted
         * through postMessage.
         */
        fun getMessages(): LiveData<RemoteMessage> {
            return messages
        }

        companion object {

            /**
             * Created on the first call and kept in the companion, so every later caller shares
             * one hub and the same posted messages.
             */
            @Synchronized
            fun getInstance(): MessageHub? {
                if (instance == null)
                    instance = MessageHub()

                return instance
            }

            private var instance: MessageHub? = null

        }
    }

    override fun onNewToken(token: String) {
        handleToken(token)
    }

    /**
     * Receives a new FCM token; nothing is done with it.
     */
    private fun handleToken(token: String) {

    }

    // Send remoteMessage to interested parties
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)

        // The notification is null for data-only messages, so those are never posted to the hub
        // below.
        val notification = remoteMessage.notification
        val data = remoteMessage.data


        // only messages with a notification payload are forwarded
        if (notification != null) {

            // send remoteMessage to the hub
            MessageHub.getInstance()?.postMessage(remoteMessage)
        }
    }
}
