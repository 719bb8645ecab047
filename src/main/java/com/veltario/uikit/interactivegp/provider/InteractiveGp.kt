/*
 * Sealed base for items that expose an optional center point and bitmap.
 */
package com.veltario.uikit.interactivegp.provider

import android.graphics.Bitmap
import com.core.stuffs.data.Point

sealed class InteractiveGp {

    abstract val centerPoint: Point?
    abstract val bitmap: Bitmap?

}
