/*
 * Sets the FcmInteractor, NotificationSender and SilentNotificationHelper fields of a
 * FirebaseMessagingService from a scope.
 */
package com.veltario.notification.firebase

import com.veltario.notification.fcm.FcmInteractor

import toothpick.MemberInjector
import toothpick.Scope

class `FirebaseMessagingService$$MemberInjector` : MemberInjector<FirebaseMessagingService> {
    override fun inject(target: FirebaseMessagingService, scope: Scope) {
        // Fields are written onto an existing target, so this also works for services that Android
        // constructs itself.
        with(target) {
            fcmInteractor = scope.getInstance(FcmInteractor::class.java)
            notificationSender = scope.getInstance(NotificationSender::class.java)
            silentNotificationHelper = scope.getInstance(SilentNotificationHelper::class.java)
        }
    }
}
