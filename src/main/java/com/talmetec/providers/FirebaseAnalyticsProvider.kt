/*
 * Forwards analytics events to Firebase Analytics, turning the argument map into a typed Bundle.
 * Errors go to the crash provider held by AnalyticsInteractor. initialize must run first: it
 * initializes the Firebase app and then fetches the FirebaseAnalytics instance that sendEvent
 * uses.
 */
package com.talmetec.providers

import android.app.Application
import android.os.Bundle
import android.os.Parcelable

import com.talmetec.AnalyticsInteractor
import com.talmetec.BaseAnalyticEvent
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics

import java.io.Serializable

class FirebaseAnalyticsProvider : AnalyticsProvider {

    /**
     * Set only in initialize. Calling sendEvent before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var firebaseAnalytics: FirebaseAnalytics

    fun initialize(application: Application) {
        FirebaseApp.initializeApp(application)
        firebaseAnalytics = FirebaseAnalytics.getInstance(application.applicationContext)
    }

    override fun sendEvent(eventName: String, args: Map<String, Any>?) {
        // Null args send the event with a null Bundle, so no parameters are attached.
        firebaseAnalytics.logEvent(eventName, args?.toBundle())
    }

    private fun <T> Map<String, T>.toBundle(): Bundle {
        val bundle = Bundle()
        forEach {
            // The first matching branch wins. For example, a String value "42" under key k is
            // stored with putString before the Serializable check is reached. A value that matches
            // no branch throws UnsupportedOperationException, and that exception escapes
            // sendEvent.
            when (val value = it.value) {
                is Int -> bundle.putInt(it.key, value)
                is String -> bundle.putString(it.key, value)
                is Char -> bundle.putChar(it.key, value)
                is Long -> bundle.putLong(it.key, value)
                is Float -> bundle.putFloat(it.key, value)
                is Parcelable -> bundle.putParcelable(it.key, value)
                is Byte -> bundle.putByte(it.key, value)
                is Serializable -> bundle.putSerializable(it.key, value)
                is Short -> bundle.putShort(it.key, value)
                is Boolean -> bundle.putBoolean(it.key, value)
                is Double -> bundle.putDouble(it.key, value)

                is IntArray -> bundle.putIntArray(it.key, value)
                is LongArray -> bundle.putLongArray(it.key, value)
                is CharArray -> bundle.putCharArray(it.key, value)
                is ShortArray -> bundle.putShortArray(it.key, value)
                is FloatArray -> bundle.putFloatArray(it.key, value)
                is ByteArray -> bundle.putByteArray(it.key, value)
                is BooleanArray -> bundle.putBooleanArray(it.key, value)
                is DoubleArray -> bundle.putDoubleArray(it.key, value)

                else -> throw UnsupportedOperationException("Unable to put $value in a bundle")
            }
        }
        // Every entry has been written by this point, because the else branch has already thrown
        // for any unsupported value.
        return bundle
    }

    /**
     * The event is ignored here, and only the throwable is passed to the crash provider.
     */
    override fun reportError(event: BaseAnalyticEvent, error: Throwable) {
        AnalyticsInteractor.crashAnalyticProvider.logExeption(error)
    }
}
