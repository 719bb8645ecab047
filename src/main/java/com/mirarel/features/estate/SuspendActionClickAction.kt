/*
 * Ignores the clicked view and calls onActionClick on the fragment's presenter.
 */
package com.mirarel.features.estate

import android.view.View

class SuspendActionClickAction(private val fragment: EstateFragment) : Function1<View, Unit> {
    override fun invoke(view: View) {
        fragment.presenter.onActionClick()
    }
}
