/*
 * Supplies the chat API client through the javax.inject Provider contract: the base host is fixed
 * once at construction, and each get() call builds a new client over the same OkHttp and Gson
 * instances.
 */
package com.veltario.notification.http

import android.content.Context

import com.google.gson.Gson

import javax.inject.Provider

import network.Http
import network.extensions.RxJava2CallAdapterFactory
import network.extensions.veltario.VeltarioGsonConverterFactory

import okhttp3.OkHttpClient

class EChatHttpProvider(
    context: Context,
    private val okHttpClient: OkHttpClient,
    private val gson: Gson
) : Provider<Http> {

    // Debug builds talk to the test host, all others to production
    private val eChatApiHost: String = run {
        // Case-sensitive substring test on the package name, so any id containing "debug", such as
        // "com.app.debug", selects the test host.
        if (context.packageName.contains("debug")) {
            TEST_API_HOST
        } else {
            PROD_API_HOST
        }
    }

    override fun get(): Http =
        Http.Builder(okHttpClient, eChatApiHost)
            .plus(VeltarioGsonConverterFactory.create(gson))
            .plus(RxJava2CallAdapterFactory.create())
            .build()

    companion object {
        private const val TEST_API_HOST = "https://api-test.example/"
        private const val PROD_API_HOST = "https://api.example/"
    }
}
