package com.mirarel

import android.app.Application
import androidx.work.Configuration
import client.veltario.com.android.toothpick.injector.HasInjector
import client.veltario.com.android.toothpick.injector.ToothpickInjector
import com.core.models.di.DbModule
import com.dratatix.KeyValueStorage
import com.fenritro.configuration.ConfigurationClassMapper
import com.fenritro.simpleconfiguration.SimpleConfigurationClassMapper
import com.mirarel.di.RiesModule
import com.mirarel.features.selectors.RiesConfigurationClassMapper
import com.quararo.applicationupdate.ApplicationUpdateModule
import com.quararo.catalogs.CatalogsModule
import com.quararo.chat.ChatModule
import com.quararo.map.YandexMap
import com.quararo.mortgage.MortgageModule
import com.quararo.objects.ObjectsModule
import com.quararo.parsecatalogs.ParseCatalogsInteractor
import com.quararo.parsecatalogs.ParseCatalogsModule
import com.talmetec.AnalyticsInteractor
import com.talmetec.CrashlyticsProvider
import com.talmetec.providers.FirebaseAnalyticsProvider
import com.veltario.contacts.ContactModule
import com.veltario.echat.di.EChatModule
import com.veltario.featureflags.FeatureFlags
import com.veltario.filter.FilterModule
import com.veltario.models.di.ModelsModule
import com.veltario.notification.di.NotificationModule
import com.veltario.strings_storage.CommonStringsInstance
import com.veltario.updatecatalogs.RefreshCatalogsWorker
import com.veltario.updatecatalogs.UpdateCatalogsInteractor
import com.veltario.updatecatalogs.UpdateCatalogsModule
import toothpick.Scope
import toothpick.Toothpick

/**
 * Opens APPLICATION_SCOPE, the parent of every activity and screen scope, and runs the set-up that
 * the library modules' classes expect before the first screen.
 */
class RiesApplication : Application(), HasInjector, Configuration.Provider {

    override val injector = object : ToothpickInjector() {
        override val scope: Scope get() = Toothpick.openScope(APPLICATION_SCOPE)
    }

    /**
     * WorkManager starts on demand with this configuration when the start-up provider has not started it first,
     * as under Robolectric, which runs no content provider: scheduleRefreshCatalogsJob below needs it.
     */
    override fun getWorkManagerConfiguration(): Configuration = Configuration.Builder().build()

    override fun onCreate() {
        super.onCreate()
        // Strings and feature flags are read by classes that the modules create, so they come first.
        CommonStringsInstance.init(this)
        val scope = Toothpick.openScope(APPLICATION_SCOPE)
        scope.installModules(
            RiesModule(this),
            DbModule(this),
            ModelsModule(this),
            EChatModule(this),
            CatalogsModule(),
            ObjectsModule(),
            ParseCatalogsModule(),
            ApplicationUpdateModule(),
            ChatModule(),
            MortgageModule(),
            NotificationModule(),
            ContactModule(),
            UpdateCatalogsModule(),
            FilterModule()
        )
        val keyValueStorage = scope.getInstance(KeyValueStorage::class.java)
        FeatureFlags.init(keyValueStorage)

        FirebaseAnalyticsProvider()
            .also { it.initialize(this) }
            .also { AnalyticsInteractor.addProvider(it) }
        AnalyticsInteractor.crashAnalyticProvider = CrashlyticsProvider()
        AnalyticsInteractor.initialize(false, keyValueStorage)

        // The selectors of the app's own params (ticket sources, transfer reasons, document types...) map through its mapper.
        RiesConfigurationClassMapper().let {
            ConfigurationClassMapper.addConfiguration(it)
            SimpleConfigurationClassMapper.addSimpleConfiguration(it)
        }
        YandexMap.riesNewInstance(this)
        scope.getInstance(ParseCatalogsInteractor::class.java)
            .initialize(PARSE_APP_ID, PARSE_CLIENT_KEY, PARSE_SERVER_URL, this, null)
        scope.getInstance(UpdateCatalogsInteractor::class.java)
            .scheduleRefreshCatalogsJob(RefreshCatalogsWorker::class.java)
    }

    companion object {
        private const val APPLICATION_SCOPE = "APPLICATION_SCOPE"
        private const val PARSE_APP_ID = "YOUR_PARSE_APP_ID"
        private const val PARSE_CLIENT_KEY = "YOUR_PARSE_CLIENT_KEY"
        private const val PARSE_SERVER_URL = "https://parse.realty.example/parse/"
    }
}
