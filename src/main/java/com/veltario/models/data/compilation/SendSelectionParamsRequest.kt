/*
 * A single sendAction string sent as query parameters through SpaceRequestParams, not as a request
 * body.
 */
package com.veltario.models.data.compilation

import com.core.models.data.network.space.SpaceRequestParams
import com.google.gson.annotations.SerializedName

data class SendSelectionParamsRequest(
    @SerializedName("sendAction")
    private val sendAction: String
) : SpaceRequestParams()
