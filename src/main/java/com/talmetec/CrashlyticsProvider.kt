/*
 * Wraps the shared Crashlytics instance so that caught throwables are recorded as non-fatal
 * exceptions.
 */
package com.talmetec

import com.google.firebase.crashlytics.FirebaseCrashlytics

class CrashlyticsProvider {
    private val crashlytics: FirebaseCrashlytics = FirebaseCrashlytics.getInstance()

    fun logExeption(throwable: Throwable) {
        crashlytics.recordException(throwable)
    }
}
