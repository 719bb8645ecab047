/*
 * Field values sent with a new media entry; all three are required, unlike the nullable set in
 * FieldsUpdateRequest.
 */
package com.quararo.objects.space.estate

import com.core.models.data.network.space.SpaceRequestParams
import com.google.gson.annotations.SerializedName

data class FieldsRequest(
    @SerializedName("isMain")
    private val isMain: Boolean,
    @SerializedName("showOnSite")
    private val showOnSite: Boolean,
    @SerializedName("weight")
    private val weight: Int
) : SpaceRequestParams()
