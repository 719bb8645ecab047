/*
 * Domain city model that takes its currency from its country and converts itself into the stored
 * CityEntity.
 */
package com.core.models.data.city

import com.core.models.data.coordinates.LatLng
import com.core.models.data.country.Country
import com.core.models.data.currency.Currency
import com.core.stuffs.string.empty

data class City(
        val id: Long = 0,
        val title: String = String.empty(),
        val coordinates: LatLng? = null,
        private val haveOffice: Boolean = false,
        private val haveSite: Boolean = false,
        private val isOpeningSoon: Boolean = false,
        val country: Country?
) {
    val currency: Currency? get() = country?.currency

    /**
     * The country is not passed in here, so this call leaves the entity's country relation unset.
     */
    fun toDb() = CityEntity(
            id = id,
            title = title,
            coordinates = coordinates,
            haveOffice = haveOffice,
            haveSite = haveSite,
            isOpeningSoon = isOpeningSoon
    )
}
