/*
 * Adds a CountryCode header to each request when a code is known. The code is resolved once, at
 * construction, so later network or locale changes are not seen.
 */
package com.core.stuffs.network.interceptors

import android.content.Context
import android.telephony.TelephonyManager

import androidx.core.os.ConfigurationCompat

import com.core.stuffs.string.upCase

import okhttp3.Interceptor
import okhttp3.Response

internal class CountryCodeInterceptor(applicationContext: Context) :
    Interceptor {
    /**
     * The mobile network's country comes first. If that is blank, the first locale's country is
     * used, and if that is missing too the value is empty, which leaves requests unchanged.
     */
    private val countryCode: String =
        (applicationContext.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager)
            .networkCountryIso?.takeIf { it.isNotBlank() }?.upCase()
            ?: ConfigurationCompat.getLocales(applicationContext.resources.configuration)
                .get(0)?.country?.upCase().orEmpty()

    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(
            chain.request().let { if (countryCode.isNotBlank()) it.newBuilder().addHeader("CountryCode", countryCode).build() else it }
        )
}
