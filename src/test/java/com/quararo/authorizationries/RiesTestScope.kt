/*
 * Builds a new Toothpick scope for data-layer tests. It sets up the environment from the "ries"
 * preferences, builds Gson and Http clients for the Ries and Space base URLs over one
 * OkHttpClient, and registers analytics. It then binds these and other shared objects in one
 * module and installs the caller's modules after it. Tests take instances from the returned scope
 * and call Toothpick.reset afterwards.
 */
package com.quararo.authorizationries

import android.content.Context
import android.content.res.AssetManager
import com.core.models.data.common.SpaceHttp
import com.core.models.di.BuildTypeName
import com.core.models.di.ProdApiKey
import com.core.models.di.SpaceUrl
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.io.reactivex.schedulers.SchedulersProviderImpl
import com.core.stuffs.networkstatus.NetworkStatusReceiver
import com.dratatix.KeyValueCipherStorage
import com.dratatix.KeyValueStorage
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.core.stuffs.network.DataList
import com.core.stuffs.network.DataMap
import com.core.stuffs.network.UrlEncodedString
import com.core.stuffs.network.deserializers.DataListDeserializer
import com.core.stuffs.network.deserializers.DataMapDeserializer
import com.core.stuffs.network.deserializers.FlexibleFieldDeserializer
import com.core.stuffs.network.deserializers.SparseArrayDeserializer
import com.core.stuffs.network.deserializers.UrlEncodedStringDeserializer
import com.core.stuffs.network.deserializers.flexibleTypes.FlexibleField
import com.mirarel.data.RiesField
import com.mirarel.data.RiesFieldDeserializer
import android.util.SparseArray
import com.quararo.authorizationries.spaceenabled.CitiesWithEnabledSpaceInteractor
import com.talmetec.AnalyticsInteractor
import com.talmetec.CrashlyticsProvider
import com.talmetec.providers.FirebaseAnalyticsProvider
import com.veltario.riesenv.EnvironmentHolder
import network.Http
import network.extensions.RxJava2CallAdapterFactory
import network.extensions.veltario.SpaceGsonConverterFactory
import network.extensions.veltario.VeltarioGsonConverterFactory
import okhttp3.OkHttpClient
import org.robolectric.RuntimeEnvironment
import toothpick.Scope
import toothpick.Toothpick
import toothpick.config.Module

/**
 * A scope holding what the program's RiesModule (not in the build yet) binds for the data parts, pointed at the backend
 * stand-in, with the given modules installed over it and analytics set up as RiesApplication does.
 */
object RiesTestScope {

    /**
     * The given modules are installed after the module built here.
     */
    fun open(vararg modules: Module): Scope {
        val application = RuntimeEnvironment.getApplication()
        val keyValueStorage = KeyValueStorage(application.getSharedPreferences("ries", Context.MODE_PRIVATE))
        // Called before riesBaseUrl and current are read below.
        EnvironmentHolder.init(keyValueStorage)
        // As the program's GsonProvider builds it.
        val gson = GsonBuilder().registerTypeAdapter(DataList::class.java, DataListDeserializer())
            .registerTypeAdapter(SparseArray::class.java, SparseArrayDeserializer())
            .registerTypeAdapter(FlexibleField::class.java, FlexibleFieldDeserializer())
            .registerTypeAdapter(DataMap::class.java, DataMapDeserializer())
            .registerTypeAdapter(RiesField::class.java, RiesFieldDeserializer())
            .registerTypeAdapter(UrlEncodedString::class.java, UrlEncodedStringDeserializer())
            .setLenient()
            .create()
        // A plain OkHttpClient with no interceptors, shared by both Http clients, so the app's api
        // key and token interceptors are not on these calls.
        val client = OkHttpClient()
        // Ries calls use VeltarioGsonConverterFactory and Space calls use
        // SpaceGsonConverterFactory, both over the same Gson and with RxJava2 call adapters.
        val riesHttp = (Http.Builder(client, EnvironmentHolder.riesBaseUrl) + VeltarioGsonConverterFactory.create(gson) +
                RxJava2CallAdapterFactory.create()).build()
        val spaceHttp = (Http.Builder(client, EnvironmentHolder.current.spaceApiBaseUrl) + SpaceGsonConverterFactory.create(gson) +
                RxJava2CallAdapterFactory.create()).build()
        // The Firebase provider is initialized with the application before it is added to
        // AnalyticsInteractor.
        FirebaseAnalyticsProvider().also { it.initialize(application) }.also { AnalyticsInteractor.addProvider(it) }
        AnalyticsInteractor.crashAnalyticProvider = CrashlyticsProvider()
        AnalyticsInteractor.initialize(false, keyValueStorage)
        val riesModule = Module().apply {
            bind(Context::class.java).toInstance(application)
            bind(AssetManager::class.java).toInstance(application.assets)
            bind(KeyValueStorage::class.java).toInstance(keyValueStorage)
            // One cipher storage instance over the same KeyValueStorage, so every class that gets
            // it from this scope shares it.
            bind(KeyValueCipherStorage::class.java).toInstance(KeyValueCipherStorage(keyValueStorage, "CIPHER_KEY_PLACEHOLDER"))
            bind(SchedulersProvider::class.java).toInstance(SchedulersProviderImpl())
            bind(NetworkStatusReceiver::class.java).toInstance(NetworkStatusReceiver(application))
            bind(Gson::class.java).toInstance(gson)
            bind(Http::class.java).toInstance(riesHttp)
            // The AuthorizationFailFastHttp name gets the same riesHttp instance as the unnamed
            // binding.
            bind(Http::class.java).withName(AuthorizationFailFastHttp::class.java).toInstance(riesHttp)
            bind(Http::class.java).withName(SpaceHttp::class.java).toInstance(spaceHttp)
            bind(String::class.java).withName(SpaceUrl::class.java).toInstance(EnvironmentHolder.current.spaceBaseUrl)
            bind(String::class.java).withName(BuildTypeName::class.java).toInstance("release")
            bind(String::class.java).withName(ProdApiKey::class.java).toInstance("PROD_API_KEY_PLACEHOLDER")
            // singletonInScope keeps one CitiesWithEnabledSpaceInteractor for each scope.
            bind(CitiesWithEnabledSpaceInteractor::class.java).singletonInScope()
        }
        // A new Any() is the scope name on each call, so every call opens a separate scope with
        // its own singletons.
        return Toothpick.openScope(Any()).apply { installModules(riesModule, *modules) }
    }
}
