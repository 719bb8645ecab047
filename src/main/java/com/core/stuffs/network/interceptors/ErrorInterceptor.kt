/*
 * Fails a request with NoNetworkException before the chain proceeds whenever the receiver reports
 * no connection; otherwise the request passes on untouched.
 */
package com.core.stuffs.network.interceptors

import com.core.stuffs.network.NoNetworkException
import com.core.stuffs.networkstatus.NetworkStatusReceiver

import okhttp3.Interceptor
import okhttp3.Response

internal class ErrorInterceptor(private val networkStatusReceiver: NetworkStatusReceiver) :
    Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response =
        if (networkStatusReceiver.isNetworkAvailable().not()) throw NoNetworkException else chain.proceed(
            chain.request()
        )
}
