/*
 * Pairs a readable address name with its latitude-longitude coordinates.
 */
package com.core.models.data.chat.echat

import com.core.models.data.coordinates.LatLng

data class GeolocationData(
    val addressName: String,
    val coordinates: LatLng
)
