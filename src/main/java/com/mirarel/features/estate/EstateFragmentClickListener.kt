/*
 * Throttled listener that opens the presenter's single-video picker.
 */
package com.mirarel.features.estate

import android.os.SystemClock
import android.view.View

class EstateFragmentClickListener(private val delay: Long, private val fragment: EstateFragment): View.OnClickListener {

    private var mLastClickTime: Long = 0

    override fun onClick(v: View) {
        if (SystemClock.elapsedRealtime() - mLastClickTime < delay) return

        // The time is stored only for accepted taps, so tapping rapidly cannot extend the lockout
        // past delay ms.
        mLastClickTime = SystemClock.elapsedRealtime()
        fragment.presenter.showSingleVideoPicker()
    }
}
