/*
 * Classifies a throwable as a network failure when it is a no-network, unknown-host or connection
 * exception, including their subclasses.
 */
package com.core.stuffs.android.throwable

import com.core.stuffs.network.NoNetworkException
import java.net.ConnectException
import java.net.UnknownHostException

fun Throwable.isNetworkError() = when (this) {
    is NoNetworkException -> true
    is UnknownHostException -> true
    is ConnectException -> true
    else -> false
}
