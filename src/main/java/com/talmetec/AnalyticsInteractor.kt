/*
 * Collects registered analytics providers and forwards events to them, logging each event to
 * Logcat first. Call initialize before sending so the stored user id is restored. The sendEvent
 * overloads skip Facebook providers, and skip Yandex Metrica providers in debug builds; they add
 * the user id to the truncated arguments. sendEventToFb reaches only Facebook providers and only
 * outside debug builds. reportError sends an event with the error message, then hands the
 * throwable to every provider.
 */
package com.talmetec

import android.util.Log
import com.talmetec.providers.AnalyticsProvider
import com.talmetec.providers.FacebookProvider
import com.talmetec.providers.FirebaseAnalyticsProvider
import com.talmetec.providers.YandexMetricaAnalyticsProvider
import com.dratatix.KeyValueStorage

object AnalyticsInteractor {

    private val providerList = mutableListOf<AnalyticsProvider>()
    private var isAppBuildConfigDebug = false

    fun addProvider(provider: AnalyticsProvider) {
        // The Firebase provider is also kept in its own lateinit field, so reading that field
        // before such a provider is added throws.
        if (provider is FirebaseAnalyticsProvider) {
            firebaseAnalyticsProvider = provider
        }
        providerList.add(provider)
    }

    fun initialize(isAppBuildConfigDebug: Boolean, keyValueStorage: KeyValueStorage?) {
        this.isAppBuildConfigDebug = isAppBuildConfigDebug
        // A null storage or a null stored value falls back to "unauthorizedUser", so userId is
        // non-null after this call.
        userId = keyValueStorage?.getString("userId") ?: "unauthorizedUser"
    }

    private var userId: String? = null
    private var userPhone: String? = null

    fun setUserId(id: Long?, keyValueStorage: KeyValueStorage) {
        // A null id is stored as "unauthorizedUser" and persisted, so the next initialize restores
        // that value.
        val userId = id?.toString() ?: "unauthorizedUser"
        this.userId = userId
        keyValueStorage.putString("userId", userId)
    }

    lateinit var firebaseAnalyticsProvider: FirebaseAnalyticsProvider

    lateinit var crashAnalyticProvider: CrashlyticsProvider

    fun sendEvent(event: BaseAnalyticEvent, args: Map<String, Any>? = null) {
        logEvent(event.eventName, args)

        providerList.forEach { provider ->
            if (provider !is FacebookProvider && !(provider is YandexMetricaAnalyticsProvider && isAppBuildConfigDebug)) {
                provider.sendEvent(event.eventName, getResultArgs(args))
            }
        }
    }

    fun sendEvent(event: BaseAnalyticEvent, postfix: String, args: Map<String, Any>? = null) {
        // For example, event SCREEN_OPEN with postfix "retry" is sent as "SCREEN_OPEN_retry".
        val eventName = "${event.eventName}_${postfix}"
        logEvent(eventName, args)

        providerList.forEach { provider ->
            if (provider !is FacebookProvider && !(provider is YandexMetricaAnalyticsProvider && isAppBuildConfigDebug)) {
                provider.sendEvent(eventName, getResultArgs(args))
            }
        }
    }

    fun sendEventToFb(event: BaseAnalyticEvent, args: Map<String, Any>?) {
        providerList.filterIsInstance<FacebookProvider>().forEach { provider ->
            if (!isAppBuildConfigDebug) {
                provider.sendEvent(event.eventName, args)
            }
        }
    }

    fun reportError(event: BaseAnalyticEvent, error: Throwable, args: Map<String, Any> = emptyMap()) {
        val message = error.localizedMessage ?: error.message ?: "Unknown error"

        sendEvent(event, mapOf("error" to message) + args)

        // This loop has no provider filter, so Facebook providers and debug-build Yandex providers
        // also receive the error.
        providerList.forEach { provider ->
            provider.reportError(event, error)
        }
    }

    private fun getResultArgs(args: Map<String, Any>?): MutableMap<String, Any> {
        val resultMap: MutableMap<String, Any> = if (args != null) {
            // A value whose string form exceeds 100 characters becomes a String of its first 100
            // characters; shorter values keep their type, so 42 stays an Int.
            args.mapValuesTo(LinkedHashMap(args.size)) { entry ->
                entry.value.toString().takeIf { it.length > 100 }?.substring(0, 100) ?: entry.value
            }
        } else mutableMapOf()

        // These keys are written after the caller's args, so they replace any userId or userPhone
        // the caller passed.
        if (userId != null) {
            resultMap["userId"] = userId.toString()
        }

        if (userPhone != null) {
            resultMap["userPhone"] = userPhone.toString()
        }
        return resultMap
    }

    private fun logEvent(eventName: String, args: Map<String, Any>?) {
        // Each argument is logged on its own line as "key: value"; with null args only the event
        // name is logged.
        val argsString = args?.toList()?.joinToString("\n") { (k, v) -> "$k: $v" }
        val logString = listOfNotNull(eventName, argsString).joinToString("\n")
        Log.d("analyticEventLog", logString)
    }
}
