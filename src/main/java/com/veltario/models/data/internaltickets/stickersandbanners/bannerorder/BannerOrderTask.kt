/*
 * Turns a banner order task into display text. toUi resolves each enum's string resource and
 * formats the numbers with resource templates. It leaves free text and colours unchanged.
 */
package com.veltario.models.data.internaltickets.stickersandbanners.bannerorder

import com.core.stuffs.resources.ResourceManager
import com.veltario.models.R
import com.veltario.models.data.internaltickets.specialist.SpecialistSpace
import com.veltario.models.data.internaltickets.specialist.SpecialistSpacePreviewUi
import com.veltario.models.data.internaltickets.specialist.toSpecialistSpacePreviewUi
import com.veltario.models.data.internaltickets.stickersandbanners.bannerorder.bannersizeandprice.BannerSize
import com.veltario.models.mnemonic.banner.BannerOrderMaterial
import com.veltario.models.mnemonic.banner.BannerOrderType
import com.veltario.models.mnemonic.banner.BannerOrientation
import com.veltario.models.mnemonic.internaltickets.InternalTaskStatus

/**
 * Every property is private, so toUi is the only way other code reads this task's data.
 */
data class BannerOrderTask(
    private val objectId: Long,
    private val status: InternalTaskStatus,
    private val bannerSizeAndPrice: BannerSize,
    private val totalCount: Long,
    private val commonPrice: Float?,
    private val orientation: BannerOrientation,
    private val type: BannerOrderType,
    private val material: BannerOrderMaterial,
    private val bannerText: String,
    private val phoneNumber: String,
    private val textColor: String?,
    private val backgroundColor: String?,
    private val specialist: SpecialistSpace?,
    private val attachmentLink: String?
) {

    /**
     * Builds the UI model through resourceManager. status, orientation, type and material each
     * expose a res id that is resolved to text. The size is formatted in two steps: width and
     * height fill banners_size_width_height, and that string then fills banners_size_item. A null
     * specialist stays null. A null attachmentLink becomes an empty string, so the UI field never
     * holds null.
     */
    fun toUi(
        resourceManager: ResourceManager,
        currencySymbol: String
    ): BannerOrderTaskUi {
        return BannerOrderTaskUi(
            objectId = objectId,
            status = resourceManager.getString(status.res),
            commonPrice = commonPrice?.let {
                // Runs only when commonPrice is non-null; a null price stays null in the UI model.
                // Otherwise the price and currencySymbol are passed to the shared_two_item
                // template.
                resourceManager.getString(R.string.shared_two_item, commonPrice, currencySymbol)
            },
            totalCount = resourceManager.getString(R.string.stickers_total_stickers_count, totalCount),
            bannerSize = resourceManager.getString(
                R.string.banners_size_item,
                resourceManager.getString(
                    R.string.banners_size_width_height,
                    bannerSizeAndPrice.width,
                    bannerSizeAndPrice.height
                )
            ),
            orientation = resourceManager.getString(orientation.res),
            type = resourceManager.getString(type.res),
            material = resourceManager.getString(material.res),
            bannerText = bannerText,
            phoneNumber = phoneNumber,
            textColor = textColor,
            backgroundColor = backgroundColor,
            specialist = specialist?.toSpecialistSpacePreviewUi(),
            attachmentLink = attachmentLink.orEmpty()
        )
    }
}
