/*
 * Request body sending AdvertToCancelRequest entries under advertsToCancel, typed as a
 * SpaceRequestBody so it fits where that type is expected.
 */
package com.veltario.models.data.ads.cancel

import com.core.models.data.network.space.SpaceRequestBody
import com.google.gson.annotations.SerializedName

data class CancelAdvertsRequest(
    @SerializedName("advertsToCancel")
    private val advertsToCancel: List<AdvertToCancelRequest>
): SpaceRequestBody()
