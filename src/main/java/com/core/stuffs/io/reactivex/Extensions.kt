package com.core.stuffs.io.reactivex

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single

import java.util.concurrent.TimeUnit

fun <T> Observable<T>.doOnFirst(action: (T) -> Unit): Observable<T> {
    return this.take(1)
        .doOnNext(action)
        .concatWith(this)
}

/**
 * Waits delay milliseconds before each resubscription, at most times retries.
 */
fun <T> Single<T>.retryWithDelay(
    delay: Long,
    times: Long
): Single<T> =
    this.retryWhen { it.delay(delay, TimeUnit.MILLISECONDS).take(times) }

/**
 * Same as the Single version, but the delay runs on the given scheduler.
 */
fun Completable.retryWithDelay(
    delay: Long,
    times: Long,
    scheduler: Scheduler
): Completable =
    this.retryWhen { it.delay(delay, TimeUnit.MILLISECONDS, scheduler).take(times) }
