/*
 * Opens the presenter's single video picker on click, but ignores clicks that arrive within delay
 * milliseconds of the last accepted one.
 */
package com.mirarel.featuresold.estate

import android.os.SystemClock
import android.view.View

internal class AddStoryClickListener(private val delay: Long, private val fragment: EstateFragment) :
    View.OnClickListener {
    private var mLastClickTime: Long = 0
    private val now: Long
        get() = SystemClock.elapsedRealtime()


    override fun onClick(view: View) {
        // Uses elapsed realtime: with delay 500 and a last accepted click at 1000, a click at 1300
        // is dropped and one at 1500 passes.
        if (now - mLastClickTime < delay) return
        mLastClickTime = now
        fragment.presenter.showSingleVideoPicker()
    }
}
