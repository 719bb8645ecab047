/*
 * Throttles search clicks by dropping any click within delay ms of the last accepted one. With
 * 2000, clicks at 10000 and 11500 ms trigger one search, because ignored clicks leave
 * lastClickTime unchanged.
 */
package com.mirarel.featuresold.phonebook.contactsfilter

import android.os.SystemClock
import android.view.View

class DelayedClickListener(
    private val delay: Long,
    private val fragment: ContactsFilterFragment
) : View.OnClickListener {

    private var lastClickTime: Long = 0

    override fun onClick(view: View) {
        if (SystemClock.elapsedRealtime() - lastClickTime < delay) return

        lastClickTime = SystemClock.elapsedRealtime();

        // presenter is lateinit, so this relies on binding having happened before the user can
        // click.
        fragment.presenter.onSearchClick()
    }
}
