package com.veltario.models.data.internaltickets.stickersandbanners.bannerinstallation.create

import com.veltario.models.data.internaltickets.stickersandbanners.subsidy.SubsidyRequest
import com.veltario.models.mnemonic.banner.BannerSubsidyReason

data class BannerSubsidy(
    val sum: Float? = null,
    private val sumType: Int? = null,
    val reason: BannerSubsidyReason? = null,
) {
    /**
     * The sum type is always 1; only the sum and the reason id come from this state.
     */
    fun toRequest() = SubsidyRequest(
        sum = sum,
        sumType = 1,
        reasonId = reason?.id,
    )
}
