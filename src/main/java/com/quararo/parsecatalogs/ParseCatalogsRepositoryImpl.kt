/*
 * Configures and starts the Parse SDK. It builds a configuration from the app id, client key and
 * server URL, enables the local data store, optionally attaches a caller's OkHttp builder, then
 * initializes Parse.
 */
package com.quararo.parsecatalogs

import android.content.Context

import com.core.models.data.city.CitySpaceEntity
import com.core.models.data.currency.CurrencySpaceEntity
import com.core.models.di.CitySpaceBox
import com.core.models.di.CurrencySpaceBox
import com.parse.Parse

import io.objectbox.Box

import okhttp3.OkHttpClient

class ParseCatalogsRepositoryImpl(
    @CitySpaceBox private val cityBox: Box<CitySpaceEntity>,
    @CurrencySpaceBox private val currencyBox: Box<CurrencySpaceEntity>
) : ParseCatalogsRepository {

    override fun initialize(appId: String, clientKey: String, serverUrl: String, context: Context, builder: OkHttpClient.Builder?) {
        with(Parse.Configuration.Builder(context)
                .applicationId(appId)
                .clientKey(clientKey)
                .server(serverUrl)
                .enableLocalDataStore()) {
            // clientBuilder is called only when a builder is passed.
            builder?.let { clientBuilder(it) }
            // build() runs after the optional clientBuilder call, so the finished configuration
            // includes it.
            Parse.initialize(build())
        }
    }

    companion object
}
