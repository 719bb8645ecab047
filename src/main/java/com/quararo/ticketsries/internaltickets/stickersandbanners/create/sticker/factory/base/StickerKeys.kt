/*
 * Declares memberless singleton objects that each implement ScreenElementKey, so every key is a
 * distinct value that compares by identity.
 */
package com.quararo.ticketsries.internaltickets.stickersandbanners.create.sticker.factory.base

import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey

/**
 * Internal, so these keys are visible only inside this module.
 */
internal object StickerKeys {
    object ServiceType : ScreenElementKey
    object DeclarationType : ScreenElementKey
    object ProductionOption : ScreenElementKey
    object PrintFormat : ScreenElementKey
    object BigSpacing : ScreenElementKey
    object Spacing : ScreenElementKey
    object StickingLayout : ScreenElementKey
    object StickingLayoutHint : ScreenElementKey
    object StickingLayoutTitle : ScreenElementKey
    /**
     * The TF and Cell keys are separate objects, so they never compare equal even though their
     * names share a prefix.
     */
    object TotalStickersCountTF : ScreenElementKey
    object TotalStickersCountCell : ScreenElementKey
    object AnyStickingDistrict : ScreenElementKey
    object District : ScreenElementKey
    object StickingDateTitle : ScreenElementKey
    /**
     * Start, End and the plain StickingDate are three distinct keys, and none stands in for
     * another.
     */
    object StickingDateStart : ScreenElementKey
    object StickingDateEnd : ScreenElementKey
    object StickingDate : ScreenElementKey
    object CompanySubsidy : ScreenElementKey
    object SubsidyReason : ScreenElementKey
    object SubsidySum : ScreenElementKey
    object TaskDescription : ScreenElementKey
}
