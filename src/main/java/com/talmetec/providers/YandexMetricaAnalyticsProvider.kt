/*
 * Reports analytics events and errors to YandexMetrica once initialize has activated it.
 * Activation uses the key in appMetricaKey, the session timeout constant, crash reporting and
 * automatic activity tracking.
 */
package com.talmetec.providers

import android.app.Application

import com.talmetec.BaseAnalyticEvent
import com.yandex.metrica.YandexMetrica
import com.yandex.metrica.YandexMetricaConfig

class YandexMetricaAnalyticsProvider : AnalyticsProvider {

    companion object {
        private const val METRICA_SESSION_TIMEOUT = 600
    }

    /**
     * Must be assigned before initialize runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var appMetricaKey: String

    fun initialize(application: Application) {
        val config = YandexMetricaConfig
            .newConfigBuilder(appMetricaKey)
            .withSessionTimeout(METRICA_SESSION_TIMEOUT)
            .withCrashReporting(true).build()

        YandexMetrica.activate(application.applicationContext, config)
        YandexMetrica.enableActivityAutoTracking(application)
    }

    override fun sendEvent(eventName: String, args: Map<String, Any>?) {
        // Without args, the event is reported by name alone. Otherwise the map is passed along
        // with the name.
        if (args == null) {
            YandexMetrica.reportEvent(eventName)
        } else {
            YandexMetrica.reportEvent(eventName, args)
        }
    }

    /**
     * The error is reported under the event's eventName.
     */
    override fun reportError(event: BaseAnalyticEvent, error: Throwable) {
        YandexMetrica.reportError(event.eventName, error)
    }
}
