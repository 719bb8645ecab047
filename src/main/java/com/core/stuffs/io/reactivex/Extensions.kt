/*
 * RxJava 2 operators. doOnFirst runs an action on only the first item of each subscription. Both
 * retryWithDelay versions resubscribe after a fixed delay in milliseconds, up to times retries.
 */
package com.core.stuffs.io.reactivex

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single

import java.util.concurrent.TimeUnit

fun <T> Observable<T>.doOnFirst(action: (T) -> Unit): Observable<T> {
    // defer gives each subscriber its own first flag, so every new subscription fires the action
    // again.
    return Observable.defer {
        var first = true
        this.doOnNext { if (first) { first = false; action(it) } }
    }
}

fun <T> Single<T>.retryWithDelay(
    delay: Long,
    times: Long
): Single<T> =
    this.retryWhen { errors ->
        var count = 0L
        // With times = 2, the first two errors each trigger a timer and then a retry, while the
        // third error is passed downstream.
        errors.flatMap { e ->
            if (++count > times) Flowable.error<Long>(e)
            else Flowable.timer(delay, TimeUnit.MILLISECONDS)
        }
    }

fun Completable.retryWithDelay(
    delay: Long,
    times: Long,
    scheduler: Scheduler
): Completable =
    this.retryWhen { errors ->
        var count = 0L
        errors.flatMap { e ->
            if (++count > times) Flowable.error<Long>(e)
            else Flowable.timer(delay, TimeUnit.MILLISECONDS, scheduler)
        }
    }
