package com.veltario.notification.firebase

/**
 * Injected into FirebaseMessagingService; holds no state of its own.
 */
class SilentNotificationHelper
