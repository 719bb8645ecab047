/*
 * Carries a latitude and longitude pair as request parameters, serialized by Gson under the keys
 * latitude and longitude.
 */
package com.veltario.models.data.addresses

import com.core.models.data.network.space.SpaceRequestParams
import com.google.gson.annotations.SerializedName

internal class AddressByCoordinatesRequest(
    @SerializedName("latitude")
    private val latitude: Float,
    @SerializedName("longitude")
    private val longitude: Float
) : SpaceRequestParams()
