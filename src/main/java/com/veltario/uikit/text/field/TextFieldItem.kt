/*
 * Describes what a text field can show in an item slot: nothing, an icon from descriptors, an icon
 * from a raw resource id, or meta text with a style. IconRes exposes its values only through
 * toIcon.
 */
package com.veltario.uikit.text.field

import androidx.annotation.StyleRes

import com.core.stuffs.resources.ColorDesc
import com.core.stuffs.resources.DrawableDesc

sealed class TextFieldItem {
    object None : TextFieldItem()
    data class IconRes(
        private val resId: Int? = null,
        private val tintDesc: ColorDesc? = null
    ) : TextFieldItem() {

        /**
         * The resource id is wrapped in DrawableDesc.Resource even when it is null.
         */
        fun toIcon(): Icon {
            return Icon(
                drawableDesc = DrawableDesc.Resource(resId),
                tintDesc = tintDesc
            )
        }
    }
    data class Icon(
        val drawableDesc: DrawableDesc? = null,
        val tintDesc: ColorDesc? = null
    ) : TextFieldItem()
    data class Meta(
        val text: CharSequence?,
        @StyleRes val textAppearanceRes: Int
    ) : TextFieldItem()
}
