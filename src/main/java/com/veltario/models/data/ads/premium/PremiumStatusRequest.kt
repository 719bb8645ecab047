/*
 * Request parameters holding one advert id, annotated for the name advertId.
 */
package com.veltario.models.data.ads.premium

import com.core.models.data.network.space.SpaceRequestParams
import com.google.gson.annotations.SerializedName

data class PremiumStatusRequest(

	@SerializedName("advertId")
	private val advertId: Long

): SpaceRequestParams()
