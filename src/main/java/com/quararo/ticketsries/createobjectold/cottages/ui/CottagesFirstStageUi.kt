/*
 * Immutable state for a cottage's location inputs, implementing CreateObjectUi so it can be passed
 * wherever that type is expected.
 */
package com.quararo.ticketsries.createobjectold.cottages.ui

import com.core.models.data.city.City
import com.core.models.data.district.District
import com.core.models.data.street.Street
import com.core.models.data.tract.Tract
import com.core.models.mnemonics.estate.EstateType
import com.quararo.ticketsries.createobjectold.CreateObjectUi

/**
 * Only city is non-null; the other references stay null until set, and the numbers and coordinates
 * are kept as unparsed strings.
 */
data class CottagesFirstStageUi(
    val estateType: EstateType?,
    val city: City,
    val isDefaultCity: Boolean,
    val tract: Tract?,
    val district: District?,
    val street: Street?,
    val plotNumber: String?,
    val flatNumber: String?,
    val cadastralNumber: String?,
    val longitude: String?,
    val latitude: String?,
    val isCoordinatesRequired: Boolean,
    val isRequiredFlatNumber: Boolean
) : CreateObjectUi
