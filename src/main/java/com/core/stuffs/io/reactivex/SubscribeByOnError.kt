/*
 * Error callback that only logs the throwable through Timber, then returns.
 */
package com.core.stuffs.io.reactivex

import timber.log.Timber

object SubscribeByOnError : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        Timber.e(e)
    }
}
