/*
 * Holds the values for a new sticker task and turns them into a CreateStickerTaskRequest through
 * toRequest. By default it describes a sticking-only task open to any district, with zero stickers
 * and no subsidy.
 */
package com.veltario.models.data.internaltickets.stickersandbanners.sticker.create

import com.core.stuffs.date.convertBySDF
import com.core.stuffs.numbers.isNotNullOrBlank
import com.veltario.models.data.internaltickets.stickersandbanners.sticker.layout.StickingLayoutItem
import com.veltario.models.data.internaltickets.stickersandbanners.sticker.stickingdeclaration.StickingDeclaration
import com.veltario.models.mnemonic.sticker.PrintFormat
import com.veltario.models.mnemonic.sticker.ProductionOption
import com.veltario.models.mnemonic.sticker.StickerServiceType
import java.util.Date

/**
 * serviceType defaults to ONLY_STICKING, and under that type toRequest sends neither layoutId nor
 * attachment, so any layout is sent only with another service type.
 */
data class StickerTaskState(
    val ticketId: Long,
    private val objectId: Long,
    val serviceType: StickerServiceType = StickerServiceType.ONLY_STICKING,
    val declarationType: StickingDeclaration? = null,
    val productionOption: ProductionOption? = null,
    val printFormat: PrintFormat? = null,
    val stickingStartDate: Date? = null,
    val stickingEndDate: Date? = null,
    val layoutItem: StickingLayoutItem? = null,
    val isAnyDistrict: Boolean = true,
    val districts: List<DistrictForCreatingTask> = emptyList(),
    val totalStickersCount: Long = 0,
    val hasCompanySubsidy: Boolean = false,
    val subsidy: StickerSubsidy? = null,
    val taskDescription: String? = null,
    private val price: Long? = null
) {
    /**
     * Each date becomes a yyyy-MM-dd string and null dates are dropped, so stickingDate holds
     * zero, one or two entries. A lone end date therefore gives a one-element list that looks the
     * same as a lone start date. isAnyDistrict is sent as null for ONLY_CREATE, and an empty
     * district list is sent as null rather than as an empty list.
     */
    fun toRequest() = CreateStickerTaskRequest(
        ticketId = ticketId,
        objectId = objectId,
        declarationTypeId = declarationType?.id,
        serviceTypeId = serviceType.id,
        productionOptionId = productionOption?.id,
        printFormatId = printFormat?.id,
        stickingDate = listOfNotNull(
            stickingStartDate?.convertBySDF("yyyy-MM-dd"),
            stickingEndDate?.convertBySDF("yyyy-MM-dd")
        ),
        // An existing layout is sent by id; a newly uploaded one (id 0) is sent as an attachment
        layoutId = layoutItem?.let { it.id.takeIf { serviceType != StickerServiceType.ONLY_STICKING && it != 0L } },
        attachment = layoutItem?.takeIf { serviceType != StickerServiceType.ONLY_STICKING && it.uploadedPhotoLink.isNotNullOrBlank() && it.id == 0L }?.toRequest(),
        isAnyDistrict = if (serviceType == StickerServiceType.ONLY_CREATE) null else isAnyDistrict,
        districts = districts.takeIf { it.isNotEmpty() }?.map { it.toRequest() },
        totalStickersCount = totalStickersCount,
        taskDescription = taskDescription,
        subsidy = subsidy?.toRequest(),
        hasCompanySubsidy = hasCompanySubsidy
    )
}
