/*
 * Switches the displayed child of a ViewAnimator, choosing one of two in/out animation pairs by
 * direction. forwardTo and backTo set their pair before changing the child, because ViewAnimator
 * plays whichever animations are set when displayedChild changes.
 */
package com.veltario.uikit.viewanimamatornavigator

import android.view.animation.Animation
import android.widget.ViewAnimator

open class ViewAnimatorNavigator(
    private val viewAnimator: ViewAnimator,
    private val forwardInAnimation: Animation,
    private val forwardOutAnimation: Animation,
    private val exitInAnimation: Animation,
    private val exitOutAnimation: Animation
) {

    fun forwardTo(childIndex: Int) {
        viewAnimator.inAnimation = forwardInAnimation
        viewAnimator.outAnimation = forwardOutAnimation
        viewAnimator.displayedChild = childIndex
    }

    fun backTo(childIndex: Int) {
        viewAnimator.inAnimation = exitInAnimation
        viewAnimator.outAnimation = exitOutAnimation
        viewAnimator.displayedChild = childIndex
    }

    /**
     * Reuses whatever in/out animations are currently on the animator, including those left by the
     * last forwardTo or backTo.
     */
    fun show(childIndex: Int) {
        viewAnimator.displayedChild = childIndex
    }
}
