package com.veltario.uikit.message.card

/**
 * Состояние сообщения
 */
enum class MessageCardState {
    /**
     * Удалённое сообщение
     */
    IS_DELETED,
    /**
     * Обычное сообщение
     */
    IS_ACTIVE
}
