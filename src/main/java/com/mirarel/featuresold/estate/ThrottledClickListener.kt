/*
 * Throttles clicks that open the presenter's single video picker; each instance keeps its own
 * last-click time, so separate listeners never share throttling.
 */
package com.mirarel.featuresold.estate

import android.os.SystemClock
import android.view.View

internal class ThrottledClickListener(private val delay: Long, private val fragment: EstateFragment) : View.OnClickListener {
    private var mLastClickTime: Long = 0
    private val now: Long
        get() = SystemClock.elapsedRealtime()

    override fun onClick(view: View) {
        // Starting from 0, the first click passes whenever elapsed time since boot is at least
        // delay.
        if (now - mLastClickTime < delay) return
        mLastClickTime = now
        fragment.presenter.showSingleVideoPicker()
    }


}
