/*
 * Builds an Http for calls that go out without the access token and should fail quickly. It starts
 * from the shared OkHttpClient, removes its token interceptor, turns off re-authentication, and
 * shortens every timeout to five seconds. The Gson converter and RxJava2 call adapter are then
 * added. Each get() call builds a new client and a new Http.
 */
package com.mirarel.di.network

import android.content.Context
import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.core.stuffs.network.exstensions.addNetworkInterceptorIfDebug
import com.google.gson.Gson
import com.mirarel.network.AccessTokenInterceptor
import java.util.concurrent.TimeUnit
import javax.inject.Provider
import network.Http
import network.extensions.RxJava2CallAdapterFactory
import network.extensions.veltario.VeltarioGsonConverterFactory
import okhttp3.OkHttpClient

class AuthorizationFailFastHttpProvider(
        private val context: Context,
        @RiesBaseUrl private val baseUrl: String,
        private val okHttpClient: OkHttpClient,
        private val gson: Gson
) : Provider<Http> {

    override fun get(): Http {
        // newBuilder() starts from the injected client's settings, so the removal below changes
        // only the new client and not the shared one.
        val builder = okHttpClient.newBuilder()
        // Drop the access token interceptor so requests go out without authorization
        if (builder.networkInterceptors().isNotEmpty()) {
            // Only the first AccessTokenInterceptor found is removed, so a second one added to the
            // client would stay.
            val interceptor = builder.networkInterceptors().firstOrNull { interceptor -> interceptor is AccessTokenInterceptor }
            if (interceptor != null) builder.networkInterceptors().remove(interceptor)
        }
        // An OkHttp authenticator that returns null makes no retry on a 401, so the response goes
        // straight back to the caller.
        val client = builder
                        .authenticator { _, _ -> null }
                        .connectTimeout(5, TimeUnit.SECONDS)
                        .readTimeout(5, TimeUnit.SECONDS)
                        .writeTimeout(5, TimeUnit.SECONDS)
                        .addNetworkInterceptorIfDebug(ChuckerInterceptor.Builder(context).build())
                        .build()
        return Http.Builder(
                client,
                baseUrl
        )
                .plus(VeltarioGsonConverterFactory.create(gson))
                .plus(RxJava2CallAdapterFactory.create())
                .build()
    }
}
