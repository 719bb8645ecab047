package com.core.stuffs.io.reactivex

import io.reactivex.Observable
import io.reactivex.disposables.Disposable

/**
 * Subscribes with named callbacks; errors are only logged and completion is ignored unless given.
 */
fun <T : Any> Observable<T>.subscribeBy(
    onError: (Throwable) -> Unit = SubscribeByOnError,
    onComplete: () -> Unit = SubscribeByOnComplete,
    onNext: (T) -> Unit = {}
): Disposable = subscribe(onNext, onError, onComplete)
