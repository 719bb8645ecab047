/*
 * Reads display density, a bold font, two text sizes and two colors from the Context once at
 * construction, so InteractiveGpProvider can draw markers without touching resources.
 */
package com.veltario.uikit.interactivegp.provider

import android.content.Context
import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat
import com.core.stuffs.resources.ColorDesc
import com.veltario.uikit.R

class InteractiveGpConfig(context: Context) {

    val density = context.resources.displayMetrics.density
    val typefaceBold: Typeface? = ResourcesCompat.getFont(context, R.font.proxima_nova_semibold)

    /**
     * Whole pixel sizes; the provider converts them to float for textSize.
     */
    val textSize14 = context.resources.getDimensionPixelSize(R.dimen.offset_14)
    val textSize16 = context.resources.getDimensionPixelSize(R.dimen.offset_16)

    val mainColor: Int = ColorDesc.accentNormal.create(context)
    val secondaryColor: Int = ColorDesc.iconWhite.create(context)

}
