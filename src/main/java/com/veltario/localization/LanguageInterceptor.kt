/*
 * OkHttp interceptor that adds an Accept-Language header with the stored language code to each
 * request.
 */
package com.veltario.localization

import okhttp3.Interceptor
import okhttp3.Response

class LanguageInterceptor(private val languageInteractor: LanguageInteractor) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // The language is read on every request, so a changed language applies from the next call
        // onward.
        val language = languageInteractor.getLanguage().code

        val request = chain.request()
            .newBuilder()
            .addHeader("Accept-Language", language)
            .build()

        return chain.proceed(request)
    }
}
