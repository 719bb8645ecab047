/*
 * Round-trips values through each property converter and pins down what each one returns for
 * unreadable, empty or null database values.
 */
package com.core.models.converters

import com.core.models.data.coordinates.LatLng
import com.core.models.data.deadline.Deadline
import com.core.models.data.estate.EstatePhoto
import com.core.models.data.filter.Range
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The ObjectBox property converters that stored objects go through. */
class ConvertersTest {

    @Test
    fun longListRoundTripsAndDropsAListWithABadPart() {
        val converter = LongListConverter()
        val stored = converter.convertToDatabaseValue(listOf(3L, 14L, 15L))
        assertEquals("3,14,15", stored)
        assertEquals(listOf(3L, 14L, 15L), converter.convertToEntityProperty(stored))
        // One unparsable part, the x in 3,x, empties the whole list rather than keeping the 3. A
        // null column, by contrast, stays null.
        assertEquals(emptyList<Long>(), converter.convertToEntityProperty("3,x"))
        assertNull(converter.convertToEntityProperty(null))
    }

    @Test
    fun aDeadlineWithoutQuartersAndAnEmptyIntegerListLoadBack() {
        val deadlines = DeadlinesConverter()
        // The second deadline has no quarters, so an empty inner list must survive the round trip
        // and still compare equal.
        val saved = listOf(Deadline(year = 2027, quarters = listOf(1, 2)), Deadline(year = 2028, quarters = emptyList()))
        assertEquals(saved, deadlines.convertToEntityProperty(deadlines.convertToDatabaseValue(saved)))
        val integers = IntegerListConverter()
        // An empty integer list comes back as an empty list, not null.
        assertEquals(mutableListOf<Int>(), integers.convertToEntityProperty(integers.convertToDatabaseValue(mutableListOf())))
    }

    @Test
    fun coordinatesRoundTripAndAnUnreadableValueGivesNull() {
        val converter = LatLngConverter()
        val point = LatLng(55.75f, 37.62f)
        assertEquals(point, converter.convertToEntityProperty(converter.convertToDatabaseValue(point)))
        // Comma-separated text is rejected with null rather than an exception.
        assertNull(converter.convertToEntityProperty("55.75,37.62"))
    }

    @Test
    fun aSavedPriceRangeKeepsItsOpenBound() {
        val converter = RangeConverter()
        // A missing lower bound comes back as null, not zero, and the stored text 100-500 reads
        // back as both bounds.
        assertEquals(Range(null, 500L), converter.convertToEntityProperty(converter.convertToDatabaseValue(Range(null, 500L))))
        assertEquals(Range(100L, 500L), converter.convertToEntityProperty("100-500"))
    }

    @Test
    fun estatePhotosRoundTripAndAnEmptyColumnGivesNoPhotos() {
        val converter = PhotosListConverter()
        val photos = listOf(EstatePhoto("1", "https://img.example.org/photos/a.jpg"), EstatePhoto("2", "https://img.example.org/photos/b.jpg"))
        assertEquals(photos, converter.convertToEntityProperty(converter.convertToDatabaseValue(photos)))
        // An empty column gives an empty list, not null.
        assertEquals(emptyList<EstatePhoto>(), converter.convertToEntityProperty(""))
    }
}
