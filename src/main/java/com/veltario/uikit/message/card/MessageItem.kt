package com.veltario.uikit.message.card

import com.core.stuffs.resources.ColorDesc
import com.core.stuffs.resources.DrawableDesc
import com.veltario.uikit.R

/**
 * Информация о сообщении
 *
 * @property drawable Фича метки предложения в сообщении
 * @property tintDesc Описание цветаов Tint
 */
sealed class MessageItem(
    val drawable: DrawableDesc? = null,
    val tintDesc: ColorDesc = ColorDesc.iconNormal
) {
    /**
     * Сообщение без метки предложения
     */
    object None : MessageItem()

    /**
     * Сообщение с меткой участка карты
     */
    object Geo : MessageItem(
        drawable = DrawableDesc.Resource(R.drawable.ic_place_filled),
        tintDesc = ColorDesc.iconNormal
    )

    /**
     * Сообщение с меткой ленты подборок
     */
    object Compilation : MessageItem(
        drawable = DrawableDesc.Resource(R.drawable.ic_home_filled),
        tintDesc = ColorDesc.iconNormal
    )
}
