/*
 * Carries the three ids that select sticking layouts for a ticket, written by Gson under the keys
 * in the annotations. Equality and hashing use all three ids, so two requests for the same ticket,
 * variant and declaration type can stand in for each other as map or set keys.
 */
package com.veltario.models.data.internaltickets.stickersandbanners.sticker.layout

import com.core.models.data.network.space.SpaceRequestParams
import com.google.gson.annotations.SerializedName

/**
 * The JSON keys come from the annotations, not the property names: productionOptionId is written
 * as productionVariant and declarationTypeId as declarationType. Renaming the Kotlin properties
 * therefore leaves the wire format unchanged.
 */
class StickingLayoutsRequest(
    @SerializedName("ticketId")
    private val ticketId: Long,
    @SerializedName("productionVariant")
    private val productionOptionId: Long,
    @SerializedName("declarationType")
    private val declarationTypeId: Long
): SpaceRequestParams() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StickingLayoutsRequest) return false

        if (ticketId != other.ticketId) return false
        if (productionOptionId != other.productionOptionId) return false
        if (declarationTypeId != other.declarationTypeId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = ticketId.hashCode()
        result = 31 * result + productionOptionId.hashCode()
        result = 31 * result + declarationTypeId.hashCode()
        return result
    }

    override fun toString(): String {
        return "StickingLayoutsRequest(ticketId=$ticketId, productionOptionId=$productionOptionId, " +
            "declarationTypeId=$declarationTypeId)"
    }

}
