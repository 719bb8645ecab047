/*
 * Request parameters carrying a city id, serialized by Gson as cityId, extending
 * SpaceRequestParams.
 */
package com.veltario.models.data.internaltickets.mortgage

import com.core.models.data.network.space.SpaceRequestParams
import com.google.gson.annotations.SerializedName

data class MortgageSpecialistRequest(
  @SerializedName("cityId")
  private val cityId: Long
) : SpaceRequestParams()
