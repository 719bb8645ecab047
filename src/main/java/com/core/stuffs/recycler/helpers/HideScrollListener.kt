/*
 * Hides a view with a shrink-and-fade animation while the list scrolls down. The view is shown
 * again with the reverse animation when the list scrolls up or cannot scroll either way. An
 * animating flag, set by the animation listeners or through setAnimating, makes onScrolled ignore
 * scroll events until the current animation ends. The optional analytics event is sent on the
 * first hide only, once per listener instance.
 */
package com.core.stuffs.recycler.helpers

import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.ScaleAnimation
import androidx.recyclerview.widget.RecyclerView
import com.talmetec.BaseAnalyticEvent
import com.talmetec.sendToAnalytic

class HideScrollListener(private val animatedView: View,
                         private val scrollEvent: BaseAnalyticEvent? = null) : RecyclerView.OnScrollListener() {

    /**
     * This flag is true from animation start to animation end. While it is set, each onScrolled
     * call returns early, so scroll frames do not restart the animation.
     */
    private var animating = false
    /**
     * The analytics event is sent at most once for the lifetime of this listener.
     */
    private var scrollEventSended = false

    fun setAnimating(animating: Boolean) {
        this.animating = animating
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // This is true when the content fits without scrolling. The view is then shown, because no
        // upward scroll could bring it back.
        val nonScrolledRecyclerView = !recyclerView.canScrollVertically(-1) &&
                !recyclerView.canScrollVertically(1)

        if (animating) return

        if (nonScrolledRecyclerView && animatedView.visibility != View.VISIBLE) {
            animateHiding(200)
        }

        // The view is hidden only from VISIBLE, so further downward scrolls do not replay the
        // hide.
        if (dy > 0 && animatedView.visibility == View.VISIBLE) {
            if (!scrollEventSended) {
                scrollEventSended = true
                scrollEvent?.sendToAnalytic()
            }
            val fadeOut = AlphaAnimation(1.0f, 0.0f)
            // The view shrinks from full size to zero around its own center.
            val scaleOut = ScaleAnimation(1f, 0f, 1f, 0f,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
            val animationSetOut = AnimationSet(true)
            animationSetOut.addAnimation(scaleOut)
            animationSetOut.addAnimation(fadeOut)
            animationSetOut.duration = 200
            animationSetOut.interpolator = AccelerateDecelerateInterpolator()
            animationSetOut.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {
                    setAnimating(true)
                }

                override fun onAnimationRepeat(animation: Animation) {}

                override fun onAnimationEnd(animation: Animation) {
                    // Visibility changes only after the animation ends so that it plays on a
                    // visible view; INVISIBLE keeps the view's layout space.
                    animatedView.visibility = View.INVISIBLE
                    setAnimating(false)
                }
            })
            animatedView.startAnimation(animationSetOut)

        } else if (dy < 0 && animatedView.visibility != View.VISIBLE) {
            animateHiding(200)
        }
    }

    /**
     * Plays the reverse animation, growing from the center while fading in over the given
     * duration.
     */
    private fun animateHiding(animationDuration: Long) {
        val fadeIn = AlphaAnimation(0.0f, 1.0f)
        val scaleIn = ScaleAnimation(0f, 1f, 0f, 1f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)

        val animationSetIn = AnimationSet(true)
        animationSetIn.addAnimation(scaleIn)
        animationSetIn.addAnimation(fadeIn)
        animationSetIn.duration = animationDuration
        animationSetIn.interpolator = AccelerateDecelerateInterpolator()
        animationSetIn.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                setAnimating(true)
                // The view becomes VISIBLE at animation start, so the fade-in is seen rather than
                // appearing only at the end.
                animatedView.visibility = View.VISIBLE
            }

            override fun onAnimationRepeat(animation: Animation) {}

            override fun onAnimationEnd(animation: Animation) {
                setAnimating(false)
            }
        })

        animatedView.startAnimation(animationSetIn)
    }

}
