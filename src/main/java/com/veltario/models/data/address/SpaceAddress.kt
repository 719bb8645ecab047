package com.veltario.models.data.address

import com.veltario.models.data.address.direction.Direction
import com.veltario.models.data.address.district.District
import com.veltario.models.data.address.street.Street

/**
 * Only offices must be given; every other list defaults to empty, house to null and
 * isDefaultOffice to false.
 */
data class SpaceAddress(
    val offices: List<Office>,
    val directions: List<Direction> = emptyList(),
    val localities: List<Locality> = emptyList(),
    val districts: List<District> = emptyList(),
    val microDistricts: List<MicroDistrict> = emptyList(),
    val landmarks: List<Landmark> = emptyList(),
    val quarters: List<Quarter> = emptyList(),
    val complexes: List<Complex> = emptyList(),
    val streets: List<Street> = emptyList(),
    val house: String? = null,
    val isDefaultOffice: Boolean = false
)
