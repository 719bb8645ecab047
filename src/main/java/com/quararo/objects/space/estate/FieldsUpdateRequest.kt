/*
 * Field changes for an existing attachment: showOnSite is always required, while weight, isMain
 * and weightIsMain default to null, so a caller may leave them out.
 */
package com.quararo.objects.space.estate

import com.core.models.data.network.space.SpaceRequestParams
import com.google.gson.annotations.SerializedName

data class FieldsUpdateRequest(
    @SerializedName("showOnSite")
    private val showOnSite: Boolean,
    @SerializedName("weight")
    private val weight: Int? = null,
    @SerializedName("isMain")
    private val isMain: Boolean? = null,
    @SerializedName("weightIsMain")
    private val weightIsMain: Int? = null
) : SpaceRequestParams()
