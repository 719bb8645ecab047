/*
 * Holds a KeyValueStorage injected by its Toothpick factory, and its companion object is empty.
 */
package com.veltario.notification.echat

import com.dratatix.KeyValueStorage

class EchatNotificationRepository(
    private val keyValueStorage: KeyValueStorage
) {
    companion object
}
