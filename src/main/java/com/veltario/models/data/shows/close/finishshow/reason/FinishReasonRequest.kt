/*
 * Query parameters for loading finish reasons, sent under the JSON names showId and type, and
 * either value may be null.
 */
package com.veltario.models.data.shows.close.finishshow.reason

import com.core.models.data.network.space.SpaceRequestParams
import com.google.gson.annotations.SerializedName

data class FinishReasonRequest(
    @SerializedName("showId")
    private val showId: Long?,

    @SerializedName("type")
    private val type: Long?
) : SpaceRequestParams()
