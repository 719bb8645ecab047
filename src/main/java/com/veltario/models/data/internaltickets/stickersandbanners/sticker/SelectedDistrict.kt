/*
 * A district's id, name and sticker count; id is private but still counts in equality.
 */
package com.veltario.models.data.internaltickets.stickersandbanners.sticker

data class SelectedDistrict(
    private val id: Long,
    val name: String,
    val stickerCount: Long
)
