/*
 * Request parameters for a realtor search; the search text is sent under the "selectTerm" key.
 */
package com.veltario.models.data.shows.realtor

import com.core.models.data.network.space.SpaceRequestParams
import com.google.gson.annotations.SerializedName

data class RealtorRequest(
    @SerializedName("selectTerm")
    private val searchQuery: String,
) : SpaceRequestParams()
