/*
 * Gson link from a village id to a parameter id, where only paramId is public.
 */
package com.core.models.data.cottagevillage.communication

import com.google.gson.annotations.SerializedName

class CottageVillageCommunicationResponse {
	@SerializedName("newcottage_id")
	private val cottageVillageId: String? = null
	@SerializedName("param_id")
	val paramId: String? = null
}
