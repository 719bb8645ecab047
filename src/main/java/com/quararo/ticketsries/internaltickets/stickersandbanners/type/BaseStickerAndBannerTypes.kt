/*
 * Maps numeric type ids to the string resources shown for sticker and banner work types.
 */
package com.quararo.ticketsries.internaltickets.stickersandbanners.type

import androidx.annotation.StringRes
import com.quararo.ticketsries.R

enum class BaseStickerAndBannerTypes(val id: Long, @StringRes val res: Int) {
    STICKER(1, R.string.sticker_posting),
    MAKING_BANNER(2, R.string.stickers_making_banner),
    INSTALL_BANNER(3, R.string.internal_tickets_banner_installation);

    companion object {
        /**
         * An unknown id falls back to the first constant, so get(5) returns STICKER rather than
         * failing.
         */
        operator fun get(id: Long): BaseStickerAndBannerTypes = values().firstOrNull { it.id == id } ?: values().first()
    }
}
