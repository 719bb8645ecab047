package com.veltario.uikit.cards.ticket

import androidx.annotation.DrawableRes
import com.core.stuffs.resources.ColorDesc
import com.veltario.uikit.buttons.icon.ButtonIconStyle

/**
 * Сущность для ra/ca элемента Ticket
 */
sealed class CardTicketRightItem(
    private val clickable: Boolean = false
) {
    /**
     * Open so subclasses can override it; Radio and Chevron always report false.
     */
    open fun isClickable() = clickable

    object Radio : CardTicketRightItem(clickable = false)

    object Chevron : CardTicketRightItem(clickable = false)

    /**
     * Кнопка с иконкой
     * @param clickable - возможность кликаться и отлавливать ивенты на клик
     * @param iconRes - иконка, которая будет отображаться на кнопке
     * @param iconTint - цвет тинта у иконки
     * @param style - стиль кнопки
     */
    class ButtonIcon(
        private val clickable: Boolean = true,
        @DrawableRes val iconRes: Int? = null,
        val iconTint: ColorDesc,
        val style: ButtonIconStyle
    ) : CardTicketRightItem(clickable) {
        /**
         * ButtonIcon is clickable by default, unlike Radio and Chevron; the flag is also passed to
         * the base constructor.
         */
        override fun isClickable() = clickable
    }
}
