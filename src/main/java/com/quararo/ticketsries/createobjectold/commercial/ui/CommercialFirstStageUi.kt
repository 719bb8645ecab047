/*
 * Holds the first commercial form stage's values as one immutable CreateObjectUi snapshot covering
 * object type, location, coordinates, line and entrance.
 */
package com.quararo.ticketsries.createobjectold.commercial.ui

import com.core.models.data.city.City
import com.core.models.data.district.District
import com.core.models.data.street.Street
import com.core.models.mnemonics.estate.BusinessType
import com.core.models.mnemonics.estate.EstateType
import com.core.models.mnemonics.estate.Line
import com.quararo.ticketsries.createobjectold.CreateObjectUi

/**
 * Only businessType, city and the three Boolean flags are non-null. Coordinates are stored as
 * nullable strings rather than numbers.
 */
data class CommercialFirstStageUi(
    val estateType: EstateType?,
    val businessType: BusinessType,
    val city: City,
    val isDefaultCity: Boolean,
    val district: District?,
    val street: Street?,
    val houseNumber: String?,
    val cadastralNumber: String?,
    val longitude: String?,
    val latitude: String?,
    val isCoordinatesRequired: Boolean,
    val line: Line?,
    val isSeparateEntrance: Boolean,
) : CreateObjectUi
