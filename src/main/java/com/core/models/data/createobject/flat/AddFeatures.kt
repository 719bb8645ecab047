/*
 * Gson payload for the flat request's add_features object. CreateFlat fills only chainTicketId,
 * and only when tradeIn is true. windowsView is written as a JSON array.
 */
package com.core.models.data.createobject.flat

import com.google.gson.annotations.SerializedName

class AddFeatures(
    @SerializedName("windows_type") private val windowsType: String? = null,
    @SerializedName("dog_yard") private val hasDogYard: String? = null,
    @SerializedName("windows_view") private val windowsView: List<String>? = null,
    @SerializedName("sunny_side") private val sunnySide: String? = null,
    @SerializedName("balcon_glazed") private val balconGlazed: String? = null,
    @SerializedName("chain_ticket_id") private val chainTicketId: Long? = null
)
