/*
 * Serialized body of a sticker price query, where every value is an id or a count taken from
 * StickerPriceParams. The annotations map the Kotlin names to the JSON keys: serviceTypeId is sent
 * as service, productionOptionId as variant, printFormatId as format and totalStickersCount as
 * quantity. Equality compares all six values, and hashCode folds them together by multiplying by
 * 31 at each step.
 */
package com.veltario.models.data.internaltickets.stickersandbanners.sticker.price

import com.core.models.data.network.space.SpaceRequestBody
import com.google.gson.annotations.SerializedName

class StickerPriceRequest(
    @SerializedName("ticketId")
    private val ticketId: Long,
    @SerializedName("officeId")
    private val officeId: Long,
    @SerializedName("service")
    private val serviceTypeId: Long,
    @SerializedName("variant")
    private val productionOptionId: Long?,
    @SerializedName("format")
    private val printFormatId: Long,
    @SerializedName("quantity")
    private val totalStickersCount: Long
): SpaceRequestBody() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StickerPriceRequest) return false

        if (ticketId != other.ticketId) return false
        if (officeId != other.officeId) return false
        if (serviceTypeId != other.serviceTypeId) return false
        if (productionOptionId != other.productionOptionId) return false
        if (printFormatId != other.printFormatId) return false
        if (totalStickersCount != other.totalStickersCount) return false

        return true
    }

    override fun hashCode(): Int {
        var result = ticketId.hashCode()
        result = 31 * result + officeId.hashCode()
        result = 31 * result + serviceTypeId.hashCode()
        // productionOptionId is the only nullable value, and a null id adds 0 here. Two requests
        // with no variant and otherwise equal values therefore compare and hash equal.
        result = 31 * result + (productionOptionId?.hashCode() ?: 0)
        result = 31 * result + printFormatId.hashCode()
        result = 31 * result + totalStickersCount.hashCode()
        return result
    }

    override fun toString(): String {
        return "StickerPriceRequest(ticketId=$ticketId, officeId=$officeId, serviceTypeId=$serviceTypeId, " +
            "productionOptionId=$productionOptionId, printFormatId=$printFormatId, " +
            "totalStickersCount=$totalStickersCount)"
    }

}
