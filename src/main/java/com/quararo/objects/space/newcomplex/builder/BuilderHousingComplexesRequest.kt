/*
 * Request body naming one developer and one city, which Gson writes under the keys developerId and
 * cityId.
 */
package com.quararo.objects.space.newcomplex.builder

import com.core.models.data.network.space.SpaceRequestBody
import com.google.gson.annotations.SerializedName

internal data class BuilderHousingComplexesRequest(
        @SerializedName("developerId") private val developerId: Long,
        @SerializedName("cityId") private val cityId: Long
) : SpaceRequestBody()
