/*
 * Shows a horizontal progress bar that fills from 0 to 100 linearly over a given duration and then
 * runs a callback. start creates the animator and keeps it in a field, pause and unPause act on
 * that animator, and end cancels it without firing the callback and sets a fixed progress.
 */
package com.veltario.uikit

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.animation.LinearInterpolator
import android.widget.LinearLayout
import android.widget.ProgressBar

import androidx.appcompat.content.res.AppCompatResources

class HorizontalProgressWithDurationView constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ProgressBar(context, attrs, defStyleAttr) {

    private var animator: ValueAnimator? = null

    init {
        isIndeterminate = false
        max = 100
        // Zero width with weight 1 lets several bars share a row equally inside a LinearLayout
        // parent.
        layoutParams = LinearLayout.LayoutParams(
                0, resources.getDimensionPixelSize(R.dimen.spacing_l), 1.0f
        )
        progressDrawable = AppCompatResources.getDrawable(
                context, R.drawable.story_horizontal_progress
        )
    }

    fun start(
            durationMilliseconds: Long,
            onEnd: () -> Unit
    ) {
        val animator = ValueAnimator.ofInt(0, 100)
        animator.addUpdateListener { animation -> progress = animation.animatedValue as Int }
        animator.duration = durationMilliseconds
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {

            }

            override fun onAnimationEnd(animation: Animator) {
                onEnd()
                animator.removeAllListeners()
            }
        })
        this.animator = animator
        this.animator?.interpolator = LinearInterpolator()
        this.animator?.start()
    }

    fun end(newProgress: Int) {
        clearAnimation()
        // Listeners are removed before cancel because cancel also triggers onAnimationEnd, which
        // would otherwise run onEnd.
        animator?.removeAllListeners()
        animator?.cancel()
        animator = null
        progress = newProgress
    }

    fun pause() {
        // Does nothing when end has already cleared the animator or start was never called.
        animator?.pause()
    }

    fun unPause() {
        animator?.resume()
    }
}
