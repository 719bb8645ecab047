/*
 * Request body for a paged, name-filtered district search; Gson writes each private property under
 * its annotated key, so the cityId property goes out as locationId.
 */
package com.veltario.models.data.address.district

import com.core.models.data.network.space.SpaceRequestBody
import com.google.gson.annotations.SerializedName

class DistrictRequest(
    @SerializedName("locationId") private val cityId: Long,
    @SerializedName("name") private val name: String,
    @SerializedName("limit") private val limit: Int,
    @SerializedName("offset") private val offset: Int,
    @SerializedName("districtId") private val districtId: Long? = null,
    @SerializedName("locationType") private val locationType: String = "city",
) : SpaceRequestBody()
