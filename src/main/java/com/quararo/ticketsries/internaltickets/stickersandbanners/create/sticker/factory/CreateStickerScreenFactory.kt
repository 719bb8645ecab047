/*
 * Builds the ordered list of element keys for a screen with only the sticker type fields, a total
 * count field and a task description, with no sticking date or district. StickerScreenFactory,
 * built from the same params, turns each key into an element. The keys are chosen once, at
 * construction, from params.state. Conditional entries are written as null and filtered out, and
 * the order of the rest is kept.
 */
package com.quararo.ticketsries.internaltickets.stickersandbanners.create.sticker.factory

import com.core.stuffs.numbers.isNotNullOrEmpty
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.veltario.coreandroid.recycler.screensconstructor.factory.ScreenElementFactory
import com.veltario.coreandroid.recycler.screensconstructor.factory.ScreenFactory
import com.quararo.ticketsries.internaltickets.stickersandbanners.create.sticker.factory.base.StickerFactoryParams
import com.quararo.ticketsries.internaltickets.stickersandbanners.create.sticker.factory.base.StickerKeys.BigSpacing
import com.quararo.ticketsries.internaltickets.stickersandbanners.create.sticker.factory.base.StickerKeys.DeclarationType
import com.quararo.ticketsries.internaltickets.stickersandbanners.create.sticker.factory.base.StickerKeys.PrintFormat
import com.quararo.ticketsries.internaltickets.stickersandbanners.create.sticker.factory.base.StickerKeys.ProductionOption
import com.quararo.ticketsries.internaltickets.stickersandbanners.create.sticker.factory.base.StickerKeys.ServiceType
import com.quararo.ticketsries.internaltickets.stickersandbanners.create.sticker.factory.base.StickerKeys.Spacing
import com.quararo.ticketsries.internaltickets.stickersandbanners.create.sticker.factory.base.StickerKeys.StickingLayout
import com.quararo.ticketsries.internaltickets.stickersandbanners.create.sticker.factory.base.StickerKeys.StickingLayoutHint
import com.quararo.ticketsries.internaltickets.stickersandbanners.create.sticker.factory.base.StickerKeys.StickingLayoutTitle
import com.quararo.ticketsries.internaltickets.stickersandbanners.create.sticker.factory.base.StickerKeys.TaskDescription
import com.quararo.ticketsries.internaltickets.stickersandbanners.create.sticker.factory.base.StickerKeys.TotalStickersCountTF
import com.quararo.ticketsries.internaltickets.stickersandbanners.create.sticker.factory.base.StickerScreenFactory

class CreateStickerScreenFactory(params: StickerFactoryParams) : ScreenFactory() {
    override val factory: ScreenElementFactory =
        StickerScreenFactory(params)
    override val screenElements: MutableList<ScreenElementKey> =
        listOf(
            Spacing,
            ServiceType,
            DeclarationType,
            ProductionOption,
            PrintFormat,
            TotalStickersCountTF,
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
            TaskDescription,
            BigSpacing
        ).filterNotNull().toMutableList()
}
