/*
 * Shared Rx callback stubs: completion and subscription do nothing, and errors are logged through
 * Timber.
 */
package com.veltario.basemvp

import io.reactivex.disposables.Disposable
import timber.log.Timber

val onCompleteStub = {}

@Suppress("FunctionName")
val onErrorStub: (Throwable) -> Unit = { e -> Timber.e(e) }

@Suppress("UNUSED_PARAMETER")
val onSubscribeStub: (Disposable) -> Unit = {}
