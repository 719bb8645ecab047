/*
 * InteractiveGp with only a center point and bitmap, both null by default.
 */
package com.veltario.uikit.interactivegp.provider

import android.graphics.Bitmap
import com.core.stuffs.data.Point

data class SelectedMarker(
    override val centerPoint: Point? = null,
    override val bitmap: Bitmap? = null
) : InteractiveGp()
