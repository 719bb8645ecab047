/*
 * Maps numeric ids to subsidy sum kinds, and from returns IN_CURRENCY for any unknown id.
 */
package com.veltario.models.data.internaltickets.stickersandbanners.sticker

enum class SubsidySumType(val id: Int) {
    IN_CURRENCY(1),
    IN_PERCENTAGE(2);

    companion object {
        fun from(value: Int) =
            SubsidySumType.values().find { it.id == value } ?: IN_CURRENCY
    }
}
