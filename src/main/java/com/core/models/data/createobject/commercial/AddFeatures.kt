/*
 * Gson payload for the add_features block of a commercial create request: chain ticket id and
 * separate-entrance value.
 */
package com.core.models.data.createobject.commercial

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class AddFeatures(
    @SerializedName("chain_ticket_id")
    private val chainTicketId: Long?,

    @SerializedName("separate_entrance")
    private val isSeparateEntrance: String?
)
