/*
 * An error callback that only passes each throwable to Timber's error log.
 */
package com.veltario.echat

import timber.log.Timber

internal object OnSettingsChangedErrorLogger : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        Timber.e(throwable)
    }
}
