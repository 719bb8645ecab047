/*
 * Builds the Http client used for the chat API. Each call to get() assembles a fresh OkHttp client
 * with a small disk cache, dispatcher limits, equal timeouts, a header interceptor, an error
 * interceptor and a debug-only network inspector. It then wraps that client in Http together with
 * a connection derived from the API host and build type. EChatModule's binding calls get() once
 * per scope.
 */
package com.veltario.echat.http

import android.content.Context
import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.core.models.data.global.GlobalActionInteractor
import com.core.models.di.BuildTypeName
import com.core.stuffs.compat.isRies
import com.core.stuffs.network.exstensions.addNetworkInterceptorIfDebug
import com.core.stuffs.network.interceptors.ErrorInterceptor
import com.core.stuffs.networkstatus.NetworkStatusReceiver
import com.veltario.echat.di.EChatApiHost
import com.veltario.echat.di.EChatAppTokenValue
import com.veltario.echat.internal.Connections
import com.veltario.esocket.httpconverter.EChatConverterFactory
import com.quararo.authorization.token.AccessTokenRepository
import java.io.File
import java.util.concurrent.TimeUnit
import javax.inject.Provider
import network.Http
import okhttp3.Cache
import okhttp3.Dispatcher
import okhttp3.OkHttpClient

class EChatHttpProvider constructor(
    @BuildTypeName private val buildTypename: String,
    @EChatAppTokenValue private val eChatAppToken: String,
    @EChatApiHost private val eChatApiHost: String,
    private val globalActionInteractor: GlobalActionInteractor,
    private val accessTokenRepository: AccessTokenRepository,
    private val networkStatusReceiver: NetworkStatusReceiver,
    private val context: Context,
) : Provider<Http> {

    /**
     * Applied alike to connect, read and write.
     */
    private val timeoutInSeconds: Long = 30
    /**
     * Fixed at construction and sent by HeadersInterceptor as the token type header.
     */
    private val appName: String = if (context.isRies()) "ries" else "lk"

    override fun get(): Http {
        // The cache is 20 * 1024 = 20480 bytes under cacheDir/echat. Interceptors run in the order
        // added, so ErrorInterceptor sees requests that already carry the chat headers.
        val okHttpClient = OkHttpClient.Builder()
            .cache(Cache(File(context.cacheDir, "echat"), 20 * 1024L))
            .dispatcher(
                Dispatcher().also {
                    // With at most 20 requests in flight overall, the per-host cap of 100 is never
                    // what limits concurrency.
                    it.maxRequestsPerHost = 100
                    it.maxRequests = 20
                },
            )
            .connectTimeout(timeoutInSeconds, TimeUnit.SECONDS)
            .readTimeout(timeoutInSeconds, TimeUnit.SECONDS)
            .writeTimeout(timeoutInSeconds, TimeUnit.SECONDS)
            .addInterceptor(
                HeadersInterceptor(
                    accessTokenRepository = accessTokenRepository,
                    appName = appName,
                    eChatAppToken = eChatAppToken,
                ),
            )
            .addInterceptor(ErrorInterceptor(networkStatusReceiver))
            .addNetworkInterceptorIfDebug(ChuckerInterceptor.Builder(context).build())
            .build()

        // The endpoint is built from the injected host together with the build type name.
        val connection = Connections.createForHttp(eChatApiHost, buildTypename)
        // Adds the chat converter factory and the Rx call adapter factory on top of the client and
        // connection.
        return Http.Builder(okHttpClient, connection)
            .plus(EChatConverterFactory.create())
            .plus(RxEChatCallAdapterFactory.create())
            .build()
    }
}
