/*
 * Configures ViewAnimatorNavigator with slide animations loaded from the animator's context. Going
 * forward uses the module's right-in and left-out fade slides. Going back uses the platform
 * slide-in-left and slide-out-right animations.
 */
package com.veltario.uikit.viewanimamatornavigator

import android.view.animation.AnimationUtils
import android.widget.ViewAnimator

import com.veltario.uikit.R

class ViewAnimatorSliderNavigator(viewAnimator: ViewAnimator) : ViewAnimatorNavigator(
    viewAnimator,
    AnimationUtils.loadAnimation(viewAnimator.context, R.anim.slide_in_right_fade),
    AnimationUtils.loadAnimation(viewAnimator.context, R.anim.slide_out_left_fade),
    AnimationUtils.loadAnimation(viewAnimator.context, android.R.anim.slide_in_left),
    AnimationUtils.loadAnimation(viewAnimator.context, android.R.anim.slide_out_right)
)
