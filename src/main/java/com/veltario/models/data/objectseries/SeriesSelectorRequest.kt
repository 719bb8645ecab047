/*
 * Request body with a city id, an isFlats flag and a nullable name, which Gson writes under the
 * SerializedName keys.
 */
package com.veltario.models.data.objectseries

import com.core.models.data.network.space.SpaceRequestBody
import com.google.gson.annotations.SerializedName

class SeriesSelectorRequest(
    @SerializedName("cityId") private val cityId: Long,
    @SerializedName("isFlats") private val isFlats: Boolean,
    @SerializedName("name") private val name: String?
) : SpaceRequestBody()
