/*
 * Builds a fresh OkHttpClient on every get() call, with request limits, one timeout value for
 * connect, read and write, a chain of interceptors, and an authenticator built from the injected
 * storages, Gson and interactors. The disk cache is the one piece shared between clients: it is
 * kept in the companion object, so every instance and every get() call reuse the same Cache.
 * OkHttp runs the application interceptors once per call, in the order they are added. It runs the
 * network interceptors for each request that reaches the network, so responses served from the
 * cache skip them.
 */
package com.mirarel.di.network

import android.content.Context
import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.core.models.data.global.GlobalActionInteractor
import com.core.models.di.SpaceUrl
import com.core.stuffs.network.exstensions.addNetworkInterceptorIfDebug
import com.core.stuffs.network.interceptors.AppVersionInterceptor
import com.core.stuffs.network.interceptors.CountryCodeInterceptor
import com.core.stuffs.network.interceptors.ErrorInterceptor
import com.core.stuffs.networkstatus.NetworkStatusReceiver
import com.veltario.localization.LanguageInteractor
import com.veltario.localization.LanguageInterceptor
import com.google.gson.Gson
import com.dratatix.KeyValueCipherStorage
import com.dratatix.KeyValueStorage
import com.mirarel.network.AccessTokenInterceptor
import com.mirarel.network.ApiKeyInterceptor
import com.mirarel.network.ObjectStoriesInterceptor
import com.mirarel.network.TokenRefresher
import java.util.concurrent.TimeUnit
import javax.inject.Provider
import okhttp3.Cache
import okhttp3.Dispatcher
import okhttp3.OkHttpClient

open class OkHttpClientProvider(
    private val context: Context,
    private val keyValueStorage: KeyValueStorage,
    private val keyValueCipherStorage: KeyValueCipherStorage,
    private val networkStatusReceiver: NetworkStatusReceiver,
    private val languageInteractor: LanguageInteractor,
    private val globalActionInteractor: GlobalActionInteractor,
    private val gson: Gson,
    @SpaceUrl private val spaceUrl: String
) : Provider<OkHttpClient> {

    /**
     * Read only inside get() and applied to the connect, read and write timeouts alike, so a
     * subclass override takes effect for every client it builds.
     */
    open val timeoutInSeconds: Long = 30

    private companion object {
        /**
         * Process-wide because it lives in the companion, so repeated get() calls don't open a
         * second Cache over the same cacheDir.
         */
        private var sharedCache: Cache? = null

        /**
         * Synchronized so two threads can't both see null and create two caches. Once the cache
         * exists, the context passed in later calls is ignored. Its size limit is 20 * 1024 =
         * 20,480 bytes.
         */
        @Synchronized
        private fun cacheFor(context: Context): Cache =
            sharedCache ?: Cache(context.cacheDir, 20 * 1024L).also { sharedCache = it }
    }

    override fun get(): OkHttpClient {
        // The application interceptors run in the order ApiKey, Error, AppVersion, CountryCode,
        // ObjectStories. The network interceptors follow, AccessToken before Language. The debug
        // interceptor is added last, so it sees each request after the others have changed it.
        return OkHttpClient.Builder()
            .cache(cacheFor(context))
            .dispatcher(Dispatcher().apply {
                // The per-host limit of 100 is higher than the overall limit of 20, so 20
                // concurrent calls in total is the cap that actually applies. OkHttp applies these
                // limits to enqueued (asynchronous) calls.
                maxRequestsPerHost = 100
                maxRequests = 20
            })
            .connectTimeout(timeoutInSeconds, TimeUnit.SECONDS)
            .readTimeout(timeoutInSeconds, TimeUnit.SECONDS)
            .writeTimeout(timeoutInSeconds, TimeUnit.SECONDS)
            .addInterceptor(ApiKeyInterceptor)
            .addInterceptor(ErrorInterceptor(networkStatusReceiver))
            .addInterceptor(AppVersionInterceptor(context))
            .addInterceptor(CountryCodeInterceptor(context))
            .addInterceptor(ObjectStoriesInterceptor)
            .addNetworkInterceptor(AccessTokenInterceptor(keyValueStorage, keyValueCipherStorage, spaceUrl, gson))
            .addNetworkInterceptor(LanguageInterceptor(languageInteractor))
            .authenticator(TokenRefresher(keyValueStorage, keyValueCipherStorage, gson, globalActionInteractor, context))
            .addNetworkInterceptorIfDebug(
                ChuckerInterceptor.Builder(context)
                    .build()
            )
            .build()
    }
}
