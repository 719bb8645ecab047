package com.quararo.ticketsries.internaltickets.stickersandbanners.create.sticker.factory.base

import com.core.stuffs.string.empty

/**
 * Options of the sticker form that don't come from the task state: the office currency's symbol
 * shown beside the prices (none until the office is loaded).
 */
data class StickerTaskOptions(
    val currencySymbol: String = String.empty()
)
