package com.veltario.uikit.message.card

import androidx.annotation.DrawableRes
import com.veltario.uikit.R

/**
 * Фича состояния отправки сообщения
 */
enum class MessageIndicatorState(val id: Int, @DrawableRes val imageRes: Int?) {
    /**
     * Скрытое состояние
     */
    NONE(0, null),
    /**
     * Сообщение доставлено
     */
    DELIVERED(1, R.drawable.ic_done),
    /**
     * Сообщение прочитано
     */
    READ(2, R.drawable.ic_done_all);

    /**
     * Lookup is by id, not by ordinal. An unknown id yields NONE, whose imageRes is null, so
     * callers must handle a missing icon.
     */
    companion object {
        /**
         * @param id Идентификатор фича-индикатора сообщения
         * @return Тип состояния отправки сообщения, если не удалось получить состояние, возвращается [MessageIndicatorState.NONE]
         */
        fun get(id: Int): MessageIndicatorState = values().firstOrNull { it.id == id } ?: NONE
    }
}
