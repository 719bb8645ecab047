package com.veltario.models.data.internaltickets.stickersandbanners.sticker.create

import com.veltario.models.data.internaltickets.stickersandbanners.subsidy.SubsidyRequest
import com.veltario.models.mnemonic.sticker.StickerSubsidyReason

/**
 * Every field defaults to null, so an empty subsidy can be built. In toRequest a null sum stays
 * null, and a null reason gives a null reason id.
 */
data class StickerSubsidy(
    val sum: Float? = null,
    private val sumType: Int? = null,
    val reason: StickerSubsidyReason? = null
){
    // The sum type is always sent as 1, regardless of sumType
    fun toRequest() = SubsidyRequest(
        sum,
        1,
        reason?.id,
    )
}
