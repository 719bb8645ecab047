/*
 * Wraps the injected OkHttpClient unchanged, with its interceptors, authenticator and timeouts as
 * they are. It adds the base URL, Gson converter and RxJava2 call adapter.
 */
package com.mirarel.di.network

import com.google.gson.Gson
import javax.inject.Provider
import network.Http
import network.extensions.RxJava2CallAdapterFactory
import network.extensions.veltario.VeltarioGsonConverterFactory
import okhttp3.OkHttpClient

class HttpProvider(
        @RiesBaseUrl private val baseUrl: String,
        private val okHttpClient: OkHttpClient,
        private val gson: Gson
) : Provider<Http> {

    override fun get(): Http {

        return Http.Builder(okHttpClient, baseUrl)
                .plus(VeltarioGsonConverterFactory.create(gson))
                .plus(RxJava2CallAdapterFactory.create())
                .build()
    }
}
