/*
 * Maps the integer id from the notificationStyle attribute to a dot color.
 */
package com.veltario.uikit.image.notification

import com.core.stuffs.resources.ColorDesc

enum class NotificationStyle(val id: Int, val color: ColorDesc) {
    PRIMARY(0, ColorDesc.primaryNormal),
    SUCCESS(1, ColorDesc.systemSuccess);

    companion object {
        /**
         * Unknown ids, for example 5, resolve to PRIMARY.
         */
        fun get(id: Int): NotificationStyle = values().find {
            it.id == id
        } ?: PRIMARY
    }
}
