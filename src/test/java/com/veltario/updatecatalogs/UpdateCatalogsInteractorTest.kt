/*
 * Builds a test scope from the database, models, Parse catalogue and catalogue update modules
 * around a locally started backend, initialises Parse, and takes the update interactor from that
 * scope. One test checks that a store with no catalogues is filled from the bundled assets while
 * Parse's network update fails. The other checks that the daily refresh completes and leaves the
 * currency catalogue and language data in place.
 */
package com.veltario.updatecatalogs

import backendstandin.BackendStandIn
import com.core.models.di.DbModule
import com.quararo.authorizationries.RiesTestScope
import com.quararo.parsecatalogs.ParseCatalogsInteractor
import com.quararo.parsecatalogs.ParseCatalogsModule
import com.quararo.parsecatalogs.catalogs.ParseCurrenciesCatalogRepository
import com.veltario.localization.LanguageInteractor
import com.veltario.models.di.ModelsModule
import com.veltario.updatecatalogs.catalog.CurrenciesCatalogRepository
import io.objectbox.Box
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import toothpick.Scope
import toothpick.Toothpick

/**
 * The catalogues in the ObjectBox store (x86 only: no ObjectBox native library is served for Arm): filled from the
 * bundled assets when the store lacks them and Parse finds nothing, and kept by the daily refresh when the network fails.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class UpdateCatalogsInteractorTest {

    private val backend = BackendStandIn()
    private lateinit var scope: Scope
    private lateinit var catalogs: UpdateCatalogsInteractor

    @Before
    fun setUp() {
        backend.start()
        val application = RuntimeEnvironment.getApplication()
        scope = RiesTestScope.open(DbModule(application), ModelsModule(application), ParseCatalogsModule(), UpdateCatalogsModule())
        scope.getInstance(ParseCatalogsInteractor::class.java)
            .initialize("YOUR_PARSE_APP_ID", "YOUR_PARSE_CLIENT_KEY", "https://parse.realty.example/parse/", application, null)
        catalogs = scope.getInstance(UpdateCatalogsInteractor::class.java)
    }

    @After
    fun tearDown() {
        // Both named ObjectBox boxes have their stores closed before the scopes are reset, so the
        // next test's setup can open the store again.
        listOf("com.core.models.di.CurrencySpaceBox", "com.veltario.models.di.DealsMembersBox")
            .forEach { scope.getInstance(Box::class.java, it).store.close() }
        // Drops every scope, so the next setup builds fresh instances instead of reusing this
        // test's.
        Toothpick.reset()
        backend.stop()
    }

    private fun parseCurrencySymbols() =
        scope.getInstance(ParseCurrenciesCatalogRepository::class.java).getFromCache().blockingGet().map { it.symbol }

    @Test
    fun missingCataloguesComeFromTheBundledAssetsWhenParseFindsNothing() {
        val parseCurrencies = scope.getInstance(ParseCurrenciesCatalogRepository::class.java)
        // Exactly one error: the network update fails, which is the case where the assets must
        // fill the store.
        assertEquals(1, parseCurrencies.updateFromNetwork().test().await().errorCount())
        catalogs.checkAndUpdateIfNeed().blockingAwait()
        // The symbols, in order, as the Parse cache holds them after the check.
        assertEquals(listOf("₽", "$", "€"), parseCurrencySymbols())
        // blockingAwait rethrows an error, so this passes only if the currency catalogue checks
        // out.
        scope.getInstance(CurrenciesCatalogRepository::class.java).checkCatalog().blockingAwait()
    }

    @Test
    fun theRefreshCompletesAndKeepsTheCataloguesWhenTheNetworkFails() {
        // Fills the store first, so the refresh has catalogues to keep.
        catalogs.checkAndUpdateIfNeed().blockingAwait()
        catalogs.refreshCatalogsInCache().blockingAwait()
        assertEquals(listOf("₽", "$", "€"), parseCurrencySymbols())
        assertFalse(scope.getInstance(LanguageInteractor::class.java).isNeedLoadNewData())
    }
}
