/*
 * A completion callback that does nothing when invoked, so completion is ignored.
 */
package com.veltario.echat

internal object InitMessagesQueueComplete: (() -> Unit) {
    override fun invoke() {
    }
}
