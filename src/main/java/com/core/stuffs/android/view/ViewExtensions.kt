package com.core.stuffs.android.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.viewpager.widget.ViewPager

/**
 * Inflates [layout] with this group as its parent; the view is added to it only if [attachToRoot].
 */
fun ViewGroup.inflate(@LayoutRes layout: Int, attachToRoot: Boolean = false): View =
    LayoutInflater.from(context).inflate(layout, this, attachToRoot)

/**
 * Calls [onPageSelected] with the position of each page that becomes selected.
 */
fun ViewPager.addOnPageSelectedListener(onPageSelected: (Int) -> Unit) {
    addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) = onPageSelected(position)
    })
}

/**
 * Enables or disables this view and every view inside it.
 */
fun View.enableAll(isEnabled: Boolean) {
    this.isEnabled = isEnabled
    if (this is ViewGroup) for (index in 0 until childCount) getChildAt(index).enableAll(isEnabled)
}

/**
 * Fades the view in from transparent.
 */
fun View.animateAppearance(duration: Long = 300) {
    alpha = 0f
    animate().alpha(1f).setDuration(duration).start()
}

/**
 * A click listener that ignores clicks coming faster than one per half second.
 */
fun View.setMonkeyOnClickListener(listener: View.OnClickListener) {
    MonkeyClickController().setClick(MonkeyClickController.MonkeyClick(this, listener))
}
