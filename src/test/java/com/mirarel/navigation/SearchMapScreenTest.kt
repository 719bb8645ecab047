package com.mirarel.navigation

import com.core.models.data.navigationspace.CityType
import com.core.models.data.navigationspace.NavigationType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A screen's version choice by the user's city: the new map in a space city, the half-old one for new complexes in a newhouse half-space city, the old one elsewhere. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SearchMapScreenTest {

    private fun mapIn(city: CityType, isNewComplex: Boolean): Class<*> {
        NavigationType.setCityType(city)
        return SearchMapScreen(isNewComplex, searchId = 3).create().javaClass
    }

    @Test
    fun theCityTypeChoosesTheMapVersion() {
        val newhouse = CityType(false, listOf(CityType.HalfSpaceModules.NEWHOUSE_HALF_SPACE))
        assertEquals(com.mirarel.features.map.RiesSearchMapFragment::class.java, mapIn(CityType(true), isNewComplex = false))
        assertEquals(com.mirarel.featureshalfold.map.RiesSearchMapFragment::class.java, mapIn(newhouse, isNewComplex = true))
        assertEquals(com.mirarel.featuresold.map.RiesSearchMapFragment::class.java, mapIn(newhouse, isNewComplex = false))
        assertEquals(com.mirarel.featuresold.map.RiesSearchMapFragment::class.java, mapIn(CityType(false), isNewComplex = true))
    }
}
