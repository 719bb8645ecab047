/*
 * Supplies the base NotificationSender with this app's notification settings: a transparent icon,
 * a null large icon, a fixed channel id and a channel name taken from the app_name string.
 */
package com.mirarel.services.firebase

import android.content.Context

import com.veltario.notification.firebase.BadgeHelper
import com.veltario.notification.firebase.NotificationSender
import com.mirarel.R

class RiesNotificationSender(
    context: Context,
    badgeHelper: BadgeHelper
) : NotificationSender(context, badgeHelper) {

    private val smallIconRes: Int = R.drawable.ic_ries
    private val transparentIconRes: Int = R.drawable.ic_ries_transparent
    private val largeIconRes: Int? = null
    private val channelId: String = "ries_channel_01"
    /**
     * Resolved once when the sender is built, so it uses the locale in effect at that moment.
     */
    private val channelName: String = context.getString(R.string.app_name)

    override fun getTransparentIconRes() = transparentIconRes

    override fun getLargeIconRes() = largeIconRes

    override fun getChannelId(): String = channelId

    override fun getChannelName(): String = channelName
}
