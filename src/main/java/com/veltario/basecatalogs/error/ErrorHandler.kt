/*
 * Wraps a failure in UpdateCatalogError named after the implementing class and logs it before
 * returning it.
 */
package com.veltario.basecatalogs.error

import timber.log.Timber

interface ErrorHandler {

    fun createError(throwable: Throwable): Throwable {
        return UpdateCatalogError(this::class.simpleName.toString(), throwable).also { Timber.e(it) }
    }
}
