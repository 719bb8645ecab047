/*
 * Carries the developer ids to query as a request body, serialized by Gson under developerIds.
 */
package com.veltario.models.data.ticket.fixation.developerprojects

import com.core.models.data.network.space.SpaceRequestBody
import com.google.gson.annotations.SerializedName

class DevelopersProjectsRequest(
    @SerializedName("developerIds") private val developerIds: List<Long>
): SpaceRequestBody()
