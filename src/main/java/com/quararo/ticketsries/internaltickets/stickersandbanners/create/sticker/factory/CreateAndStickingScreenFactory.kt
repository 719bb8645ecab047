/*
 * Builds the ordered list of element keys for a screen that combines sticker type fields with
 * sticking date and district fields. It passes the same params to a StickerScreenFactory, which
 * builds each element. The list is computed from params.state once, when the factory is
 * constructed, so later changes to the state appear only in a newly constructed factory. Optional
 * entries are written as null and removed at the end, and the remaining keys keep their written
 * order.
 */
package com.quararo.ticketsries.internaltickets.stickersandbanners.create.sticker.factory

import com.core.stuffs.numbers.isNotNullOrEmpty
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.veltario.coreandroid.recycler.screensconstructor.factory.ScreenElementFactory
import com.veltario.coreandroid.recycler.screensconstructor.factory.ScreenFactory
import com.quararo.ticketsries.internaltickets.stickersandbanners.create.sticker.factory.base.StickerFactoryParams
import com.quararo.ticketsries.internaltickets.stickersandbanners.create.sticker.factory.base.StickerKeys.AnyStickingDistrict
import com.quararo.ticketsries.internaltickets.stickersandbanners.create.sticker.factory.base.StickerKeys.BigSpacing
import com.quararo.ticketsries.internaltickets.stickersandbanners.create.sticker.factory.base.StickerKeys.DeclarationType
import com.quararo.ticketsries.internaltickets.stickersandbanners.create.sticker.factory.base.StickerKeys.District
import com.quararo.ticketsries.internaltickets.stickersandbanners.create.sticker.factory.base.StickerKeys.PrintFormat
import com.quararo.ticketsries.internaltickets.stickersandbanners.create.sticker.factory.base.StickerKeys.ProductionOption
import com.quararo.ticketsries.internaltickets.stickersandbanners.create.sticker.factory.base.StickerKeys.ServiceType
import com.quararo.ticketsries.internaltickets.stickersandbanners.create.sticker.factory.base.StickerKeys.Spacing
import com.quararo.ticketsries.internaltickets.stickersandbanners.create.sticker.factory.base.StickerKeys.StickingDate
import com.quararo.ticketsries.internaltickets.stickersandbanners.create.sticker.factory.base.StickerKeys.StickingDateTitle
import com.quararo.ticketsries.internaltickets.stickersandbanners.create.sticker.factory.base.StickerKeys.StickingLayout
import com.quararo.ticketsries.internaltickets.stickersandbanners.create.sticker.factory.base.StickerKeys.StickingLayoutHint
import com.quararo.ticketsries.internaltickets.stickersandbanners.create.sticker.factory.base.StickerKeys.StickingLayoutTitle
import com.quararo.ticketsries.internaltickets.stickersandbanners.create.sticker.factory.base.StickerKeys.TaskDescription
import com.quararo.ticketsries.internaltickets.stickersandbanners.create.sticker.factory.base.StickerKeys.TotalStickersCountCell
import com.quararo.ticketsries.internaltickets.stickersandbanners.create.sticker.factory.base.StickerKeys.TotalStickersCountTF
import com.quararo.ticketsries.internaltickets.stickersandbanners.create.sticker.factory.base.StickerScreenFactory

class CreateAndStickingScreenFactory(params: StickerFactoryParams) : ScreenFactory() {
    override val factory: ScreenElementFactory =
        StickerScreenFactory(params)
    override val screenElements: MutableList<ScreenElementKey> =
        listOf(
            Spacing,
            ServiceType,
            DeclarationType,
            ProductionOption,
            PrintFormat,
            StickingDateTitle,
            StickingDate,
            if (params.state.declarationType != null && params.state.productionOption != null) Spacing else null,
            if (params.state.declarationType != null && params.state.productionOption != null) StickingLayoutTitle else null,
            if (params.state.declarationType != null &&
                params.state.productionOption != null &&
                params.state.layoutItem?.localLink.isNotNullOrEmpty()
            ) StickingLayout
            else null,
            if (params.state.declarationType != null &&
                params.state.productionOption != null &&
                params.state.layoutItem?.localLink.isNullOrEmpty()
            ) StickingLayoutHint
            else null,
            Spacing,
            AnyStickingDistrict,
            if (params.state.isAnyDistrict) null else District,
            if (params.state.isAnyDistrict) TotalStickersCountTF else TotalStickersCountCell,
            Spacing,
            TaskDescription,
            BigSpacing
        ).filterNotNull().toMutableList()
}
