package com.veltario.uikit.message.mediabox

/**
 * Фича типа контента
 */
enum class MessageMediaBoxType {
    /**
     * Фотографи
     */
    PHOTO,
    /**
     * Видео сообщение
     */
    VIDEO,
    /**
     * Предпросмотр видео. Скрытие элемента, установка превью изображения
     */
    PREVIEW_VIDEO,
    /**
     * Гифки
     */
    GIF
}
