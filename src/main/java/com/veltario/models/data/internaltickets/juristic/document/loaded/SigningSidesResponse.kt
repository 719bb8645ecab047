/*
 * Gson shape holding the buyer and seller signing parties. Either list may be absent, and is then
 * null.
 */
package com.veltario.models.data.internaltickets.juristic.document.loaded

import com.google.gson.annotations.SerializedName

data class SigningSidesResponse(
  @SerializedName("buyers")
  val buyers: List<SigningSideResponse>?,
  @SerializedName("sellers")
  val sellers: List<SigningSideResponse>?
)
