/*
 * Carries one task id, serialized by Gson under the key taskId, with no other fields.
 */
package com.veltario.models.data.internaltickets.stickersandbanners.bannerinstallation.create

import com.core.models.data.network.space.SpaceRequestParams
import com.google.gson.annotations.SerializedName

data class PriceForBannersInstallationRequest(
    @SerializedName("taskId")
    private val taskId: Long
) : SpaceRequestParams()
