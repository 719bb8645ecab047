/*
 * Request parameters pairing an office id with an optional fastFilter text, serialized under
 * officeId and fastFilter.
 */
package com.veltario.models.data.ticket.advancedsource

import com.core.models.data.network.space.SpaceRequestParams
import com.google.gson.annotations.SerializedName

data class SourcesDetailRequest(
    @SerializedName("officeId")
    private val officeId: Long,
    @SerializedName("fastFilter")
    private val fastFilter: String?
) : SpaceRequestParams()
