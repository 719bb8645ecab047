package com.veltario.notification.firebase

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Bundle
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat

/**
 * Shows a push message as a system notification. A tap opens the app's launch activity with the
 * message extras ("info", "action"), which the intent handler reads back. Each app flavour gives
 * its own icons and channel.
 */
abstract class NotificationSender(
    private val context: Context,
    private val badgeHelper: BadgeHelper
) {

    abstract fun getTransparentIconRes(): Int

    abstract fun getLargeIconRes(): Int?

    abstract fun getChannelId(): String

    abstract fun getChannelName(): String

    /**
     * The bundle carries "title" and "body" for the notification text; the badge is counted only
     * while the app is in the background.
     */
    fun send(isAppInForeground: Boolean, bundle: Bundle) {
        val notificationManager = ContextCompat.getSystemService(context, NotificationManager::class.java) ?: return

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(
                NotificationChannel(getChannelId(), getChannelName(), NotificationManager.IMPORTANCE_HIGH)
            )
        }

        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)
            ?.putExtras(bundle)
        val pendingIntent = intent?.let {
            PendingIntent.getActivity(
                context,
                System.currentTimeMillis().toInt(),
                it,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        }

        val title = bundle.getString("title").orEmpty()
        val body = bundle.getString("body").orEmpty()
        val builder = NotificationCompat.Builder(context, getChannelId())
            .setSmallIcon(getTransparentIconRes())
            .setContentTitle(title)
            .setContentText(body)
            .setStyle(NotificationCompat.BigTextStyle().bigText(body))
            .setAutoCancel(true)
            .setContentIntent(pendingIntent)
        getLargeIconRes()?.let { res ->
            builder.setLargeIcon(BitmapFactory.decodeResource(context.resources, res))
        }

        notificationManager.notify(System.currentTimeMillis().toInt(), builder.build())

        if (!isAppInForeground) badgeHelper.incrementBadgeCount()
    }
}
