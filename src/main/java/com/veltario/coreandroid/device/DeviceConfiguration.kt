package com.veltario.coreandroid.device

import android.content.Context
import android.content.res.Configuration
import android.util.DisplayMetrics

/**
 * Utility methods for use when dealing with Device configuration issues (such as screen size).
 */
object DeviceConfiguration {

    /**
     * Does the device have a 7" or 10" diagonal size?
     */
    fun isTablet(context: Context): Boolean {
        // Masking keeps only the size bits of screenLayout, since other layout flags share the
        // same int.
        var screenSize = context.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK
        if (screenSize == Configuration.SCREENLAYOUT_SIZE_LARGE || screenSize == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
            // Its at least 7 inches and maybe up to 10 - but it could also be a high dpi phone.
            val dpi = context.resources.displayMetrics.densityDpi
            // Only the listed densities count as tablets; any other density, such as anything
            // above 320dpi, returns false.
            return when (dpi) {
                DisplayMetrics.DENSITY_DEFAULT -> true // 160dpi
                DisplayMetrics.DENSITY_MEDIUM -> true // 160dpi
                DisplayMetrics.DENSITY_HIGH -> true // 240dpi
                DisplayMetrics.DENSITY_TV -> true // 213dpi
                DisplayMetrics.DENSITY_XHIGH -> true // 320dpi
                else -> false
            }
        }
        return false
    }
}
