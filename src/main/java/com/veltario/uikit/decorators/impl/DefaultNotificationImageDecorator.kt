/*
 * Extends the image decorator for a NotificationImageView by forwarding the notification
 * visibility and its top and right margins straight to the view. Image and general view settings
 * come from the inherited decorators.
 */
package com.veltario.uikit.decorators.impl

import com.veltario.uikit.decorators.NotificationImageDecorator
import com.veltario.uikit.image.notification.NotificationImageView

class DefaultNotificationImageDecorator(private val notificationImage: NotificationImageView) :
    DefaultImageDecorator(notificationImage), NotificationImageDecorator {

    override fun setNotificationVisibility(isVisible: Boolean) =
        notificationImage.setNotificationVisibility(isVisible)

    override fun setNotificationMarginTop(margin: Int) =
        notificationImage.setNotificationMarginTop(margin)

    override fun setNotificationMarginRight(margin: Int) =
        notificationImage.setNotificationMarginRight(margin)

}
