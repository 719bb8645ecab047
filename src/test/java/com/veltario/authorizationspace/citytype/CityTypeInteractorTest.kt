/*
 * Checks, against a local backend run under Robolectric, that CitiesWithEnabledSpaceInteractor
 * stores the city type it last looked up and returns that value from its cache. The backend starts
 * inside the test and stops in tearDown.
 */
package com.veltario.authorizationspace.citytype

import backendstandin.BackendStandIn
import com.quararo.authorizationries.RiesTestScope
import com.quararo.authorizationries.spaceenabled.CitiesWithEnabledSpaceInteractor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import toothpick.Toothpick

/** The city type that sign-in and the splash look up, and the cached copy they fall back to offline. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CityTypeInteractorTest {

    private val backend = BackendStandIn()

    @After
    fun tearDown() {
        // Clearing every Toothpick scope means the next test's RiesTestScope builds a new
        // interactor with an empty cache.
        Toothpick.reset()
        backend.stop()
    }

    @Test
    fun theLookedUpCityTypeIsCachedAndReadBack() {
        backend.start()
        val cities = RiesTestScope.open().getInstance(CitiesWithEnabledSpaceInteractor::class.java)
        // Before any lookup, the cache answers with a type that is not a space city.
        assertFalse(cities.getCityTypeFromCache().isSpace)
        val spaceCity = cities.getCityType(1).blockingGet()
        assertTrue(spaceCity.isSpace)
        assertEquals(spaceCity, cities.getCityTypeFromCache())
        // Looking up city 99 overwrites the cached space type, so the cache follows the latest
        // answer rather than the first.
        assertFalse(cities.getCityType(99).blockingGet().isSpace)
        assertFalse(cities.getCityTypeFromCache().isSpace)
    }
}
