/*
 * Holds the selected ids for each address component and, being Parcelable, can be passed between
 * Android components. SpaceAddress.toGetAddressComponents fills it from a full address, and
 * toAddressComponentRequest later turns its lists into filters.
 */
package com.veltario.models.data.address.components

import android.os.Parcelable
import com.veltario.models.data.address.SpaceAddress
import kotlinx.parcelize.Parcelize

@Parcelize
data class GetAddressComponents(
    val offices: List<Long>,
    val localities: List<Long>? = null,
    val directions: List<Long>? = null,
    val districts: List<Long>? = null,
    val microdistricts: List<Long>? = null,
    val landmarks: List<Long>? = null,
    val quarters: List<Long>? = null,
    val complexes: List<Long>? = null
) : Parcelable

/**
 * Each list is built with map and is never null, though it can be empty.
 */
fun SpaceAddress.toGetAddressComponents(): GetAddressComponents {
    val matchedOffices = offices.map { it.id }
    val matchedDirections = directions.map { it.id }
    val matchedLocalities = localities.map { it.id }
    val matchedDistricts = districts.map { it.id }
    val matchedMicroDistricts = microDistricts.map { it.id }
    val matchedLandmarks = landmarks.map { it.id }
    val matchedQuarters = quarters.map { it.id }
    val matchedComplexes = complexes.map { it.id }
    // The arguments are positional and follow the constructor order, which puts localities before
    // directions, unlike the map calls above, so swapping them would mix up the two id lists.
    return GetAddressComponents(
        matchedOffices,
        matchedLocalities,
        matchedDirections,
        matchedDistricts,
        matchedMicroDistricts,
        matchedLandmarks,
        matchedQuarters,
        matchedComplexes
    )
}
