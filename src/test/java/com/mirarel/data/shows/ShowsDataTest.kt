package com.mirarel.data.shows

import com.core.models.converters.ShowsBuyEventConverter
import com.google.gson.Gson
import com.mirarel.data.shows.response.SideResponse
import org.junit.Assert.assertEquals
import org.junit.Test

/** A show's sides as the API sends them, and its events as the local store keeps them. */
class ShowsDataTest {

    @Test
    fun aSidesStaffKeepsItsPhotoApartFromItsPhone() {
        val side = Gson().fromJson("""{"staff":{"id":"7","phone":"+79001234567","photo":"https://photos/7.jpg"}}""", SideResponse::class.java)
            .toDomain()
        assertEquals("+79001234567", side.staffPhone)
        assertEquals("https://photos/7.jpg", side.staffPhoto)
    }

    @Test
    fun aShowStoredWithoutEventsLoadsWithNone() {
        val converter = ShowsBuyEventConverter()
        assertEquals(emptyList<Any>(), converter.convertToEntityProperty(null))
        // The literal text null is a separate case from a null column, and it must give the same
        // empty list.
        assertEquals(emptyList<Any>(), converter.convertToEntityProperty("null"))
    }
}
