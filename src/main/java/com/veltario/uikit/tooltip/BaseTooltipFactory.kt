/*
 * Builds a styled Balloon tooltip from a subclass's text and placement choice. create applies the
 * shared styling first and then hands the same builder to the position enum, so any margin the
 * position sets is added after the common settings. Subclasses only supply the text resource and
 * position, and may override the max-width dimension and the text gravity.
 */
package com.veltario.uikit.tooltip

import android.content.Context
import android.view.Gravity
import androidx.lifecycle.LifecycleOwner
import com.veltario.uikit.R
import com.skydoves.balloon.ArrowOrientationRules
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import com.skydoves.balloon.BalloonSizeSpec

abstract class BaseTooltipFactory {
    abstract val position: TooltipPosition
    abstract val textRes: Int
    /**
     * This is a dimension resource id, not pixels; null skips the max-width call, leaving the
     * balloon limited only by its wrap sizing.
     */
    open val currentMaxWidth: Int? = R.dimen.offset_212
    open val currentTextGravity = Gravity.NO_GRAVITY

    fun create(context: Context, lifecycle: LifecycleOwner?) =
        Balloon.Builder(context).apply {
            configureCommonSettings(lifecycle)
            position.configure(this)
        }.build()

    private fun Balloon.Builder.configureCommonSettings(lifecycleOwner: LifecycleOwner?) {
        setArrowSizeResource(R.dimen.offset_8)
        setWidth(BalloonSizeSpec.WRAP)
        setHeight(BalloonSizeSpec.WRAP)
        setPaddingHorizontalResource(R.dimen.spacing_xm)
        setPaddingVerticalResource(R.dimen.spacing_m)
        setArrowColorMatchBalloon(true)
        setArrowPosition(0.5f)
        setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
        setArrowOrientationRules(ArrowOrientationRules.ALIGN_ANCHOR)
        setTextColorResource(R.color.text_snackbar)
        setTextGravity(currentTextGravity)
        setTextSizeResource(R.dimen.text_size_l)
        setTextResource(textRes)
        currentMaxWidth?.let { setMaxWidthResource(it) }
        setCornerRadiusResource(R.dimen.offset_6)
        setBalloonAnimation(BalloonAnimation.FADE)
        setBackgroundColorResource(R.color.bg_snackbar)
        // The value is in milliseconds, so the balloon hides itself about 2.5 seconds after it is
        // shown.
        setAutoDismissDuration(2500)
        setLifecycleOwner(lifecycleOwner)
    }

    companion object
}
