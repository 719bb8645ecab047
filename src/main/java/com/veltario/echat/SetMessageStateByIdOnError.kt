/*
 * An error callback that logs the Throwable through Timber at error level and does nothing else.
 */
package com.veltario.echat

import timber.log.Timber

object SetMessageStateByIdOnError : (Throwable) -> Unit {
    override fun invoke(e: Throwable) = Timber.e(e)
}
