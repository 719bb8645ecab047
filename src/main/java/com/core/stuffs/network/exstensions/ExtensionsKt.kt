@file:JvmName("ExtensionsKt")

package com.core.stuffs.network.exstensions

import okhttp3.Interceptor
import okhttp3.OkHttpClient

/**
 * Matches on the message text, ignoring case; a null message gives false.
 */
fun Throwable.isFailedConnectToDevelopers(): Boolean {
    return message?.contains("Failed to connect to developers", ignoreCase = true) ?: false
}


// The interceptor is not added; the builder is returned unchanged.
fun OkHttpClient.Builder.addNetworkInterceptorIfDebug(interceptor: Interceptor): OkHttpClient.Builder {
    return this
}
