/*
 * Probes one URL in two ways, an HTTP request and a DNS lookup, and reports each outcome to
 * analytics without ever failing the caller. Both methods wrap blocking work in
 * Single.fromCallable, which runs on the subscribing thread unless the caller adds subscribeOn.
 * Each then logs success or error, drops the value and turns any error into completion.
 */
package com.veltario.hostchecker

import com.talmetec.reportError
import com.talmetec.sendToAnalytic
import com.google.firebase.perf.network.FirebasePerfUrlConnection

import io.reactivex.Completable
import io.reactivex.Single

import java.net.HttpURLConnection
import java.net.InetAddress

class HostCheckerRepository {

    fun checkAvailable(urlForCheck: UrlForCheck): Completable {
        return Single.fromCallable {
            val connection =
                FirebasePerfUrlConnection.instrument(urlForCheck.url.openConnection()) as HttpURLConnection
            connection.connectTimeout = 5000
            connection.readTimeout = 5000
            try {
                // Reading responseCode is what sends the request, so any status, even 500, counts
                // as available; only an exception, such as a timeout, reaches doOnError.
                connection.responseCode
            } finally {
                connection.disconnect()
            }
        }
            .doOnSuccess {
                sendToAnalytic(HostCheckerEvent.HOST_CHECKER_AVAILABLE_SUCCESS) {
                    to("url", urlForCheck.url)
                }
            }
            .doOnError { error ->
                reportError(error, HostCheckerEvent.HOST_CHECKER_AVAILABLE_ERROR) {
                    to("url", urlForCheck.url)
                }
            }
            .ignoreElement()
            .onErrorComplete()
    }

    fun ipAddressResolve(urlForCheck: UrlForCheck): Completable {
        return Single.fromCallable {
            return@fromCallable InetAddress.getByName(urlForCheck.url.host).hostAddress
        }
            .doOnSuccess { resolvedIp ->
                sendToAnalytic(HostCheckerEvent.HOST_CHECKER_IP_ADDRESS_RESOLVED) {
                    to("url", urlForCheck.url)
                    to("resolved_ip", resolvedIp)
                }
            }
            .doOnError { error ->
                reportError(error, HostCheckerEvent.HOST_CHECKER_IP_ADDRESS_ERROR) {
                    to("url", urlForCheck.url)
                }
            }
            .ignoreElement()
            .onErrorComplete()
    }

}
