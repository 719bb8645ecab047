/*
 * Validates a sticker task draft by checking each required field against the service type and the
 * task's flags, and collects the screen element key of every field that fails. Which checks apply
 * depends on the inputs. ONLY_STICKING skips the declaration, production and layout checks, and
 * ONLY_CREATE skips both sticking date checks. isAnyDistrict chooses between requiring a total
 * count and requiring a district list.
 */
package com.quararo.ticketsries.internaltickets.stickersandbanners.create.sticker

import com.core.stuffs.numbers.isNullOrZero
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.veltario.models.data.internaltickets.stickersandbanners.attachments.AttachmentState
import com.veltario.models.data.internaltickets.stickersandbanners.sticker.create.StickerTaskState
import com.veltario.models.mnemonic.sticker.StickerServiceType
import com.quararo.ticketsries.internaltickets.stickersandbanners.create.sticker.factory.base.StickerKeys.DeclarationType
import com.quararo.ticketsries.internaltickets.stickersandbanners.create.sticker.factory.base.StickerKeys.District
import com.quararo.ticketsries.internaltickets.stickersandbanners.create.sticker.factory.base.StickerKeys.PrintFormat
import com.quararo.ticketsries.internaltickets.stickersandbanners.create.sticker.factory.base.StickerKeys.ProductionOption
import com.quararo.ticketsries.internaltickets.stickersandbanners.create.sticker.factory.base.StickerKeys.StickingDateEnd
import com.quararo.ticketsries.internaltickets.stickersandbanners.create.sticker.factory.base.StickerKeys.StickingDateStart
import com.quararo.ticketsries.internaltickets.stickersandbanners.create.sticker.factory.base.StickerKeys.StickingLayoutHint
import com.quararo.ticketsries.internaltickets.stickersandbanners.create.sticker.factory.base.StickerKeys.SubsidyReason
import com.quararo.ticketsries.internaltickets.stickersandbanners.create.sticker.factory.base.StickerKeys.SubsidySum
import com.quararo.ticketsries.internaltickets.stickersandbanners.create.sticker.factory.base.StickerKeys.TotalStickersCountTF

/**
 * Keys come back in the order the checks run, and there are no duplicates because each check adds
 * a different key. An empty list means nothing failed. Example: an ONLY_STICKING task missing only
 * both dates yields [StickingDateStart, StickingDateEnd].
 */
fun StickerTaskState.getFieldsWithError(): List<ScreenElementKey> {
    val errorKeys = mutableListOf<ScreenElementKey>()
    if (serviceType != StickerServiceType.ONLY_STICKING && declarationType == null) {
        errorKeys.add(DeclarationType)
    }

    if (serviceType != StickerServiceType.ONLY_STICKING && productionOption == null) {
        errorKeys.add(ProductionOption)
    }

    if (printFormat == null) {
        errorKeys.add(PrintFormat)
    }

    if (stickingStartDate == null && serviceType != StickerServiceType.ONLY_CREATE) {
        errorKeys.add(StickingDateStart)
    }

    if (stickingEndDate == null && serviceType != StickerServiceType.ONLY_CREATE) {
        errorKeys.add(StickingDateEnd)
    }

    // Exactly one of this check and the next applies, depending on isAnyDistrict. Here only a
    // count equal to 0L is flagged.
    if (isAnyDistrict && totalStickersCount == 0L) {
        errorKeys.add(TotalStickersCountTF)
    }

    if (!isAnyDistrict && districts.isEmpty()) {
        errorKeys.add(District)
    }

    // Both subsidy checks run only when hasCompanySubsidy is true. With a null subsidy, the reason
    // check below always fails.
    if (hasCompanySubsidy && subsidy?.sum.isNullOrZero()) {
        errorKeys.add(SubsidySum)
    }

    if (hasCompanySubsidy && subsidy?.reason == null) {
        errorKeys.add(SubsidyReason)
    }

    // A null layoutItem, a null or empty local link, or an attachment in ERROR state all count as
    // no layout. The hint key is added only when serviceType is not ONLY_STICKING.
    if (layoutItem?.localLink.isNullOrEmpty() || layoutItem?.state == AttachmentState.ERROR) {
        if (serviceType != StickerServiceType.ONLY_STICKING) {
            errorKeys.add(StickingLayoutHint)
        }
    }

    return errorKeys
}
