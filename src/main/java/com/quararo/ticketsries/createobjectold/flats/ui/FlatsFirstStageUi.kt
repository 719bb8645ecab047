/*
 * Bundles the first-stage input for a flat object into one immutable value that is handled as a
 * CreateObjectUi.
 */
package com.quararo.ticketsries.createobjectold.flats.ui

import com.core.models.data.builderselector.BuilderSelector
import com.core.models.data.city.City
import com.core.models.data.district.District
import com.core.models.data.gpselector.GpSelector
import com.core.models.data.metro.MetroStation
import com.core.models.data.street.Street
import com.core.models.mnemonics.estate.EstateType
import com.core.models.mnemonics.estate.SharedPropertyType
import com.core.models.mnemonics.estate.TenantAction
import com.quararo.ticketsries.createobjectold.CreateObjectUi

/**
 * As a data class it compares by value, and an edit is made with copy, which yields a new
 * instance. The nullable fields may be left unset. City, sharedPropertyType, tenantAction and the
 * three Boolean flags must always hold a value.
 */
data class FlatsFirstStageUi(
    val estateType: EstateType?,
    val city: City,
    val isDefaultCity: Boolean,
    val district: District?,
    val metroStation: MetroStation?,
    val hasMetroStation: Boolean,
    val street: Street?,
    val sharedPropertyType: SharedPropertyType,
    val tenantAction: TenantAction,
    val builder: BuilderSelector?,
    val houseNumber: String?,
    val gp: GpSelector?,
    val flatNumber: String?,
    val flatOnFloor: String?,
    val entranceNumber: String?,
    val cadastralNumber: String?,
    val isRequiredCadastralNumber: Boolean,
) : CreateObjectUi
