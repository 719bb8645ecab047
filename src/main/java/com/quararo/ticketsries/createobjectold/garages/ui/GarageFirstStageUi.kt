/*
 * Holds the first stage of a garage being created as an immutable CreateObjectUi value: estate
 * type, address parts and coordinates.
 */
package com.quararo.ticketsries.createobjectold.garages.ui

import com.core.models.data.city.City
import com.core.models.data.district.District
import com.core.models.data.street.Street
import com.core.models.mnemonics.estate.EstateType
import com.quararo.ticketsries.createobjectold.CreateObjectUi

/**
 * Only city and the two flags must be given; the other fields may be null, and coordinates stay
 * raw strings that are not parsed here.
 */
data class GarageFirstStageUi(
    val estateType: EstateType?,
    val city: City,
    val isDefaultCity: Boolean,
    val district: District?,
    val street: Street?,
    val houseNumber: String?,
    val boxNumber: String?,
    val longitude: String?,
    val latitude: String?,
    val isCoordinatesRequired: Boolean,
) : CreateObjectUi
