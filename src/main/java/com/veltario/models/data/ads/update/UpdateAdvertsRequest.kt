/*
 * Wraps the list of advert updates under the advertsToUpdate key as a SpaceRequestBody for
 * sending.
 */
package com.veltario.models.data.ads.update

import com.core.models.data.network.space.SpaceRequestBody
import com.google.gson.annotations.SerializedName

data class UpdateAdvertsRequest(
    @SerializedName("advertsToUpdate")
    private val advertsToUpdate: List<AdvertToUpdate>
) : SpaceRequestBody()
