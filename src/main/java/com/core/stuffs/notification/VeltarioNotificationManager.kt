/*
 * Reports whether the user allows this app to post notifications, using NotificationManagerCompat.
 */
package com.core.stuffs.notification

import android.content.Context

import androidx.core.app.NotificationManagerCompat

class VeltarioNotificationManager(private val context: Context) {
    fun areNotificationsEnabled(): Boolean =
        NotificationManagerCompat.from(context).areNotificationsEnabled()
}
