/*
 * Request body whose list of ids Gson serializes under the JSON key feedIds.
 */
package com.veltario.models.data.ads.platforms.allow

import com.core.models.data.network.space.SpaceRequestBody
import com.google.gson.annotations.SerializedName

data class AllowPlatformsRequest(

	@SerializedName("feedIds")
	private val ids: List<Long>

): SpaceRequestBody()
