/*
 * Ignores the clicked view and reports a stories-share click to the fragment's presenter.
 */
package com.mirarel.features.estate

import android.view.View

class StoriesShareClickAction (private val fragment: EstateFragment) : Function1<View, Unit> {
    override fun invoke(view: View) {
        fragment.presenter.onStoriesShareClick()
    }
}
