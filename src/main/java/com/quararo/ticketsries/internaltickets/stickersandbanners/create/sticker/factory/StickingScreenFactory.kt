/*
 * Builds the ordered list of element keys for a screen with sticking date and district fields but
 * no declaration, production or layout keys. StickerScreenFactory, built from the same params,
 * creates each element. The keys are chosen once, at construction, from
 * params.state.isAnyDistrict, and the rest of the state is not read here. Conditional slots are
 * written as null and filtered out, keeping the order of the others.
 */
package com.quararo.ticketsries.internaltickets.stickersandbanners.create.sticker.factory

import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.veltario.coreandroid.recycler.screensconstructor.factory.ScreenElementFactory
import com.veltario.coreandroid.recycler.screensconstructor.factory.ScreenFactory
import com.quararo.ticketsries.internaltickets.stickersandbanners.create.sticker.factory.base.StickerFactoryParams
import com.quararo.ticketsries.internaltickets.stickersandbanners.create.sticker.factory.base.StickerKeys.AnyStickingDistrict
import com.quararo.ticketsries.internaltickets.stickersandbanners.create.sticker.factory.base.StickerKeys.BigSpacing
import com.quararo.ticketsries.internaltickets.stickersandbanners.create.sticker.factory.base.StickerKeys.District
import com.quararo.ticketsries.internaltickets.stickersandbanners.create.sticker.factory.base.StickerKeys.PrintFormat
import com.quararo.ticketsries.internaltickets.stickersandbanners.create.sticker.factory.base.StickerKeys.ServiceType
import com.quararo.ticketsries.internaltickets.stickersandbanners.create.sticker.factory.base.StickerKeys.Spacing
import com.quararo.ticketsries.internaltickets.stickersandbanners.create.sticker.factory.base.StickerKeys.StickingDate
import com.quararo.ticketsries.internaltickets.stickersandbanners.create.sticker.factory.base.StickerKeys.StickingDateTitle
import com.quararo.ticketsries.internaltickets.stickersandbanners.create.sticker.factory.base.StickerKeys.TaskDescription
import com.quararo.ticketsries.internaltickets.stickersandbanners.create.sticker.factory.base.StickerKeys.TotalStickersCountCell
import com.quararo.ticketsries.internaltickets.stickersandbanners.create.sticker.factory.base.StickerKeys.TotalStickersCountTF
import com.quararo.ticketsries.internaltickets.stickersandbanners.create.sticker.factory.base.StickerScreenFactory

class StickingScreenFactory(params: StickerFactoryParams) : ScreenFactory() {
    override val factory: ScreenElementFactory =
        StickerScreenFactory(params)
    override val screenElements: MutableList<ScreenElementKey> =
        listOf(
            Spacing,
            ServiceType,
            PrintFormat,
            StickingDateTitle,
            StickingDate,
            Spacing,
            AnyStickingDistrict,
            if (params.state.isAnyDistrict) null else District,
            if (params.state.isAnyDistrict) TotalStickersCountTF else TotalStickersCountCell,
            Spacing,
            TaskDescription,
            BigSpacing
        ).filterNotNull().toMutableList()
}
