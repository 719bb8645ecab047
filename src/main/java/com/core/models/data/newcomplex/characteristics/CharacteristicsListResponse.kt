/*
 * Gson wrapper whose "characteristic" key holds one CharacteristicResponse object, which may be
 * absent.
 */
package com.core.models.data.newcomplex.characteristics

import com.google.gson.annotations.SerializedName

data class CharacteristicsListResponse(
    @SerializedName("characteristic")
    val characteristicsList: CharacteristicResponse? = null
)
