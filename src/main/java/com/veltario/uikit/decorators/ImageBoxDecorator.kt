/*
 * Extends the image decorator for a circular box view that can load an avatar and carry small
 * icons at its corners, which are added and removed one corner at a time.
 */
package com.veltario.uikit.decorators

import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import com.core.stuffs.resources.ColorDesc
import com.veltario.uikit.help.AvatarParams
import com.veltario.uikit.image.circle.CircleBoxCorner
import com.veltario.uikit.image.circle.CircleBoxView

interface ImageBoxDecorator : ImageDecorator {

    fun loadAvatar(params: AvatarParams)

    /**
     * Size and corner margin fall back to the box view's default dimension resources when left
     * out.
     */
    fun setIcon(
        corner: CircleBoxCorner,
        @DrawableRes imageRes: Int,
        imageTint: ColorDesc? = null,
        @DimenRes sizeRes: Int = CircleBoxView.DEFAULT_ICON_SIZE_RES,
        @DimenRes marginFromCornerRes: Int = CircleBoxView.DEFAULT_ICON_CORNER_MARGIN_RES
    )

    fun removeViewInCorner(corner: CircleBoxCorner)
}
