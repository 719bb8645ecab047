/*
 * Shared helpers: byte arrays shown as bracketed lists for logs, loose conversion of boxed values,
 * and a retry wrapper whose waits double.
 */
package com.veltario.esocket.internal

import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import kotlin.math.pow

internal fun ByteArray.toReadableString(): String = "[" + this.joinToString(", ") + "]"

internal fun ByteArray.toReadableUnsignedString(): String = "[" + this.joinToString(", ") { it.toUByte().toString() } + "]"

/**
 * Each error waits for the computed delay, then calls onError and resubscribes. switchMap drops a
 * delay that is still pending.
 */
internal fun <T> Single<T>.retryWithExponentialDelay(
    startDelay: Long,
    maxDelay: Long,
    onError: (Throwable) -> Unit = {}
): Single<T> {
    // The count is shared by every resubscription of the returned Single and is reset after
    // a success.
    var tryCount = 1L
    return this.retryWhen { flowable: Flowable<Throwable> ->
        flowable.switchMap { error: Throwable ->
            val delay = calculateExponentialDelay(tryCount, startDelay, maxDelay)
            tryCount += 1
            Flowable.just(error)
                .delay(delay, TimeUnit.MILLISECONDS, Schedulers.io())
                .doOnNext {
                    onError(it)
                }
        }
    }.doOnSuccess { tryCount = 1L }
}

internal fun Any?.convertToLongOrNull(): Long? {
    return when (this) {
        is Byte -> this.toLong()
        is Short -> this.toLong()
        is Int -> this.toLong()
        is Long -> this
        else -> null
    }
}

/**
 * toInt keeps the low 32 bits, so the Long 4294967297 becomes 1.
 */
internal fun Any?.convertToIntOrNull(): Int? {
    return this.convertToLongOrNull()?.toInt()
}

/**
 * Null and any non-integral value, Double included, throw RuntimeException.
 */
internal fun Any?.convertToLong(): Long {
    return this.convertToLongOrNull() ?: throw RuntimeException("Try convert $this")
}

internal fun Any?.convertToInt(): Int {
    return this.convertToLong().toInt()
}

internal fun Any?.convertToString(): String {
    // Only a ByteArray is decoded, as UTF-8. Anything else, null included, gives an empty string.
    return if (this is ByteArray) {
        this.decodeToString()
    } else {
        ""
    }
}

internal fun calculateExponentialDelay(tryCount: Long, startDelay: Long, maxDelay: Long): Long {
    // With startDelay 500 and maxDelay 4000, tries 1 to 5 give 500, 1000, 2000, 4000 and 4000. A
    // tryCount below 1 counts as 1.
    val calculate = (startDelay * 2.0.pow((tryCount.coerceAtLeast(1L) - 1).toDouble())).toLong()
    return minOf(calculate, maxDelay)
}
