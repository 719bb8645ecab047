/*
 * Click listener that asks the fragment's presenter to open the single-video picker, dropping
 * repeated taps.
 */
package com.mirarel.features.estate

import android.os.SystemClock
import android.view.View

class AddStoryClickListener(private val delay: Long, private val fragment: EstateFragment): View.OnClickListener {

    private var mLastClickTime: Long = 0

    override fun onClick(v: View) {
        // Elapsed realtime counts from boot, so with mLastClickTime starting at 0 the first tap
        // passes once uptime exceeds delay.
        if (SystemClock.elapsedRealtime() - mLastClickTime < delay) return

        mLastClickTime = SystemClock.elapsedRealtime()
        fragment.presenter.showSingleVideoPicker()
    }
}
