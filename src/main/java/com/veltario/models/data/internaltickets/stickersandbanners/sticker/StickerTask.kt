/*
 * Holds one sticker task's data and turns it into StickerTaskUi through toUi, resolving enum
 * string resources, formatting amounts and dates through the given ResourceManager. Outside code
 * can read districts directly; the other fields are private. Nullable inputs stay null in the UI
 * model, except totalStickerCount, which always gets a value.
 */
package com.veltario.models.data.internaltickets.stickersandbanners.sticker

import com.core.stuffs.date.DateFormatVariables
import com.core.stuffs.date.FastDateConverter
import com.core.stuffs.numbers.getFormatAsIntOrFloat
import com.core.stuffs.numbers.isNotNullOrZero
import com.core.stuffs.resources.ResourceManager
import com.veltario.models.R
import com.veltario.models.data.internaltickets.specialist.SpecialistSpace
import com.veltario.models.data.internaltickets.specialist.toSpecialistSpacePreviewUi
import com.veltario.models.mnemonic.sticker.PrintFormat
import com.veltario.models.mnemonic.sticker.ProductionOption
import com.veltario.models.mnemonic.sticker.StickerServiceType
import java.util.Date

/**
 * commentsCount defaults to 0 when the caller does not pass it.
 */
data class StickerTask(
    private val objectId: Long,
    private val serviceType: StickerServiceType,
    private val price: Float?,
    private val subsidy: SelectedSubsidy?,
    private val totalStickersCount: Long?,
    private val stickingDate: Date?,
    private val declarationType: String?,
    private val productionOption: ProductionOption?,
    private val printFormat: PrintFormat,
    private val layoutLink: String?,
    val districts: List<SelectedDistrict>?,
    private val specialist: SpecialistSpace?,
    private val taskDescription: String?,
    private val commentsCount: Int = 0
) {

    /**
     * currencySymbol is the suffix for price, and for subsidy unless the subsidy is a percentage.
     */
    fun toUi(resourceManager: ResourceManager, currencySymbol: String) = StickerTaskUi(
        objectId = objectId,
        serviceType = resourceManager.getString(serviceType.res),
        price = price?.let {
            // Runs only for a non-null price; a null price stays null in the UI model instead of
            // becoming an empty label.
            resourceManager.getString(
                R.string.shared_two_item,
                it.getFormatAsIntOrFloat(),
                currencySymbol
            )
        },
        subsidySum = subsidy?.let {
            // Only IN_PERCENTAGE gets the percent symbol; every other SubsidySumType gets
            // currencySymbol, so a sum of 10 shows with one suffix or the other.
            val sumFormat = resourceManager.getString(R.string.shared_two_item, it.sum.getFormatAsIntOrFloat(), if (it.sumType == SubsidySumType.IN_PERCENTAGE) resourceManager.getString(R.string.shared_symbol_percent) else currencySymbol)
            sumFormat
        },
        totalStickerCount = resourceManager.getString(
            R.string.stickers_total_stickers_count,
            if (totalStickersCount.isNotNullOrZero())
                totalStickersCount.toString()
            else {
                // Used when totalStickersCount fails isNotNullOrZero: it sums stickerCount over
                // districts, so districts with 120 and 30 give "150", and null districts give "0"
                // through orEmpty.
                districts.orEmpty().sumOf { it.stickerCount }.toString()
            }
        ),
        stickingDate = stickingDate?.let { FastDateConverter(resourceManager).convert(it, DateFormatVariables.SIMPLE_DAY) },
        declarationType = declarationType,
        productionOption = productionOption?.let { resourceManager.getString(it.res) },
        printFormat = resourceManager.getString(printFormat.res),
        taskDescription = taskDescription,
        layoutLink = layoutLink,
        districts = districts,
        commentsCount = commentsCount,
        specialist = specialist?.toSpecialistSpacePreviewUi()
    )
}
