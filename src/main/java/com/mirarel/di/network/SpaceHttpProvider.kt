/*
 * Builds an Http client whose calls go through the injected OkHttpClient against the SpaceBaseUrl
 * base URL. It adds a Gson converter factory and an RxJava2 call adapter factory, and each get()
 * returns a new instance.
 */
package com.mirarel.di.network

import com.core.models.di.SpaceBaseUrl
import com.google.gson.Gson
import javax.inject.Provider
import network.Http
import network.extensions.RxJava2CallAdapterFactory
import network.extensions.veltario.SpaceGsonConverterFactory
import okhttp3.OkHttpClient

class SpaceHttpProvider(
    @SpaceBaseUrl private val baseUrl: String,
    private val okHttpClient: OkHttpClient,
    private val gson: Gson
) : Provider<Http> {

    override fun get(): Http {
        return Http.Builder(callFactory = okHttpClient, baseUrl = baseUrl)
            .plus(SpaceGsonConverterFactory.create(gson))
            .plus(RxJava2CallAdapterFactory.create())
            .build()
    }
}
