package com.core.models.data.chat.echat

/** Уведомление об активности пользователя */
data class UserActivityStatus(
    val chatId: Long,
    val userId: Long,
    val userName: String,
    val userStatus: Int
)
