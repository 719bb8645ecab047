/*
 * Registers a named Http binding with Toothpick that is built by EChatHttpProvider and kept as one
 * instance per scope.
 */
package com.veltario.notification.di

import com.veltario.notification.http.EChatHttpProvider
import network.Http
import toothpick.config.Module

class NotificationModule : Module() {
    init {
        bind(Http::class.java).withName(EChatHttp::class.java)
            .toProvider(EChatHttpProvider::class.java)
            .providesSingletonInScope()
    }
}
