/*
 * Holds one resolved address: the full text, street part, house number and map coordinates, where
 * only fullAddress may be omitted.
 */
package com.dorroro.address.data

import com.core.models.data.coordinates.LatLng
import com.core.stuffs.string.empty

class AddressData(
    val fullAddress: String = String.empty(),
    val addressToStreet: String?,
    val houseNumber: String?,
    val coordinates: LatLng
)
