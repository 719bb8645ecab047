/*
 * Adds a notification marker, with its visibility and top and right margins, to images.
 */
package com.veltario.uikit.decorators

interface NotificationImageDecorator : ImageDecorator {

    fun setNotificationVisibility(isVisible: Boolean)

    fun setNotificationMarginRight(margin: Int)

    fun setNotificationMarginTop(margin: Int)
}
