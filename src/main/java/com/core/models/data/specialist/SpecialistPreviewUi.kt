/*
 * Immutable display data for a specialist preview: identity, name, position, a prepared avatar
 * image and a phone string, plus several flags kept private to the class.
 */
package com.core.models.data.specialist

import com.veltario.glide.VeltarioImage

data class SpecialistPreviewUi(
    val id: Long,
    private val lkId: Long?,
    val fio: String,
    val position: String,
    val avatar: VeltarioImage,
    val phone: String,
    private val messagesCount: Int,
    private val cityId: Long,
    private val isDeleted: Boolean = false,
    private val isPersonalSpecialist: Boolean = false,
    private val isAvailable: Boolean,
    private val chatInfo: SpecialistChatInfo? = null,
    private val isNeedHideChatButton: Boolean = false,
)
