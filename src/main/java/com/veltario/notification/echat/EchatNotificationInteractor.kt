/*
 * Wraps an EchatNotificationRepository that its Toothpick factory passes in.
 */
package com.veltario.notification.echat

class EchatNotificationInteractor(
    private val echatNotificationRepository: EchatNotificationRepository
)
