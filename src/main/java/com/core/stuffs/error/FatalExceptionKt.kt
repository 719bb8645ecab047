/*
 * Throwable is fatal if it is a FatalException or a CompositeException containing one at any
 * depth.
 */
@file:JvmName("FatalExceptionKt")

package com.core.stuffs.error

import io.reactivex.exceptions.CompositeException

fun Throwable.isFatal(): Boolean {
    return when (this) {
        is FatalException -> true
        is CompositeException -> exceptions.any { it.isFatal() }
        else -> false
    }
}
