/*
 * Holds the editable state of a banner order being created and turns it into two network bodies: a
 * price request and the final create request. The price request takes the chosen type, material
 * and quantity plus an office and size supplied by the caller. Every field is a val, so a change
 * means making a copy of the state. Either conversion reads whatever the current copy holds.
 */
package com.veltario.models.data.internaltickets.stickersandbanners.bannerorder.create

import com.core.models.data.country.CountrySpace
import com.core.models.data.country.DEFAULT_COUNTRY_SPACE
import com.veltario.models.data.internaltickets.stickersandbanners.bannerinstallation.create.BannerPhoto
import com.veltario.models.data.internaltickets.stickersandbanners.bannerorder.BannerOrderTaskPriceRequest
import com.veltario.models.data.internaltickets.stickersandbanners.bannerorder.bannersizeandprice.BannerSize
import com.veltario.models.mnemonic.banner.BannerOrderMaterial
import com.veltario.models.mnemonic.banner.BannerOrderType
import com.veltario.models.mnemonic.banner.BannerOrientation

/**
 * ticketId and objectId have no defaults, so every state must be created with both; ticketId goes
 * into both requests and objectId only into the create request.
 */
data class BannerOrderTaskState(
    private val ticketId: Long,
    private val objectId: Long,
    val type: BannerOrderType? = null,
    val material: BannerOrderMaterial? = null,
    private val layoutId: Long? = null,
    val country: CountrySpace = DEFAULT_COUNTRY_SPACE,
    val totalCount: Long? = null,
    val selectedSizeAndPriceId: Long? = null,
    val backgroundColors: List<BannerColor> = emptyList(),
    val selectedBackgroundColor: ColorsPull? = null,
    val primaryText: String? = null,
    val phoneNumber: String? = null,
    val isOwnLayout: Boolean = false,
    val orientation: BannerOrientation = BannerOrientation.HORIZONTAL,
    val textColors: List<BannerColor> = emptyList(),
    val selectedTextColor: ColorsPull? = null,
    val bannerPhoto: BannerPhoto? = null,
    private val commonPrice: Float? = null,
    private val comment: String? = null,
) {
    /**
     * Width and height come from the passed size, not from selectedSizeAndPriceId, and a missing
     * type, material or totalCount is passed on as null rather than rejected.
     */
    fun toRequestPrice(
        officeId: Long,
        bannerSize: BannerSize
    ): BannerOrderTaskPriceRequest {
        return BannerOrderTaskPriceRequest(
            ticketId = ticketId,
            type = type?.id,
            material = material?.id,
            officeId = officeId,
            width = bannerSize.width,
            height = bannerSize.height,
            quantity = totalCount,
        )
    }

    /**
     * Selected colors are sent as their hex strings, and orientation always yields an id because
     * it defaults to horizontal; selectedSizeAndPriceId travels as bannerSizeId and commonPrice as
     * price.
     */
    fun toRequest(): CreateBannerOrderTaskRequest {
        return CreateBannerOrderTaskRequest(
            ticketId = ticketId,
            objectId = objectId,
            typeId = type?.id,
            materialId = material?.id,
            layoutId = layoutId,
            textColor = selectedTextColor?.colorHexCode,
            backgroundColor = selectedBackgroundColor?.colorHexCode,
            bannerText = primaryText,
            phoneNumber = phoneNumber,
            orientationId = orientation.id,
            totalCount = totalCount,
            comment = comment,
            price = commonPrice,
            bannerSizeId = selectedSizeAndPriceId,
            // The photo is attached only when no layout is chosen
            bannerPhoto = if (layoutId == null) bannerPhoto?.toRequest() else null
        )
    }
}
