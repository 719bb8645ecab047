/*
 * Holds the choices for a sticker price query as domain objects and flattens them into a
 * StickerPriceRequest made of plain ids. All six values are private, so toRequest is the only way
 * they leave the object. Equality and hashing cover every value, and a missing production option
 * hashes as 0. Two params built from equal choices therefore compare equal and hash alike.
 */
package com.veltario.models.data.internaltickets.stickersandbanners.sticker.price

import com.veltario.models.mnemonic.sticker.PrintFormat
import com.veltario.models.mnemonic.sticker.ProductionOption
import com.veltario.models.mnemonic.sticker.StickerServiceType

class StickerPriceParams(
    private val ticketId: Long,
    private val officeId: Long,
    private val serviceType: StickerServiceType,
    private val productionOption: ProductionOption?,
    private val printFormat: PrintFormat,
    private val totalStickersCount: Long
) {

    /**
     * Only the production option may be absent, and its id then goes into the request as null. The
     * service type and print format are non-null and always supply their ids directly. The ticket,
     * office and count pass through unchanged.
     */
    fun toRequest() = StickerPriceRequest(
        ticketId = ticketId,
        officeId = officeId,
        serviceTypeId = serviceType.id,
        productionOptionId = productionOption?.id,
        printFormatId = printFormat.id,
        totalStickersCount = totalStickersCount
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StickerPriceParams) return false

        if (ticketId != other.ticketId) return false
        if (officeId != other.officeId) return false
        if (serviceType != other.serviceType) return false
        if (productionOption != other.productionOption) return false
        if (printFormat != other.printFormat) return false
        if (totalStickersCount != other.totalStickersCount) return false

        return true
    }

    override fun hashCode(): Int {
        var result = ticketId.hashCode()
        result = 31 * result + officeId.hashCode()
        result = 31 * result + serviceType.hashCode()
        result = 31 * result + (productionOption?.hashCode() ?: 0)
        result = 31 * result + printFormat.hashCode()
        result = 31 * result + totalStickersCount.hashCode()
        return result
    }

    override fun toString(): String {
        return "StickerPriceParams(ticketId=$ticketId, officeId=$officeId, serviceType=$serviceType, " +
            "productionOption=$productionOption, printFormat=$printFormat, totalStickersCount=$totalStickersCount)"
    }

}
