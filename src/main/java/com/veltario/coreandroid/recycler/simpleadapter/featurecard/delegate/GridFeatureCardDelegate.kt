/*
 * Sizes feature cards for a grid. The container fills the width it is given and wraps its height,
 * with spacing_l padding at the sides and spacing_m padding below. The image size is
 * SquareBoxView.getItemSize for 2, less spacing_m in pixels.
 */
package com.veltario.coreandroid.recycler.simpleadapter.featurecard.delegate

import android.content.Context
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import com.veltario.coreandroid.R
import com.veltario.uikit.extensions.applyPadding
import com.veltario.uikit.image.square.SquareBoxView

class GridFeatureCardDelegate(listener: FeatureCardDelegate.Listener?) : FeatureCardDelegate(listener) {

    override fun getImageSize(context: Context): Int {
        // For example, if getItemSize returns 500 and spacing_m is 32 px, the image is 468 px and
        // the gradient 234 px.
        return SquareBoxView.getItemSize(context, 2) - context.resources.getDimensionPixelSize(R.dimen.spacing_m)
    }

    override fun configureContainer(container: FrameLayout) {
        container.applyPadding(
            left = R.dimen.spacing_l,
            right = R.dimen.spacing_l,
            bottom = R.dimen.spacing_m
        )
    }

    override fun getContainerWidth(context: Context): Int = MATCH_PARENT

    override fun getContainerHeight(context: Context): Int = WRAP_CONTENT
}
