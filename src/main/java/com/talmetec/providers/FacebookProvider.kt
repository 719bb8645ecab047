/*
 * Sends analytics events to the Facebook SDK's app events logger, turning each argument value into
 * a string parameter.
 */
package com.talmetec.providers

import android.os.Bundle

import com.facebook.FacebookSdk
import com.facebook.appevents.AppEventsLogger

class FacebookProvider: AnalyticsProvider {

    /**
     * The logger is created on first use, so the SDK application context is read only when the
     * first event is sent.
     */
    private val logger: AppEventsLogger by lazy {
        AppEventsLogger.newLogger(FacebookSdk.getApplicationContext())
    }


    override fun sendEvent(eventName: String, args: Map<String, Any>?) {
        if (args == null || args.isEmpty()) {
            logger.logEvent(eventName)
        } else {
            val params = Bundle()
            args.forEach {
                // Values are converted with toString, so an Int 3 is logged as the string 3.
                params.putString(it.key, it.value.toString())
            }
            logger.logEvent(eventName, params)
        }
    }
}
