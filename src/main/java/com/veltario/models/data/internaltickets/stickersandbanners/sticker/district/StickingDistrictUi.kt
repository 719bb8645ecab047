/*
 * Screen state for one district row, holding the entered sticker count and error flags; its two
 * checks mark the row invalid.
 */
package com.veltario.models.data.internaltickets.stickersandbanners.sticker.district

import com.core.stuffs.numbers.isNullOrZero
import com.core.stuffs.numbers.orZero

data class StickingDistrictUi(
        val id: Int = 0,
        val districtId: Long? = null,
        val districtName:String?=null,
        val stickerCount: Long? = null,
        val maxStickerCount: Long? = null,
        val deskCount:Long = 0,
        val busyDesk:Long = 0,
        val isDistrictError:Boolean = false,
        val isStickerCountError:Boolean = false,
        val isSingleItem:Boolean = false,
){
        /**
         * Invalid when the count is null, zero or above the cap; a null cap counts as 0, so any
         * count then fails.
         */
        fun isNotValidStickerCount(): Boolean =
                stickerCount.isNullOrZero() || stickerCount.orZero() > maxStickerCount.orZero()

        fun isNotValidDistrictFields(): Boolean =
                districtId.isNullOrZero() || isNotValidStickerCount()
}
