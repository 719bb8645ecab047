package com.mirarel.features.estatelist

import kotlin.Unit

import timber.log.Timber

// Error handler for EstateListPresenter that logs to Timber.
internal object EstateListPresenterErrorLogger : (Throwable) -> Unit {
    /**
     * Only logs; the throwable is neither rethrown nor shown.
     */
    override fun invoke(it: Throwable) {
        Timber.e(it)
    }
}
