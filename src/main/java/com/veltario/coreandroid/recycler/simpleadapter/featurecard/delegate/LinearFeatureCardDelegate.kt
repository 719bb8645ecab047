/*
 * Sizes feature cards for a linear list as fixed squares: the image, the container width and the
 * container height all equal icon_size_140 in pixels, and the container gets no padding.
 */
package com.veltario.coreandroid.recycler.simpleadapter.featurecard.delegate

import android.content.Context
import android.widget.FrameLayout
import com.veltario.coreandroid.R

class LinearFeatureCardDelegate(listener: FeatureCardDelegate.Listener?) : FeatureCardDelegate(listener) {
    override fun configureContainer(container: FrameLayout) {
        // NOOP
    }

    override fun getImageSize(context: Context): Int {
        return context.resources.getDimensionPixelSize(R.dimen.icon_size_140)
    }

    override fun getContainerWidth(context: Context): Int = getImageSize(context)

    override fun getContainerHeight(context: Context): Int = getImageSize(context)
}
