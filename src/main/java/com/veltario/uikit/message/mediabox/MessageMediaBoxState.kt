package com.veltario.uikit.message.mediabox

/**
 * Фича состояния сообщения в чате
 */
enum class MessageMediaBoxState {
    /**
     * Обычное отображение
     */
    USUAL,
    /**
     * Загрузка медиа контента
     */
    UPLOADED,
    /**
     * Загрузка медиа контента
     */
    LOADING,
    /**
     * Ошибка загрузки
     */
    ERROR
}
