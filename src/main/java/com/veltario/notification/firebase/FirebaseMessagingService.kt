/*
 * Handles Firebase push events. A new token makes FcmInteractor re-register it on an IO thread and
 * only logs the result. For each message, the data payload becomes a Bundle, which goes to
 * NotificationSender when the message also has a notification part, and then the raw message is
 * passed to the Metrica push processing. The dependencies are injected from the application scope
 * in onCreate, before any callback reads the lateinit fields.
 */
package com.veltario.notification.firebase

import android.os.Bundle

import client.veltario.com.android.toothpick.injector.inject

import com.core.stuffs.android.bundle.BundleJSONConverter
import com.veltario.notification.fcm.FcmInteractor
import com.google.firebase.messaging.RemoteMessage
import com.yandex.metrica.push.firebase.MetricaMessagingService
import com.core.stuffs.android.context.isAppInForeground

import io.reactivex.schedulers.Schedulers

import org.json.JSONException
import org.json.JSONObject

import timber.log.Timber

import toothpick.Toothpick

class FirebaseMessagingService : com.google.firebase.messaging.FirebaseMessagingService() {
    lateinit var fcmInteractor: FcmInteractor
    lateinit var notificationSender: NotificationSender
    lateinit var silentNotificationHelper: SilentNotificationHelper

    override fun onCreate() {
        val applicationScope = Toothpick.openScope("APPLICATION_SCOPE")
        // Injection runs first, so onNewToken and onMessageReceived can use the fields.
        applicationScope.inject(this)

        super.onCreate()
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)

        // Success and failure both only log, so a failed update is not retried here.
        fcmInteractor.updateRegisterToken()
            .subscribeOn(Schedulers.io())
            .subscribe({ Timber.i("Token has been updated") },
                { Timber.i("Token has not been updated") })
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        buildLocalNotification(remoteMessage)
        // Runs for every message once buildLocalNotification returns, whether or not a bundle was
        // built.
        MetricaMessagingService().processPush(this, remoteMessage)
    }

    private fun buildLocalNotification(remoteMessage: RemoteMessage) {
        val messageData = remoteMessage.data
        val customNotification: String? = messageData["custom_notification"]
        val info: String? = messageData["info"]

        try {
            // custom_notification wins when both keys exist; data holding only info and action
            // gives a four-key bundle from createBundleFromMessage.
            val bundle = when {
                customNotification != null -> {
                    BundleJSONConverter.convertToBundle(JSONObject(customNotification))
                }
                info != null -> {
                    createBundleFromMessage(remoteMessage)
                }
                else -> null
            }

            // A data-only message builds a bundle but sends nothing.
            if (bundle != null && remoteMessage.notification != null) {
                notificationSender.send(isAppInForeground, bundle)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    private fun createBundleFromMessage(remoteMessage: RemoteMessage) =
        Bundle().apply {
            with(remoteMessage.data) {
                // Missing values become empty strings, so all four keys are always present.
                putString("info", this["info"] ?: "")
                putString("action", this["action"] ?: "")
            }
            putString("title", remoteMessage.notification?.title ?: "")
            putString("body", remoteMessage.notification?.body ?: "")
        }
}
