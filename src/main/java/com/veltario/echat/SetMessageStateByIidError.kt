/*
 * Error callback that logs the received Throwable through Timber at error level.
 */
package com.veltario.echat

import timber.log.Timber

object SetMessageStateByIidError : (Throwable) -> Unit {
    override fun invoke(it: Throwable) = Timber.e(it)
}
