/*
 * Defines the icon-button styles. Each style pairs a style resource, which ButtonIconView.make
 * passes as the default style, with a pixel width and height read from dimension resources when
 * asked.
 */
package com.veltario.uikit.buttons.icon

import android.content.Context
import com.veltario.uikit.R

sealed class ButtonIconStyle(
    val resId: Int,
) {
    abstract fun getHeight(context: Context): Int

    abstract fun getWidth(context: Context): Int

    /**
     * Info and Error differ only in their style resource. Both are square, with each side set to
     * item_height_xl.
     */
    object Info : ButtonIconStyle(R.style.ButtonIcon_H32_R8_Info) {

        override fun getWidth(context: Context) =
            context.resources.getDimensionPixelSize(R.dimen.item_height_xl)

        override fun getHeight(context: Context) =
            context.resources.getDimensionPixelSize(R.dimen.item_height_xl)
    }

    object Error : ButtonIconStyle(R.style.ButtonIcon_H32_R8_Error) {

        override fun getWidth(context: Context) =
            context.resources.getDimensionPixelSize(R.dimen.item_height_xl)

        override fun getHeight(context: Context) =
            context.resources.getDimensionPixelSize(R.dimen.item_height_xl)
    }
}
