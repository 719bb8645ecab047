/*
 * Request body for the realtor search that extends SpaceRequestBody and is serialized by Gson as
 * one "params" object and one "options" object.
 */
package com.veltario.models.data.shows.alienRealtor

import com.core.models.data.network.space.SpaceRequestBody
import com.google.gson.annotations.SerializedName

data class FindAlienRealtorRequest(
    @SerializedName("params")
    val params: FindAlienRealtorRequestParams,
    @SerializedName("options")
    val options: FindAlienRealtorRequestOptions
) : SpaceRequestBody()
