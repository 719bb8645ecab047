/*
 * Request body whose ids Gson writes under feedIds, matching the shape of AllowPlatformsRequest.
 */
package com.veltario.models.data.ads.platforms.forbid

import com.core.models.data.network.space.SpaceRequestBody
import com.google.gson.annotations.SerializedName

data class ForbidPlatformsRequest(

	@SerializedName("feedIds")
	private val ids: List<Long>

): SpaceRequestBody()
