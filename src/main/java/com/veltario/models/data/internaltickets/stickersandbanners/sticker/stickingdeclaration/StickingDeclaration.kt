package com.veltario.models.data.internaltickets.stickersandbanners.sticker.stickingdeclaration

/**
 * Тип декларации расклейки
 */
data class StickingDeclaration(
    val id: Long,
    val name: String
)
