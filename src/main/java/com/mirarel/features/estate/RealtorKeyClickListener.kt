/*
 * Throttled listener that reports a click on a key-holding realtor to the presenter, ignoring taps
 * within delay ms of the last accepted one.
 */
package com.mirarel.features.estate

import android.os.SystemClock
import android.view.View
import com.core.models.space.data.objects.`object`.RealtorWithKey

class RealtorKeyClickListener(private val delay: Long, private val fragment: EstateFragment, private val specialist: RealtorWithKey): View.OnClickListener {

    private var mLastClickTime: Long = 0

    override fun onClick(v: View) {
        if (SystemClock.elapsedRealtime() - mLastClickTime < delay) return

        mLastClickTime = SystemClock.elapsedRealtime()
        // A null full name is passed on as an empty string.
        fragment.presenter.onSpecialistClick(specialist.id, specialist.fullName.orEmpty())
    }
}
