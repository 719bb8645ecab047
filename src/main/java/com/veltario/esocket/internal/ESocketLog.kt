/*
 * Routes error, debug and verbose logging through Timber, one method per level.
 */
package com.veltario.esocket.internal

import timber.log.Timber

internal object ESocketLog {

    fun e(throwable: Throwable) {
        Timber.e(throwable)
    }

    fun d(message: String) {
        Timber.d(message)
    }

    fun v(message: String) {
        Timber.v(message)
    }
}
