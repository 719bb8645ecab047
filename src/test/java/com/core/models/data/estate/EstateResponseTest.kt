package com.core.models.data.estate

import android.app.Application
import com.core.models.R
import com.core.models.data.coordinates.LatLng
import com.core.stuffs.resources.ResourceManager
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** An estate of the objects lists and card, as the Ries API sends it, mapped to the domain. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EstateResponseTest {

    private val app: Application = RuntimeEnvironment.getApplication()

    /**
     * Builds a new Gson and ResourceManager on each call, so no state is shared between estates.
     */
    private fun estate(json: String) = Gson().fromJson(json, EstateResponse::class.java).toDomain(ResourceManager(app))

    @Test
    fun aFlatForSaleTakesItsPriceItsOwnCoordinatesAndANamedStreet() {
        val estate = estate("""{"id":"42","class":"flats","action":"sale","status":"active","price":"5500000","leases":{"pay":"30000"},
            "coords":{"latitude":"57.15","longitude":"65.53"},"streets":{"name":"Ленина"},"suspend_date":"2024-05-01",
            "photos":[{"id":"hidden","file_name":"h.jpg","order":"9","visible":"0"},{"id":"shown","file_name":"s.jpg","order":"1","visible":"1"},{"id":"blank","file_name":" ","order":"5","visible":"1"}]}""")
        assertEquals(42L, estate.id)
        assertEquals(5_500_000f, estate.currentPrice)
        assertEquals(LatLng(57.15f, 65.53f), LatLng(estate.latitude!!, estate.longitude!!))
        // A bare street name is wrapped in the shared_street_full_name format.
        assertEquals(app.getString(R.string.shared_street_full_name, "Ленина"), estate.street)
        // photoUrls drops the photo whose file name is blank and orders the rest by order, so 1
        // comes before 9. visiblePhotoUrls also drops the photo sent with visible "0".
        assertEquals(listOf("shown", "hidden"), estate.photoUrls.map { it.id })
        assertEquals(listOf("shown"), estate.visiblePhotoUrls.map { it.id })
    }

    @Test
    fun aCottageForRentWithoutCoordinatesTakesItsLeasePriceAndItsDistrictPoint() {
        // This street already begins with the shared_street word, so it must be kept as sent and
        // not wrapped a second time.
        val street = app.getString(R.string.shared_street) + " Ленина"
        val estate = estate("""{"id":"43","class":"cottages","action":"lease","price":"5500000","leases":{"pay":"30000"},
            "districts":{"name":"Центр","coords":"65.53, 57.15"},"streets":{"name":"$street"}}""")
        assertEquals(30_000f, estate.currentPrice)
        // With no coords of its own, the cottage takes its district's point. That string is read
        // longitude first, so "65.53, 57.15" gives latitude 57.15.
        assertEquals(LatLng(57.15f, 65.53f), LatLng(estate.latitude!!, estate.longitude!!))
        assertEquals(street, estate.street)
        // With no suspend_date key, suspendDate stays null.
        assertNull(estate.suspendDate)

        // The same district string gives this flat no coordinates at all.
        val flat = estate("""{"id":"44","class":"flats","districts":{"coords":"65.53, 57.15"}}""")
        assertNull(flat.latitude ?: flat.longitude)
    }
}
