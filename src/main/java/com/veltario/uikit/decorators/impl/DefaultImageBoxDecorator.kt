/*
 * Adapts a CircleBoxView to the image box decorator. Each image call (drawable, tint, Glide load,
 * clickability) is not applied to the box directly; it is passed as a block to the box's
 * decorateImage, which runs it. Visibility, avatar loading and corner icons act on the box itself.
 * Corner icon and avatar calls are forwarded with their arguments unchanged, so defaults and
 * validation stay with CircleBoxView.
 */
package com.veltario.uikit.decorators.impl

import android.graphics.drawable.Drawable
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import com.core.stuffs.resources.ColorDesc
import com.core.stuffs.resources.DrawableDesc
import com.veltario.glide.GlideRequest
import com.veltario.uikit.decorators.ImageBoxDecorator
import com.veltario.uikit.extensions.setGone
import com.veltario.uikit.extensions.setVisible
import com.veltario.uikit.help.AvatarParams
import com.veltario.uikit.image.circle.CircleBoxCorner
import com.veltario.uikit.image.circle.CircleBoxView
import com.veltario.uikit.image.circle.loadAvatar

internal class DefaultImageBoxDecorator(
    private val circleBoxView: CircleBoxView
) : DefaultViewDecorator(circleBoxView), ImageBoxDecorator {

    override fun setDrawable(drawableRes: Int?, tintDesc: ColorDesc?) {
        // A null resource id is passed on into the block unchanged.
        circleBoxView.decorateImage { setDrawable(drawableRes, tintDesc) }
    }

    override fun setDrawable(drawableDesc: DrawableDesc?, tintDesc: ColorDesc?) {
        circleBoxView.decorateImage { setDrawable(drawableDesc, tintDesc) }
    }

    override fun setTint(tintDesc: ColorDesc) {
        circleBoxView.decorateImage { setTint(tintDesc) }
    }

    override fun setImageByGlide(glideRequest: GlideRequest<Drawable>) {
        circleBoxView.decorateImage { setImageByGlide(glideRequest) }
    }

    override fun setClickable(isClickable: Boolean, highlight: DrawableDesc) {
        circleBoxView.decorateImage { setClickable(isClickable, highlight) }
    }

    /**
     * true calls setVisible and false calls setGone on the whole box, not through decorateImage.
     */
    override fun setVisible(isVisible: Boolean) {
        when (isVisible) {
            true -> circleBoxView.setVisible()
            false -> circleBoxView.setGone()
        }
    }

    /**
     * Resolves to the imported loadAvatar function for CircleBoxView and is called on the box, not
     * on this decorator, so it does not call itself.
     */
    override fun loadAvatar(params: AvatarParams) {
        circleBoxView.loadAvatar(params)
    }

    /**
     * No defaults appear here because a Kotlin override takes the interface's default size and
     * corner margin resources.
     */
    override fun setIcon(
        corner: CircleBoxCorner,
        @DrawableRes imageRes: Int,
        imageTint: ColorDesc?,
        @DimenRes sizeRes: Int,
        @DimenRes marginFromCornerRes: Int
    ) {
        circleBoxView.setIcon(
            corner = corner,
            imageRes = imageRes,
            imageTint = imageTint,
            sizeRes = sizeRes,
            marginFromCornerRes = marginFromCornerRes
        )
    }

    /**
     * Removes whatever view sits in the given corner, such as an icon placed there by setIcon.
     */
    override fun removeViewInCorner(corner: CircleBoxCorner) {
        circleBoxView.removeViewInCorner(corner)
    }
}
