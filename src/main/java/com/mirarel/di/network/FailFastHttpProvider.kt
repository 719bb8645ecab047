/*
 * Builds an Http whose OkHttpClient comes from OkHttpClientProvider with a three-second timeout.
 * All other client setup is inherited from that base provider, which receives the storages,
 * network status, language and global action collaborators along with the space URL. The base URL
 * is not given to the client; only the Http builder gets it. On top of the client, the Http gets
 * the same Gson converter and RxJava2 call adapter as the other Http providers.
 */
package com.mirarel.di.network

import android.content.Context
import com.core.models.data.global.GlobalActionInteractor
import com.core.models.di.SpaceUrl
import com.core.stuffs.networkstatus.NetworkStatusReceiver
import com.veltario.localization.LanguageInteractor
import com.google.gson.Gson
import com.dratatix.KeyValueCipherStorage
import com.dratatix.KeyValueStorage
import javax.inject.Provider
import network.Http
import network.extensions.RxJava2CallAdapterFactory
import network.extensions.veltario.VeltarioGsonConverterFactory

class FailFastHttpProvider(
        @RiesBaseUrl private val baseUrl: String,
        @SpaceUrl private val spaceUrl: String,
        private val context: Context,
        private val keyValueStorage: KeyValueStorage,
        private val keyValueCipherStorage: KeyValueCipherStorage,
        private val networkStatusReceiver: NetworkStatusReceiver,
        private val languageInteractor: LanguageInteractor,
        private val globalActionInteractor: GlobalActionInteractor,
        private val gson: Gson
) : Provider<Http> {

    /**
     * Each call builds a new client provider and a new client, and nothing is cached here, so
     * repeated calls give separate clients.
     */
    override fun get(): Http =
            Http.Builder(
                    FailFastOkHttpClientProvider(
                            context = context,
                            keyValueStorage = keyValueStorage,
                            keyValueCipherStorage = keyValueCipherStorage,
                            networkStatusReceiver = networkStatusReceiver,
                            languageInteractor = languageInteractor,
                            globalActionInteractor = globalActionInteractor,
                            gson = gson,
                            spaceUrl = spaceUrl
                    ).get(),
                    baseUrl
            )
                    .plus(VeltarioGsonConverterFactory.create(gson))
                    .plus(RxJava2CallAdapterFactory.create())
                    .build()

    /**
     * Private subclass, so only this provider gets the shorter timeout. Every constructor argument
     * is passed through to OkHttpClientProvider unchanged.
     */
    private class FailFastOkHttpClientProvider(
            context: Context,
            keyValueStorage: KeyValueStorage,
            keyValueCipherStorage: KeyValueCipherStorage,
            networkStatusReceiver: NetworkStatusReceiver,
            languageInteractor: LanguageInteractor,
            globalActionInteractor: GlobalActionInteractor,
            gson: Gson,
            spaceUrl: String
    ) : OkHttpClientProvider(
            context = context,
            keyValueStorage = keyValueStorage,
            keyValueCipherStorage = keyValueCipherStorage,
            networkStatusReceiver = networkStatusReceiver,
            languageInteractor = languageInteractor,
            globalActionInteractor = globalActionInteractor,
            gson = gson,
            spaceUrl = spaceUrl
    ) {
        // Overrides the base provider's timeoutInSeconds. It is the only setting this subclass
        // changes.
        override val timeoutInSeconds: Long = 3
    }
}
